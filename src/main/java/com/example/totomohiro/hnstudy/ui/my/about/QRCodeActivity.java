package com.example.totomohiro.hnstudy.ui.my.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;

/**
 * Shows the QR code of the WeChat official account (关于我们 → 微信公众号). Its views are bound by
 * QRCodeActivity_ViewBinding, which sets no listeners, so the back arrow is wired here.
 */
public class QRCodeActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        titlePublic.setText("微信公众号");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
