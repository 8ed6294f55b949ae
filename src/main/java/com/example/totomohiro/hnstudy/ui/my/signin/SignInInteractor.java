/*
 * Builds JSON bodies for the sign-in screen's five requests and posts each one through
 * HttpFactory.createOK(). The requests list course sessions, sign in, sign back, ask for leave and
 * fetch leave reasons. Results arrive later through the NetWorkCallBack given to each post. A
 * response whose code is 1000 goes to the matching success method of the
 * OnSignInInteractorListener passed in. Any other code goes to the matching error method with the
 * server message. Leave reasons are the exception: on another code only a toast is shown.
 * Transport errors and failures never reach the listener; they are shown as toasts built from
 * string resources.
 */
package com.example.totomohiro.hnstudy.ui.my.signin;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.LeaveExcuseBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.SignInListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到请求协议层及其回调接口
 * */

public class SignInInteractor {
     /**
      * pageNum and pageSize are put into the body exactly as given, as strings, not numbers.
      */
     public void getCurriculumData(String pageNum, String pageSize, final OnSignInInteractorListener onSignInInteractorListener) throws JSONException{
        JSONObject json=new JSONObject();
        json.put("pageNum",pageNum);
        json.put("pageSize",pageSize);
        HttpFactory.createOK().postJson("https://api.campus.example/haip-biz/course-plan/list", json, new NetWorkCallBack<SignInListBean>() {
            @Override
            public void onSuccess(SignInListBean bean) {
                // 1000 is the only code treated as success here; the listener then receives the
                // whole parsed bean.
                if(bean.getCode()==1000){
                    onSignInInteractorListener.getCurriculumSuccsee(bean);
                }else {
                    onSignInInteractorListener.getCurriculumError(bean.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String e) {
                // Only a toast is shown; the listener gets neither callback, so the screen keeps
                // its current list.
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * The body holds only the course plan id; the result goes to signInSuccess or signInError.
     */
    public void signIn(String coursePlanId,final OnSignInInteractorListener onSignInInteractorListener)throws JSONException{
         JSONObject json=new JSONObject();
         json.put("coursePlanId",coursePlanId);
        HttpFactory.createOK().postJson("https://api.campus.example/haip-biz/sign/sign-first", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if(bean.getCode()==1000){
                    onSignInInteractorListener.signInSuccess();
                }else {
                    onSignInInteractorListener.signInError(bean.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * Same shape as signIn but posts to the sign-last endpoint and reports through signBackSuccsee
     * or signBackError.
     */
    public void signBack(String coursePlanId,final OnSignInInteractorListener onSignInInteractorListener) throws JSONException{
        JSONObject json=new JSONObject();
        json.put("coursePlanId",coursePlanId);
        HttpFactory.createOK().postJson("https://api.campus.example/haip-biz/sign/sign-last", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if(bean.getCode()==1000){
                    onSignInInteractorListener.signBackSuccsee();
                }else {
                    onSignInInteractorListener.signBackError(bean.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * The reason string is sent as given, next to the course plan id.
     */
    public void leave(String coursePlanId, String reason, final OnSignInInteractorListener onSignInInteractorListener)throws JSONException{
         JSONObject json=new JSONObject();
         json.put("coursePlanId",coursePlanId);
         json.put("reason",reason);
        HttpFactory.createOK().postJson("https://api.campus.example/haip-biz/leave/ask", json, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                if(bean.getCode()==1000){
                    onSignInInteractorListener.leaveSuccess();
                }else {
                    onSignInInteractorListener.leaveError(bean.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }


    /**
     * Dictionary type and paging are fixed, so callers pass only the listener. This is the only
     * request here posted with postNotHeaderJson instead of postJson.
     */
    public void getLeaveExcuse(final OnSignInInteractorListener onSignInInteractorListener) throws JSONException{
         JSONObject json=new JSONObject();
         json.put("dictType","leave_reason_type");
         json.put("pageNum","1");
         json.put("pageSize","1000");
        HttpFactory.createOK().postNotHeaderJson("https://api.campus.example/haip-biz/dict/list", json, new NetWorkCallBack<LeaveExcuseBean>() {
            @Override
            public void onSuccess(LeaveExcuseBean bean) {
                if(bean.getCode()==1000){
                    onSignInInteractorListener.leaveExcuse(bean);
                }else {
                    // On another code leaveExcuse is not called, so the caller keeps whatever
                    // reasons it already had.
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int responseCode, String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String e) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }


    /**
     * One success and one error method per request. leaveExcuse is the exception: it has no error
     * method, since that request reports its failures as toasts.
     */
    interface OnSignInInteractorListener{
         void getCurriculumSuccsee(SignInListBean data);
         void getCurriculumError(String message);
         void signInSuccess();
         void signInError(String message);
         void signBackSuccsee();
         void signBackError(String message);
         void leaveSuccess();
         void leaveError(String message);
         void leaveExcuse(LeaveExcuseBean data);
    }
}
