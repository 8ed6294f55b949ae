/*
 * Opens the news list with flag "1" and checks paging, opening an article and refreshing against
 * the test server. The first load shows 15 rows, scrolling to the end appends the next page of 2
 * rows for 17 in all, tapping a row starts WebTextActivity with its title and content, and
 * refresh() drops back to 15.
 */
package com.example.totomohiro.hnstudy.ui.main.find.cms;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The news list (flag "1"), its next page, a row opening the article, and a refresh back to page 1. */
public class NewsTest extends ServerSupport {

    /**
     * Works only for a position that is laid out, because findViewHolderForAdapterPosition returns
     * null otherwise; hence the waits before each call.
     */
    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return text(row, R.id.newsTitle);
    }

    @Test
    public void pagesAppendARowOpensItsArticleAndRefreshStartsOver() {
        Intent intent = new Intent().putExtra("flag", "1");
        Activity screen = Robolectric.buildActivity(CMSListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.newsRecycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("资讯", text(screen.getWindow().getDecorView(), R.id.titlePublic));
        assertEquals(15, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("国际交流项目招募", title(list, 0));

        // A large scroll reaches the end of the list, which triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        // The second scroll brings the appended position 16 into view so that its holder exists.
        list.scrollBy(0, 100000);
        waitFor(() -> list.findViewHolderForAdapterPosition(16) != null);
        settle();
        assertEquals("2027年春季学期报名开始", title(list, 16));

        list.findViewHolderForAdapterPosition(16).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2027年春季学期报名开始", next.getStringExtra("title"));
        assertEquals("<p>2027年春季学期报名开始。</p>", next.getStringExtra("content"));

        ((XRecyclerView) list).refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
