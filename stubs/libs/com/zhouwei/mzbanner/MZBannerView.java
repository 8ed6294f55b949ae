/*
 * Stand-in for com.zhouwei.mzbanner.MZBannerView of pinguo-zhouwei's MZBannerView library
 * (served on JitPack only, not by any registry here). Written from the app's calls only
 * (StudyRouteActivity, FindHomeFragment): setPages(List, MZHolderCreator),
 * setIndicatorVisible(boolean), setDelayedTime(int), start() and getViewPager(), which the app
 * uses as a plain android.support.v4.view.ViewPager (addOnPageChangeListener, setCurrentItem).
 * No XML attributes are read.
 *
 * What it does, in plain Android code: the view is a RelativeLayout holding one support
 * ViewPager (filling it) and a row of indicator dots at the bottom centre (hidden until
 * setIndicatorVisible(true)). setPages builds one page per list item, at once: for item i it
 * asks the creator for a new holder, calls holder.createView(getContext()) and then
 * holder.onBind(getContext(), i, item). Page i of the pager is item i (no looping, no fake
 * positions), so the positions the ViewPager reports and takes are indexes into the list.
 * The pager keeps all pages alive (offscreen page limit = page count). There is no click
 * listener of the banner's own: the app's holders put click listeners on their page views.
 * start() turns on auto-play: while started and attached to a window, a main-thread Handler
 * moves to the next page (wrapping to 0 after the last) every setDelayedTime ms (default
 * 3000), when there are at least two pages. The app never stops it; detaching the view from
 * its window cancels the pending step, attaching again resumes it.
 *
 * How a Robolectric test reads the pages and clicks one:
 *   // after setPages(...) and one layout pass (activity set up and visible, then
 *   // shadowOf(Looper.getMainLooper()).idle()), since a ViewPager adds its pages on layout:
 *   ViewPager pager = banner.getViewPager();
 *   pager.getAdapter().getCount();                       // number of pages = list size
 *   ViewGroup page = banner.findViewWithTag("mzbanner_page_" + i); // page i (wrapper)
 *   View itemView = page.getChildAt(0);                  // the view holder.createView made
 *   itemView.findViewById(R.id.item).performClick();     // the app's own listener on page i
 *   pager.setCurrentItem(2);                             // fires onPageSelected(2)
 * Auto-play, once start() ran and the view is attached:
 *   shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay)); // one page on
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {

    private static final String PAGE_TAG_PREFIX = "mzbanner_page_";
    private static final int DEFAULT_DELAY_MS = 3000;
    private static final int DOT_SELECTED_COLOR = 0xFFFFFFFF;
    private static final int DOT_NORMAL_COLOR = 0x88FFFFFF;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<View> pageViews = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = pageViews.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            scheduleAutoPlay();
        }
    };

    private boolean indicatorVisible;
    private int delayedTime = DEFAULT_DELAY_MS;
    private boolean playing;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(indicatorLayout, indicatorParams);
        indicatorLayout.setVisibility(GONE);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Replaces the pages with one per item of datas, each made and bound by a new holder from
     * mzHolderCreator. A null list shows no pages. The pager goes back to page 0.
     */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        pageViews.clear();
        Context context = getContext();
        if (datas != null && mzHolderCreator != null) {
            for (int i = 0; i < datas.size(); i++) {
                MZViewHolder<T> holder = (MZViewHolder<T>) mzHolderCreator.createViewHolder();
                View itemView = holder.createView(context);
                holder.onBind(context, i, datas.get(i));
                FrameLayout page = new FrameLayout(context);
                page.setTag(PAGE_TAG_PREFIX + i);
                page.addView(itemView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                pageViews.add(page);
            }
        }
        viewPager.setOffscreenPageLimit(Math.max(1, pageViews.size()));
        viewPager.setAdapter(new PageAdapter(new ArrayList<>(pageViews)));
        buildIndicator();
        if (playing) {
            scheduleAutoPlay();
        }
    }

    /** Shows or hides the row of dots under the pages (hidden by default). */
    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorLayout.setVisibility(visible && pageViews.size() > 1 ? VISIBLE : GONE);
    }

    /** Sets the auto-play interval in milliseconds (used from the next step on). */
    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** Starts auto-play: the pages move on by one every setDelayedTime ms. */
    public void start() {
        playing = true;
        scheduleAutoPlay();
    }

    /** The pager that shows the pages; its positions are indexes into the list of setPages. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            scheduleAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayStep);
        if (playing && pageViews.size() > 1) {
            handler.postDelayed(autoPlayStep, delayedTime > 0 ? delayedTime : DEFAULT_DELAY_MS);
        }
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < pageViews.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            indicatorLayout.addView(dot, params);
        }
        updateIndicator(viewPager.getCurrentItem());
        setIndicatorVisible(indicatorVisible);
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) indicatorLayout.getChildAt(i).getBackground();
            circle.setColor(i == selected ? DOT_SELECTED_COLOR : DOT_NORMAL_COLOR);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Page i is the i-th prepared page view; nothing is made here. */
    private static final class PageAdapter extends PagerAdapter {
        private final List<View> pages;

        PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
