/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the two
 * pop-ups MainActivity asks for on start (/haip-biz/festivalInfo/ad,
 * /haip-biz/festivalInfo/now). Each answers the row of its seed table ("festivalAds",
 * "festivals") whose date window [beginDate, endDate] (yyyy-MM-dd) holds today, or no data. The
 * seeded windows lie in the past, so no pop-up shows unless a test adds a row for today.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import static stubserver.StubServer.ok;

final class FestivalApi {

    private FestivalApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {} -> ShowFestivalAdBean data {adId, url, link} of the running ad (status "1"), or none.
        s.route("/haip-biz/festivalInfo/ad", r -> {
            JsonObject ad = running(st, "festivalAds");
            if (ad == null) {
                return ok(null, "暂无广告");
            }
            JsonObject o = new JsonObject();
            o.add("adId", ad.get("adId"));
            o.add("url", ad.get("url"));
            o.add("link", ad.get("link"));
            return ok(o);
        });

        // {} -> FestivalInfoBean data {id, name, url} of today's festival, or none.
        s.route("/haip-biz/festivalInfo/now", r -> {
            JsonObject f = running(st, "festivals");
            if (f == null) {
                return ok(null, "暂无节日活动");
            }
            JsonObject o = new JsonObject();
            o.add("id", f.get("id"));
            o.add("name", f.get("name"));
            o.add("url", f.get("url"));
            return ok(o);
        });
    }

    /** The first row of the table that is not switched off (status "0") and whose window holds today. */
    private static JsonObject running(State st, String table) {
        LocalDate today = LocalDate.now();
        for (JsonObject row : st.table(table)) {
            if (StudentApi.text(row, "status").equals("0")) {
                continue;
            }
            try {
                LocalDate begin = LocalDate.parse(StudentApi.text(row, "beginDate"));
                LocalDate end = LocalDate.parse(StudentApi.text(row, "endDate"));
                if (!today.isBefore(begin) && !today.isAfter(end)) {
                    return row;
                }
            } catch (DateTimeParseException e) {
                // a row without a usable window never runs
            }
        }
        return null;
    }
}
