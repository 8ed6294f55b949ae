/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the study
 * model the learning endpoints compute their figures from. No endpoint lives here; StudyApi (and
 * later the course families) read a user's learning through it.
 *
 * Tables (seed.json):
 *   courses        {courseId, courseName, courseTitle, courseDesc, courseDetail, courseCoverUrl,
 *                   courseSource (0 recorded, 1 live), courseType (1 required 必修, 2 open 公开课,
 *                   3 elective 选修), professor, professorDesc, beginTime (ms) | beginsInDays}
 *   courseVideos   {courseVideoId, courseId, videoTitle, videoUrl, videoCoverUrl, totalTime (ms), sort}
 *   classCourses   {classId, courseId, sort}: a class's study path
 *   videoLogs      {videoLogId, userId, courseId, courseVideoId, watchDate "yyyy-MM-dd", createTime (ms),
 *                   watchTime (ms watched in the session), currentTime (ms, position reached)};
 *                   seed rows give daysAgo and at "HH:mm" instead of watchDate/createTime
 *   homeworks      {homeworkId, courseId, homeworkName, homeworkDesc, homeworkDetail (JSON text array), createTime}
 *   homeworkAnswers {answerId, homeworkId, userId, answerDetail (JSON text object), answerUrl ("u1|u2|"),
 *                   score (grade letter, "" until marked, "F" = fail), evaluate, createTime, lmt}
 *   courseScores   {userId, courseId, score}: the course grade a teacher gave
 *   videoNotes     {noteId, userId, courseVideoId, content, createTime}
 *
 * Rules: a video is finished once a session reached 90% of it (80% for electives, the rates the
 * app itself sends to videolog/list), at that session's time; a course is finished when all its
 * videos are, at the time the last one was; a certificate goes with a finished recorded course or
 * open course whose homework (if any) is all handed in and not failed.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

final class Learning {

    static final String COURSES = "courses";
    static final String VIDEOS = "courseVideos";
    static final String CLASS_COURSES = "classCourses";
    static final String LOGS = "videoLogs";
    static final String HOMEWORKS = "homeworks";
    static final String ANSWERS = "homeworkAnswers";
    static final String SCORES = "courseScores";
    static final String NOTES = "videoNotes";

    static final ZoneId ZONE = ZoneId.systemDefault();

    /** A course's progress for one user, as the beans' progressData reads it. */
    static final class Progress {
        int totalCount;
        int finishCount;
        long sumTime;
        /** When the course was finished (ms), 0 while it is not. */
        long finishTime;
        /** The user's latest session on the course (ms), 0 for none. */
        long lastTime;

        boolean finished() {
            return totalCount > 0 && finishCount == totalCount;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("total_count", totalCount);
            o.addProperty("finish_count", finishCount);
            o.addProperty("sum_time", sumTime);
            o.addProperty("finish_time", finishTime);
            o.addProperty("last_time", lastTime);
            return o;
        }
    }

    private Learning() {
    }

    // ---------------------------------------------------------------- seed times

    /**
     * Turns the seed's relative times into absolute ones, once (the relative fields are removed):
     * videoLogs {daysAgo, at} -> {watchDate, createTime} (never later than now), courses
     * {beginsInDays} -> {beginTime}.
     */
    static void resolveSeedTimes(State st) {
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.now(ZONE);
        for (JsonObject log : st.table(LOGS)) {
            if (!log.has("daysAgo")) {
                continue;
            }
            LocalDate day = today.minusDays(log.get("daysAgo").getAsInt());
            LocalTime at = LocalTime.of(20, 0);
            if (log.has("at")) {
                at = LocalTime.parse(log.get("at").getAsString());
            }
            long time = LocalDateTime.of(day, at).atZone(ZONE).toInstant().toEpochMilli();
            long dayStart = day.atStartOfDay(ZONE).toInstant().toEpochMilli();
            time = Math.max(dayStart, Math.min(time, now));
            log.remove("daysAgo");
            log.remove("at");
            log.addProperty("watchDate", day.toString());
            log.addProperty("createTime", time);
        }
        for (JsonObject course : st.table(COURSES)) {
            if (course.has("beginsInDays")) {
                LocalDate day = today.plusDays(course.get("beginsInDays").getAsInt());
                course.remove("beginsInDays");
                course.addProperty("beginTime", day.atStartOfDay(ZONE).toInstant().toEpochMilli());
            }
        }
    }

