/*
 * Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView of the XRecyclerView library
 * (com.jcodecraeer:xrecyclerview), which no registry serves. The app uses it as a plain
 * RecyclerView (layout manager, adapter, visibility) that also reports two requests to its
 * LoadingListener: "refresh" (pull down at the top of the list) and "load more" (the list has been
 * scrolled to its last item). The real class draws a pull header and a loading footer around the
 * adapter; this one draws nothing extra and leaves the adapter as the app gave it, so adapter
 * positions are the app's own.
 *
 * How each request reaches the listener:
 * - refresh: refresh() (public), or a touch gesture that starts with the list at its top and drags
 *   the finger down by at least PULL_DISTANCE_DP before it is lifted.
 * - load more: when a scroll comes to rest (the scroll state goes back to idle after a drag or a
 *   fling) with the last item on screen, or when a programmatic forward scroll (scrollBy) ends
 *   with the last item on screen. In a test: lay the list out in a visible activity, then, when
 *   the items overflow the view, recycler.scrollBy(0, bigNumber), or
 *   recycler.smoothScrollToPosition(last) / recycler.fling(0, v) followed by idling the main
 *   looper for a few seconds; or drag it up with touch events (ACTION_DOWN, ACTION_MOVE further
 *   up, ACTION_UP through dispatchTouchEvent), which works even when every item fits. An empty
 *   list never asks for more.
 * One request of each kind is open at a time: refresh() and the gesture do nothing while a refresh
 * is open, and no load more is asked while a refresh or a load more is open. refreshComplete()
 * and loadMoreComplete() close them.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {

    /** Finger travel, downwards from the top of the list, that asks for a refresh. */
    private static final int PULL_DISTANCE_DP = 64;

    /** What the list asks of its owner. Both are called on the main thread. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;

    /** Where the finger was when the list was at its top during the current gesture; NaN if never. */
    private float pullStartY = Float.NaN;
    private float downY;
    private boolean pullArmed;
    /** The last gesture moved the finger down overall: it scrolled back, so it asks for no more. */
    private boolean movedDown;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Asks the listener to refresh, unless a refresh is already open. */
    public void refresh() {
        if (loadingListener == null || refreshing) {
            return;
        }
        refreshing = true;
        loadingListener.onRefresh();
    }

    /** Ends the open refresh, and an open load more. */
    public void refreshComplete() {
        refreshing = false;
        // some screens end their load more with this call
        loadingMore = false;
    }

    /** Ends the open load more; the next scroll to the end may ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Watched here rather than in onTouchEvent, so gestures that start on a clickable item count too.
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                movedDown = false;
                pullArmed = false;
                pullStartY = atTop() ? y : Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                movedDown = y > downY;
                if (!atTop()) {
                    pullStartY = Float.NaN;
                    pullArmed = false;
                } else if (Float.isNaN(pullStartY)) {
                    pullStartY = y;
                } else {
                    pullArmed = y - pullStartY >= PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                }
                break;
            case MotionEvent.ACTION_UP:
                movedDown = y > downY;
                // Before super: lifting the finger ends the scroll, and a refresh that is open by
                // then keeps that end of scroll from asking for more too.
                if (pullArmed && atTop()) {
                    pullArmed = false;
                    refresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pullArmed = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !movedDown) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A programmatic scroll (scrollBy) keeps the state idle, so it is checked here.
        if (getScrollState() == SCROLL_STATE_IDLE && (dx > 0 || dy > 0)) {
            loadMoreIfAtEnd();
        }
    }

    private boolean atTop() {
        return !canScrollVertically(-1);
    }

    private void loadMoreIfAtEnd() {
        if (loadingListener == null || refreshing || loadingMore) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || getLayoutManager() == null) {
            return;
        }
        int last = NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            last = Math.max(last, getChildLayoutPosition(child));
        }
        if (last >= adapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }
}
