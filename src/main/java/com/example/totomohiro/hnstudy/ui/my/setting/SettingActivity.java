/*
 * Settings screen. initData shows the current cache size and, when SP_Utils.isSign() is true,
 * reveals the security row and sign-out button. initView sets the title and keeps the save switch
 * in step with the isSave flag in the save preferences. onViewClicked dispatches by view id to
 * close the screen, open the security, account-removal or about page, clear the cache, or confirm
 * sign-out.
 */
package com.example.totomohiro.hnstudy.ui.my.setting;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.about.AboutActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.remove.RemoveAccountActivity;
import com.example.totomohiro.hnstudy.utils.CacheUtil;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {
	ImageView returnPublic;
	TextView titlePublic;
	ImageView menuBtn;
	AutoRelativeLayout securityLayout;
	AutoRelativeLayout removeLayout;
	TextView clearText;
	AutoRelativeLayout clearBtn;
	AutoRelativeLayout aboutLayout;
	AutoRelativeLayout signOutBtn;

	Switch saveSwitch;

	@Override
	protected void initData() {
		// A failure to measure the cache is only logged. clearText keeps its layout text, and the
		// sign-in check below still runs.
		try {
			String totalCacheSize = CacheUtil.getTotalCacheSize(this);
			clearText.setText(totalCacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (SP_Utils.isSign()) {
			securityLayout.setVisibility(View.VISIBLE);
			signOutBtn.setVisibility(View.VISIBLE);
		} else {
			signOutBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initView() {
		titlePublic.setText("设置");
		// Declared final so the anonymous switch listener can capture it.
		final SharedPreferences save = SP_Utils.getSp("save");
		// isSave defaults to true, so the switch starts on when the key has never been written.
		boolean isSave = save.getBoolean("isSave", true);
		if (isSave) {
			saveSwitch.setChecked(true);
		} else {
			saveSwitch.setChecked(false);
		}
		saveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// apply updates the in-memory value at once and writes to disk asynchronously, so
				// a later getBoolean already sees the new state.
				SharedPreferences.Editor edit = save.edit();
				if (isChecked) {
					edit.putBoolean("isSave", true).apply();
				} else {
					edit.putBoolean("isSave", false).apply();
				}
			}
		});
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.returnPublic:
				finish();
				break;
			case R.id.securityLayout://账户与安全
				IntentUtil.showIntent(this, SecurityActivity.class);
				break;
			case R.id.removeLayout://注销账户
				IntentUtil.showIntent(this, RemoveAccountActivity.class);
				break;
			case R.id.clearBtn://清理缓存
				CacheUtil.clearAllCache(this);
				ToastUtil.show("缓存已清理");
				// Shows a fixed 0M after clearing rather than measuring again with
				// getTotalCacheSize.
				clearText.setText("0M");
				break;
			case R.id.aboutLayout://关于我们
				IntentUtil.showIntent(this, AboutActivity.class, null, null);
				break;
			case R.id.signOutBtn://注销登录
				new AlertDialog.Builder(this)
						.setTitle("提示")
						.setMessage("确定退出?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// sp_clear runs only when the user confirms; the negative button
								// just dismisses the dialog.
								SP_Utils.sp_clear();
								dialog.dismiss();
								finish();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}
}
