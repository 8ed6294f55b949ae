/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the trial
 * ("试听") courses and their videos (videoOnlineTrial/list,
 * videoOnlineTrial/info, video-online/videolist; the home page, HomeApi, shows those of one
 * programme line). Tables: trials {trialId, lineType (a key of the "lineType" dictionary), trialTitle,
 * trialDesc, trialDetail (HTML), trialCoverUrl, professor, professorDesc, learners (学习人数),
 * status (1 shown), createTime} and trialVideos {onlineId, trialId, sort, onlineTitle, onlineUrl
 * (path on the media host), onlineCoverUrl, totalTime (ms)}. Guests may browse them.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class TrialApi {

    static final String TRIALS = "trials";
    static final String VIDEOS = "trialVideos";

    private TrialApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize, lineType?} -> paged [{trialId, lineType, trialTitle, trialDesc,
        // trialCoverUrl, professor, learners, videoCount, createTime}] of the line (all lines when
        // none is given), newest first.
        s.route("/haip-biz/videoOnlineTrial/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trials(st, MyCourseApi.param(r, "lineType"))) {
                JsonObject o = summary(t);
                o.addProperty("videoCount", videos(st, t.get("trialId").getAsLong()).size());
                rows.add(o);
            }
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // ?trialId= -> {trialId, lineType, trialTitle, trialDesc, trialDetail, trialCoverUrl,
        // professor, professorDesc, learners, createTime}.
        s.route("/haip-biz/videoOnlineTrial/info", r -> {
            JsonObject t = trial(st, r);
            JsonObject o = summary(t);
            o.addProperty("trialDetail", StudentApi.text(t, "trialDetail"));
            o.addProperty("professorDesc", StudentApi.text(t, "professorDesc"));
            return o;
        });

        // {trialId} -> paged [{onlineId, trialId, onlineTitle, onlineUrl, onlineCoverUrl,
        // totalTime, sort}] of the trial course's videos, in order.
        s.route("/haip-biz/video-online/videolist", r -> {
            JsonObject t = trial(st, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : videos(st, t.get("trialId").getAsLong())) {
                rows.add(v.deepCopy());
            }
            return StubServer.page(rows);
        });
    }

    /** The shown trial courses of a line ("" = all), newest first (live rows). */
    static List<JsonObject> trials(State st, String lineType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table(TRIALS)) {
            if (Learning.intOf(t, "status") == 1
                    && (lineType.isEmpty() || lineType.equals(StudentApi.text(t, "lineType")))) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> Learning.longOf(t, "createTime")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject t) -> Learning.longOf(t, "trialId")).reversed()));
        return out;
    }

    /** A trial course's videos, in order (live rows). */
    static List<JsonObject> videos(State st, long trialId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : st.table(VIDEOS)) {
            if (v.get("trialId").getAsLong() == trialId) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparingInt(v -> Learning.intOf(v, "sort")));
        return out;
    }

    /** The shown trial course the request names with trialId, or an answer "试听课程不存在". */
    private static JsonObject trial(State st, Req r) {
        String id = MyCourseApi.param(r, "trialId");
        JsonObject t = id.isEmpty() ? null : st.find(TRIALS, "trialId", id);
        if (t == null || Learning.intOf(t, "status") != 1) {
            throw error(FAIL, "试听课程不存在");
        }
        return t;
    }

    private static JsonObject summary(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"trialId", "lineType", "trialTitle", "trialDesc", "trialCoverUrl", "professor",
                "learners", "createTime"}) {
            if (t.has(f)) {
                o.add(f, t.get(f));
            }
        }
        return o;
    }
}
