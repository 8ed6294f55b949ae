package com.example.totomohiro.hnstudy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.app.App;

/**
 * SharedPreferences helper. Every file is private to the app and opened on App.getApp(), so it
 * works from any class. The signed-in account lives in the file "user" (token, refresh_token,
 * userId, mobile, userName, headPic, isBind, className...).
 */
public class SP_Utils {

    /**
     * Files that belong to the signed-in account and are wiped on sign-out: the account itself,
     * the last played course and the application-form flag.
     */
    private static final String[] SIGN_FILES = {"user", "course", "apply"};

    /**
     * Files that are kept over a sign-out but go with a removed account: the number prefilled on
     * the login screen and the search history.
     */
    private static final String[] ACCOUNT_FILES = {"phone", "search"};

    public static SharedPreferences getSp(String name) {
        return App.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(String name) {
        return getSp(name).edit();
    }

    /**
     * 用户信息
     */
    public static SharedPreferences getUser() {
        return getSp("user");
    }

    /**
     * 是否登录: signed in means a non-empty token is stored.
     */
    public static boolean isSign() {
        return !TextUtils.isEmpty(getUser().getString("token", ""));
    }

    /**
     * 退出登录: wipes the account's files. commit() writes at once, so isSign() is false as
     * soon as this returns.
     */
    public static void sp_clear() {
        for (String name : SIGN_FILES) {
            getEditor(name).clear().commit();
        }
    }

    /**
     * 注销账号: also forgets what a signed-out device keeps of the account. Callers run
     * sp_clear() as well.
     */
    public static void removeAccount() {
        for (String name : ACCOUNT_FILES) {
            getEditor(name).clear().commit();
        }
    }
}
