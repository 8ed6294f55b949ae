/*
 * Checks the class, major and school screens, which list what the server returns for the signed-in
 * user's class, and the WebTextActivity description a row opens. names waits for the exact row
 * count and reads each row's nameText. tap clicks a row, asserts that WebTextActivity was started
 * and returns the intent so its title and content extras can be checked. A user who is in no class
 * gets a dialog on each screen instead, and confirming it closes the screen.
 */
package com.example.totomohiro.hnstudy.ui.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.ui.my.major.MyMajorActivity;
import com.example.totomohiro.hnstudy.ui.my.myclass.MyClassActivity;
import com.example.totomohiro.hnstudy.ui.my.school.MySchoolActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My class, major and school, as the server lists them for the user's class. */
public class MyClassTest extends ServerSupport {

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** The screen once its list has arrived, with the rows' names. */
    private static List<String> names(Activity screen, int id, int rows) {
        // The count must match exactly, so a list with more or fewer rows makes the wait time out,
        // not just a slow one.
        waitFor(() -> list(screen, id).getAdapter().getItemCount() == rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            out.add(text(list(screen, id).findViewHolderForAdapterPosition(i).itemView, R.id.nameText));
        }
        return out;
    }

    /** Taps a row and returns the screen it opens. */
    private static Intent tap(Activity screen, int id, int position) {
        list(screen, id).findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Every row on these three screens is expected to open WebTextActivity.
        assertEquals(WebTextActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listsComeFromTheServerAndARowOpensItsDescription() {
        signIn(MOBILE, PASSWORD);

        Activity myClass = start(MyClassActivity.class);
        assertEquals(Arrays.asList("2024级软件工程一班"), names(myClass, R.id.recyclerClass, 1));
        Intent classDesc = tap(myClass, R.id.recyclerClass, 0);
        assertEquals("我的班级", classDesc.getStringExtra("title"));
        // The content extra carries the description HTML unchanged.
        assertEquals("<p>2024级软件工程一班，班主任王老师。</p>", classDesc.getStringExtra("content"));

        Activity major = start(MyMajorActivity.class);
        assertEquals(Arrays.asList("软件工程"), names(major, R.id.recyclerMajor, 1));
        // Besides its list, the major screen shows the major's own page in a WebView.
        String majorPage = shadowOf((WebView) major.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(majorPage, majorPage.contains("<h3>软件工程专业</h3>"));
        assertEquals("我的专业", tap(major, R.id.recyclerMajor, 0).getStringExtra("title"));

        Activity school = start(MySchoolActivity.class);
        assertEquals(Arrays.asList("湖南大学", "示例国际大学"), names(school, R.id.recyclerSchool, 2));
        Intent schoolDesc = tap(school, R.id.recyclerSchool, 1);
        // Building WebTextActivity from the intent shows where the extras end up: the title in
        // titlePublic and the content in the WebView.
        Activity shown = Robolectric.buildActivity(WebTextActivity.class, schoolDesc).setup().get();
        assertEquals("我的大学", text(shown.getWindow().getDecorView(), R.id.titlePublic));
        String page = shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("本班的海外合作院校，提供一学期交换学习。"));
    }

    @Test
    public void userInNoClassIsToldSoAndEachScreenCloses() {
        signIn("13900000000", "abc12345");
        // the personal page keeps the student's name
        SP_Utils.getEditor("user").putString("name", "李四").apply();

        for (Class<? extends Activity> screen : Arrays.asList(MyClassActivity.class, MyMajorActivity.class, MySchoolActivity.class)) {
            // Resetting makes the latest dialog this screen's and not the one left by the previous
            // screen.
            ShadowDialog.reset();
            Activity shown = start(screen);
            // The dialog comes only after the server answers, so it is awaited.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The message is built from the name stored in the user preferences just above.
            assertEquals(screen.getSimpleName(), "李四同学，您还没有加入班级",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the button's handler, which finishes the screen.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSimpleName(), shown.isFinishing());
        }
    }
}
