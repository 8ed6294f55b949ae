/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the signed-in
 * user's study figures — the 7-day study log, the
 * learning data counts, the achievements, the term study reports with class ranks, the study
 * path and its course details, the study-situation totals and charts, and the certificates. All
 * of it is computed from the user's watch sessions, homework and grades in State (see Learning)
 * and, for the reports, from the teachers' term evaluations of the class's students
 * (table "semesterEvaluations" {studentId, halfYear, studyInitiative, studySerious,
 * homeworkFinish (0-100), synthesizeEvaluate (1-5 = A-E)}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class StudyApi {

    private static final String P = "/haip-biz";
    static final String EVALUATIONS = "semesterEvaluations";
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("MM-dd");

    /** One point of a study-situation chart: its label and the days it covers [from, to]. */
    private static final class Bucket {
        final String label;
        final LocalDate from;
        final LocalDate to;

        Bucket(String label, LocalDate from, LocalDate to) {
            this.label = label;
            this.from = from;
            this.to = to;
        }

        boolean holds(LocalDate d) {
            return !d.isBefore(from) && !d.isAfter(to);
        }
    }

    private StudyApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        Learning.resolveSeedTimes(st);

        // {beginDate, endDate} ("yyyy-MM-dd", both included; default the last 7 days) ->
        // {learnDays: days with study in the range, dateList: [{stateDate: the day's midnight in
        // ms as text, watchTime: ms}] for those days, oldest first}.
        s.routeSignedIn(P + "/course-video-log/study-log", r -> {
            LocalDate today = LocalDate.now(Learning.ZONE);
            LocalDate end = date(r.str("endDate"), today);
            LocalDate begin = date(r.str("beginDate"), end.minusDays(6));
            if (begin.isAfter(end)) {
                throw error(FAIL, "开始日期不能晚于结束日期");
            }
            JsonArray dates = new JsonArray();
            for (Map.Entry<LocalDate, Long> e : Learning.watchByDay(Learning.logs(st, r.user.userId)).entrySet()) {
                if (!e.getKey().isBefore(begin) && !e.getKey().isAfter(end)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("stateDate", String.valueOf(startOf(e.getKey())));
                    d.addProperty("watchTime", e.getValue());
                    dates.add(d);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("learnDays", dates.size());
            o.add("dateList", dates);
            return o;
        });

        // {} -> {certNum: certificates held, totalLearnTime: all watch time, ms}.
        s.routeSignedIn(P + "/app/achievement/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("certNum", Learning.certificates(st, r.user.userId).size());
            o.addProperty("totalLearnTime", Learning.totalWatchTime(Learning.logs(st, r.user.userId)));
            return o;
        });

        // {} -> {learnDays, learnVideoNum, learnCourseNum, videoNoteCount}, all time.
        s.routeSignedIn(P + "/app/learn/info", r -> {
            List<JsonObject> logs = Learning.logs(st, r.user.userId);
            Set<Long> videos = new LinkedHashSet<>();
            for (JsonObject log : logs) {
                videos.add(log.get("courseVideoId").getAsLong());
            }
            int notes = 0;
            for (JsonObject n : st.table(Learning.NOTES)) {
                if (n.get("userId").getAsLong() == r.user.userId) {
                    notes++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("learnDays", Learning.learnDays(logs).size());
            o.addProperty("learnVideoNum", videos.size());
            o.addProperty("learnCourseNum", Learning.watchedCourses(logs).size());
            o.addProperty("videoNoteCount", notes);
            return o;
        });

        // {pageNum, pageSize} -> paged [{courseId, courseTitle, courseName, courseCoverUrl,
        // progressData: {finish_time, ...}}], newest certificate first.
        s.routeSignedIn(P + "/app/cert/list", r -> StubServer.page(Learning.certificates(st, r.user.userId),
                r.integer("pageNum", 1), r.integer("pageSize", 0)));

        // {} -> [{halfYear}] of the terms the user's student record was evaluated in, oldest
        // first (the screen shows the last); empty while the user has no record.
        s.routeSignedIn(P + "/app/learnReport/getSemester", r -> {
            JsonArray out = new JsonArray();
            JsonObject student = StudentApi.boundStudent(st, r.user);
            if (student != null) {
                for (JsonObject e : evaluationsOf(st, student.get("studentId").getAsLong())) {
                    JsonObject o = new JsonObject();
                    o.add("halfYear", e.get("halfYear"));
                    out.add(o);
                }
            }
            return out;
        });

        // {semester} -> {studentEvaluate: {studentName, studyInitiative, studySerious,
        // homeworkFinish, synthesizeEvaluate, classRank}, totalClasssStuNum, ranksList:
        // [{classRank, halfYear}] up to that term}. A rank orders the class's evaluations of the
        // term by the three scores' sum (then by student id).
        s.routeSignedIn(P + "/app/learnReport", r -> {
            String semester = r.str("semester", "").trim();
            if (semester.isEmpty()) {
                throw error(FAIL, "请选择学期");
            }
            JsonObject student = StudentApi.boundStudent(st, r.user);
            if (student == null) {
                throw error(FAIL, "请先绑定学员");
            }
            if (r.user.classId == null || st.find("classes", "classId", r.user.classId) == null) {
                return StubServer.fail(AppApi.NOT_IN_CLASS, "您还未分配班级");
            }
            long classId = r.user.classId;
            long studentId = student.get("studentId").getAsLong();
            JsonObject evaluation = null;
            for (JsonObject e : evaluationsOf(st, studentId)) {
                if (semester.equals(StudentApi.text(e, "halfYear"))) {
                    evaluation = e;
                }
            }
            if (evaluation == null) {
                throw error(FAIL, "该学期暂无学习报告");
            }
            JsonObject eval = new JsonObject();
            eval.addProperty("studentName", StudentApi.text(student, "studentName"));
            for (String f : new String[] {"studyInitiative", "studySerious", "homeworkFinish", "synthesizeEvaluate"}) {
                eval.addProperty(f, Learning.intOf(evaluation, f));
            }
            int classRank = rank(st, classId, studentId, semester);
            eval.addProperty("classRank", classRank);
            JsonArray ranks = new JsonArray();
            for (JsonObject e : evaluationsOf(st, studentId)) {
                String term = StudentApi.text(e, "halfYear");
                if (termOrder(term) <= termOrder(semester)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("classRank", rank(st, classId, studentId, term));
                    o.addProperty("halfYear", term);
                    ranks.add(o);
                }
            }
            int classSize = 0;
            for (JsonObject row : st.table(StudentApi.STUDENTS)) {
                if (StudentApi.text(row, "classId").equals(String.valueOf(classId))) {
                    classSize++;
                }
            }
            JsonObject o = new JsonObject();
            o.add("studentEvaluate", eval);
            o.addProperty("totalClasssStuNum", Math.max(classSize, classRank));
            o.add("ranksList", ranks);
            return o;
        });

        // {} -> [course rows of the user's class path + begin_enable (1 once begun) +
        // progressData {finish_count, total_count, sum_time, finish_time, last_time}]; 2001 when
        // the user is in no class.
        s.routeSignedIn(P + "/app/learnPath", r -> {
            if (r.user.classId == null || st.find("classes", "classId", r.user.classId) == null) {
                return StubServer.fail(AppApi.NOT_IN_CLASS, "您还未分配班级");
            }
            JsonArray out = new JsonArray();
            for (JsonObject course : Learning.classCourses(st, r.user.classId)) {
                JsonObject o = course.deepCopy();
                o.addProperty("begin_enable", Learning.begun(course) ? 1 : 0);
                o.add("progressData", Learning.progress(st, r.user.userId, course).json());
                out.add(o);
            }
            return out;
        });

        // postHeader {courseIds: "5,7"} -> one entry per id, in the ids' order: {courseId,
        // score (the grade, "" for none), hasHomeWork ("" none, "1" handed in, "0" not yet),
        // begin_month ("yyyy-MM"), hwscore (worst homework grade, "" while unmarked)}.
        s.routeSignedIn(P + "/app/learnPathCInfo", r -> {
            String ids = r.str("courseIds", "").trim();
            if (ids.isEmpty()) {
                throw error(FAIL, "缺少课程编号");
            }
            JsonArray out = new JsonArray();
            for (String part : ids.split(",")) {
                String id = part.trim();
                if (id.isEmpty()) {
                    continue;
                }
                JsonObject course = st.find(Learning.COURSES, "courseId", id);
                if (course == null) {
                    throw error(FAIL, "课程不存在: " + id);
                }
                long courseId = course.get("courseId").getAsLong();
                long begin = Learning.longOf(course, "beginTime");
                JsonObject o = new JsonObject();
                o.addProperty("courseId", courseId);
                o.addProperty("score", Learning.courseScore(st, r.user.userId, courseId));
                o.addProperty("hasHomeWork", Learning.hasHomeWork(st, r.user.userId, courseId));
                o.addProperty("begin_month", begin == 0 ? ""
                        : Instant.ofEpochMilli(begin).atZone(Learning.ZONE).toLocalDate().toString().substring(0, 7));
                o.addProperty("hwscore", Learning.hwscore(st, r.user.userId, courseId));
                out.add(o);
            }
            return out;
        });

        // {} -> the totals of the study-situation screen (see timeData()).
        s.routeSignedIn(P + "/app/learnSituation/timeData", r -> timeData(st, r.user));

        // {type: daily (last 7 days, "MM-dd") | weekly (last 7 weeks, their Mondays
        // "MM-dd") | monthly (this year's months "1月".."12月") | yearly (last 5 years "2026")} ->
        // [{date, <value>}] oldest first, one value field per chart.
        s.routeSignedIn(P + "/app/watchTimeAanalysis", r -> chart(st, r, "totalWatchTime", (logs) -> {
            long[] sum = {0};
            logs.forEach(l -> sum[0] += Learning.watchTime(l));
            return sum[0];
        }));
        s.routeSignedIn(P + "/app/learnDaysAanalysis", r -> chart(st, r, "days",
                (logs) -> (long) Learning.learnDays(logs).size()));
        s.routeSignedIn(P + "/app/watchLiveTimesAanalysis", r -> chart(st, r, "times", (logs) -> {
            long n = 0;
            for (JsonObject l : logs) {
                JsonObject c = Learning.course(st, l.get("courseId").getAsLong());
                if (c != null && Learning.intOf(c, "courseSource") == 1) {
                    n++;
                }
            }
            return n;
        }));
        s.routeSignedIn(P + "/app/finishNumAanalysis", r -> {
            List<Bucket> buckets = buckets(r.str("type", ""));
            List<LocalDate> finishDays = new ArrayList<>();
            for (long courseId : Learning.watchedCourses(Learning.logs(st, r.user.userId))) {
                JsonObject c = Learning.course(st, courseId);
                if (c == null) {
                    continue;
                }
                Learning.Progress p = Learning.progress(st, r.user.userId, c);
                if (p.finished()) {
                    finishDays.add(Instant.ofEpochMilli(p.finishTime).atZone(Learning.ZONE).toLocalDate());
                }
            }
            JsonArray out = new JsonArray();
            for (Bucket b : buckets) {
                int n = 0;
                for (LocalDate d : finishDays) {
                    if (b.holds(d)) {
                        n++;
                    }
                }
                out.add(point(b.label, "finishNum", n));
            }
            return out;
        });
    }

    // ---------------------------------------------------------------- study situation

    /**
     * {learnTotalDays, totalLearnTime, todayLearnTime, todayWatchTime, watchLiveTimes,
     * finishCourseNum, finishBXCourseNum (required), finishXXCourseNum (elective), bxFinishRate
     * (finished share of the class path's required courses, 0-1), continuousLearnDays}.
     */
    private static JsonObject timeData(State st, State.User u) {
        List<JsonObject> logs = Learning.logs(st, u.userId);
        TreeMap<LocalDate, Long> byDay = Learning.watchByDay(logs);
        long today = byDay.getOrDefault(LocalDate.now(Learning.ZONE), 0L);
        int live = 0;
        int finished = 0;
        int finishedRequired = 0;
        int finishedElective = 0;
        for (JsonObject log : logs) {
            JsonObject c = Learning.course(st, log.get("courseId").getAsLong());
            if (c != null && Learning.intOf(c, "courseSource") == 1) {
                live++;
            }
        }
        for (long courseId : Learning.watchedCourses(logs)) {
            JsonObject c = Learning.course(st, courseId);
            if (c == null || !Learning.progress(st, u.userId, c).finished()) {
                continue;
            }
            finished++;
            int type = Learning.intOf(c, "courseType");
            if (type == 1) {
                finishedRequired++;
            } else if (type == 3) {
                finishedElective++;
            }
        }
        int required = 0;
        int requiredDone = 0;
        if (u.classId != null) {
            for (JsonObject c : Learning.classCourses(st, u.classId)) {
                if (Learning.intOf(c, "courseType") == 1) {
                    required++;
                    if (Learning.progress(st, u.userId, c).finished()) {
                        requiredDone++;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("learnTotalDays", byDay.size());
        o.addProperty("totalLearnTime", Learning.totalWatchTime(logs));
        o.addProperty("todayLearnTime", today);
        o.addProperty("todayWatchTime", today);
        o.addProperty("watchLiveTimes", live);
        o.addProperty("finishCourseNum", finished);
        o.addProperty("finishBXCourseNum", finishedRequired);
        o.addProperty("finishXXCourseNum", finishedElective);
        o.addProperty("bxFinishRate", required == 0 ? 0.0 : (double) requiredDone / required);
        o.addProperty("continuousLearnDays", Learning.streak(byDay.keySet()));
        return o;
    }

    /** A chart whose value per bucket comes from the user's sessions in it. */
    private static JsonArray chart(State st, Req r, String field, Function<List<JsonObject>, Long> value) {
        List<Bucket> buckets = buckets(r.str("type", ""));
        List<JsonObject> logs = Learning.logs(st, r.user.userId);
        JsonArray out = new JsonArray();
        for (Bucket b : buckets) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject log : logs) {
                if (b.holds(Learning.day(log))) {
                    in.add(log);
                }
            }
            out.add(point(b.label, field, value.apply(in)));
        }
        return out;
    }

    private static JsonObject point(String label, String field, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("date", label);
        o.addProperty(field, value);
        return o;
    }

    private static List<Bucket> buckets(String type) {
        LocalDate today = LocalDate.now(Learning.ZONE);
        List<Bucket> out = new ArrayList<>();
        switch (type.trim()) {
            case "daily":
                for (int i = 6; i >= 0; i--) {
                    LocalDate d = today.minusDays(i);
                    out.add(new Bucket(d.format(DAY_LABEL), d, d));
                }
                break;
            case "weekly":
                LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                for (int i = 6; i >= 0; i--) {
                    LocalDate from = monday.minusWeeks(i);
                    out.add(new Bucket(from.format(DAY_LABEL), from, from.plusDays(6)));
                }
                break;
            case "monthly":
                for (int m = 1; m <= 12; m++) {
                    LocalDate from = LocalDate.of(today.getYear(), m, 1);
                    out.add(new Bucket(m + "月", from, from.plusMonths(1).minusDays(1)));
                }
                break;
            case "yearly":
                for (int y = today.getYear() - 4; y <= today.getYear(); y++) {
                    out.add(new Bucket(String.valueOf(y), LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)));
                }
                break;
            default:
                throw error(FAIL, "统计类型不正确: " + type);
        }
        return out;
    }

    // ---------------------------------------------------------------- reports

    /** A student's term evaluations, oldest term first. */
    private static List<JsonObject> evaluationsOf(State st, long studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.table(EVALUATIONS)) {
            if (e.get("studentId").getAsLong() == studentId) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparingInt(e -> termOrder(StudentApi.text(e, "halfYear"))));
        return out;
    }

    /** "2024上半年" -> 20241, "2024下半年" -> 20242 (terms sort by year, then half). */
    private static int termOrder(String halfYear) {
        String digits = halfYear.replaceAll("\\D", "");
        int year = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : 0;
        return year * 10 + (halfYear.contains("下") ? 2 : 1);
    }

    /** The student's place among the class's evaluations of the term (1 = best); 1 when alone. */
    private static int rank(State st, long classId, long studentId, String term) {
        List<JsonObject> scored = new ArrayList<>();
        for (JsonObject e : st.table(EVALUATIONS)) {
            if (!term.equals(StudentApi.text(e, "halfYear"))) {
                continue;
            }
            JsonObject s = st.find(StudentApi.STUDENTS, "studentId", e.get("studentId").getAsLong());
            if (s != null && StudentApi.text(s, "classId").equals(String.valueOf(classId))
                    || e.get("studentId").getAsLong() == studentId) {
                scored.add(e);
            }
        }
        scored.sort(Comparator.comparingInt((JsonObject e) -> -(Learning.intOf(e, "studyInitiative")
                + Learning.intOf(e, "studySerious") + Learning.intOf(e, "homeworkFinish")))
                .thenComparingLong(e -> e.get("studentId").getAsLong()));
        for (int i = 0; i < scored.size(); i++) {
            if (scored.get(i).get("studentId").getAsLong() == studentId) {
                return i + 1;
            }
        }
        return 1;
    }

    // ---------------------------------------------------------------- helpers

    /** A day sent as "yyyy-MM-dd" (or anything StudentApi.parseTime reads); def when absent. */
    private static LocalDate date(String v, LocalDate def) {
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return LocalDate.parse(v.trim());
        } catch (DateTimeParseException e) {
            return Instant.ofEpochMilli(StudentApi.parseTime(v)).atZone(Learning.ZONE).toLocalDate();
        }
    }

    private static long startOf(LocalDate d) {
        return d.atStartOfDay(Learning.ZONE).toInstant().toEpochMilli();
    }
}
