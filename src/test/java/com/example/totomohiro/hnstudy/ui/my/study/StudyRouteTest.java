/*
 * Checks the study path screen for the seed user. It has a strip of six courses with a progress
 * icon each, and a banner with one page per course showing score, time or progress. Selecting a
 * strip row moves the banner to the same index. A finished course's certificate button opens the
 * certificate screen with the course name and its last study time.
 */
package com.example.totomohiro.hnstudy.ui.my.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.certificate.CertificateActivity;
import com.example.totomohiro.hnstudy.ui.my.study.route.StudyRouteActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The class's study path (courses 1-6) with user 1's progress on each (seed.json). */
public class StudyRouteTest extends ServerSupport {

    /**
     * Finds banner page i by the tag "mzbanner_page_" + i and returns that page's first child. If
     * no view carries the tag, the lookup returns null and getChildAt throws.
     */
    private static View page(Activity screen, int i) {
        return ((ViewGroup) screen.findViewById(R.id.bannerRoute).findViewWithTag("mzbanner_page_" + i)).getChildAt(0);
    }

    /** Row i of the course strip, scrolled into view (the strip shows four at a time). */
    private static View row(RecyclerView strip, int i) {
        // Idling the main looper runs the layout that the scroll asks for. Without it,
        // findViewHolderForAdapterPosition can return null.
        strip.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return strip.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void pathShowsEachCoursesProgressAndLeadsToItsCertificate() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(StudyRouteActivity.class);
        RecyclerView strip = screen.findViewById(R.id.recyclerRoute);
        // The adapter is checked for null first because it may still be unset when the screen
        // starts.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 6);

        List<String> names = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            View row = row(strip, i);
            names.add(text(row, R.id.nameText));
            // getCreatedFromResId gives the resource id the drawable was loaded from, so the icons
            // can be compared as R.mipmap ids.
            icons.add(shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList("软件工程导论", "数据结构与算法", "职场沟通技巧", "人工智能前沿讲座", "项目管理实务", "毕业设计指导"), names);
        // done, under way, done (elective, no homework), done (open course), live and watched, not begun
        assertEquals(Arrays.asList(R.mipmap.route1, R.mipmap.route6, R.mipmap.route1, R.mipmap.route1, R.mipmap.route6,
                R.mipmap.route2), icons);

        View done = page(screen, 0);
        assertEquals("软件工程导论", text(done, R.id.titleText));
        assertEquals("课程得分：88分", text(done, R.id.courseFractionText));
        assertEquals("总用时：1小时35分钟", text(done, R.id.courseDayText));
        assertEquals(View.VISIBLE, done.findViewById(R.id.certificateBtn).getVisibility());
        View underWay = page(screen, 1);
        assertEquals("50%", text(underWay, R.id.progressText));
        assertEquals("未提交作业", text(underWay, R.id.courseDescText));
        assertEquals(View.GONE, underWay.findViewById(R.id.certificateBtn).getVisibility());

        // Clicking row 2 puts its course name in cityText and moves the banner's pager to item 2.
        row(strip, 2).findViewById(R.id.item).performClick();
        assertEquals("职场沟通技巧", text(screen.getWindow().getDecorView(), R.id.cityText));
        assertEquals(2, ((MZBannerView<?>) screen.findViewById(R.id.bannerRoute)).getViewPager().getCurrentItem());

        // The page view fetched earlier for index 0 is still used after the banner has moved to
        // index 2.
        done.findViewById(R.id.certificateBtn).performClick();
        Intent certificate = shadowOf(screen).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), certificate.getComponent().getClassName());
        assertEquals("软件工程导论", certificate.getStringExtra("courseName"));
        // lastTime is in milliseconds. The formatted date is compared with LocalDate.toString, so
        // it must come out in yyyy-MM-dd form and equal the day forty days ago.
        assertEquals(LocalDate.now().minusDays(40).toString(),
                DateUtils.getMillisecondDate2(certificate.getLongExtra("lastTime", 0)));
    }
}
