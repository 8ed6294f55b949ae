/*
 * Shows the user's majors in a RecyclerView and renders the first major's description as HTML in a
 * WebView. initData builds the adapter, attaches the item click handler, then starts the fetch
 * through a presenter given this activity and a new MajorInteractor; results come back through
 * success and error. The adapter and the click handler share one list field, so that list is
 * updated in place. Tapping a row opens WebTextActivity with that row's description, and code 2001
 * shows a dialog that closes the screen.
 */
package com.example.totomohiro.hnstudy.ui.my.major;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.my.MyMajorAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的专业班级
 */
public class MyMajorActivity extends BaseActivity implements MajorView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.recyclerMajor)
    RecyclerView recyclerMajor;
    @BindView(R.id.webView)
    WebView webView;

    private MyMajorAdapter myMajorAdapter;
    /**
     * The same list instance is handed to the adapter and read by the click handler; success
     * clears and refills it rather than reassigning it, so both keep seeing the current rows.
     */
    private List<MyMajorBean.DataBean.ContentBean> listData = new ArrayList<>();
    private MajorPersenter majorPersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_major;
    }

    @Override
    protected void initData() {
        //设置适配器
        setAdapter();
        //设置监听器
        setListener();

        // setAdapter and setListener run first because setListener dereferences myMajorAdapter,
        // which setAdapter creates; the fetch starts only once the list is wired.
        majorPersenter = new MajorPersenter(this, new MajorInteractor());
        majorPersenter.getMajorData();

        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //设置监听事件
    private void setListener() {
        myMajorAdapter.setOnSelectListener(new MyMajorAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position is used as an index into listData, the same list given to the adapter;
                // keyname and valuesname are parallel arrays, so each key pairs with the value at
                // the same index.
                MyMajorBean.DataBean.ContentBean contentBean = listData.get(position);
                String keyname[] = {"title", "content"};
                String valuesname[] = {"我的专业", contentBean.getMajorDesc()};
                IntentUtil.showIntent(MyMajorActivity.this, WebTextActivity.class, keyname, valuesname);

            }
        });
    }

    //设置适配器
    private void setAdapter() {
        myMajorAdapter = new MyMajorAdapter(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerMajor.setLayoutManager(layoutManager);
        recyclerMajor.setAdapter(myMajorAdapter);
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("我的专业");
        webView.setVisibility(View.VISIBLE);
        /**
         * dpi 240设置为far
         dpi 160设置为medium
         其他为close
         */
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            default:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
        }
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webView.getSettings().setJavaScriptEnabled(false);    // 关闭 JavaScript 支持
        webView.getSettings().setBlockNetworkImage(false);    // 下载图片
        // 设置默认的编码格式
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        // 不显示水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 不显示垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        // The client cancels any page with a certificate error, and onPageFinished only defers to
        // the default behaviour.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
            }
        });
        webView.getSettings().setDomStorageEnabled(false);
        // setMixedContentMode exists only from API 21, hence the version guard; older versions
        // keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public void success(MyMajorBean myMajorBean) {
        // The list is refilled and the adapter notified before the empty check, so an empty
        // response still clears old rows, while the WebView keeps whatever it showed before.
        listData.clear();
        listData.addAll(myMajorBean.getData().getContent());
        myMajorAdapter.notifyDataSetChanged();
        if (listData.isEmpty()) {
            return;
        }
        // Wraps the first entry's majorDesc in a minimal HTML page with a 15px font and images
        // capped at the view width; get(0) cannot fail here because the empty case returned above.
        String toUrls = "<html><head><style>* {font-size:15px}{color:#212121;}img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + myMajorBean.getData().getContent().get(0).getMajorDesc() + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links in the description
        // have nothing to resolve against; the mime type and encoding match the UTF-8 default set
        // in initView.
        webView.loadDataWithBaseURL(null, toUrls, "text/html", "utf-8", null);
    }

    @Override
    public void error(int code, String msg) {
        // Code 2001 gets a dialog built from the saved user name plus a string resource, and its
        // button closes the activity; any other code shows the server message as a toast and the
        // screen stays open.
        if (code == 2001) {
            //弹框提示
            SharedPreferences user = SP_Utils.getUser();
            // A missing name falls back to the empty string, leaving only the resource text in the
            // message.
            String name = user.getString("name", "");
            user.getString("teacher", "");
            AlertDialog dialog = new AlertDialog.Builder(
                    this)
                    .setTitle(getString(R.string.tips))
                    .setMessage(name + getString(R.string.notClass))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MyMajorActivity.this.finish();
                        }
                    }).create();
            dialog.show();
        } else {
            ToastUtil.show(msg);
        }
    }
}
