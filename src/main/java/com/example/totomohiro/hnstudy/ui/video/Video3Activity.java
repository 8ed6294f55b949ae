package com.example.totomohiro.hnstudy.ui.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Plays one audio lesson of a course (the audio tab, CourseAudioFragment) with its cover. The
 * lesson comes in String extras: url (path on the media host), courseVideoId, currentTime (where
 * to resume, ms), imgUrl (cover), viewRatio, totalTime (ms) and title. When the screen goes to the
 * background the position reached is saved like a lesson of the course screen, and the lists hear
 * it (HomeEventBean 100). viewRatio is not used: this player has no seek limit.
 */
public class Video3Activity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    JzvdStdMp3 videoplayer;
    private String courseVideoId;
    private long totalTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video3;
    }

    @Override
    protected void initView() {
        returnPublic = findViewById(R.id.returnPublic);
        titlePublic = findViewById(R.id.titlePublic);
        videoplayer = findViewById(R.id.videoplayer);
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        String title = getIntent().getStringExtra("title");
        courseVideoId = getIntent().getStringExtra("courseVideoId");
        // The numbers arrive as the text of a long (currentTime) and of an int (totalTime).
        long currentTime = Long.parseLong(getIntent().getStringExtra("currentTime"));
        totalTime = Long.parseLong(getIntent().getStringExtra("totalTime"));
        titlePublic.setText(title);
        videoplayer.setUp("https://media.video-host.example/" + url, title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        if (!TextUtils.isEmpty(imgUrl)) {
            ShowImageUtils.showImageView(this, imgUrl, videoplayer.thumbImageView);
        }
        // A saved position at or past the end starts the lesson again.
        videoplayer.seekToInAdvance = currentTime < totalTime ? currentTime : 0;
    }

    /**
     * 存储进度: nothing is saved while nothing has played or the length is unknown (0).
     */
    @Override
    protected void onPause() {
        super.onPause();
        long position = videoplayer.state == Jzvd.STATE_AUTO_COMPLETE ? totalTime : videoplayer.getCurrentPositionWhenPlaying();
        if (position > 0 && totalTime > 0) {
            try {
                VideoInteractor.upVideoCurrentTime(courseVideoId, position + "", totalTime + "", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HomeEventBean homeEventBean = new HomeEventBean(100);
            homeEventBean.setCourseVideoId(courseVideoId);
            EventBus.getDefault().post(homeEventBean);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
