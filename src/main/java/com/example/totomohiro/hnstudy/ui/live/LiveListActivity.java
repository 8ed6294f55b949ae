/*
 * Shows courses grouped as not started, live and ended, with a banner for one featured course and
 * follow buttons. Loading runs as a chain. initData asks for not-started courses, and the
 * not-started and live success callbacks each request the next group; the ended callback is the
 * last step. An error callback only shows a toast, so the chain stops there. The not-started
 * response always fills the list, while live and ended responses fill it only when num selects
 * them. On the first ended response, isFirst lets the three totals pick the starting group.
 */
package com.example.totomohiro.hnstudy.ui.live;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.live.LiveListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.ui.search.SearchActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity implements LiveView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.searchLayout)
    AutoRelativeLayout searchLayout;
    @BindView(R.id.liveBanner)
    AutoRelativeLayout liveBanner;
    @BindView(R.id.liveNotStarted)
    RadioButton liveNotStarted;
    @BindView(R.id.liveIng)
    RadioButton liveIng;
    @BindView(R.id.liveEnd)
    RadioButton liveEnd;
    @BindView(R.id.groupLive)
    RadioGroup groupLive;
    @BindView(R.id.recyclerLive)
    RecyclerView recyclerLive;
    @BindView(R.id.bannerImg)
    ImageView bannerImg;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.focusNumText)
    TextView focusNumText;
    @BindView(R.id.focusBtn)
    Button focusBtn;
    @BindView(R.id.liveLayout)
    AutoLinearLayout liveLayout;

    private LiveListPresenter liveListPresenter;

    private Dialog dialog;//进度框
    private List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    /**
     * Starts at 0, so until a tab or the first-load choice sets it, neither the live nor the ended
     * response replaces the list.
     */
    private int num = 0;//当前列表 1 直播中 2 回放

    /**
     * isFocus, courseId and liveStatus describe the banner's course; totalPages is the not-started
     * total.
     */
    private int isFocus, courseId, totalPages;

    /**
     * Totals from the latest live and ended responses; onLiveEndSuccess compares them with
     * totalPages to choose the starting list.
     */
    private int intTotalPages, endTotalPages;//直播中 和 回放页数

    private String liveStatus;//直播状态
    /**
     * Cleared by any tab change or by the first onLiveEndSuccess, so the starting-list choice runs
     * at most once.
     */
    private boolean isFirst = true;//默认第一次 跳转

    @Override
    protected void initData() {
        dialog.show();
        // Starts the chain: not started, then live, then ended.
        liveListPresenter.getNotLiveList(1, 200, 1, 1);
    }

    @Override
    protected void initView() {
        titlePublic.setText("直播列表");
        dialog = ProgressUtils.showMyProgress(this);//加载进度框
        //初始化P层
        liveListPresenter = new LiveListPresenter(new LiveListInteractor(), this);
        setAdapter();
        // liveEnd is checked before setListener attaches the group listener, so its case does
        // not run here and isFirst and num keep their defaults.
        liveEnd.setChecked(true);
        setListener();
        liveEnd.setVisibility(View.GONE);//默认见不到回放

        groupLive.setVisibility(View.GONE);//默认隐藏
    }

    private void setListener() {
        groupLive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.liveEnd://回放
                        dialog.show();
                        isFirst = false;
                        num = 2;
                        // Setting num before the request lets onLiveEndSuccess put the ended
                        // courses into the list.
                        liveListPresenter.getEndLiveList(1, 200, 1, 2);
                        break;
                    case R.id.liveIng://播中
                        dialog.show();
                        isFirst = false;
                        num = 1;
                        // num 1 makes onLiveIngSuccess fill the list; that success then also
                        // requests the ended list, which refreshes the ended total.
                        liveListPresenter.getLiveIngList(1, 200, 1, 0);
                        break;
                    case R.id.liveNotStarted://播预告
                        // num is left unchanged; onLiveNotSuccess fills the list whatever num is,
                        // then continues the chain to the live and ended requests.
                        isFirst = false;
                        dialog.show();
                        liveListPresenter.getNotLiveList(1, 200, 1, 1);
                        break;
                }
            }
        });

        //适配器实现监听事件
        liveListAdapter.setOnSelectListener(new LiveListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int positon) {
                HomeListBean.DataBean.ContentBean contentBean = listData.get(positon);
                int courseId = contentBean.getCourseId();
                String liveStatus = contentBean.getLiveStatus();//直播间状态

                // The row's own status picks the screen: "w" opens the live detail screen, and any
                // other value opens the course detail screen with the id as a string.
                if (liveStatus.equals("w")) {
                    LiveDetailsActivity.actionActivity(courseId, LiveListActivity.this);
                } else {
                    CurriculumDetailsActivity.actionAcitvity(courseId + "", LiveListActivity.this);
                }
            }

            @Override
            public void focusClickListener(View view, int positon) {
                int courseId = listData.get(positon).getCourseId();
                // The row is marked followed and redrawn before the server answers; onFocusError
                // only shows a toast and does not undo the mark.
                liveListPresenter.setFocus(courseId);
                listData.get(positon).setIsFocus(1);
                liveListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        liveListAdapter = new LiveListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerLive.setLayoutManager(linearLayoutManager);
        recyclerLive.setAdapter(liveListAdapter);
    }

    @OnClick({R.id.returnPublic, R.id.searchLayout, R.id.bannerImg, R.id.focusBtn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.searchLayout:
                IntentUtil.showIntent(this, SearchActivity.class, null, null);//跳转搜索界面
                break;
            case R.id.bannerImg:
                // liveStatus stays null until a response fills the banner, so a click on an empty
                // banner does nothing.
                if (liveStatus == null) {
                    break;
                }
                if (liveStatus.equals("w")) {
                    LiveDetailsActivity.actionActivity(courseId, LiveListActivity.this);
                } else {
                    CurriculumDetailsActivity.actionAcitvity(courseId + "", LiveListActivity.this);
                }
                break;
            case R.id.focusBtn://关注按钮
                // Only an unfollowed banner course sends a request; the button then shows as
                // followed at once, and later clicks do nothing.
                if (isFocus == 0) {
                    liveListPresenter.setFocus(courseId);
                    isFocus = 1;
                    focusBtn.setText("已关注");
                    focusBtn.setBackground(null);//关注后去除背景
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    /**
     * LiveView外部接口的去实现
     */


    @Override
    public void onLiveNotSuccess(HomeListBean bean) {
        // Kept so onLiveEndSuccess can decide whether the not-started list stays as the starting
        // list.
        totalPages = bean.getData().getTotalPages();
        dialog.dismiss();
        List<HomeListBean.DataBean.ContentBean> listIng = bean.getData().getContent();
        HomeListBean.DataBean data = bean.getData();
        // The tab label shows the response's totalPages value.
        liveNotStarted.setText("直播预告(" + data.getTotalPages() + ")");
        // Unlike the other two success callbacks, this one replaces the list whatever num is.
        listData.clear();
        listData.addAll(listIng);
        liveListAdapter.notifyDataSetChanged();
        // The banner takes the first not-started course when one exists; otherwise it keeps its
        // earlier contents.
        if (listIng.size() > 0) {
            HomeListBean.DataBean.ContentBean contentBean = listIng.get(0);
            String courseCoverUrl = contentBean.getCourseCoverUrl();
            ShowImageUtils.showImageView(this, courseCoverUrl, bannerImg);
            titleText.setText(contentBean.getCourseName());
            focusNumText.setText(contentBean.getFocus() + "人已预约");
            isFocus = contentBean.getIsFocus();//0未关注 1关注
            courseId = contentBean.getCourseId();
            liveStatus = contentBean.getLiveStatus();//直播状态 直播中&回放  直播预告
            if (isFocus == 0) {
                focusBtn.setText("关注");
            } else {
                focusBtn.setText("已关注");
                focusBtn.setBackground(null);
            }
        }

        // Continues the chain even when no not-started courses came back.
        liveListPresenter.getLiveIngList(1, 200, 1, 0);//加载直播中
    }

    @Override
    public void onLiveEndSuccess(HomeListBean bean, int type) {
        dialog.dismiss();
        endTotalPages = bean.getData().getTotalPages();

        liveEnd.setText("直播回放(" + endTotalPages + ")");

        // With a not-started total of 0, the banner falls back to the first ended course.
        if (totalPages == 0 && bean.getData().getContent().size() > 0) {
            List<HomeListBean.DataBean.ContentBean> listIng = bean.getData().getContent();
            if (listIng.size() > 0) {
                HomeListBean.DataBean.ContentBean contentBean = listIng.get(0);
                String courseCoverUrl = contentBean.getCourseCoverUrl();
                ShowImageUtils.showImageView(this, courseCoverUrl, bannerImg);
                titleText.setText(contentBean.getCourseName());
                focusNumText.setText(contentBean.getFocus() + "人已预约");
                isFocus = contentBean.getIsFocus();//0未关注 1关注
                courseId = contentBean.getCourseId();
                liveStatus = contentBean.getLiveStatus();//直播状态 直播中&回放  直播预告
                if (isFocus == 0) {
                    focusBtn.setText("关注");
                } else {
                    focusBtn.setText("已关注");
                    focusBtn.setBackground(null);
                }
            }
        }

        if (num == 2) {
            listData.clear();
            listData.addAll(bean.getData().getContent());
            liveListAdapter.notifyDataSetChanged();
        }

        // Example with totals 0, 3, 5: num becomes 1 and the live list is requested again. Its
        // success requests the ended list once more, but isFirst is false by then, so the choice
        // does not repeat. With 0, 0, 5, num becomes 2 and the ended list is fetched again to fill
        // the rows. With a not-started total above 0, or all totals 0, nothing changes.
        if (isFirst) {
            isFirst = false;

            if (totalPages > 0) {//预告有数据展示预告

            } else if (totalPages == 0 && intTotalPages > 0) {//预告没数据，直播中有数据，展示直播中
                num = 1;
                liveListPresenter.getLiveIngList(1, 200, 1, 0);//进入直播中状态
            } else if (totalPages == 0 && intTotalPages == 0 && endTotalPages > 0) {//展示回放
                num = 2;
                liveListPresenter.getEndLiveList(1, 200, 1, 2);
            }
        }
    }

    @Override
    public void onLiveIngSuccess(HomeListBean liveIngBean, int type) {
        dialog.dismiss();
        List<HomeListBean.DataBean.ContentBean> listIng = liveIngBean.getData().getContent();
        intTotalPages = liveIngBean.getData().getTotalPages();
        liveIng.setText("直播中(" + intTotalPages + ")");
        // Fills the list only when the live group is selected; the label and total update either
        // way.
        if (num == 1) {
            listData.clear();
            listData.addAll(listIng);
            liveListAdapter.notifyDataSetChanged();
        }

        // Requesting the ended list after each live response keeps its total current and lets
        // onLiveEndSuccess run the first-load choice.
        liveListPresenter.getEndLiveList(1, 200, 1, 2);
    }

    @Override
    public void onLiveError(String message) {
        // No further request is made here, so a failure stops the chain at that step.
        dialog.dismiss();
        ToastUtil.show(message);

    }

    @Override
    public void onFocusSuccess(PublicBean publicBean) {
        dialog.dismiss();
        ToastUtil.show(publicBean.getMessage());
    }

    @Override
    public void onFocusError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }
}
