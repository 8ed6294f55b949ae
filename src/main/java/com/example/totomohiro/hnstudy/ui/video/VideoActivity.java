package com.example.totomohiro.hnstudy.ui.video;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;

/**
 * Plays one video, the media host's path in the "url" extra (the home page's highlight videos),
 * starting at once. Leaving the screen stops it.
 */
public class VideoActivity extends BaseActivity {

    JzvdStd videoplayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        videoplayer = findViewById(R.id.videoplayer);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        videoplayer.setUp("https://media.edu-platform.example/" + url, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        videoplayer.startVideo();
    }

    /**
     * The back key first takes the player out of full screen.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
