/*
 * Static network helpers for the student-binding flow, each reporting its result with toasts and
 * the user preferences. isBindClass asks the server whether the account is already bound and
 * either records that or opens BinDingClassActivity. getStudentInfo looks up a student record and
 * has PhoneUtils send an SMS code to the mobile number in the reply. bindClass verifies a code for
 * a mobile number and binds only after that check passes. A successful bind writes isBind "1" to
 * the same preferences that BinDingClassActivity writes.
 */
package com.example.totomohiro.hnstudy.ui.my.bindingclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.RegisterBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BinDingClassInteractor {

    /**
     * Posts an empty JSON body. Only a 1000 reply has an effect; other codes and both failure
     * callbacks do nothing.
     */
    public static void isBindClass(AppCompatActivity context) {
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postJson("https://service.example/haip-biz/user-student/is-bind", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    KLog.e("bind","ok");
                    // Data "1" means the account is already bound, so only the flag is saved. Any
                    // other data value opens the binding screen from the given activity.
                    if (publicBean.getData().equals("1")) {
                        SharedPreferences user = SP_Utils.getUser();
                        SharedPreferences.Editor edit = user.edit();
                        edit.putString("isBind", "1");
                        edit.apply();
                    } else {
                        KLog.e("bind","no");
                        IntentUtil.showIntent(context, BinDingClassActivity.class);
                    }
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
     * Runs in two steps. It verifies the SMS code for mobile, and only after a 1000 reply does it
     * bind with studentNo, mobile and idCard. A verification reply other than 1000 shows nothing.
     */
    public static void bindClass(AppCompatActivity context, String mobile, String idCard, String studentNo, String mobileCode) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("mobile", mobile);
        data.put("mobileCode", mobileCode);
        HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-auth-server/sms/verify-code", data, new NetWorkCallBack<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean registerBean) {
                if (registerBean.getCode() == 1000) {
                    // The bind body is built inside the verification callback, so no bind request
                    // is sent until the code check returns 1000.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("studentNo", studentNo);
                        jsonObject.put("mobile", mobile);
                        jsonObject.put("idCard", idCard);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpFactory.createOK().postJson("https://service.example/haip-biz/user-student/bind", jsonObject, new NetWorkCallBack<PublicBean>() {
                        @Override
                        public void onSuccess(PublicBean publicBean) {
                            // The server message is shown for every bind reply, successful or not.
                            ToastUtil.show(publicBean.getMessage());
                            if (publicBean.getCode() == 1000) {
                                SharedPreferences user = SP_Utils.getUser();
                                SharedPreferences.Editor edit = user.edit();
                                edit.putString("isBind", "1");
                                edit.apply();
                                // Closes the activity passed in, after the bound flag has been
                                // saved.
                                context.finish();
                            }
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.show(context.getString(R.string.netWorkError));
                        }

                        @Override
                        public void onFail(String s) {
                            ToastUtil.show(context.getString(R.string.netWorkFail));
                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(context.getString(R.string.netWorkFail));
            }
        });


    }

    //核对信息
    public static void getStudentInfo(Context context,String userMobile, String idCard, String studentNo) throws JSONException {
        // Posts mobile, idCard and studentNo. The SMS code goes to the mobile returned by the
        // server, not to userMobile; that number may differ from the one passed in.
        JSONObject data = new JSONObject();
        data.put("mobile", userMobile);
        data.put("idCard", idCard);
        data.put("studentNo", studentNo);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/student/info-pram", data, new NetWorkCallBack<BindUserInfoBean>() {
            @Override
            public void onSuccess(BindUserInfoBean bindUserInfoBean) {
                if (bindUserInfoBean.getCode() == 1000) {
                    String mobile = bindUserInfoBean.getData().getMobile();
                    PhoneUtils.sendCode(context,mobile);
                } else {
                    // Any code other than 1000 shows the server message, and no code is sent.
                    ToastUtil.show(bindUserInfoBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(context.getString(R.string.netWorkError));
            }
        });
    }
}
