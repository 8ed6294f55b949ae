/*
 * Shows a course's audio items in a list and opens the player for a tapped item once the user is
 * logged in and the saved isBind flag is "1". onCreateView inflates the layout, registers for
 * EventBus, builds the adapter over listData and asks VideoPersenter for the list. The presenter
 * answers through the VideoView callbacks: onSuccess refills listData and then requests stored
 * playback positions, which onVideoPosition merges into the same items. A HomeEventBean of type
 * 100 repeats the list request, and onDestroy undoes the EventBus registration.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.audio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.curriculum.video.VideoInteraction;
import com.example.totomohiro.hnstudy.ui.curriculum.video.VideoPersenter;
import com.example.totomohiro.hnstudy.ui.curriculum.video.VideoView;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.ui.video.Video3Activity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.example.totomohiro.hnstudy.view.SignViewPager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 音频
 */
public class CourseAudioFragment extends Fragment implements VideoView {

    /**
     * Filled by ButterKnife in onCreateView and set to null again by unbind in onDestroyView, so
     * code that can run after the view is gone checks it for null.
     */
    @BindView(R.id.recyclerPersonalVideo)
    ExpandRecyclerView recyclerPersonalVideo;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;
    Unbinder unbinder;
    /**
     * Passed to the adapter in setAdapter and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    List<VideoBean.DataBean.ContentBean> listData = new ArrayList<>();
    private CurroulumVideoAdapter curroulumVideoAdapter;
    /**
     * Must be supplied through setPagerPersonalDetails before onCreateView runs, because
     * onCreateView uses it without a null check.
     */
    SignViewPager pagerPersonalDetails;
    private FragmentActivity activity;
    /**
     * Created in onCreateView with this fragment as its VideoView, so results come back through
     * onSuccess and onVideoPosition.
     */
    private VideoPersenter videoPersenter;

