/*
 * Screen that shows two vertical lists, one for live items and one for video items, filled from
 * the list endpoint through LivePersenter and LiveInteractor. initView stores the host activity.
 * initData wires both RecyclerViews to adapters over the fragment's own lists, then asks for the
 * first page of up to 1000 entries with line type "1" when loginIS is set. onResume checks the
 * saved sign-in state each time the fragment resumes. When the user is signed out it opens
 * LoginActivity and finishes the host activity. The reply arrives in onLiveSuccess, which refills
 * the lists that were passed to the adapters.
 */
package com.example.totomohiro.hnstudy.ui.main.live;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.LiveHomeListAdapter;
import com.example.totomohiro.hnstudy.adapter.VideoHomeListAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 直播
 */
public class LiveFragment extends BaseFragment implements LiveView {

    @BindView(R.id.recyclerLive)
    ExpandRecyclerView recyclerLive;
    @BindView(R.id.recyclerVideo)
    ExpandRecyclerView recyclerVideo;

    /**
     * Lists handed to the adapters in setAdapter. They are changed in place and never reassigned.
     */
    private List<LiveDataBean.DataBean.ContentBean> liveData = new ArrayList<>();
    private List<LiveDataBean.DataBean.ContentBean> videoData = new ArrayList<>();

    private LiveHomeListAdapter liveHomeListAdapter;
    private VideoHomeListAdapter videoHomeListAdapter;

    /**
     * Set in initView and used by setAdapter and onResume, so initView must run before either of
     * them.
     */
    private FragmentActivity activity;

    public LiveFragment() {

    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initData() {
        setAdapter();
        setListener();
        // initData builds a new presenter on each call and does not keep it in a field. The
        // interactor reports back through it to this fragment, which acts as the LiveView.
        LivePersenter persenter = new LivePersenter(new LiveInteractor(),this);
        try {
            // loginIS is written only in onResume and defaults to false. The request is therefore
            // sent only if onResume has already run with a signed-in user.
            if (loginIS) {
                // Arguments are page number "1", page size "1000" and line type "1", all passed as
                // strings.
                persenter.getLiveData("1","1000","1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View v) {
        activity = getActivity();
    }

    /**
     * Sign-in flag, refreshed on every onResume from SP_Utils.isSign.
     */
    private boolean loginIS;
    @Override
    public void onResume() {
        super.onResume();
        // When the user is not signed in, LoginActivity is started and the host activity is
        // finished. The flag is cleared so later loads skip the request.
        if (!SP_Utils.isSign()){
            IntentUtil.showIntent(activity,LoginActivity.class,null,null);
            activity.finish();
            loginIS = false;
        }else {
            loginIS = true;
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private void setAdapter() {
        liveHomeListAdapter = new LiveHomeListAdapter(activity,liveData);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerLive.setLayoutManager(manager);
        recyclerLive.setAdapter(liveHomeListAdapter);

        videoHomeListAdapter = new VideoHomeListAdapter(activity,videoData);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        recyclerVideo.setLayoutManager(manager1);
        recyclerVideo.setAdapter(videoHomeListAdapter);
    }

    private void setListener() {

    }

    @Override
    public void onCourseAddSuccess() {

    }

    @Override
    public void onLiveListAddSuccess() {

    }

    @Override
    public void onLiveSuccess(LiveDataBean bean) {
        // Both backing lists are emptied, the live list is refilled from the reply, and both
        // adapters are notified.
        liveData.clear();
        videoData.clear();
        // Neither bean.getData() nor its content may be null here, since both are dereferenced
        // directly.
        liveData.addAll(bean.getData().getContent());
        liveHomeListAdapter.notifyDataSetChanged();
        videoHomeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveError(String message) {

    }

    @Override
    public void onCourseSuccess(HomeListBean bean) {

    }

    @Override
    public void onCourseError(String message) {

    }

    @Override
    public void onVideoLogSuccess(int index,VideoLogBean bean) {

    }

    @Override
    public void onVideoLogError(String message) {

    }

    @Override
    public void onGetCourseTypeSuccess(IndustryListBean bean) {

    }

    @Override
    public void onGetLineTypeSuccess(IndustryListBean bean) {

    }

    @Override
    public void onOnlineVideoSuccess(HomeListBean bean) {

    }

    @Override
    public void onOnlineVideoError(String message) {

    }

    @Override
    public void onOnlineVideoLogSuccess(int index, VideoLogBean bean) {

    }

    @Override
    public void onOnlineVideoLogError(String message) {

    }
}
