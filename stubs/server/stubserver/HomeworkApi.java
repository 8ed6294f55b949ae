/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: course
 * homework and the user's answers (homework/mylist, homeworkanswer/info,
 * homeworkanswer/insert, homeworkanswer/update). Uses the study model's tables (see
 * Learning): homeworks {homeworkId, courseId, homeworkName, homeworkDesc, homeworkDetail (JSON
 * text array of the questions), createTime} and homeworkAnswers {answerId, homeworkId, userId,
 * answerDetail (JSON text object question -> answer; "" for a picture answer), answerUrl
 * ("a1|a2|", the addresses haip-file/upload-many answered; "" for a text answer), score
 * ("" until a teacher marks it, "F" = failed), evaluate, createTime, lmt}. A user sees the
 * homework of his courses (MyCourseApi); an answer may be changed until it is marked, and again
 * after an "F" (which clears the mark).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class HomeworkApi {

    private static final String P = "/haip-biz";
    /** Most pictures one answer may carry (the picker offers nine). */
    static final int MAX_PICS = 9;

    private HomeworkApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize, courseId?, answerState? (1 answered, 0 not)} -> paged
        // [{homeworkId, courseId, courseName, homeworkName, homeworkDesc, homeworkDetail, createTime,
        // answerState, answerId (0 when none), score, evaluate}] of the user's courses' homework,
        // newest first. Code 2001 when the user is in no class.
        s.routeSignedIn(P + "/homework/mylist", r -> {
            Set<Long> courses = new HashSet<>();
            for (JsonObject c : MyCourseApi.myCourses(st, r.user)) {
                courses.add(c.get("courseId").getAsLong());
            }
            String courseId = MyCourseApi.param(r, "courseId");
            String state = MyCourseApi.param(r, "answerState");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : st.table(Learning.HOMEWORKS)) {
                long cid = h.get("courseId").getAsLong();
                if (!courses.contains(cid) || !courseId.isEmpty() && !courseId.equals(String.valueOf(cid))) {
                    continue;
                }
                JsonObject answer = answerOf(st, r.user.userId, h.get("homeworkId").getAsLong());
                if (!state.isEmpty() && !state.equals(answer == null ? "0" : "1")) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[] {"homeworkId", "courseId", "homeworkName", "homeworkDesc", "homeworkDetail",
                        "createTime"}) {
                    if (h.has(f)) {
                        o.add(f, h.get(f));
                    }
                }
                JsonObject course = Learning.course(st, cid);
                o.addProperty("courseName", course == null ? "" : StudentApi.text(course, "courseName"));
                o.addProperty("answerState", answer == null ? 0 : 1);
                o.addProperty("answerId", answer == null ? 0 : answer.get("answerId").getAsLong());
                o.addProperty("score", answer == null ? "" : StudentApi.text(answer, "score"));
                o.addProperty("evaluate", answer == null ? "" : StudentApi.text(answer, "evaluate"));
                rows.add(o);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> Learning.longOf(o, "createTime")).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject o) -> o.get("homeworkId").getAsLong()).reversed()));
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // GET ?homeworkAnswerId= -> the user's answer {answerId, homeworkId, answerDetail,
        // answerUrl, score, evaluate, createTime, lmt}.
        s.routeSignedIn(P + "/homeworkanswer/info", r -> ownAnswer(st, r, MyCourseApi.param(r, "homeworkAnswerId")).deepCopy());

        // JSON {homeworkId, answerDetail: {question: answer} (text answers), answerUrl
        // ("a1|a2|" picture answers, else "")} -> the stored answer; data = its id.
        s.routeSignedIn(P + "/homeworkanswer/insert", r -> {
            JsonObject h = homework(st, r);
            long homeworkId = h.get("homeworkId").getAsLong();
            if (answerOf(st, r.user.userId, homeworkId) != null) {
                throw error(FAIL, "该作业已提交，请勿重复提交");
            }
            JsonObject row = new JsonObject();
            long id = st.nextId(Learning.ANSWERS, "answerId");
            long now = System.currentTimeMillis();
            row.addProperty("answerId", id);
            row.addProperty("homeworkId", homeworkId);
            row.addProperty("userId", r.user.userId);
            fill(st, r, h, row);
            row.addProperty("score", "");
            row.addProperty("evaluate", "");
            row.addProperty("createTime", now);
            row.addProperty("lmt", now);
            st.insert(Learning.ANSWERS, row);
            return ok(String.valueOf(id), "提交成功");
        });

        // JSON {answerId, homeworkId, answerDetail, answerUrl} -> the user's answer replaced
        // (refused once marked, unless the mark is "F"); the mark and comment are cleared.
        s.routeSignedIn(P + "/homeworkanswer/update", r -> {
            JsonObject answer = ownAnswer(st, r, MyCourseApi.param(r, "answerId"));
            String homeworkId = MyCourseApi.param(r, "homeworkId");
            if (!homeworkId.isEmpty() && !homeworkId.equals(answer.get("homeworkId").getAsString())) {
                throw error(FAIL, "作业答案与作业不符");
            }
            String score = StudentApi.text(answer, "score").trim();
            if (!score.isEmpty() && !score.equals("F")) {
                throw error(FAIL, "作业已评分，不能再修改");
            }
            JsonObject h = st.find(Learning.HOMEWORKS, "homeworkId", answer.get("homeworkId").getAsLong());
            if (h == null) {
                throw error(FAIL, "作业不存在");
            }
            fill(st, r, h, answer);
            answer.addProperty("score", "");
            answer.addProperty("evaluate", "");
            answer.addProperty("lmt", System.currentTimeMillis());
            return ok(answer.get("answerId").getAsString(), "修改成功");
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject answerOf(State st, long userId, long homeworkId) {
        for (JsonObject a : st.table(Learning.ANSWERS)) {
            if (a.get("userId").getAsLong() == userId && a.get("homeworkId").getAsLong() == homeworkId) {
                return a;
            }
        }
        return null;
    }

    /** The user's answer with this id, or an answer "作业答案不存在". */
    private static JsonObject ownAnswer(State st, Req r, String id) {
        JsonObject a = id.isEmpty() ? null : st.find(Learning.ANSWERS, "answerId", id);
        if (a == null || a.get("userId").getAsLong() != r.user.userId) {
            throw error(FAIL, "作业答案不存在");
        }
        return a;
    }

    /** The homework the request names, which must belong to one of the user's courses. */
    private static JsonObject homework(State st, Req r) {
        String id = MyCourseApi.param(r, "homeworkId");
        JsonObject h = id.isEmpty() ? null : st.find(Learning.HOMEWORKS, "homeworkId", id);
        if (h == null) {
            throw error(FAIL, "作业不存在");
        }
        long courseId = h.get("courseId").getAsLong();
        for (JsonObject c : MyCourseApi.myCourses(st, r.user)) {
            if (c.get("courseId").getAsLong() == courseId) {
                return h;
            }
        }
        throw error(FAIL, "作业不存在");
    }

    /**
     * Checks the request's answer and writes answerDetail / answerUrl into the row: pictures that
     * were uploaded (at most nine), or a text answer for every question of the homework.
     */
    private static void fill(State st, Req r, JsonObject homework, JsonObject row) {
        String pics = FileApi.uploadedKeys(st, r.str("answerUrl", ""), MAX_PICS);
        JsonObject detail = detail(r);
        if (pics.isEmpty()) {
            if (detail == null || detail.size() == 0) {
                throw error(FAIL, "请填写作业答案");
            }
            List<String> questions = questions(homework);
            for (int i = 0; i < questions.size(); i++) {
                JsonElement a = detail.get(questions.get(i));
                if (a == null || !a.isJsonPrimitive() || a.getAsString().trim().isEmpty()) {
                    throw error(FAIL, "请填写第" + (i + 1) + "题");
                }
            }
            JsonObject kept = new JsonObject();
            for (Map.Entry<String, JsonElement> e : detail.entrySet()) {
                if (!e.getValue().isJsonPrimitive()) {
                    throw error(FAIL, "答案格式不正确");
                }
                kept.addProperty(e.getKey(), e.getValue().getAsString());
            }
            row.addProperty("answerDetail", kept.toString());
        } else {
            row.addProperty("answerDetail", "");
        }
        row.addProperty("answerUrl", pics);
    }

    /** answerDetail as an object (sent as a JSON object, or as its text), else null. */
    private static JsonObject detail(Req r) {
        JsonElement e = r.jsonValue("answerDetail");
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            if (t.isEmpty()) {
                return null;
            }
            try {
                e = new JsonParser().parse(t);
            } catch (JsonParseException ex) {
                throw error(FAIL, "答案格式不正确");
            }
        }
        if (!e.isJsonObject()) {
            throw error(FAIL, "答案格式不正确");
        }
        return e.getAsJsonObject();
    }

    /** The homework's questions (homeworkDetail is the text of a JSON array of strings). */
    private static List<String> questions(JsonObject homework) {
        List<String> out = new ArrayList<>();
        String text = StudentApi.text(homework, "homeworkDetail").trim();
        if (!text.startsWith("[")) {
            return out;
        }
        try {
            JsonArray list = new JsonParser().parse(text).getAsJsonArray();
            for (JsonElement q : list) {
                if (q.isJsonPrimitive()) {
                    out.add(q.getAsString());
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            return out;
        }
        return out;
    }
}
