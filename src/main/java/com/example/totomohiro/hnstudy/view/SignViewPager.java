package com.example.totomohiro.hnstudy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as tall as its current page, for pages of different heights inside a scrolling
 * screen. A page hands its root view over with setObjectForPosition; a page that did not is shown
 * at the height the layout gives the pager.
 */
public class SignViewPager extends ViewPager {

    /**
     * Root view of each page, by page position.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();

    public SignViewPager(Context context) {
        super(context);
        init();
    }

    public SignViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The height follows the page, so it is measured again when the page changes.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    /**
     * Registers view as the root of the page at position; a later call for the same position
     * replaces it.
     */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        if (page != null) {
            // The page says how tall it wants to be at the pager's width.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
