/*
 * Static helpers that keep the signed-in user's profile and class in the "user" preferences, show
 * the stored agent's branding, and post login and video operation logs. getUserInfo fetches the
 * profile, writes it to preferences and then calls getClassInfo, so the class name is refreshed
 * only after a successful profile fetch. Other code reads these preferences too:
 * PhoneUtils.errorSave sends the stored userId, mobile and className. Every network call is
 * asynchronous and returns before its callback runs, and the two log methods only write their
 * results to KLog.
 */
package com.example.totomohiro.hnstudy.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {

    /**
     * 获取个人信息
     */
    public static void getUserInfo() {
        String url = "https://service.study-portal.example/haip-auth-server/oapi/user-detail";
        HttpFactory.createOK().getToken(url, null, new NetWorkCallBack<GetUserInfrBean>() {

            @Override
            public void onSuccess(GetUserInfrBean bean) {
                SharedPreferences.Editor user = SP_Utils.getUser().edit();

                SharedPreferences sp = SP_Utils.getUser();
                String storedUserId = sp.getString("userId", null);
                String newUserId = bean.getUserId();
                // Clears the "lastDay" and "frequency" entries whenever the account cannot be
                // shown to be the same one: no stored id, an empty new id, or a different id. For
                // example, stored "a" with new "b" clears them, while stored "a" with new "a"
                // keeps them. commit() writes synchronously, so the clear is saved before the new
                // profile values are added to the same editor.
                if (storedUserId == null || TextUtils.isEmpty(storedUserId) || TextUtils.isEmpty(newUserId) || !storedUserId.equals(newUserId)) {
                    user.remove("lastDay").remove("frequency").commit();
                }

                user.putString("mobile", bean.getMobile());
                user.putString("userId", bean.getUserId());
                user.putString("headPic", bean.getHeadPic());
                user.putString("userName", bean.getUsername());
                // apply() writes to disk asynchronously, but readers of the same preferences see
                // the new values in memory at once.
                user.apply();

                // Chained here so the class request runs only after the profile has been stored.
                getClassInfo();
            }

            // Errors and failures of the profile request are ignored. The previously stored
            // profile stays, and no class refresh happens.
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onFail(String fail) {
            }
        });
    }

    /**
     * 获取班级信息
     */
    public static void getClassInfo() {


        // The class list is requested with an empty JSON body.
        JSONObject object = new JSONObject();
        HttpFactory.createOK().postJson2000("https://service.study-portal.example/haip-biz/classes/list", object, new NetWorkCallBack<MyClassBean>() {
            @Override
            public void onSuccess(MyClassBean classBean) {
                // A name is stored only for code 1000 with at least one class, and the first class
                // in the list is used. In any other case the previously stored className is left
                // unchanged.
                if (classBean.getCode() == 1000 && !classBean.getData().getContent().isEmpty()) {
                    SharedPreferences.Editor user = SP_Utils.getUser().edit();
                    user.putString("className", classBean.getData().getContent().get(0).getClassName());
                    user.apply();
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String fail) {
                ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * The stored agent's logo; the view keeps its own picture when none is stored.
     */
    public static void showAgentLogo(ImageView agentLogo) {
        SharedPreferences agent = SP_Utils.getSp("agent");
        String logo = agent.getString("logo", "");
        if (!TextUtils.isEmpty(logo)) {
            // The image is loaded with the view's own context.
            ShowImageUtils.showImageView(agentLogo.getContext(), logo, agentLogo);
        }
    }

    public static void showAgentName(TextView agentName) {
        SharedPreferences agent = SP_Utils.getSp("agent");
        // With no stored name, the view shows the fixed fallback name instead.
        String name = agent.getString("name", "示例机构");
        agentName.setText(name);
    }

    /**
     * 系统登录信息记录
     */
    public static void insertLoginLog() {
        KLog.e("insertLoginLog", "提交");
        // The body carries terminalType plus a "remark" array of five detailName/detailValue
        // pairs: manufacturer, model, total storage, available storage and platform.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("terminalType", "Android");

            JSONObject pp = new JSONObject();
            pp.put("detailName", "手机品牌");
            pp.put("detailValue", PhoneUtils.getDeviceProduct());

            JSONObject pm = new JSONObject();
            pm.put("detailName", "手机型号");
            pm.put("detailValue", PhoneUtils.getDeviceModel());

            JSONObject mm = new JSONObject();
            mm.put("detailName", "最大内存");
            mm.put("detailValue", PhoneUtils.getMaxMemory());

            JSONObject rm = new JSONObject();
            rm.put("detailName", "可用内存");
            rm.put("detailValue", PhoneUtils.getRemainingMemory());

            JSONObject p = new JSONObject();
            p.put("detailName", "操作平台");
            p.put("detailValue", "安卓");

            JSONArray detailInfo = new JSONArray();
            detailInfo.put(pp);
            detailInfo.put(pm);
            detailInfo.put(mm);
            detailInfo.put(rm);
            detailInfo.put(p);

            jsonObject.put("remark", detailInfo);

        } catch (JSONException e) {
            // A JSONException here still lets the partly built body be posted below.
            e.printStackTrace();
        }

        KLog.json("insertLoginLog", jsonObject.toString());

        String url = "https://service.study-portal.example/haip-biz/userLoginLog/insert";
        // The outcome only goes to the log. Nothing is shown to the user and nothing is retried.
        HttpFactory.createOK().postJson2000(url, jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                KLog.e("insertLoginLog", "提交成功" + bean.getMessage());
            }

            @Override
            public void onError(int code, String error) {
                KLog.e("insertLoginLog", error);
            }

            @Override
            public void onFail(String fail) {
                KLog.e("insertLoginLog", fail);
            }
        });
    }

    /**
     * Posts a caller-built body unchanged to the video operation log endpoint after logging it.
     * The result is only logged.
     */
    public static void insertVideooLog(JSONObject jsonObject) {
        KLog.json("insertVideooLog", jsonObject.toString());

        String url = "https://service.study-portal.example/haip-biz/courseVideoOperateLog/insert";
        HttpFactory.createOK().postJson2000(url, jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                KLog.e("insertVideooLog", "提交成功" + bean.getMessage());
            }

            @Override
            public void onError(int code, String error) {
                KLog.e("insertVideooLog", error);
            }

            @Override
            public void onFail(String fail) {
                KLog.e("insertVideooLog", fail);
            }
        });
    }

}
