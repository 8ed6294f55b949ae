/*
 * Exercises course search in SearchActivity against the test server, with the user signed in
 * before each test. open builds and sets up a fresh activity and lets its loading settle; close
 * takes it through pause, stop and destroy, so reopening shows only what was kept in the "search"
 * preferences. search types into editSearch and presses Enter. results lays out the list to read
 * row names, tags reads a tag layout (id_flowlayout for history, id_flowlayout2 for hot words),
 * and tapResult clicks a row.
 */
package com.example.totomohiro.hnstudy.ui.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching courses, the search history and the hot words (SearchActivity). */
public class SearchTest extends ServerSupport {

    /**
     * Holds the activity opened last by open so that close can end it.
     */
    private ActivityController<SearchActivity> controller;

    @Before
    public void signedIn() {
        signIn(MOBILE, PASSWORD);
    }

    private SearchActivity open() {
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        Forms.settle();
        return controller.get();
    }

    private void close() {
        controller.pause().stop().destroy();
    }

    /** Types the query and presses Enter, as the keyboard does. */
    private static void search(SearchActivity screen, String query) {
        type(screen, R.id.editSearch, query);
        // Only the key-down of Enter is sent; that is what triggers the search here.
        screen.findViewById(R.id.editSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Forms.settle();
    }

    private static List<String> tags(SearchActivity screen, int layout) {
        ViewGroup tags = screen.findViewById(layout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            out.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The course names of the result rows. */
    private static List<String> results(SearchActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerSearch);
        // A RecyclerView has no child rows until it is measured and laid out; a fixed 1080 by 5000
        // size leaves room for every row of these short result lists, so the child count matches
        // the results.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's course name is read from its describe view.
            out.add(text(list.getChildAt(i), R.id.describe));
        }
        return out;
    }

    private static void tapResult(SearchActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.recyclerSearch);
        // The click goes to the row's findLayout view, the part that reacts to taps.
        list.getChildAt(row).findViewById(R.id.findLayout).performClick();
    }

    @Test
    public void courseNameFindsTheCourseWhichOpensAndIsKeptInHistory() {
        SearchActivity screen = open();
        search(screen, "数据结构");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerSearchLayout).getVisibility());
        // Exactly one course matches, and the query itself becomes the only history tag.
        assertEquals(Arrays.asList("数据结构与算法"), results(screen));
        assertEquals(Arrays.asList("数据结构"), tags(screen, R.id.id_flowlayout));

        tapResult(screen, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The course id travels as the string "2", not as an int extra.
        assertEquals("2", next.getStringExtra("courseId"));

        close();
        // The tag is still there after destroying and reopening the activity, so history is stored
        // rather than held in memory.
        assertEquals(Arrays.asList("数据结构"), tags(open(), R.id.id_flowlayout));
    }

    @Test
    public void historyShowsNewestFirstAndIsClearedForGood() {
        // History is a comma-separated string with a trailing comma; "软件,数据," shows as 数据 then 软件,
        // so the entry added last comes first.
        SP_Utils.getEditor("search").putString("record", "软件,数据,").commit();
        SearchActivity screen = open();
        assertEquals(Arrays.asList("数据", "软件"), tags(screen, R.id.id_flowlayout));

        click(screen, R.id.deleteBtn);
        assertEquals(0, tags(screen, R.id.id_flowlayout).size());
        close();
        // The cleared history stays empty after reopening, so deleting also cleared the stored
        // record.
        assertEquals(0, tags(open(), R.id.id_flowlayout).size());
    }

    @Test
    public void hotWordSearches() {
        SearchActivity screen = open();
        List<String> words = tags(screen, R.id.id_flowlayout2);
        // The hot words arrive from the server and are shown in its order.
        assertEquals(Arrays.asList("软件工程", "数据结构", "人工智能", "项目管理", "职业规划", "学习方法"), words);

        ((ViewGroup) screen.findViewById(R.id.id_flowlayout2)).getChildAt(0).performClick();
        // Lets the search started by tapping the hot word finish before the field and results are
        // read.
        Forms.settle();
        assertEquals("软件工程", text(screen.getWindow().getDecorView(), R.id.editSearch));
        assertEquals(Arrays.asList("软件工程导论"), results(screen));
    }

    @Test
    public void emptyQueryIsRefusedAndNoMatchSaysSo() {
        SearchActivity screen = open();
        // A query of only spaces counts as empty and adds nothing to history.
        search(screen, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, tags(screen, R.id.id_flowlayout).size());

        search(screen, "量子力学");
        assertEquals("没有搜索到对应内容", ShadowToast.getTextOfLatestToast());
        // With no match, the whole result area is hidden, not just emptied.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerSearchLayout).getVisibility());
    }

    @Test
    public void courseNotStartedYetDoesNotOpen() {
        SearchActivity screen = open();
        search(screen, "毕业设计");
        assertEquals(Arrays.asList("毕业设计指导"), results(screen));

        tapResult(screen, 0);
        // A course that has not started yet shows a toast and opens nothing.
        assertEquals("该课程未开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
