package com.example.totomohiro.hnstudy.ui.h5;

import android.app.Activity;
import android.content.Intent;

/**
 * The online shop's web (H5) pages: the shop banner's page, my orders, my addresses. Everything
 * works as in WebViewActivity: the page of the "url" extra, links within the shop open in the
 * view, other schemes (payment apps...) go to the app that handles them, and the back arrow and
 * key step back through the pages.
 */
public class ShopWebActivity extends WebViewActivity {

    public static void actionActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, ShopWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
