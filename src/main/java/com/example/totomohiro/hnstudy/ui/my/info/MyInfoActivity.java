/*
 * Shows the account-info screen and sends taps on its rows elsewhere: the back icon closes this
 * activity, and the phone, password and info rows each open their own editing activity.
 * MyInfoActivity_ViewBinding fills the view fields and wires all four clickable views to onClick.
 */
package com.example.totomohiro.hnstudy.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.info.modify.InfoModifyActivity;
import com.example.totomohiro.hnstudy.ui.my.info.modify.PasswordModifyActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone.ModifyPhone1Activity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class MyInfoActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    AutoLinearLayout modifyPhone;
    AutoLinearLayout modifyPwd;
    AutoLinearLayout modifyInfo;

    /**
     * Chooses by the tapped view's id, and any other id does nothing. Each screen is started with
     * null for both trailing arguments of IntentUtil.showIntent.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returnPublic:
                finish();
                break;
            case R.id.modifyPhone:
                IntentUtil.showIntent(this,ModifyPhone1Activity.class,null,null);
                break;
            case R.id.modifyPwd:
                IntentUtil.showIntent(this,PasswordModifyActivity.class,null,null);
                break;
            case R.id.modifyInfo:
                IntentUtil.showIntent(this,InfoModifyActivity.class,null,null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that MyInfoActivity_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
