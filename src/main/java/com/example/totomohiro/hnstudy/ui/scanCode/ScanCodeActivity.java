/*
 * Scans QR codes with a ZXingView and opens AutographActivity with a type and the stored studentId
 * when the payload is JSON whose mobile matches the phone saved in shared preferences; after that
 * it closes. Recognition is restarted in onStart, the camera is stopped in onStop, and the view is
 * released in onDestroy. A phone mismatch shows a toast. A payload that cannot be read shows a
 * different toast and restarts recognition.
 */
package com.example.totomohiro.hnstudy.ui.scanCode;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONObject;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;

    private Dialog dialog;
    private SharedPreferences user;

    @Override
    protected void initData() {
        // Read once here, then used on each scan to get studentId.
        user = SP_Utils.getUser();
    }

    @Override
    protected void initView() {
        //开启识别
        mQRCodeView.startSpotDelay(800);
        mQRCodeView.setDelegate(this);
        mQRCodeView.startSpot();
        dialog = ProgressUtils.showMyProgress(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mQRCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQRCodeView.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The phone comes from a separate preferences store. If it is missing, phone is an empty
        // string.
        String phone = SP_Utils.getSp("phone").getString("phone", "");

        // Defaults to 0 when no studentId is stored.
        int studentId = user.getInt("studentId", 0);
        KLog.i("onScanQRCodeSuccess", result + "," + phone + "," + studentId);
            try {

                // Any failure, such as non-JSON text, a missing mobile or type, or a type that is
                // not an int, falls to the catch below.
                JSONObject jsonObject = new JSONObject(result);
                String mobile = jsonObject.getString("mobile");
                int type = jsonObject.getInt("type");
                if (phone.equals(mobile)) {
                    Intent intent = new Intent(this, AutographActivity.class);
                    // Maps type 0 to extra 1 and type 1 to extra 2. Any other value adds no type
                    // extra.
                    if (type == 0) {
                        intent.putExtra("type", 1);
                    } else if (type == 1) {
                        intent.putExtra("type", 2);
                    }
                    // The id is sent as a string, so 42 becomes "42".
                    intent.putExtra("studentId", "" + studentId);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show("APP当前登陆用户和web端不是同一用户");
                }
        }catch (Exception e){
                e.printStackTrace();
                ToastUtil.show("二维码无效，请重新扫描");
                // Starts recognition again so the user can scan a new code.
                mQRCodeView.startSpot();
            }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }
}
