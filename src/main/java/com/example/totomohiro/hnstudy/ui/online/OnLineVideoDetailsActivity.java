/*
 * Shows one online training trial: a title, a video player, and two tabs for details and the video
 * list over a shared pager. initView reads the trial id from the intent, builds the tabs, and
 * wires the player's skip buttons and end-of-playback dialog. initData uses the presenter and
 * dialog created in initView, so it must run after it, and starts the details request. On details
 * success the title is set and the video list is requested, and on list success the first entry is
 * loaded into the player. Picking an entry in the list fragment calls selectVideo, which swaps the
 * source, and onDestroy releases the players.
 */
package com.example.totomohiro.hnstudy.ui.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;
import com.example.totomohiro.hnstudy.ui.online.details.OnLineVideoDetailsFragment;
import com.example.totomohiro.hnstudy.ui.online.video.OnLineVideoListFragment;
import com.example.totomohiro.hnstudy.ui.video.JZMediaExo;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd2;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

//在线视频详情
public class OnLineVideoDetailsActivity extends BaseActivity implements OnLineVideoDetailsView ,OnLineVideoListFragment.FOneBtnClickListener {


    /**
     * These view fields are package-visible so OnLineVideoDetailsActivity_ViewBinding can assign
     * them from the layout. They are null before binding and after unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    TabLayout tablayoutDetails2;
    MyJzvdStd2 videoplayer;
    AutoLinearLayout topLayout;
    TabLayout tablayoutDetails;
    ViewPager pagerPersonalDetails;
    private GrabViewPagerAdapter grabViewPagerAdapter;
    private List<String> listString = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();
    private OnLineVideoDetailsPresenter onLineVideoDetailsPresenter;
    private Dialog dialog;
    /**
     * Static, so it is shared by every instance of this screen and can be read without an activity
     * reference. Each initView overwrites it, and a missing extra gives 0.
     */
    public static int trialId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_line_video_details;
    }


    @Override
    protected void initView() {
        trialId = getIntent().getIntExtra("trialId", 0);

        // The fragment list and the title list are handed to the adapter together and are built in
        // the same order: details first, then video.
        listFragment.add(new OnLineVideoDetailsFragment());
        listFragment.add(new OnLineVideoListFragment());

        listString.add("详情");
        listString.add("视频");

        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getSupportFragmentManager());
        pagerPersonalDetails.setAdapter(grabViewPagerAdapter);
        // Both tab layouts are attached to the same pager. Selecting a tab in either one changes
        // the page, and both show the same selection.
        tablayoutDetails.setupWithViewPager(pagerPersonalDetails);
        tablayoutDetails2.setupWithViewPager(pagerPersonalDetails);
        pagerPersonalDetails.setOffscreenPageLimit(0);

        // The dialog is only created here. initData shows it, and both onGetDetailsSuccess and
        // onError dismiss it.
        dialog = ProgressUtils.showMyProgress(this);
        onLineVideoDetailsPresenter = new OnLineVideoDetailsPresenter(new OnLineVideoDetailsInteractor(), this);

        videoplayer.liebiaoButton.setVisibility(View.GONE);//把列表按钮隐藏
        videoplayer.kuaijingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long duration = videoplayer.getDuration();
                long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                // Skips ahead 15000 ms only when more than that remains. At 60000 ms into a 70000
                // ms video the gap is 10000, so nothing happens; at 50000 ms it seeks to 65000.
                if ((duration - currentPositionWhenPlaying) > 15000) {
                    videoplayer.mediaInterface.seekTo(currentPositionWhenPlaying + 15000);
                }
            }
        });

        videoplayer.kuaituiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentPositionWhenPlaying = videoplayer.getCurrentPositionWhenPlaying();
                // Rewinds 15000 ms only when the position is past that, so the seek never goes
                // below zero. At 12000 ms nothing happens; at 40000 ms it seeks to 25000.
                if (currentPositionWhenPlaying > 15000) {
                    videoplayer.mediaInterface.seekTo(currentPositionWhenPlaying - 15000);
                }
            }
        });

        videoplayer.setOnVideoListener(new MyJzvdStd2.OnVideoListener() {
            @Override
            public void startVideo() {
                KLog.e("setOnVideoListener","startVideo");
            }

            @Override
            public void onStateAutoComplete() {
                KLog.e("setOnVideoListener","onStateAutoComplete");

                // When playback ends, the teacher value saved in the user preferences, or an empty
                // string if none is saved, is appended to the R.string.online text and shown in a
                // one-button dialog.
                SharedPreferences user = SP_Utils.getUser();
                String name = user.getString("name", "");
                String teacher = user.getString("teacher", "");

                new AlertDialog.Builder(OnLineVideoDetailsActivity.this)
                        .setTitle(getString(R.string.tips))
                        .setMessage(getString(R.string.online)+teacher)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

            }
        });
    }

    @Override
    protected void initData() {
        // Starts the chain: details first, then the video list from onGetDetailsSuccess. The
        // dialog is shown once the request call returns.
        onLineVideoDetailsPresenter.getDetails(trialId);
        dialog.show();
    }

    /**
     * Entry point for other screens. The trial id travels as the trialId extra, which initView
     * reads back with a default of 0.
     */
    public static void actionActivity(Activity activity, int trialId) {
        Intent intent = new Intent(activity, OnLineVideoDetailsActivity.class);
        intent.putExtra("trialId", trialId);
        activity.startActivity(intent);
    }

    @Override
    public void onGetDetailsSuccess(LiveDetailsBean liveDetailsBean) {
        // The dialog is dismissed before the video list is requested, so no progress is shown
        // while the list loads. A list failure still reaches onError, which dismisses it again.
        dialog.dismiss();
        LiveDetailsBean.DataBean data = liveDetailsBean.getData();
        titlePublic.setText(data.getTrialTitle());

        //获取视频列表
        onLineVideoDetailsPresenter.getVideoList(trialId);
    }

    @Override
    public void onGetVideoListSuccess(LiveVideoListBean liveVideoListBean) {
        // An empty content list leaves the player without a source. Otherwise entry 0 becomes the
        // initial video.
        List<LiveVideoListBean.DataBean.ContentBean> content = liveVideoListBean.getData().getContent();
        if (content.size()>0){
            LiveVideoListBean.DataBean.ContentBean contentBean = content.get(0);

            String onlineUrl = contentBean.getOnlineUrl();
            String onlineCoverUrl = contentBean.getOnlineCoverUrl();
            String onlineTitle = contentBean.getOnlineTitle();

            // The relative onlineUrl is appended to the media host to form the playback address.
            // The cover is loaded only when one is given, and otherwise the thumbnail is left
            // untouched.
            videoplayer.setUp("https://media.edu-platform.example/" + onlineUrl,onlineTitle, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            if (!TextUtils.isEmpty(onlineCoverUrl)){
                ShowImageUtils.showImageView(this,onlineCoverUrl,videoplayer.thumbImageView);
            }
        }
    }

    @Override
    public void onError(String st) {
        dialog.dismiss();
        ToastUtil.show(st);
    }

    //实现了OnLineVideoListFragment.FOneBtnClickListener的回调,在视频选集中点击了课程,需要换播放源并播放
    @Override
    public void selectVideo(LiveVideoListBean.DataBean.ContentBean contentBean) {
        // Repeats the player setup from onGetVideoListSuccess for the picked entry, so both paths
        // build the URL and load the cover the same way.
        String onlineUrl = contentBean.getOnlineUrl();
        String onlineCoverUrl = contentBean.getOnlineCoverUrl();
        String onlineTitle = contentBean.getOnlineTitle();

        videoplayer.setUp("https://media.edu-platform.example/" + onlineUrl,onlineTitle, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        if (!TextUtils.isEmpty(onlineCoverUrl)){
            ShowImageUtils.showImageView(this,onlineCoverUrl,videoplayer.thumbImageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players held by Jzvd once the activity is destroyed, so playback does not
        // outlive the screen.
        Jzvd.releaseAllVideos();
    }

    public void onViewClicked() {
        // Wired to the returnPublic click by the binding class; it just closes this screen.
        finish();
    }
}
