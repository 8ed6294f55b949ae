/*
 * Tests MainActivity's start-up against the stub server: the unread badge, the binding check, the
 * login log, the contract prompt, the festival popup, and the last-played banner. Some work on
 * this screen is posted with a delay, so waitWhileTimePasses advances the main looper's clock
 * instead of only running due tasks. State is shared through the preferences from SP_Utils
 * ("user", "festival" and "course") and the server's tables. The tests edit both directly to set
 * up or check each case.
 */
package com.example.totomohiro.hnstudy.ui.main;

import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.my.contract.ElectronicContractActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Home start-up, the festival pop-up, the "last played" banner of MainActivity. */
public class MainTest extends ServerSupport {

    /**
     * Matched exactly, so contractPrompt() can tell this dialog apart from any other AlertDialog.
     */
    private static final String CONTRACT_PROMPT = "您还未签署协议，是否前往签署电子协议？";

    /** The "我的" tab's unread badge. */
    private static TextView badge(MainActivity main) {
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        // Child 3 of the tab widget is the fourth tab, the one that carries the badge.
        return tabs.getTabWidget().getChildAt(3).findViewById(R.id.readHome);
    }

    /** Like waitFor, and lets the main looper's clock run on (the screen posts delayed work). */
    private static void waitWhileTimePasses(BooleanSupplier condition) {
        // Advances the clock by up to 100 steps of 100 ms, 10 seconds of simulated time, and fails
        // if the condition never holds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    private int loginLogs() {
        return server.state().table("loginLogs").size();
    }

    private static AlertDialog contractPrompt() {
        // Returns null unless the latest dialog is an AlertDialog that is still showing, so a
        // dismissed prompt does not count.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The message view can be missing on a custom dialog, which is why it is null-checked
        // before the text is compared.
        return message != null && CONTRACT_PROMPT.equals(message.getText().toString()) ? dialog : null;
    }

    @Test
    public void signedInStartShowsUnreadCountChecksBindingAndPromptsForTheContract() {
        // This account has not signed the contract. The prompt comes only after the delayed work
        // runs, hence waitWhileTimePasses below rather than waitFor.
        signIn("13700000002", "zhao1234");
        MainActivity main = start(MainActivity.class);

        waitFor(() -> badge(main).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(main).getText().toString());
        waitFor(() -> "1".equals(SP_Utils.getUser().getString("isBind", "")));
        // Start-up records exactly one log-in row.
        waitFor(() -> loginLogs() == 1);

        waitWhileTimePasses(() -> contractPrompt() != null);
        contractPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ElectronicContractActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the contract's file path and isSign 0, where the -1 default would
        // show a missing extra.
        assertEquals("contract/S2024003.pdf", next.getStringExtra("contractPdf"));
        assertEquals(0, next.getIntExtra("isSign", -1));
    }

    /** User 1 has signed the contract: no prompt; each resume refreshes the badge, a log-in is logged again only after a memory trim. */
    @Test
    public void laterResumesRefreshTheBadgeAndLogAgainOnlyAfterMemoryTrim() {
        signIn(MOBILE, PASSWORD);
        // The controller is kept so the test can pause and resume the same activity instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> badge(main).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(main).getText().toString());

        // Marks every receipt read on the server itself, so only a refresh on resume can hide the
        // badge.
        for (JsonObject receipt : server.state().table("noticeReceivers")) {
            receipt.addProperty("isRead", 1);
        }
        controller.pause().resume();
        waitFor(() -> badge(main).getVisibility() == View.GONE);
        Forms.settle();
        // A plain resume does not log a second log-in.
        assertEquals(1, loginLogs());

        // After this trim level, the next resume counts as a new log-in and the log grows to 2.
        main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.pause().resume();
        waitFor(() -> loginLogs() == 2);

        Forms.settle();
        // Runs 2 seconds of simulated time, enough for the delayed work. No prompt appears, since
        // user 1 has signed the contract.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", SP_Utils.getUser().getString("isBind", ""));
        assertNull(contractPrompt());
    }

    @Test
    public void festivalPopupShowsOncePerStartAndNotAgainOnceClosed() {
        LocalDate today = LocalDate.now();
        JsonObject festival = new JsonObject();
        festival.addProperty("id", 9);
        festival.addProperty("name", "测试节");
        festival.addProperty("url", "festival/today.png");
        // The dates span yesterday to tomorrow, so the festival is current on whatever day the
        // test runs.
        festival.addProperty("beginDate", today.minusDays(1).toString());
        festival.addProperty("endDate", today.plusDays(1).toString());
        server.state().insert("festivals", festival);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // The popup is shown once the window gains focus, so focus has to be given explicitly.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        PopupWindow popup = app.getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.closeBtn).performClick();
        assertFalse(popup.isShowing());
        // Closing the popup saves the festival's id "9" in the "festival" preferences set.
        assertEquals(Collections.singleton("9"), SP_Utils.getSp("festival").getStringSet("festivalId", null));

        // focus comes back to the same screen: nothing is asked again
        SP_Utils.getEditor("festival").clear().commit();
        controller.windowFocusChanged(false).windowFocusChanged(true);
        Forms.settle();
        assertSame(popup, app.getLatestPopupWindow());

        // the next start does not show the festival that was closed
        SP_Utils.getEditor("festival").putStringSet("festivalId", Collections.singleton("9")).commit();
        Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        Forms.settle();
        assertSame(popup, app.getLatestPopupWindow());
    }

    /** What CurriculumDetailsActivity stores when it closes. */
    private static void openedCourse2() {
        // Writes the "course" preferences that the banner is built from.
        SP_Utils.getEditor("course").putString("courseId", "2")
                .putString("courseName", "数据结构与算法")
                .putString("videoName", "第三讲 图")
                .putString("courseCoverUrl", "course/c102.png")
                .commit();
    }

    @Test
    public void lastPlayedBannerOpensTheCourse() {
        signIn(MOBILE, PASSWORD);
        openedCourse2();
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lastPlayLayout).getVisibility());
        assertEquals("数据结构与算法", text(main.getWindow().getDecorView(), R.id.courseTitle));
        assertEquals("第三讲 图", text(main.getWindow().getDecorView(), R.id.courseTime));

        click(main, R.id.lastPlayLayout);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("courseId"));
        // The course opens with courseSource "0", and the banner hides itself once it has been
        // clicked.
        assertEquals("0", next.getStringExtra("courseSource"));
        assertEquals(View.GONE, main.findViewById(R.id.lastPlayLayout).getVisibility());
    }

    @Test
    public void bannerIsNotShownSignedOutNorAfterItWasClosed() {
        openedCourse2();
        // A stored course is not enough on its own: when signed out, the banner stays hidden.
        assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.lastPlayLayout).getVisibility());

        signIn(MOBILE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lastPlayLayout).getVisibility());
        click(main, R.id.closeBtn);
        assertEquals(View.GONE, main.findViewById(R.id.lastPlayLayout).getVisibility());
        // Closing removes courseId from the preferences, which is why the next start shows no
        // banner.
        assertFalse(SP_Utils.getSp("course").contains("courseId"));
        assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.lastPlayLayout).getVisibility());
    }
}
