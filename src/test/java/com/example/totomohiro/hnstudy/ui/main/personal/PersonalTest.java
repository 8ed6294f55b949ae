/*
 * Checks the 我的 tab of MainActivity for user 1 against the test server: the dashboard figures and
 * chart, the signed-out state, the daily check-in and the avatar upload. personalTab builds the
 * activity, switches to tab 3 and keeps the controller so that a test can pause and resume it
 * later. Taps go through tap, which moves the main looper's clock forward before each click.
 * Results are checked on screen and in the server's state tables.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.PopupWindow;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ISNav;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard of the 我的 tab (PersonalHome2Fragment), the daily check-in, the avatar. */
public class PersonalTest extends ServerSupport {

    /**
     * Kept from the last personalTab call; the signed-out test cycles it so the tab redraws.
     */
    private ActivityController<MainActivity> controller;

    /** MainActivity on its 我的 tab. */
    private MainActivity personalTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String shown(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The tab drops a second tap on one view within a second (utils.AntiShake): let time pass first. */
    private static void tap(Activity screen, int id) {
        // idleFor moves the looper's clock forward by two seconds, past the one-second window, so
        // consecutive taps on one view both get through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(screen, id);
    }

    @Test
    public void dashboardShowsNameStudyFiguresAndChartFromTheServer() {
        signIn(MOBILE, PASSWORD);
        MainActivity main = personalTab();
        // The visible check-in button and a certificate count ending in 张 together mark that the
        // dashboard data has been bound.
        waitFor(() -> main.findViewById(R.id.signBtn).getVisibility() == View.VISIBLE && shown(main, R.id.certNumText).endsWith("张"));
        Forms.settle();

        assertEquals("张三", shown(main, R.id.name));
        assertEquals("S2024001", shown(main, R.id.studentNo));
        assertEquals(Arrays.asList("湖南大学", "软件工程", "2024级软件工程一班"),
                Arrays.asList(shown(main, R.id.schoolName), shown(main, R.id.majorName), shown(main, R.id.className)));
        // seed: user 1 watched on 6 of the last 7 days, 10 minutes today; 3 certificates, 7.9 hours in all
        assertEquals("6", shown(main, R.id.dayText));
        assertEquals("10", shown(main, R.id.minuteText));
        assertEquals("3张", shown(main, R.id.certNumText));
        // 7.9 hours shows as 7小时, so the figure is cut to whole hours rather than rounded.
        assertEquals("7小时", shown(main, R.id.totalLearnTimeText));
        List<Float> minutes = new ArrayList<>();
        for (PointValue point : ((LineChartView) main.findViewById(R.id.line_chart)).getLineChartData().getLines().get(0).getValues()) {
            minutes.add(point.getY());
        }
        // Seven daily points: the single zero among them leaves the 6 days shown above, and the
        // last, 10, is today's minutes.
        assertEquals(Arrays.asList(25f, 0f, 20f, 85f, 15f, 15f, 10f), minutes);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_contract).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.readIcon).getVisibility());

        // the log-in screens show the student's agent, stored with the dashboard
        Activity logIn = start(LoginActivity.class);
        assertEquals("长沙学习中心", shown(logIn, R.id.logoName));
        assertTrue(String.valueOf(glideModel(logIn.findViewById(R.id.logoLogin))).endsWith("agent/hnyx002.png"));
    }

    @Test
    public void signedOutShowsLoginAndItemsLeadToLogIn() {
        signIn(MOBILE, PASSWORD);
        MainActivity main = personalTab();
        waitFor(() -> "S2024001".equals(shown(main, R.id.studentNo)) && shown(main, R.id.certNumText).endsWith("张"));
        Forms.settle();

        // The preferences are cleared and the activity paused and resumed, after which the tab
        // must show the signed-out state.
        SP_Utils.sp_clear();
        controller.pause().resume();
        assertEquals("登录/注册", shown(main, R.id.name));
        assertEquals("", shown(main, R.id.studentNo));
        assertEquals("", shown(main, R.id.certNumText));
        assertEquals("", shown(main, R.id.dayText));
        assertEquals("", shown(main, R.id.minuteText));
        assertEquals(View.GONE, main.findViewById(R.id.line_chart).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_contract).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.signBtn).getVisibility());

        // A signed-out tap on the learning data leads to LoginActivity.
        tap(main, R.id.learningDataLayout);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private int checkIns() {
        int n = 0;
        // Counts only user 1's check-in rows; the seed holds 4.
        for (JsonObject row : server.state().table("dailySigns")) {
            n += row.get("userId").getAsLong() == 1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void checkInWorksOnceADay() {
        signIn(MOBILE, PASSWORD);
        MainActivity main = personalTab();
        waitFor(() -> main.findViewById(R.id.signBtn).getVisibility() == View.VISIBLE);
        assertEquals(4, checkIns());

        tap(main, R.id.signBtn);
        // One tap adds one row, so the count goes from 4 to 5.
        waitFor(() -> checkIns() == 5);
        Forms.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup shows 5, the same total as the rows counted for user 1.
        assertEquals("5", text(popup.getContentView(), R.id.text));
        popup.dismiss();

        // A second tap on the same day only shows a toast.
        tap(main, R.id.signBtn);
        assertEquals("今天已打卡！", ShadowToast.getTextOfLatestToast());

        // the next start learns from the server that today is done
        ShadowToast.reset();
        // A fresh activity has only the server's answer to tell it that today is done.
        MainActivity again = personalTab();
        waitFor(() -> again.findViewById(R.id.signBtn).getVisibility() == View.VISIBLE);
        tap(again, R.id.signBtn);
        assertEquals("今天已打卡！", ShadowToast.getTextOfLatestToast());
        Forms.settle();
        assertEquals(5, checkIns());
        // Index 4 is the fifth row, the one added by the tap, dated today in ISO form.
        assertEquals(LocalDate.now().toString(), server.state().table("dailySigns").get(4).get("signDate").getAsString());
    }

    @Test
    public void newAvatarIsUploadedAndShown() throws Exception {
        signIn(MOBILE, PASSWORD);
        MainActivity main = personalTab();
        waitFor(() -> "S2024001".equals(shown(main, R.id.studentNo)));
        Forms.settle();

        tap(main, R.id.myPortrait);
        ShadowActivity screen = shadowOf(main);
        Intent request = screen.getNextStartedActivityForResult().intent;
        assertEquals(ISNav.ACTION_SELECT, request.getAction());
        File picked = File.createTempFile("avatar", ".png");
        // The bytes are arbitrary; the check below needs only that the server returns them
        // unchanged.
        Files.write(picked.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        screen.receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, new ArrayList<>(Collections.singletonList(picked.getPath()))));

        waitForToast("修改成功");
        // User 1's stored headPic is the address the upload produced.
        String headPic = server.state().user(1).headPic;
        assertArrayEquals(Files.readAllBytes(picked.toPath()), fetch(headPic));
        // The portrait's Glide model is that same address, and the stored user is updated to it as
        // well.
        assertEquals(headPic, glideModel(main.findViewById(R.id.myPortrait)));
        waitFor(() -> headPic.equals(SP_Utils.getUser().getString("headPic", "")));
    }
}
