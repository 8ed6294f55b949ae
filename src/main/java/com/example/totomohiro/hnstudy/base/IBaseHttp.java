/*
 * Declares the app's request calls. Each takes a URL, a body source (a string map, a JSONObject, a
 * JSON string or files) and a NetWorkCallBack<T> whose T the caller picks. Every generic method
 * returns void, so its result or failure reaches the caller only through that callback. The
 * interface leaves to the implementing class what each variant sends as body and headers.
 */
package com.example.totomohiro.hnstudy.base;

import android.widget.ImageView;

import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The app's HTTP facade: every request of the screens goes through one of these methods.
 */
public interface IBaseHttp {

    <T> void get(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void get(String url, Map<String, String> params, Map<String, String> headers, NetWorkCallBack<T> callBack);

    <T> void getToken(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void postNotHeaderJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack);

    <T> void postJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack);

    <T> void postHeader(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void postBody(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void post(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void postJsonFrome(String url, Map<String, String> params, NetWorkCallBack<T> callBack);

    <T> void upload(String url, Map<String, String> params, File file, NetWorkCallBack<T> callBack);

    <T> void uploadMany(String url, Map<String, String> params, List<File> files, NetWorkCallBack<T> callBack);

    /**
     * Takes no URL, target or callback, so nothing about what it fetches reaches the caller
     * through this interface.
     */
    void download();

    /**
     * Has no callback: the given ImageView is the only place its result goes.
     */
    void loadImage(String url, ImageView imageView);

    <T> void postString(String url, String jsondata, NetWorkCallBack<T> callBack);

    <T> void postJson2000(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack);

    <T> void postHeader2000(String url, Map<String, String> params, NetWorkCallBack<T> callBack);
}
