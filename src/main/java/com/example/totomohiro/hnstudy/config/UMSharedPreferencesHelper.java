package com.example.totomohiro.hnstudy.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.totomohiro.hnstudy.app.App;

/**
 * The Umeng SDK's own preferences file ("umeng"), kept apart from the account's files so that
 * signing out does not clear it. It holds the "uminit" flag: "1" once the user has signed in and
 * the SDK was started.
 */
public class UMSharedPreferencesHelper {

    private final SharedPreferences sp;

    public UMSharedPreferencesHelper() {
        sp = App.getApp().getSharedPreferences("umeng", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored value, or "" when there is none.
     */
    public String get(String key) {
        return sp.getString(key, "");
    }
}
