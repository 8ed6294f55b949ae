/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the agency
 * (渠道) a student signed up through (dept/agentInfo; the student record's
 * channelCode, StudentApi, names it). Agencies are the seed table "depts" {deptId, channelCode
 * (a key of the "channel_code" dictionary), name, logo (a picture's address, FileApi), status (1 active)}.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class AgentApi {

    static final String DEPTS = "depts";

    private AgentApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // ?channelCode= (empty JSON body) -> {deptId, channelCode, name, logo} of the active
        // agency with that code; the app keeps name and logo in its "agent" preferences.
        s.route("/haip-auth-server/dept/agentInfo", r -> {
            String code = MyCourseApi.param(r, "channelCode");
            if (code.isEmpty()) {
                throw error(FAIL, "缺少渠道编码");
            }
            JsonObject dept = st.find(DEPTS, "channelCode", code);
            if (dept == null || Learning.intOf(dept, "status") != 1) {
                throw error(FAIL, "渠道不存在: " + code);
            }
            JsonObject o = new JsonObject();
            o.add("deptId", dept.get("deptId"));
            o.addProperty("channelCode", code);
            o.addProperty("name", StudentApi.text(dept, "name"));
            o.addProperty("logo", StudentApi.text(dept, "logo"));
            return o;
        });
    }
}
