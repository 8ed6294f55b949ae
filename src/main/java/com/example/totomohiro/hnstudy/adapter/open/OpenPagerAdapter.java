/*
 * Shows a fixed list of ready-made ImageViews as pager pages, using each ImageView itself as the
 * page key.
 */
package com.example.totomohiro.hnstudy.adapter.open;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class OpenPagerAdapter extends PagerAdapter {
    private List<ImageView> list;

    public OpenPagerAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An ImageView can have only one parent, so the instance at this position must not already
        // be attached to another container.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
