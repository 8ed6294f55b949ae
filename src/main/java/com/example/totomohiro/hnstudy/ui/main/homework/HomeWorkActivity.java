/*
 * Screen with a title bar, a back button and two tabs whose pages are a CompletedFragment and a
 * NotCompletedFragment. initData sets the title and wires the back button to finish. It then fills
 * the title and fragment lists in matching order and hands both to a GrabViewPagerAdapter attached
 * to the pager, which the TabLayout follows.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkActivity extends BaseActivity {
    /**
     * These four views are assigned by HomeWorkActivity_ViewBinding before initData uses them.
     */
    ImageView returnPublic;
    TextView titlePublic;
    TabLayout tabLayoutHomework;
    ViewPager pager;
    private List<String> listString = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();
    private GrabViewPagerAdapter grabViewPagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlePublic.setText("作业");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkActivity.this.finish();
            }
        });
        // Tab titles are matched to listFragment by index, so the title order must follow the
        // fragment order below.
        listString.add("已完成");
        listString.add("未完成");

        listFragment.add(new CompletedFragment());
        listFragment.add(new NotCompletedFragment());
        setAdapter();
    }

    private void setAdapter() {
        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getSupportFragmentManager());
        pager.setAdapter(grabViewPagerAdapter);
        // setupWithViewPager runs after the adapter is set, so the tabs are built from the
        // adapter's pages and titles.
        tabLayoutHomework.setupWithViewPager(pager);
    }

}
