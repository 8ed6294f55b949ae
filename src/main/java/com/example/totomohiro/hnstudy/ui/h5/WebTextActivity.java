package com.example.totomohiro.hnstudy.ui.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;

/**
 * Shows an HTML text the caller hands over: news, projects and the class, major and school
 * descriptions. The "title" extra goes to the title bar, the "content" extra (HTML) to the page.
 */
public class WebTextActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_text;
    }

    @Override
    protected void initView() {
        returnPublic = findViewById(R.id.returnPublic);
        titlePublic = findViewById(R.id.titlePublic);
        webView = findViewById(R.id.webView);

        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Static HTML, so JavaScript stays off; pictures are loaded.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void initData() {
        titlePublic.setText(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        // Wrapped for 15px text, with pictures no wider than the view.
        String html = "<html><head><style>* {font-size:15px; color:#212121;} img {max-width:100%; width:auto; height:auto;}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
