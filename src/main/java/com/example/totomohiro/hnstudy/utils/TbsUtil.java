package com.example.totomohiro.hnstudy.utils;

import com.example.totomohiro.hnstudy.app.App;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the Tencent X5 (TBS) engine that the file reader of the contract screen runs on. The
 * engine is fetched and loaded by the SDK in the background; without it the reader's preOpen
 * answers false.
 */
public class TbsUtil {

    private static TbsUtil tbsUtil;

    public static synchronized TbsUtil getInstance() {
        if (tbsUtil == null) {
            tbsUtil = new TbsUtil();
        }
        return tbsUtil;
    }

    private TbsUtil() {
    }

    /**
     * 初始化X5内核. The callbacks only log how the start went.
     */
    public void initTBS() {
        QbSdk.initX5Environment(App.getApp(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                KLog.d("TBS", "onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false means the system WebView is used instead of the X5 core.
                KLog.d("TBS", "onViewInitFinished: " + isX5);
            }
        });
    }
}
