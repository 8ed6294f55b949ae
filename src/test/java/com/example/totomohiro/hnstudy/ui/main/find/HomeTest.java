/*
 * Drives the home tab of the main screen against the test server and checks what it shows and
 * where its taps lead. openHome builds MainActivity, polls until the fragment tagged 首页 has a view
 * with a filled live title, and keeps the activity, fragment and view in fields that the helpers
 * and assertions read. Each test then reads views by id, taps them, and checks either the next
 * started activity's intent or rows of the server's state tables. After each test the fragment is
 * unsubscribed from EventBus so it does not receive later tests' events.
 */
package com.example.totomohiro.hnstudy.ui.main.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.h5.ShopWebActivity;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.ui.video.VideoActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page, FindHomeFragment in MainActivity's first tab (首页). */
public class HomeTest extends ServerSupport {

    /**
     * Set by openHome; next() reads the intents this activity started.
     */
    private Activity screen;
    /**
     * Null until the fragment tagged 首页 is found, which forgetThePage checks for.
     */
    private FindHomeFragment page;
    private View home;

    /** The page stays subscribed to EventBus, which outlives a test. */
    @After
    public void forgetThePage() {
        // No unregister happens when no page was found, for example when a test fails before
        // openHome finds it, or when the page is not subscribed.
        if (page != null && EventBus.getDefault().isRegistered(page)) {
            EventBus.getDefault().unregister(page);
        }
    }

    /** Starts the app's main screen and waits until the home page shows the server's answer. */
    private void openHome() {
        // setup() takes the activity through create, start and resume, so its tabs and fragments
        // are built before polling starts.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = main;
        waitFor(() -> {
            // Looked up again on every poll because the fragment and its view may not exist on the
            // first checks.
            page = (FindHomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
            home = page == null ? null : page.getView();
            // A non-empty live title is taken as the sign that the server's answer has been bound.
            return home != null && text(home, R.id.liveTitleText).length() > 0;
        });
        Forms.settle();
    }

    private String text(int id) {
        return text(home, id);
    }

    private List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        // Only the list's current child views are read, so rows that are not laid out are left out
        // of the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    /** Taps page i of a banner of the home page. */
    private void tapBanner(int banner, int page) {
        ((Banner) home.findViewById(banner)).findViewWithTag("banner_page_" + page).performClick();
        Forms.settle();
    }

    private Intent next() {
        // Each call takes the next recorded start, so two calls see two different intents, and
        // null comes back once none are left, which the banner test relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    private int focusRows(int courseId) {
        int n = 0;
        // Counts the rows of courseFocus whose courseId matches: the guest test sees 1 for course
        // 8, and the follow test sees 2 after its first tap.
        for (JsonObject row : server.state().table("courseFocus")) {
            n += row.get("courseId").getAsInt() == courseId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void guestSeesTheOpenSectionsAndIsSentToLogIn() {
        openHome();
        // the open live class on air, followed by user 3
        assertEquals("高效学习方法（直播公开课）", text(R.id.liveTitleText));
        assertEquals("钱老师", text(R.id.teacherName));
        assertEquals("1人已关注", text(R.id.liveNumText));
        assertEquals("直播中", text(R.id.liveTimeText));
        // A guest gets no learning section at all.
        assertEquals(View.GONE, home.findViewById(R.id.learningCoursesLayout).getVisibility());
        assertEquals(Arrays.asList("国际交流项目招募", "期末考试复习资料下载", "线上直播课堂使用说明"),
                texts(home.findViewById(R.id.recyclerNews), R.id.newsTitle));
        // The audition banner holds 3 pages and the video banner 6.
        assertEquals(3, ((MZBannerView<?>) home.findViewById(R.id.bannerAudition)).getViewPager().getAdapter().getCount());
        assertEquals(6, ((MZBannerView<?>) home.findViewById(R.id.bannerVideo)).getViewPager().getAdapter().getCount());
        assertEquals("第1集 Python环境搭建", text(R.id.videoTitleText));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.lectureRecycler)).getAdapter().getItemCount());

        // Following needs a log-in, so for a guest the tap only starts LoginActivity.
        home.findViewById(R.id.liveFollowBtn).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tapBanner(R.id.shopBanner, 0);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Still 1: neither guest tap added a follow row for course 8.
        assertEquals(1, focusRows(8));
    }

