/*
 * Holds the network steps behind registration, sending SMS codes and resetting a password. Each
 * step is a JSON POST built through HttpFactory, with results delivered to NetWorkCallBack
 * callbacks. Registration and password reset are two-step chains: a code check must return code
 * 1000, and only then is the second request sent from inside its success callback. register
 * reports every outcome through OnRegisterListener, while the code-sending and reset methods
 * report only through toasts. Input checks run before any request is made.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.RegisterBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInteractor {

    /**
     * Input errors are reported synchronously and nothing is sent. For example, a 10-character
     * mobile calls onPhoneError at once. The password is checked only after the SMS code has been
     * verified. mobile must not be null, since length() is called on it.
     */
    public void register(final String userName, final String mobile, final String password,
                         String mobileCode, final OnRegisterListener onRegisterListener) throws JSONException {
        if (!TextUtils.isEmpty(userName)) {
            // Only the length is checked, and spaces or any other characters count toward the 11.
            if (mobile.length() == 11) {
                // Verify the SMS code first, then submit the registration
                JSONObject paramsJson = new JSONObject();
                paramsJson.put("mobile", mobile);
                paramsJson.put("mobileCode", mobileCode);
                HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/verify-code", paramsJson, new NetWorkCallBack<RegisterBean>() {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        // Code 1000 counts as success, and any other code forwards the server's
                        // message to onError. Only this path leads to the register request.
                        if (registerBean.getCode() == 1000) {
                            // An empty password is reported only at this point, after the
                            // verify-code request has returned 1000.
                            if (!TextUtils.isEmpty(password)) {
                                JSONObject jsonObject = new JSONObject();
                                // A failing put is only logged, and the request still goes out
                                // with the keys added so far.
                                try {
                                    jsonObject.put("username", userName);
                                    jsonObject.put("password", password);
                                    jsonObject.put("mobile", mobile);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/register", jsonObject, new NetWorkCallBack<RegisterBean>() {
                                    @Override
                                    public void onSuccess(RegisterBean registerBean) {
                                        // The second response is judged the same way: 1000 means
                                        // onSuccess, and anything else passes the server message
                                        // on.
                                        if (registerBean.getCode() == 1000) {
                                            onRegisterListener.onSuccess();
                                        } else {
                                            onRegisterListener.onError(registerBean.getMessage());
                                        }
                                    }

                                    // HTTP errors and transport failures both end in onError with
                                    // the raw text, so the view shows it unchanged.
                                    @Override
                                    public void onError(int status, String error) {
                                        onRegisterListener.onError(error);
                                    }

                                    @Override
                                    public void onFail(String exception) {
                                        onRegisterListener.onError(exception);
                                    }
                                });
                            } else {
                                onRegisterListener.onPasswordError();
                            }
                        } else {
                            onRegisterListener.onError(registerBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int status, String error) {
                        onRegisterListener.onError(error);
                    }

                    @Override
                    public void onFail(String exception) {
                        onRegisterListener.onError(exception);
                    }
                });
            } else {
                onRegisterListener.onPhoneError();
            }
        } else {
            onRegisterListener.onUserError();
        }
    }

    /**
     * A null or empty phone does nothing, with no toast. A phone that is not exactly 11 characters
     * gets the phonenotRegister toast and no request.
     */
    public void sendCode(String phone) throws JSONException {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                JSONObject param = new JSONObject();
                param.put("mobile", phone);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/send-register-code", jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        // The server's message is shown whatever code comes back, so rejections
                        // also show up only as a toast.
                        ToastUtil.show(publicBean.getMessage());
                    }

                    @Override
                    public void onError(int status, String error) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String exception) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                    }
                });
            } else {
                ToastUtil.show(App.getApp().getString(R.string.phonenotRegister));
            }
        }
    }

    /**
     * Same checks and toasts as sendCode, but posts to the find-password code endpoint.
     */
    public void sendCodeBack(String phone) throws JSONException {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                JSONObject param = new JSONObject();
                param.put("mobile", phone);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/send-find-password-code", jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        ToastUtil.show(publicBean.getMessage());
                    }

                    @Override
                    public void onError(int status, String error) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String exception) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                    }
                });
            } else {
                ToastUtil.show(App.getApp().getString(R.string.phonenotRegister));
            }
        }
    }

    /**
     * If phone, code or password is empty, it returns with no request and no message. Results go
     * out only as toasts, and on full success the activity is finished; onRegisterListener is not
     * called.
     */
    public void retrievePwd(final AppCompatActivity activity, final String phone, String mobileCode,
                            final String password, final OnRegisterListener onRegisterListener) throws JSONException {
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(mobileCode)) {
                if (!TextUtils.isEmpty(password)) {
                    JSONObject paramsJson = new JSONObject();
                    paramsJson.put("mobile", phone);
                    paramsJson.put("mobileCode", mobileCode);
                    HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/boss/forgetPwd", paramsJson, new NetWorkCallBack<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean publicBean) {
                            // The password update is sent only after forgetPwd returns 1000;
                            // otherwise the server message is toasted and the chain stops.
                            if (publicBean.getCode() == 1000) {
                                JSONObject updatePwd = new JSONObject();
                                try {
                                    updatePwd.put("mobile", phone);
                                    updatePwd.put("password", password);
                                    // The same password goes in both fields, so any match check on
                                    // them always passes.
                                    updatePwd.put("password1", password);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/boss/updatePwd", updatePwd, new NetWorkCallBack<PublicBean>() {
                                    @Override
                                    public void onSuccess(PublicBean publicBean) {
                                        if (publicBean.getCode() == 1000) {
                                            ToastUtil.show(publicBean.getMessage());
                                            // The screen closes only after updatePwd returns 1000;
                                            // a failure toasts and leaves it open.
                                            activity.finish();
                                        } else {
                                            ToastUtil.show(publicBean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(int status, String error) {
                                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                                    }

                                    @Override
                                    public void onFail(String exception) {
                                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                                    }
                                });
                            } else {
                                ToastUtil.show(publicBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(int status, String error) {
                            ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                        }

                        @Override
                        public void onFail(String exception) {
                            ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                        }
                    });

                }
            }
        }
    }

    /**
     * Each register call ends in exactly one of these callbacks, whether synchronously for bad
     * input or later from a network response.
     */
    interface OnRegisterListener {
        void onUserError();

        void onPhoneError();

        void onPasswordError();

        void onSuccess();

        void onError(String errorMsg);

    }
}
