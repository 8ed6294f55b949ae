package com.example.totomohiro.hnstudy.ui.curriculum;

import android.webkit.WebView;

import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;

/**
 * A course's web (H5) page. It is the same screen as WebViewActivity (the page of the "url" extra
 * in a WebView, under a title bar with the page's title), so it is that class. Its binding
 * (CurriculumH5Activity_ViewBinding) puts the page's WebView in webView below. Nothing opens it:
 * use WebViewActivity.actionActivity.
 */
public class CurriculumH5Activity extends WebViewActivity {

    WebView webView;
}
