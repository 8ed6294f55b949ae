/*
 * Sends the password change to the auth server as JSON. When the response code is 1000, it closes
 * the given activity, tells the listener of success, and then asks the server to delete the token
 * for the phone number stored in shared preferences. Other codes, error responses and failures all
 * reach the listener's onError with a message.
 */
package com.example.totomohiro.hnstudy.ui.my.info.modify.pwd;

import android.support.v7.app.AppCompatActivity;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswoedModifyInteractor {


    /**
     * Puts oldPwd, newPwd and newPwd2 into the body under oldPassword, password and password1. The
     * method returns once the request is handed to HttpFactory, and the listener is called later
     * from the callback.
     */
    public void modifyPwd(final AppCompatActivity activity, String oldPwd, String newPwd,String newPwd2, final OnPasswoedModifyListener onPasswoedModifyListener) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("oldPassword", oldPwd);
        jsonObject.put("password", newPwd);
        jsonObject.put("password1", newPwd2);

        HttpFactory.createOK()
                .postJson2000("https://auth-service.example/haip-auth-server/oapi/update-password", jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean lVMessageModel) {
                        // 1000 is the only success code. A response with code 1001, for example,
                        // goes to onError with the server's message.
                        if (lVMessageModel.getCode()==1000){
                            activity.finish();
                            onPasswoedModifyListener.onSuccess(lVMessageModel);
                            // The token deletion request is sent only after the listener has been
                            // told of success.
                            delToken();
                        }else {
                            onPasswoedModifyListener.onError(lVMessageModel.getMessage());
                        }
                    }
                    @Override
                    public void onError(int code, String msgContent) {
                        onPasswoedModifyListener.onError(msgContent);
                    }

                    @Override
                    public void onFail(String msgContent) {
                        onPasswoedModifyListener.onError(msgContent);
                    }
                });

    }


    public void delToken() {

        // Reads key "phone" from the preferences named "phone", with an empty default, and removes
        // every space. A stored "123 4567 8901" is therefore sent as "12345678901".
        String phone = SP_Utils.getSp("phone").getString("phone", "");
        if (phone!=null&&phone.contains(" ")){
            phone= phone.replace(" ","");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId","frontend-client2");
            jsonObject.put("mobile",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK()
                .postJson("https://auth-service.example/haip-auth-server/oapi/delToken", jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean lVMessageModel) {

                    }

                    @Override
                    public void onError(int code, String msgContent) {

                    }

                    @Override
                    public void onFail(String msgContent) {

                    }
                });

    }

    /**
     * The presenter implements this pair. onSuccess carries the parsed response, and onError
     * carries a text message.
     */
    interface OnPasswoedModifyListener {
        void onSuccess(PublicBean lVMessageModel);

        void onError(String msgContent);
    }

}
