package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;

/**
 * Opens pages of other apps.
 */
public class TheThirdPartyUtils {

    /**
     * 打开微博主页: the Weibo app's profile page of uid if the app is installed, else webUrl in
     * a browser, else webUrl inside the app. Each is simply tried, since apps may not be allowed
     * to see which others are installed.
     */
    public static void startWeibo(Activity activity, String uid, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sinaweibo://userinfo?uid=" + uid)));
            return;
        } catch (ActivityNotFoundException e) {
            KLog.e("startWeibo", "no Weibo app");
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        } catch (ActivityNotFoundException e) {
            WebViewActivity.actionActivity(activity, webUrl);
        }
    }
}
