/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the lectures
 * ("大咖讲堂") and their comments (videoLecture/list,
 * videoLecture/info, videoLectureComment/commentList, digg, delete, review). Tables:
 * lectures {lectureId, lectureName, lectureDesc, lectureDetail (HTML), lectureUrl (path on the
 * media host), lectureCoverUrl, professor, professorDesc, createTime}; lectureComments {commentId,
 * lectureId, userId, parentId (0 for a comment, else the comment a reply sits under),
 * replyUserId (whom a reply answers), content, createTime}; lectureCommentDiggs {commentId,
 * userId, createTime} (one per user and comment). Authors show under their student name (else
 * their account name) with their account's picture. Guests may read; writing needs a sign-in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class LectureApi {

    private static final String P = "/haip-biz";
    static final String LECTURES = "lectures";
    static final String COMMENTS = "lectureComments";
    static final String DIGGS = "lectureCommentDiggs";
    /** Longest comment accepted (the comment box says 300字以内). */
    static final int MAX_COMMENT = 300;

    private LectureApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize} -> paged [{lectureId, lectureName, lectureDesc, lectureCoverUrl,
        // professor, professorDesc, createTime, commentCount}], newest first.
        s.route(P + "/videoLecture/list", r -> {
            List<JsonObject> all = new ArrayList<>(st.table(LECTURES));
            all.sort(Comparator.comparingLong((JsonObject l) -> Learning.longOf(l, "createTime")).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject l) -> Learning.longOf(l, "lectureId")).reversed()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : all) {
                JsonObject o = new JsonObject();
                for (String f : new String[] {"lectureId", "lectureName", "lectureDesc", "lectureCoverUrl", "professor",
                        "professorDesc", "createTime"}) {
                    if (l.has(f)) {
                        o.add(f, l.get(f));
                    }
                }
                o.addProperty("commentCount", commentsOf(st, l.get("lectureId").getAsLong()).size());
                rows.add(o);
            }
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // ?lectureId= -> the lecture {lectureId, lectureName, lectureDesc, lectureDetail,
        // lectureUrl, lectureCoverUrl, professor, professorDesc, createTime, commentCount}.
        s.route(P + "/videoLecture/info", r -> {
            JsonObject l = lecture(st, MyCourseApi.param(r, "lectureId"));
            JsonObject o = l.deepCopy();
            o.addProperty("commentCount", commentsOf(st, l.get("lectureId").getAsLong()).size());
            return o;
        });

        // form {lectureId} -> [{commentId, lectureId, userId (text), studentName, headPic,
        // content, createTime, diggs, isDigg (1 when the caller liked it), replyStudentName "",
        // replyList: [{commentId, parentId, userId, studentName, headPic, replyUserId,
        // replyStudentName, content, createTime, diggs, isDigg}] oldest first}], oldest first
        // (LectureCommentFragment expects a new comment one past the last row).
        s.route(P + "/videoLectureComment/commentList", r -> {
            JsonObject l = lecture(st, MyCourseApi.param(r, "lectureId"));
            List<JsonObject> all = commentsOf(st, l.get("lectureId").getAsLong());
            List<JsonObject> tops = new ArrayList<>();
            for (JsonObject c : all) {
                if (Learning.longOf(c, "parentId") == 0) {
                    tops.add(c);
                }
            }
            tops.sort(newestFirst().reversed());
            JsonArray out = new JsonArray();
            for (JsonObject top : tops) {
                JsonObject o = view(st, top, r.user);
                o.addProperty("replyStudentName", "");
                List<JsonObject> replies = new ArrayList<>();
                for (JsonObject c : all) {
                    if (Learning.longOf(c, "parentId") == top.get("commentId").getAsLong()) {
                        replies.add(c);
                    }
                }
                replies.sort(newestFirst().reversed());
                JsonArray list = new JsonArray();
                for (JsonObject reply : replies) {
                    JsonObject ro = view(st, reply, r.user);
                    String to = StudentApi.text(reply, "replyUserId");
                    ro.addProperty("replyUserId", to);
                    ro.addProperty("replyStudentName", to.isEmpty() ? "" : displayName(st, Long.parseLong(to)));
                    list.add(ro);
                }
                o.add("replyList", list);
                out.add(o);
            }
            return out;
        });

        // form {commentId} -> the signed-in user likes the comment, once; data = its new count.
        s.routeSignedIn(P + "/videoLectureComment/digg", r -> {
            JsonObject c = comment(st, r);
            long id = c.get("commentId").getAsLong();
            for (JsonObject d : st.table(DIGGS)) {
                if (d.get("commentId").getAsLong() == id && d.get("userId").getAsLong() == r.user.userId) {
                    throw error(FAIL, "您已经赞过这条评论了");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("commentId", id);
            row.addProperty("userId", r.user.userId);
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(DIGGS, row);
            return ok(String.valueOf(diggs(st, id)), "点赞成功");
        });

        // form {commentId} -> deletes one of the user's own comments (a comment takes its
        // replies along) and their likes.
        s.routeSignedIn(P + "/videoLectureComment/delete", r -> {
            JsonObject c = comment(st, r);
            if (c.get("userId").getAsLong() != r.user.userId) {
                throw error(FAIL, "只能删除自己的评论");
            }
            long id = c.get("commentId").getAsLong();
            Set<Long> gone = new HashSet<>();
            for (Iterator<JsonObject> it = st.table(COMMENTS).iterator(); it.hasNext(); ) {
                JsonObject row = it.next();
                long rowId = row.get("commentId").getAsLong();
                if (rowId == id || Learning.longOf(row, "parentId") == id) {
                    gone.add(rowId);
                    it.remove();
                }
            }
            st.table(DIGGS).removeIf(d -> gone.contains(d.get("commentId").getAsLong()));
            return ok(null, "删除成功");
        });

        // JSON {lectureId, content, parentId?, replyUserId?} -> a new comment, or a reply
        // under comment parentId addressed to replyUserId (default: that comment's author);
        // data = the new comment's id.
        s.routeSignedIn(P + "/videoLectureComment/review", r -> {
            JsonObject l = lecture(st, MyCourseApi.param(r, "lectureId"));
            long lectureId = l.get("lectureId").getAsLong();
            String content = r.str("content", "").trim();
            if (content.isEmpty()) {
                throw error(FAIL, "评论内容不能为空");
            }
            if (content.codePointCount(0, content.length()) > MAX_COMMENT) {
                throw error(FAIL, "评论内容不能超过" + MAX_COMMENT + "字");
            }
            long parentId = r.integer("parentId", 0);
            String replyUserId = "";
            if (parentId != 0) {
                JsonObject parent = st.find(COMMENTS, "commentId", parentId);
                if (parent == null || parent.get("lectureId").getAsLong() != lectureId) {
                    throw error(FAIL, "回复的评论不存在");
                }
                if (Learning.longOf(parent, "parentId") != 0) {
                    // a reply to a reply stays in the thread of its comment
                    parentId = Learning.longOf(parent, "parentId");
                }
                replyUserId = MyCourseApi.param(r, "replyUserId");
                if (replyUserId.isEmpty()) {
                    replyUserId = parent.get("userId").getAsString();
                }
                long to;
                try {
                    to = Long.parseLong(replyUserId);
                } catch (NumberFormatException e) {
                    throw error(FAIL, "回复的用户不存在");
                }
                if (st.user(to) == null) {
                    throw error(FAIL, "回复的用户不存在");
                }
                replyUserId = String.valueOf(to);
            }
            JsonObject row = new JsonObject();
            long id = st.nextId(COMMENTS, "commentId");
            row.addProperty("commentId", id);
            row.addProperty("lectureId", lectureId);
            row.addProperty("userId", r.user.userId);
            row.addProperty("parentId", parentId);
            row.addProperty("replyUserId", replyUserId);
            row.addProperty("content", content);
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(COMMENTS, row);
            return ok(String.valueOf(id), parentId == 0 ? "评论成功" : "回复成功");
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The name a user shows under: the bound student's name, else the account's; "已注销用户" when gone. */
    static String displayName(State st, long userId) {
        State.User u = st.user(userId);
        if (u == null) {
            return "已注销用户";
        }
        JsonObject student = StudentApi.boundStudent(st, u);
        String name = student == null ? "" : StudentApi.text(student, "studentName").trim();
        return name.isEmpty() ? (u.userName == null ? "" : u.userName) : name;
    }

    private static JsonObject lecture(State st, String id) {
        JsonObject l = id.isEmpty() ? null : st.find(LECTURES, "lectureId", id);
        if (l == null) {
            throw error(FAIL, "讲座不存在");
        }
        return l;
    }

    private static JsonObject comment(State st, Req r) {
        String id = MyCourseApi.param(r, "commentId");
        JsonObject c = id.isEmpty() ? null : st.find(COMMENTS, "commentId", id);
        if (c == null) {
            throw error(FAIL, "评论不存在");
        }
        return c;
    }

    private static List<JsonObject> commentsOf(State st, long lectureId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.table(COMMENTS)) {
            if (c.get("lectureId").getAsLong() == lectureId) {
                out.add(c);
            }
        }
        return out;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject c) -> Learning.longOf(c, "createTime"))
                .thenComparingLong(c -> c.get("commentId").getAsLong()).reversed();
    }

    private static int diggs(State st, long commentId) {
        int n = 0;
        for (JsonObject d : st.table(DIGGS)) {
            if (d.get("commentId").getAsLong() == commentId) {
                n++;
            }
        }
        return n;
    }

    /** A comment as the list shows it to the viewer (null: a guest). */
    private static JsonObject view(State st, JsonObject c, State.User viewer) {
        long id = c.get("commentId").getAsLong();
        long author = c.get("userId").getAsLong();
        State.User u = st.user(author);
        JsonObject o = new JsonObject();
        o.addProperty("commentId", id);
        o.add("lectureId", c.get("lectureId"));
        o.addProperty("parentId", Learning.longOf(c, "parentId"));
        o.addProperty("userId", String.valueOf(author));
        o.addProperty("studentName", displayName(st, author));
        o.addProperty("headPic", u == null || u.headPic == null ? "" : u.headPic);
        o.addProperty("content", StudentApi.text(c, "content"));
        o.addProperty("createTime", Learning.longOf(c, "createTime"));
        o.addProperty("diggs", diggs(st, id));
        boolean liked = false;
        if (viewer != null) {
            for (JsonObject d : st.table(DIGGS)) {
                if (d.get("commentId").getAsLong() == id && d.get("userId").getAsLong() == viewer.userId) {
                    liked = true;
                    break;
                }
            }
        }
        o.addProperty("isDigg", liked ? 1 : 0);
        return o;
    }
}
