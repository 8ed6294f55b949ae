/*
 * Runs the student honor requests against the school service and reports each outcome to an
 * OnInputHonorInfoListener. Each method posts through HttpFactory.createOK() with an anonymous
 * NetWorkCallBack. Code 1000 counts as success, and any other code becomes an error carrying the
 * server's message. List, insert and update turn transport failures into the localized
 * netWorkError string, while delete forwards the raw message. No state is kept between calls.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.HonorInfoListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputHonorInfoInteractor {
    /**
     * Lists one student's honors, requesting page 1 with size 10000 so the records come in one
     * reply.
     */
    public void getHonorInfo(Context context, String studentId,
                             final OnInputHonorInfoListener onInputHonorInfoListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId", studentId);
        jsonObject.put("pageSize", "10000");
        jsonObject.put("pageNum", "1");
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/student-honor/list", jsonObject, new NetWorkCallBack<HonorInfoListBean>() {
            @Override
            public void onSuccess(HonorInfoListBean honorInfoListBean) {
                if (honorInfoListBean.getCode() == 1000) {
                    onInputHonorInfoListener.getHonorInfoSuccess(honorInfoListBean);
                } else {
                    onInputHonorInfoListener.getHonorInfoError(honorInfoListBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onInputHonorInfoListener.getHonorInfoError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String msg) {
                onInputHonorInfoListener.getHonorInfoError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * Posts the form's JSON unchanged to the insert endpoint; on code 1000 it passes the fixed
     * text 保存成功, not the server message.
     */
    public void saveHonorInfo(Context context, JSONObject jsonObject, final OnInputHonorInfoListener onInputHonorInfoListener) {
        HttpFactory.createOK().postJson2000("https://service.school.example/haip-biz/student-honor/insert", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                   onInputHonorInfoListener.onSaveSuccess("保存成功");
                } else {
                    onInputHonorInfoListener.onSaveError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onInputHonorInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String msg) {
                onInputHonorInfoListener.onSaveError(context.getString(R.string.netWorkError));
            }
        });
    }

    public void upDataHonorInfo(Context context, JSONObject jsonObject, final OnInputHonorInfoListener onInputHonorInfoListener) {
        // The update reply is reported through onSaveSuccess and onSaveError, not the onUpdata
        // callbacks, so a listener sees update results in its save methods; AddHonorActivity
        // handles both pairs the same way.
        HttpFactory.createOK().postJson2000("https://service.school.example/haip-biz/student-honor/update", jsonObject,
                new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if (publicBean.getCode() == 1000) {
                            onInputHonorInfoListener.onSaveSuccess("保存成功");
                        } else {
                            onInputHonorInfoListener.onSaveError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onInputHonorInfoListener.onSaveError(context.getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String msg) {
                        onInputHonorInfoListener.onSaveError(context.getString(R.string.netWorkError));
                    }
                });
    }


    public void deleteEducation(Context context, Map<String, String> param, final OnInputHonorInfoListener onInputHonorInfoListener) {
        // Posts the string map to the honor del endpoint; success and error both pass publicBean's
        // message on, and onError and onFail pass the raw msg.
        HttpFactory.createOK().postHeader("https://service.school.example/haip-biz/student-honor/del", param,
                new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if (publicBean.getCode() == 1000) {
                            onInputHonorInfoListener.onDeleteSuccess(publicBean.getMessage());
                        } else {
                            onInputHonorInfoListener.onDeleteError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onInputHonorInfoListener.onDeleteError(msg);
                    }

                    @Override
                    public void onFail(String msg) {
                        onInputHonorInfoListener.onDeleteError(msg);
                    }
                });
    }


    /**
     * Package-private, so only classes in this package can implement it; none of this interactor's
     * methods calls onUpdataSuccess or onUpdataError.
     */
    interface OnInputHonorInfoListener {
        void getHonorInfoSuccess(HonorInfoListBean honorInfoListBean);

        void getHonorInfoError(String msg);

        void onSaveSuccess(String msg);

        void onSaveError(String msg);

        void onUpdataSuccess(String msg);

        void onUpdataError(String msg);

        void onDeleteSuccess(String msg);

        void onDeleteError(String msg);
    }
}
