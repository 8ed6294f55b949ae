/*
 * Shows the stored user name and mobile number read-only, with a back arrow that closes the
 * screen; no request is sent and nothing can be edited.
 */
package com.example.totomohiro.hnstudy.ui.my.info.modify;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

/**
 * 个人资料: the signed-in account's user name and mobile number, as stored at sign-in.
 */
public class InfoModifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_modify;
    }

    @Override
    protected void initView() {
        findViewById(R.id.returnPublic).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // A missing key shows as an empty field. Values are read only from these preferences,
        // never fetched from the server.
        SharedPreferences user = SP_Utils.getUser();
        ((TextView) findViewById(R.id.userNameText)).setText(user.getString("userName", ""));
        ((TextView) findViewById(R.id.mobileText)).setText(user.getString("mobile", ""));
    }
}
