/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the rows of
 * the student application that hang off the signed-in user's student record
 * (education, work, foreign languages, honours,
 * training certificates) — list, insert, update and delete, each in its own table. Every
 * answer comes from State and the request.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class ApplyApi {

    /** One kind of row: where it is served, where it is kept and what it holds. */
    private static final class Kind {
        final String path;
        final String deletePath;
        final String table;
        final String idField;
        /** Parameter names the delete call may carry the id under (the certificate screen sends studentLanId). */
        final List<String> deleteKeys;
        final List<String> texts;
        final List<String> times;
        final List<String> ints;
        /** {field, answer when empty} checked on insert and on an update that carries the field. */
        final String[] required;
        /** {field, dictType, name field added to each row, label} for dictionary-coded fields. */
        final String[][] coded;

        Kind(String path, String deleteName, String table, String idField, List<String> deleteKeys,
             List<String> texts, List<String> times, List<String> ints, String[] required, String[][] coded) {
            this.path = path;
            this.deletePath = path + "/" + deleteName;
            this.table = table;
            this.idField = idField;
            this.deleteKeys = deleteKeys;
            this.texts = texts;
            this.times = times;
            this.ints = ints;
            this.required = required;
            this.coded = coded;
        }
    }

    private static final String P = "/haip-biz";

    private static final List<Kind> KINDS = Arrays.asList(
            // {studentEducationId, studentId, schoolName(En), isUnified "1"/"2", degree, education,
            // diploma (uploaded files' addresses), majorName(En), beginTime, endTime (ms)}
            new Kind(P + "/student-education", "del", "studentEducations", "studentEducationId",
                    Arrays.asList("studentEducationId"),
                    Arrays.asList("schoolName", "schoolNameEn", "education", "degree", "diploma", "majorName", "majorNameEn"),
                    Arrays.asList("beginTime", "endTime"), Arrays.asList("isUnified"),
                    new String[] {"schoolName", "请填写学校名称"},
                    new String[][] {{"education", "education_type", "educationName", "学历"}}),
            // {studentId, studentWorkId, companyName(En), trade, department(En), position(En),
            // beginTime, endTime, workDesc(En)}
            new Kind(P + "/student-work", "del", "studentWorks", "studentWorkId",
                    Arrays.asList("studentWorkId"),
                    Arrays.asList("companyName", "companyNameEn", "trade", "department", "departmentEn", "position",
                            "positionEn", "workDesc", "workDescEn"),
                    Arrays.asList("beginTime", "endTime"), Arrays.<String>asList(),
                    new String[] {"companyName", "请填写公司名称"},
                    new String[][] {{"trade", "trade_detail", "tradeName", "行业"}}),
            // {studentId, studentLanId, lanCategory, lanSubject, lanGrade, lanLevel, getTime}
            new Kind(P + "/student-lan", "del", "studentLans", "studentLanId",
                    Arrays.asList("studentLanId"),
                    Arrays.asList("lanCategory", "lanSubject", "lanGrade", "lanLevel"),
                    Arrays.asList("getTime"), Arrays.<String>asList(),
                    new String[] {"lanCategory", "请选择语种"},
                    new String[][] {{"lanCategory", "ForeignLSort", "lanCategoryName", "语种"},
                            {"lanSubject", "foreign_test_type", "lanSubjectName", "考试科目"},
                            {"lanLevel", "language_Level", "lanLevelName", "等级"}}),
            // {studentId, studentHonorId, honorName(En), getTime, authority(En), honorDesc(En)}
            new Kind(P + "/student-honor", "del", "studentHonors", "studentHonorId",
                    Arrays.asList("studentHonorId"),
                    Arrays.asList("honorName", "honorNameEn", "authority", "authorityEn", "honorDesc", "honorDescEn"),
                    Arrays.asList("getTime"), Arrays.<String>asList(),
                    new String[] {"honorName", "请填写荣誉名称"}, new String[0][]),
            // {studentId, studentTrainingCertId?, certificationName(En), getTime,
            // issuingAgency(En), introduction(En)}; delete sends the id as studentLanId.
            new Kind(P + "/studentTrainingCert", "delete", "studentTrainingCerts", "studentTrainingCertId",
                    Arrays.asList("studentTrainingCertId", "studentLanId"),
                    Arrays.asList("certificationName", "certificationNameEn", "issuingAgency", "issuingAgencyEn",
                            "introduction", "introductionEn"),
                    Arrays.asList("getTime"), Arrays.<String>asList(),
                    new String[] {"certificationName", "请填写证书名称"}, new String[0][]));

    private ApplyApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        for (Kind k : KINDS) {
            // list {studentId, pageNum, pageSize} -> data {content:[rows of the user's record], ...}
            s.routeSignedIn(k.path + "/list", r -> {
                long studentId = StudentApi.ownStudent(st, r).get("studentId").getAsLong();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : st.table(k.table)) {
                    if (row.get("studentId").getAsLong() == studentId) {
                        rows.add(row.deepCopy());
                    }
                }
                return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
            });

            // insert: a new row for the user's record (the id sent, 0 or absent, is ignored); data = new id
            s.routeSignedIn(k.path + "/insert", r -> {
                long studentId = StudentApi.ownStudent(st, r).get("studentId").getAsLong();
                JsonObject row = new JsonObject();
                long id = st.nextId(k.table, k.idField);
                row.addProperty(k.idField, id);
                row.addProperty("studentId", studentId);
                apply(st, k, r, row, true);
                long now = System.currentTimeMillis();
                row.addProperty("createTime", now);
                row.addProperty("lmt", now);
                st.insert(k.table, row);
                return ok(String.valueOf(id), "保存成功");
            });

            // update: the fields sent, on a row of the user's record named by the id field
            s.routeSignedIn(k.path + "/update", r -> {
                JsonObject row = ownRow(st, k, r, r.integer(k.idField, 0));
                apply(st, k, r, row, false);
                row.addProperty("lmt", System.currentTimeMillis());
                return ok(row.get(k.idField).getAsString(), "保存成功");
            });

            // delete (postHeader form {<id field>}): removes a row of the user's record
            s.routeSignedIn(k.deletePath, r -> {
                long id = 0;
                for (String key : k.deleteKeys) {
                    id = r.integer(key, 0);
                    if (id != 0) {
                        break;
                    }
                }
                JsonObject row = ownRow(st, k, r, id);
                st.table(k.table).remove(row);
                return ok(null, "删除成功");
            });
        }
    }

    /** How many rows of a table belong to the student record (for the completeness check). */
    static int count(State st, String table, long studentId) {
        int n = 0;
        for (JsonObject row : st.table(table)) {
            if (row.get("studentId").getAsLong() == studentId) {
                n++;
            }
        }
        return n;
    }

    /** The row with this id of the signed-in user's record; "记录不存在" for anything else. */
    private static JsonObject ownRow(State st, Kind k, Req r, long id) {
        if (id == 0) {
            throw error(FAIL, "缺少记录编号");
        }
        JsonObject student = StudentApi.boundStudent(st, r.user);
        JsonObject row = st.find(k.table, k.idField, id);
        if (row == null || student == null
                || row.get("studentId").getAsLong() != student.get("studentId").getAsLong()) {
            throw error(FAIL, "记录不存在");
        }
        return row;
    }

    /** Copies the kind's fields the request carries into the row, checking them first. */
    private static void apply(State st, Kind k, Req r, JsonObject row, boolean insert) {
        String required = r.str(k.required[0]);
        if ((insert || required != null) && (required == null || required.trim().isEmpty())) {
            throw error(FAIL, k.required[1]);
        }
        JsonObject next = row.deepCopy();
        for (String f : k.texts) {
            String v = r.str(f);
            if (v != null) {
                next.addProperty(f, v.trim());
            }
        }
        for (String f : k.ints) {
            String v = r.str(f);
            if (v != null) {
                next.addProperty(f, r.integer(f, 0));
            }
        }
        for (String f : k.times) {
            String v = r.str(f);
            if (v != null) {
                next.addProperty(f, StudentApi.parseTime(v));
            }
        }
        for (String[] c : k.coded) {
            String key = StudentApi.text(next, c[0]);
            if (key.isEmpty()) {
                next.addProperty(c[2], "");
                continue;
            }
            JsonObject entry = null;
            for (JsonObject e : st.dict(c[1])) {
                if (key.equals(StudentApi.text(e, "key"))) {
                    entry = e;
                }
            }
            if (entry == null) {
                throw error(FAIL, c[3] + "不存在: " + key);
            }
            next.addProperty(c[2], StudentApi.text(entry, "value"));
        }
        if (next.has("beginTime") && next.has("endTime")) {
            long begin = next.get("beginTime").getAsLong();
            long end = next.get("endTime").getAsLong();
            if (begin != 0 && end != 0 && begin > end) {
                throw error(FAIL, "开始时间不能晚于结束时间");
            }
        }
        for (String f : next.keySet()) {
            row.add(f, next.get(f));
        }
    }
}
