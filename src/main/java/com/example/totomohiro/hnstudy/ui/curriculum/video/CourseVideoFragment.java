/*
 * Shows the video list of the course whose id is held in CurriculumDetailsActivity.courseId, keeps
 * the playing entry highlighted, and posts an event to start playback when the user taps an entry.
 * Loading runs as a chain. onCreateView asks the presenter for course details. onDetailsSuccess
 * stores the course source and last-watched id, requests up to 1000 videos and builds the adapter.
 * onSuccess fills the list and requests saved playback positions. onVideoPosition merges those
 * positions and, on its first run only, marks the starting entry. The fragment stays registered on
 * EventBus from onCreateView until onDestroy and shares the selected index with other screens
 * through CurriculumDetailsActivity.selectPosition.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.video;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.curriculum.CurroulumVideoAdapter;
import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsPersenter;
import com.example.totomohiro.hnstudy.ui.curriculum.details.CourseDetailsView;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 页面描述：  课程视频
 */

public class CourseVideoFragment extends Fragment implements CourseDetailsView {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound view fields
     * back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerPersonalVideo)
    RecyclerView recyclerPersonalVideo;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;
    /**
     * The one list shared with the adapter; onSuccess clears and refills it in place, so the
     * adapter keeps seeing the same object.
     */
    List<VideoBean.DataBean.ContentBean> listData = new ArrayList<>();//列表数据
    private CurroulumVideoAdapter curroulumVideoAdapter;//课程适配器
    private LinearLayoutManager linearLayoutManager;//管理器
    private CourseDetailsPersenter courseDetailsPersenter;//课程详情
    private FragmentActivity activity;
    /**
     * Taken from the course details and passed to the adapter when the adapter is created.
     */
    private int courseSource;//课程来源
    /**
     * Last-watched video id from the course details; while it is 0, the first entry becomes the
     * starting one.
     */
    private int courseVideoId;//记录视频id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_video, container, false);
        unbinder = ButterKnife.bind(this, view);//绑定ButterKnife
        activity = getActivity();
        // The check keeps a re-created view from registering twice, since unregistering happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册event事件
        }
        courseDetailsPersenter = new CourseDetailsPersenter(new CourseDetailsInteractor(), this);
        // Integer.parseInt throws NumberFormatException when the shared course id is null or not a
        // decimal integer.
        courseDetailsPersenter.getDetails(Integer.parseInt(CurriculumDetailsActivity.courseId));//详情

        return view;
    }

    /**
     * Lets onVideoPosition choose the starting entry only once; later position responses merge
     * data without moving the highlight.
     */
    private int num = 0;

    /**
     * 视频点击事件
     */
    private void setListener() {
        curroulumVideoAdapter.setOnSelectListener(new CurroulumVideoAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // Written before any check, so the shared index changes even when the tap ends on
                // the login or class-binding screen.
                CurriculumDetailsActivity.selectPosition = position;
                SharedPreferences userinfo = SP_Utils.getUser();
                KLog.e("couuesda", userinfo.getString("isBind", ""));
                // Three checks run in order: a saved token, then isBind equal to "1", then a video
                // address. Failing them in turn opens login, shows a toast and opens class
                // binding, or shows a toast.
                if (!TextUtils.isEmpty(userinfo.getString("token", ""))) {//登录
                    if (userinfo.getString("isBind", "").equals("1")) {//是否绑定班级
                        VideoBean.DataBean.ContentBean data = listData.get(position);
                        double viewRatio = data.getViewRatio();
                        int totalTime = data.getTotalTime();
                        if (!TextUtils.isEmpty(data.getVideoUrl())) {//视频地址不为空
                            // Type 200 sends lastCurrentTime rather than currentTime as the
                            // position, with the numbers turned into strings; for example,
                            // courseVideoId 42 becomes "42".
                            HomeEventBean bean = new HomeEventBean(200, data.getVideoUrl(), data.getVideoCoverUrl(), data.getLastCurrentTime() + "", data.getCourseVideoId() + "", data.getVideoTitle(), viewRatio + "", totalTime + "");
                            EventBus.getDefault().post(bean);
                            // Leaves only the tapped entry marked playing before redrawing the
                            // list.
                            for (int i = 0; i < listData.size(); i++) {
                                listData.get(i).setPlaying(false);
                            }
                            data.setPlaying(true);
                            curroulumVideoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(activity.getString(R.string.videoNull));
                        }
                    } else {
                        ToastUtil.show(activity.getString(R.string.noBind));
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }


            }
        });
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // Needs courseSource, so it is called only from onDetailsSuccess, after that value is set.
        curroulumVideoAdapter = new CurroulumVideoAdapter(activity, listData, courseSource);
        linearLayoutManager = new LinearLayoutManager(activity);
        // The view may already be gone when the details arrive; in that case the adapter exists
        // but is not attached to any list.
        if (null != recyclerPersonalVideo) {
            recyclerPersonalVideo.setLayoutManager(linearLayoutManager);
            recyclerPersonalVideo.setAdapter(curroulumVideoAdapter);
        }
    }

    /**
     * //EventBus订阅方法
     *
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(HomeEventBean eventBus) {
        // Runs on the main thread. Type 100 asks the presenter for the position of the given
        // video. Type 310, posted by SelectCourseActivity, moves the highlight to
        // CurriculumDetailsActivity.selectPosition. Other types are ignored.
        int type = eventBus.getType();
        KLog.e("HomeEventBean", type + "");
        if (type == 100) {
            try {
                courseDetailsPersenter.getVideoTiem2(eventBus.getCourseVideoId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type == 310) {
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).setPlaying(false);
            }
            // selectPosition must be a valid index into listData, which SelectCourseActivity
            // ensures by writing it before posting 310.
            listData.get(CurriculumDetailsActivity.selectPosition).setPlaying(true);
            curroulumVideoAdapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the list when the response holds no videos, then asks for the saved positions of every
     * returned video.
     */
    @Override
    public void onSuccess(VideoBean video) {//视频列表数据
        listData.clear();
        listData.addAll(video.getData().getContent());
        curroulumVideoAdapter.notifyDataSetChanged();
        if (null != recyclerPersonalVideo) {
            if (listData.size() == 0) {
                recyclerPersonalVideo.setVisibility(View.GONE);
            } else {
                recyclerPersonalVideo.setVisibility(View.VISIBLE);
            }
        }

        try {
            courseDetailsPersenter.getVideoTiem(video.getData().getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches position records to list entries by courseVideoId and copies the current time, last
     * current time and view ratio. Entries without a record keep their values, and records without
     * an entry are skipped. When the data list is null, nothing changes, including the highlight.
     */
    @Override
    public void onVideoPosition(VideoPositionBean videoPositionBean) {
        if (videoPositionBean.getData() != null) {
            for (int i = 0; i < videoPositionBean.getData().size(); i++) {
                List<VideoPositionBean.DataBean> dataBeans = videoPositionBean.getData();
                VideoPositionBean.DataBean dataBean = dataBeans.get(i);
                for (int j = 0; j < listData.size(); j++) {
                    if (dataBeans.get(i).getCourseVideoId() == listData.get(j).getCourseVideoId()) {
                        listData.get(j).setCurrentTime(dataBean.getCurrentTime());
                        listData.get(j).setLastCurrentTime(dataBean.getLastCurrentTime());
                        dataBean.getTotalTime();
                        listData.get(j).setViewRatio(dataBean.getViewRatio());
                    }
                }
            }
            // On the first response only: with a last-watched id, the entry with that id is marked
            // and scrolled to the top with no offset; with id 0, the first entry is marked. For
            // example, courseVideoId 12 found at index 3 marks index 3 and brings it to the top.
            // Flags on the other entries are left as they are.
            if (num == 0) {
                num = 1;
                for (int i = 0; i < listData.size(); i++) {
                    VideoBean.DataBean.ContentBean contentBean = listData.get(i);
                    KLog.e("setPlaying", "变色");
                    if (courseVideoId != 0) {
                        if (contentBean.getCourseVideoId() == courseVideoId) {
                            contentBean.setPlaying(true);
                            if (null != recyclerPersonalVideo) {
                                recyclerPersonalVideo.scrollToPosition(i);
                            }
                            if (null != recyclerPersonalVideo) {
                                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerPersonalVideo.getLayoutManager());
                                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                            }
                        }
                    } else {
                        if (i == 0) {
                            contentBean.setPlaying(true);
                        }
                    }
                }
            }
            curroulumVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddSuccess(VideoBean video) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onDetailsSuccess(CourseDetailsBean message) {
        // Must be set before setAdapter below reads it.
        courseSource = message.getData().getCourseSource();
        try {
            CourseDetailsBean.DataBean.LastWatchInfoBean lastWatchInfo = message.getData().getLastWatchInfo();
            if (lastWatchInfo != null) {
                // Stays 0 when the details carry no last-watch info.
                courseVideoId = lastWatchInfo.getCourseVideoId();
            }
            // Requests page 1 with page size 1000 and video type "1"; the result comes back
            // through onSuccess. A JSONException skips the request, but the adapter and listener
            // are still set up.
            courseDetailsPersenter.getList("1", "1000", CurriculumDetailsActivity.courseId, "1");//列表
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // setListener registers on the adapter that setAdapter creates, so this order must stay.
        setAdapter();
        setListener();
    }

    @Override
    public void onDetailsError(String msg) {

    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
