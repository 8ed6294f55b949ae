/*
 * Drives the my-courses screens after signing in the seed user. MainActivity is built and switched
 * to a tab, then each ViewPager page is selected and its RecyclerView rows are read back as lists
 * of texts, so a whole list is compared in one assertEquals. Clicks on rows and buttons are
 * checked through the next intent Robolectric recorded, by its target class and its extras. The
 * main field carries the activity from a test to the @After hook, and the @Before hook clears
 * ShopRecordActivity's static choice so no test depends on the one before.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.live.LiveListActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.ui.main.curriculum.AuditionListActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My courses (the 学习计划 tab and ShopRecordActivity: 最近在学, 学习中, 已完成) with the
 * "该课程未开课" rule, and the 课程知识 tab's pages per programme line. A tall screen lays out
 * every row of the lists.
 */
@Config(qualifiers = "h2000dp")
public class MyCoursesTest extends ServerSupport {

    private FragmentActivity main;

    /** The home page stays subscribed to EventBus, which outlives a test. */
    @After
    public void forgetTheHomePage() {
        // Only the fragment tagged 首页 is unregistered. The isRegistered check keeps unregister
        // from being called on a fragment that never subscribed.
        Fragment home = main == null ? null : main.getSupportFragmentManager().findFragmentByTag("首页");
        if (home != null && EventBus.getDefault().isRegistered(home)) {
            EventBus.getDefault().unregister(home);
        }
    }

