/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: one parsed
 * request as the endpoint handlers see it. The app's HTTP layer sends JSON bodies (postJson...),
 * form bodies (postHeader, postJsonFrome, postBody), query parameters (getToken, get) and
 * multipart uploads (upload, uploadMany, part name "file"); all of them land here uniformly.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    /** One uploaded file of a multipart request. */
    public static final class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    /** Query parameters only. */
    public final Map<String, String> query;
    /** Query, form and multipart text fields merged (body wins over query). */
    public final Map<String, String> params;
    /** The body when it is a JSON object, else null. */
    public final JsonObject json;
    /** The body as text (empty for multipart). */
    public final String body;
    /** Multipart files by part name. */
    public final Map<String, List<Upload>> files;
    /** The signed-in user (valid bearer token), or null. */
    public final State.User user;
    /** The bearer token sent, or null. */
    public final String token;
    /** Client id of a Basic header on the token endpoints, or null. */
    public final String clientId;
    private final HttpExchange exchange;

    private Req(HttpExchange ex, String path, Map<String, String> query, Map<String, String> params,
                JsonObject json, String body, Map<String, List<Upload>> files,
                State.User user, String token, String clientId) {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.params = Collections.unmodifiableMap(params);
        this.json = json;
        this.body = body;
        this.files = Collections.unmodifiableMap(files);
        this.user = user;
        this.token = token;
        this.clientId = clientId;
    }

    // ---------------------------------------------------------------- accessors

    /** A value from the JSON body, else from the params; null when absent. */
    public String str(String name) {
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return params.get(name);
    }

    public String str(String name, String def) {
        String v = str(name);
        return v == null ? def : v;
    }

    /** str(name) with all whitespace removed (mobile numbers arrive as "138 0000 0000" sometimes); "" when absent. */
    public String compact(String name) {
        String v = str(name);
        return v == null ? "" : v.replaceAll("\\s", "");
    }

    public int integer(String name, int def) {
        String v = str(name);
        try {
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The raw JSON member (objects, arrays), or null. */
    public JsonElement jsonValue(String name) {
        return json != null && json.has(name) ? json.get(name) : null;
    }

    public Upload file(String name) {
        List<Upload> l = files.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    public List<Upload> files(String name) {
        List<Upload> l = files.get(name);
        return l == null ? Collections.emptyList() : l;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user, or an HTTP 401 answer. */
    public State.User requireUser() {
        if (user == null) {
            throw StubServer.httpError(401, 401, "请先登录");
        }
        return user;
    }

    // ---------------------------------------------------------------- parsing

    static Req parse(HttpExchange ex, String path, State.User user, String token, String clientId) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String ctype = type == null ? "" : type.toLowerCase();

        Map<String, String> query = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        Map<String, String> params = new LinkedHashMap<>(query);
        Map<String, List<Upload>> files = new LinkedHashMap<>();
        JsonObject json = null;
        String body = "";

        if (ctype.startsWith("multipart/")) {
            parseMultipart(raw, boundary(type), params, files);
        } else {
            body = new String(raw, StandardCharsets.UTF_8);
            String t = body.trim();
            if (ctype.contains("json") || (!ctype.contains("form") && t.startsWith("{"))) {
                if (!t.isEmpty()) {
                    try {
                        JsonElement e = new JsonParser().parse(t);
                        if (e.isJsonObject()) {
                            json = e.getAsJsonObject();
                        }
                    } catch (JsonParseException e) {
                        throw StubServer.httpError(400, 400, "请求体不是合法的JSON");
                    }
                }
            } else {
                parseForm(body, params);
            }
        }
        return new Req(ex, path, query, params, json, body, files, user, token, clientId);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw StubServer.httpError(400, 400, "multipart 缺少 boundary");
    }

    /** Splits a multipart body; text parts go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params,
                                       Map<String, List<Upload>> files) {
        // ISO-8859-1 maps bytes 1:1 to chars, so searching and slicing keeps binary data intact.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break; // closing delimiter
            }
            start = skipCrlf(all, start);
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = null;
                String filename = null;
                String ctype = null;
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition:")) {
                        name = attr(line, "name");
                        filename = attr(line, "filename");
                    } else if (l.startsWith("content-type:")) {
                        ctype = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(name, filename, ctype, content));
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static int skipCrlf(String s, int i) {
        return s.startsWith("\r\n", i) ? i + 2 : i;
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            String t = p.trim();
            if (t.toLowerCase().startsWith(key + "=")) {
                String v = t.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }
}
