/*
 * Drives CurriculumDetailsActivity for course 2 against the stub server's data, with user 1 signed
 * in and marked bound before each test. open() builds the screen from a courseId extra, waits
 * until the player has a data source, settles, and records the controller so closeScreens can
 * pause, stop and destroy any screen still open. Engine replaces the player's media engine:
 * playing() installs it and sets the state to playing, and the test then moves its position and
 * reads the seeks the player asked for. page() switches the ViewPager and returns that page's
 * view, progress() reads the first four lesson rows, and lastSession() returns the newest
 * videoLogs row.
 */
package com.example.totomohiro.hnstudy.ui.curriculum;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.list.SelectCourseActivity;
import com.example.totomohiro.hnstudy.ui.main.homework.detail.HomeworkDetailActivity;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Studying a course (CurriculumDetailsActivity): details, lessons with their stored progress,
 * the player on the last-watched lesson, progress kept on the server, lesson picking
 * (SelectCourseActivity), the homework tab; and the forward-seek limit. User 1 last watched
 * lesson 203 (30 min) of course 2 to 25:00, 83% of it. A tall screen lays out every lesson row.
 */
@Config(qualifiers = "h2000dp")
public class CourseTest extends ServerSupport {

    /**
     * A 30 min lesson in ms. Engine reports it as the duration, and the expected furthest
     * positions are computed as fractions of it.
     */
    private static final long LESSON_LENGTH = 1800000;
    /**
     * Text colour of the lesson row that is playing.
     */
    private static final int PLAYING = Color.parseColor("#54AAF5");

    /** A media engine that plays nothing: it is at the position the test gives and keeps the seeks asked of it. */
    private static final class Engine extends JZMediaInterface {
        /**
         * Set by the test. getCurrentPosition returns it, so the player sees the lesson at that
         * point.
         */
        long position;
        /**
         * Each seekTo is recorded in order. A seek does not move position, so the test sets
         * position itself.
         */
        final List<Long> seeks = new ArrayList<>();

        Engine(Jzvd jzvd) {
            super(jzvd);
        }

