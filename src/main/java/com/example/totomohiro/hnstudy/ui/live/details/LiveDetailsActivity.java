/*
 * Shows one course's details and lets the user follow it. initView builds the progress dialog, the
 * presenter and the WebView settings; initData then reads the id extra, shows the dialog and
 * requests details, so initView must run first. Details and follow results return through the
 * LiveDetailsView callbacks. A successful follow refetches the details, which redraws the page and
 * sets the follow button from the new isFocus. Each details response, success or error, dismisses
 * the dialog that the request opened.
 */
package com.example.totomohiro.hnstudy.ui.live.details;

import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.RoundImageView;

public class LiveDetailsActivity extends BaseActivity implements LiveDetailsView {
    ImageView liveBanner;
    ImageView returnBtn;
    TextView titleText;
    TextView timeText;
    TextView numText;
    RoundImageView teacherImg;
    TextView teacherNameText;
    Button liveBtn;
    TextView teacherDesc;
    WebView webView;
    /**
     * Course id parsed in initData; reused by follow clicks and by the refetch after a follow.
     */
    private int id;
    private Dialog dialog;
    private LiveDetailsPersenter liveDetailsPersenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_details;
    }
    @Override
    protected void initData() {
        // The id arrives as a string, as actionActivity stores it; a missing or non-numeric extra
        // makes parseInt throw before any request is made.
        String idd=getIntent().getStringExtra("id");
        id=Integer.parseInt(idd);
        // The dialog stays up until onDetailsSuccess or onDetailsError dismisses it.
        dialog.show();
        liveDetailsPersenter.getDetails(id);
    }

    @Override
    protected void initView() {
        dialog = ProgressUtils.showMyProgress(this);
        liveDetailsPersenter=new LiveDetailsPersenter(new LiveDetailsInteractor(),this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Picks a default zoom from screen density: 160 dpi gets MEDIUM, 240 dpi gets FAR, and any
        // other density, such as 320 or 480, falls through to CLOSE.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(false);
        //在webview中有图片，图片加载不出来
        webView.getSettings().setBlockNetworkImage(false);
        //字体编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WebChromeClient() {
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        //缓存模式
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排版适应屏幕
        webView.getSettings().setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setDisplayZoomControls(false); // 隐藏原生的缩放控件

        webView.setHorizontalScrollBarEnabled(false);//滚动条水平
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Only the SSL error hook changes default behaviour; onPageFinished just defers to the
        // superclass.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时不加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


        });
        webView.getSettings().setDomStorageEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * Bound to both buttons by LiveDetailsActivity_ViewBinding. Following needs a signed-in user;
     * otherwise the login screen opens and no request is sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liveBtn:
                if (SP_Utils.isSign()){
                    liveDetailsPersenter.setFocus(id);
                }else {
                    IntentUtil.showIntent(this, LoginActivity.class);

                }
                break;
            case R.id.returnBtn:
                finish();
                break;
        }
    }
    /**
     * The id is stored as a string extra under "id" because IntentUtil takes parallel key and
     * value string arrays; initData parses it back to an int.
     */
    public static void actionActivity(int id, Activity activity) {

        IntentUtil.showIntent(activity, com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity.class, new String[]{"id"}, new String[]{id + ""});
    }

    /**
     * Fills the header views from the response, then renders the HTML course detail in the
     * WebView.
     */
    @Override
    public void onDetailsSuccess(CourseDetailsBean entry) {
        dialog.dismiss();
        CourseDetailsBean.DataBean data = entry.getData();
        String courseCoverUrl = data.getCourseCoverUrl();
        String courseTitle = data.getCourseTitle();
        long beginTime = data.getBeginTime();
        int focus = data.getFocus();
        String professorDesc = data.getProfessorDesc();
        teacherDesc.setText(professorDesc);

        teacherNameText.setText(data.getProfessor());
        numText.setText(focus + "");
        timeText.setText(DateUtils.getMillisecondDate3(beginTime));
        titleText.setText(courseTitle);
        ShowImageUtils.showImageView(this, courseCoverUrl, liveBanner);
        // The follow button shows only when isFocus is 0; any other value hides it, so a refetch
        // that reports a nonzero isFocus removes the button.
        int isFocus = data.getIsFocus();
        if(isFocus==0){
            liveBtn.setVisibility(View.VISIBLE);
        }else {
            liveBtn.setVisibility(View.GONE);
        }
        String courseDetail = data.getCourseDetail();
        // Wraps the detail fragment in a page whose style caps image width at 100%, so wide
        // pictures scale down to the WebView's width.
        String htmlData="<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + courseDetail + "</body></html>";
        // With a null base URL the content loads against about:blank, so relative links in the
        // detail have no host to resolve against.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onDetailsError(String error) {
        // Only the dialog is dismissed; the error text is not shown.
        dialog.dismiss();
    }

    /**
     * Shows the server message, then refetches details so the follow count and button state
     * reflect the change; the dialog shown after the asynchronous call starts still covers the
     * wait.
     */
    @Override
    public void onFocusSuccess(PublicBean entry) {
        ToastUtil.show(entry.getMessage());
        liveDetailsPersenter.getDetails(id);
        dialog.show();
    }

    @Override
    public void onFocusError(String error) {
    // A failed follow only shows a toast; details are not reloaded and the button stays as it was.
    ToastUtil.show(error);
    }
}
