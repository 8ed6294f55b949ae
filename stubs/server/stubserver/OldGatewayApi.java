/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the paths
 * under the older gateway prefix "/biz/" that the app's learning-plan interactor
 * (ui/main/resources/ResourcesHomeInteractor, whose presenter no screen calls) still names
 * (biz/dict/list, biz/mycourse/list, biz/course/list). They answer
 * like their "/haip-biz/" counterparts, from the same tables: the dictionaries ("dicts"), the
 * user's courses (MyCourseApi) and the course list (CourseApi).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class OldGatewayApi {

    private static final String P = "/biz";

    private OldGatewayApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {dictType, pageNum, pageSize} (no header) -> paged [{id, key, value}] of the
        // dictionary type; an unknown type has no entries.
        s.route(P + "/dict/list", r -> {
            String type = MyCourseApi.param(r, "dictType");
            if (type.isEmpty()) {
                throw error(FAIL, "缺少字典类型");
            }
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject e : st.dict(type)) {
                entries.add(e.deepCopy());
            }
            return StubServer.page(entries, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {pageNum, pageSize, courseSource?, courseName?} -> paged course rows
        // (MyCourseApi.row) of the user's courses; totalPages is the number of matching courses
        // (as in /haip-biz/mycourse/list). Code 2001 when the user is in no class.
        s.routeSignedIn(P + "/mycourse/list", r -> {
            String source = MyCourseApi.param(r, "courseSource");
            String name = MyCourseApi.param(r, "courseName").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : MyCourseApi.myCourses(st, r.user)) {
                if (!source.isEmpty() && !source.equals(StudentApi.text(c, "courseSource"))) {
                    continue;
                }
                if (!name.isEmpty() && !StudentApi.text(c, "courseName").toLowerCase(Locale.ROOT).contains(name)
                        && !StudentApi.text(c, "courseTitle").toLowerCase(Locale.ROOT).contains(name)) {
                    continue;
                }
                rows.add(MyCourseApi.row(st, r.user, c, Learning.progress(st, r.user.userId, c)));
            }
            JsonObject page = StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
            page.addProperty("totalPages", rows.size());
            return page;
        });

        // {courseType, pageNum, pageSize} (no header: a guest sees the open courses) -> as
        // /haip-biz/course/list (CourseApi.courseList).
        s.route(P + "/course/list", r -> CourseApi.courseList(st, r));
    }
}
