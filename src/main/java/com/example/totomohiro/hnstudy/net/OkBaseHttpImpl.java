/*
 * Builds OkHttp requests for the app's API calls, queues them, and turns each answer into one call
 * on a NetWorkCallBack. Each public request method shapes a Request (query string, form, JSON or
 * multipart body, with or without the bearer token) and hands it to send, which enqueues it. send
 * reads the body on OkHttp's worker thread and passes status and text to deliver, which picks the
 * callback and posts it through the main-thread Handler. One shared client, Handler and Gson serve
 * every request, and an interceptor on the client sends each URL through serverUrl.
 */
package com.example.totomohiro.hnstudy.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.base.IBaseHttp;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP layer on one OkHttp client.
 * <p>
 * A 2xx answer is parsed with Gson into the callback's type argument and handed to onSuccess,
 * whatever business code it carries (the callers check it). An HTTP error that carries the
 * server's {code, message} envelope goes to onError; no answer, or one that can't be read, goes
 * to onFail. Callbacks run on the main thread.
 * <p>
 * Requests that carry a header send "Authorization: Bearer &lt;token&gt;" from the "user"
 * preferences, once signed in. When the system property hnstudy.server is set (e.g. http://127.0.0.1:43210),
 * every request goes to that scheme, host and port, keeping its path and query.
 */
public class OkBaseHttpImpl implements IBaseHttp {

    /**
     * Content type of every JSON body, both from json and from postString.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type of each file part in a multipart upload.
     */
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * volatile so that a thread seeing a non-null instance in getInstance's unlocked check also
     * sees the fully built object.
     */
    private static volatile OkBaseHttpImpl instance;

    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper; every callback is posted here, so callers may touch views from
     * inside them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Private: the one instance comes from getInstance. The interceptor runs for every call on
     * this client, including calls made through getOkHttpClient, and swaps only the URL, leaving
     * method, headers and body as built.
     */
    private OkBaseHttpImpl() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(serverUrl(chain.request().url())).build()))
                .build();
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second, under the lock, keeps two threads racing on first use from building two clients.
     */
    public static OkBaseHttpImpl getInstance() {
        if (instance == null) {
            synchronized (OkBaseHttpImpl.class) {
                if (instance == null) {
                    instance = new OkBaseHttpImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Shares the configured client, so its timeouts and server redirect also apply to requests
     * made outside this class.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The url pointed at the hnstudy.server setting, or the url itself when it is unset.
     */
    static HttpUrl serverUrl(HttpUrl url) {
        HttpUrl server = HttpUrl.parse(System.getProperty("hnstudy.server", ""));
        if (server == null) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    private static String token() {
        // Read fresh on each request, so a token saved at sign-in goes out with the next call.
        return App.getApp().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
    }

    private static Request.Builder withToken(Request.Builder builder) {
        String token = token();
        // With no stored token the request goes out without an Authorization header, rather than
        // with an empty Bearer value.
        return token.isEmpty() ? builder : builder.header("Authorization", "Bearer " + token);
    }

    private static HttpUrl withQuery(String url, Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url on the caller's thread,
        // before anything is queued, so that error never reaches the callback. Params are appended
        // in the map's iteration order and encoded by OkHttp.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static RequestBody json(JSONObject jsonObject) {
        // A null object sends an empty JSON object, so the request still has a body.
        return RequestBody.create(MEDIA_TYPE_JSON, jsonObject == null ? "{}" : jsonObject.toString());
    }

    private static RequestBody multipart(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // files must not be null; each file goes under the same part name "file" with its own file
        // name, after the plain fields.
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
        }
        return builder.build();
    }

    private <T> void send(Request request, final NetWorkCallBack<T> callBack) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts end here; a null message reaches onFail as the
                // text "null".
                handler.post(() -> callBack.onFail(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body on OkHttp's worker thread; a body that breaks
                    // off mid-read is reported like a connection failure.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    handler.post(() -> callBack.onFail(String.valueOf(e.getMessage())));
                    return;
                }
                // Parsing happens here, still off the main thread; only the finished result is
                // posted.
                deliver(response.code(), body, callBack);
            }
        });
    }

    private <T> void deliver(int status, String body, NetWorkCallBack<T> callBack) {
        try {
            // Any 2xx counts as success, whatever business code the JSON carries; an empty body
            // gives a null bean.
            if (status >= 200 && status < 300) {
                // If Gson cannot map the body onto the bean type, the exception falls to the catch
                // and the caller gets onFail("HTTP 200") instead of onSuccess.
                T bean = gson.fromJson(body, beanType(callBack));
                handler.post(() -> callBack.onSuccess(bean));
                return;
            }
            // For a non-2xx status the body must be a JSON object; HTML, plain text or an empty
            // body throws and falls through to onFail.
            JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
            // Both fields are needed: e.g. 401 with {"code":401,"message":"..."} calls
            // onError(401, that message), while 500 with only an "error" field gives onFail("HTTP
            // 500"). A code that is not a number throws and also ends in onFail.
            if (envelope.has("code") && envelope.has("message")) {
                int code = envelope.get("code").getAsInt();
                String message = envelope.get("message").getAsString();
                handler.post(() -> callBack.onError(code, message));
                return;
            }
        } catch (RuntimeException ignored) {
            // an unreadable body is reported as a failure below
        }
        // Reached only when no other callback was posted, so every request ends in exactly one
        // callback.
        handler.post(() -> callBack.onFail("HTTP " + status));
    }

    /**
     * The type argument of the callback's anonymous subclass, e.g. LoginBean for
     * new NetWorkCallBack&lt;LoginBean&gt;(){...}.
     */
    private static Type beanType(NetWorkCallBack<?> callBack) {
        // This works when the callback's direct superclass carries a concrete type argument, as
        // for an anonymous subclass; otherwise it falls back to String.
        Type type = callBack.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // With String as the type, a JSON object body cannot be read and ends in onFail.
        return String.class;
    }

    @Override
    public <T> void get(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        // Plain GET without the token.
        send(new Request.Builder().url(withQuery(url, params)).build(), callBack);
    }

    @Override
    public <T> void get(String url, Map<String, String> params, Map<String, String> headers, NetWorkCallBack<T> callBack) {
        // Caller headers are set with header(), so a repeated name keeps only the last value; no
        // token is added.
        Request.Builder builder = new Request.Builder().url(withQuery(url, params));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        send(builder.build(), callBack);
    }

    @Override
    public <T> void getToken(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        // Same GET as above, plus the bearer token.
        send(withToken(new Request.Builder().url(withQuery(url, params))).build(), callBack);
    }

    @Override
    public <T> void postNotHeaderJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {
        // JSON POST without the token; postJson is the same request with it.
        send(new Request.Builder().url(url).post(json(jsonObject)).build(), callBack);
    }

    @Override
    public <T> void postJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {
        send(withToken(new Request.Builder().url(url).post(json(jsonObject))).build(), callBack);
    }

    @Override
    public <T> void postHeader(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        // Form POST with the token; postBody, post and postJsonFrome below build the same form
        // POST without it.
        send(withToken(new Request.Builder().url(url).post(form(params))).build(), callBack);
    }

    @Override
    public <T> void postBody(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        send(new Request.Builder().url(url).post(form(params)).build(), callBack);
    }

    @Override
    public <T> void post(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        send(new Request.Builder().url(url).post(form(params)).build(), callBack);
    }

    @Override
    public <T> void postJsonFrome(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        send(new Request.Builder().url(url).post(form(params)).build(), callBack);
    }

    @Override
    public <T> void upload(String url, Map<String, String> params, File file, NetWorkCallBack<T> callBack) {
        // The single file is wrapped in a one-element list and takes the same multipart path as
        // uploadMany.
        send(withToken(new Request.Builder().url(url).post(multipart(params, Collections.singletonList(file)))).build(), callBack);
    }

    @Override
    public <T> void uploadMany(String url, Map<String, String> params, List<File> files, NetWorkCallBack<T> callBack) {
        send(withToken(new Request.Builder().url(url).post(multipart(params, files))).build(), callBack);
    }

    @Override
    public void download() {
        // files are fetched through utils.OkHttpDownUtil on getOkHttpClient()
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Glide ties the load to the view's context; the result does not go through a
        // NetWorkCallBack.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public <T> void postString(String url, String jsondata, NetWorkCallBack<T> callBack) {
        // jsondata is sent as given as the JSON body, with the token, rather than being built from
        // a JSONObject.
        send(withToken(new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, jsondata))).build(), callBack);
    }

    @Override
    public <T> void postJson2000(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {
        // Same request and answer handling as postJson.
        postJson(url, jsonObject, callBack);
    }

    @Override
    public <T> void postHeader2000(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {
        // Same request and answer handling as postHeader.
        postHeader(url, params, callBack);
    }
}
