/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the search
 * screen's hot words (searchWord/wordList; the search itself is
 * mycourse/list {courseName}, MyCourseApi). Words are the seed table "searchWords" {wordId, word,
 * sort, status (1 shown)}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchApi {

    static final String WORDS = "searchWords";
    /** How many hot words the search screen gets at most. */
    static final int MAX_WORDS = 10;

    private SearchApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // GET (signed in or a guest) -> [{wordId, word, sort}] of the shown words, in order,
        // at most MAX_WORDS.
        s.route("/haip-biz/searchWord/wordList", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonObject w : st.table(WORDS)) {
                if (Learning.intOf(w, "status") == 1 && !StudentApi.text(w, "word").trim().isEmpty()) {
                    words.add(w);
                }
            }
            words.sort(Comparator.comparingInt(w -> Learning.intOf(w, "sort")));
            JsonArray out = new JsonArray();
            for (JsonObject w : words) {
                if (out.size() == MAX_WORDS) {
                    break;
                }
                JsonObject o = new JsonObject();
                o.add("wordId", w.get("wordId"));
                o.addProperty("word", StudentApi.text(w, "word").trim());
                o.addProperty("sort", Learning.intOf(w, "sort"));
                out.add(o);
            }
            return out;
        });
    }
}
