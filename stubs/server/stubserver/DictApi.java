/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the lookup
 * lists — dictionaries by type (/haip-biz/dict/list, from the seed's "dicts": major, country,
 * education, working years, channel codes, industries, languages ...) and the province / city /
 * county tree (/haip-biz/area/list, seed table "areas"). Answers come from State and the
 * request.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;

final class DictApi {

    /** Table of areas {areaId, areaName, parentAreaId ("0" for provinces), level}. */
    static final String AREAS = "areas";

    private DictApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {dictType, pageNum, pageSize} -> data {content:[{id, key, value}], ...}; an unknown
        // type has no entries.
        s.route("/haip-biz/dict/list", r -> {
            String type = r.str("dictType", "").trim();
            if (type.isEmpty()) {
                throw error(FAIL, "缺少字典类型");
            }
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject e : st.dict(type)) {
                entries.add(e.deepCopy());
            }
            return StubServer.page(entries, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {pageNo, pageSize, parentAreaId?} -> data {content:[{areaId, areaName, parentAreaId,
        // level}]}: the children of parentAreaId, the provinces when it is absent.
        s.route("/haip-biz/area/list", r -> {
            String parent = r.str("parentAreaId", "").trim();
            if (parent.isEmpty() || parent.equals("null")) {
                parent = "0";
            } else if (st.find(AREAS, "areaId", parent) == null) {
                throw error(FAIL, "上级地区不存在: " + parent);
            }
            List<JsonObject> areas = new ArrayList<>();
            for (JsonObject a : st.table(AREAS)) {
                if (parent.equals(StudentApi.text(a, "parentAreaId"))) {
                    areas.add(a.deepCopy());
                }
            }
            return StubServer.page(areas, r.integer("pageNo", 1), r.integer("pageSize", 0));
        });
    }
}
