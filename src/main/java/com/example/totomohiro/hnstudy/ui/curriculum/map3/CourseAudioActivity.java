/*
 * Plays one fixed audio track in a JzvdStdMp3 player, using the JZMediaExo engine, with a fixed
 * cover image loaded into the player's thumbnail view. The layout id, view setup and data hooks
 * override BaseActivity, and initData does nothing here. onDestroy releases every Jzvd player.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.map3;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.video.JZMediaExo;
import com.example.totomohiro.hnstudy.ui.video.JzvdStdMp3;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;

public class CourseAudioActivity extends BaseActivity {


    @BindView(R.id.videoplayer)
    JzvdStdMp3 videoplayer;

    /**
     * 初始化页面数据
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets up the player in normal, non-fullscreen mode with an empty title.
        videoplayer.setUp("https://img.tukuppt.com/newpreview_music/08/99/52/5c8979e84ec822372.mp3", "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        ShowImageUtils.showUriImageView(this, "https://img2.baidu.com/it/u=326890177,3628900492&fm=26&fmt=auto&gp=0.jpg", videoplayer.thumbImageView);//加载网络图片
    }

    /**
     * 销毁时做释放资源操作
     **/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player, not only this one, so playback stops once the screen is
        // gone.
        Jzvd.releaseAllVideos();
    }

    /**
     * 布局 id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_audio;
    }
}
