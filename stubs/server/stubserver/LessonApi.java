/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: a course's
 * lessons and the signed-in user's progress on them (course-video/list_v1,
 * course-video-log/list, and the progress upload of the app's VideoInteractor, at
 * course-video-log/insert). Lessons are the seed table "courseVideos" {courseVideoId, courseId,
 * sort, videoTitle, videoUrl (path on the media host), videoCoverUrl, totalTime (ms), videoType
 * (1 video, 2 audio; absent = 1)}. Each upload is one watch session in "videoLogs" (see Learning),
 * so the course lists (MyCourseApi), videolog/list, the home page and the study figures (StudyApi)
 * count it. Per lesson and user: currentTime is the furthest point any session reached (ms),
 * lastCurrentTime the point of the latest session (where the player resumes), viewRatio
 * currentTime / totalTime (0-1, two decimals, the share the player lets the user skip within),
 * watchTime the ms watched over all sessions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class LessonApi {

    private static final String P = "/haip-biz";

    /** One user's sessions on one lesson, summed up. */
    static final class Watch {
        boolean any;
        /** Furthest point reached (ms). */
        long furthest;
        /** Point of the latest session (ms). */
        long last;
        /** Watched over all sessions (ms). */
        long watched;
        /** When the latest session was (ms), 0 for none. */
        long lastTime;
    }

    private LessonApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize, courseId, videoType ("1" video, "2" audio; absent: all)} ->
        // paged [lesson rows, see lessonRow()] of the course in order, with the signed-in user's
        // progress (zeros for a guest). Non-1000 answers are shown as a toast.
        s.route(P + "/course-video/list_v1", r -> {
            JsonObject course = courseOf(st, r);
            String type = MyCourseApi.param(r, "videoType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : Learning.videos(st, course.get("courseId").getAsLong())) {
                if (type.isEmpty() || type.equals(videoType(v))) {
                    rows.add(lessonRow(st, r.user, v));
                }
            }
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {courseVideoIds: "12,13," (ids with a trailing comma; "" for none)} -> [{courseVideoId,
        // courseId, currentTime, lastCurrentTime, totalTime, viewRatio, watchTime, lastTime}] for
        // the listed lessons the signed-in user has watched, in the order asked.
        s.routeSignedIn(P + "/course-video-log/list", r -> {
            JsonArray out = new JsonArray();
            for (long id : ids(r.str("courseVideoIds"))) {
                JsonObject video = st.find(Learning.VIDEOS, "courseVideoId", id);
                if (video == null) {
                    continue;
                }
                Watch w = watch(st, r.user.userId, id);
                if (!w.any) {
                    continue;
                }
                long total = Learning.longOf(video, "totalTime");
                JsonObject o = new JsonObject();
                o.addProperty("courseVideoId", id);
                o.add("courseId", video.get("courseId"));
                o.addProperty("currentTime", w.furthest);
                o.addProperty("lastCurrentTime", w.last);
                o.addProperty("totalTime", total);
                o.addProperty("viewRatio", ratio(w.furthest, total));
                o.addProperty("watchTime", w.watched);
                o.addProperty("lastTime", w.lastTime);
                out.add(o);
            }
            return out;
        });

        // {courseVideoId, currentTime, totalTime (the player's position and length, ms; seconds
        // are recognised by comparing totalTime with the lesson's length), watchTime? (ms watched
        // since the last upload, default 0), courseId? (must be the lesson's)} -> a new watch
        // session for the signed-in user; data = its videoLogId. Only lessons of the user's
        // courses (MyCourseApi.coursesOf) that have begun; a lesson whose length the seed does
        // not know takes the player's.
        s.routeSignedIn(P + "/course-video-log/insert", r -> {
            String videoId = MyCourseApi.param(r, "courseVideoId");
            JsonObject video = videoId.isEmpty() ? null : st.find(Learning.VIDEOS, "courseVideoId", videoId);
            if (video == null) {
                throw error(FAIL, "视频不存在");
            }
            long courseId = video.get("courseId").getAsLong();
            String sentCourse = MyCourseApi.param(r, "courseId");
            if (!sentCourse.isEmpty() && !sentCourse.equals(String.valueOf(courseId))) {
                throw error(FAIL, "该视频不属于此课程");
            }
            JsonObject course = Learning.course(st, courseId);
            if (course == null || !mayStudy(st, r.user, courseId)) {
                throw error(FAIL, "您没有该课程的学习权限");
            }
            if (!Learning.begun(course)) {
                throw error(FAIL, "该课程未开课");
            }
            Long current = number(r, "currentTime", "播放进度不正确");
            Long total = number(r, "totalTime", "视频时长不正确");
            Long watched = number(r, "watchTime", "观看时长不正确");
            if (current == null || current < 0) {
                throw error(FAIL, "播放进度不正确");
            }
            if (total == null || total <= 0) {
                throw error(FAIL, "视频时长不正确");
            }
            if (watched == null) {
                watched = 0L;
            } else if (watched < 0) {
                throw error(FAIL, "观看时长不正确");
            }
            long known = Learning.longOf(video, "totalTime");
            if (known > 0 && Math.abs(total * 1000 - known) < Math.abs(total - known)) {
                // sent in seconds
                current *= 1000;
                total *= 1000;
            }
            if (current > total) {
                throw error(FAIL, "播放进度不能超过视频时长");
            }
            if (known <= 0) {
                video.addProperty("totalTime", total);
            }
            long now = System.currentTimeMillis();
            long id = st.nextId(Learning.LOGS, "videoLogId");
            JsonObject row = new JsonObject();
            row.addProperty("videoLogId", id);
            row.addProperty("userId", r.user.userId);
            row.addProperty("courseId", courseId);
            row.addProperty("courseVideoId", video.get("courseVideoId").getAsLong());
            row.addProperty("watchDate", LocalDate.now(Learning.ZONE).toString());
            row.addProperty("createTime", now);
            row.addProperty("watchTime", watched);
            row.addProperty("currentTime", current);
            row.addProperty("totalTime", total);
            st.insert(Learning.LOGS, row);
            return ok(String.valueOf(id), "保存成功");
        });
    }

    // ---------------------------------------------------------------- shared (CourseApi)

    /** The course of the request's courseId, or a business failure. */
    static JsonObject courseOf(State st, Req r) {
        String id = MyCourseApi.param(r, "courseId");
        if (id.isEmpty()) {
            throw error(FAIL, "缺少课程编号");
        }
        JsonObject course = st.find(Learning.COURSES, "courseId", id);
        if (course == null) {
            throw error(FAIL, "课程不存在");
        }
        return course;
    }

    /** "1" (video) unless the lesson says otherwise. */
    static String videoType(JsonObject video) {
        String t = StudentApi.text(video, "videoType");
        return t.isEmpty() ? "1" : t;
    }

    /** A lesson as VideoBean's content reads it, with the user's progress (zeros for a guest, null). */
    static JsonObject lessonRow(State st, State.User user, JsonObject video) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"courseVideoId", "courseId", "sort", "videoTitle", "videoUrl", "videoCoverUrl"}) {
            if (video.has(f)) {
                o.add(f, video.get(f));
            }
        }
        o.addProperty("videoType", videoType(video));
        long total = Learning.longOf(video, "totalTime");
        Watch w = user == null ? new Watch() : watch(st, user.userId, video.get("courseVideoId").getAsLong());
        o.addProperty("totalTime", total);
        o.addProperty("currentTime", w.furthest);
        o.addProperty("lastCurrentTime", w.last);
        o.addProperty("viewRatio", ratio(w.furthest, total));
        o.addProperty("watchTime", w.watched);
        return o;
    }

    /** The user's sessions on a lesson, summed up. */
    static Watch watch(State st, long userId, long courseVideoId) {
        Watch w = new Watch();
        for (JsonObject log : Learning.logs(st, userId)) {
            if (log.get("courseVideoId").getAsLong() != courseVideoId) {
                continue;
            }
            long at = Learning.longOf(log, "currentTime");
            w.any = true;
            w.furthest = Math.max(w.furthest, at);
            w.last = at;
            w.watched += Learning.watchTime(log);
            w.lastTime = log.get("createTime").getAsLong();
        }
        return w;
    }

    /** reached / total, 0-1 with two decimals, as videolog/list gives it. */
    static double ratio(long reached, long total) {
        return total <= 0 ? 0 : Math.min(1.0, Math.round(reached * 100.0 / total) / 100.0);
    }

    /** True when the course is one the user may take (the class's courses and the open ones). */
    static boolean mayStudy(State st, State.User user, long courseId) {
        for (JsonObject c : MyCourseApi.coursesOf(st, user)) {
            if (c.get("courseId").getAsLong() == courseId) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    /** "12,13," (or a JSON array) -> [12, 13], without repeats; a non-number is a failure. */
    private static Set<Long> ids(String text) {
        Set<Long> out = new LinkedHashSet<>();
        if (text == null) {
            return out;
        }
        for (String part : text.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (part.isEmpty() || part.equals("null")) {
                continue;
            }
            try {
                out.add(Long.parseLong(part));
            } catch (NumberFormatException e) {
                throw error(FAIL, "视频编号不正确: " + part);
            }
        }
        return out;
    }

    /** A whole number from the request ("1500", 1500, "1500.0"); null when absent; a failure with the message when not a number. */
    private static Long number(Req r, String name, String message) {
        String v = MyCourseApi.param(r, name);
        if (v.isEmpty()) {
            return null;
        }
        try {
            double d = Double.parseDouble(v);
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw error(FAIL, message);
            }
            return (long) d;
        } catch (NumberFormatException e) {
            throw error(FAIL, message);
        }
    }
}
