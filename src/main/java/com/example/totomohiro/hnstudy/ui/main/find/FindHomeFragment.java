/*
 * Builds the home discovery screen: it binds the section views, attaches adapters to lists owned
 * by the fragment, and asks FindPersenter (backed by FindInteractor) for lectures, video ads, shop
 * banners and home info. Results come back through the FindView callbacks, which clear and refill
 * the shared lists, notify the matching adapter and show or hide each section. Login state from
 * SP_Utils decides which home-info request is sent and which sections start visible, and
 * pull-to-refresh repeats the same four requests. initView must run before initData, because
 * initData and setListener use the activity and ad views that only initView assigns. A home event
 * of type 400 reloads home info, and onPause and onDestroy pause or release the video players.
 */
package com.example.totomohiro.hnstudy.ui.main.find;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Outline;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.Jzvd;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.FindRecyclerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.ActiveVideoAdapter;
import com.example.totomohiro.hnstudy.adapter.home.ActivityRecyclerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.HomeAuditionBannerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.HomeLectureAdapter;
import com.example.totomohiro.hnstudy.adapter.home.HomeListAdapter;
import com.example.totomohiro.hnstudy.adapter.home.HomeVideoBannerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.NewsRecyclerAdapter;
import com.example.totomohiro.hnstudy.adapter.home.ShareRecyclerAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.entity.home.AdListBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.home.HomeShopBannerBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.entity.news.CmsListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.h5.ShopWebActivity;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsActivity;
import com.example.totomohiro.hnstudy.ui.lecture.list.LectureListActivity;
import com.example.totomohiro.hnstudy.ui.live.LiveListActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.main.curriculum.AuditionListActivity;
import com.example.totomohiro.hnstudy.ui.main.find.cms.CMSListActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordActivity;
import com.example.totomohiro.hnstudy.ui.scanCode.ScanCodeActivity;
import com.example.totomohiro.hnstudy.ui.search.SearchActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.GlideImageLoader;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandListView;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.example.totomohiro.hnstudy.view.VerticalScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 发现首页
 */
public class FindHomeFragment extends BaseFragment implements FindView {


    /**
     * Adapter over listData shown horizontally in recyclerFind; kept as a field so setListener can
     * attach its item click, which reads listData by the same position.
     */
    private FindRecyclerAdapter findRecyclerAdapter;
    /**
     * Renders listCmsData; onHomeInfoSuccess refills that list and then calls notifyDataSetChanged
     * on this adapter.
     */
    private NewsRecyclerAdapter newsRecyclerAdapter;
    /**
     * Created in initData and used for the data requests; listeners, refresh and onEvent read it
     * only when they fire, which is after initData has set it.
     */
    private FindPersenter findPersenter;
    /**
     * Host activity captured in initView; it is the Context for every adapter, the display lookup
     * and each navigation call.
     */
    private Activity activity;
    /**
     * Last home-info payload stored by onHomeInfoSuccess; the live-layout click reads its first
     * live entry, so that click relies on a home-info response having arrived.
     */
    private HomePageInfoBean.DataBean data;
    /**
     * Held as a field because the pager listener added in onHomeInfoSuccess reads it later to map
     * a page position back to a video title.
     */
    private List<HomePageInfoBean.DataBean.BbsVideosBean> bbsVideos;

    /**
     * 列表数据
     */
    private final List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    /**
     * News items from home info; final like the other backing lists, so callbacks clear and addAll
     * instead of reassigning, and the adapter keeps seeing the same list instance.
     */
    private final List<HomePageInfoBean.DataBean.NewsBean> listCmsData = new ArrayList<>();
    /**
     * Backing list handed to ActivityRecyclerAdapter in setAdapter.
     */
    private final List<CmsListBean.DataBean.ContentBean> listActivityData = new ArrayList<>();
    /**
     * Backing list handed to ShareRecyclerAdapter in setAdapter.
     */
    private final List<ShareListBean.DataBean.ContentBean> listShareData = new ArrayList<>();
    /**
     * Backing list handed to ActiveVideoAdapter in setAdapter.
     */
    private final List<LiveDataBean.DataBean.ContentBean> listActiveVideo = new ArrayList<>();
    /**
     * Shared by three producers: weekly recent courses, learning courses and the my-course
     * fallback. The last two are converted to WeekLatelyCoursesBean so one HomeListAdapter can
     * render any of them, and the list1 click reads it by index.
     */
    private final List<HomePageInfoBean.DataBean.WeekLatelyCoursesBean> listLately = new ArrayList<>();
    /**
     * Filled by onVideoLectureListSuccess; the lecture click reads it by the adapter position, so
     * both must stay in step.
     */
    private final List<VideoLectureListBean.DataBean.ContentBean> listLecture = new ArrayList<>();

