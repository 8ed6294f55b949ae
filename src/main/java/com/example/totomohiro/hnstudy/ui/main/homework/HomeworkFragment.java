/*
 * Fragment form of the two-tab homework screen: a CompletedFragment and a NotCompletedFragment sit
 * in a pager driven by a TabLayout. The pages are managed by the child fragment manager, so they
 * live inside this fragment. initData builds the tabs only while listString is empty, so a
 * repeated initData on the same instance keeps the existing pages.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.GrabViewPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.example.totomohiro.hnstudy.view.SignViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFragment extends BaseFragment {
    RoundImageView myPortrait;
    TabLayout tabLayoutHomework;
    ViewPager pager;
    SignViewPager pagerPersonalDetails;


    private List<String> listString = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();
    private GrabViewPagerAdapter grabViewPagerAdapter;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_work;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Without this guard, a second initData would add two more titles and fragments to the
        // adapter's lists.
        if (listString.size()==0){
            listString.add("已完成");
            listString.add("未完成");

            listFragment.add(new CompletedFragment());
            listFragment.add(new NotCompletedFragment());
            setAdapter();
        }

    }

    private void setAdapter() {
        // getChildFragmentManager nests the tab fragments under this fragment instead of the
        // activity.
        grabViewPagerAdapter = new GrabViewPagerAdapter(listFragment, listString, getChildFragmentManager());
        pager.setAdapter(grabViewPagerAdapter);
        tabLayoutHomework.setupWithViewPager(pager);
    }
}
