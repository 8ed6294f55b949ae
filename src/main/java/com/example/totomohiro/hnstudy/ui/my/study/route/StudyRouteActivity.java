/*
 * Shows a learning path as a banner of course pages with a horizontal strip of course tabs below
 * it, and keeps the two in step. Loading is two requests in a row through the presenter. The path
 * list fills listData, and its joined course ids fetch per-course details. Those details are
 * merged into listData by index while one City tab is built per course. Only after that second
 * reply are the adapters and listeners set up; the progress dialog closes there, on error, or on
 * an empty list.
 */
package com.example.totomohiro.hnstudy.ui.my.study.route;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.study.RouteBannerAdapter;
import com.example.totomohiro.hnstudy.adapter.study.RouteCityAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.study.LearnPathBean;
import com.example.totomohiro.hnstudy.entity.study.LearnPathCInfo;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.NumberUtils;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习路径
 */

public class StudyRouteActivity extends BaseActivity implements StudyRouteView {
    private StudyRoutePresenter studyRoutePresenter;
    /**
     * Taken from the banner in setAdapter, so it is null until the detail reply arrives.
     */
    private ViewPager viewPager;
    private Dialog dialog;
    /**
     * Banner pages: filled by the first reply, then filled in further by the second.
     */
    private List<LearnPathBean.DataBean> listData = new ArrayList<>();
    /**
     * Holds one tab per entry of listData in the same order, so an index names the same course in
     * both lists and in the banner.
     */
    private List<City> cityData = new ArrayList<>();
    private RouteCityAdapter routeCityAdapter;
    private RouteBannerAdapter routeBannerAdapter;
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.cityText)
    TextView cityText;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.bannerRoute)
    MZBannerView bannerRoute;
    @BindView(R.id.recyclerRoute)
    RecyclerView recyclerRoute;

    @Override
    protected void initView() {

        titlePublic.setText("学习路径");
        // The activity is passed as the view, so presenter results land in the onGet methods
        // below.
        studyRoutePresenter = new StudyRoutePresenter(new StudyRouteInteractor(), this);
        dialog = ProgressUtils.showMyProgress(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_route;
    }

    @Override
    protected void initData() {
        // Relies on initView having built the presenter and the dialog. The dialog stays up until
        // the detail reply, an error or an empty list.
        studyRoutePresenter.getLearnPath();
        dialog.show();
    }

    /**
     * Display state of one tab: its shown name, its course name, whether it is highlighted, and a
     * type code from 0 to 3 chosen in onGetLearnPathCInfoSuccess.
     */
    public class City {
        private String cityName;
        private String courseName;
        private boolean isSelect;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Must run after setAdapter, which creates routeCityAdapter and viewPager. A tab tap and a
     * page swipe both clear every flag, mark one index, refresh the strip and update cityText, so
     * one tab stays selected.
     */
    private void setListener() {
        routeCityAdapter.setOnSelectListener(new RouteCityAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View v, int pos) {
                for (int i = 0; i < cityData.size(); i++) {
                    cityData.get(i).setSelect(false);
                }
                cityData.get(pos).setSelect(true);
                routeCityAdapter.notifyDataSetChanged();

                cityText.setText(cityData.get(pos).getCityName());
                // If the page changes, onPageSelected runs and applies the same selection again,
                // and also scrolls the strip.
                viewPager.setCurrentItem(pos);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                recyclerRoute.scrollToPosition(position);
                KLog.e("onPageSelected", position + "");
                for (int i = 0; i < cityData.size(); i++) {
                    cityData.get(i).setSelect(false);
                }
                cityData.get(position).setSelect(true);
                routeCityAdapter.notifyDataSetChanged();
                cityText.setText(cityData.get(position).getCityName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Needs cityData and listData already filled, so it is called only after the detail reply.
     */
    private void setAdapter() {
        routeCityAdapter = new RouteCityAdapter(this, cityData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRoute.setLayoutManager(layoutManager);
        recyclerRoute.setAdapter(routeCityAdapter);
        bannerRoute.setPages(listData, new MZHolderCreator<RouteBannerAdapter>() {
            @Override
            public RouteBannerAdapter createViewHolder() {
                routeBannerAdapter = new RouteBannerAdapter();
                return routeBannerAdapter;
            }
        });
        bannerRoute.setIndicatorVisible(false);
        // This inner ViewPager is the one setListener listens to and drives.
        viewPager = bannerRoute.getViewPager();
        dialog.dismiss();
    }

    @OnClick(R.id.returnPublic)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetLearnPathSuccess(LearnPathBean learnPathBean) {
        List<LearnPathBean.DataBean> data = learnPathBean.getData();
        // Replaces listData, then joins every course id with a trailing comma: ids 12 and 15 give
        // "12,15,". The interactor strips the last comma.
        listData.clear();
        listData.addAll(data);
        StringBuffer courseId = new StringBuffer();
        for (int i = 0; i < listData.size(); i++) {
            courseId.append(listData.get(i).getCourseId() + ",");
        }
        KLog.e("getCourseId", courseId.toString());
        // With no courses the string is empty, so the interactor sends nothing and never calls
        // back; the check below closes the dialog instead.
        studyRoutePresenter.getLearnPathCInfo(courseId.toString());

        if (listData.size() == 0) {
            dialog.dismiss();//防止没有数据，一直加载
        }
    }

    @Override
    public void onGetLearnPathError(String failMsg) {
        // Both requests report failure here, so this runs whichever one failed.
        dialog.dismiss();
        ToastUtil.show(failMsg);
    }

    @Override
    public void onGetLearnPathCInfoSuccess(LearnPathCInfo learnPathCInfo) {
        List<LearnPathCInfo.DataBean> data = learnPathCInfo.getData();
        // Reads data at the same index as listData, so the detail list must be in the same order
        // and at least as long.
        for (int i = 0; i < listData.size(); i++) {
            //填充进度条的分数   和  作业提交完成状态
            LearnPathBean.DataBean dataBean = listData.get(i);
            dataBean.setScore(data.get(i).getScore());
            dataBean.setHasHomeWork(data.get(i).getHasHomeWork());
            dataBean.setBegin_month(data.get(i).getBegin_month());
            dataBean.setHwscore(data.get(i).getHwscore());

            /*******************************************底部导航样式  生成***************************************************/
            City city = new City();
            // The first tab starts selected, matching the banner's first page.
            if (i == 0) {
                city.setSelect(true);
            }
            city.setCityName(dataBean.getCourseName());
            city.setCourseName(dataBean.getCourseName());
            // Type rules: begin_enable 0 gives 3. For courseSource 0 at 90.0 percent or more,
            // courseType 2, an empty hasHomeWork or "1" gives 0, anything else gives 1. All other
            // cases give 2 when sum_time is 0, else 1. Example: courseSource 1 with sum_time 0
            // gives 2.
            if (dataBean.getBegin_enable() == 0) {
                city.setType(3);

            } else {
                int courseSource = dataBean.getCourseSource();
                int courseType = dataBean.getCourseType();
                LearnPathBean.DataBean.ProgressDataBean progressData = dataBean.getProgressData();
                if (courseSource == 0) {
                    double v = NumberUtils.percentageDown2(progressData.getFinish_count(), progressData.getTotal_count());
                    if (v >= 90.0) {
                        String hasHomeWork = dataBean.getHasHomeWork();
                        if (courseType == 2) {
                            city.setType(0);
                        } else if (TextUtils.isEmpty(hasHomeWork)) {
                            city.setType(0);
                        } else if (hasHomeWork.equals("1")) {
                            city.setType(0);
                        } else {
                            city.setType(1);
                        }
                    } else {
                        if (progressData.getSum_time() == 0) {
                            city.setType(2);
                        } else {
                            city.setType(1);
                        }
                    }

                } else {

                    if (progressData.getSum_time() == 0) {
                        city.setType(2);
                    } else {
                        city.setType(1);
                    }
                }

            }
            cityData.add(city);
        }

        // setAdapter must come first, since setListener uses the adapter and ViewPager it creates.
        setAdapter();
        setListener();
    }
}
