/*
 * Checks the term study report for the seed user by reading seven text fields and the rank chart's
 * content description into one list per term. The newest term is shown first. Picking another term
 * through the selector reloads the figures and shortens the rank chart to the terms up to the
 * chosen one. A user with no evaluations sees the empty layout instead.
 */
package com.example.totomohiro.hnstudy.ui.my.study;

import android.app.Activity;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.study.report.StudyReportActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.totomohiro.hnstudy.Forms.open;
import static com.example.totomohiro.hnstudy.Forms.pick;
import static org.junit.Assert.assertEquals;

/** The term study report, from the teachers' evaluations of the class (seed.json semesterEvaluations). */
public class StudyReportTest extends ServerSupport {

    /**
     * The order of FIGURES fixes the order of the list report() builds. The chart description is
     * appended after them as the eighth entry.
     */
    private static final int[] FIGURES = {R.id.nameText, R.id.studyInitiativeNumText, R.id.studySeriousNumText,
            R.id.homeworkFinishNumText, R.id.synthesizeEvaluateText, R.id.classRankText, R.id.totalClasssStuNumText};

    private static List<String> report(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<String> out = new ArrayList<>();
        for (int id : FIGURES) {
            out.add(text(root, id));
        }
        // String.valueOf turns a missing description into the text "null" rather than throwing.
        out.add(String.valueOf(screen.findViewById(R.id.lineChart).getContentDescription()));
        return out;
    }

    @Test
    public void latestTermIsShownAndPickingAnotherTermReloadsIt() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(StudyReportActivity.class);
        View root = screen.getWindow().getDecorView();
        // The chart's description being set is taken as the sign that the report has loaded.
        waitFor(() -> screen.findViewById(R.id.lineChart).getContentDescription() != null);

        assertEquals("2026上半年", text(root, R.id.dayText));
        // second of the class's three in 2026上半年, first in 2025下半年, second in 2025上半年
        assertEquals(Arrays.asList("张三学员在本期的学习数据评价", "88", "85", "80", "B", "2", "3",
                "2025上半年: 2 名, 2025下半年: 1 名, 2026上半年: 2 名"), report(screen));

        assertEquals(Arrays.asList("2025上半年", "2025下半年", "2026上半年"), open(screen, R.id.selectDayLayout));
        // pick(1) chooses the middle entry of the list open() returned. The term label changes at
        // once, but the test waits for the rank to read "1" before comparing the other figures.
        pick(1);
        assertEquals("2025下半年", text(root, R.id.dayText));
        waitFor(() -> "1".equals(text(root, R.id.classRankText)));
        assertEquals(Arrays.asList("张三学员在本期的学习数据评价", "90", "88", "92", "A", "1", "3",
                "2025上半年: 2 名, 2025下半年: 1 名"), report(screen));
    }

    @Test
    public void userWithoutReportsSeesTheEmptyPage() {
        // This second account has no evaluations, so the report layout stays GONE.
        signIn("13900000000", "abc12345");
        Activity screen = start(StudyReportActivity.class);
        waitFor(() -> screen.findViewById(R.id.nullLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.reportLayout).getVisibility());
    }
}