    @Test
    public void signedInUserSeesRecentCoursesAndOpensOne() {
        signIn(MOBILE, PASSWORD);
        openHome();
        // With recent study the section is titled 最近在学 and counts two courses.
        assertEquals("最近在学", text(R.id.courseTitleText));
        assertEquals("共2门课程", text(R.id.weekLatelyCourseCountText));
        ListView recent = home.findViewById(R.id.list1);
        assertEquals(Arrays.asList("数据结构与算法", "项目管理实务（直播）"), texts(recent, R.id.courseTitle));
        assertEquals("已学50%", text(recent.getChildAt(0), R.id.progressText));
        // the cover's address (with the row's "&type=thumb") is loaded and drawn
        ImageView cover = recent.getChildAt(0).findViewById(R.id.imageCurriculum);
        // The cover arrives asynchronously, so the test waits for a drawable instead of checking
        // at once.
        waitFor(() -> cover.getDrawable() != null);

        shadowOf(recent).performItemClick(0);
        Intent next = next();
        assertEquals(CurriculumDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The course id travels as a string extra, "2" for the first recent course.
        assertEquals("2", next.getStringExtra("courseId"));
        // the live class on air opens as a course
        home.findViewById(R.id.liveLayout).performClick();
        // The live class is course 8, the same id whose follows focusRows counts.
        assertEquals("8", next().getStringExtra("courseId"));
    }

    @Test
    public void withoutRecentStudyAllCoursesShowTheirProgress() {
        signIn("13700000002", "zhao1234");
        openHome();
        // With no recent study the section is titled 全部课程 with a count of 8, while the titles
        // checked are only the list's three child rows.
        assertEquals("全部课程", text(R.id.courseTitleText));
        assertEquals("共8门课程", text(R.id.weekLatelyCourseCountText));
        ListView courses = home.findViewById(R.id.list1);
        assertEquals(Arrays.asList("软件工程导论", "数据结构与算法", "职场沟通技巧"), texts(courses, R.id.courseTitle));
        assertEquals("已学0%", text(courses.getChildAt(0), R.id.progressText));
    }

    @Test
    public void guestWhoLogsInSeesTheCoursesInProgress() {
        openHome();
        // half a lesson watched ten days ago, then the guest logs in and the page reloads
        JsonObject session = new JsonObject();
        session.addProperty("videoLogId", 100);
        session.addProperty("userId", 3);
        session.addProperty("courseId", 1);
        session.addProperty("courseVideoId", 101);
        // 10 * 24 * 3600 is 864000 as an int; multiplying by 1000L turns it into the long
        // 864000000 ms before subtracting, so the product never overflows int.
        session.addProperty("createTime", System.currentTimeMillis() - 10 * 24 * 3600 * 1000L);
        session.addProperty("watchTime", 900000);
        session.addProperty("currentTime", 900000);
        // Written straight into the server's table before signing in, so the reload after sign-in
        // finds this log for userId 3 on course 1.
        server.state().insert("videoLogs", session);
        signIn("13700000002", "zhao1234");
        // The page is subscribed to this event type; the reload it causes is awaited on the next
        // line.
        EventBus.getDefault().post(new HomeEventBean(400));
        // The title switches to 学习中 only once the reloaded data is bound, so it marks the end of
        // the reload.
        waitFor(() -> "学习中".equals(text(R.id.courseTitleText)));
        Forms.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.learningCoursesLayout).getVisibility());
        assertEquals("共1门课程", text(R.id.weekLatelyCourseCountText));
        ListView courses = home.findViewById(R.id.list1);
        assertEquals(Arrays.asList("软件工程导论"), texts(courses, R.id.courseTitle));
        // The single course still shows 0% learned.
        assertEquals("已学0%", text(courses.getChildAt(0), R.id.progressText));
    }

    @Test
    public void followingTheLiveClassCountsOnce() {
        signIn(MOBILE, PASSWORD);
        openHome();
        // Before following, the button reads 关注.
        assertEquals("关注", text(R.id.liveFollowBtn));
        home.findViewById(R.id.liveFollowBtn).performClick();
        // The follower count goes from 1 to 2 once the server answers.
        waitFor(() -> "2人已关注".equals(text(R.id.liveNumText)));
        assertEquals("已关注", text(R.id.liveFollowBtn));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // A second tap on the followed class must not add a row, so the count stays at 2 in both
        // the table and the label.
        home.findViewById(R.id.liveFollowBtn).performClick();
        Forms.settle();
        assertEquals(2, focusRows(8));
        assertEquals("2人已关注", text(R.id.liveNumText));
    }

    @Test
    public void bannerTapCountsAClickAndOpensItsLink() {
        openHome();
        tapBanner(R.id.bannerHome, 0);
        // The tap on ad 11 raises its stored clicks, which the test reads back as 121.
        assertEquals(121, server.state().find("ads", "adId", 11).get("clicks").getAsInt());
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://user.example/activity/2027-spring", web.getStringExtra("url"));

        // an ad without a link neither counts nor opens
        tapBanner(R.id.bannerHome, 2);
        assertEquals(0, server.state().find("ads", "adId", 13).get("clicks").getAsInt());
        // Null means that tap started no activity.
        assertNull(next());

        // the rotating ad counts on its own ad
        tapBanner(R.id.banner_ads, 1);
        assertEquals(43, server.state().find("ads", "adId", 15).get("clicks").getAsInt());
        assertEquals("https://user.example/activity/group-2", next().getStringExtra("url"));
    }

    @Test
    public void shopBannerOpensTheShop() {
        signIn(MOBILE, PASSWORD);
        openHome();
        // A signed-in tap on page 1 opens the shop screen rather than LoginActivity.
        tapBanner(R.id.shopBanner, 1);
        Intent shop = next();
        assertEquals(ShopWebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.school.example/goods/2", shop.getStringExtra("url"));
        // Starting the shop screen with the same intent lets it read the url extra; the shadow
        // WebView records the last address loaded.
        WebView web = Robolectric.buildActivity(ShopWebActivity.class, shop).setup().get().findViewById(R.id.webView);
        assertEquals("https://shop.school.example/goods/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void highlightVideoOpensThePlayerWithItsAddress() {
        openHome();
        MZBannerView<?> videos = home.findViewById(R.id.bannerVideo);
        ((ViewGroup) videos.findViewWithTag("mzbanner_page_1")).getChildAt(0).findViewById(R.id.action).performClick();
        Intent play = next();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());

        // Set before the player is built; being static, it stays set for later tests in the same
        // process.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        JzvdStd video = player.findViewById(R.id.videoplayer);
        // The player's data source must hold the second video's address from the server.
        assertEquals("https://media.edu-platform.example/online/t1-2.mp4", video.jzDataSource.getCurrentUrl().toString());
    }
}