    // ---------------------------------------------------------------- logs

    /** The user's watch sessions, oldest first. */
    static List<JsonObject> logs(State st, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : st.table(LOGS)) {
            if (log.get("userId").getAsLong() == userId) {
                out.add(log);
            }
        }
        out.sort(Comparator.comparingLong(l -> l.get("createTime").getAsLong()));
        return out;
    }

    /** The calendar day of a session. */
    static LocalDate day(JsonObject log) {
        if (log.has("watchDate")) {
            try {
                return LocalDate.parse(log.get("watchDate").getAsString());
            } catch (DateTimeParseException ignored) {
                // fall back to the time
            }
        }
        return Instant.ofEpochMilli(log.get("createTime").getAsLong()).atZone(ZONE).toLocalDate();
    }

    static long watchTime(JsonObject log) {
        return log.has("watchTime") ? log.get("watchTime").getAsLong() : 0;
    }

    /** Watch time per day (days with a session only), in day order. */
    static TreeMap<LocalDate, Long> watchByDay(List<JsonObject> logs) {
        TreeMap<LocalDate, Long> out = new TreeMap<>();
        for (JsonObject log : logs) {
            out.merge(day(log), watchTime(log), Long::sum);
        }
        return out;
    }

    /** The days with a session. */
    static Set<LocalDate> learnDays(List<JsonObject> logs) {
        return new LinkedHashSet<>(watchByDay(logs).keySet());
    }

    static long totalWatchTime(List<JsonObject> logs) {
        long sum = 0;
        for (JsonObject log : logs) {
            sum += watchTime(log);
        }
        return sum;
    }

    /** Days in a row with a session, ending today (or yesterday when today has none yet). */
    static int streak(Set<LocalDate> days) {
        LocalDate d = LocalDate.now(ZONE);
        if (!days.contains(d)) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    // ---------------------------------------------------------------- courses

    static JsonObject course(State st, long courseId) {
        return st.find(COURSES, "courseId", courseId);
    }

    static int intOf(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    static long longOf(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsLong() : 0;
    }

    /** The videos of a course, in their order. */
    static List<JsonObject> videos(State st, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.table(VIDEOS)) {
            if (v.get("courseId").getAsLong() == courseId) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparingInt(v -> intOf(v, "sort")));
        return out;
    }

    /** The share of a video that counts as watched: 80% for electives, else 90%. */
    static double finishRate(JsonObject course) {
        return intOf(course, "courseType") == 3 ? 0.8 : 0.9;
    }

    /** True when the course has begun. */
    static boolean begun(JsonObject course) {
        return longOf(course, "beginTime") <= System.currentTimeMillis();
    }

    /** The user's progress on a course, from the sessions. */
    static Progress progress(State st, long userId, JsonObject course) {
        long courseId = course.get("courseId").getAsLong();
        List<JsonObject> logs = logs(st, userId);
        Progress p = new Progress();
        double rate = finishRate(course);
        long lastFinish = 0;
        for (JsonObject video : videos(st, courseId)) {
            p.totalCount++;
            long videoId = video.get("courseVideoId").getAsLong();
            long total = longOf(video, "totalTime");
            long finishedAt = 0;
            for (JsonObject log : logs) {
                if (log.get("courseVideoId").getAsLong() != videoId) {
                    continue;
                }
                if (finishedAt == 0 && total > 0 && longOf(log, "currentTime") >= rate * total) {
                    finishedAt = log.get("createTime").getAsLong();
                }
            }
            if (finishedAt != 0) {
                p.finishCount++;
                lastFinish = Math.max(lastFinish, finishedAt);
            }
        }
        for (JsonObject log : logs) {
            if (log.get("courseId").getAsLong() == courseId) {
                p.sumTime += watchTime(log);
                p.lastTime = Math.max(p.lastTime, log.get("createTime").getAsLong());
            }
        }
        if (p.finished()) {
            p.finishTime = lastFinish;
        }
        return p;
    }

    /** The ids of the courses the user watched, in the order first watched. */
    static Set<Long> watchedCourses(List<JsonObject> logs) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonObject log : logs) {
            out.add(log.get("courseId").getAsLong());
        }
        return out;
    }

    /** The courses of a class's study path, in order. */
    static List<JsonObject> classCourses(State st, long classId) {
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject link : st.table(CLASS_COURSES)) {
            if (link.get("classId").getAsLong() == classId) {
                links.add(link);
            }
        }
        links.sort(Comparator.comparingInt(l -> intOf(l, "sort")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : links) {
            JsonObject c = course(st, link.get("courseId").getAsLong());
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- homework

    private static List<JsonObject> homeworks(State st, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : st.table(HOMEWORKS)) {
            if (h.get("courseId").getAsLong() == courseId) {
                out.add(h);
            }
        }
        return out;
    }

    private static JsonObject answer(State st, long userId, long homeworkId) {
        for (JsonObject a : st.table(ANSWERS)) {
            if (a.get("userId").getAsLong() == userId && a.get("homeworkId").getAsLong() == homeworkId) {
                return a;
            }
        }
        return null;
    }

    /** "" when the course has no homework, "1" when the user handed all of it in, "0" otherwise. */
    static String hasHomeWork(State st, long userId, long courseId) {
        List<JsonObject> hs = homeworks(st, courseId);
        if (hs.isEmpty()) {
            return "";
        }
        for (JsonObject h : hs) {
            if (answer(st, userId, h.get("homeworkId").getAsLong()) == null) {
                return "0";
            }
        }
        return "1";
    }

    /** The worst grade of the user's answers for the course ("A".."F"); "" while one is unmarked or missing. */
    static String hwscore(State st, long userId, long courseId) {
        String worst = "";
        for (JsonObject h : homeworks(st, courseId)) {
            JsonObject a = answer(st, userId, h.get("homeworkId").getAsLong());
            String score = a == null ? "" : StudentApi.text(a, "score").trim();
            if (score.isEmpty()) {
                return "";
            }
            if (worst.isEmpty() || score.compareTo(worst) > 0) {
                worst = score;
            }
        }
        return worst;
    }

    /** The grade the course gave the user ("" when none yet). */
    static String courseScore(State st, long userId, long courseId) {
        for (JsonObject s : st.table(SCORES)) {
            if (s.get("userId").getAsLong() == userId && s.get("courseId").getAsLong() == courseId) {
                return StudentApi.text(s, "score");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- certificates

    /** True when the user holds the course's certificate (see the rules above). */
    static boolean certified(State st, long userId, JsonObject course, Progress p) {
        if (!p.finished()) {
            return false;
        }
        boolean eligible = intOf(course, "courseType") == 2 || intOf(course, "courseSource") == 0;
        if (!eligible) {
            return false;
        }
        long courseId = course.get("courseId").getAsLong();
        String hw = hasHomeWork(st, userId, courseId);
        if (hw.isEmpty()) {
            return true;
        }
        String grade = hwscore(st, userId, courseId);
        return hw.equals("1") && !grade.isEmpty() && !grade.equals("F");
    }

    /** The user's certificates, newest first: {courseId, courseTitle, courseName, courseCoverUrl, progressData}. */
    static List<JsonObject> certificates(State st, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (long courseId : watchedCourses(logs(st, userId))) {
            JsonObject course = course(st, courseId);
            if (course == null) {
                continue;
            }
            Progress p = progress(st, userId, course);
            if (certified(st, userId, course, p)) {
                JsonObject o = new JsonObject();
                o.add("courseId", course.get("courseId"));
                o.addProperty("courseTitle", StudentApi.text(course, "courseTitle"));
                o.addProperty("courseName", StudentApi.text(course, "courseName"));
                o.addProperty("courseCoverUrl", StudentApi.text(course, "courseCoverUrl"));
                o.add("progressData", p.json());
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) ->
                o.getAsJsonObject("progressData").get("finish_time").getAsLong()).reversed());
        return out;
    }
}
