/*
 * Hosts fragments in a bare FragmentActivity, or in CurriculumDetailsActivity where the fragment's
 * code needs that host, and checks what they show against the stub server's data. host() sets the
 * activity up, adds each fragment into android.R.id.content with commitNow, and then calls
 * Forms.settle. Each controller is kept in hosts so closeHosts can pause, stop and destroy it
 * after the test. rows() reads a fragment's RecyclerView by id for its adapter's item count, and
 * row() for the laid-out view at a position.
 */
package com.example.totomohiro.hnstudy.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.curriculum.audio.CourseAudioFragment;
import com.example.totomohiro.hnstudy.ui.curriculum.catalog.CourseCatlogFragment;
import com.example.totomohiro.hnstudy.ui.curriculum.catalog.PersonalCatalogFragment;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.main.live.LiveFragment;
import com.example.totomohiro.hnstudy.ui.video.JzvdStdMp3;
import com.example.totomohiro.hnstudy.ui.video.Video3Activity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.view.SignViewPager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fragments no screen creates (LiveFragment, CourseAudioFragment, the catalogue fragments), each
 * hosted as its code expects and checked against the server stand-in.
 */
public class UnhostedFragmentsTest extends ServerSupport {

    /**
     * Filled by host() and by any test that sets up a controller itself, such as the audio player,
     * so that closeHosts tears each one down.
     */
    private final List<ActivityController<? extends FragmentActivity>> hosts = new ArrayList<>();

    /** Closes the hosts, as a user leaves them. */
    @After
    public void closeHosts() {
        for (ActivityController<? extends FragmentActivity> host : hosts) {
            // Every host is destroyed before Forms.settle, as ServerSupport.stopServer also
            // settles, so answers triggered by the teardown are also dealt with inside this test.
            host.pause().stop().destroy();
        }
        Forms.settle();
    }

