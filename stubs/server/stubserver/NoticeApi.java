/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the signed-in
 * user's notices (notice/getUnReadNumber, notice/mylist, notice/read,
 * notice/delete, notice/info). Notices are kept once (table "notices" {noticeId, title,
 * content (HTML), files (JSON text [{fileName, fileUrl}]), creatorName, createTime}); who got one,
 * and whether it was read, is per user (table "noticeReceivers" {noticeId, userId, isRead,
 * readTime}): reading marks that row read, deleting removes it. Attachments are files of the file
 * table, made at start when the seed names one that is not there (haip-file/download hands them out).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class NoticeApi {

    private static final String P = "/haip-biz/notice";
    static final String NOTICES = "notices";
    static final String RECEIVERS = "noticeReceivers";

    private NoticeApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        makeAttachments(st);

        // (GET) -> PublicBean data = how many of the user's notices are unread, as text.
        s.routeSignedIn(P + "/getUnReadNumber", r -> {
            int unread = 0;
            for (JsonObject rec : receipts(st, r.user.userId)) {
                if (Learning.intOf(rec, "isRead") == 0) {
                    unread++;
                }
            }
            return ok(String.valueOf(unread));
        });

        // {pageNum, pageSize} -> paged [{noticeId, title, content, files, creatorName,
        // createTime, isRead (0 unread, 1 read)}], newest first.
        s.routeSignedIn(P + "/mylist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : receipts(st, r.user.userId)) {
                JsonObject notice = st.find(NOTICES, "noticeId", rec.get("noticeId").getAsLong());
                if (notice != null) {
                    list.add(view(notice, rec));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
            return StubServer.page(list, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // (GET ?noticeId=) marks the user's notice read -> data = the notice.
        s.routeSignedIn(P + "/read", r -> {
            JsonObject rec = receipt(st, r);
            if (Learning.intOf(rec, "isRead") == 0) {
                rec.addProperty("isRead", 1);
                rec.addProperty("readTime", System.currentTimeMillis());
            }
            return ok(view(st.find(NOTICES, "noticeId", rec.get("noticeId").getAsLong()), rec), "已读");
        });

        // (GET ?noticeId=) -> data = the user's notice, as it stands (reading it is notice/read's job).
        s.routeSignedIn(P + "/info", r -> {
            JsonObject rec = receipt(st, r);
            return ok(view(st.find(NOTICES, "noticeId", rec.get("noticeId").getAsLong()), rec));
        });

        // {noticeId}: removes the notice from the user's list (others keep theirs).
        s.routeSignedIn(P + "/delete", r -> {
            st.table(RECEIVERS).remove(receipt(st, r));
            return ok(null, "删除成功");
        });
    }

    /** The user's receipts. */
    private static List<JsonObject> receipts(State st, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.table(RECEIVERS)) {
            if (rec.get("userId").getAsLong() == userId) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The user's receipt of the notice the request names by noticeId; "通知不存在" for any other. */
    private static JsonObject receipt(State st, Req r) {
        int id = r.integer("noticeId", 0);
        if (id == 0) {
            throw error(FAIL, "缺少通知编号");
        }
        for (JsonObject rec : receipts(st, r.user.userId)) {
            if (rec.get("noticeId").getAsLong() == id && st.find(NOTICES, "noticeId", id) != null) {
                return rec;
            }
        }
        throw error(FAIL, "通知不存在");
    }

    private static JsonObject view(JsonObject notice, JsonObject rec) {
        JsonObject o = new JsonObject();
        o.add("noticeId", notice.get("noticeId"));
        o.addProperty("title", StudentApi.text(notice, "title"));
        o.addProperty("content", StudentApi.text(notice, "content"));
        o.addProperty("files", StudentApi.text(notice, "files"));
        o.addProperty("creatorName", StudentApi.text(notice, "creatorName"));
        o.addProperty("createTime", Learning.longOf(notice, "createTime"));
        o.addProperty("isRead", Learning.intOf(rec, "isRead"));
        return o;
    }

    /** Makes the attachment files the seeded notices name and the file table lacks. */
    private static void makeAttachments(State st) {
        for (JsonObject notice : st.table(NOTICES)) {
            String files = StudentApi.text(notice, "files").trim();
            if (!files.startsWith("[")) {
                continue;
            }
            JsonArray list;
            try {
                list = new JsonParser().parse(files).getAsJsonArray();
            } catch (JsonParseException | IllegalStateException e) {
                continue;
            }
            for (JsonElement f : list) {
                if (!f.isJsonObject()) {
                    continue;
                }
                String key = StudentApi.text(f.getAsJsonObject(), "fileUrl");
                if (key.isEmpty() || FileApi.find(st, key) != null) {
                    continue;
                }
                Pdf.store(st, key, StudentApi.text(f.getAsJsonObject(), "fileName"), Arrays.asList(
                        "HNSTUDY NOTICE ATTACHMENT",
                        "Notice No. " + notice.get("noticeId").getAsString(),
                        "File: " + key,
                        "Published: " + Instant.ofEpochMilli(Learning.longOf(notice, "createTime"))
                                .atZone(Learning.ZONE).toLocalDate()));
            }
        }
    }
}
