/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the CMS
 * articles (cms/list; the home page's news section, HomeApi, shows the
 * newest ones too). Table "cms" {cmsId, cmsCategory ("2" news 资讯, "1" activities 活动), cmsTitle,
 * cmsDesc, cmsContent (HTML), cmsIco, cmsPics (picture list), clicks, status (1 published),
 * createTime}. Answers come from that table and the request.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NewsApi {

    static final String CMS = "cms";
    /** The category of the news the app lists (CMSListActivity sends it). */
    static final String NEWS_CATEGORY = "2";

    private NewsApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {pageNum, pageSize, cmsCategory?} -> paged [{cmsId, cmsCategory, cmsTitle, cmsDesc,
        // cmsContent, cmsIco, cmsPics, clicks, createTime}] of the category's published articles
        // (all categories when none is given), newest first.
        s.route("/haip-biz/cms/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : articles(st, MyCourseApi.param(r, "cmsCategory"))) {
                rows.add(a.deepCopy());
            }
            return StubServer.page(rows, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });
    }

    /** The published articles of a category ("" = all), newest first (live rows). */
    static List<JsonObject> articles(State st, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.table(CMS)) {
            if (Learning.intOf(a, "status") == 1
                    && (category.isEmpty() || category.equals(StudentApi.text(a, "cmsCategory")))) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> Learning.longOf(a, "createTime")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject a) -> Learning.longOf(a, "cmsId")).reversed()));
        return out;
    }
}