    /** MainActivity on one of its tabs, once that tab's fragment has its view. */
    private void mainOnTab(int tab, String tag) {
        // setup() runs the activity through create, start and resume, so the TabHost exists before
        // a tab is chosen. The tab index and the tag must name the same tab, since the wait below
        // looks the fragment up by tag and stays false otherwise.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(tab);
        // Both conditions are needed: a fragment that is attached but has no view yet would hand
        // the caller a null from getView().
        waitFor(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        Forms.settle();
    }

    /** The view of page i of a pager of fragments, after moving to it and letting it load. */
    private static View page(ViewPager pager, int i) {
        // The page is made current before its view is read, because a ViewPager only creates the
        // fragments of the current page and its neighbours.
        pager.setCurrentItem(i);
        Forms.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Collects one text per adapter position through the layout manager. findViewByPosition
     * returns null for a row that was not laid out, and the text lookup would then fail, so every
     * row of the list has to fit on the screen.
     */
    private static List<String> texts(View root, int list, int id) {
        RecyclerView rows = root.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            out.add(text(rows.getLayoutManager().findViewByPosition(i), id));
        }
        return out;
    }

    private static View row(View root, int list, int i) {
        return ((RecyclerView) root.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    /**
     * String.valueOf turns a tab with no text into "null" rather than throwing, so a missing label
     * shows up as a mismatch in the list comparison.
     */
    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The screen's choice is kept in static fields, which outlive a test. */
    @Before
    public void forgetTheLastChoice() {
        ShopRecordActivity.allCourse = null;
        ShopRecordActivity.courseSource = null;
    }

    @Test
    public void learningPlanTabShowsRecentStudyingAndCompletedCourses() {
        signIn(MOBILE, PASSWORD);
        // Tab index 1 goes with the tag 学习计划. Changing one without the other makes the wait in
        // mainOnTab never succeed.
        mainOnTab(1, "学习计划");
        View tab = main.getSupportFragmentManager().findFragmentByTag("学习计划").getView();
        assertEquals(Arrays.asList("最近在学", "学习中", "已完成"), tabs(tab.findViewById(R.id.tabLayout)));
        ViewPager pager = tab.findViewById(R.id.pager);

        // Page 0 lists two courses, and its first row shows 50% progress in jinduText.
        View recent = page(pager, 0);
        assertEquals(Arrays.asList("数据结构与算法", "项目管理实务"), texts(recent, R.id.recyclerMyCourse, R.id.describe));
        assertEquals("已学50%", text(row(recent, R.id.recyclerMyCourse, 0), R.id.jinduText));
        assertEquals(Arrays.asList("数据结构与算法", "毕业设计指导", "AI时代的职业规划", "高效学习方法"),
                texts(page(pager, 1), R.id.recyclerMyCourse, R.id.describe));
        View completed = page(pager, 2);
        assertEquals(Arrays.asList("软件工程导论", "职场沟通技巧", "人工智能前沿讲座"), texts(completed, R.id.recyclerMyCourse, R.id.describe));

        // Row 1 of the completed page is 职场沟通技巧. Its findLayout opens the course details with
        // courseId "3", passed as a string extra.
        row(completed, R.id.recyclerMyCourse, 1).findViewById(R.id.findLayout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("courseId"));
    }

    @Test
    public void courseNotYetBegunDoesNotOpen() {
        signIn(MOBILE, PASSWORD);
        // With courseSource "0" the screen titles itself 学习计划. Its studying page holds two
        // courses, where the tab on the home screen listed four.
        Intent intent = new Intent().putExtra("courseSource", "0");
        Activity screen = Robolectric.buildActivity(ShopRecordActivity.class, intent).setup().get();
        assertEquals("学习计划", text(screen.getWindow().getDecorView(), R.id.titlePublic));
        View studying = page(screen.findViewById(R.id.pager), 1);
        // the recorded courses only
        assertEquals(Arrays.asList("数据结构与算法", "毕业设计指导"), texts(studying, R.id.recyclerMyCourse, R.id.describe));
        // Row 1 shows closeImg. Clicking it only gives the toast and starts no activity, while row
        // 0, without the mark, opens courseId "2".
        assertEquals(View.VISIBLE, row(studying, R.id.recyclerMyCourse, 1).findViewById(R.id.closeImg).getVisibility());

        row(studying, R.id.recyclerMyCourse, 1).findViewById(R.id.findLayout).performClick();
        assertEquals("该课程未开课", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(studying, R.id.recyclerMyCourse, 0).findViewById(R.id.findLayout).performClick();
        assertEquals("2", shadowOf(screen).getNextStartedActivity().getStringExtra("courseId"));
    }

    @Test
    public void courseTabHasAPagePerLineAndItsEntriesOpenTheirScreens() {
        // line 22 is one the tab leaves out
        JsonObject hidden = new JsonObject();
        // The extra line type is added to the server's lineType dictionary before sign-in and
        // before MainActivity starts. Even so, the tab below still shows only three lines.
        hidden.addProperty("id", 22);
        hidden.addProperty("key", "22");
        hidden.addProperty("value", "内部");
        server.state().object("dicts").getAsJsonArray("lineType").add(hidden);
        signIn(MOBILE, PASSWORD);
        mainOnTab(2, "课程知识");
        View tab = main.getSupportFragmentManager().findFragmentByTag("课程知识").getView();
        // The test waits for exactly three tabs before reading their labels. The pager then has
        // one page per tab.
        waitFor(() -> ((TabLayout) tab.findViewById(R.id.tabLayoutCurriculum)).getTabCount() == 3);
        assertEquals(Arrays.asList("学历提升", "职业技能", "精品试看"), tabs(tab.findViewById(R.id.tabLayoutCurriculum)));
        ViewPager pager = tab.findViewById(R.id.pagerCurriculum);
        assertEquals(3, pager.getAdapter().getCount());

        // Page 1 is the 职业技能 line and holds three lists: trials in recyclerLive, courses in
        // recyclerMyCourse, and live sessions in recyclerOnLine.
        View skills = page(pager, 1);
        assertEquals(Arrays.asList("项目管理PMP精讲", "新媒体运营基础"), texts(skills, R.id.recyclerLive, R.id.videoTitle));
        assertEquals(Arrays.asList("软件工程导论", "数据结构与算法", "职场沟通技巧", "人工智能前沿讲座", "毕业设计指导"),
                texts(skills, R.id.recyclerMyCourse, R.id.describe));
        assertEquals(Arrays.asList("项目管理实务（直播）", "AI时代的职业规划（直播公开课）", "高效学习方法（直播公开课）"),
                texts(skills, R.id.recyclerOnLine, R.id.courseTitle));

        // Course row 1 opens course details for id "2". Live row 1 is clickable as a whole and
        // opens live details with id "7".
        row(skills, R.id.recyclerMyCourse, 1).findViewById(R.id.findLayout).performClick();
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriculumDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("courseId"));
        row(skills, R.id.recyclerOnLine, 1).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("7", live.getStringExtra("id"));

        // moreBtn2 opens the trial list for this page's line, passed as lineType "2". This is the
        // same extra TrialTest hands to AuditionListActivity.
        skills.findViewById(R.id.moreBtn2).performClick();
        Intent trials = shadowOf(main).getNextStartedActivity();
        assertEquals(AuditionListActivity.class.getName(), trials.getComponent().getClassName());
        assertEquals("2", trials.getStringExtra("lineType"));
        // No extras are checked for the live list. The intent that moreBtn starts is kept and
        // reused below to build ShopRecordActivity.
        skills.findViewById(R.id.moreBtn3).performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        skills.findViewById(R.id.moreBtn).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopRecordActivity.class.getName(), mine.getComponent().getClassName());

        // "更多" shows all my courses on one page
        Activity all = Robolectric.buildActivity(ShopRecordActivity.class, mine).setup().get();
        // The screen is built from the very intent the button started, so it gets exactly the
        // extras moreBtn set. In this mode the title is 我的课程, the tab strip is GONE, and page 0
        // holds eight courses.
        assertEquals("我的课程", text(all.getWindow().getDecorView(), R.id.titlePublic));
        assertEquals(View.GONE, all.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(Arrays.asList("软件工程导论", "数据结构与算法", "职场沟通技巧", "人工智能前沿讲座", "项目管理实务", "毕业设计指导",
                "AI时代的职业规划", "高效学习方法"),
                texts(page(all.findViewById(R.id.pager), 0), R.id.recyclerMyCourse, R.id.describe));
    }
}
