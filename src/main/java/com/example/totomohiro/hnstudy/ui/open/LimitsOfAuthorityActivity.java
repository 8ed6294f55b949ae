/*
 * Holds the first launch until the user accepts the service agreement and privacy policy. Once
 * accepted, the stored flag sends later launches straight to MainActivity. On this screen the user
 * can open either document in a WebViewActivity and must tick the checkbox before the next button
 * proceeds. Proceeding clears the flag and asks for storage permissions on API 23 and above. The
 * permission result then opens FirstOpenActivity and calls TbsUtil's initTBS.
 */
package com.example.totomohiro.hnstudy.ui.open;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.TbsUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

public class LimitsOfAuthorityActivity extends BaseActivity {

    ImageView returnPublic, menuBtn;
    TextView titlePublic, privacy, privacy2, returnText;
    Button nextBtn;
    CheckBox check;

    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limits_of_authority;
    }

    @Override
    protected void initView() {
        // FIRST defaults to true, so this screen stays until the agreement is accepted. The flag
        // is cleared then, and later launches go straight to MainActivity.
        SharedPreferences sp = SP_Utils.getSp("setting");
        boolean first = sp.getBoolean("FIRST", true);
        if (!first) {
            IntentUtil.showIntent(this, MainActivity.class, null, null);
            finish();
        }

        // Hides the header's back button, title and menu, which this screen does not use.
        returnPublic.setVisibility(View.GONE);
        titlePublic.setVisibility(View.GONE);
        menuBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnText:
                finish();
                break;
            case R.id.privacy:
                // Both document links open in the in-app web view and leave this screen
                // underneath, so the user returns here afterwards.
                WebViewActivity.actionActivity(this, "https://user.portal.example/privacyPolicy");
                break;
            case R.id.privacy2:
                WebViewActivity.actionActivity(this, "https://user.portal.example/agreement");
                break;
            case R.id.nextBtn:
                // Without the tick only a toast is shown and the flag stays set, so this screen
                // appears again on the next launch.
                if (check.isChecked()) {
                    // commit writes synchronously, so the flag is stored before the permission
                    // dialog or the navigation can end the activity.
                    SP_Utils.getSp("setting").edit().putBoolean("FIRST", false).commit();
                    // Runtime permission requests exist only from API 23. Below that the result
                    // handler is called directly with empty arrays, so both paths continue the
                    // same way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions(this, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                123);
                    } else {
                        onRequestPermissionsResult(123, new String[0], new int[0]);
                    }
                } else {
                    ToastUtil.show("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bindings search the window for required views, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches request code 123 from onViewClicked. grantResults is not read, so a grant
            // and a denial both continue to the introduction.
            case 123:
                IntentUtil.showIntent(LimitsOfAuthorityActivity.this, FirstOpenActivity.class, null, null);
                finish();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs for every request code, including the direct call made below API 23.
        TbsUtil.getInstance().initTBS();
    }
}
