/*
 * Drives the lecture list and a lecture's details screen through Robolectric against the stub
 * server that ServerSupport exposes as `server`. Each test builds or starts an activity and waits
 * for the asynchronous loads to land. It then acts on rows, popups or dialogs and checks both the
 * views and the rows the server stored. The helpers share one sequence: lecture() opens lecture 1,
 * and comments() switches to the comment tab and waits for an exact row count. Only after that may
 * row() and contents() read view holders, and submit() fills whichever comment popup was opened
 * last.
 */
package com.example.totomohiro.hnstudy.ui.lecture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsActivity;
import com.example.totomohiro.hnstudy.ui.lecture.list.LectureListActivity;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd2;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;

import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lecture list, a lecture, its comments (lecture 1: comment 3 by user 1, comment 1
 * by user 2 with a reply). The comment list never scrolls itself, so the screen is tall enough to
 * show every row.
 */
@Config(qualifiers = "h2000dp")
public class LectureTest extends ServerSupport {

    @Before
    public void noWifiTip() {
        // A static flag of the player library, so it is set again before every test; marking the
        // Wi-Fi tip as already shown keeps the player from stopping at that prompt.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    /** Opens lecture 1 as the list's rows do. */
    private static Activity lecture() {
        // The id goes in as an int, the same type the list row sends (checked with getIntExtra in
        // the first test).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureDetailsActivity.class).putExtra("lectureId", 1);
        // setup() takes the activity through create, start, resume and visible, so its requests
        // are already under way when this returns.
        return Robolectric.buildActivity(LectureDetailsActivity.class, intent).setup().get();
    }

    /** The comment tab's rows, once the list is loaded and laid out. */
    private static RecyclerView comments(Activity screen, int count) {
        ((ViewPager) screen.findViewById(R.id.pagerPersonalDetails)).setCurrentItem(1);
        // Page index 1 of the pager is the comment tab; the list only fills once that page is
        // current.
        RecyclerView list = screen.findViewById(R.id.recyclerComment);
        // Both counts must match: the adapter can hold the data before layout has made the rows,
        // and row() needs laid-out view holders. The tall screen from @Config is what lets every
        // row become a child.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        settle();
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws unless comments() has already waited for that row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position in order, so the list reads top to bottom, and any row that
        // is not laid out fails in row().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), R.id.contentText));
        }
        return out;
    }

