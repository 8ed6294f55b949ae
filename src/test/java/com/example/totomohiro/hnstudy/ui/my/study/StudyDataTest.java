/*
 * Checks two statistics screens against the seed user's watch data. Charts are compared by their
 * content description, written as "MM-dd: value unit" points joined by commas. The week chart is
 * built from WEEK and today's date, while the other charts are fetched straight from the server
 * with OkHttp and the user's saved token. The test therefore expects exactly what the server
 * answers. Each radio button must reload its chart to the served text for its period.
 */
package com.example.totomohiro.hnstudy.ui.my.study;

import android.app.Activity;
import android.view.View;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.learningData.LearningDataActivity;
import com.example.totomohiro.hnstudy.ui.my.study.situation.StudySituationActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

/** Learning data and study situation: the figures the server computed for user 1 (seed.json videoLogs). */
public class StudyDataTest extends ServerSupport {

    /** User 1's watch minutes of the last seven days, oldest first (seed.json videoLogs). */
    private static final List<Integer> WEEK = Arrays.asList(25, 0, 20, 85, 15, 15, 10);

    /**
     * A view with no content description counts as the empty string, so a chart that is not drawn
     * yet compares unequal instead of throwing.
     */
    private static String chart(Activity screen, int id) {
        CharSequence text = screen.findViewById(id).getContentDescription();
        return text == null ? "" : text.toString();
    }

    /** "MM-dd: value unit, ..." of the last seven days. */
    private static String week(List<Integer> values, String unit) {
        List<String> points = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            points.add(LocalDate.now().minusDays(6 - i).format(DateTimeFormatter.ofPattern("MM-dd")) + ": " + values.get(i) + unit);
        }
        return String.join(", ", points);
    }

    /** A chart as the server answers it for the signed-in user: "date: value unit, ...". */
    private String served(String path, String type, String field, int divisor, String unit) throws IOException {
        Request request = new Request.Builder().url(server.url() + "/haip-biz/app/" + path)
                .header("Authorization", "Bearer " + SP_Utils.getUser().getString("token", ""))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"type\":\"" + type + "\"}")).build();
        List<String> points = new ArrayList<>();
        // try-with-resources closes the response once its body has been read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (JsonElement e : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject p = e.getAsJsonObject();
                points.add(p.get("date").getAsString() + ": " + p.get(field).getAsLong() / divisor + unit);
            }
        }
        return String.join(", ", points);
    }

    @Test
    public void learningDataShowsTheUsersWeekAndTotals() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(LearningDataActivity.class);
        View root = screen.getWindow().getDecorView();
        Forms.settle();

        // The chart description holds two seven-day series joined by "; ". The first is WEEK and
        // the second is all zeros, both with no unit.
        assertEquals(week(WEEK, "") + "; " + week(Arrays.asList(0, 0, 0, 0, 0, 0, 0), ""), chart(screen, R.id.lcv));
        // 28,450,000 ms is 474 whole minutes, which is 7 hours with 54 minutes left. minuteText
        // therefore shows truncated hours.
        assertEquals("7", text(root, R.id.minuteText)); // 28,450,000 ms in all
        assertEquals("12", text(root, R.id.learnVideoNumText));
        assertEquals("5", text(root, R.id.learnCourseNumText));
        assertEquals("2", text(root, R.id.videoNoteCountText));
    }

    @Test
    public void situationShowsTheTotalsAndEachRadioButtonReloadsItsChart() throws IOException {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(StudySituationActivity.class);
        View root = screen.getWindow().getDecorView();
        Forms.settle();

        List<String> totals = new ArrayList<>();
        for (int id : new int[] {R.id.totalLearnTimeHText, R.id.totalLearnTimeMText, R.id.todayWatchTimeText,
                R.id.continuousLearnDaysText, R.id.learnTotalDaysText, R.id.watchLiveTimesText, R.id.finishCourseNumText,
                R.id.finishBXCourseNumText, R.id.finishXXCourseNumText, R.id.bxFinishRateText}) {
            totals.add(text(root, id));
        }
        // 7 h 54 min in all, 10 min today, 5 days in a row, 15 days, 2 live sessions, courses 1, 3, 4
        // and 5 finished (1 and 5 required, 3 elective), 2 of the class's 4 required courses
        assertEquals(Arrays.asList("7", "54", "10", "5", "15", "2", "4", "2", "1", "50%"), totals);
        // On opening, the time chart shows the daily week in 分, while the other three charts show
        // the server's monthly figures.
        assertEquals(week(WEEK, "分"), chart(screen, R.id.studyTimeLine));
        assertEquals(served("learnDaysAanalysis", "monthly", "days", 1, "天"), chart(screen, R.id.learnDaysAanalysisLine));
        assertEquals(served("watchLiveTimesAanalysis", "monthly", "times", 1, "次"), chart(screen, R.id.watchLiveTimesAanalysisLine));
        assertEquals(served("finishNumAanalysis", "monthly", "finishNum", 1, "科"), chart(screen, R.id.finishNumAanalysisLine));

        // Each row gives the button, its chart, the server path, type, field, divisor and unit.
        // Rows are ordered so that every click moves its chart to a different period than it was
        // showing. For example, learn days starts monthly, then goes yearly, then monthly again. A
        // click on the period already shown would satisfy the wait without any reload.
        Object[][] buttons = {
                {R.id.timeMonthBtn, R.id.studyTimeLine, "watchTimeAanalysis", "monthly", "totalWatchTime", 60000, "分"},
                {R.id.timeYearBtn, R.id.studyTimeLine, "watchTimeAanalysis", "yearly", "totalWatchTime", 60000, "分"},
                {R.id.timeDayBtn, R.id.studyTimeLine, "watchTimeAanalysis", "daily", "totalWatchTime", 60000, "分"},
                {R.id.learnDaysAanalysisYearBtn, R.id.learnDaysAanalysisLine, "learnDaysAanalysis", "yearly", "days", 1, "天"},
                {R.id.learnDaysAanalysisMonthBtn, R.id.learnDaysAanalysisLine, "learnDaysAanalysis", "monthly", "days", 1, "天"},
                {R.id.watchLiveTimesAanalysisYearBtn, R.id.watchLiveTimesAanalysisLine, "watchLiveTimesAanalysis", "yearly", "times", 1, "次"},
                {R.id.watchLiveTimesAanalysisMonthBtn, R.id.watchLiveTimesAanalysisLine, "watchLiveTimesAanalysis", "monthly", "times", 1, "次"},
                {R.id.finishNumAanalysisYearBtn, R.id.finishNumAanalysisLine, "finishNumAanalysis", "yearly", "finishNum", 1, "科"},
                {R.id.finishNumAanalysisMonthBtn, R.id.finishNumAanalysisLine, "finishNumAanalysis", "monthly", "finishNum", 1, "科"},
        };
        for (Object[] b : buttons) {
            String expected = served((String) b[2], (String) b[3], (String) b[4], (Integer) b[5], (String) b[6]);
            screen.findViewById((Integer) b[0]).performClick();
            // The chart id is copied to a local int because the lambda passed to waitFor can only
            // capture effectively final locals.
            int line = (Integer) b[1];
            waitFor(() -> expected.equals(chart(screen, line)));
        }
    }
}
