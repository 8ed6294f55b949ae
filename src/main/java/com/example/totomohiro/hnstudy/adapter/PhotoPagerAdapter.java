package com.example.totomohiro.hnstudy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.totomohiro.hnstudy.ui.image.PhotoFragment;

import java.util.ArrayList;

/**
 * Pages of the full-screen picture viewer: one zoomable picture per URL. The list is the screen's
 * own, filled in place before notifyDataSetChanged.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> urls;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }
}
