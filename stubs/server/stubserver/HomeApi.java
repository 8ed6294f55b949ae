/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the home page
 * (app/index/info), its ads (ad/getAdList, ad/addClicks), the shop's
 * banner list (the shop backend's api/front/index/banners, code 200) and the CRM's ad-exposure
 * record (crm/dynamicSave). Everything the home page shows is gathered from the other tables:
 * live courses and the user's courses (MyCourseApi, Learning), trial courses and their videos
 * (TrialApi), news (NewsApi) and the ads. Tables: ads {adId, adPosition ("banner": the carousel
 * of getAdList; "group": the home page's rotating ad, whose pictures are pics [{pic, url}] — the app
 * counts its taps on adId 15), adTitle, mobileImgUrl, link, sort, status (1 shown), clicks},
 * shopBanners {bannerId, pic, url, sort, status}, adExposures {exposureId, schemaName, distinct_id,
 * createTime}. The rotating ad's pictures are served by haip-file/download, so each one is
 * made at start as a small placeholder PNG in the file table when the seed names one that is not
 * there.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class HomeApi {

    private static final String P = "/haip-biz";
    static final String ADS = "ads";
    static final String SHOP_BANNERS = "shopBanners";
    static final String EXPOSURES = "adExposures";
    /** The programme line whose trial courses the home page shows (its "全部" buttons open this line). */
    static final String HOME_LINE = "3";
    /** How many trial courses, highlight videos and news the home page shows. */
    static final int HOME_TRIALS = 6;
    static final int HOME_VIDEOS = 6;
    static final int HOME_NEWS = 3;

    private HomeApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        makeGroupPictures(st);

        // {} (signed in or a guest) -> {videoOnlines, weekLatelyCourses + weekLatelyCourseCount
        // | learningCourses + learningCourseCount, videoAudition, bbsVideos, news, groupAds}.
        s.route(P + "/app/index/info", r -> {
            JsonObject o = new JsonObject();
            o.add("videoOnlines", liveCourses(st, r.user));
            if (r.user == null) {
                // a guest's learning section stays hidden
                o.add("weekLatelyCourses", new JsonArray());
                o.addProperty("weekLatelyCourseCount", 0);
            } else {
                JsonArray recent = recentCourses(st, r.user);
                if (recent.size() > 0) {
                    o.add("weekLatelyCourses", recent);
                    o.addProperty("weekLatelyCourseCount", recent.size());
                } else {
                    JsonArray learning = learningCourses(st, r.user);
                    if (learning.size() > 0) {
                        o.add("learningCourses", learning);
                        o.addProperty("learningCourseCount", learning.size());
                    }
                    // neither: the app falls back to mycourse/list
                }
            }
            o.add("videoAudition", auditions(st));
            o.add("bbsVideos", highlightVideos(st));
            o.add("news", news(st));
            o.add("groupAds", groupAds(st));
            return o;
        });

        // {} -> [{adId, adTitle, mobileImgUrl, link}] of the carousel's shown ads, in order.
        s.route(P + "/ad/getAdList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ad : ads(st, "banner")) {
                JsonObject o = new JsonObject();
                o.add("adId", ad.get("adId"));
                o.addProperty("adTitle", StudentApi.text(ad, "adTitle"));
                o.addProperty("mobileImgUrl", StudentApi.text(ad, "mobileImgUrl"));
                o.addProperty("link", StudentApi.text(ad, "link"));
                out.add(o);
            }
            return out;
        });

        // form {adId} -> the ad's click count + 1; data = the new count.
        s.route(P + "/ad/addClicks", r -> {
            String id = MyCourseApi.param(r, "adId");
            JsonObject ad = id.isEmpty() ? null : st.find(ADS, "adId", id);
            if (ad == null || Learning.intOf(ad, "status") != 1) {
                throw error(FAIL, "广告不存在");
            }
            int clicks = Learning.intOf(ad, "clicks") + 1;
            ad.addProperty("clicks", clicks);
            return ok(String.valueOf(clicks), "点击量已记录");
        });

        // GET (the shop's backend, no header) -> {code: 200, message, data: [{pic, url}]}.
        s.route("/api/front/index/banners", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.table(SHOP_BANNERS)) {
                if (Learning.intOf(b, "status") == 1) {
                    rows.add(b);
                }
            }
            rows.sort(Comparator.comparingInt(b -> Learning.intOf(b, "sort")));
            JsonArray data = new JsonArray();
            for (JsonObject b : rows) {
                JsonObject o = new JsonObject();
                o.add("id", b.get("bannerId"));
                o.addProperty("pic", StudentApi.text(b, "pic"));
                o.addProperty("url", StudentApi.text(b, "url"));
                data.add(o);
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.addProperty("message", "操作成功");
            body.add("data", data);
            return StubServer.raw(200, body);
        });

        // ?schemaName=<schema> {distinct_id} (the CRM, no header) -> a stored exposure
        // record; data = its id. AdExposureResponse reads code and message only.
        s.route("/custom/dynamic/v1/crm/dynamicSave", r -> {
            String schema = r.query.getOrDefault("schemaName", "").trim();
            String who = MyCourseApi.param(r, "distinct_id");
            if (schema.isEmpty()) {
                throw error(FAIL, "缺少 schemaName");
            }
            if (who.isEmpty()) {
                throw error(FAIL, "缺少 distinct_id");
            }
            JsonObject row = new JsonObject();
            long id = st.nextId(EXPOSURES, "exposureId");
            row.addProperty("exposureId", id);
            row.addProperty("schemaName", schema);
            row.addProperty("distinct_id", who);
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(EXPOSURES, row);
            return ok(String.valueOf(id), "保存成功");
        });
    }

    // ---------------------------------------------------------------- sections

    /** Live courses the user (a guest: the open ones) may see: on air first, then upcoming, then replays. */
    private static JsonArray liveCourses(State st, State.User user) {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject c : MyCourseApi.coursesOf(st, user)) {
            if (Learning.intOf(c, "courseSource") == 1) {
                live.add(c);
            }
        }
        live.sort(Comparator.comparingInt((JsonObject c) -> "owe".indexOf(MyCourseApi.liveStatus(c)))
                .thenComparingLong(c -> MyCourseApi.liveStatus(c).equals("e")
                        ? -Learning.longOf(c, "beginTime") : Learning.longOf(c, "beginTime")));
        JsonArray out = new JsonArray();
        for (JsonObject c : live) {
            long courseId = c.get("courseId").getAsLong();
            JsonObject o = new JsonObject();
            o.add("courseId", c.get("courseId"));
            o.addProperty("courseTitle", StudentApi.text(c, "courseTitle"));
            o.addProperty("courseName", StudentApi.text(c, "courseName"));
            o.addProperty("courseCoverUrl", StudentApi.text(c, "courseCoverUrl"));
            o.addProperty("professor", StudentApi.text(c, "professor"));
            o.addProperty("focus", MyCourseApi.focusCount(st, courseId));
            o.addProperty("isFocus", MyCourseApi.isFocused(st, user, courseId) ? "1" : "0");
            o.addProperty("liveStatus", MyCourseApi.liveStatus(c));
            o.addProperty("beginTime", Learning.longOf(c, "beginTime"));
            out.add(o);
        }
        return out;
    }

    /** The courses the user watched in the last 7 days (today included), latest first. */
    private static JsonArray recentCourses(State st, State.User user) {
        LocalDate from = LocalDate.now(Learning.ZONE).minusDays(6);
        Map<Long, Long> lastTime = new LinkedHashMap<>();
        for (JsonObject log : Learning.logs(st, user.userId)) {
            if (!Learning.day(log).isBefore(from)) {
                lastTime.put(log.get("courseId").getAsLong(), log.get("createTime").getAsLong());
            }
        }
        List<Long> ids = new ArrayList<>(lastTime.keySet());
        ids.sort(Comparator.comparingLong((Long id) -> lastTime.get(id)).reversed());
        JsonArray out = new JsonArray();
        for (long id : ids) {
            JsonObject c = Learning.course(st, id);
            if (c == null) {
                continue;
            }
            Learning.Progress p = Learning.progress(st, user.userId, c);
            JsonObject o = courseCard(c, p);
            o.addProperty("courseName", StudentApi.text(c, "courseName"));
            o.addProperty("totalCnt", p.totalCount);
            o.addProperty("courseSource", Learning.intOf(c, "courseSource"));
            o.addProperty("courseType", Learning.intOf(c, "courseType"));
            o.addProperty("beginEnable", Learning.begun(c) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** The courses the user has started and not finished, latest session first. */
    private static JsonArray learningCourses(State st, State.User user) {
        List<JsonObject> cards = new ArrayList<>();
        for (long id : Learning.watchedCourses(Learning.logs(st, user.userId))) {
            JsonObject c = Learning.course(st, id);
            if (c == null) {
                continue;
            }
            Learning.Progress p = Learning.progress(st, user.userId, c);
            if (!p.finished()) {
                JsonObject o = courseCard(c, p);
                o.addProperty("lastTime", p.lastTime);
                cards.add(o);
            }
        }
        cards.sort(Comparator.comparingLong((JsonObject o) -> o.get("lastTime").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        cards.forEach(out::add);
        return out;
    }

    private static JsonObject courseCard(JsonObject c, Learning.Progress p) {
        JsonObject o = new JsonObject();
        o.add("courseId", c.get("courseId"));
        o.addProperty("courseTitle", StudentApi.text(c, "courseTitle"));
        o.addProperty("courseCoverUrl", StudentApi.text(c, "courseCoverUrl"));
        o.addProperty("professor", StudentApi.text(c, "professor"));
        o.add("progressData", p.json());
        return o;
    }

    /** The home line's trial courses, newest first: {trialId, onlineTitle, onlineCoverUrl, onlineUrl, professor, focus}. */
    private static JsonArray auditions(State st) {
        JsonArray out = new JsonArray();
        for (JsonObject t : TrialApi.trials(st, HOME_LINE)) {
            if (out.size() == HOME_TRIALS) {
                break;
            }
            List<JsonObject> videos = TrialApi.videos(st, t.get("trialId").getAsLong());
            JsonObject o = new JsonObject();
            o.add("trialId", t.get("trialId"));
            o.addProperty("onlineTitle", StudentApi.text(t, "trialTitle"));
            o.addProperty("onlineCoverUrl", StudentApi.text(t, "trialCoverUrl"));
            o.addProperty("onlineUrl", videos.isEmpty() ? "" : StudentApi.text(videos.get(0), "onlineUrl"));
            o.addProperty("professor", StudentApi.text(t, "professor"));
            o.addProperty("focus", Learning.intOf(t, "learners"));
            out.add(o);
        }
        return out;
    }

    /** The videos of the home line's trial courses (newest course first): {title, cover, videoUrl}. */
    private static JsonArray highlightVideos(State st) {
        JsonArray out = new JsonArray();
        for (JsonObject t : TrialApi.trials(st, HOME_LINE)) {
            for (JsonObject v : TrialApi.videos(st, t.get("trialId").getAsLong())) {
                if (out.size() == HOME_VIDEOS) {
                    return out;
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", StudentApi.text(v, "onlineTitle"));
                o.addProperty("cover", StudentApi.text(v, "onlineCoverUrl"));
                o.addProperty("videoUrl", StudentApi.text(v, "onlineUrl"));
                out.add(o);
            }
        }
        return out;
    }

    /** The newest news articles: {cmsId, cmsTitle, cmsDesc, cmsContent, cmsIco}. */
    private static JsonArray news(State st) {
        JsonArray out = new JsonArray();
        for (JsonObject a : NewsApi.articles(st, NewsApi.NEWS_CATEGORY)) {
            if (out.size() == HOME_NEWS) {
                break;
            }
            JsonObject o = new JsonObject();
            for (String f : new String[] {"cmsId", "cmsTitle", "cmsDesc", "cmsContent", "cmsIco"}) {
                o.add(f, a.has(f) ? a.get(f) : new JsonPrimitive(""));
            }
            out.add(o);
        }
        return out;
    }

    /** The pictures of the shown rotating ads: {pic (file key), url}. */
    private static JsonArray groupAds(State st) {
        JsonArray out = new JsonArray();
        for (JsonObject ad : ads(st, "group")) {
            for (JsonObject pic : pics(ad)) {
                JsonObject o = new JsonObject();
                o.add("adId", ad.get("adId"));
                o.addProperty("pic", StudentApi.text(pic, "pic"));
                o.addProperty("url", StudentApi.text(pic, "url"));
                out.add(o);
            }
        }
        return out;
    }

    /** The shown ads of a position, in order. */
    private static List<JsonObject> ads(State st, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : st.table(ADS)) {
            if (position.equals(StudentApi.text(ad, "adPosition")) && Learning.intOf(ad, "status") == 1) {
                out.add(ad);
            }
        }
        out.sort(Comparator.comparingInt(a -> Learning.intOf(a, "sort")));
        return out;
    }

    private static List<JsonObject> pics(JsonObject ad) {
        List<JsonObject> out = new ArrayList<>();
        if (ad.has("pics") && ad.get("pics").isJsonArray()) {
            for (JsonElement e : ad.getAsJsonArray("pics")) {
                if (e.isJsonObject()) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- placeholder pictures

    /** Keeps a placeholder PNG in the file table for every rotating-ad picture that is not there. */
    private static void makeGroupPictures(State st) {
        int n = 0;
        for (JsonObject ad : st.table(ADS)) {
            for (JsonObject pic : pics(ad)) {
                String key = StudentApi.text(pic, "pic").trim();
                if (key.isEmpty() || FileApi.find(st, key) != null) {
                    continue;
                }
                byte[] png = png(64, 24, PALETTE[n++ % PALETTE.length]);
                JsonObject row = new JsonObject();
                row.addProperty("fileKey", key);
                row.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
                row.addProperty("contentType", "image/png");
                row.addProperty("size", png.length);
                row.addProperty("createTime", System.currentTimeMillis());
                row.addProperty("data", Base64.getEncoder().encodeToString(png));
                st.insert(FileApi.FILES, row);
            }
        }
    }

    private static final int[] PALETTE = {0x3A7BD5, 0xF5A623, 0x7ED321, 0xD0021B};

    /** A one-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
