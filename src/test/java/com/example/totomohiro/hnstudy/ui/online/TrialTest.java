/*
 * Opens the trial list for line "3", then opens the video screen with the intent that the first
 * row started. It checks the player's source URL before and after picking episode two from the
 * episodes page. No sign-in is done.
 */
package com.example.totomohiro.hnstudy.ui.online;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.main.curriculum.AuditionListActivity;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd2;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The trial courses of a line, and one trial's episodes handed to the player. */
public class TrialTest extends ServerSupport {

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void lineListsItsTrialsAndATrialPlaysItsEpisodes() {
        // This static flag of Jzvd is set before any player exists, and it stays set beyond this
        // test.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Intent line = new Intent().putExtra("lineType", "3");
        Activity list = Robolectric.buildActivity(AuditionListActivity.class, line).setup().get();
        RecyclerView trials = list.findViewById(R.id.auditionRecycler);
        // Waiting for children means rows have been laid out, so findViewHolderForAdapterPosition
        // below does not return null.
        waitFor(() -> trials.getChildCount() > 0);
        assertEquals(3, trials.getAdapter().getItemCount());
        assertEquals("Python编程入门", text(row(trials, 0), R.id.videoTitle));
        row(trials, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OnLineVideoDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the started intent so that it receives the extras the list row
        // set.
        Activity screen = Robolectric.buildActivity(OnLineVideoDetailsActivity.class, next).setup().get();
        MyJzvdStd2 player = screen.findViewById(R.id.videoplayer);
        // jzDataSource stays null until the screen hands the player its first episode.
        waitFor(() -> player.jzDataSource != null);
        assertEquals("Python编程入门", text(screen.getWindow().getDecorView(), R.id.titlePublic));
        assertEquals("https://media.edu-platform.example/online/t1-1.mp4", player.jzDataSource.getCurrentUrl());

        ((ViewPager) screen.findViewById(R.id.pagerPersonalDetails)).setCurrentItem(1);
        // Page 1 of the pager holds the episode list, which has three rows.
        RecyclerView episodes = screen.findViewById(R.id.recyclerPersonalVideo);
        waitFor(() -> episodes.getChildCount() == 3);
        assertEquals("第2集 变量与数据类型", text(row(episodes, 1), R.id.title));
        // Clicking an episode changes the source of the same player instance, and no new activity
        // is started.
        row(episodes, 1).performClick();
        assertEquals("https://media.edu-platform.example/online/t1-2.mp4", player.jzDataSource.getCurrentUrl());
    }
}
