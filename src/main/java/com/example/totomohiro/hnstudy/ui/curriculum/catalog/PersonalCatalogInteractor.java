/*
 * Posts catalog queries as JSON bodies holding pageNum, pageSize and courseId, and reports results
 * through OnPersonalCatalogListener. getData and getAddData differ only in the endpoint and in
 * which success callback they call. A reply whose code is 1000 goes to the listener; any other
 * code only shows the server's message in a toast. Both network-level error and failure callbacks
 * are passed on as onError with just the message text.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import com.example.totomohiro.hnstudy.entity.CatlogBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCatalogInteractor {
    public void getData(String pageindex, String pagesize, String courseId, final OnPersonalCatalogListener onPersonalCatalogListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",pageindex);
        jsonObject.put("pageSize",pagesize);
        jsonObject.put("courseId",courseId);
        // The three values are put in as strings, so a pageindex of "1" is sent as "1" and not as
        // the number 1.
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/course-catalog/list",jsonObject, new NetWorkCallBack<CatlogBean>() {
            @Override
            public void onSuccess(CatlogBean data) {
                // Only code 1000 counts as success; for other codes the listener is not called at
                // all.
                if (data.getCode()==1000){
                    onPersonalCatalogListener.onSuccess(data);
                }else{
                    ToastUtil.show(data.getMessage());
                }


            }

            @Override
            public void onError(int errCode, String errMsg) {
                // The numeric error code is dropped, and the listener receives only the message.
                onPersonalCatalogListener.onError(errMsg);
            }

            @Override
            public void onFail(String msg) {
                onPersonalCatalogListener.onError(msg);
            }
        });
    }
  /**
   * Same request shape as getData, but it posts to the course list endpoint and reports success
   * through onAddSuccess instead of onSuccess.
   */
  public void getAddData(String pageindex, String pagesize, String courseId, final OnPersonalCatalogListener onPersonalCatalogListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",pageindex);
        jsonObject.put("pageSize",pagesize);
        jsonObject.put("courseId",courseId);
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/course/list",jsonObject, new NetWorkCallBack<CatlogBean>() {
            @Override
            public void onSuccess(CatlogBean data) {
                if (data.getCode()==1000){
                    onPersonalCatalogListener.onAddSuccess(data);
                }else{
                    ToastUtil.show(data.getMessage());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                onPersonalCatalogListener.onError(errMsg);
            }

            @Override
            public void onFail(String msg) {
                onPersonalCatalogListener.onError(msg);
            }
        });
    }

    /**
     * Package-private, so only types in this package can implement it and be passed to getData or
     * getAddData.
     */
    interface OnPersonalCatalogListener{
        void onSuccess(CatlogBean data);
        void onAddSuccess(CatlogBean data);
        void onError(String msg);

    }
}