    /**
     * Adapter for list1 over listLately; each producer notifies it after refilling the list.
     */
    private HomeListAdapter homeListLatelyAdapter;
    private HomeLectureAdapter homeLectureAdapter;
    /**
     * Course id of the first live entry, set in onHomeInfoSuccess and sent by the follow click; it
     * stays 0 until a live entry has arrived.
     */
    private int onlineId;
    /**
     * Image URLs for bannerHome, rebuilt in onGetAdListSuccess.
     */
    ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Parallel to bannerList: an ad is added to both lists or to neither, so a banner position
     * indexes the link and id of the image shown.
     */
    ArrayList<BannerBean.DataBean.ContentBean> bannerDateList = new ArrayList<>();
    /**
     * Replaced wholesale by onGetShopBannerSuccess; every item becomes a banner page, so the click
     * position indexes this list directly.
     */
    private List<HomeShopBannerBean.DataBean> shopListData = new ArrayList<>();

    @BindView(R.id.saoyisao_btn)
    ImageView saoyisaoBtn;//扫一扫

    @BindView(R.id.banner_home)
    Banner bannerHome;//轮播图

    @BindView(R.id.recycler_find)
    RecyclerView recyclerFind;//历史课程recycler

    @BindView(R.id.auditionLayout)
    AutoLinearLayout auditionLayout;//试看专区布局

    @BindView(R.id.banner_audition)
    MZBannerView bannerAudition;//试看专区recycler

    private ShareRecyclerAdapter shareRecyclerAdapter;

    @BindView(R.id.shareBtn)
    ImageView shareBtn;//精彩分享更多按钮

    @BindView(R.id.learningCoursesLayout)
    AutoLinearLayout learningCoursesLayout;//学习课程 无课程时不显示

    @BindView(R.id.recycler_share)
    ExpandRecyclerView recyclerShare;//精彩分享列表

    @BindView(R.id.newsBtn)
    TextView newsBtn;//新闻更多按钮

    @BindView(R.id.recycler_news)
    ExpandRecyclerView recyclerNews;//新闻列表

    @BindView(R.id.activityBtn)
    ImageView activityBtn;//万人公约更多按钮

    @BindView(R.id.recycler_activity)
    ExpandRecyclerView recyclerActivity;//万人公约列表

    @BindView(R.id.videoBtn)
    TextView videoBtn;//视频课堂更多按钮

    @BindView(R.id.recycler_active_video)
    RecyclerView recyclerActiveVideo;//视频课堂列表

    @BindView(R.id.swipe_home)
    SwipeRefreshLayout swipeHome;//刷新控件

    /**
     * Its label text doubles as the follow state: the click handler acts only while the label
     * reads "关注".
     */
    @BindView(R.id.liveFollowBtn)
    Button liveFollowBtn;//直播关注按钮

    @BindView(R.id.liveNumText)
    TextView liveNumText;//几人已关注

    @BindView(R.id.liveTimeText)
    TextView liveTimeText;//直播进行中

    @BindView(R.id.teacherName)
    TextView teacherName;//老师名字

    @BindView(R.id.liveTitleText)
    TextView liveTitleText;//正在直播标题

    @BindView(R.id.videoTitleText)
    TextView videoTitleText;//视频精彩课堂标题

    @BindView(R.id.liveImg)
    ImageView liveImg;//正在直播封面

    @BindView(R.id.liveLayout)
    AutoLinearLayout liveLayout;//正在直播布局

    @BindView(R.id.liveViewLayout)
    AutoLinearLayout liveViewLayout;//直播整体布局

    @BindView(R.id.courseAll)
    TextView courseAll;//学习课程 更多

    /**
     * Header of the course section, switched between "最近在学", "学习中" and "全部课程" depending on which
     * source filled listLately.
     */
    @BindView(R.id.courseTitleText)
    TextView courseTitleText;

    /**
     * Recent-course list backed by listLately; as an AdapterView it uses an item click listener
     * instead of an adapter callback.
     */
    @BindView(R.id.recycler_note)
    ExpandListView list1;

    /**
     * Course count label; its number comes from a different field for each of the three course
     * sources.
     */
    @BindView(R.id.weekLatelyCourseCountText)
    TextView weekLatelyCourseCountText;

    @BindView(R.id.liveAllBtn)
    TextView liveAllBtn;//直播全部按钮

    @BindView(R.id.auditionAllBtn)
    TextView auditionAll;//试看专区全部
    /**
     * Opens the same audition list with lineType 3 as auditionAll.
     */
    @BindView(R.id.moreBtn4)
    TextView moreBtn4;

    /**
     * Pages come from bbsVideos; videoTitleText follows the page being scrolled.
     */
    @BindView(R.id.bannerVideo)
    MZBannerView bannerVideo;//视频播放

    @BindView(R.id.lectureLayout)
    AutoLinearLayout lectureLayout;//名师讲座布局

    @BindView(R.id.lectureRecycler)
    RecyclerView lectureRecycler;//名师讲座recycler

    @BindView(R.id.lectureAll)
    TextView lectureAll;//推荐讲座全部

    @BindView(R.id.searchLayout)
    AutoRelativeLayout searchLayout;//搜索框


    @BindView(R.id.shopBanner)
    Banner shopBanner;//商城banner

