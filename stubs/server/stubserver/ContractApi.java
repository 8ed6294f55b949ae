/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the media
 * host's contract files (the app downloads https://media.example/<contractPdf> with its own
 * OkHttp client, without a header, so the path is "/" + the student record's contractPdf). The
 * files are real PDFs kept in the file table: each seeded record's contract is made at start, and
 * the signed copy that student/contractSign (StudentApi) names is made, from the signed record,
 * the first time it is asked for. Any other path under /contract/ is a 404.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class ContractApi {

    static final String PREFIX = "/contract/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ContractApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        for (JsonObject student : st.table(StudentApi.STUDENTS)) {
            String key = StudentApi.text(student, "contractPdf").trim();
            if (key.startsWith(PREFIX.substring(1)) && FileApi.find(st, key) == null) {
                make(st, student, key);
            }
        }

        // GET /contract/... -> the contract's bytes (application/pdf); 404 when unknown.
        s.routePrefix(PREFIX, StubServer.Access.OPEN, r -> {
            String key = r.path.substring(1);
            JsonObject file = FileApi.find(st, key);
            if (file == null) {
                for (JsonObject student : st.table(StudentApi.STUDENTS)) {
                    if (key.equals(StudentApi.text(student, "contractPdf").trim())) {
                        file = make(st, student, key);
                        break;
                    }
                }
            }
            if (file == null) {
                return StubServer.envelope(404, 404, "文件不存在", null);
            }
            return StubServer.bytes(200, "application/pdf", Base64.getDecoder().decode(file.get("data").getAsString()));
        });
    }

    /** The record's contract as it stands (signed or not), kept under the key. */
    private static JsonObject make(State st, JsonObject student, String key) {
        List<String> lines = new ArrayList<>();
        lines.add("HNSTUDY TRAINING CONTRACT");
        lines.add("Contract file: " + key);
        lines.add("Student No.: " + StudentApi.text(student, "studentNo"));
        lines.add("Student: " + (StudentApi.text(student, "surname") + " " + StudentApi.text(student, "theName")).trim());
        String idCard = StudentApi.text(student, "idCard");
        lines.add("ID card: " + (idCard.length() > 4
                ? "*".repeat(idCard.length() - 4) + idCard.substring(idCard.length() - 4) : idCard));
        if (Learning.intOf(student, "isSign") == 1) {
            long signTime = Learning.longOf(student, "signTime");
            lines.add("Status: SIGNED" + (signTime == 0 ? "" : " " + Instant.ofEpochMilli(signTime).atZone(Learning.ZONE).format(TIME)));
            String signPic = StudentApi.text(student, "signPic");
            if (!signPic.isEmpty()) {
                lines.add("Signature: " + signPic);
            }
        } else {
            lines.add("Status: NOT SIGNED");
        }
        return Pdf.store(st, key, key.substring(key.lastIndexOf('/') + 1), lines);
    }
}
