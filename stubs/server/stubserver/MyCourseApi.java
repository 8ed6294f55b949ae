/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the signed-in
 * user's courses and course follows (mycourse/list, videolog/list,
 * course/setFocus). "My courses" are the courses of the user's class (table "classCourses", in
 * its order) followed by the open courses (courseType 2, 公开课) everyone may take; a user in no
 * class gets code 2001 from mycourse/list. Progress, finished videos and the last lesson watched
 * come from the user's watch sessions (see Learning). Live courses (courseSource 1) have a live
 * status from their beginTime and liveMinutes (default 120): "w" before the start, "o" while on
 * air, "e" after (replay). Follows are kept in table "courseFocus" {courseId, userId, createTime};
 * a course's follower count is the number of its rows. Seed courses may give beginsInMinutes
 * (relative to the start) instead of beginTime.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class MyCourseApi {

    private static final String P = "/haip-biz";
    static final String FOCUS = "courseFocus";
    /** Code of the course lists when the user is in no class (the screens show a dialog). */
    static final int NOT_IN_CLASS = 2001;
    static final long DEFAULT_LIVE_MINUTES = 120;

    private MyCourseApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        Learning.resolveSeedTimes(st);
        resolveLiveTimes(st);

        // {pageNum, pageSize, courseSource?, status? ("0" studying, "1" completed),
        // startStatus? (live courses: 1 upcoming, 0 on air, 2 replay), courseName? (search)} ->
        // paged [course rows, see row()]; totalPages is the number of matching courses (the screens
        // show it as a count). Code 2001 when the user is in no class.
        s.routeSignedIn(P + "/mycourse/list", r -> {
            List<JsonObject> courses = myCourses(st, r.user);
            String source = param(r, "courseSource");
            String status = param(r, "status");
            String startStatus = param(r, "startStatus");
            String name = param(r, "courseName").toLowerCase(Locale.ROOT);
            if (!status.isEmpty() && !status.equals("0") && !status.equals("1")) {
                throw error(FAIL, "学习状态参数不正确");
            }
            String wanted = "";
            if (!startStatus.isEmpty()) {
                wanted = startStatus.equals("1") ? "w" : startStatus.equals("0") ? "o" : startStatus.equals("2") ? "e" : null;
                if (wanted == null) {
                    throw error(FAIL, "直播状态参数不正确");
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : courses) {
                if (!source.isEmpty() && !source.equals(StudentApi.text(course, "courseSource"))) {
                    continue;
                }
                if (!wanted.isEmpty() && !wanted.equals(liveStatus(course))) {
                    continue;
                }
                if (!name.isEmpty() && !StudentApi.text(course, "courseName").toLowerCase(Locale.ROOT).contains(name)
                        && !StudentApi.text(course, "courseTitle").toLowerCase(Locale.ROOT).contains(name)) {
                    continue;
                }
                Learning.Progress p = Learning.progress(st, r.user.userId, course);
                if (status.equals("0") && p.finished() || status.equals("1") && !p.finished()) {
                    continue;
                }
                rows.add(row(st, r.user, course, p));
            }
            if (wanted.equals("w") || wanted.equals("o")) {
                rows.sort(Comparator.comparingLong(o -> o.get("beginTime").getAsLong()));
            } else if (wanted.equals("e")) {
                rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("beginTime").getAsLong()).reversed());
            }
            JsonObject page = StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
            page.addProperty("totalPages", rows.size());
            return page;
        });

        // {courseId, userId (the signed-in user's, may be empty), rate? (0-1)} -> paged
        // [{courseVideoId, courseId, videoTitle, currentTime (furthest point reached, ms),
        // totalTime, watchTime (ms, all sessions), viewRatio, lastTime}] of the course's videos the
        // user watched, only those watched to at least rate of their length when rate is given.
        s.routeSignedIn(P + "/videolog/list", r -> {
            JsonObject course = Learning.course(st, r.integer("courseId", 0));
            if (course == null) {
                throw error(FAIL, "课程不存在");
            }
            String userId = param(r, "userId");
            if (!userId.isEmpty() && !userId.equals(String.valueOf(r.user.userId))) {
                throw error(FAIL, "无权查看其他用户的学习记录");
            }
            double rate = 0;
            String rateText = param(r, "rate");
            if (!rateText.isEmpty()) {
                try {
                    rate = Double.parseDouble(rateText);
                } catch (NumberFormatException e) {
                    rate = -1;
                }
                if (rate <= 0 || rate > 1) {
                    throw error(FAIL, "完成比例参数不正确");
                }
            }
            List<JsonObject> logs = Learning.logs(st, r.user.userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject video : Learning.videos(st, course.get("courseId").getAsLong())) {
                long videoId = video.get("courseVideoId").getAsLong();
                long furthest = 0;
                long watched = 0;
                long last = 0;
                boolean any = false;
                for (JsonObject log : logs) {
                    if (log.get("courseVideoId").getAsLong() == videoId) {
                        any = true;
                        furthest = Math.max(furthest, Learning.longOf(log, "currentTime"));
                        watched += Learning.watchTime(log);
                        last = Math.max(last, log.get("createTime").getAsLong());
                    }
                }
                long total = Learning.longOf(video, "totalTime");
                if (!any || rate > 0 && (total <= 0 || furthest < rate * total)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("courseVideoId", videoId);
                o.add("courseId", course.get("courseId"));
                o.addProperty("videoTitle", StudentApi.text(video, "videoTitle"));
                o.addProperty("currentTime", furthest);
                o.addProperty("totalTime", total);
                o.addProperty("watchTime", watched);
                o.addProperty("viewRatio", total <= 0 ? 0 : Math.min(1.0, Math.round(furthest * 100.0 / total) / 100.0));
                o.addProperty("lastTime", last);
                rows.add(o);
            }
            return StubServer.page(rows);
        });

        // ?courseId= (empty JSON body) -> the user follows the course; data = the new
        // follower count. Following twice is refused.
        s.routeSignedIn(P + "/course/setFocus", r -> {
            String id = param(r, "courseId");
            JsonObject course = id.isEmpty() ? null : st.find(Learning.COURSES, "courseId", id);
            if (course == null) {
                throw error(FAIL, "课程不存在");
            }
            long courseId = course.get("courseId").getAsLong();
            if (isFocused(st, r.user, courseId)) {
                throw error(FAIL, "您已关注该课程");
            }
            JsonObject row = new JsonObject();
            row.addProperty("courseId", courseId);
            row.addProperty("userId", r.user.userId);
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(FOCUS, row);
            return ok(String.valueOf(focusCount(st, courseId)), "关注成功");
        });
    }

    // ---------------------------------------------------------------- shared (HomeApi, others)

    /** The user's courses (class courses, then open ones); code 2001 when the user is in no class. */
    static List<JsonObject> myCourses(State st, State.User user) {
        if (user.classId == null) {
            throw error(NOT_IN_CLASS, "您还没有分配班级");
        }
        return coursesOf(st, user);
    }

    /** The courses a user (or a guest, null) may take: the class's courses, then the open courses. */
    static List<JsonObject> coursesOf(State st, State.User user) {
        Map<Long, JsonObject> out = new LinkedHashMap<>();
        if (user != null && user.classId != null) {
            for (JsonObject c : Learning.classCourses(st, user.classId)) {
                out.put(c.get("courseId").getAsLong(), c);
            }
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject c : st.table(Learning.COURSES)) {
            if (Learning.intOf(c, "courseType") == 2) {
                open.add(c);
            }
        }
        open.sort(Comparator.comparingLong(c -> c.get("courseId").getAsLong()));
        for (JsonObject c : open) {
            out.putIfAbsent(c.get("courseId").getAsLong(), c);
        }
        return new ArrayList<>(out.values());
    }

    /** "w" before the start, "o" while on air, "e" after, for live courses; "" for recorded ones. */
    static String liveStatus(JsonObject course) {
        if (Learning.intOf(course, "courseSource") != 1) {
            return "";
        }
        long now = System.currentTimeMillis();
        long begin = Learning.longOf(course, "beginTime");
        long minutes = course.has("liveMinutes") ? Learning.longOf(course, "liveMinutes") : DEFAULT_LIVE_MINUTES;
        if (now < begin) {
            return "w";
        }
        return now < begin + minutes * 60_000L ? "o" : "e";
    }

    static int focusCount(State st, long courseId) {
        int n = 0;
        for (JsonObject f : st.table(FOCUS)) {
            if (f.get("courseId").getAsLong() == courseId) {
                n++;
            }
        }
        return n;
    }

    /** True when the user (null: a guest, never) follows the course. */
    static boolean isFocused(State st, State.User user, long courseId) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : st.table(FOCUS)) {
            if (f.get("courseId").getAsLong() == courseId && f.get("userId").getAsLong() == user.userId) {
                return true;
            }
        }
        return false;
    }

    /** The user's latest session on the course: {courseVideoId (text), currentTime, createTime}, or null. */
    static JsonObject lastWatch(State st, long userId, long courseId) {
        JsonObject last = null;
        for (JsonObject log : Learning.logs(st, userId)) {
            if (log.get("courseId").getAsLong() == courseId) {
                last = log;
            }
        }
        if (last == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("courseVideoId", last.get("courseVideoId").getAsString());
        o.addProperty("currentTime", Learning.longOf(last, "currentTime"));
        o.addProperty("createTime", Learning.longOf(last, "createTime"));
        return o;
    }

    /** A course as the course lists (HomeListBean) read it, for this user. */
    static JsonObject row(State st, State.User user, JsonObject course, Learning.Progress p) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"courseId", "courseNo", "courseName", "courseTitle", "courseDesc", "courseDetail",
                "courseCoverUrl", "professor", "professorDesc", "courseType", "courseSource", "courseCredit",
                "createTime", "beginTime"}) {
            if (course.has(f)) {
                o.add(f, course.get(f));
            }
        }
        long courseId = course.get("courseId").getAsLong();
        int begun = Learning.begun(course) ? 1 : 0;
        o.addProperty("begin_enable", begun);
        o.addProperty("beginEnable", begun);
        o.addProperty("liveStatus", liveStatus(course));
        o.addProperty("focus", focusCount(st, courseId));
        o.addProperty("isFocus", isFocused(st, user, courseId) ? 1 : 0);
        o.add("progressData", p.json());
        JsonObject last = user == null ? null : lastWatch(st, user.userId, courseId);
        if (last != null) {
            o.add("lastWatchInfo", last);
        }
        return o;
    }

    // ---------------------------------------------------------------- helpers

    /** A request value trimmed; "" when absent or the text "null". */
    static String param(Req r, String name) {
        String v = r.str(name);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    /** Seed courses with beginsInMinutes get a beginTime relative to the start (the field is removed). */
    private static void resolveLiveTimes(State st) {
        long now = System.currentTimeMillis();
        for (JsonObject course : st.table(Learning.COURSES)) {
            if (course.has("beginsInMinutes")) {
                long minutes = course.get("beginsInMinutes").getAsLong();
                course.remove("beginsInMinutes");
                course.addProperty("beginTime", now / 60_000L * 60_000L + minutes * 60_000L);
            }
        }
    }
}