    private static PopupWindow popup() {
        // The comment composer is a PopupWindow, which Robolectric tracks on the application's
        // shadow; this returns the most recently shown one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the open comment popup and submits it. */
    private static void submit(String content) {
        // Acts on the latest popup, so the caller must open the composer first, through
        // commentLayout for a comment or addCommentBtn for a reply.
        View view = popup().getContentView();
        ((EditText) view.findViewById(R.id.commentEdit)).setText(content);
        view.findViewById(R.id.submitBtn).performClick();
        // Runs the tasks that the click queued on the main looper before the caller checks toasts
        // or the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject comment(String content) {
        // Looks up the stored row by its exact text; the tests use texts that the seeded comments
        // do not have.
        return server.state().find("lectureComments", "content", content);
    }

    // ------------------------------------------------------------------ list and lecture

    @Test
    public void listedLectureOpensWithTitlePlayerAndText() {
        // 20 lectures in all, 15 a page
        for (int id = 7; id <= 20; id++) {
            // Adds ids 7 to 20, fourteen rows. Together with the seeded lectures that makes the 20
            // in the comment above, so the list needs a second page.
            JsonObject older = new JsonObject();
            older.addProperty("lectureId", id);
            older.addProperty("lectureName", "讲座" + id);
            older.addProperty("createTime", id);
            server.state().insert("lectures", older);
        }
        Activity list = start(LectureListActivity.class);
        RecyclerView rows = list.findViewById(R.id.lectureRecycler);
        waitFor(() -> rows.getChildCount() > 0);
        // The first page holds 15 of the 20, which leaves 5 for the load triggered by the drag
        // below.
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals("数字化转型与个人成长", text(row(rows, 0), R.id.videoTitle));
        row(rows, 0).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue; Robolectric does not
        // launch it, so the test builds the details screen from it itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LectureDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("lectureId", 0));

        Activity screen = Robolectric.buildActivity(LectureDetailsActivity.class, next).setup().get();
        // The title arrives with the lecture's data after the screen is set up, hence the wait
        // rather than a direct read.
        waitFor(() -> "数字化转型与个人成长".equals(text(screen.getWindow().getDecorView(), R.id.titlePublic)));
        MyJzvdStd2 player = screen.findViewById(R.id.videoplayer);
        assertEquals("https://media.example/lecture/l1.mp4", player.jzDataSource.getCurrentUrl());
        WebView written = screen.findViewById(R.id.webView);
        // The shadow records the last loadDataWithBaseURL call; it stays null until the lecture's
        // HTML body has been loaded.
        waitFor(() -> shadowOf(written).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(written).getLastLoadDataWithBaseURL().data.contains("<p>数字化转型给每个人带来的机遇与挑战。</p>"));

        // dragged up at its end, the list adds the other 5, none twice
        long t = SystemClock.uptimeMillis();
        // Drags from y 400 to y 100 within 40 ms, 300 px upward, which pulls the list past its
        // end. The count of exactly 20 then shows that the 5 remaining rows were added once, with
        // no repeats of the first 15.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 10, 100, 0));
        settle();
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ comments

    @Test
    public void commentAndReplyAreStoredAndShown() {
        signIn(MOBILE, PASSWORD);
        Activity screen = lecture();
        RecyclerView list = comments(screen, 2);

        // Opens the comment popup that submit() then fills.
        click(screen, R.id.commentLayout);
        submit("讲得真好");
        waitForToast("发表成功");
        // The new comment must show up as a third row; comments() is called again so the list
        // reference covers the refreshed rows.
        list = comments(screen, 3);
        JsonObject stored = comment("讲得真好");
        // User 1 is the account that MOBILE signs in as, and a top-level comment is stored with
        // parentId 0.
        assertEquals(1, stored.get("userId").getAsLong());
        assertEquals(0, stored.get("parentId").getAsLong());
        // Row 0 is comment 1 by user 2, row 1 is comment 3 by user 1, and the new comment comes
        // last.
        assertEquals(Arrays.asList("讲得很透彻，受益匪浅！", "希望能多讲讲具体案例。", "讲得真好"), contents(list));

        // Replying to row 0 targets comment 1. The hint therefore names that comment's author, and
        // the reply is stored with parentId 1 and replyUserId "2".
        row(list, 0).findViewById(R.id.addCommentBtn).performClick();
        assertEquals("@李四（300字以内）", ((EditText) popup().getContentView().findViewById(R.id.commentEdit)).getHint().toString());
        // The reply produces the same toast text as the comment did. Clearing the shadow's toasts
        // ensures the wait below sees the new one.
        ShadowToast.reset();
        submit("谢谢分享");
        waitForToast("发表成功");
        settle();
        JsonObject reply = comment("谢谢分享");
        assertEquals(1, reply.get("parentId").getAsLong());
        assertEquals("2", reply.get("replyUserId").getAsString());
        // After the reply, row 0's sub-text shows the collapse label, meaning its replies are
        // shown expanded.
        assertEquals("收起", text(row(list, 0), R.id.commentSubText));
    }

    @Test
    public void aCommentIsLikedOnceAndALikedOneNotAgain() {
        signIn(MOBILE, PASSWORD);
        RecyclerView list = comments(lecture(), 2);
        View unliked = row(list, 1);
        for (int i = 0; i < 2; i++) {
            unliked.findViewById(R.id.goodImg).performClick();
            settle();
        }
        assertEquals("1", text(unliked, R.id.goodNumText));

        View liked = row(list, 0);
        liked.findViewById(R.id.goodImg).performClick();
        settle();
        assertEquals("2", text(liked, R.id.goodNumText));

        assertEquals(1, diggs(3));
        assertEquals(2, diggs(1));
    }

    private long diggs(long commentId) {
        // Counts the stored digg rows whose commentId matches, by reading the server's table
        // directly rather than the screen.
        return server.state().table("lectureCommentDiggs").stream()
                .filter(d -> d.get("commentId").getAsLong() == commentId).count();
    }

    @Test
    public void ownCommentIsDeletedAfterConfirming() {
        signIn(MOBILE, PASSWORD);
        Activity screen = lecture();
        RecyclerView list = comments(screen, 2);
        // The delete button is hidden on row 0, comment 1 by user 2, and shown on row 1, the
        // signed-in user's comment 3.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.delete).getVisibility());
        row(list, 1).findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion only goes ahead through the confirmation dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");

        list = comments(screen, 1);
        // find returns null once no stored row has commentId 3, so the server really dropped the
        // comment and the screen did not just hide the row.
        assertNull(server.state().find("lectureComments", "commentId", 3));
        assertEquals(Collections.singletonList("讲得很透彻，受益匪浅！"), contents(list));
    }

    @Test
    public void emptyCommentIsRefusedAndNothingSent() {
        signIn(MOBILE, PASSWORD);
        Activity screen = lecture();
        comments(screen, 2);
        // Takes the row count before submitting, so the check at the end does not depend on how
        // many comments were seeded.
        int stored = server.state().table("lectureComments").size();
        click(screen, R.id.commentLayout);
        // Whitespace only, which must count as empty.
        submit("   ");

        // The toast is read straight away, so the refusal happens on the click itself, before any
        // request; the popup stays open for another try.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        // Lets any queued work run before comparing, so a request sent late would still show up as
        // an extra row.
        settle();
        assertEquals(stored, server.state().table("lectureComments").size());
    }
}
