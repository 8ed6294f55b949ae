package com.example.totomohiro.hnstudy.config;

import com.example.totomohiro.hnstudy.app.App;
import com.umeng.commonsdk.UMConfigure;

/**
 * Keys and start-up of the Umeng analytics SDK. The SDK is started only once the user has signed
 * in or registered (the screens call initUMSDK then), never before.
 */
public class UMSdkKeyConfig {

    /**
     * 友盟 AppKey and channel of this app. The key is a placeholder: the app's real key is not in
     * the sources.
     */
    public static final String UM_APP_KEY = "000000000000000000000000";
    public static final String UM_CHANNEL = "hnstudy";

    private static UMSdkKeyConfig instance;

    private UMSdkKeyConfig() {
    }

    public static synchronized UMSdkKeyConfig getInstance() {
        if (instance == null) {
            instance = new UMSdkKeyConfig();
        }
        return instance;
    }

    /**
     * True once the "uminit" flag is stored as "1" (the screens store it right before initUMSDK).
     */
    public boolean isInitUMSDK() {
        return "1".equals(new UMSharedPreferencesHelper().get("uminit"));
    }

    /**
     * 友盟初始化 on the application context, as a phone, with no push secret.
     */
    public void initUMSDK() {
        UMConfigure.init(App.getApp(), UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
