/*
 * Builds the curriculum tab pager, whose tabs are filled from two chained presenter requests.
 * initView creates the LivePersenter, and initData attaches the GrabViewPagerAdapter to the pager
 * and tab layout, then requests course types if no tabs exist yet. onGetCourseTypeSuccess
 * refreshes the adapter and requests line types. onGetLineTypeSuccess appends one tab title to
 * listString and one LiveCourseFragment to listFragment for each accepted entry.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.ui.main.curriculum.curriculumClass.LiveCourseFragment;
import com.example.totomohiro.hnstudy.ui.main.live.LiveInteractor;
import com.example.totomohiro.hnstudy.ui.main.live.LivePersenter;
import com.example.totomohiro.hnstudy.ui.main.live.LiveView;
import com.example.totomohiro.hnstudy.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CurriculumFragment extends BaseFragment implements LiveView {
    @BindView(R.id.tabLayoutCurriculum)
    TabLayout tabLayoutCurriculum;
    @BindView(R.id.pagerCurriculum)
    ViewPager pagerCurriculum;
    @BindView(R.id.myPortrait)
    RoundImageView myPortrait;
    private GrabViewPagerAdapter grabViewPagerAdapter;
    /**
     * Tab titles. Index i pairs with index i of listFragment, because both are appended in the
     * same loop step.
     */
    private List<String> listString = new ArrayList<>();
    private List<String> listCourse = new ArrayList<>();
    private List<String> listLine = new ArrayList<>();
    private LivePersenter livePersenter;
    private List<Fragment> listFragment = new ArrayList<>();
    private FragmentActivity activity;

    @Override
    protected void initData() {
        setAdapter();
        setListener();
        try {
            // onGetLineTypeSuccess appends without clearing. If initData runs again on this
            // instance after tabs were added, this check skips the request chain, so each tab is
            // not added twice.
            if (listString.size()==0) {
                //获取课程分类标签
               livePersenter.getCourseTyep();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getChildFragmentManager());
        pagerCurriculum.setAdapter(grabViewPagerAdapter);
        // The tab titles come from the pager adapter, so later calls to notifyDataSetChanged also
        // refresh the tabs.
        tabLayoutCurriculum.setupWithViewPager(pagerCurriculum);
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        // Must exist before initData, which calls the presenter straight away.
        livePersenter = new LivePersenter(new LiveInteractor(), this);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_curriculum;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLiveSuccess(LiveDataBean liveData) {

    }

    @Override
    public void onLiveError(String error) {

    }

    @Override
    public void onGetLineTypeSuccess(IndustryListBean industryListBean) {
        List<IndustryListBean.DataBean.ContentBean> content = industryListBean.getData().getContent();
        for (int i = 0; i < content.size(); i++) {
            // entries with id 22 and 23 get neither a tab title nor a page
            if (content.get(i).getId() != 22 && content.get(i).getId() != 23) {
                listString.add(content.get(i).getValue());
                // Each page receives the entry's key, while its tab shows the entry's value. For
                // example, an entry with id 5 adds both, and one with id 22 adds neither.
                LiveCourseFragment liveCourseFragment = LiveCourseFragment.newInstance(content.get(i).getKey());
                listFragment.add(liveCourseFragment);
            }
        }
        // One notify after the loop rebuilds the pages and tab titles for every entry added.
        grabViewPagerAdapter.notifyDataSetChanged();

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
    public void setBundle(Bundle bundle) {
    }

    @Override
    public void onGetCourseTypeSuccess(IndustryListBean industryListBean) {
        List<IndustryListBean.DataBean.ContentBean> content = industryListBean.getData().getContent();
        for (int i = 0; i < content.size(); i++) {
        }
        grabViewPagerAdapter.notifyDataSetChanged();

        //获取课程课程标签
        try {
            // Line types are requested from here, once course types have arrived. The tabs are
            // built when that reply reaches onGetLineTypeSuccess, and a JSONException is only
            // printed, leaving the pager without tabs.
            livePersenter.getLineTyep();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void setListener() {
    }
}