    /**
     * 循环广告
     */
    private Banner mBannerAd;
    /**
     * Heading of the looping ad; shown and hidden together with mBannerAd.
     */
    private TextView mTvBannerAdTitle;
    /**
     * Its scroll callback drives the ad exposure report set up in setListener.
     */
    private VerticalScrollView mVerticalScrollView;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The refresh spinner stops at 200 px below the top and is not scaled on the way.
        swipeHome.setProgressViewEndTarget(false, 200);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(FindHomeFragment.this)) {
            EventBus.getDefault().register(this);
        }
        // Adapters must exist before setListener, which attaches click listeners to
        // findRecyclerAdapter, shareRecyclerAdapter and homeLectureAdapter.
        setAdapter();
        setListener();
        findPersenter = new FindPersenter(new FindInteractor(), this);
        // An exception thrown by one call skips the calls after it, but initData carries on with
        // the banner setup below.
        try {
            findPersenter.getVideoLectureList();//获取讲座信息
            findPersenter.getAdList();//视频广告轮播图接口
            findPersenter.getShopBanner();//获取商城首页图片
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clips the banner to a rectangle with 10 px rounded corners sized to the view at outline
        // time; shopBanner gets the same shape.
        bannerHome.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
            }
        });
        bannerHome.setClipToOutline(true);
        shopBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f);
            }
        });
        shopBanner.setClipToOutline(true);

        // A guest gets the home info without personal data, so the personal course and lecture
        // sections start hidden; onVideoLectureListSuccess can show lectureLayout again when
        // lectures are returned.
        if (!SP_Utils.isSign()) {
            findPersenter.getNotLoginHomeInfo();
            learningCoursesLayout.setVisibility(View.GONE);
            lectureLayout.setVisibility(View.GONE);
            liveFollowBtn.setText("关注");
            // Guests always start with the grey "关注" state, since no follow state is known for
            // them.
            liveFollowBtn.setBackground(activity.getDrawable(R.mipmap.grey_button_back));
        } else {
            // Signed-in users get full home info, whose callback decides again whether the course
            // section stays visible.
            findPersenter.getHomeInfo();
            learningCoursesLayout.setVisibility(View.VISIBLE);
            lectureLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化列表适配器
     */
    private void setAdapter() {
        // Each RecyclerView gets its own LinearLayoutManager, as one layout manager cannot be
        // attached to two RecyclerViews.
        newsRecyclerAdapter = new NewsRecyclerAdapter(activity, listCmsData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerNews.setLayoutManager(linearLayoutManager);
        recyclerNews.setAdapter(newsRecyclerAdapter);

        findRecyclerAdapter = new FindRecyclerAdapter(activity, listData);
        // Recent courses and lectures scroll horizontally; the other lists use the default
        // vertical layout.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerFind.setLayoutManager(linearLayoutManager2);
        recyclerFind.setAdapter(findRecyclerAdapter);

        ActivityRecyclerAdapter activityRecyclerAdapter = new ActivityRecyclerAdapter(activity, listActivityData);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity);
        recyclerActivity.setLayoutManager(linearLayoutManager3);
        recyclerActivity.setAdapter(activityRecyclerAdapter);

        shareRecyclerAdapter = new ShareRecyclerAdapter(activity, listShareData, 0);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(activity);
        recyclerShare.setLayoutManager(linearLayoutManager4);
        recyclerShare.setAdapter(shareRecyclerAdapter);

        ActiveVideoAdapter activeVideoAdapter = new ActiveVideoAdapter(activity, listActiveVideo);
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(activity);
        recyclerActiveVideo.setLayoutManager(linearLayoutManager5);
        recyclerActiveVideo.setAdapter(activeVideoAdapter);

        homeListLatelyAdapter = new HomeListAdapter(activity, listLately);
        // list1 is an AdapterView, so it takes the adapter directly with no layout manager.
        list1.setAdapter(homeListLatelyAdapter);

        homeLectureAdapter = new HomeLectureAdapter(activity, listLecture);
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(activity);
        linearLayoutManager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        lectureRecycler.setLayoutManager(linearLayoutManager6);
        lectureRecycler.setAdapter(homeLectureAdapter);

    }


    /**
     * 事件设置
     */
    private void setListener() {
        // Scan, search, live, live-all and shop-banner clicks all send guests to LoginActivity
        // instead of the target screen.
        saoyisaoBtn.setOnClickListener(new View.OnClickListener() {//使用扫一扫
            @Override
            public void onClick(View v) {
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, ScanCodeActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {//使用搜索框
            @Override
            public void onClick(View v) {
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, SearchActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
            }
        });


        liveLayout.setOnClickListener(new View.OnClickListener() {//点击进入直播
            @Override
            public void onClick(View v) {
                if (SP_Utils.isSign()) {
                    // Uses the first live entry, the same one onHomeInfoSuccess displays: status
                    // "w" opens LiveDetailsActivity, any other status opens the course details,
                    // with the course id passed as a string.
                    HomePageInfoBean.DataBean.VideoOnlinesBean bean = data.getVideoOnlines().get(0);
                    int courseId = bean.getCourseId();
                    if (bean.getLiveStatus().equals("w")) {
                        LiveDetailsActivity.actionActivity(courseId, activity);
                    } else {
                        CurriculumDetailsActivity.actionAcitvity(courseId+"",activity);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
            }
        });

        courseAll.setOnClickListener(new View.OnClickListener() {//学习课程点击更多
            @Override
            public void onClick(View v) {
                // courseSource "0" is passed as an extra to ShopRecordActivity.
                String[] keys = {"courseSource"};
                String[] values = {"0"};
                IntentUtil.showIntent(activity, ShopRecordActivity.class, keys, values);
            }
        });

        liveAllBtn.setOnClickListener(new View.OnClickListener() {//直播点击全部
            @Override
            public void onClick(View v) {
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, LiveListActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
            }
        });


        auditionAll.setOnClickListener(new View.OnClickListener() {//试看专区点击全部
            @Override
            public void onClick(View v) {
                // Audition list opened with lineType "3"; moreBtn4 passes the same pair.
                String[] keys = {"lineType"};
                String[] values = {"3"};
                IntentUtil.showIntent(activity, AuditionListActivity.class, keys, values);
            }
        });


        moreBtn4.setOnClickListener(new View.OnClickListener() {//精彩课堂点击更多
            @Override
            public void onClick(View v) {
                String[] keys = {"lineType"};
                String[] values = {"3"};
                IntentUtil.showIntent(activity, AuditionListActivity.class, keys, values);
            }
        });

        /**
         * 轮播图点击事件
         */
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerDateList, which lines up with the images; an ad with
                // an empty link does nothing and is not counted as a click.
                BannerBean.DataBean.ContentBean bean = bannerDateList.get(position);
                String link = bean.getLink();
                if (!TextUtils.isEmpty(link)) {
                    FindInteractor.addAdClicks(bean.getId());
                    WebViewActivity.actionActivity(activity, link);
                }
            }
        });
        /**
         * 学习课程点击事件
         */
        findRecyclerAdapter.setOnSelectListener(new FindRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View v, int position) {
                // Reads listData by adapter position; id and title are joined with "" to make
                // strings, so a null title arrives as "null", while description, cover and detail
                // pass through as they are.
                HomeListBean.DataBean.ContentBean bean = listData.get(position);
                int courseId = bean.getCourseId();
                String courseTitle = bean.getCourseTitle();
                String courseDesc = bean.getCourseDesc();
                String courseDetail = bean.getCourseDetail();
                String courseCoverUrl = bean.getCourseCoverUrl();
                String[] keys = {"courseId", "title", "content", "courseCoverUrl", "courseDetail"};
                String[] values = {courseId + "", courseTitle + "", courseDesc, courseCoverUrl, courseDetail};
                IntentUtil.showIntent(activity, CurriculumDetailsActivity.class, keys, values);
            }
        });

        /**
         * 下拉刷新
         */
        swipeHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats initData's requests, choosing the home-info call by current login state;
                // only the home-info callbacks stop the spinner.
                try {
                    if (SP_Utils.isSign()) {
                        findPersenter.getHomeInfo();
                    } else {
                        findPersenter.getNotLoginHomeInfo();
                    }
                    findPersenter.getVideoLectureList();//获取讲座信息
                    findPersenter.getAdList();//视频广告轮播图接口
                    findPersenter.getShopBanner();//获取商城首页图片
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Screen-sized Rect; getLocalVisibleRect overwrites it on every check, so its starting
        // bounds are never read.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        Rect rect = new Rect(0, 50, point.x, point.y);
        int[] location = new int[2];
        mBannerAd.getLocationInWindow(location);
        // The user preferences are fetched once here and reused by every exposure report.
        SharedPreferences user = SP_Utils.getUser();
        // 循环广告完全可见时上报曝光
        mVerticalScrollView.setOnScrollListener(scrollY -> {
            // Only after the scroll offset passes 750 is the ad checked; getLocalVisibleRect fills
            // rect with the part of mBannerAd on screen and returns whether any part is visible.
            if (scrollY > 750) {
                boolean isVisible = mBannerAd.getLocalVisibleRect(rect);
                KLog.d("mBannerAd.localVisibleRect=" + isVisible);
                int visibilePercent = getVisibilePercent(rect);
                KLog.d("visibilePercent=" + visibilePercent);
                // Reports exposure only at 100 percent visibility, and does so on each scroll
                // callback that meets both conditions.
                if (isVisible && visibilePercent == 100) {
                    findPersenter.AdExposure(user);
                }
            }
        });
        // Share item clicks and long clicks have no action on this screen.
        shareRecyclerAdapter.setOnSelectListener(new ShareRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View v, int position) {

            }

            @Override
            public void itemClickLongListener(View v, int position) {

            }

        });


        newsBtn.setOnClickListener(new View.OnClickListener() {//精彩资讯点击更多
            @Override
            public void onClick(View v) {
                // CMSListActivity takes a flag extra: news passes "1", activities pass "3", and
                // both share and video buttons pass "2".
                String[] keys = {"flag"};
                String[] values = {"1"};
                IntentUtil.showIntent(activity, CMSListActivity.class, keys, values);
            }
        });

        activityBtn.setOnClickListener(new View.OnClickListener() {//活动点击更多
            @Override
            public void onClick(View v) {
                String[] keys = {"flag"};
                String[] values = {"3"};
                IntentUtil.showIntent(activity, CMSListActivity.class, keys, values);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {//精彩分享点击更多
            @Override
            public void onClick(View v) {
                String[] keys = {"flag"};
                String[] values = {"2"};
                IntentUtil.showIntent(activity, CMSListActivity.class, keys, values);
            }
        });

        videoBtn.setOnClickListener(new View.OnClickListener() {//视频课堂点击更多
            @Override
            public void onClick(View v) {
                String[] keys = {"flag"};
                String[] values = {"2"};
                IntentUtil.showIntent(activity, CMSListActivity.class, keys, values);
            }
        });

        list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Courses with beginEnable 1 open their details; any other value only shows a
                // toast that the course has not started.
                HomePageInfoBean.DataBean.WeekLatelyCoursesBean bean = listLately.get(i);
                if (bean.getBeginEnable()==1) {
                    CurriculumDetailsActivity.actionAcitvity("" + bean.getCourseId(), activity);
                } else {
                    ToastUtil.show("该课程未开课");
                }
            }
        });
        liveFollowBtn.setOnClickListener(new View.OnClickListener() {//直播关注
            @Override
            public void onClick(View v) {
                // Acts only while the label reads "关注": a guest is sent to login, while a
                // signed-in user sends setFocus for onlineId and sees "已关注" at once, before the
                // server replies. Both focus callbacks then reload home info, which rewrites the
                // label from the server's isFocus.
                if (liveFollowBtn.getText().toString().trim().equals("关注")) {
                    if (SP_Utils.isSign()) {
                        findPersenter.setFocus(onlineId);
                        liveFollowBtn.setText("已关注");
                        liveFollowBtn.setBackground(null);
                    } else {
                        IntentUtil.showIntent(activity, LoginActivity.class);
                    }
                }
            }
        });

        homeLectureAdapter.setOnSelectListener(new HomeLectureAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View v, int position) {
                // Opens details by the lectureId of the clicked item in listLecture.
                VideoLectureListBean.DataBean.ContentBean bean = listLecture.get(position);
                LectureDetailsActivity.actionActivity(activity, bean.getLectureId());
            }
        });

        lectureAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.showIntent(activity, LectureListActivity.class);
            }
        });

        //商城轮播图点击事件
        shopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Signed-in users open the shop page at the clicked item's URL from shopListData.
                if (SP_Utils.isSign()) {
                    String url = shopListData.get(position).getUrl();
                    ShopWebActivity.actionActivity(activity, url);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
            }
        });
    }

    /**
     * Percent of mBannerAd's height covered by rect, using integer math: a 300 px visible rect on
     * a 300 px banner gives 100, while 299 px gives 29900 / 300 = 99, so the caller's 100 test
     * needs the full height. A banner with height 0, for example before layout, returns 0 rather
     * than dividing by zero.
     */
    public int getVisibilePercent(Rect rect) {
        int height = mBannerAd.getHeight();
        if (height == 0) {
            return 0;
        }
        return rect.height() * 100 / height;
    }

    /**
     * Assigns activity and the three ad views looked up by id; initData and setListener depend on
     * these being set first.
     */
    @Override
    protected void initView(View view) {
        activity = getActivity();
        mBannerAd = (Banner) view.findViewById(R.id.banner_ads);
        mTvBannerAdTitle = (TextView) view.findViewById(R.id.tv_banner_ads_title);
        mVerticalScrollView = (VerticalScrollView) view.findViewById(R.id.vertical_scroll_view);
    }

    /**
     * 首页数据获取失败
     */
    @Override
    public void onHomeInfoError(String s) {
        // Besides the toast, stops the refresh spinner, which otherwise only onHomeInfoSuccess
        // stops.
        KLog.e("onHomeInfoError=" + s);
        ToastUtil.show(s);
        swipeHome.setRefreshing(false);
    }


    /**
     * Reloads home info so the follower count and follow state come from the server.
     */
    @Override
    public void onFocusSuccess(PublicBean bean) {
        findPersenter.getHomeInfo();
        ToastUtil.show(bean.getMessage());
    }

    @Override
    public void onFocusError(String s) {
        // Reloads even on failure, so the label set early by the click is replaced with the
        // server's state.
        findPersenter.getHomeInfo();
        ToastUtil.show(s);
    }

    /**
     * 获取我的课程成功
     */
    @Override
    public void onMyCourseListSuccess(HomeListBean bean) {
        // Fallback course source, requested only when home info has neither recent nor learning
        // courses; null data hides the section.
        HomeListBean.DataBean data = bean.getData();
        if (data != null) {
            courseTitleText.setText("全部课程");
            // The count label shows getTotalPages as the number of courses.
            int totalPages = data.getTotalPages();
            weekLatelyCourseCountText.setText("共" + totalPages + "门课程");
            List<HomeListBean.DataBean.ContentBean> content = data.getContent();
            listLately.clear();
            // Copies id, cover, title, professor and both progress counts into
            // WeekLatelyCoursesBean so HomeListAdapter can show these items like recent courses.
            for (int i = 0; i < content.size(); i++) {
                HomeListBean.DataBean.ContentBean contentBean = content.get(i);
                HomePageInfoBean.DataBean.WeekLatelyCoursesBean weekLatelyCoursesBean = new HomePageInfoBean.DataBean.WeekLatelyCoursesBean();
                weekLatelyCoursesBean.setCourseId(contentBean.getCourseId());
                weekLatelyCoursesBean.setCourseCoverUrl(contentBean.getCourseCoverUrl());
                weekLatelyCoursesBean.setCourseTitle(contentBean.getCourseTitle());
                weekLatelyCoursesBean.setProfessor(contentBean.getProfessor());
                weekLatelyCoursesBean.setTotalCnt(contentBean.getProgressData().getTotal_count());
                HomePageInfoBean.DataBean.WeekLatelyCoursesBean.ProgressData progressData = new HomePageInfoBean.DataBean.WeekLatelyCoursesBean.ProgressData();
                progressData.setFinish_count(contentBean.getProgressData().getFinish_count());
                progressData.setTotal_count(contentBean.getProgressData().getTotal_count());
                weekLatelyCoursesBean.setProgressData(progressData);
                listLately.add(weekLatelyCoursesBean);
            }
            homeListLatelyAdapter.notifyDataSetChanged();
        } else {
            learningCoursesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMyCourseListError(String s) {
        learningCoursesLayout.setVisibility(View.GONE);
    }

    /**
     * 讲座list
     */
    @Override
    public void onVideoLectureListSuccess(VideoLectureListBean bean) {
        // Replaces listLecture with the returned lectures and notifies before deciding visibility.
        List<VideoLectureListBean.DataBean.ContentBean> content = bean.getData().getContent();
        listLecture.clear();
        listLecture.addAll(content);
        homeLectureAdapter.notifyDataSetChanged();
        // An empty result hides the lecture section and a non-empty one shows it, whatever
        // initData set for guests.
        if (content.size() == 0) {
            lectureLayout.setVisibility(View.GONE);
        } else {
            lectureLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideoLectureListError(String s) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find_home;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }


    /**
     * 广告接口成功
     */

    @Override
    public void onGetAdListSuccess(AdListBean bean) {
        // Both lists are cleared together so bannerList and bannerDateList keep the same length
        // and order.
        bannerDateList.clear();
        bannerList.clear();
        List<AdListBean.DataBean> data = bean.getData();
        for (int i = 0; i < data.size(); i++) {
            AdListBean.DataBean dataBean = data.get(i);
            // Ads with no mobile image are skipped in both lists, so the indices stay aligned; for
            // example, ads A, B with no image, and C give two pages whose positions 0 and 1 map to
            // A and C.
            if (!TextUtils.isEmpty(dataBean.getMobileImgUrl())) {
                // The image path is appended to a fixed host prefix to form the full URL.
                bannerList.add("https://media.example/" + dataBean.getMobileImgUrl());
                BannerBean.DataBean.ContentBean contentBean = new BannerBean.DataBean.ContentBean();
                contentBean.setLink(dataBean.getLink());
                contentBean.setId(dataBean.getAdId());
                bannerDateList.add(contentBean);
            }
        }
        // The banner is configured and restarted on each success, with centred circle indicators
        // and a 5000 ms interval.
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.setImages(bannerList);
        bannerHome.setIndicatorGravity(BannerConfig.CENTER);
        bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerHome.setDelayTime(5000);
        bannerHome.start();
    }

    @Override
    public void onGetAdListError(String s) {

    }

    @Override
    public void onGetShopBannerSuccess(HomeShopBannerBean bean) {
        List<String> list = new ArrayList<>();
        // The field is replaced, not refilled, so the click listener reads the newest list; each
        // item's pic becomes one page in the same order.
        shopListData = bean.getData();
        for (int i = 0; i < shopListData.size(); i++) {
            list.add(shopListData.get(i).getPic());
        }
        shopBanner.setImageLoader(new GlideImageLoader());
        shopBanner.setImages(list);
        shopBanner.setIndicatorGravity(BannerConfig.CENTER);
        shopBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        shopBanner.setDelayTime(5000);
        shopBanner.start();
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onError(String s) {
        ToastUtil.show(s);
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onNewsError(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onBannerSuccess(BannerBean bean) {

    }

    @Override
    public void onNewsSuccess(CmsListBean bean) {

    }

    @Override
    public void onRecommendNewError(String s) {

    }

    @Override
    public void onRecommendNewSuccess(CmsListBean bean) {

    }

    /**
     * 首页数据获取成功
     */
    @Override
    public void onHomeInfoSuccess(HomePageInfoBean bean) {
        // Stored for the live-layout click; the sections below each read their own part of it.
        data = bean.getData();

        // The live block shows only the first live entry; a null or empty list hides it.
        List<HomePageInfoBean.DataBean.VideoOnlinesBean> videoOnlines = data.getVideoOnlines();
        if (videoOnlines != null) {
            if (videoOnlines.size() > 0) {
                liveViewLayout.setVisibility(View.VISIBLE);

                HomePageInfoBean.DataBean.VideoOnlinesBean videoOnlinesBean = videoOnlines.get(0);

                // Saved for the follow click, which sends it to setFocus.
                onlineId = videoOnlinesBean.getCourseId();

                ShowImageUtils.showImageView3(activity, videoOnlinesBean.getCourseCoverUrl(), liveImg);
                liveTitleText.setText(videoOnlinesBean.getCourseTitle());
                teacherName.setText(videoOnlinesBean.getProfessor());
                liveNumText.setText(videoOnlinesBean.getFocus() + "人已关注");
                // isFocus "0" shows "关注"; any other value shows "已关注" and removes the button
                // background.
                if (videoOnlinesBean.getIsFocus().equals("0")) {
                    liveFollowBtn.setText("关注");
                } else {
                    liveFollowBtn.setText("已关注");
                    liveFollowBtn.setBackground(null);
                }

                // Status "o" shows the live label, "w" shows the formatted begin time followed by
                // "开播", "e" shows the replay label; any other value leaves the previous text.
                String liveStatus = videoOnlinesBean.getLiveStatus();
                if (liveStatus.equals("o")) {
                    liveTimeText.setText("直播中");
                } else if (liveStatus.equals("w")) {
                    liveTimeText.setText(DateUtils.getMillisecondDate(videoOnlinesBean.getBeginTime()) + " 开播");
                } else if (liveStatus.equals("e")) {
                    liveTimeText.setText("观看回放");
                }
            } else {
                liveViewLayout.setVisibility(View.GONE);
            }
        } else {
            liveViewLayout.setVisibility(View.GONE);
        }

        // 获取最近在学课程
        List<HomePageInfoBean.DataBean.WeekLatelyCoursesBean> weekLatelyCourses = data.getWeekLatelyCourses();
        // Course section fallback chain: weekly recent courses first, then learning courses, and
        // if both are null a separate request whose answer arrives in onMyCourseListSuccess.
        if (weekLatelyCourses != null) {
            courseTitleText.setText("最近在学");
            weekLatelyCourseCountText.setText("共" + data.getWeekLatelyCourseCount() + "门课程");
            listLately.clear();
            listLately.addAll(weekLatelyCourses);
            homeListLatelyAdapter.notifyDataSetChanged();
            // A present but empty weekly list hides the section and does not fall back to the
            // other sources.
            if (weekLatelyCourses.size() == 0) {
                learningCoursesLayout.setVisibility(View.GONE);
            } else {
                learningCoursesLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 获取学习中课程
            List<HomePageInfoBean.DataBean.LearningCoursesBean> learningCourses = data.getLearningCourses();
            // Learning courses are converted one by one, as in onMyCourseListSuccess, and the
            // section is shown even when the list is empty.
            if (learningCourses != null) {
                courseTitleText.setText("学习中");
                weekLatelyCourseCountText.setText("共" + data.getLearningCourseCount() + "门课程");
                listLately.clear();
                for (int i = 0; i < learningCourses.size(); i++) {
                    HomePageInfoBean.DataBean.LearningCoursesBean learningCoursesBean = learningCourses.get(i);
                    HomePageInfoBean.DataBean.WeekLatelyCoursesBean weekLatelyCoursesBean = new HomePageInfoBean.DataBean.WeekLatelyCoursesBean();
                    weekLatelyCoursesBean.setCourseId(learningCoursesBean.getCourseId());
                    weekLatelyCoursesBean.setCourseCoverUrl(learningCoursesBean.getCourseCoverUrl());
                    weekLatelyCoursesBean.setCourseTitle(learningCoursesBean.getCourseTitle());
                    weekLatelyCoursesBean.setProfessor(learningCoursesBean.getProfessor());
                    weekLatelyCoursesBean.setTotalCnt(learningCoursesBean.getProgressData().getTotal_count());
                    HomePageInfoBean.DataBean.WeekLatelyCoursesBean.ProgressData progressData = new HomePageInfoBean.DataBean.WeekLatelyCoursesBean.ProgressData();
                    progressData.setFinish_count(learningCoursesBean.getProgressData().getFinish_count());
                    progressData.setTotal_count(learningCoursesBean.getProgressData().getTotal_count());
                    weekLatelyCoursesBean.setProgressData(progressData);
                    listLately.add(weekLatelyCoursesBean);
                }
                homeListLatelyAdapter.notifyDataSetChanged();
                learningCoursesLayout.setVisibility(View.VISIBLE);
            } else {
                // 获取我的课程接口
                findPersenter.getMyCourse();
            }
        }


        // 试看专区
        List<HomePageInfoBean.DataBean.VideoAuditionBean> videoAudition = data.getVideoAudition();
        // Null or empty audition data hides the section; otherwise the banner gets new pages with
        // autoplay every 5000 ms and no indicator.
        if (videoAudition == null || videoAudition.size() == 0) {
            auditionLayout.setVisibility(View.GONE);
        } else {
            auditionLayout.setVisibility(View.VISIBLE);

            // The creator returns a new HomeAuditionBannerAdapter each time the banner asks for a
            // page holder.
            bannerAudition.setPages(videoAudition, new MZHolderCreator<HomeAuditionBannerAdapter>() {
                @Override
                public HomeAuditionBannerAdapter createViewHolder() {
                    return new HomeAuditionBannerAdapter();
                }
            });
            bannerAudition.setIndicatorVisible(false);
            bannerAudition.setDelayedTime(5000);
            bannerAudition.start();


        }

        //视频精彩课堂
        bbsVideos = data.getBbsVideos();
        // Shows the first video's title before any paging happens.
        if (bbsVideos.size() > 0) {
            videoTitleText.setText(bbsVideos.get(0).getTitle());
        }
        bannerVideo.setPages(bbsVideos, new MZHolderCreator<HomeVideoBannerAdapter>() {
            @Override
            public HomeVideoBannerAdapter createViewHolder() {
                return new HomeVideoBannerAdapter();
            }
        });
        bannerVideo.setIndicatorVisible(true);
        // Adds a listener to the banner's ViewPager so the title follows the page; each home-info
        // success adds one more listener.
        bannerVideo.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The modulo folds the pager position back into the list range; for example, with
                // 3 videos, position 7 maps to index 1.
                String title = bbsVideos.get(i % bbsVideos.size()).getTitle();
                videoTitleText.setText(title);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //精彩资讯
        List<HomePageInfoBean.DataBean.NewsBean> news = data.getNews();
        // News replaces listCmsData in full and the news adapter is notified.
        listCmsData.clear();
        listCmsData.addAll(news);
        newsRecyclerAdapter.notifyDataSetChanged();

        //循环轮播图
        List<HomePageInfoBean.DataBean.GroupAdsBean> groupAds = data.getGroupAds();
        // Null or empty ad groups hide both the ad heading and the banner.
        if (groupAds == null || groupAds.isEmpty()) {
            mTvBannerAdTitle.setVisibility(View.GONE);
            mBannerAd.setVisibility(View.GONE);
        } else {
            List<String> itemList = new ArrayList<>();
            List<HomePageInfoBean.DataBean.GroupAdsBean> shownAds = new ArrayList<>();
            // shownAds collects only items with an image, in the same order as itemList, so a
            // banner position indexes the ad shown.
            for (HomePageInfoBean.DataBean.GroupAdsBean item : groupAds) {
                String adImgUrl = item.getPic();
                if (!TextUtils.isEmpty(adImgUrl)) {
                    // The pic value is appended to a fixed download endpoint to form each image
                    // URL.
                    itemList.add("https://service.example/haip-file/download?fileUrl=" + adImgUrl);
                    shownAds.add(item);
                }
            }

            int adCount = itemList.size();
            if (adCount > 0) {

                mBannerAd.setImageLoader(new GlideImageLoader());
                mBannerAd.setImages(itemList);
                mBannerAd.setBannerStyle(BannerConfig.NOT_INDICATOR);
                // Autoplay with a 5000 ms interval only when there are at least two ads; a single
                // ad stays still.
                if (adCount > 1) {
                    mBannerAd.setDelayTime(5000);
                    mBannerAd.isAutoPlay(true);
                } else {
                    mBannerAd.isAutoPlay(false);
                }
                mBannerAd.start();

                // Opens WebViewActivity with the ad URL in the "url" extra; an empty URL does
                // nothing and no click is reported.
                mBannerAd.setOnBannerListener(position -> {
                    String advertLink = shownAds.get(position).getUrl();
                    if (!TextUtils.isEmpty(advertLink)) {
                        // Reports the click with a fixed id, not an id taken from the ad item.
                        FindInteractor.addAdClicks(15);
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", advertLink);
                        KLog.e("WebViewActivity", "url=" + advertLink);
                        startActivity(intent);
                    }
                });

                // Shown only once at least one ad has an image; if every pic was empty, the else
                // branch hides both views.
                mTvBannerAdTitle.setVisibility(View.VISIBLE);
                mBannerAd.setVisibility(View.VISIBLE);
            } else {
                mTvBannerAdTitle.setVisibility(View.GONE);
                mBannerAd.setVisibility(View.GONE);
            }
        }

        // Ends the pull-to-refresh spinner once the whole page has been rebuilt.
        swipeHome.setRefreshing(false);
    }

    /**
     * 暂停时暂停视频播放
     */
    @Override
    public void onPause() {
        // Pauses the video player through Jzvd when the fragment is paused.
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 销毁时释放所有视频
     */
    @Override
    public void onDestroy() {
        // Releases every Jzvd player and unregisters from EventBus, pairing with the registration
        // in initData.
        super.onDestroy();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEventBean bean) {
        // Only events of type 400 reload home info; events of any other type are ignored.
        if (bean.getType() == 400) {
            findPersenter.getHomeInfo();
        }
    }

}
