/*
 * Shows a course screen made of fragments in a ViewPager with tabs, built according to the intent
 * that started it. A non-empty allCourse extra gives a single StudyingCourseFragment with the tab
 * strip hidden. Otherwise WeekCourseFragment, StudyingCourseFragment and CompleteCourseFragment
 * sit behind three tabs. The courseSource and allCourse extras are copied into public static
 * fields, so other code can read them through the class without a reference to the activity.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.CompleteCourseFragment;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.StudyingCourseFragment;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment.WeekCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopRecordActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    TabLayout tabLayout;
    ViewPager pager;

    /**
     * Titles and fragments are matched by index, so both lists must grow in the same order.
     */
    private List<String> listString = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    /**
     * Static, so the value outlives this instance. Each launch overwrites it, with null when the
     * extra is missing.
     */
    public static String courseSource;
    private Intent intent;
    public static String allCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_record;
    }

    @Override
    protected void initView() {
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        courseSource = intent.getStringExtra("courseSource");
        allCourse = intent.getStringExtra("allCourse");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as not set, and
        // either one selects the three-tab branch.
        if (!TextUtils.isEmpty(allCourse)) {
            tabLayout.setVisibility(View.GONE);
            listFragment.add(new StudyingCourseFragment());
            listString.add("学习中");
            titlePublic.setText("我的课程");
        } else {
            listFragment.add(new WeekCourseFragment());
            listFragment.add(new StudyingCourseFragment());
            listFragment.add(new CompleteCourseFragment());
            listString.add("最近在学");
            listString.add("学习中");
            listString.add("已完成");
            titlePublic.setText("学习计划");
        }
        GrabViewPagerAdapter grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getSupportFragmentManager());
        pager.setAdapter(grabViewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter that was just set. In the
        // single-page case the tab exists but stays hidden.
        tabLayout.setupWithViewPager(pager);
    }
}
