/*
 * Shows an about screen: getLayoutId names the layout, initView makes the status bar transparent,
 * and initData writes the app's version name into two text views. The view fields are filled and
 * cleared by AboutActivity_ViewBinding, which also forwards taps on the bound rows to onClick.
 * onClick picks the action by view id: close the screen, open an external profile, show the
 * agreement page in WebViewActivity, open QRCodeActivity, or start a manual update check.
 */
package com.example.totomohiro.hnstudy.ui.my.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.utils.APKVersionCodeUtils;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.TheThirdPartyUtils;
import com.example.totomohiro.hnstudy.utils.UpDateUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutActivity extends BaseActivity {

    /**
     * Package-private so AboutActivity_ViewBinding can assign them directly; they stay null until
     * that binding runs and become null again after its unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    TextView versionTitle;
    TextView version;
    AutoLinearLayout weiboAbout;
    AutoLinearLayout privacyAbout;
    AutoLinearLayout weixingAbout;
    AutoLinearLayout versionAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
    }

    @Override
    protected void initData() {
        String verName = APKVersionCodeUtils.getVerName(this);
        // With a version name of 2.1.0, version reads 当前 V2.1.0 and versionTitle reads V2.1.0.
        version.setText("当前 V" + verName);
        versionTitle.setText("V" + verName);
    }

    /**
     * Receives every click forwarded by AboutActivity_ViewBinding; an id with no case here, such
     * as the version text, leaves the screen unchanged.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.weiboAbout:
                TheThirdPartyUtils.startWeibo(this, "1234567890",
                        "https://weibo.com/u/1234567890?topnav=1&wvr=6&topsug=1");
                break;
            case R.id.privacyAbout:
                WebViewActivity.actionActivity(this, "http://user.vendor.example/agreement");
                break;
            case R.id.weixingAbout:
                IntentUtil.showIntent(this, QRCodeActivity.class, null, null);
                break;
            case R.id.versionAbout://版本信息
                // Any exception from the manual update check is printed and swallowed, so a failed
                // check leaves this screen open and unchanged.
                try {
                    UpDateUtils.inspectUpDate(UpDateUtils.TYPE_MANUAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
