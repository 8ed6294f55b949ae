/*
 * Sends training certificate requests over HTTP and turns each response into one call on an
 * OnInputTrainingCertListener. Each of the four methods posts to its own endpoint through a new
 * client from HttpFactory.createOK, and the list, insert and update calls take a JSON body. A
 * reply whose code is 1000 counts as success; any other code passes the server's message to an
 * error callback, and onError and onFail pass their message to that same callback. No state is
 * kept between calls.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputTrainingCertInteractor {
    /**
     * Callback contract implemented by AddTrainingCertActivity; each network callback below
     * results in a single call on it.
     */
    interface OnInputTrainingCertListener {
        void onGetTrainingCertListSuccess(TrainingCertListBean trainingCertListBean);

        void onGetTrainingCertListError(String errorMes);

        //保存
        void onSaveSuccess(String message);

        void onSaveError(String message);

        //修改
        void onUpdataSuccess(String message);

        void onUpdataError(String message);

        //删除
        void onDeleteSuccess(String message);

        void onDeleteError(String message);
    }

    public void getTrainingCertList(String studentId, final OnInputTrainingCertListener onInputTrainingCertListener) throws JSONException {

        JSONObject map = new JSONObject();
        // Every value goes as a string; asking for page 1 with a page size of 10000 returns up to
        // 10000 certificates in a single page.
        map.put("studentId", studentId);
        map.put("pageSize", "10000");
        map.put("pageNum", "1");
        HttpFactory.createOK().postJson("https://api.training-portal.example/haip-biz/studentTrainingCert/list", map, new NetWorkCallBack<TrainingCertListBean>() {


            @Override
            public void onSuccess(TrainingCertListBean trainingCertListBean) {
                if (trainingCertListBean.getCode() == 1000) {
                    onInputTrainingCertListener.onGetTrainingCertListSuccess(trainingCertListBean);
                } else {
                    onInputTrainingCertListener.onGetTrainingCertListError(trainingCertListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                // The numeric code is dropped; only the message reaches the listener.
                onInputTrainingCertListener.onGetTrainingCertListError(message);
            }

            @Override
            public void onFail(String message) {
                onInputTrainingCertListener.onGetTrainingCertListError(message);
            }
        });
    }

    //保存培训证书
    public void saveLanguageInfo(JSONObject jsonObject, final OnInputTrainingCertListener onInputTrainingCertListener) {
        // Insert and update both post the JSON object exactly as saveData built it, but only
        // insert logs it first.
        KLog.json("saveLanguageInfo", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://api.training-portal.example/haip-biz/studentTrainingCert/insert", jsonObject, new NetWorkCallBack<PublicBean>() {


            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    onInputTrainingCertListener.onUpdataSuccess("保存成功");
                } else {
                    onInputTrainingCertListener.onSaveError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                onInputTrainingCertListener.onSaveError(message);
            }

            @Override
            public void onFail(String message) {
                onInputTrainingCertListener.onSaveError(message);
            }
        });
    }

    //修改培训证书
    public void upDataLanguageInfo(JSONObject jsonObject, final OnInputTrainingCertListener onInputTrainingCertListener) {

        // Receives the same fields as insert, plus studentTrainingCertId whenever saveData found a
        // non-zero id.
        HttpFactory.createOK().postJson2000("https://api.training-portal.example/haip-biz/studentTrainingCert/update", jsonObject, new NetWorkCallBack<PublicBean>() {


            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    onInputTrainingCertListener.onUpdataSuccess("保存成功");
                } else {
                    onInputTrainingCertListener.onSaveError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                onInputTrainingCertListener.onSaveError(message);
            }

            @Override
            public void onFail(String message) {
                onInputTrainingCertListener.onSaveError(message);
            }
        });
    }

    /**
     * Sends a raw Map through postHeader instead of a JSON body, and both delete outcomes pass on
     * the server's message as their text.
     */
    public void deleteEducation(Map map, final OnInputTrainingCertListener onInputTrainingCertListener) {
        HttpFactory.createOK().postHeader("https://api.training-portal.example/haip-biz/studentTrainingCert/delete", map, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    onInputTrainingCertListener.onDeleteSuccess(publicBean.getMessage());
                } else {
                    onInputTrainingCertListener.onDeleteError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                onInputTrainingCertListener.onDeleteError(message);
            }

            @Override
            public void onFail(String message) {
                onInputTrainingCertListener.onDeleteError(message);
            }
        });
    }
}
