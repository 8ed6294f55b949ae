/*
 * Runs the three login-related network requests: password login, sending an SMS code, and SMS-code
 * login. Each request reports back through a NetWorkCallBack, and the results reach the presenter
 * through OnLoginListener. Both login paths save the returned access and refresh tokens under
 * "token" and "refresh_token" in shared preferences. They then call UserUtils.getUserInfo and only
 * after that listener.onSuccess. Input is checked before any request is built: empty fields or a
 * mobile that is not exactly 11 characters send nothing. Some of those cases report onUserError
 * and others return silently.
 */
package com.example.totomohiro.hnstudy.ui.login;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.LoginBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInteractor {


    /**
     * Callbacks the presenter implements. onUserError covers empty password-login fields and a
     * wrong-length mobile in codeLogin; onPasswordError covers a failed token request.
     */
    interface OnLoginListener {
        void onUserError();

        void onPasswordError();

        void onSuccess();

        void onCodeError();
    }

    /**
     * 登录
     */
    public void login(final String username, final String password, final OnLoginListener listener) {
        // Both fields must be non-empty. A blank username or password goes straight to onUserError
        // and no request is made.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("grant_type", "password");
            hashMap.put("scope", "read");
            // Spaces are stripped from the username only, so "ab c" is sent as "abc"; the password
            // is sent exactly as typed.
            hashMap.put("username", username.replace(" ", ""));
            hashMap.put("password", password);

            // Posts the password-grant fields to the auth server's token endpoint, and the reply
            // is parsed into LoginBean.
            HttpFactory.createOK().postJsonFrome("https://service.example/haip-auth-server/oauth/token", hashMap, new NetWorkCallBack<LoginBean>() {
                @Override
                public void onSuccess(LoginBean loginBean) {
                    // The tokens go through the "user" preferences editor and apply() writes them
                    // asynchronously, before user info is fetched and the listener is told of
                    // success.
                    SharedPreferences.Editor editor = SP_Utils.getEditor("user");
                    editor.putString("token", loginBean.getAccess_token());
                    editor.putString("refresh_token", loginBean.getRefresh_token());
                    editor.apply();
                    UserUtils.getUserInfo();
                    listener.onSuccess();
                }

                @Override
                public void onError(int code, String message) {
                    // An error only shows the network-error toast. The listener is not called, so
                    // the view shows no field error.
                    ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                }

                @Override
                public void onFail(String message) {
                    // A failed request is reported to the view as a password error.
                    listener.onPasswordError();
                }
            });
        } else {
            listener.onUserError();
        }

    }

    /**
     * 登录获取验证码
     */
    public void sendCode(String mobile, final OnLoginListener listener) throws JSONException {
        // Only a non-empty 11-character mobile sends the request. Anything else returns without a
        // toast or a listener call.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            JSONObject params = new JSONObject();
            params.put("mobile", mobile);
            HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/send-login-code", params, new NetWorkCallBack<PublicBean>() {
                @Override
                public void onSuccess(PublicBean publicBean) {
                    // The server's own message is toasted on success; errors and failures show
                    // fixed string resources.
                    ToastUtil.show(publicBean.getMessage());
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                }
            });
        }
    }

    /**
     * 登录获取验证码
     */
    public void sendCodeLogin(String mobile, final OnLoginListener listener) throws JSONException {
        // Same check, same request body and same toasts as sendCode.
        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
            JSONObject params = new JSONObject();
            params.put("mobile", mobile);
            HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/send-login-code", params, new NetWorkCallBack<PublicBean>() {
                @Override
                public void onSuccess(PublicBean publicBean) {
                    ToastUtil.show(publicBean.getMessage());
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkError));

                }

                @Override
                public void onFail(String message) {
                    ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                }
            });
        }
    }


    /**
     * 验证码登录
     */
    public void codeLogin(String mobile, String mobileCode, OnLoginListener listener) throws JSONException {
        // If the mobile or the code is empty, the method returns silently; a non-empty mobile of
        // the wrong length reports onUserError.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(mobileCode)) {
            if (mobile.length() == 11) {
                Map<String, String> hashMap = new HashMap<>();
                // Mobile grant with read scope, carrying the number and the SMS code the user
                // typed.
                hashMap.put("grant_type", "mobile");
                hashMap.put("scope", "read");
                hashMap.put("mobile", mobile);
                hashMap.put("mobileCode", mobileCode);

                HttpFactory.createOK().postBody("https://service.example/haip-auth-server/sms-login", hashMap, new NetWorkCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // A success reply with no access token is treated as a rejected login: its
                        // message is toasted and the listener is not called.
                        if (!TextUtils.isEmpty(loginBean.getAccess_token())) {
                            // Writes the same two keys as password login, through the editor of
                            // SP_Utils.getUser().
                            SharedPreferences.Editor editor = SP_Utils.getUser().edit();
                            editor.putString("token", loginBean.getAccess_token());
                            editor.putString("refresh_token", loginBean.getRefresh_token());
                            editor.apply();
                            UserUtils.getUserInfo();
                            listener.onSuccess();
                        } else {
                            ToastUtil.show(loginBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                    }
                });
            } else {
                listener.onUserError();
            }
        }
    }

}
