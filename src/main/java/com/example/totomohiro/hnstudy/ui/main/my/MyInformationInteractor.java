/*
 * Wraps each request of the personal-information screen in one method: it builds a JSON body or
 * query map, sends it through HttpFactory.createOK() and turns the reply into calls on an
 * OnMyInformationInteractor listener. Most methods treat a reply as successful only when its code
 * is 1000. getInfo forwards every parsed reply whatever its code. Several methods report only
 * success and call nothing on other codes, errors or failures. getMajorName and getTeacherInfo
 * take no listener; each writes one value into the user SharedPreferences from SP_Utils instead.
 * The class has no fields, so calls share no state and may be made in any order.
 */
package com.example.totomohiro.hnstudy.ui.main.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.StudyLogBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.study.AchievementInfoBean;
import com.example.totomohiro.hnstudy.entity.study.signin.GetSignInStatusBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformationInteractor {
    /**
     * Receives the outcome of each request. Success methods get the parsed bean, and error methods
     * get a message string taken either from the reply's getMessage or from the network callback.
     * The isBind, achievement, message count, sign status and sign-in requests have no error
     * method here.
     */
    interface  OnMyInformationInteractor{
        void isBind(PublicBean publicBean);
        void getInfoBindSuccess(BindUserInfoBean publicBean);
        void getInfoError(String error);
        void getInfoSuccess(GetUserInfrBean publicBean);
        void getSchoolSuccess(MySchoolBean getSchoolBean);
        void getSchoolError(String error);
        void getMajorSuccess(MyMajorBean getMajorBean);
        void getMajorError(String error);
        void getClassSuccess(MyClassBean getClassBean);
        void getClassError(String error);
        void getStudyLogSuccess(StudyLogBean logBean);
        void getStudyLogError(String error);
        void getInfoBindError(String error);
        void modifyUserInfoSuccess(PublicBean publicBean);
        void modifyUserInfoError(String error);
        void getAchievementInfoSuccess(AchievementInfoBean achievementInfoBean);
        void onGetMessageNumSuccess(PublicBean publicBean);
        void getSignStatusSuccess(GetSignInStatusBean bean);
        void onSignSuccess(PublicBean bean);
    }

    /**
     * 判断是否建立学校专业与学生的关联关系。
     * @param onMyInformationInteractor
     */
    public void isBind(final OnMyInformationInteractor onMyInformationInteractor){
        // The body is an empty JSON object, so the request carries no parameters.
        JSONObject json = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/user-student/is-bind", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                // Only code 1000 reaches the listener. For any other code, and for the error and
                // failure paths below, isBind on the listener is never called.
                if (data.getCode() == 1000) {
                    data.getData();
                    onMyInformationInteractor.isBind(data);
                }
            }

            @Override
            public void onError(int errorNo, String msg) {

            }

            @Override
            public void onFail(String fail) {

            }
        });

        //还要查询联系老师
        getTeacherInfo();
    }

    /**
     * 获取用户详情
     */
    public void getInfo(final OnMyInformationInteractor onMyInformationInteractor){
        // The reply's code is not checked here, so a non-1000 reply still goes to getInfoSuccess.
        // Both the error path and the failure path end in getInfoError.
        HttpFactory.createOK().getToken("https://service.example/haip-auth-server/oapi/user-detail", null, new NetWorkCallBack<GetUserInfrBean>() {
            @Override
            public void onSuccess(GetUserInfrBean data) {
                onMyInformationInteractor.getInfoSuccess(data);
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.getInfoError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.getInfoError(fail);
            }
        });
    }

    /**
     * 获取用户详情信息
     */
    public void getInfoBind(final OnMyInformationInteractor onMyInformationInteractor){
        HttpFactory.createOK().getToken("https://service.example/haip-biz/student/info", new HashMap<String, String>(), new NetWorkCallBack<BindUserInfoBean>() {
            @Override
            public void onSuccess(BindUserInfoBean bindUserInfoBean) {
                // Example: code 1000 calls getInfoBindSuccess, while code 2001 sends the reply's
                // message to getInfoBindError. That is the same method that receives network
                // errors and failures.
                if (bindUserInfoBean.getCode()==1000) {
                    onMyInformationInteractor.getInfoBindSuccess(bindUserInfoBean);
                }else {
                    onMyInformationInteractor.getInfoBindError(bindUserInfoBean.getMessage());
                }

            }

            @Override
            public void onError(int i, String s) {
                onMyInformationInteractor.getInfoBindError(s);
            }

            @Override
            public void onFail(String s) {
                onMyInformationInteractor.getInfoBindError(s);
            }
        });
    }

    /**
     * 修改用户接口ModifyUser
     */
    public void modifyUserInfo(JSONObject json,final OnMyInformationInteractor onMyInformationInteractor){
        // The caller builds the JSON body, and it is posted as given.
        HttpFactory.createOK().postJson("https://service.example/haip-auth-server/oapi/modify-user", json, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    onMyInformationInteractor.modifyUserInfoSuccess(bean);
                    // Called only on a 1000 reply, and only after modifyUserInfoSuccess has
                    // returned.
                    UserUtils.getUserInfo();
                }else {
                    onMyInformationInteractor.modifyUserInfoError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.modifyUserInfoError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.modifyUserInfoError(fail);
            }
        });
    }

    /**
     * 获取专业名称
     */
    public void getMajorName(){
        // Posts to the same major list endpoint as getMajor but keeps only the first entry's name.
        // It writes that name to shared preferences instead of calling a listener.
        JSONObject json = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/major/list", json, new NetWorkCallBack<MyMajorBean>() {
            @Override
            public void onSuccess(MyMajorBean bean) {
                // The code and a non-empty content list are both checked before get(0). An empty
                // list therefore writes nothing and leaves any earlier majorName in place.
                if (bean.getCode()== 1000 && !bean.getData().getContent().isEmpty()){
                    String majorName = bean.getData().getContent().get(0).getMajorName();
                    SharedPreferences user = SP_Utils.getUser();
                    SharedPreferences.Editor edit = user.edit();
                    edit.putString("majorName",majorName);
                    // apply writes the preference asynchronously and reports no errors.
                    edit.apply();
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                // With no listener to call, errors and failures surface only as toasts, using the
                // netWorkError or netWorkFail strings.
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String fail) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * 获取学校名称
     * @param onMyInformationInteractor
     */
    public void getSchool(final OnMyInformationInteractor onMyInformationInteractor){
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/school/list", jsonObject, new NetWorkCallBack<MySchoolBean>() {
            @Override
            public void onSuccess(MySchoolBean bean) {
                // Code 1000 hands the whole bean to getSchoolSuccess. Any other code passes the
                // server message to getSchoolError.
                if (bean.getCode()== 1000){
                    onMyInformationInteractor.getSchoolSuccess(bean);
                }else {
                    onMyInformationInteractor.getSchoolError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.getSchoolError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.getSchoolError(fail);
            }
        });
    }

    /**
     * 获取专业名称
     * @param onMyInformationInteractor
     */
    public void getMajor(final OnMyInformationInteractor onMyInformationInteractor){
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/major/list",  jsonObject, new NetWorkCallBack<MyMajorBean>() {
            @Override
            public void onSuccess(MyMajorBean bean) {
                // Same shape as getSchool. Non-1000 codes, errors and failures all end in
                // getMajorError, so the listener cannot tell a server refusal from a network
                // problem.
                if (bean.getCode()== 1000){
                    onMyInformationInteractor.getMajorSuccess(bean);
                }else {
                    onMyInformationInteractor.getMajorError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.getMajorError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.getMajorError(fail);
            }
        });
    }

    /**
     * 获取班级信息
     * @param onMyInformationInteractor
     */
    public void getClassMy(final OnMyInformationInteractor onMyInformationInteractor){
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/classes/list", jsonObject, new NetWorkCallBack<MyClassBean>() {
            @Override
            public void onSuccess(MyClassBean bean) {
                // Code 1000 goes to getClassSuccess. Every other outcome, server or network, goes
                // to getClassError with a message string.
                if (bean.getCode()== 1000){
                    onMyInformationInteractor.getClassSuccess(bean);
                }else {
                    onMyInformationInteractor.getClassError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.getClassError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.getClassError(fail);
            }
        });
    }

    /**
     * 获取学习记录
     * @param onMyInformationInteractor
     */
    public void getStudyLog(String startTime,String endTime,final OnMyInformationInteractor onMyInformationInteractor) throws JSONException {
        // The two strings are sent unchanged as beginDate and endDate. No format, and no order
        // between them, is checked here.
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException, which this method passes up to its caller instead
        // of catching.
        jsonObject.put("beginDate",startTime);
        jsonObject.put("endDate",endTime);
        KLog.e("beginDate",startTime+","+endTime);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/course-video-log/study-log", jsonObject, new NetWorkCallBack<StudyLogBean>() {
            @Override
            public void onSuccess(StudyLogBean bean) {
                // Code 1000 goes to getStudyLogSuccess. Other codes and both network paths deliver
                // a message to getStudyLogError.
                if (bean.getCode()== 1000){
                    onMyInformationInteractor.getStudyLogSuccess(bean);
                }else {
                    onMyInformationInteractor.getStudyLogError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorNo, String msg) {
                onMyInformationInteractor.getStudyLogError(msg);
            }

            @Override
            public void onFail(String fail) {
                onMyInformationInteractor.getStudyLogError(fail);
            }
        });
    }

    /**
     * 查询联系老师字典
     */
    public void getTeacherInfo(){
        JSONObject jsonObject = new JSONObject();
        // If put fails, the exception is only printed, and the request still goes out without the
        // dictType field.
        try {
            jsonObject.put("dictType","contact_teacher");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed as BannerBean, whose content entries supply the dict value through
        // getValue().
        HttpFactory.createOK().postJson("https://service.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {
            @Override
            public void onSuccess(BannerBean data) {
                // Only the first entry's value is kept. An empty list or a non-1000 code leaves
                // the stored teacher value unchanged, and errors and failures are ignored.
                if (data.getCode() == 1000 && !data.getData().getContent().isEmpty()) {
                    SharedPreferences user = SP_Utils.getUser();
                    List<BannerBean.DataBean.ContentBean> content = data.getData().getContent();
                    SharedPreferences.Editor edit = user.edit();
                    edit.putString("teacher",content.get(0).getValue());
                    edit.apply();
                }
            }

            @Override
            public void onError(int errorNo, String msg) {

            }

            @Override
            public void onFail(String fail) {

            }
        });
    }

    /**
     * 获取我的任务状况
     */
    public void getAchievementInfoSuccess(final OnMyInformationInteractor onMyInformationInteractor) {

        JSONObject json=new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/app/achievement/info",json, new NetWorkCallBack<AchievementInfoBean>() {

            @Override
            public void onSuccess(AchievementInfoBean data) {

                // Only code 1000 is reported. Other codes, errors and failures call nothing on the
                // listener.
                if (data.getCode() == 1000){
                    onMyInformationInteractor.getAchievementInfoSuccess(data);
                }
            }

            @Override
            public void onError(int errorNo, String msg) {

            }

            @Override
            public void onFail(String fail) {

            }
        });

    }

    /**
     * 获取消息数量总数
     */
    public void getMessageNum(final OnMyInformationInteractor onMyInformationInteractor){
        // This is a GET with null as its parameter map. On code 1000 the whole PublicBean is
        // forwarded; otherwise nothing is called.
        HttpFactory.createOK().getToken("https://service.example/haip-biz//notice/getUnReadNumber", null, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000){
                    onMyInformationInteractor.onGetMessageNumSuccess(bean);
                }
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFail(String s) {

            }
        });
    }
    /**
     * 获取签到状态
     */
    public void getSignInStatus(final OnMyInformationInteractor onMyInformationInteractor) {
        HttpFactory.createOK().getToken("https://service.example/haip-biz/sign/info", null, new NetWorkCallBack<GetSignInStatusBean>() {

            @Override
            public void onSuccess(GetSignInStatusBean data) {
                // Only code 1000 reaches getSignStatusSuccess. There is no error callback for this
                // request.
                if (data.getCode()==1000){
                    onMyInformationInteractor.getSignStatusSuccess(data);
                }
            }

            @Override
            public void onError(int errorNo, String msg) {

            }

            @Override
            public void onFail(String fail) {

            }
        });
    }

    /**
     * 签到
     */
    public void signIn(final OnMyInformationInteractor onMyInformationInteractor,Activity activity) {
        // The progress dialog is shown before the request. Each of the three outcomes below
        // dismisses it; a path that skipped dismiss would leave it on screen.
        Dialog dialog = ProgressUtils.showMyProgress(activity);
        dialog.show();
        // postHeader is called with null as its second argument.
        HttpFactory.createOK().postHeader("https://service.example/haip-biz/sign/signin", null, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                if (data.getCode()==1000){
                    onMyInformationInteractor.onSignSuccess(data);
                }
                // Dismissal comes after the code check, so it also runs when the code is not 1000
                // and onSignSuccess is skipped.
                dialog.dismiss();
            }

            @Override
            public void onError(int errorNo, String msg) {
                dialog.dismiss();
            }

            @Override
            public void onFail(String fail) {
                dialog.dismiss();
            }
        });
    }
}
