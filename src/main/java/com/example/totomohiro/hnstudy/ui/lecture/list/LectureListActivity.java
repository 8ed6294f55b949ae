/*
 * Shows a paged list of video lectures with pull-to-refresh and load-more. LectureListPersenter
 * posts each request through LectureListInteractor, and the result comes back to this activity
 * through LectureListView. initView must run before initData, because initData uses the presenter
 * and progress dialog that initView creates. Every request sends pageNum and a page size of 15.
 * The success callback replaces the rows for page 1 and appends later pages; both callbacks switch
 * between the list and the empty layout.
 */
package com.example.totomohiro.hnstudy.ui.lecture.list;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.lecture.LectureListAdater;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LectureListActivity extends BaseActivity implements LectureListView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.lectureRecycler)
    XRecyclerView lectureRecycler;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;

    /**
     * Backing list shared with the adapter; it is changed in place so the adapter keeps seeing the
     * same rows.
     */
    private List<VideoLectureListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private LectureListAdater lectureListAdater;
    private Dialog dialog;
    private LectureListPersenter lectureListPersenter;
    /**
     * Page of the request in flight or last made; a value of 1 means the next success replaces the
     * rows instead of appending.
     */
    private int pageNum = 1;

    private void setAdapter() {
        lectureListAdater = new LectureListAdater(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lectureRecycler.setLayoutManager(linearLayoutManager);
        lectureRecycler.setAdapter(lectureListAdater);

    }

    private void setListener() {
        lectureRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset to 1 before the request so that onVideoLectureListSuccess clears the old
                // rows rather than adding to them.
                pageNum = 1;
                JSONObject object = new JSONObject();
                try {
                    object.put("pageNum", pageNum);
                    object.put("pageSize", 15);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lectureListPersenter.getLectureList(object);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if it fails, onVideoLectureListError lowers it again,
                // e.g. 2 becomes 3 and goes back to 2, so the next load-more asks for page 3 once
                // more.
                pageNum++;
                JSONObject object = new JSONObject();
                try {
                    object.put("pageNum", pageNum);
                    object.put("pageSize", 15);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lectureListPersenter.getLectureList(object);
            }
        });
    }

    @Override
    protected void initData() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            // The first load, like refresh and load-more, asks for 15 per page.
            object.put("pageSize", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lectureListPersenter.getLectureList(object);
        // Only the first load shows the progress dialog; refresh and load-more use the recycler's
        // own indicators.
        dialog.show();
    }

    @Override
    protected void initView() {
        titlePublic.setText("大咖讲堂");
        //初始化p层
        lectureListPersenter = new LectureListPersenter(new LectureListInteractor(), this);
        dialog = ProgressUtils.showMyProgress(this);
        setAdapter();
        setListener();
    }

    @OnClick(R.id.returnPublic)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lecture_list;
    }

    @Override
    public void onVideoLectureListSuccess(VideoLectureListBean bean) {
        // Both indicators are stopped because this one callback answers refresh and load-more
        // requests alike.
        lectureRecycler.refreshComplete();
        lectureRecycler.loadMoreComplete();
        // pageNum still holds the page that was asked for, so 1 means a first load or a refresh.
        if (pageNum == 1) {
            listData.clear();
        }
        List<VideoLectureListBean.DataBean.ContentBean> list = bean.getData().getContent();
        dialog.dismiss();
        listData.addAll(list);
        // The adapter holds listData itself, so it has to be told that the rows changed.
        lectureListAdater.notifyDataSetChanged();
        // An empty page 1 shows nullLayout; an empty later page keeps the list, since the earlier
        // rows remain.
        if (listData.size() == 0) {
            lectureRecycler.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            lectureRecycler.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoLectureListError(String message) {
        dialog.dismiss();
        lectureRecycler.refreshComplete();
        lectureRecycler.loadMoreComplete();
        // Page 1 is never lowered, so pageNum stays at least 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Any failure, including a failed load-more with rows already shown, hides the list and
        // shows the empty layout.
        lectureRecycler.setVisibility(View.GONE);
        nullLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
