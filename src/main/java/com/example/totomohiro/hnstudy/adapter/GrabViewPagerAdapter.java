package com.example.totomohiro.hnstudy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a tab title each, for a ViewPager under a TabLayout. It keeps the
 * caller's lists, not copies: a caller adds to them and calls notifyDataSetChanged to show new
 * pages.
 */
public class GrabViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> listFragment;
    private List<String> listTitle;

    public GrabViewPagerAdapter(List<Fragment> listFragment, List<String> listTitle, FragmentManager fm) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    /**
     * One page per fragment, whether or not it has a title.
     */
    @Override
    public int getCount() {
        return listFragment.size();
    }

    /**
     * A page beyond the title list gets a tab with no text.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position < listTitle.size()) {
            return listTitle.get(position);
        }
        return null;
    }
}
