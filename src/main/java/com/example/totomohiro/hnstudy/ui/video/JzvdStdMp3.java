package com.example.totomohiro.hnstudy.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The standard player used for audio (CourseAudioActivity): an MP3 has no picture, so the cover
 * in thumbImageView stays on screen in every state instead of giving way to the video surface.
 * setUp(url, title, screen, JZMediaExo.class) keeps the url in jzDataSource
 * (jzDataSource.getCurrentUrl()); playing it is a device job.
 */
public class JzvdStdMp3 extends JzvdStd {

    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, View.VISIBLE, bottomPro, retryLayout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The cover now lies over the surface while playing, so a tap on it shows or hides the
        // controls the way a tap on the surface would. JzvdStd itself handles the cover in the
        // normal state (start) and after completion (toggle).
        if (v == thumbImageView && state != STATE_NORMAL && state != STATE_AUTO_COMPLETE) {
            onClickUiToggle();
        }
    }
}
