/*
 * Sends the student education requests to the school service and turns each reply into a call on
 * an OnInputEducationInfoListener. Each method builds its request body, posts it through
 * HttpFactory.createOK() and handles the answer in an anonymous NetWorkCallBack, where only a
 * reply whose code is 1000 counts as success. Replies come back through the callback, so a caller
 * learns the outcome only through the listener. InputEducationInfoPersenter implements that
 * listener and forwards each result to the view. The class keeps no state of its own; each
 * callback captures the listener and Context it was given.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.educationModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputEducationInfoInteractor {

    /**
     * Fetches the education-type dictionary. Unlike the other methods it never reports failure to
     * the listener: a non-1000 code toasts the server message, and onError or onFail toast the raw
     * msg, so the caller gets either getEducationSuccess or nothing at all.
     */
    public void getEducationData(final OnInputEducationInfoListener onInputEducationInfoListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The dictType value selects which dictionary the service lists; page 1 with page size
        // 1000 asks for the whole list in one reply.
        jsonObject.put("dictType", "education_type");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");
        HttpFactory.createOK().postNotHeaderJson("https://service.school.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                if (bannerBean.getCode() == 1000){
                    onInputEducationInfoListener.getEducationSuccess(bannerBean);
                }else {
                    ToastUtil.show(bannerBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 获取学员教育信息
     */
    public void getEducationInfo(final Context context, String studentId,
                                 final OnInputEducationInfoListener onInputEducationInfoListener) throws JSONException {
        // Lists the education records of one student, requesting page 1 with size 10000 so the
        // records come in a single reply. A non-1000 code forwards the server message, while
        // onError and onFail both map to the localized netWorkError string, so the view cannot
        // tell a transport failure from an HTTP error.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId",studentId);
        jsonObject.put("pageSize","10000");
        jsonObject.put("pageNum","1");
        HttpFactory.createOK().postJson("https://service.school.example/haip-biz/student-education/list",
                jsonObject, new NetWorkCallBack<EducationInfoBean>() {
            @Override
            public void onSuccess(EducationInfoBean educationInfoBean) {
                if (educationInfoBean.getCode() == 1000) {
                        onInputEducationInfoListener.getEducationInfoSuccess(educationInfoBean);
                }else {
                    onInputEducationInfoListener.getEducationInfoError(educationInfoBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                onInputEducationInfoListener.getEducationInfoError(context.getString(R.string.netWorkError));
            }
            @Override
            public void onFail(String msg) {
                onInputEducationInfoListener.getEducationInfoError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * 提交学员教育信息
     */
    public void saveStudentInfo(final Context context, JSONObject jsonObject, final OnInputEducationInfoListener onInputEducationInfoListener) {
        // Logs the outgoing body before posting it to the insert endpoint. On code 1000 the
        // listener gets the fixed text 保存成功 rather than the server message; any other code passes
        // the server message to onSaveError.
        KLog.json("jsonObject",jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.school.example/haip-biz/student-education/insert",
                jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if (publicBean.getCode() == 1000) {
                            onInputEducationInfoListener.onSaveSuccess("保存成功");
                        }else {
                            onInputEducationInfoListener.onSaveError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onInputEducationInfoListener.onSaveError(context.getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String msg) {
                        onInputEducationInfoListener.onSaveError(context.getString(R.string.netWorkError));
                    }
                });
    }

    /**
     * 更新学员教育信息
     */
    public void updataStudentInfo(final Context context, JSONObject jsonObject, final OnInputEducationInfoListener onInputEducationInfoListener) {
        KLog.json("jsonObject",jsonObject.toString());
        // Same flow as saveStudentInfo, but against the update endpoint and reported through the
        // onUpdata callbacks; the body is sent exactly as the caller built it.
        HttpFactory.createOK().postJson2000("https://service.school.example/haip-biz/student-education/update",
                jsonObject,
                new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if (publicBean.getCode() == 1000) {
                            onInputEducationInfoListener.onUpdataSuccess("保存成功");
                        }else {
                            onInputEducationInfoListener.onUpdataError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onInputEducationInfoListener.onUpdataError(context.getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String msg) {
                        onInputEducationInfoListener.onUpdataError(context.getString(R.string.netWorkError));
                    }
                });
    }

    /**
     * 删除学员教育信息
     */
    public void deleteEducation(Context context, Map<String,String> param, final OnInputEducationInfoListener onInputEducationInfoListener) {
        // Posts a string map through postHeader instead of a JSON body. Success and error both
        // pass publicBean's own message, and onFail and onError pass the raw msg instead of the
        // netWorkError text, so the user sees text straight from the server or the network layer.
        HttpFactory.createOK().postHeader("https://service.school.example/haip-biz/student-education/del", param, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000){
                    onInputEducationInfoListener.onDeleteSuccess(publicBean.getMessage());
                }else {
                    onInputEducationInfoListener.onDeleteError(publicBean.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                onInputEducationInfoListener.onDeleteError(msg);
            }

            @Override
            public void onError(int code, String msg) {
                onInputEducationInfoListener.onDeleteError(msg);
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it. Each callback branch in
     * the interactor calls exactly one of these methods per reply.
     */
    interface OnInputEducationInfoListener{
        void getEducationSuccess(BannerBean bannerBean);
        void getEducationInfoSuccess(EducationInfoBean educationInfoBean);
        void getEducationInfoError(String msg);
        void onSaveSuccess(String msg);
        void onSaveError(String msg);
        void onUpdataSuccess(String msg);
        void onUpdataError(String msg);
        void onDeleteSuccess(String msg);
        void onDeleteError(String msg);
    }
}
