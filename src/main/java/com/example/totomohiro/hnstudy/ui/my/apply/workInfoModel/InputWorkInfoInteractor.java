/*
 * Handles the network side of the work-history screen. Each method builds or takes a request body,
 * posts it to one service endpoint through HttpFactory.createOK, and reports the outcome to an
 * OnInputWorkInfoListener. A response counts as successful only when its code is 1000, and most
 * other codes pass the server message on as the error. Context is used only to read the
 * network-error string for transport failures. The methods share no state, so one instance can
 * serve several requests.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputWorkInfoInteractor {
    /**
     * Callbacks the requests report to, as success and error pairs for the list, insert, update
     * and delete, plus one for the industry dictionary.
     */
    interface OnInputWorkInfoListener {
        void getWorkInfoSuccess(StudentWorkListBean bean);

        void getWorkInfoError(String msg);

        void onSaveSuccess(String msg);

        void onSaveError(String msg);

        void onUpdataSuccess(String msg);

        void onUpdataError(String msg);

        void onDeleteSuccess(String msg);

        void onDeleteError(String msg);

        void onIndustrySuccess(IndustryListBean bean);
    }

    /**
     * Loads a student's work entries; JSONException can only come from building the body.
     */
    public void getWorkInfo(Context context, String studentId, OnInputWorkInfoListener onInputWorkInfoListener) throws JSONException {
        JSONObject jsonData = new JSONObject();
        jsonData.put("studentId", studentId);
        // Paging values are sent as strings; page 1 with a size of 10000 asks for the whole list
        // in one response.
        jsonData.put("pageSize", "10000");
        jsonData.put("pageNum", "1");
        String url = "https://service.example/haip-biz/student-work/list";
        HttpFactory.createOK()
                .postJson(url, jsonData,
                        new NetWorkCallBack<StudentWorkListBean>() {
                            @Override
                            public void onSuccess(StudentWorkListBean bean) {
                                // 1000 is the success code checked in every request here; any
                                // other code forwards bean.getMessage() to getWorkInfoError.
                                if (bean.getCode() == 1000) {
                                    onInputWorkInfoListener.getWorkInfoSuccess(bean);
                                } else {
                                    onInputWorkInfoListener.getWorkInfoError(bean.getMessage());
                                }
                            }

                            @Override
                            public void onError(int status, String message) {
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }

                            @Override
                            public void onFail(String message) {
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }
                        });
    }

    /**
     * Sends the caller's JSONObject unchanged; no fields are added here.
     */
    public void saveWorkInfo(Context context, JSONObject jsonData, OnInputWorkInfoListener onInputWorkInfoListener) {
        String url = "https://service.example/haip-biz/student-work/insert";
        HttpFactory.createOK()
                .postJson2000(url, jsonData,
                        new NetWorkCallBack<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean bean) {
                                // On code 1000 the listener gets a fixed success text rather than
                                // the server's message.
                                if (bean.getCode() == 1000) {
                                    onInputWorkInfoListener.onSaveSuccess("保存成功");
                                } else {
                                    onInputWorkInfoListener.onSaveError(bean.getMessage());
                                }
                            }

                            @Override
                            public void onError(int status, String message) {
                                // onError and onFail both report the same network-error string, so
                                // neither the status nor the failure message is passed on.
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }

                            @Override
                            public void onFail(String message) {
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }
                        });
    }

    /**
     * Posts the same kind of body as saveWorkInfo to the update endpoint, and reports the outcome
     * through the same onSaveSuccess and onSaveError callbacks.
     */
    public void upDataWorkInfo(Context context, JSONObject jsonData, OnInputWorkInfoListener onInputWorkInfoListener) {
        String url = "https://service.example/haip-biz/student-work/update";
        HttpFactory.createOK()
                .postJson2000(url, jsonData,
                        new NetWorkCallBack<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean bean) {
                                if (bean.getCode() == 1000) {
                                    onInputWorkInfoListener.onSaveSuccess("保存成功");
                                } else {
                                    onInputWorkInfoListener.onSaveError(bean.getMessage());
                                }
                            }

                            @Override
                            public void onError(int status, String message) {
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }

                            @Override
                            public void onFail(String message) {
                                onInputWorkInfoListener.onSaveError(context.getString(R.string.netWorkError));

                            }
                        });
    }

    /**
     * Fetches the industry dictionary, with dictType trade_detail and up to 1000 entries on page
     * 1; it is the only request here sent with postNotHeaderJson.
     */
    public void getIndustryList(Context context, OnInputWorkInfoListener onInputWorkInfoListener) throws JSONException {


        JSONObject jsonData = new JSONObject();
        jsonData.put("dictType", "trade_detail");
        jsonData.put("pageNum", "1");
        jsonData.put("pageSize", "1000");

        String url = "https://service.example/haip-biz/dict/list";
        HttpFactory.createOK()
                .postNotHeaderJson(url, jsonData,
                        new NetWorkCallBack<IndustryListBean>() {
                            @Override
                            public void onSuccess(IndustryListBean bean) {
                                onInputWorkInfoListener.onIndustrySuccess(bean);
                            }

                            @Override
                            public void onError(int status, String message) {

                            }

                            @Override
                            public void onFail(String message) {

                            }
                        });

    }


    /**
     * Deletes an entry, sending its parameters as a string map through postHeader. onError reports
     * the network-error string, while onFail passes the raw failure message to onDeleteError.
     */
    public void deleteEducation(Context context, Map<String, String> jsonData, OnInputWorkInfoListener onInputWorkInfoListener) {
        String url = "https://service.example/haip-biz/student-work/del";
        HttpFactory.createOK()
                .postHeader(url, jsonData,
                        new NetWorkCallBack<PublicBean>() {
                            @Override
                            public void onSuccess(PublicBean bean) {
                                // Success forwards the server's own message, unlike insert and
                                // update, which send a fixed text.
                                if (bean.getCode() == 1000) {
                                    onInputWorkInfoListener.onDeleteSuccess(bean.getMessage());
                                } else {
                                    onInputWorkInfoListener.onDeleteError(bean.getMessage());
                                }
                            }

                            @Override
                            public void onError(int status, String message) {
                                onInputWorkInfoListener.onDeleteError(context.getString(R.string.netWorkError));
                            }

                            @Override
                            public void onFail(String message) {
                                onInputWorkInfoListener.onDeleteError(message);
                            }
                        });

    }
}
