/*
 * Sends the HTTP requests behind the language-info form and reports each outcome through
 * OnInputLanguageInfoListener. The record requests (list, insert, update, delete) treat reply code
 * 1000 as success and pass the server message on otherwise, and their transport failures produce a
 * shared network-error string. The three dictionary lookups post the same request shape to one
 * dictionary endpoint, differing only in dictType, and hand the parsed reply straight to the
 * matching success method.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求接口
 */
public class InputLanguageInfoInteractor {
    /**
     * 外语信息查询
     */
    void getLanguageInfo(Context context, String studentId, OnInputLanguageInfoListener onInputLanguageInfoListener) throws JSONException {
        // Asks for page 1 with a page size of 10000, so a single request returns the student's
        // records up to that count; the numbers are sent as strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId", studentId);
        jsonObject.put("pageSize", "10000");
        jsonObject.put("pageNum", "1");
        HttpFactory.createOK().postJson("https://api.example/haip-biz/student-lan/list", jsonObject, new NetWorkCallBack<LanguageInfoListBean>() {
            @Override
            public void onSuccess(LanguageInfoListBean bean) {
                // Only code 1000 counts as success; any other code passes bean.getMessage() to the
                // error callback for display.
                if (bean.getCode() == 1000) {
                    onInputLanguageInfoListener.getLanguageInfoSuccess(bean);
                } else {
                    onInputLanguageInfoListener.getLanguageInfoError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError and onFail both report the same localized network-error text, so the
                // screen cannot tell them apart.
                onInputLanguageInfoListener.getLanguageInfoError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String error) {
                onInputLanguageInfoListener.getLanguageInfoError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * 保存外语信息
     */
    void saveLanguageInfo(Context context, JSONObject jsonObject, OnInputLanguageInfoListener onInputLanguageInfoListener) {
        // Logs the outgoing body before sending, which shows exactly what the form packed.
        KLog.json("jsonObject", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://api.example/haip-biz/student-lan/insert", jsonObject, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                // Success is reported with the fixed text 保存成功 and not the server message, so the
                // toast text is the same for every successful save.
                if (bean.getCode() == 1000) {
                    onInputLanguageInfoListener.onUpdataSuccess("保存成功");
                } else {
                    onInputLanguageInfoListener.onSaveError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onInputLanguageInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String error) {
                onInputLanguageInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * 修改外语信息
     */
    void upDataLanguageInfo(Context context, JSONObject jsonObject, OnInputLanguageInfoListener onInputLanguageInfoListener) {
        KLog.json("jsonObject", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://api.example/haip-biz/student-lan/update", jsonObject, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    // Update reports through the same two listener methods as insert, so the
                    // screen handles both replies identically.
                    onInputLanguageInfoListener.onUpdataSuccess("保存成功");
                } else {
                    onInputLanguageInfoListener.onSaveError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onInputLanguageInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String error) {
                onInputLanguageInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * 学员学历信息外语语种接口
     */
    void getIndustryList(Context context, OnInputLanguageInfoListener onInputLanguageInfoListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The dictType value chooses which dictionary the server returns; the other two lookups
        // differ only in this value.
        jsonObject.put("dictType", "ForeignLSort");
        jsonObject.put("pageNum", "1");
        // A page size of 1000 on page 1 is meant to return the whole dictionary in one reply.
        jsonObject.put("pageSize", "1000");
        HttpFactory.createOK().postNotHeaderJson("https://api.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<IndustryListBean>() {

            @Override
            public void onSuccess(IndustryListBean bean) {
                // The reply is forwarded without checking its code.
                onInputLanguageInfoListener.onIndustrySuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 考试科目接口
     */
    void getForeignTestList(Context context, OnInputLanguageInfoListener onInputLanguageInfoListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "foreign_test_type");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");
        HttpFactory.createOK().postNotHeaderJson("https://api.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<IndustryListBean>() {

            @Override
            public void onSuccess(IndustryListBean bean) {
                // The subject dictionary goes to its own callback, so the screen can fill the
                // subject list separately.
                onInputLanguageInfoListener.onForeignTestTypSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 等级
     */
    void getLevelList(Context context, OnInputLanguageInfoListener onInputLanguageInfoListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "language_Level");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");
        HttpFactory.createOK().postNotHeaderJson("https://api.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<IndustryListBean>() {

            @Override
            public void onSuccess(IndustryListBean bean) {
                // The level dictionary is routed the same way, to onLevelSuccess.
                onInputLanguageInfoListener.onLevelSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    /**
     * 外语信息删除
     */
    public void deleteEducation(Context context, Map<String, String> params, OnInputLanguageInfoListener onInputLanguageInfoListener) {
        // Unlike the other record calls, the parameters go as a string map rather than a
        // JSONObject.
        HttpFactory.createOK().postHeader("https://api.example/haip-biz/student-lan/del", params, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    // On success the server's own message is forwarded, not a fixed text.
                    onInputLanguageInfoListener.onDeleteSuccess(bean.getMessage());
                } else {
                    onInputLanguageInfoListener.onDeleteError(bean.getMessage());
                }
            }

            // Both onError and onFail report a failure.
            @Override
            public void onError(int code, String msg) {
                onInputLanguageInfoListener.onDeleteError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String error) {
                // Unlike onError, this passes the callback's own error text through.
                onInputLanguageInfoListener.onDeleteError(error);
            }
        });
    }

    /**
     * Receives the outcomes of the requests above. Error methods get text ready to show to the
     * user, either the server message or the network-error string.
     */
    interface OnInputLanguageInfoListener {
        void getLanguageInfoSuccess(LanguageInfoListBean bean);

        void getLanguageInfoError(String error);

        void onSaveSuccess(String data);

        void onSaveError(String error);

        void onDeleteSuccess(String data);

        void onDeleteError(String error);

        void onUpdataSuccess(String data);

        void onUpdataError(String error);

        void onIndustrySuccess(IndustryListBean bean);

        void onForeignTestTypSuccess(IndustryListBean bean);

        void onLevelSuccess(IndustryListBean bean);
    }
}
