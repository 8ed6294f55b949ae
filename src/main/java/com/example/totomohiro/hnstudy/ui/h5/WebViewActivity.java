/*
 * Opens the page named by the intent's "url" extra in a WebView and keeps the title bar and
 * progress bar in step with it. initView wires the views, settings and clients before initData
 * loads the page, so even the first load goes through the link and progress handling. The back
 * arrow and the back key share onBackPressed, which walks the page history before closing the
 * screen, and onDestroy releases the WebView.
 */
package com.example.totomohiro.hnstudy.ui.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

/**
 * In-app browser for agreements, the privacy policy and advertised links. The page to show comes
 * in the "url" extra; the title bar shows the page's own title.
 */
public class WebViewActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    ProgressBar progressBar;
    WebView webView;

    /**
     * Starts this screen; a null or empty url makes it show a toast and close at once.
     */
    public static void actionActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        returnPublic = findViewById(R.id.returnPublic);
        titlePublic = findViewById(R.id.titlePublic);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        // The back arrow steps back through the pages like the back key does.
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on so that script-driven pages work; the wide viewport
        // with overview mode fits pages laid out for a wider screen to the view's width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            // Web pages open in this view; other links (tel:, mailto:, app schemes) go to the app
            // that handles them, and are dropped if none does.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself; returning
                // true marks the link as handled here, so the view does not try to load e.g. a
                // tel: link.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when the next page
                // reports progress below 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titlePublic.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // This runs after initView, so an empty url closes the screen before anything is loaded.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("链接地址无效");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // webView is null after onDestroy; the check keeps a late back event from touching it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's resources; clearing the field makes onBackPressed fall
        // through to the default from then on.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
