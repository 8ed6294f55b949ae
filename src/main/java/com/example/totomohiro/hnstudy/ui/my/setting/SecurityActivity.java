/*
 * Account and security screen. initView sets the title. SecurityActivity_ViewBinding wires
 * onViewClicked to three views, and that method closes the screen or opens the phone-change or
 * password-change activity.
 */
package com.example.totomohiro.hnstudy.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.info.modify.PasswordModifyActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone.ModifyPhone1Activity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class SecurityActivity extends BaseActivity {
	ImageView returnPublic;
	TextView titlePublic;
	ImageView menuBtn;
	AutoRelativeLayout modifyLayout;
	AutoRelativeLayout modifyPwd;

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		titlePublic.setText("账号与安全");
	}

	/**
	 * Dispatches by view id. Ids other than the three cases fall through and do nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.returnPublic:
				finish();
				break;
			case R.id.modifyLayout://手机修改
				IntentUtil.showIntent(this, ModifyPhone1Activity.class);
				break;
			case R.id.modifyPwd://密码修改
				IntentUtil.showIntent(this, PasswordModifyActivity.class, null, null);
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_security;
	}

}
