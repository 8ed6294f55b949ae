/*
 * Shows the image whose URL comes from the "url" intent extra in the showImage view, through
 * ShowImageUtils. initView does no work here.
 */
package com.example.totomohiro.hnstudy.ui.image;

import android.content.Intent;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;

public class ShowImgActivity extends BaseActivity {
    ImageView showImage;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        ShowImageUtils.showImageView(this, url, showImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_image;
    }
}
