/*
 * Shows course lists for the user: the first initData call builds a pager with three child course
 * fragments and matching tabs, and once setListener has run, list requests go through
 * ShopRecordPersenter into a pull-to-refresh recycler. Requests carry the page counter num, page
 * size 15, courseSource and a status filter set by the selected tab; tab 0 uses a separate
 * week-course call instead. First-page results replace listData and switch between the list and
 * the empty layout, appended pages extend it, and a failed load-more steps num back. An EventBus
 * event can reload the list, item clicks open course details, and a long press can open a WeChat
 * mini program.
 */
package com.example.totomohiro.hnstudy.ui.main.resources;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.adapter.MyCurriculumAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordInteraction;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordPersenter;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordView;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.CompleteCourseFragment;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.StudyingCourseFragment;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.WeekCourseFragment;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Implements ShopRecordView so the presenter created in initView reports list results, appended
 * pages and errors back to this fragment; the week-course success and video-log success callbacks
 * do nothing.
 */
public class ResourcesHomeFragment extends BaseFragment implements ShopRecordView {

    @BindView(R.id.recyclerMyCourse)
    XRecyclerView recyclerMyCourse;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.smallProgram)
    ImageView smallProgram;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private FragmentActivity activity;
    private ProgressDialog dialog;
    /**
     * Mutated in place rather than reassigned: onSuccess clears and refills it, onAddSuccess
     * appends to it, and the item click reads from it by the clicked position.
     */
    private java.util.List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private MyCurriculumAdapter myCurriculumAdapter;
    private ShopRecordPersenter shopRecordPersenter;
    /**
     * Page number sent as text with page size 15. Tab selection, refresh and reload events reset
     * it to 1, load-more raises it before the request, and onError lowers it again after a failed
     * load-more. Example: on page 2 a load-more asks for 3; if that fails num returns to 2, so the
     * next load-more asks for 3 again.
     */
    private int num = 1;
    /**
     * Set only by onLoadMore and cleared by onAddSuccess or onError; onError reads it to tell a
     * failed appended page from a failed first-page load.
     */
    private boolean loadingMore = false;
    /**
     * Sent with every paged request and handed to the adapter and the details screen; when it
     * equals "1" the item click hides the certificate whatever the progress.
     */
    private String courseSource = "0";
    /**
     * Empty until tab 1 or 2 is selected, which sets "0" or "1"; refresh and reload events on
     * those tabs reuse the last value set here.
     */
    private String status = "";
    /**
     * Kept as a field so the item listener inside the dialog can dismiss the dialog that contains
     * it.
     */
    private android.support.v7.app.AlertDialog alertDialog1;
    int tab=0;
    /**
     * Tab titles and pages, paired by index; the size of listString doubles as the guard that lets
     * initData build the pager once per fragment instance.
     */
    private List<String>listString=new ArrayList<String>();
    List<Fragment> listFragment=new ArrayList<Fragment>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_resources_home;
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // The presenter gets this fragment as its view, and the one progress dialog is reused by
        // every request.
        shopRecordPersenter = new ShopRecordPersenter(this, new ShopRecordInteraction());
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在加载");
        // If SP_Utils reports no sign-in, the login screen opens, but setup here still completes.
        if (!SP_Utils.isSign()) {
            IntentUtil.showIntent(activity, LoginActivity.class);
        }
    }

    @Override
    protected void initData() {

        // Without this check a second call would add a second set of three fragments and titles.
        if (listString.size()==0){
            listFragment.add(new WeekCourseFragment());
            listFragment.add(new StudyingCourseFragment());
            listFragment.add(new CompleteCourseFragment());
            listString.add("最近在学");
            listString.add("学习中");
            listString.add("已完成");
            // The child fragment manager is used because the three pages live inside this
            // fragment; setupWithViewPager then creates one tab per pager page.
            GrabViewPagerAdapter grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getChildFragmentManager());
            pager.setAdapter(grabViewPagerAdapter);
            tabLayout.setupWithViewPager(pager);
        }
    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    /**
     * Must run before setListener, onSuccess and onAddSuccess, because each of them uses
     * myCurriculumAdapter.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        myCurriculumAdapter = new MyCurriculumAdapter(activity, listData, courseSource);
        recyclerMyCourse.setLayoutManager(layoutManager);
        recyclerMyCourse.setAdapter(myCurriculumAdapter);
    }

    /**
     * Connects four inputs: a tab selection loads that tab's first page, an item click opens
     * course details, pull-to-refresh and load-more page the list, and a long press on
     * smallProgram offers the mini program.
     */
    private void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The progress dialog shown here is dismissed by onSuccess, onError or
                // onWeekLatelyCoursesError.
                dialog.show();
                num = 1;
                // Tab 0 uses the week-course call, which takes no paging arguments; tabs 1 and 2
                // differ only in the status filter.
                switch (tab.getPosition()) {
                    case 0:
                        shopRecordPersenter.getWeekCourse();
                        break;
                    case 1:
                        status = "0";
                        try {
                            shopRecordPersenter.getData(num + "", "15", courseSource, status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        status = "1";
                        try {
                            shopRecordPersenter.getData(num + "", "15", courseSource, status);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload it.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        myCurriculumAdapter.setOnSelectListener(new MyCurriculumAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                HomeListBean.DataBean.ContentBean courseCourseBean = listData.get(position);
                String certificateState;
                HomeListBean.DataBean.ContentBean.ProgressDataBean progressDataBean = courseCourseBean.getProgressData();
                int totalCount = progressDataBean.getTotal_count();
                long finishTime = progressDataBean.getFinish_time();
                int finishCount = progressDataBean.getFinish_count();

                // The double cast avoids integer division. For example, 9 of 10 gives 0.9, which
                // is not above 0.9, so the state is "0"; 10 of 10 gives 1.0, so it is "1". The
                // zero test comes first, so the division never runs with a zero total, and an
                // empty course counts as finished.
                if (totalCount == 0 || (double) finishCount / totalCount > 0.9) {
                    certificateState = "1";
                } else {
                    certificateState = "0";
                }
                // courseSource "1" overrides the progress rule and hides the certificate.
                if (courseSource.equals("1"))
                    certificateState = "0";
                int courseId = courseCourseBean.getCourseId();
                String courseTitle = courseCourseBean.getCourseTitle();
                String courseDesc = courseCourseBean.getCourseDesc();
                String courseDetail = courseCourseBean.getCourseDetail();
                String courseCoverUrl = courseCourseBean.getCourseCoverUrl();
                HomeListBean.DataBean.ContentBean.LastWatchInfoBean lastWatchInfoBean = courseCourseBean.getLastWatchInfo();
                // Stays an empty string when there is no last-watch info.
                String courseVideoId="";
                    if (lastWatchInfoBean != null)
                        courseVideoId = lastWatchInfoBean.getCourseVideoId()+"";
                // Keys and values match by index, so both nine-entry arrays must keep the same
                // order; lastTime carries the finish_time from progressData.
                String[] stringsKey = new String[]{"courseSource", "courseId", "title", "content", "courseCoverUrl", "courseDetail", "showCertificate", "lastTime","courseVideoId"};
                String[] stringsValue = new String[]{courseSource, courseId + "", courseTitle + "", courseDesc, courseCoverUrl, courseDetail, certificateState, finishTime+"",courseVideoId};
                IntentUtil.showIntent(activity, CurriculumDetailsActivity.class, stringsKey, stringsValue);
            }
        });

        recyclerMyCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 for the selected tab: the week-course call on tab 0,
                // otherwise the paged call with the current status.
                num = 1;
                try {
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        shopRecordPersenter.getWeekCourse();
                    } else {
                        shopRecordPersenter.getData(num + "", "15", courseSource, status);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // The flag is set before the request so onError can undo the increment; getAddData
                // takes no status argument, unlike getData.
                loadingMore = true;
                num++;
                try {
                    shopRecordPersenter.getAddData(num + "", "15", courseSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The one-item dialog sends a launch request for the release build of the mini program and
        // then closes itself.
        smallProgram.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String[] data = {"进入微信小程序"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                alertBuilder.setTitle("提示");
                alertBuilder.setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new IWXAPI is created on each selection, and sendReq hands the request
                        // to the WeChat app.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "pages/index/main?code=YOUR_MINI_PROGRAM_CODE";
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        alertDialog1.dismiss();
                    }
                });
                alertDialog1 = alertBuilder.create();
                alertDialog1.show();
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });

    }


    /**
     * Runs on the main thread, as the annotation sets, so it may read the tab layout and start
     * requests that update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeEventBean homeEventBean) {
        // Only type 400 triggers a reload. It reloads page 1 with the current status.
        if (homeEventBean.getType() == 400) {
            num = 1;
            if (tabLayout.getSelectedTabPosition() == 0) {
                shopRecordPersenter.getWeekCourse();
            } else {
                try {
                    shopRecordPersenter.getData(num + "", "15", courseSource, status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles a first-page result: it ends the refresh spinner and closes the progress dialog, and
     * an empty page shows nullLayout instead of the list.
     */
    @Override
    public void onSuccess(HomeListBean homeListBean) {
        recyclerMyCourse.refreshComplete();
        dialog.dismiss();
        listData.clear();
        listData.addAll(homeListBean.getData().getContent());
        myCurriculumAdapter.notifyDataSetChanged();
        if (listData.size() == 0) {
            recyclerMyCourse.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerMyCourse.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String error) {
        // Ends both refresh and load-more, since either request may be the one that failed. A
        // failed load-more keeps the list and steps the page back; other failures hide the list.
        recyclerMyCourse.refreshComplete();
        recyclerMyCourse.loadMoreComplete();
        dialog.dismiss();
        if (loadingMore) {
            loadingMore = false;
            num--;
        } else {
            recyclerMyCourse.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }
        // Code 2001 shows a dialog with the stored user name placed before the notClass text; any
        // other code shows the error text as a toast.
        if (code == 2001) {
            SharedPreferences preferences = SP_Utils.getUser();
            String userName = preferences.getString("name", "");
            preferences.getString("teacher", "");
            new android.support.v7.app.AlertDialog.Builder(activity)
                .setTitle(getString(R.string.tips))
                .setMessage(userName + getString(R.string.notClass))

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
        }else {
            ToastUtil.show(error);
        }
    }

    @Override
    public void onWeekLatelyCoursesSuccess(WeekLatelyCourseBean weekLatelyCourseBean) {

    }

    /**
     * Closes the progress dialog opened by a tab-0 selection and shows the error text.
     */
    @Override
    public void onWeekLatelyCoursesError(String error) {
        dialog.dismiss();
        ToastUtil.show(error);
    }
    @Override
    public void onVideoLogSuccess(int courseId, VideoLogBean videoLogBean) {

    }

    @Override
    public void onVideoLogError(String error) {
        ToastUtil.show(error);
    }

    /**
     * Both branches end the load-more spinner. An empty page appends nothing and keeps num at the
     * page just asked for, so the next load-more asks for the page after it.
     */
    @Override
    public void onAddSuccess(HomeListBean homeListBean) {
        loadingMore = false;
        if (homeListBean.getData().getContent().size() == 0) {
            recyclerMyCourse.loadMoreComplete();
        } else {
            recyclerMyCourse.loadMoreComplete();
            listData.addAll(homeListBean.getData().getContent());
            myCurriculumAdapter.notifyDataSetChanged();
        }
    }
}
