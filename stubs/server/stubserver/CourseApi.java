/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: a course's
 * details and catalogue, the course list and the signed-in user's recently studied courses
 * (course/info_v1, app/getWeekLatelyCourses;
 * course-catalog/list, course/list). Courses, lessons and progress come from the seed tables
 * and the user's watch sessions (Learning, MyCourseApi, LessonApi); a course's catalogue is the
 * seed table "courseCatalogs" {catalogId, courseId, sort, catalogTitle, catalogName, catalogDesc,
 * catalogDetail (HTML), picUrl, lmt (ms), courseVideoIds (the chapter's lessons, in order)}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CourseApi {

    private static final String P = "/haip-biz";
    static final String CATALOGS = "courseCatalogs";
    /** How many days (today included) count as "recently studied". */
    static final int RECENT_DAYS = 7;

    private CourseApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ?courseId= (signed in or a guest) -> the course as the course lists give it
        // (MyCourseApi.row: courseId, courseName, courseTitle, courseDesc, courseDetail,
        // courseCoverUrl, courseType, courseSource, professor, professorDesc, beginTime,
        // begin_enable/beginEnable, liveStatus, focus, isFocus (0/1), progressData {total_count,
        // finish_count, sum_time, finish_time, last_time}, lastWatchInfo {courseVideoId,
        // currentTime} once the user watched it) + cert (1 when the user holds its certificate)
        // + videoCount.
        s.route(P + "/course/info_v1", r -> {
            JsonObject course = LessonApi.courseOf(st, r);
            Learning.Progress p = progress(st, r.user, course);
            JsonObject o = MyCourseApi.row(st, r.user, course, p);
            boolean cert = r.user != null && Learning.certified(st, r.user.userId, course, p);
            o.addProperty("cert", cert ? 1 : 0);
            o.addProperty("videoCount", p.totalCount);
            if (course.has("liveMinutes")) {
                o.add("liveMinutes", course.get("liveMinutes"));
            }
            return o;
        });

        // {pageNum, pageSize, courseId, videoType?} -> paged chapters of the course, in
        // order: [{catalogId, courseId, catalogTitle, catalogName, catalogDesc, catalogDetail,
        // picUrl, lmt, sort, videoCount}]. With videoType (the VideoBean callers) the rows are
        // instead the chapters' lessons of that type (LessonApi.lessonRow + catalogId,
        // catalogTitle), chapter by chapter.
        s.route(P + "/course-catalog/list", r -> {
            JsonObject course = LessonApi.courseOf(st, r);
            String type = MyCourseApi.param(r, "videoType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : catalogs(st, course.get("courseId").getAsLong())) {
                List<JsonObject> lessons = lessons(st, c);
                if (type.isEmpty()) {
                    JsonObject o = new JsonObject();
                    for (String f : new String[] {"catalogId", "courseId", "catalogTitle", "catalogName", "catalogDesc",
                            "catalogDetail", "picUrl", "lmt", "sort"}) {
                        if (c.has(f)) {
                            o.add(f, c.get(f));
                        }
                    }
                    o.addProperty("videoCount", lessons.size());
                    rows.add(o);
                } else {
                    for (JsonObject v : lessons) {
                        if (type.equals(LessonApi.videoType(v))) {
                            JsonObject o = LessonApi.lessonRow(st, r.user, v);
                            o.add("catalogId", c.get("catalogId"));
                            o.addProperty("catalogTitle", StudentApi.text(c, "catalogTitle"));
                            rows.add(o);
                        }
                    }
                }
            }
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {pageNum, pageSize, courseId?, courseType?, courseSource?} (signed in or a guest)
        // -> paged course rows (MyCourseApi.row) of the courses the caller may take: the class's
        // courses, then the open ones (a guest: the open ones only), filtered by the fields sent.
        s.route(P + "/course/list", r -> courseList(st, r));

        // {pageNum, pageSize} -> {weekLatelyCourses: paged course rows (MyCourseApi.row +
        // totalCnt, lastTime) of the courses the user watched in the last 7 days (today included),
        // latest session first; weekLatelyCourseCount: how many there are}.
        s.routeSignedIn(P + "/app/getWeekLatelyCourses", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> e : recentCourses(st, r.user.userId).entrySet()) {
                JsonObject c = Learning.course(st, e.getKey());
                if (c == null) {
                    continue;
                }
                Learning.Progress p = Learning.progress(st, r.user.userId, c);
                JsonObject o = MyCourseApi.row(st, r.user, c, p);
                o.addProperty("totalCnt", p.totalCount);
                o.addProperty("lastTime", e.getValue());
                rows.add(o);
            }
            JsonObject page = StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
            JsonObject o = new JsonObject();
            o.add("weekLatelyCourses", page.get("content"));
            o.addProperty("weekLatelyCourseCount", rows.size());
            return o;
        });
    }

    // ---------------------------------------------------------------- shared (OldGatewayApi)

    /** The course list for the caller (see register). */
    static JsonObject courseList(State st, Req r) {
        String id = MyCourseApi.param(r, "courseId");
        String type = MyCourseApi.param(r, "courseType");
        String source = MyCourseApi.param(r, "courseSource");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : MyCourseApi.coursesOf(st, r.user)) {
            if (!id.isEmpty() && !id.equals(StudentApi.text(c, "courseId"))
                    || !type.isEmpty() && !type.equals(StudentApi.text(c, "courseType"))
                    || !source.isEmpty() && !source.equals(StudentApi.text(c, "courseSource"))) {
                continue;
            }
            rows.add(MyCourseApi.row(st, r.user, c, progress(st, r.user, c)));
        }
        return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
    }

    /** The user's progress on the course; for a guest (null) nothing is finished. */
    static Learning.Progress progress(State st, State.User user, JsonObject course) {
        if (user != null) {
            return Learning.progress(st, user.userId, course);
        }
        Learning.Progress p = new Learning.Progress();
        p.totalCount = Learning.videos(st, course.get("courseId").getAsLong()).size();
        return p;
    }

    // ---------------------------------------------------------------- helpers

    /** courseId -> time of the latest session, for the sessions of the last RECENT_DAYS days, latest first. */
    private static Map<Long, Long> recentCourses(State st, long userId) {
        LocalDate from = LocalDate.now(Learning.ZONE).minusDays(RECENT_DAYS - 1);
        Map<Long, Long> last = new LinkedHashMap<>();
        for (JsonObject log : Learning.logs(st, userId)) {
            if (!Learning.day(log).isBefore(from)) {
                last.put(log.get("courseId").getAsLong(), log.get("createTime").getAsLong());
            }
        }
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(last.entrySet());
        entries.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        Map<Long, Long> out = new LinkedHashMap<>();
        for (Map.Entry<Long, Long> e : entries) {
            out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** The chapters of a course, in order. */
    private static List<JsonObject> catalogs(State st, long courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.table(CATALOGS)) {
            if (c.get("courseId").getAsLong() == courseId) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt(c -> Learning.intOf(c, "sort")));
        return out;
    }

    /** The lessons a chapter names (courseVideoIds), in its order; unknown ids are skipped. */
    private static List<JsonObject> lessons(State st, JsonObject catalog) {
        List<JsonObject> out = new ArrayList<>();
        if (catalog.has("courseVideoIds") && catalog.get("courseVideoIds").isJsonArray()) {
            JsonArray ids = catalog.getAsJsonArray("courseVideoIds");
            for (JsonElement id : ids) {
                JsonObject v = st.find(Learning.VIDEOS, "courseVideoId", id.getAsString());
                if (v != null && v.get("courseId").getAsLong() == catalog.get("courseId").getAsLong()) {
                    out.add(v);
                }
            }
        }
        return out;
    }
}
