/*
 * Feedback screen. initView tints the status bar with black at alpha 0x55 (roughly one third
 * opaque), sets the title and labels modifyTitle as submit. onClick is wired to the back arrow by
 * FeedBackActivity_ViewBinding.
 */
package com.example.totomohiro.hnstudy.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity {
    ImageView returnPublic;
    TextView titlePublic;
    TextView modifyTitle;



    @Override
    protected void initView() {
        BarUtils.modifyBarColor(this, 0x55000000);
        titlePublic.setText("意见反馈");
        modifyTitle.setText("提交");
    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches by view id. Only returnPublic is handled; any other id falls through with no
     * effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnPublic:
                finish();
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
