/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the
 * endpoints outside the accounts service — the signed-in user's class, the login and
 * video-operation logs, the exception platform's report and the app's update
 * check (at the path utils.UpDateUtils calls: /haip-biz/appVersion/latest). Answers come
 * from State and the request.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class AppApi {

    /** Code of the class/major/school lists when the user is in no class. */
    static final int NOT_IN_CLASS = 2001;

    private AppApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {} -> data {content:[{classId, className, classDesc}], ...}; 2001 when not assigned.
        s.routeSignedIn("/haip-biz/classes/list", r -> {
            JsonObject cls = st.find("classes", "classId", r.user.classId);
            if (cls == null) {
                return StubServer.fail(NOT_IN_CLASS, "您还未分配班级");
            }
            List<JsonObject> list = new ArrayList<>();
            list.add(cls);
            return StubServer.page(list);
        });

        // {terminalType, remark:[{detailName, detailValue}]} -> stored in table "loginLogs".
        s.routeSignedIn("/haip-biz/userLoginLog/insert", r -> {
            JsonObject row = bodyRow(st, r, "loginLogs", "loginLogId");
            if (!row.has("terminalType")) {
                throw error(FAIL, "缺少终端类型");
            }
            st.insert("loginLogs", row);
            return ok(row.get("loginLogId"), "提交成功");
        });

        // {courseId, courseVideoId, currentTime, fastSpeed, operateType, skipTime, totalTime,
        // watchTime, isFirst} -> stored in table "videoOperateLogs".
        s.routeSignedIn("/haip-biz/courseVideoOperateLog/insert", r -> {
            JsonObject row = bodyRow(st, r, "videoOperateLogs", "operateLogId");
            if (r.str("courseVideoId") == null || r.str("operateType") == null) {
                throw error(FAIL, "缺少视频或操作类型");
            }
            st.insert("videoOperateLogs", row);
            return ok(row.get("operateLogId"), "提交成功");
        });

        // the exception platform: {exceptionType, userId, appId, studentName, phoneNum,
        // className, detailInfo:[...]} -> table "exceptionReports"; PublicBean2 reads "msg".
        s.route("/platform/exceptionInfo/save", r -> {
            JsonObject row = bodyRow(st, r, "exceptionReports", "exceptionId");
            if (r.str("exceptionType") == null) {
                throw error(FAIL, "缺少异常类型");
            }
            st.insert("exceptionReports", row);
            JsonObject o = new JsonObject();
            o.addProperty("code", StubServer.OK);
            o.addProperty("msg", "保存成功");
            o.addProperty("message", "保存成功");
            o.add("data", row.get("exceptionId"));
            return StubServer.raw(200, o);
        });

        // update check (utils.UpDateUtils, postNotHeaderJson {terminalType:"Android",
        // versionCode}): data is the newest published version from the seed's "app" object,
        // {versionCode, versionName, downloadUrl, updateDesc}; the app compares
        // versionCode itself, the message says the outcome for the version sent.
        s.route("/haip-biz/appVersion/latest", r -> {
            String terminal = r.str("terminalType", "Android");
            if (!terminal.equalsIgnoreCase("Android")) {
                return ok(null, "暂无发布的版本");
            }
            JsonObject latest = st.object("app");
            boolean newer = latest.get("versionCode").getAsInt() > r.integer("versionCode", 0);
            return ok(latest.deepCopy(), newer ? "发现新版本 V" + latest.get("versionName").getAsString() : "已是最新版本");
        });
    }

    /** The request's fields (JSON body, else params) plus an id, the user and the time. */
    private static JsonObject bodyRow(State st, Req r, String table, String idField) {
        JsonObject row = new JsonObject();
        if (r.json != null) {
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                row.add(e.getKey(), e.getValue().deepCopy());
            }
        } else {
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                row.addProperty(e.getKey(), e.getValue());
            }
        }
        row.addProperty(idField, st.nextId(table, idField));
        if (r.user != null) {
            row.addProperty("userId", String.valueOf(r.user.userId));
        }
        row.addProperty("createTime", System.currentTimeMillis());
        return row;
    }
}
