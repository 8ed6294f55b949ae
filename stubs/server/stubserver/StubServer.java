/*
 * Stand-in for the app's backend (the real gateway with haip-auth-server, haip-biz and haip-file
 * can't be had). Tests and the start run it in-process on a free loopback port and point the app
 * at it through the system property "hnstudy.server".
 *
 * This is the core: the HTTP server, the route table (keyed on the path only; the host names in
 * the app are placeholders; path prefixes serve files a media host would, "/" any file it holds),
 * bearer-token checks and the {"code","message","data"} envelope.
 * Endpoint families live in their own files (AccountApi, AppApi, ...) and are registered in
 * start().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Success code of the app's envelope. */
    public static final int OK = 1000;
    /** Code for an ordinary business failure (wrong code, wrong password, ...). */
    public static final int FAIL = 1001;

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An endpoint. Returns the "data" payload (wrapped in ok()), or a Reply, or throws an ApiError. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Who may call a route. */
    public enum Access {
        /** Anyone; a request that carries a header must still carry a valid bearer token. */
        OPEN,
        /** Only a signed-in user (valid bearer token). */
        SIGNED_IN,
        /** OAuth token endpoints: Basic client credentials are accepted besides a bearer token. */
        TOKEN
    }

    /** An HTTP status with a JSON body, or (see bytes()) with raw bytes such as a stored file. */
    public static final class Reply {
        public final int status;
        public final JsonObject body;
        /** When not null, the answer's body instead of the JSON one. */
        public final byte[] bytes;
        public final String contentType;

        public Reply(int status, JsonObject body) {
            this(status, body, null, null);
        }

        private Reply(int status, JsonObject body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** Adds or replaces a top-level member (e.g. extra fields beside code/message). */
        public Reply with(String name, Object value) {
            body.add(name, toJson(value));
            return this;
        }
    }

    /** Thrown by handlers (or Req.requireUser) to answer with the given reply. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final transient Reply reply;

        public ApiError(Reply reply) {
            super(reply.body.toString(), null, false, false);
            this.reply = reply;
        }
    }

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private final State state;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Routes for every path under a prefix (files a media host serves), tried after the exact ones. */
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(State state) {
        this.state = state;
    }

    // ---------------------------------------------------------------- lifecycle

    /**
     * Starts on a free loopback port with the state seeded from seed.json and all endpoint families;
     * it listens before they register, so the addresses they answer for files can name its port.
     */
    public static StubServer start() {
        StubServer s = new StubServer(State.fromSeed());
        s.listen();
        AccountApi.register(s);
        AppApi.register(s);
        StudentApi.register(s);
        ApplyApi.register(s);
        DictApi.register(s);
        FestivalApi.register(s);
        FileApi.register(s);
        ProfileApi.register(s);
        ClassApi.register(s);
        StudyApi.register(s);
        NoticeApi.register(s);
        SignInApi.register(s);
        ShareApi.register(s);
        ContractApi.register(s);
        MyCourseApi.register(s);
        TrialApi.register(s);
        NewsApi.register(s);
        HomeApi.register(s);
        LectureApi.register(s);
        HomeworkApi.register(s);
        CourseApi.register(s);
        LessonApi.register(s);
        SearchApi.register(s);
        AgentApi.register(s);
        OldGatewayApi.register(s);
        return s;
    }

    private void listen() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        log("listening on " + url());
    }

    /** e.g. "http://127.0.0.1:43210" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            log("stopped");
        }
    }

    public State state() {
        return state;
    }

    /** The last SMS code sent to this mobile (null if none), as the SMS gateway would have delivered it. */
    public String smsCode(String mobile) {
        return state.lastSms(mobile);
    }

    // ---------------------------------------------------------------- routes

    /** A route anyone may call. */
    public void route(String path, Handler h) {
        route(path, Access.OPEN, h);
    }

    /** A route that needs a signed-in user. */
    public void routeSignedIn(String path, Handler h) {
        route(path, Access.SIGNED_IN, h);
    }

    public void route(String path, Access access, Handler h) {
        routes.put(normalize(path), new Route(access, h));
    }

    /**
     * A route for every path that starts with the prefix (e.g. "/contract/"), when no exact route
     * matches; the longest prefix wins, so "/" is tried last.
     */
    public void routePrefix(String prefix, Access access, Handler h) {
        String p = normalize(prefix);
        prefixRoutes.put(p.endsWith("/") ? p : p + "/", new Route(access, h));
    }

    // ---------------------------------------------------------------- envelopes

    /** {"code":1000,"message":"成功","data":data} */
    public static Reply ok(Object data) {
        return ok(data, "成功");
    }

    public static Reply ok(Object data, String message) {
        return envelope(200, OK, message, data);
    }

    /** {"code":code,"message":message} with HTTP 200 (a business answer, not a transport error). */
    public static Reply fail(int code, String message) {
        return envelope(200, code, message, null);
    }

    /** e.g. code 2000 / 2001 answers that carry data for the screen to act on. */
    public static Reply fail(int code, String message, Object data) {
        return envelope(200, code, message, data);
    }

    /** An ApiError to throw: {"code":code,"message":message} with HTTP 200. */
    public static ApiError error(int code, String message) {
        return new ApiError(fail(code, message));
    }

    /** An ApiError answering with the given HTTP status and envelope. */
    public static ApiError httpError(int status, int code, String message) {
        return new ApiError(envelope(status, code, message, null));
    }

    public static Reply envelope(int status, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", toJson(data));
        }
        return new Reply(status, o);
    }

    /** A reply whose body is exactly this object (for answers that are not the usual envelope). */
    public static Reply raw(int status, JsonObject body) {
        return new Reply(status, body);
    }

    /** A reply whose body is these bytes (a downloaded file), with the given content type. */
    public static Reply bytes(int status, String contentType, byte[] data) {
        return new Reply(status, new JsonObject(), data, contentType == null ? "application/octet-stream" : contentType);
    }

    /** The paged shape the beans read as data.content: {content, totalElements, totalPages, number, size}. */
    public static JsonObject page(List<?> all, int pageNum, int pageSize) {
        int total = all.size();
        int size = pageSize > 0 ? pageSize : Math.max(total, 1);
        int page = Math.max(pageNum, 1);
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) {
            content.add(toJson(all.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", total);
        o.addProperty("totalPages", (total + size - 1) / size);
        o.addProperty("number", page);
        o.addProperty("size", size);
        return o;
    }

    /** The whole list as one page. */
    public static JsonObject page(List<?> all) {
        return page(all, 1, 0);
    }

    public static JsonElement toJson(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        return GSON.toJsonTree(o);
    }

    // ---------------------------------------------------------------- dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        String path = pathOf(ex.getRequestURI());
        Reply reply;
        try {
            synchronized (state) {
                reply = handle(ex, path);
            }
        } catch (ApiError e) {
            reply = e.reply;
        } catch (Exception e) {
            e.printStackTrace(System.out);
            reply = envelope(500, 500, "服务器内部错误: " + e, null);
        }
        JsonElement code = reply.body.get("code");
        log(ex.getRequestMethod() + " " + path + " -> " + reply.status + (code == null ? "" : " code " + code));
        byte[] out = reply.bytes != null ? reply.bytes : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.contentType : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }

    private Reply handle(HttpExchange ex, String path) throws Exception {
        Route route = routes.get(path);
        if (route == null) {
            route = prefixRoute(path);
        }
        if (route == null) {
            drain(ex.getRequestBody());
            return envelope(404, 404, "接口不存在: " + path, null);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        State.User user = null;
        String token = null;
        String clientId = null;
        if (auth != null) {
            String a = auth.trim();
            if (a.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = a.substring(7).trim();
                user = state.userForToken(token);
                if (user == null) {
                    drain(ex.getRequestBody());
                    return envelope(401, 401, "登录已失效，请重新登录", null);
                }
            } else if (route.access == Access.TOKEN && a.regionMatches(true, 0, "Basic ", 0, 6)) {
                clientId = basicClientId(a.substring(6).trim());
            } else {
                drain(ex.getRequestBody());
                return envelope(401, 401, "无效的认证信息", null);
            }
        }
        if (route.access == Access.SIGNED_IN && user == null) {
            drain(ex.getRequestBody());
            return envelope(401, 401, "请先登录", null);
        }
        Req req = Req.parse(ex, path, user, token, clientId);
        Object result = route.handler.handle(req);
        return result instanceof Reply ? (Reply) result : ok(result);
    }

    /** The route of the longest prefix the path starts with, or null. */
    private Route prefixRoute(String path) {
        String best = null;
        for (String prefix : prefixRoutes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixRoutes.get(best);
    }

    private static String basicClientId(String b64) {
        try {
            String s = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
            int i = s.indexOf(':');
            return i < 0 ? s : s.substring(0, i);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void drain(InputStream in) throws IOException {
        in.readAllBytes();
    }

    /** The request's path; a target like "//haip-biz//x" is kept whole rather than read as an authority. */
    static String pathOf(URI uri) {
        String p;
        if (uri.getScheme() != null) {
            p = uri.getRawPath();
        } else {
            p = uri.toString();
            int cut = p.length();
            for (char c : new char[] {'?', '#'}) {
                int i = p.indexOf(c);
                if (i >= 0) {
                    cut = Math.min(cut, i);
                }
            }
            p = p.substring(0, cut);
        }
        return normalize(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
    }

    /** Collapses "//" (the app writes "haip-biz//notice/...") and drops a trailing "/". */
    static String normalize(String path) {
        String p = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