        @Override public void start() { }
        @Override public void prepare() { }
        @Override public void pause() { }
        @Override public boolean isPlaying() { return true; }
        @Override public void seekTo(long time) { seeks.add(time); }
        @Override public void release() { }
        @Override public long getCurrentPosition() { return position; }
        @Override public long getDuration() { return LESSON_LENGTH; }
        @Override public void setVolume(float left, float right) { }
        @Override public void setSpeed(float speed) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) { }
        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }
        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return false; }
        @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
    }

    /**
     * Screens still open at the end of a test. A test that closes a screen itself removes it from
     * this list first, so closeScreens does not destroy it a second time.
     */
    private final List<ActivityController<CurriculumDetailsActivity>> opened = new ArrayList<>();

    @Before
    public void signInBound() {
        // Marks Jzvd's Wi-Fi tip dialog as already shown before any player is set up.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        signIn(MOBILE, PASSWORD);
        // as the log-in finds it: user 1 is bound to a student record
        SP_Utils.getEditor("user").putString("isBind", "1").apply();
    }

    /** Closes the course screens, as a user leaves them. */
    @After
    public void closeScreens() {
        opened.forEach(CourseTest::close);
        // Settles after every screen is destroyed, so progress saved on the way out reaches the
        // server within this test.
        Forms.settle();
    }

    private static void close(ActivityController<CurriculumDetailsActivity> screen) {
        screen.pause().stop().destroy();
    }

    /** Opens a course as its callers do (the "courseId" extra) and waits for its lessons. */
    private ActivityController<CurriculumDetailsActivity> open(String courseId) {
        Intent intent = new Intent().putExtra("courseId", courseId);
        ActivityController<CurriculumDetailsActivity> screen = Robolectric.buildActivity(CurriculumDetailsActivity.class, intent).setup();
        // The screen is recorded before the wait, so closeScreens still closes it if waitFor times
        // out.
        opened.add(screen);
        MyJzvdStd player = screen.get().findViewById(R.id.videoplayer);
        // A non-null jzDataSource means a lesson has been chosen for the player, which marks the
        // lessons as loaded.
        waitFor(() -> player.jzDataSource != null);
        Forms.settle();
        return screen;
    }

    private static View page(CurriculumDetailsActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.pagerPersonalDetails);
        // Moving to the page makes the pager create its fragment. The view read afterwards comes
        // from getItem(i), so this relies on the adapter handing back the fragment the pager
        // shows.
        pager.setCurrentItem(i);
        Forms.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static View row(View list, int i) {
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(i);
    }

    private static List<String> progress(CurriculumDetailsActivity screen) {
        View lessons = page(screen, 1).findViewById(R.id.recyclerPersonalVideo);
        List<String> out = new ArrayList<>();
        // Course 2 has four lessons, and the h2000dp screen is tall enough to lay out each row, so
        // findViewByPosition finds all four.
        for (int i = 0; i < 4; i++) {
            out.add(text(row(lessons, i), R.id.timePosition));
        }
        return out;
    }

    private static MyJzvdStd player(CurriculumDetailsActivity screen) {
        return screen.findViewById(R.id.videoplayer);
    }

    /** The lesson is playing at this position (playing itself is a device job). */
    private static Engine playing(MyJzvdStd player, long position) {
        // A fresh engine per call, so its list of seeks starts empty.
        Engine engine = new Engine(player);
        engine.position = position;
        // Setting mediaInterface and state directly skips real playback; the player then reads its
        // position and duration from the engine.
        player.mediaInterface = engine;
        player.state = Jzvd.STATE_PLAYING;
        return engine;
    }

    private JsonObject lastSession() {
        List<JsonObject> logs = server.state().table("videoLogs");
        // The newest session is the last row of videoLogs, so the table must hold at least one
        // row.
        return logs.get(logs.size() - 1);
    }

    @Test
    public void courseResumesTheLastLessonAndKeepsTheProgress() {
        ActivityController<CurriculumDetailsActivity> first = open("2");
        CurriculumDetailsActivity screen = first.get();
        assertEquals("数据结构与算法", text(screen.getWindow().getDecorView(), R.id.titlePublic));
        TabLayout tabs = screen.findViewById(R.id.tablayoutDetails);
        assertEquals(3, tabs.getTabCount());
        assertEquals("作业", String.valueOf(tabs.getTabAt(2).getText()));
        View lessons = page(screen, 1).findViewById(R.id.recyclerPersonalVideo);
        assertEquals("第三讲 图", text(row(lessons, 2), R.id.title));
        // Row 2 is lesson 203, the one last watched, so its title has the playing colour.
        assertEquals(PLAYING, ((TextView) row(lessons, 2).findViewById(R.id.title)).getCurrentTextColor());
        // The first two lessons are finished; lesson 203 stands at 1500000 / 1800000 = 83%, and
        // the last lesson has not been started.
        assertEquals(Arrays.asList("进度：100%", "进度：100%", "进度：83%", "进度：0%"), progress(screen));
        MyJzvdStd player = player(screen);
        assertEquals("https://media.video-host.example/video/c102-3.mp4", player.jzDataSource.getCurrentUrl().toString());
        // Playback resumes at 25:00, which is 1500000 ms, and currentPositionWhenMax holds the
        // furthest point allowed, 83% of the length.
        assertEquals(1500000, player.seekToInAdvance);
        assertEquals((long) (LESSON_LENGTH * 0.83), player.currentPositionWhenMax);

        // watched on to 28:20, then paused: the open list shows the saved progress
        playing(player, 1700000);
        first.pause();
        Forms.settle();
        assertEquals(Arrays.asList("进度：100%", "进度：100%", "进度：94%", "进度：0%"), progress(screen));
        // close() pauses the screen, so it is resumed first to keep the lifecycle order valid.
        first.resume();

        // then the screen is left
        opened.remove(first);
        // Closing the screen records a session for lesson 203 that ends at 1700000 ms.
        close(first);
        Forms.settle();
        JsonObject session = lastSession();
        assertEquals(203, session.get("courseVideoId").getAsInt());
        assertEquals(1700000, session.get("currentTime").getAsLong());
        assertEquals(1, session.get("userId").getAsInt());

        // A second open reads that session: the player seeks to 1700000 and the limit becomes 94%
        // of the length.
        CurriculumDetailsActivity again = open("2").get();
        assertEquals(Arrays.asList("进度：100%", "进度：100%", "进度：94%", "进度：0%"), progress(again));
        assertEquals(1700000, player(again).seekToInAdvance);
        assertEquals((long) (LESSON_LENGTH * 0.94), player(again).currentPositionWhenMax);
    }

    @Test
    public void lessonIsPickedFromTheListAndHomeworkOpens() {
        CurriculumDetailsActivity screen = open("2").get();
        // liebiaoButton opens SelectCourseActivity with the current lesson's id, 203.
        player(screen).liebiaoButton.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectCourseActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(203, pick.getIntExtra("courseVideoId", 0));

        // The list is built from the intent the player started. Picking its first row finishes the
        // list and switches the course screen's player to lesson 1.
        SelectCourseActivity list = Robolectric.buildActivity(SelectCourseActivity.class, pick).setup().get();
        assertEquals("数据结构与算法", text(list.getWindow().getDecorView(), R.id.titleText));
        View first = row(list.findViewById(R.id.courseRecycler), 0);
        assertEquals("第一讲 线性表", text(first, R.id.contentText));
        first.findViewById(R.id.item).performClick();
        Forms.settle();
        assertTrue(list.isFinishing());
        assertEquals("https://media.video-host.example/video/c102-1.mp4", player(screen).jzDataSource.getCurrentUrl().toString());
        View lessons = page(screen, 1).findViewById(R.id.recyclerPersonalVideo);
        // The playing colour has moved to row 0.
        assertEquals(PLAYING, ((TextView) row(lessons, 0).findViewById(R.id.title)).getCurrentTextColor());

        // Page 2 is the homework tab. Its first row opens HomeworkDetailActivity with the
        // homework's id and name as string extras.
        View homework = row(page(screen, 2).findViewById(R.id.recyclerHomework), 0);
        assertEquals("数据结构与算法 第一次作业", text(homework, R.id.homeworkName));
        homework.findViewById(R.id.item).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));
        assertEquals("数据结构与算法 第一次作业", open.getStringExtra("name"));
    }

    @Test
    public void forwardSeekPastTheWatchedPartIsRefused() {
        CurriculumDetailsActivity screen = open("2").get();
        MyJzvdStd player = player(screen);
        // 25:00 is the furthest reached (83%): from 24:45 there are not 15 s left to skip
        Engine engine = playing(player, 1485000);
        // kuaijingBtn skips 15 s forward: 1485000 + 15000 = 1500000 is past the limit of about
        // 1494000 (83% of the length), so a toast shows and no seek is recorded.
        player.kuaijingBtn.performClick();
        assertEquals("未观看的区域不可快进", ShadowToast.getTextOfLatestToast());
        // From 1000000 the skip lands at 1015000, inside the watched part, and becomes the first
        // recorded seek.
        engine.position = 1000000;
        player.kuaijingBtn.performClick();
        assertEquals(Arrays.asList(1015000L), engine.seeks);

        SeekBar bar = player.progressBar;
        // The toast is reset so that the next check cannot match the earlier toast.
        ShadowToast.reset();
        // The bar works in percent of the length, and 90% is 1620000 ms, past the limit. The bar
        // is put back at the current position, 1000000 / 1800000 = 55%.
        bar.setProgress(90);
        player.onStopTrackingTouch(bar);
        assertEquals("未观看的区域不可快进", ShadowToast.getTextOfLatestToast());
        assertEquals(55, bar.getProgress());
        // 50% is 900000 ms, inside the watched part, so the player seeks there.
        bar.setProgress(50);
        player.onStopTrackingTouch(bar);
        assertEquals(Arrays.asList(1015000L, 900000L), engine.seeks);
    }
}
