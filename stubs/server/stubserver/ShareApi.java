/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the user's
 * shares (share/my-list, share/del, share/insert; the pictures come from
 * haip-file/upload-many). Tables: shares {shareId, userId, shareTitle, shareContent, sharePic
 * ("a1|a2|", upload addresses), videoId, createTime}, shareComments {commentId, shareId, userId, content,
 * createTime} and sharePraises {shareId, userId, createTime}, whose counts the list shows. Every
 * answer comes from State and the request.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class ShareApi {

    private static final String P = "/haip-biz/share";
    static final String SHARES = "shares";
    static final String COMMENTS = "shareComments";
    static final String PRAISES = "sharePraises";
    /** Most pictures a share may carry (the share screen offers three). */
    static final int MAX_PICS = 3;

    private ShareApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize} -> paged [{shareId, shareTitle, shareContent, sharePic,
        // videoId, createTime, studentName, studentPic, comments, praises}] of the user's own
        // shares, newest first.
        s.routeSignedIn(P + "/my-list", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject share : st.table(SHARES)) {
                if (share.get("userId").getAsLong() == r.user.userId) {
                    mine.add(view(st, share, r.user));
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed()
                    .thenComparing(Comparator.comparingLong((JsonObject o) -> o.get("shareId").getAsLong()).reversed()));
            return StubServer.page(mine, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // postHeader {shareId}: deletes one of the user's shares with its comments and praises.
        s.routeSignedIn(P + "/del", r -> {
            int id = r.integer("shareId", 0);
            JsonObject share = st.find(SHARES, "shareId", id);
            if (id == 0 || share == null || share.get("userId").getAsLong() != r.user.userId) {
                throw error(FAIL, "分享不存在");
            }
            st.table(SHARES).remove(share);
            removeAll(st.table(COMMENTS), id);
            removeAll(st.table(PRAISES), id);
            return ok(null, "删除成功");
        });

        // {shareTitle, shareContent, sharePic ("a1|a2|" of uploaded files, or ""), videoId?}
        // -> a new share; data = its id (the screen toasts the message).
        s.routeSignedIn(P + "/insert", r -> {
            String title = r.str("shareTitle", "").trim();
            String content = r.str("shareContent", "").trim();
            if (title.isEmpty() || content.isEmpty()) {
                throw error(FAIL, "请输入要分享的内容");
            }
            String pics = FileApi.uploadedKeys(st, r.str("sharePic", ""), MAX_PICS);
            String videoId = r.str("videoId", "").trim();
            if (!videoId.isEmpty() && st.find(Learning.VIDEOS, "courseVideoId", videoId) == null) {
                throw error(FAIL, "视频不存在");
            }
            JsonObject row = new JsonObject();
            long id = st.nextId(SHARES, "shareId");
            row.addProperty("shareId", id);
            row.addProperty("userId", r.user.userId);
            row.addProperty("shareTitle", title);
            row.addProperty("shareContent", content);
            row.addProperty("sharePic", pics);
            row.addProperty("videoId", videoId);
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(SHARES, row);
            return ok(String.valueOf(id), "分享成功");
        });
    }

    /** The share as the list shows it: the author's student name and photo (else the account's). */
    private static JsonObject view(State st, JsonObject share, State.User author) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"shareId", "shareTitle", "shareContent", "sharePic", "videoId", "createTime"}) {
            if (share.has(f)) {
                o.add(f, share.get(f));
            }
        }
        JsonObject student = StudentApi.boundStudent(st, author);
        String name = student == null ? "" : StudentApi.text(student, "studentName");
        String pic = student == null ? "" : StudentApi.text(student, "studentPic");
        o.addProperty("studentName", name.isEmpty() ? author.userName : name);
        o.addProperty("studentPic", pic.isEmpty() ? (author.headPic == null ? "" : author.headPic) : pic);
        long id = share.get("shareId").getAsLong();
        o.addProperty("comments", count(st.table(COMMENTS), id));
        o.addProperty("praises", count(st.table(PRAISES), id));
        return o;
    }

    private static int count(List<JsonObject> rows, long shareId) {
        int n = 0;
        for (JsonObject row : rows) {
            if (row.get("shareId").getAsLong() == shareId) {
                n++;
            }
        }
        return n;
    }

    private static void removeAll(List<JsonObject> rows, long shareId) {
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            if (it.next().get("shareId").getAsLong() == shareId) {
                it.remove();
            }
        }
    }
}
