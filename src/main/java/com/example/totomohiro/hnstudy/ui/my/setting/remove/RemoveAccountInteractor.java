/*
 * Builds and posts the two account-removal requests and maps each reply onto the
 * OnRemoveAccountListener given by the caller. A reply with code 1000 calls the success method for
 * its request. Any other code, and every onError or onFail, goes to the single onError method with
 * its message string.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.remove;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveAccountInteractor {
    public void sendCode(String mobile,final OnRemoveAccountListener onRemoveAccountListener){
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed; the request is still sent, possibly without the
            // field.
            jsonObject.put("mobile",mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted with postNotHeaderJson, the same variant ModifyPhoneInteractor uses for code
        // verification.
        HttpFactory.createOK().postNotHeaderJson("https://service.hnstudy.example/haip-auth-server/sms/send-removeaccount-code",jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode()==1000){
                    onRemoveAccountListener.onSendCodeSuccess(publicBean);
                }else {
                    onRemoveAccountListener.onError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onRemoveAccountListener.onError(s);
            }

            @Override
            public void onFail(String s) {
                onRemoveAccountListener.onError(s);
            }
        });
    }

    /**
     * account carries the phone number the activity read from its input; mobileCode is the SMS
     * code.
     */
    public void removeAccount(String account, String mobileCode, final OnRemoveAccountListener onRemoveAccountListener){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            jsonObject.put("mobileCode",mobileCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses postJson2000, as the phone update in ModifyPhoneInteractor does.
        HttpFactory.createOK().postJson2000("https://service.hnstudy.example/haip-auth-server/oapi/remove-account",jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode()==1000){
                    onRemoveAccountListener.onRemoveSuccess(publicBean);
                }else {
                    onRemoveAccountListener.onError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                onRemoveAccountListener.onError(s);
            }

            @Override
            public void onFail(String s) {
                onRemoveAccountListener.onError(s);
            }
        });
    }

    /**
     * Public and implemented by RemoveAccountPresenter; errors from both requests share onError,
     * so the receiver cannot tell which request failed.
     */
    public interface OnRemoveAccountListener{
        void onSendCodeSuccess(PublicBean publicBean);
        void onRemoveSuccess(PublicBean publicBean);
        void onError(String error);
    }
}
