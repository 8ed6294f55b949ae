/*
 * Shows a paged news list. FindPersenter is built with a new FindInteractor and this activity as
 * its view, and the intent's "flag" extra decides whether the first page is loaded.
 * Pull-to-refresh and load-more then request further pages, and the results come back through
 * FindView. onNewsSuccess converts each item into the news bean the adapter shows, and onNewsError
 * rolls the page number back. The page counter num is the state that ties the gestures to those
 * callbacks.
 */
package com.example.totomohiro.hnstudy.ui.main.find.cms;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.home.ActiveVideoAdapter;
import com.example.totomohiro.hnstudy.adapter.home.ActivityRecyclerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.NewsRecyclerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.ShareRecyclerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;
import com.example.totomohiro.hnstudy.entity.home.AdListBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.home.HomeShopBannerBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.entity.news.CmsListBean;
import com.example.totomohiro.hnstudy.ui.main.find.FindInteractor;
import com.example.totomohiro.hnstudy.ui.main.find.FindPersenter;
import com.example.totomohiro.hnstudy.ui.main.find.FindView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CMSListActivity extends BaseActivity implements FindView {

    // 视图由 CMSListActivity_ViewBinding 绑定
    ImageView returnPublic;
    TextView titlePublic;

    XRecyclerView newsRecycler;
    XRecyclerView activityRecycler;
    XRecyclerView shareRecycler;
    XRecyclerView activityVideoRecycler;

    /**
     * Current 1-based page; while it is 1, the next success replaces the list instead of appending
     * to it.
     */
    private int num = 1;

    private NewsRecyclerAdapter newsRecyclerAdapter;
    private ActivityRecyclerAdapter activityRecyclerAdapter;
    private ShareRecyclerAdapter shareRecyclerAdapter;
    private ActiveVideoAdapter activeVideoAdapter;

    /**
     * The news adapter is built on this list, and onNewsSuccess edits it in place before
     * notifying.
     */
    private List<HomePageInfoBean.DataBean.NewsBean> listCmsData = new ArrayList<>();
    private List<CmsListBean.DataBean.ContentBean> listActivityData = new ArrayList<>();
    private List<ShareListBean.DataBean.ContentBean> listShareData = new ArrayList<>();
    private List<LiveDataBean.DataBean.ContentBean> listActiveVideo = new ArrayList<>();

    private FindPersenter findPersenter;
    /**
     * Sent as the category on every news request from this screen.
     */
    private String cmsCategory = "2";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cmslist;
    }

    @Override
    protected void initView() {
        // initData calls through findPersenter, so it relies on this method having run first.
        findPersenter = new FindPersenter(new FindInteractor(), this);

    }

    @Override
    protected void initData() {
        // setAdapter must come before setListener, which registers a listener on
        // shareRecyclerAdapter and would otherwise find that field null.
        setAdapter();
        setListener();
        Intent intent = getIntent();
        try {
            // Only flag "1" triggers the first load and sets the title; any other value leaves the
            // title unset and every list empty.
            if (intent.getStringExtra("flag").equals("1")) {
                // Page num, which is 1 at this point, with 15 items per page.
                findPersenter.getNewsList(num + "", 15 + "", cmsCategory);
                titlePublic.setText("资讯");
                // Only the news list is shown; activityVideoRecycler keeps whatever visibility the
                // layout gives it.
                newsRecycler.setVisibility(View.VISIBLE);
                activityRecycler.setVisibility(View.GONE);
                shareRecycler.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        newsRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the next success clears the old items.
                num = 1;
                try {
                    findPersenter.getNewsList(num + "", 15 + "", cmsCategory);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request and is stepped back in
                // onNewsError if the request fails.
                num++;
                try {
                    findPersenter.getNewsList(num + "", 15 + "", cmsCategory);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        shareRecyclerAdapter.setOnSelectListener(new ShareRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View childView, int pos) {

            }

            @Override
            public void itemClickLongListener(View childView, int pos) {

            }
        });
    }

    private void setAdapter() {
        newsRecyclerAdapter = new NewsRecyclerAdapter(this, listCmsData);
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(this);
        newsRecycler.setLayoutManager(newsLayoutManager);
        newsRecycler.setAdapter(newsRecyclerAdapter);

        activityRecyclerAdapter = new ActivityRecyclerAdapter(this, listActivityData);
        LinearLayoutManager activityLayoutManager = new LinearLayoutManager(this);
        activityRecycler.setLayoutManager(activityLayoutManager);
        activityRecycler.setAdapter(activityRecyclerAdapter);

        shareRecyclerAdapter = new ShareRecyclerAdapter(this, listShareData,0);
        LinearLayoutManager shareLayoutManager = new LinearLayoutManager(this);
        shareRecycler.setLayoutManager(shareLayoutManager);
        shareRecycler.setAdapter(shareRecyclerAdapter);

        activeVideoAdapter = new ActiveVideoAdapter(this, listActiveVideo);
        LinearLayoutManager activityVideoManager = new LinearLayoutManager(this);
        activityVideoRecycler.setLayoutManager(activityVideoManager);
        activityVideoRecycler.setAdapter(activeVideoAdapter);
    }


    /**
     * This screen only requests the news list, so the non-news FindView callbacks have empty
     * bodies.
     */
    @Override
    public void onBannerSuccess(BannerBean bannerBean) {

    }

    @Override
    public void onNewsSuccess(CmsListBean cmsListBean) {
        // Ends the list's refresh state before the data is touched; onNewsError does the same, so
        // the indicator stops on either outcome.
        newsRecycler.refreshComplete();
        // Page 1 replaces the list and later pages append. Example: a refresh loads 15 items, then
        // a load-more with num 2 adds the next 15, for 30 in all.
        if (num == 1) {
            listCmsData.clear();
        }
        List<CmsListBean.DataBean.ContentBean> cms = cmsListBean.getData().getContent();
        for (int x = 0; x < cms.size(); x++) {
            CmsListBean.DataBean.ContentBean contentBean;
            contentBean = cms.get(x);
            HomePageInfoBean.DataBean.NewsBean newsData;
            // Only title, description, content and icon are copied; the NewsBean's other fields
            // keep their defaults.
            newsData = new HomePageInfoBean.DataBean.NewsBean();
            newsData.setCmsTitle(contentBean.getCmsTitle());
            newsData.setCmsDesc(contentBean.getCmsDesc());
            newsData.setCmsContent(contentBean.getCmsContent());
            newsData.setCmsIco(contentBean.getCmsIco());

            listCmsData.add(newsData);
        }
        // A single notify after the loop redraws the whole list.
        newsRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNewsError(String error) {
        newsRecycler.refreshComplete();
        // A failed load-more steps num back, so the next load-more asks for the same page again.
        // Example: num 3 fails, num returns to 2, and the next attempt requests page 3 again. Page
        // 1 is never decremented.
        if (num > 1) {
            num--;
        }
    }

    @Override
    public void onHomeInfoSuccess(HomePageInfoBean homePageInfoBean) {

    }

    @Override
    public void onHomeInfoError(String error) {

    }

    @Override
    public void onFocusSuccess(PublicBean publicBean) {

    }

    @Override
    public void onFocusError(String error) {

    }

    @Override
    public void onRecommendNewSuccess(CmsListBean cmsListBean) {

    }

    @Override
    public void onRecommendNewError(String error) {

    }

    @Override
    public void onMyCourseListSuccess(HomeListBean homeListBean) {

    }

    @Override
    public void onMyCourseListError(String error) {

    }

    @Override
    public void onVideoLectureListSuccess(VideoLectureListBean videoLectureListBean) {

    }

    @Override
    public void onVideoLectureListError(String error) {

    }

    @Override
    public void onGetAdListSuccess(AdListBean adListBean) {

    }

    @Override
    public void onGetAdListError(String error) {

    }

    @Override
    public void onGetShopBannerSuccess(HomeShopBannerBean homeShopBannerBean) {

    }

    /**
     * Called by the binding's click listener on returnPublic; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
