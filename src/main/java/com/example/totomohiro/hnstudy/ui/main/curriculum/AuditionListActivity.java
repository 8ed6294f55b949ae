/*
 * Shows a list of audition videos for the line type passed in the launching intent. initView
 * builds the LivePersenter and wires the XRecyclerView to an adapter over videoData. initData then
 * asks the presenter for live data, and pull to refresh repeats the same request. The presenter
 * answers through onLiveSuccess or onLiveError, which end the refresh indicator and switch between
 * the list and the empty layout.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.VideoHomeListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.ui.main.live.LiveInteractor;
import com.example.totomohiro.hnstudy.ui.main.live.LivePersenter;
import com.example.totomohiro.hnstudy.ui.main.live.LiveView;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AuditionListActivity extends BaseActivity implements LiveView {
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.auditionRecycler)
    XRecyclerView auditionRecycler;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;
    /**
     * Created in initView. initData and the refresh listener both call it, so they rely on it
     * already existing.
     */
    private LivePersenter livePersenter;
    /**
     * Read once in initData from the intent extra of the same name. It is null if the extra is
     * absent, and every refresh reuses it unchanged.
     */
    private String lineType;
    /**
     * Backing list handed to the adapter in setAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the current data.
     */
    private List<LiveDataBean.DataBean.ContentBean> videoData = new ArrayList<LiveDataBean.DataBean.ContentBean>();
    private VideoHomeListAdapter videoHomeListAdapter;

    @Override
    protected void initData() {
        lineType = getIntent().getStringExtra("lineType");
        KLog.e("AuditionListActivity",lineType);
        try {
            // Uses the same arguments as onRefresh, so the first load and a pull to refresh send
            // identical requests. A JSONException is only printed and leaves the list as it was.
            livePersenter.getLiveData("1", "1000", lineType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView() {
        livePersenter = new LivePersenter(new LiveInteractor(), this);
        setAdapter();
        setListener();

    }

    private void setListener() {
        titlePublic.setText("试听课程");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setAdapter() {
        videoHomeListAdapter = new VideoHomeListAdapter(this, videoData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        auditionRecycler.setLayoutManager(manager);
        auditionRecycler.setAdapter(videoHomeListAdapter);
        auditionRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                try {
                    livePersenter.getLiveData("1", "1000", lineType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Nothing is fetched on load more. Completing at once just stops the footer
                // indicator, so the list holds only what the refresh request returned.
                auditionRecycler.loadMoreComplete();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition_list;
    }

    @Override
    public void onLiveSuccess(LiveDataBean liveData) {
        // Ends the pull to refresh indicator whether or not the response has content.
        auditionRecycler.refreshComplete();
        // Clearing first makes each response replace the list; without it a refresh would append
        // the same items again.
        videoData.clear();
        List<LiveDataBean.DataBean.ContentBean> content = liveData.getData().getContent();
        for (int i = 0; i < content.size(); i++) {
            videoData.add(content.get(i));
        }

        // With zero items the recycler is hidden and nullLayout is shown instead.
        if (videoData.size() == 0) {
            auditionRecycler.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            auditionRecycler.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }

        videoHomeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLiveError(String error) {
        // A failure hides the list even if earlier results are still in videoData, leaving only
        // the empty layout visible.
        auditionRecycler.refreshComplete();
        auditionRecycler.setVisibility(View.GONE);
        nullLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetLineTypeSuccess(IndustryListBean industryListBean) {

    }

    @Override
    public void onLiveListAddSuccess() {

    }

    @Override
    public void onOnlineVideoSuccess(HomeListBean homeListBean) {

    }

    @Override
    public void onOnlineVideoError(String error) {

    }

    @Override
    public void onCourseSuccess(HomeListBean homeListBean) {

    }

    @Override
    public void onCourseError(String error) {

    }

    @Override
    public void onCourseAddSuccess() {

    }

    @Override
    public void onVideoLogSuccess(int analyzeId, VideoLogBean videoLogBean) {

    }

    @Override
    public void onVideoLogError(String error) {

    }

    @Override
    public void onOnlineVideoLogSuccess(int analyzeId, VideoLogBean videoLogBean) {

    }

    @Override
    public void onOnlineVideoLogError(String error) {

    }

    @Override
    public void onGetCourseTypeSuccess(IndustryListBean industryListBean) {

    }
}