    public void setPagerPersonalDetails(SignViewPager pagerPersonalDetails) {
        this.pagerPersonalDetails = pagerPersonalDetails;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View audioView = inflater.inflate(R.layout.fragment_course_audio, container, false);
        unbinder = ButterKnife.bind(this, audioView);
        activity = getActivity();
        // EventBus rejects registering the same subscriber twice. The view can be created again
        // for a fragment that is still registered, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        pagerPersonalDetails.setObjectForPosition(audioView, 2);
        setAdapter();
        videoPersenter = new VideoPersenter(new VideoInteraction(), this);
        try {
            // Requests the list with fixed arguments and the static courseId of
            // CurriculumDetailsActivity, which must already hold the current course.
            videoPersenter.getList("1", "1000", CurriculumDetailsActivity.courseId, "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setListener();
        return audioView;
    }


    /**
     * Attaches a click handler twice. Each handler reads the saved isBind flag and token, and a
     * missing isBind key reads as an empty string and so counts as not bound.
     */
    private void setListener() {
        curroulumVideoAdapter.setOnSelectListener(new CurroulumVideoAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                SharedPreferences user = SP_Utils.getUser();
                String isBind = user.getString("isBind", "");
                // Only the exact value "1" counts as bound. With a token the tapped item opens in
                // Video3Activity; with no token the login screen opens.
                if (isBind.equals("1")) {
                    String token = user.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {

                        VideoBean.DataBean.ContentBean contentBean = listData.get(position);
                        double viewRatio = contentBean.getViewRatio();
                        int totalTime = contentBean.getTotalTime();
                        // name and valuse are parallel arrays, so the key at each index goes with
                        // the value at the same index and both must keep the same order. For an
                        // item with viewRatio 0.5 and totalTime 120, the extras are "0.5" and
                        // "120".
                        String[] name = {"url", "courseVideoId",
                                "currentTime",
                                "imgUrl", "viewRatio", "totalTime", "title"};
                        String[] valuse = {
                                contentBean.getVideoUrl(),
                                contentBean.getCourseVideoId() + "",
                                contentBean.getCurrentTime() + "",
                                contentBean.getVideoCoverUrl(), viewRatio + "",
                                totalTime + "",
                                contentBean.getVideoTitle()};
                        // This handler requires a cover URL before opening the player and
                        // otherwise shows the audioNull message.
                        if (!TextUtils.isEmpty(contentBean.getVideoCoverUrl())) {

                            IntentUtil.showIntent(activity, Video3Activity.class, name, valuse);
                        } else {

                            ToastUtil.show(activity.getString(R.string.audioNull));
                        }

                    } else {
                        IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                    }
                } else {
                    // 没有绑定
                    String token = user.getString("token", "");
                    // When logged in but not bound, it opens the binding screen and shows noBind;
                    // when not logged in, it goes to login.
                    if (!TextUtils.isEmpty(token)) {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                        ToastUtil.show(activity.getString(R.string.noBind));
                    } else {
                        IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                    }

                }
            }
        });
        // The second handler makes the same checks but requires a video URL rather than a cover
        // URL. When the user is logged in but not bound, it only shows the noBind message and does
        // not open the binding screen.
        curroulumVideoAdapter.setOnSelectListener(new CurroulumVideoAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                SharedPreferences user = SP_Utils.getUser();
                String isBind = user.getString("isBind", "");
                if (isBind.equals("1")) {
                    String token = user.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        //跳转到视频界面
                        VideoBean.DataBean.ContentBean contentBean = listData.get(position);
                        double viewRatio = contentBean.getViewRatio();
                        int totalTime = contentBean.getTotalTime();
                        String[] name = {
                            "url",
                            "courseVideoId",
                            "currentTime",
                            "imgUrl",
                            "viewRatio",
                            "totalTime",
                            "title"};
                        String[] valuse = {
                            contentBean.getVideoUrl(),
                            contentBean.getCourseVideoId() + "",
                            contentBean.getCurrentTime() + "",
                            contentBean.getVideoCoverUrl(),
                            viewRatio + "",
                            totalTime + "",
                            contentBean.getVideoTitle()};
                        if (!TextUtils.isEmpty(contentBean.getVideoUrl())) {

                            IntentUtil.showIntent(activity, Video3Activity.class, name, valuse);
                        } else {
                            ToastUtil.show(activity.getString(R.string.videoNull));
                        }

                    } else {
                        IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                    }
                } else {
                    // 没有绑定
                    String token = user.getString("token", "");
                    if (!TextUtils.isEmpty(token)) {
                        ToastUtil.show(activity.getString(R.string.noBind));
                    } else {
                        IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                    }
                }

            }
        });

    }

    /**
     * Builds the adapter over listData with a vertical LinearLayoutManager; it must run before
     * setListener and before any onSuccess call, since both use curroulumVideoAdapter.
     */
    private void setAdapter() {
        curroulumVideoAdapter = new CurroulumVideoAdapter(activity, listData, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        recyclerPersonalVideo.setLayoutManager(linearLayoutManager);
        recyclerPersonalVideo.setAdapter(curroulumVideoAdapter);
    }

    /**
     * @param homeEventBean 类型为100时刷新页面
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HomeEventBean homeEventBean) {
        if (homeEventBean.getType() == 100) {
            //  需要刷新 数据
            try {
                // Uses the same arguments as the first request in onCreateView, so the result
                // replaces listData through onSuccess.
                videoPersenter.getList("1", "1000", CurriculumDetailsActivity.courseId, "2");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and leaves recyclerPersonalVideo null, while the fragment itself,
        // its presenter and its EventBus registration remain.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(VideoBean videoBean) {
        // Replaces the contents in place, so the list handed to the adapter stays the same object.
        listData.clear();
        listData.addAll(videoBean.getData().getContent());
        curroulumVideoAdapter.notifyDataSetChanged();
        // An empty result hides the list and a non-empty one shows it; both branches skip the
        // change when the view has already been unbound.
        if (listData.size() == 0) {
            if (recyclerPersonalVideo != null) {
                recyclerPersonalVideo.setVisibility(View.GONE);
            }
        } else if (recyclerPersonalVideo != null) {
            recyclerPersonalVideo.setVisibility(View.VISIBLE);
        }


        try {
            // Asks for stored playback positions of the items just loaded; the answer is merged in
            // onVideoPosition.
            videoPersenter.getVideoTiem(videoBean.getData().getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onAddSuccess(VideoBean videoBean) {

    }


    @Override
    public void onVideoPosition(VideoPositionBean videoPositionBean) {
        if (videoPositionBean.getData() != null) {
            // Every returned entry is compared with every list item by courseVideoId, and each
            // match takes that entry's currentTime, totalTime and viewRatio, while items with no
            // matching entry keep their values. With 3 entries and 10 items that is 30
            // comparisons, followed by one notifyDataSetChanged.
            for (int i = 0; i < videoPositionBean.getData().size(); i++) {
                List<VideoPositionBean.DataBean> data = videoPositionBean.getData();
                VideoPositionBean.DataBean dataBean = data.get(i);
                for (int j = 0; j < listData.size(); j++) {
                    if (data.get(i).getCourseVideoId() == listData.get(j).getCourseVideoId()) {
                        listData.get(j).setCurrentTime(dataBean.getCurrentTime());
                        listData.get(j).setTotalTime(dataBean.getTotalTime());
                        listData.get(j).setViewRatio(dataBean.getViewRatio());
                    }
                }
            }
            curroulumVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreateView and is done here rather than in onDestroyView,
        // so the subscription lasts as long as the fragment instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {

    }
}
