/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the student
 * record and its binding to an account — is-bind, bind,
 * the record itself (info, info-pram, insert, update), the contract signature and the
 * application's completeness check. Records live in table "students" (fields as
 * entity.apply.StudentInfoBean reads them, plus contractPdf/isSign for BindUserInfoBean), the
 * account-to-record links in table "userStudents" {userId, studentId, bindTime}. Everything
 * answers from State and the request.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class StudentApi {

    private static final String P = "/haip-biz";

    /** Code of user-student/bind when no record matches, and of checkInfo when items are missing. */
    static final int NEEDS_ACTION = 2000;

    static final String STUDENTS = "students";
    static final String LINKS = "userStudents";

    /** The record's text fields the app may write through insert/update (StudentInfoBean's, plus tempMajor). */
    private static final Set<String> TEXT_FIELDS = new LinkedHashSet<>(Arrays.asList(
            "studentNo", "studentName", "surname", "theName", "studentSex", "country", "idCard", "education",
            "mobile", "birth", "channelCode", "contactAddress", "contactAddressEn", "highSchoolGraduationYear",
            "weixin", "qq", "email", "urgentContact", "urgentContactEn", "urgentContactSurname",
            "urgentContactTheName", "urgentContactRelationship", "urgentContactRelationshipEn",
            "urgentContactMobile", "urgentContactEmail", "workingLife", "industry", "industryEn", "position",
            "positionEn", "idCardFront", "idCardOther", "nameCardFront", "nameCardOther", "nameCardFrontEn",
            "nameCardOtherEn", "recommendLetter", "recommendLetterEn", "studentPic", "declarant", "declarantEn",
            "motivationLetter", "motivationLetterEn", "applyReason", "applyReasonEn", "tempMajor"));

    /** What checkInfo requires, in the order the app's own (unused) list names them: field, label. */
    private static final String[][] REQUIRED = {
            {"studentNo", "学号"}, {"channelCode", "学员编号"}, {"studentName", "姓名(中文)"},
            {"surname", "姓氏(英文)"}, {"theName", "名字(英文)"}, {"studentSex", "性别"},
            {"education", "最高学历"}, {"highSchoolGraduationYear", "高中毕业年份"}, {"birth", "生日"},
            {"country", "国籍"}, {"bornCityText", "出生地址"}, {"liveCityText", "居住城市"},
            {"mobile", "手机"}, {"idCard", "身份证号码"}, {"contactAddress", "通讯地址(中文)"},
            {"contactAddressEn", "通讯地址(英文)"}, {"industry", "所在行业(中文)"},
            {"industryEn", "所在行业(英文)"}, {"email", "Email"}, {"workingLife", "工作年限"},
            {"position", "职位(中文)"}, {"positionEn", "职位(英文)"}, {"urgentContact", "紧急联络人(中文)"},
            {"urgentContactSurname", "紧急联络人(英文)"}, {"urgentContactRelationship", "与本人关系(中文)"},
            {"urgentContactRelationshipEn", "与本人关系(英文)"}, {"urgentContactMobile", "联络人手机"},
            {"urgentContactEmail", "联络人邮箱"}, {"motivationLetter", "动机信(中文)"},
            {"motivationLetterEn", "动机信(英文)"}, {"applyReason", "个人简介(中文)"},
            {"applyReasonEn", "个人简介(英文)"}, {"idCardFront", "身份证正面"}, {"idCardOther", "身份证反面"},
            {"studentPic", "个人免冠照片"}, {"declarant", "声明人(中文)"}, {"declarantEn", "声明人(英文)"},
            {"statementDate", "声明日期"}};

    private StudentApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {} -> PublicBean data "1" when the signed-in user is bound to a student record, else "0".
        s.routeSignedIn(P + "/user-student/is-bind", r -> {
            boolean bound = boundStudent(st, r.user) != null;
            return ok(bound ? "1" : "0", bound ? "已绑定学员" : "未绑定学员");
        });

        // {idCard, studentName, tempMajor?, ...}: binds the record with that ID card and name to
        // the user (1000); none -> 2000 with data = what was looked up, for the app to offer creating
        // one; a record bound to another account -> 1001.
        s.routeSignedIn(P + "/user-student/bind", r -> {
            String idCard = r.str("idCard", "").trim();
            String name = r.str("studentName", "").trim();
            if (idCard.isEmpty() || name.isEmpty()) {
                throw error(FAIL, "请填写身份证号和姓名");
            }
            JsonObject student = null;
            for (JsonObject row : st.table(STUDENTS)) {
                if (idCard.equalsIgnoreCase(text(row, "idCard")) && name.equals(text(row, "studentName"))) {
                    student = row;
                    break;
                }
            }
            if (student == null) {
                String major = r.str("tempMajor", "").trim();
                return StubServer.fail(NEEDS_ACTION, "未查询到该学员信息，请确认后创建",
                        "姓名：" + name + "，身份证号：" + idCard + (major.isEmpty() ? "" : "，专业：" + major));
            }
            long studentId = student.get("studentId").getAsLong();
            Long owner = ownerOf(st, studentId);
            if (owner != null && owner != r.user.userId) {
                throw error(FAIL, "该学员已被其他账号绑定");
            }
            JsonObject current = boundStudent(st, r.user);
            if (current != null && current.get("studentId").getAsLong() == studentId) {
                return ok(String.valueOf(studentId), "已绑定");
            }
            unlink(st, r.user.userId);
            JsonObject link = new JsonObject();
            link.addProperty("userId", r.user.userId);
            link.addProperty("studentId", studentId);
            link.addProperty("bindTime", System.currentTimeMillis());
            st.insert(LINKS, link);
            String major = r.str("tempMajor", "").trim();
            if (!major.isEmpty() && text(student, "tempMajor").isEmpty()) {
                student.addProperty("tempMajor", major);
            }
            if (r.user.classId == null && student.has("classId") && !student.get("classId").isJsonNull()) {
                r.user.classId = student.get("classId").getAsLong();
            }
            return ok(String.valueOf(studentId), "绑定成功");
        });

        // (GET) the signed-in user's record as StudentInfoBean / BindUserInfoBean read it;
        // {studentId: 0} while the user is bound to none (the screens read studentId 0 as "no record").
        s.routeSignedIn(P + "/student/info", r -> {
            JsonObject student = boundStudent(st, r.user);
            if (student == null) {
                JsonObject none = new JsonObject();
                none.addProperty("studentId", 0);
                none.addProperty("isSign", 0);
                return ok(none, "未绑定学员");
            }
            return ok(view(student));
        });

        // {studentNo} (dead code also sends mobile, idCard): the record matching every criterion
        // given, unless another account has bound it; 1001 when none.
        s.routeSignedIn(P + "/student/info-pram", r -> {
            List<String[]> criteria = new ArrayList<>();
            for (String f : new String[] {"studentNo", "idCard", "mobile"}) {
                String v = r.str(f, "").trim();
                if (!v.isEmpty()) {
                    criteria.add(new String[] {f, v});
                }
            }
            if (criteria.isEmpty()) {
                throw error(FAIL, "请输入学号");
            }
            for (JsonObject row : st.table(STUDENTS)) {
                boolean all = true;
                for (String[] c : criteria) {
                    all &= c[1].equalsIgnoreCase(text(row, c[0]));
                }
                if (all) {
                    Long owner = ownerOf(st, row.get("studentId").getAsLong());
                    if (owner != null && owner != r.user.userId) {
                        throw error(FAIL, "该学员已被其他账号绑定");
                    }
                    return ok(view(row));
                }
            }
            throw error(FAIL, "未查询到该学员信息");
        });

        // the basic-info body (or BinDing's {studentNo:"", mobile:"", idCard, studentName,
        // tempMajor}) -> a new record; data = its studentId. Binding is the app's next call.
        s.routeSignedIn(P + "/student/insert", r -> {
            if (r.str("studentName", "").trim().isEmpty()) {
                throw error(FAIL, "请填写姓名");
            }
            JsonObject row = new JsonObject();
            long id = st.nextId(STUDENTS, "studentId");
            row.addProperty("studentId", id);
            applyFields(st, r, row);
            row.addProperty("isSign", 0);
            row.addProperty("contractPdf", "");
            row.addProperty("imToken", "");
            row.addProperty("creator", String.valueOf(r.user.userId));
            row.addProperty("modifier", String.valueOf(r.user.userId));
            long now = System.currentTimeMillis();
            row.addProperty("createTime", now);
            row.addProperty("lmt", now);
            st.insert(STUDENTS, row);
            return ok(String.valueOf(id), "保存成功");
        });

        // any subset of the record's fields + studentId (else the user's own record); the
        // declaration's statementDate arrives as a date text and is kept in milliseconds.
        s.routeSignedIn(P + "/student/update", r -> {
            JsonObject row = writableStudent(st, r);
            applyFields(st, r, row);
            row.addProperty("modifier", String.valueOf(r.user.userId));
            row.addProperty("lmt", System.currentTimeMillis());
            return ok(row.get("studentId").getAsString(), "保存成功");
        });

        // {signPic (an uploaded file's address)}: signs the user's contract; data = the signed contract's path.
        s.routeSignedIn(P + "/student/contractSign", r -> {
            JsonObject student = boundStudent(st, r.user);
            if (student == null) {
                throw error(FAIL, "请先绑定学员");
            }
            String signPic = r.str("signPic", "").trim();
            if (signPic.isEmpty()) {
                throw error(FAIL, "请先签名");
            }
            if (FileApi.find(st, signPic) == null) {
                throw error(FAIL, "签名图片不存在，请重新签名");
            }
            if (text(student, "contractPdf").isEmpty()) {
                throw error(FAIL, "暂无需要签署的合同");
            }
            String number = text(student, "studentNo").isEmpty() ? student.get("studentId").getAsString() : text(student, "studentNo");
            String signed = "contract/signed/" + number + "-" + System.currentTimeMillis() + ".pdf";
            student.addProperty("signPic", signPic);
            student.addProperty("contractPdf", signed);
            student.addProperty("isSign", 1);
            student.addProperty("signTime", System.currentTimeMillis());
            return ok(signed, "签署成功");
        });

        // postHeader2000, query studentId (else the user's record): 1000 when nothing is missing
        // (the application counts as submitted); 2000 with data [{field: label, content: what is
        // wrong}] for each missing item.
        s.routeSignedIn(P + "/student/checkInfo", r -> {
            JsonObject student = readableStudent(st, r);
            long studentId = student.get("studentId").getAsLong();
            JsonArray missing = new JsonArray();
            for (String[] f : REQUIRED) {
                boolean empty = f[0].equals("statementDate")
                        ? !student.has(f[0]) || student.get(f[0]).getAsLong() == 0
                        : text(student, f[0]).trim().isEmpty();
                if (empty) {
                    missing.add(item(f[1], "未填写"));
                }
            }
            if (ApplyApi.count(st, "studentEducations", studentId) == 0) {
                missing.add(item("教育背景", "请至少添加一条教育经历"));
            }
            if (ApplyApi.count(st, "studentWorks", studentId) == 0) {
                missing.add(item("工作履历", "请至少添加一条工作经历"));
            }
            if (missing.size() > 0) {
                return StubServer.fail(NEEDS_ACTION, "您的学员信息还有" + missing.size() + "项未完善", missing);
            }
            student.addProperty("submitStatus", "1");
            student.addProperty("submitTime", System.currentTimeMillis());
            return ok(null, "学员信息已完整，提交成功");
        });
    }

    // ---------------------------------------------------------------- shared with ApplyApi

    /** The record the user is bound to, or null. */
    static JsonObject boundStudent(State st, State.User u) {
        JsonObject link = st.find(LINKS, "userId", u.userId);
        return link == null ? null : st.find(STUDENTS, "studentId", link.get("studentId").getAsLong());
    }

    /**
     * The signed-in user's record for a request that may name it with "studentId": an answer
     * "请先绑定学员" when the user has none, "无权操作该学员信息" when the id names another record.
     */
    static JsonObject ownStudent(State st, Req r) {
        JsonObject student = boundStudent(st, r.user);
        if (student == null) {
            throw error(FAIL, "请先绑定学员");
        }
        long asked = r.integer("studentId", 0);
        if (asked != 0 && asked != student.get("studentId").getAsLong()) {
            throw error(FAIL, "无权操作该学员信息");
        }
        return student;
    }

    /** The row's value as text ("" when absent or null). */
    static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A time sent as milliseconds or as a date text ("2024-05-01", "2024/05/01", "2024年5月1日", ...); 0 for none. */
    static long parseTime(String v) {
        if (v == null || v.trim().isEmpty() || v.trim().equals("null")) {
            return 0;
        }
        String t = v.trim();
        try {
            return (long) Double.parseDouble(t);
        } catch (NumberFormatException ignored) {
            // a date text
        }
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd",
                "yyyy.MM.dd", "yyyy年MM月dd日", "yyyy-MM", "yyyy年MM月"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(t, pos);
            if (d != null && pos.getIndex() == t.length()) {
                return d.getTime();
            }
        }
        throw error(FAIL, "日期格式不正确: " + t);
    }

    // ---------------------------------------------------------------- helpers

    /** The account a record is bound to, or null. */
    private static Long ownerOf(State st, long studentId) {
        JsonObject link = st.find(LINKS, "studentId", studentId);
        return link == null ? null : link.get("userId").getAsLong();
    }

    private static void unlink(State st, long userId) {
        for (Iterator<JsonObject> it = st.table(LINKS).iterator(); it.hasNext(); ) {
            if (it.next().get("userId").getAsLong() == userId) {
                it.remove();
            }
        }
    }

    /** The record named by studentId (else the user's own) that the user may change: its own or an unbound one. */
    private static JsonObject writableStudent(State st, Req r) {
        long asked = r.integer("studentId", 0);
        if (asked == 0) {
            JsonObject own = boundStudent(st, r.user);
            if (own == null) {
                throw error(FAIL, "请先绑定学员");
            }
            return own;
        }
        JsonObject row = st.find(STUDENTS, "studentId", asked);
        if (row == null) {
            throw error(FAIL, "学员信息不存在");
        }
        Long owner = ownerOf(st, asked);
        if (owner != null && owner != r.user.userId) {
            throw error(FAIL, "无权修改该学员信息");
        }
        return row;
    }

    /** The record named by studentId (else the user's own) that the user may read: only its own. */
    private static JsonObject readableStudent(State st, Req r) {
        JsonObject own = boundStudent(st, r.user);
        long asked = r.integer("studentId", 0);
        if (asked != 0) {
            if (st.find(STUDENTS, "studentId", asked) == null) {
                throw error(FAIL, "学员信息不存在");
            }
            if (own == null || own.get("studentId").getAsLong() != asked) {
                throw error(FAIL, "无权查看该学员信息");
            }
        }
        if (own == null) {
            throw error(FAIL, "请先绑定学员");
        }
        return own;
    }

    /** Copies the writable fields the request carries into the row (checking unique studentNo/idCard). */
    private static void applyFields(State st, Req r, JsonObject row) {
        long self = row.has("studentId") ? row.get("studentId").getAsLong() : -1;
        for (String f : TEXT_FIELDS) {
            String v = r.str(f);
            if (v == null) {
                continue;
            }
            v = v.trim();
            if ((f.equals("studentNo") || f.equals("idCard")) && !v.isEmpty()) {
                for (JsonObject other : st.table(STUDENTS)) {
                    if (other.get("studentId").getAsLong() != self && v.equalsIgnoreCase(text(other, f))) {
                        throw error(FAIL, f.equals("studentNo") ? "该学号已被其他学员使用" : "该身份证号已登记学员信息");
                    }
                }
            }
            row.addProperty(f, v);
        }
        for (String f : new String[] {"bornCity", "liveCity"}) {
            JsonElement raw = r.jsonValue(f);
            String v = raw != null && raw.isJsonArray() ? raw.toString() : r.str(f);
            if (v == null) {
                continue;
            }
            String[] names = areaNames(st, v);
            row.addProperty(f, names.length == 0 ? "" : v.trim());
            row.addProperty(f + "Text", String.join("", names));
        }
        if (r.str("statementDate") != null) {
            row.addProperty("statementDate", parseTime(r.str("statementDate")));
        }
    }

    /** The names of the areas a city value like ["430000","430100"] names, in order; unknown ids are refused. */
    private static String[] areaNames(State st, String value) {
        String v = value.trim();
        if (v.isEmpty()) {
            return new String[0];
        }
        JsonArray ids;
        try {
            JsonElement e = new JsonParser().parse(v);
            if (!e.isJsonArray()) {
                throw error(FAIL, "地区格式不正确");
            }
            ids = e.getAsJsonArray();
        } catch (JsonParseException e) {
            throw error(FAIL, "地区格式不正确");
        }
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            String areaId = id.isJsonNull() ? "" : id.getAsString().trim();
            if (areaId.isEmpty()) {
                continue;
            }
            JsonObject area = st.find(DictApi.AREAS, "areaId", areaId);
            if (area == null) {
                throw error(FAIL, "地区不存在: " + areaId);
            }
            names.add(area.get("areaName").getAsString());
        }
        return names.toArray(new String[0]);
    }

    /** A copy of the record for an answer. */
    private static JsonObject view(JsonObject row) {
        return row.deepCopy();
    }

    private static JsonObject item(String field, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("field", field);
        o.addProperty("content", content);
        return o;
    }
}
