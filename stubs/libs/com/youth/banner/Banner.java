/*
 * Stand-in for com.youth.banner.Banner of youth5201314's banner 1.4.x (com.youth.banner:banner),
 * which no registry serves (the 2.x on Maven Central has another API, on AndroidX). Written from
 * the app's calls only (FindHomeFragment): setImageLoader(ImageLoaderInterface),
 * setImages(List), setIndicatorGravity(int), setBannerStyle(int), setDelayTime(int),
 * isAutoPlay(boolean), start() and setOnBannerListener(OnBannerListener), each returning this
 * Banner, with the constants of BannerConfig. No XML attributes are read.
 *
 * What it does, in plain Android code: the view is a FrameLayout holding one support ViewPager
 * (filling it) and a row of indicator dots at the bottom. The setters only record; start()
 * builds the pages from the list given to setImages as it stands then: for element i it asks
 * the image loader for a view (createImageView; a plain ImageView when the loader gives none or
 * there is no loader), has the loader show element i in it (displayImage(getContext(), element,
 * view)), and makes page i of the pager from it. Page i is element i (no looping, no fake
 * positions); the pager keeps all pages alive. A click on page i (its image view or the page
 * around it) calls OnBannerClick(i) on the listener set at the time of the click, so a listener
 * set after start() counts. Calling start() again rebuilds the pages from the (new) list.
 * Indicator: BannerConfig.CIRCLE_INDICATOR (the default) shows one dot per page when there are
 * at least two pages, the current one highlighted, centred (BannerConfig.CENTER, the only
 * gravity the app uses); BannerConfig.NOT_INDICATOR hides it.
 * Auto-play: on by default (isAutoPlay(false) turns it off); while on, started and attached to a
 * window, a main-thread Handler moves to the next page (wrapping to 0 after the last) every
 * setDelayTime ms (default 3000), when there are at least two pages. Detaching the view from
 * its window cancels the pending step, attaching again resumes it.
 *
 * How a Robolectric test reads the pages and clicks one:
 *   // after start() and one layout pass (activity set up and visible, then
 *   // shadowOf(Looper.getMainLooper()).idle()), since a ViewPager adds its pages on layout:
 *   ViewGroup page = banner.findViewWithTag("banner_page_" + i); // page i (wrapper)
 *   View image = page.getChildAt(0);                     // the loader's view for element i
 *   page.performClick();   // or image.performClick()   -> listener.OnBannerClick(i)
 *   ViewPager pager = (ViewPager) banner.getChildAt(0);  // pager.getAdapter().getCount() pages
 * Auto-play: shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay)) moves one page.
 */
package com.youth.banner;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final String PAGE_TAG_PREFIX = "banner_page_";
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
            if (!canAutoPlay()) {
                return;
            }
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageViews.size(), true);
            scheduleAutoPlay();
        }
    };

    private ImageLoaderInterface imageLoader;
    private List<?> images;
    private OnBannerListener onBannerListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = DEFAULT_DELAY_MS;
    private boolean autoPlay = true;
    private boolean started;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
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

    /** The loader that makes each page's view and shows its image in it. */
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The images (paths or URLs, handed to the loader as they are); read by start(). */
    public Banner setImages(List<?> imageUrls) {
        this.images = imageUrls;
        return this;
    }

    /**
     * Where the dots sit. The dots are always centred at the bottom: BannerConfig.CENTER is the
     * only gravity the app uses, so the value is not kept.
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    /** BannerConfig.CIRCLE_INDICATOR shows the dots, BannerConfig.NOT_INDICATOR hides them. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        updateIndicatorVisibility();
        return this;
    }

    /** The auto-play interval in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Turns auto-play on or off (on by default); takes effect at once once started. */
    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        if (started) {
            scheduleAutoPlay();
        }
        return this;
    }

    /** Builds the pages from the images and starts auto-play when it is on. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        started = true;
        pageViews.clear();
        Context context = getContext();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                View imageView = imageLoader == null ? null : imageLoader.createImageView(context);
                if (imageView == null) {
                    imageView = new ImageView(context);
                }
                if (imageLoader != null) {
                    imageLoader.displayImage(context, images.get(i), imageView);
                }
                final int position = i;
                OnClickListener click = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBannerListener != null) {
                            onBannerListener.OnBannerClick(position);
                        }
                    }
                };
                imageView.setOnClickListener(click);
                FrameLayout page = new FrameLayout(context);
                page.setTag(PAGE_TAG_PREFIX + i);
                page.setOnClickListener(click);
                page.addView(imageView, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                pageViews.add(page);
            }
        }
        viewPager.setOffscreenPageLimit(Math.max(1, pageViews.size()));
        viewPager.setAdapter(new PageAdapter(new ArrayList<>(pageViews)));
        buildIndicator();
        scheduleAutoPlay();
        return this;
    }

    /** Clicks on page i are reported as OnBannerClick(i). */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }

    private boolean canAutoPlay() {
        return started && autoPlay && pageViews.size() > 1;
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayStep);
        if (canAutoPlay()) {
            handler.postDelayed(autoPlayStep, delayTime > 0 ? delayTime : DEFAULT_DELAY_MS);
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
        updateIndicatorVisibility();
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) indicatorLayout.getChildAt(i).getBackground();
            circle.setColor(i == selected ? DOT_SELECTED_COLOR : DOT_NORMAL_COLOR);
        }
    }

    private void updateIndicatorVisibility() {
        boolean show = bannerStyle == BannerConfig.CIRCLE_INDICATOR && pageViews.size() > 1;
        indicatorLayout.setVisibility(show ? VISIBLE : GONE);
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
