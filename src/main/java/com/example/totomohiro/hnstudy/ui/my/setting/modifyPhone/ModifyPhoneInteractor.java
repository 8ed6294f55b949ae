/*
 * Sends the four requests of a phone-number change to the auth server and turns each reply into
 * one listener call. Every method posts the caller's JSON unchanged and reports through the
 * OnModifyPhoneListener passed in. A parsed reply with code 1000 goes to that step's success
 * method, while any other code sends the server's message to the step's error method. onError and
 * onFail pass their message string to that same error method. The class keeps no state and does
 * not enforce the order in which the steps are called; that sequencing is left to the caller.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import org.json.JSONObject;

public class ModifyPhoneInteractor {
    //发送验证码给旧手机
    public void senCodeOld(JSONObject jsonData,final OnModifyPhoneListener onModifyPhoneListener){
        // Posted with postJson, the same variant used for the new-phone code; the request body is
        // whatever JSON the caller built.
        HttpFactory.createOK().postJson("https://service.hnstudy.example/haip-auth-server/sms/send-mmobile-code",jsonData, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                // Only 1000 counts as success; a reply with, say, code 1001 is reported as an
                // error carrying its message text.
                if (publicBean.getCode()==1000){
                    onModifyPhoneListener.sendCodeOldSuccess(publicBean);
                }else {
                    onModifyPhoneListener.sendCodeOldError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                // The numeric code i is dropped here, so the listener sees only the text.
                onModifyPhoneListener.sendCodeOldError(s);
            }

            @Override
            public void onFail(String s) {
                onModifyPhoneListener.sendCodeOldError(s);
            }
        });
    }
    //校验验证码
    public void verifyCode(JSONObject jsonData,final OnModifyPhoneListener onModifyPhoneListener){
        // Uses postNotHeaderJson, unlike the two send methods, and reports to the verifyCode pair
        // of callbacks.
        HttpFactory.createOK().postNotHeaderJson("https://service.hnstudy.example/haip-auth-server/sms/verify-code",jsonData, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode()==1000){
                    onModifyPhoneListener.verifyCodeSuccess(publicBean);
                }else {
                    onModifyPhoneListener.verifyCodeError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onModifyPhoneListener.verifyCodeError(s);
            }

            @Override
            public void onFail(String s) {
                onModifyPhoneListener.verifyCodeError(s);
            }
        });
    }
    //发送验证码给新手机
    public void sendCodeNew(JSONObject jsonData,final OnModifyPhoneListener onModifyPhoneListener){
        HttpFactory.createOK().postJson("https://service.hnstudy.example/haip-auth-server/sms/send-identity-code",jsonData, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode()==1000){
                    onModifyPhoneListener.sendCodeNewSuccess(publicBean);
                }else {
                    onModifyPhoneListener.sendCodeNewError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onModifyPhoneListener.sendCodeNewError(s);
            }

            @Override
            public void onFail(String s) {
                onModifyPhoneListener.sendCodeNewError(s);
            }
        });
    }
    //修改手机号
    public void upDateMobile(JSONObject jsonData,final OnModifyPhoneListener onModifyPhoneListener){
        // Logs the outgoing JSON before the request is made.
        KLog.json("jsonData",jsonData.toString());
        // Uses the postJson2000 variant, the same one RemoveAccountInteractor uses for its final
        // account request.
        HttpFactory.createOK().postJson2000("https://service.hnstudy.example/haip-auth-server/oapi/update-mobile",jsonData, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode()==1000){
                    onModifyPhoneListener.updateMobileSuccess(publicBean);
                }else {
                    onModifyPhoneListener.updateMobileError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onModifyPhoneListener.updateMobileError(s);
            }

            @Override
            public void onFail(String s) {
                onModifyPhoneListener.updateMobileError(s);
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it; each of the four requests
     * reports to its own success and error pair.
     */
    interface OnModifyPhoneListener{
        void sendCodeOldSuccess(PublicBean publicBean);
        void sendCodeOldError(String error);
        void verifyCodeSuccess(PublicBean publicBean);
        void verifyCodeError(String error);
        void sendCodeNewSuccess(PublicBean publicBean);
        void sendCodeNewError(String error);
        void updateMobileSuccess(PublicBean publicBean);
        void updateMobileError(String error);
    }
}
