/*
 * Supplies one shared IBaseHttp object, created lazily by getInstance and returned again on each
 * later call, while the private constructor keeps other code from making more. Each request method
 * takes a URL, then a map, JSON object, string or files, and finally a typed NetWorkCallBack.
 */
package com.example.totomohiro.hnstudy.net;

import android.widget.ImageView;

import com.example.totomohiro.hnstudy.base.IBaseHttp;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RetrofitImpl
        implements IBaseHttp {


    /**
     * Holds the single instance and stays null until the first getInstance call creates it.
     */
    private static RetrofitImpl retrofitImpl;

    /**
     * Private, so getInstance is the only place an instance is built.
     */
    private RetrofitImpl() {
    }

    public static RetrofitImpl getInstance() {
        // This check runs without the lock, so calls made after creation return without taking the
        // class lock.
        if (retrofitImpl==null) {
            synchronized (RetrofitImpl.class){
                // Checked again under the lock because a second thread may have waited at the
                // synchronized block while the first one created the instance. Without this check
                // both threads would construct one.
                if (retrofitImpl==null) {
                    retrofitImpl=new RetrofitImpl();
                }
            }
        }
        return retrofitImpl;
    }
    @Override
    public <T> void get(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void get(String url, Map<String, String> params, Map<String, String> headers, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void getToken(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void postNotHeaderJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void postJson(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void postHeader(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }
    @Override
    public <T> void postBody(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void post(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }


    @Override
    public <T> void postJsonFrome(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void upload(String url, Map<String, String> params, File file, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void uploadMany(String url, Map<String, String> params, List<File> files, NetWorkCallBack<T> callBack) {

    }

    @Override
    public void download() {

    }

    @Override
    public void loadImage(String url, ImageView imageView) {

    }

    @Override
    public <T> void postString(String url, String jsondata, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void postJson2000(String url, JSONObject jsonObject, NetWorkCallBack<T> callBack) {

    }

    @Override
    public <T> void postHeader2000(String url, Map<String, String> params, NetWorkCallBack<T> callBack) {

    }

}
