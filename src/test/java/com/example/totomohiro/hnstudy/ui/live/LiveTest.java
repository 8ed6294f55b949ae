/*
 * Tests the live list's three tabs (upcoming, on air, replay) and a live class's details screen
 * against the stub server. Tests sign in first or stay signed out, open a screen, and let queued
 * work settle. They then read rows or views and check the intents the screens start. follows()
 * checks what a follow stored by scanning the server's courseFocus table. row() reads list
 * children through the layout manager. details() opens the details screen with a string id and
 * settles it before returning.
 */
package com.example.totomohiro.hnstudy.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live list (预告 / 直播中 / 回放) and a live class's details, either of which can be followed. */
public class LiveTest extends ServerSupport {

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private boolean follows(int userId, int courseId) {
        // A linear scan that returns true at the first row matching both ids, so a duplicate
        // follow would not change the answer.
        for (JsonObject row : server.state().table("courseFocus")) {
            if (row.get("userId").getAsInt() == userId && row.get("courseId").getAsInt() == courseId) {
                return true;
            }
        }
        return false;
    }

    private static View row(Activity screen, int position) {
        // findViewByPosition returns null for a position that is not laid out, so callers read
        // only position 0 after the list has settled.
        return ((RecyclerView) screen.findViewById(R.id.recyclerLive)).getLayoutManager().findViewByPosition(position);
    }

    private static LiveDetailsActivity details(String id) {
        // The id is a String extra, the same type the list row and banner send (checked as "7" in
        // the list test).
        Intent intent = new Intent().putExtra("id", id);
        LiveDetailsActivity screen = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        // Settles after setup so the class's details and HTML are loaded before the caller reads
        // views.
        Forms.settle();
        return screen;
    }

    @Test
    public void liveListShowsTheThreeStatesAndOpensTheirClasses() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(LiveListActivity.class);
        Forms.settle();
        View root = screen.getWindow().getDecorView();
        // Each tab label carries its own count, and each of the three states has one class.
        assertEquals("直播预告(1)", text(root, R.id.liveNotStarted));
        assertEquals("直播中(1)", text(root, R.id.liveIng));
        assertEquals("直播回放(1)", text(root, R.id.liveEnd));
        // the banner and the list show the next class to start, as the preview has one
        assertEquals("AI时代的职业规划", text(root, R.id.titleText));
        assertEquals("2人已预约", text(root, R.id.focusNumText));
        assertEquals("AI时代的职业规划（直播公开课）", text(row(screen, 0), R.id.liveTitleText));

        // The upcoming row and the banner both open the details screen for id "7", the class that
        // the banner also shows.
        row(screen, 0).findViewById(R.id.item).performClick();
        Intent upcoming = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), className(upcoming));
        assertEquals("7", upcoming.getStringExtra("id"));
        click(screen, R.id.bannerImg);
        assertEquals("7", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));

        // on air: the class can be followed from its row
        click(screen, R.id.liveIng);
        Forms.settle();
        assertEquals("高效学习方法（直播公开课）", text(row(screen, 0), R.id.liveTitleText));
        assertEquals("直播中", text(row(screen, 0), R.id.liveTimeText));
        row(screen, 0).findViewById(R.id.liveFollowBtn).performClick();
        Forms.settle();
        // The follow is stored for user 1, the account that MOBILE signs in as, and course 8, the
        // on-air class.
        assertTrue(follows(1, 8));
        assertEquals("已关注", text(row(screen, 0), R.id.liveFollowBtn));

        click(screen, R.id.liveEnd);
        Forms.settle();
        assertEquals("项目管理实务（直播）", text(row(screen, 0), R.id.liveTitleText));
        assertEquals("观看回放", text(row(screen, 0), R.id.liveTimeText));
        // A replay row opens the course screen with courseId "5" instead of the live details
        // screen.
        row(screen, 0).findViewById(R.id.item).performClick();
        Intent replay = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity.class.getName(), className(replay));
        assertEquals("5", replay.getStringExtra("courseId"));
    }

    @Test
    public void detailsShowTheClassAndFollowingRaisesTheCount() {
        signIn(MOBILE, PASSWORD);
        LiveDetailsActivity screen = details("7");
        View root = screen.getWindow().getDecorView();
        assertEquals("AI时代的职业规划（直播公开课）", text(root, R.id.titleText));
        assertEquals("孙老师", text(root, R.id.teacherNameText));
        assertEquals("职业发展规划师", text(root, R.id.teacherDesc));
        // The follow count starts at 2 for class 7 and must reach 3 after one follow.
        assertEquals("2", text(root, R.id.numText));
        WebView web = screen.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>直播公开课：AI时代如何规划职业发展。</p>"));

        click(screen, R.id.liveBtn);
        waitFor(() -> "3".equals(text(root, R.id.numText)));
        assertEquals(View.GONE, screen.findViewById(R.id.liveBtn).getVisibility());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follows(1, 7));
    }

    @Test
    public void guestIsSentToLogInToFollow() {
        // No signIn here, so the screen runs as a guest.
        LiveDetailsActivity screen = details("7");
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.numText));
        click(screen, R.id.liveBtn);
        assertEquals(LoginActivity.class.getName(), className(shadowOf(screen).getNextStartedActivity()));
        // The server still holds exactly the 2 follows for course 7, so nothing was stored for the
        // guest.
        assertEquals(2, server.state().table("courseFocus").stream().filter(r -> r.get("courseId").getAsInt() == 7).count());
    }
}
