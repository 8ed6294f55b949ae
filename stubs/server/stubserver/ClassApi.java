/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: what the
 * signed-in user's class studies and where (major/list, school/list), beside the class
 * itself (classes/list in AppApi). Tables: majors {majorId, classId, majorName, majorDesc
 * (HTML)}, schools {schoolId, classId, schoolName, schoolDesc (HTML)}. Like classes/list, both
 * answer 2001 "您还未分配班级" when the user is in no class.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class ClassApi {

    static final String MAJORS = "majors";
    static final String SCHOOLS = "schools";

    private ClassApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {} -> paged [{majorId, classId, majorName, majorDesc}] of the user's class. The
        // screens read content[0] on success, so a class without a major is an error.
        s.routeSignedIn("/haip-biz/major/list", r -> {
            JsonObject cls = st.find("classes", "classId", r.user.classId);
            if (cls == null) {
                return StubServer.fail(AppApi.NOT_IN_CLASS, "您还未分配班级");
            }
            List<JsonObject> majors = rowsOfClass(st, MAJORS, cls);
            if (majors.isEmpty()) {
                throw error(FAIL, "您的班级暂无专业信息");
            }
            return StubServer.page(majors, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {} -> paged [{schoolId, classId, schoolName, schoolDesc}] of the user's class (may be empty).
        s.routeSignedIn("/haip-biz/school/list", r -> {
            JsonObject cls = st.find("classes", "classId", r.user.classId);
            if (cls == null) {
                return StubServer.fail(AppApi.NOT_IN_CLASS, "您还未分配班级");
            }
            return StubServer.page(rowsOfClass(st, SCHOOLS, cls), r.integer("pageNum", 1), r.integer("pageSize", 0));
        });
    }

    private static List<JsonObject> rowsOfClass(State st, String table, JsonObject cls) {
        String classId = StudentApi.text(cls, "classId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.table(table)) {
            if (classId.equals(StudentApi.text(row, "classId"))) {
                out.add(row.deepCopy());
            }
        }
        return out;
    }
}
