/*
 * Shows a course's videos in a vertical list and tells the hosting activity which one the user
 * picks. initView builds the presenter and ties the adapter to a shared list. initData then asks
 * for the videos of the activity's static trialId, and the reply refills that same list in place.
 * One entry at a time is flagged as playing: the first after a load, then whichever row is tapped.
 */
package com.example.totomohiro.hnstudy.ui.online.video;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.live.LiveVideoListAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.live.LiveDetailsBean;
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsActivity;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsPresenter;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsView;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnLineVideoListFragment extends BaseFragment implements OnLineVideoDetailsView {

    RecyclerView recyclerPersonalVideo;
    AutoLinearLayout nullLayout;

    private FragmentActivity activity;
    private OnLineVideoDetailsPresenter onLineVideoDetailsPresenter;
    private LiveVideoListAdapter liveVideoListAdapter;
    /**
     * Shared by reference with the adapter and never reassigned, so mutating it and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<LiveVideoListBean.DataBean.ContentBean> videoList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course_video;
    }

    @Override
    protected void initData() {
        // Needs the presenter built in initView. The id is read from a static field of the details
        // activity rather than from this fragment's arguments.
        onLineVideoDetailsPresenter.getVideoList(OnLineVideoDetailsActivity.trialId);
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();

        onLineVideoDetailsPresenter = new OnLineVideoDetailsPresenter(new OnLineVideoDetailsInteractor(), this);

        setAdapter();
        setListener();
    }

    private void setListener() {
        liveVideoListAdapter.setOnSelectListener(new LiveVideoListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // Flags only the tapped row and clears every other; for example, tapping position
                // 2 of 4 leaves entries 0, 1 and 3 false.
                for (int i = 0; i < videoList.size(); i++) {
                    LiveVideoListBean.DataBean.ContentBean contentBean = videoList.get(i);
                    if (position == i) {
                        contentBean.setPlaying(true);
                    } else {
                        contentBean.setPlaying(false);
                    }
                }
                liveVideoListAdapter.notifyDataSetChanged();
                // The pick is pushed to the host only when it implements the callback; otherwise
                // only the highlighting changes.
                if (getActivity() instanceof FOneBtnClickListener) {
                    LiveVideoListBean.DataBean.ContentBean contentBean = videoList.get(position);
                    ((FOneBtnClickListener) getActivity()).selectVideo(contentBean);
                }
            }
        });
    }

    private void setAdapter() {
        liveVideoListAdapter = new LiveVideoListAdapter(activity, videoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerPersonalVideo.setLayoutManager(linearLayoutManager);
        recyclerPersonalVideo.setAdapter(liveVideoListAdapter);
    }

    @Override
    public void onGetVideoListSuccess(LiveVideoListBean data) {
        List<LiveVideoListBean.DataBean.ContentBean> content = data.getData().getContent();
        // Clearing before adding replaces the old rows, so a reload does not duplicate them. An
        // empty result leaves nothing flagged.
        videoList.clear();
        videoList.addAll(content);
        if (videoList.size() > 0) {
            // The first video becomes the default selection without the host activity being
            // notified.
            videoList.get(0).setPlaying(true);
        }
        liveVideoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGetDetailsSuccess(LiveDetailsBean data) {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Implemented by the hosting activity to receive the video tapped in the list.
     */
    public interface FOneBtnClickListener {

        void selectVideo(LiveVideoListBean.DataBean.ContentBean liveVideoList);
    }
}