    private <T extends FragmentActivity> T host(ActivityController<T> controller, Fragment... fragments) {
        // setup() brings the activity to resumed before any fragment is added. commitNow adds each
        // fragment synchronously, so its views exist before the next one is added.
        hosts.add(controller.setup());
        for (Fragment fragment : fragments) {
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        // Settles the server requests the fragments start while loading, so the lists hold their
        // rows by the time host returns.
        Forms.settle();
        return controller.get();
    }

    private static View row(Fragment fragment, int list, int i) {
        // findViewByPosition returns null for a row the layout manager has not laid out, so
        // callers ask for rows that fit on the screen.
        return ((RecyclerView) fragment.getView().findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    private static int rows(Fragment fragment, int list) {
        // Counts the adapter's items whether they are laid out or not.
        return ((RecyclerView) fragment.getView().findViewById(list)).getAdapter().getItemCount();
    }

    /** A guest is sent to log in; signed in, the page asks for nothing (initData runs before onResume sets loginIS). */
    @Test
    public void liveFragmentSendsGuestsToLogInAndStaysEmptySignedIn() {
        // With no one signed in, hosting the fragment starts LoginActivity and finishes the host.
        FragmentActivity guest = host(Robolectric.buildActivity(FragmentActivity.class), new LiveFragment());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());

        signIn(MOBILE, PASSWORD);
        LiveFragment live = new LiveFragment();
        // A new fragment instance is used for the signed-in case; zero rows on both lists after
        // settling means nothing was loaded into them.
        FragmentActivity user = host(Robolectric.buildActivity(FragmentActivity.class), live);
        assertFalse(user.isFinishing());
        assertNull(shadowOf(user).getNextStartedActivity());
        assertEquals(0, rows(live, R.id.recyclerLive));
        assertEquals(0, rows(live, R.id.recyclerVideo));
    }

    /** An audio lesson of course 2, half heard by user 1, opens Video3Activity with its extras. */
    @Test
    public void audioFragmentShowsTheAudioLessonsAndOpensThePlayer() {
        // One audio lesson (videoType 2) for course 2 in the server's courseVideos table; a
        // totalTime of 600000 ms is 10 min.
        JsonObject audio = new JsonObject();
        audio.addProperty("courseVideoId", 205);
        audio.addProperty("courseId", 2);
        audio.addProperty("sort", 5);
        audio.addProperty("videoTitle", "第五讲 复习（音频）");
        audio.addProperty("videoUrl", "audio/c102-5.mp3");
        audio.addProperty("videoCoverUrl", "course/c102.png");
        audio.addProperty("totalTime", 600000);
        audio.addProperty("videoType", 2);
        server.state().insert("courseVideos", audio);
        // A session for user 1 on that lesson at currentTime 300000 ms, so the progress is 300000
        // / 600000 = 50%, and viewRatio later reads 0.5.
        JsonObject session = new JsonObject();
        session.addProperty("videoLogId", 100);
        session.addProperty("userId", 1);
        session.addProperty("courseId", 2);
        session.addProperty("courseVideoId", 205);
        session.addProperty("createTime", System.currentTimeMillis());
        session.addProperty("watchTime", 300000);
        session.addProperty("currentTime", 300000);
        server.state().insert("videoLogs", session);
        // Signing in comes after the inserts, so the rows are on the server before the page asks
        // for them.
        signIn(MOBILE, PASSWORD);
        // A user bound to a student record is stored with isBind "1"; CourseTest sets it the same
        // way.
        SP_Utils.getEditor("user").putString("isBind", "1").apply();

        // as the course screen leaves it: its course in the static courseId, a pager for the page
        CurriculumDetailsActivity.courseId = "2";
        // The pager is built on the activity of the same controller before setup, so the page and
        // its pager share one host.
        CourseAudioFragment page = new CourseAudioFragment();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        page.setPagerPersonalDetails(new SignViewPager(controller.get()));
        FragmentActivity screen = host(controller, page);
        // The inserted lesson is the one row in the list, and its progress text comes from the
        // session above.
        assertEquals(1, rows(page, R.id.recyclerPersonalVideo));
        View lesson = row(page, R.id.recyclerPersonalVideo, 0);
        assertEquals("第五讲 复习（音频）", text(lesson, R.id.title));
        assertEquals("进度：50%", text(lesson, R.id.timePosition));

        // A click on the row's layoutVideo starts Video3Activity with string extras: currentTime
        // and totalTime as millisecond numbers, and viewRatio as 300000 / 600000 = 0.5.
        lesson.findViewById(R.id.layoutVideo).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(Video3Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("audio/c102-5.mp3", play.getStringExtra("url"));
        assertEquals("205", play.getStringExtra("courseVideoId"));
        assertEquals("300000", play.getStringExtra("currentTime"));
        assertEquals("600000", play.getStringExtra("totalTime"));
        assertEquals("0.5", play.getStringExtra("viewRatio"));
        assertEquals("course/c102.png", play.getStringExtra("imgUrl"));
        assertEquals("第五讲 复习（音频）", play.getStringExtra("title"));

        // Jzvd's static flag marks the Wi-Fi tip dialog as already shown, so the player is set up
        // without it.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // The player is built from the same intent the row started, and it is added to hosts so
        // closeHosts destroys it.
        ActivityController<Video3Activity> player = Robolectric.buildActivity(Video3Activity.class, play);
        hosts.add(player.setup());
        JzvdStdMp3 mp3 = player.get().findViewById(R.id.videoplayer);
        // The relative url extra is joined onto the media host's base address, and seekToInAdvance
        // takes the currentTime extra, so playback resumes at 300000 ms.
        assertEquals("https://media.video-host.example/audio/c102-5.mp3", mp3.jzDataSource.getCurrentUrl().toString());
        assertEquals(300000, mp3.seekToInAdvance);
    }

    /**
     * The catalogue casts its host to CurriculumDetailsActivity, so it is hosted there (opened on
     * course 2 as its callers do); its rows show the chapters and open nothing.
     */
    @Test
    public void catalogueFragmentsShowTheCourseChapters() {
        signIn(MOBILE, PASSWORD);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        ActivityController<CurriculumDetailsActivity> controller =
                Robolectric.buildActivity(CurriculumDetailsActivity.class, new Intent().putExtra("courseId", "2"));
        // Both catalogue pages share one SignViewPager built on the CurriculumDetailsActivity they
        // cast their host to.
        SignViewPager pager = new SignViewPager(controller.get());
        CourseCatlogFragment catalogue = new CourseCatlogFragment(pager);
        CourseCatlogFragment personal = new PersonalCatalogFragment(pager);
        CurriculumDetailsActivity screen = host(controller, catalogue, personal);
        // Clears the activities the screen started while it was opening, so the null check below
        // sees only what a row click starts.
        shadowOf(screen).clearNextStartedActivities();
        for (CourseCatlogFragment page : new CourseCatlogFragment[] {catalogue, personal}) {
            // Course 2 has three chapters. Row 1 is the second chapter, and its modify time is
            // 1738454400000 ms formatted by DateUtils.getMillisecondDate.
            assertEquals(3, rows(page, R.id.recyclerPersonalCatalog));
            View chapter = row(page, R.id.recyclerPersonalCatalog, 1);
            assertEquals("第二章", text(chapter, R.id.catalogTitle));
            assertEquals("非线性结构", text(chapter, R.id.name));
            assertEquals("树、二叉树与图。", text(chapter, R.id.content));
            assertEquals(DateUtils.getMillisecondDate(1738454400000L), text(chapter, R.id.modifyTime));
            // A click on the chapter's layout starts no activity.
            chapter.findViewById(R.id.layout).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // the system recreates both pages after a rotation
        controller.recreate();
        // recreate destroys and rebuilds the activity. The fragment manager restores both pages as
        // new instances, so they are looked up through getFragments instead of the old references.
        Forms.settle();
        int restored = 0;
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            // PersonalCatalogFragment extends CourseCatlogFragment, so instanceof matches both
            // pages while the activity's other fragments are skipped; the count of 2 shows that
            // neither page was lost.
            if (page instanceof CourseCatlogFragment) {
                assertEquals(3, rows(page, R.id.recyclerPersonalCatalog));
                restored++;
            }
        }
        assertEquals(2, restored);
    }
}
