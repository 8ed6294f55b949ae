/*
 * Connects each view field of FindHomeFragment to the view with the matching id under a root view,
 * and later clears those fields. The constructor looks up every id under source, checks that the
 * found view has the stated class, and stores it on the target. unbind drops the target reference
 * first and then sets each of the same fields back to null. The calls must come in that order:
 * construct once, then unbind once, because a second unbind throws.
 */
package com.example.totomohiro.hnstudy.ui.main.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandListView;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.youth.banner.Banner;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the owner can release every view reference held by the fragment through
 * the single unbind call.
 */
public class FindHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind sets it to null, which is how a repeated
   * unbind is detected and rejected.
   */
  private FindHomeFragment target;

  /**
   * source must be the root view whose layout holds every id below. Utils.findRequiredViewAsType
   * throws if an id is absent or the view is not of the given class. So a layout that drops or
   * retypes one of these views fails here, at bind time, rather than later on first use.
   */
  public FindHomeFragment_ViewBinding(FindHomeFragment target, View source) {
    this.target = target;

    // The quoted third argument is only the field description used in the exception message when
    // lookup or the type check fails. It has no effect on which view is found.
    target.recyclerFind = Utils.findRequiredViewAsType(source, R.id.recyclerFind, "field 'recyclerFind'", RecyclerView.class);
    target.recyclerActiveVideo = Utils.findRequiredViewAsType(source, R.id.recyclerActiveVideo, "field 'recyclerActiveVideo'", RecyclerView.class);
    // bannerHome and shopBanner are bound as Banner, while bannerAudition and bannerVideo below
    // use MZBannerView. Each field's declared type in FindHomeFragment must accept the class
    // passed here.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", Banner.class);
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shopBanner, "field 'shopBanner'", Banner.class);
    target.swipeHome = Utils.findRequiredViewAsType(source, R.id.swipeHome, "field 'swipeHome'", SwipeRefreshLayout.class);
    // recyclerNews, recyclerActivity and recyclerShare use ExpandRecyclerView, unlike
    // recyclerFind, recyclerActiveVideo and lectureRecycler, which use the plain RecyclerView
    // class.
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recyclerNews, "field 'recyclerNews'", ExpandRecyclerView.class);
    target.recyclerActivity = Utils.findRequiredViewAsType(source, R.id.recyclerActivity, "field 'recyclerActivity'", ExpandRecyclerView.class);
    target.recyclerShare = Utils.findRequiredViewAsType(source, R.id.recyclerShare, "field 'recyclerShare'", ExpandRecyclerView.class);
    target.newsBtn = Utils.findRequiredViewAsType(source, R.id.newsBtn, "field 'newsBtn'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'videoBtn'", TextView.class);
    target.moreBtn4 = Utils.findRequiredViewAsType(source, R.id.moreBtn4, "field 'moreBtn4'", TextView.class);
    target.activityBtn = Utils.findRequiredViewAsType(source, R.id.activityBtn, "field 'activityBtn'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", ExpandListView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", AutoRelativeLayout.class);
    target.liveTimeText = Utils.findRequiredViewAsType(source, R.id.liveTimeText, "field 'liveTimeText'", TextView.class);
    target.auditionAll = Utils.findRequiredViewAsType(source, R.id.auditionAll, "field 'auditionAll'", TextView.class);
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.liveImg, "field 'liveImg'", ImageView.class);
    target.liveTitleText = Utils.findRequiredViewAsType(source, R.id.liveTitleText, "field 'liveTitleText'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.courseTitleText = Utils.findRequiredViewAsType(source, R.id.courseTitleText, "field 'courseTitleText'", TextView.class);
    target.liveNumText = Utils.findRequiredViewAsType(source, R.id.liveNumText, "field 'liveNumText'", TextView.class);
    target.liveAllBtn = Utils.findRequiredViewAsType(source, R.id.liveAllBtn, "field 'liveAllBtn'", TextView.class);
    target.videoTitleText = Utils.findRequiredViewAsType(source, R.id.videoTitleText, "field 'videoTitleText'", TextView.class);
    target.courseAll = Utils.findRequiredViewAsType(source, R.id.courseAll, "field 'courseAll'", TextView.class);
    target.weekLatelyCourseCountText = Utils.findRequiredViewAsType(source, R.id.weekLatelyCourseCountText, "field 'weekLatelyCourseCountText'", TextView.class);
    target.liveFollowBtn = Utils.findRequiredViewAsType(source, R.id.liveFollowBtn, "field 'liveFollowBtn'", Button.class);
    target.learningCoursesLayout = Utils.findRequiredViewAsType(source, R.id.learningCoursesLayout, "field 'learningCoursesLayout'", AutoLinearLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", AutoLinearLayout.class);
    target.liveViewLayout = Utils.findRequiredViewAsType(source, R.id.liveViewLayout, "field 'liveViewLayout'", AutoLinearLayout.class);
    target.auditionLayout = Utils.findRequiredViewAsType(source, R.id.auditionLayout, "field 'auditionLayout'", AutoLinearLayout.class);
    target.saoyisaoBtn = Utils.findRequiredViewAsType(source, R.id.saoyisaoBtn, "field 'saoyisaoBtn'", ImageView.class);
    target.bannerAudition = Utils.findRequiredViewAsType(source, R.id.bannerAudition, "field 'bannerAudition'", MZBannerView.class);
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.bannerVideo, "field 'bannerVideo'", MZBannerView.class);
    target.lectureAll = Utils.findRequiredViewAsType(source, R.id.lectureAll, "field 'lectureAll'", TextView.class);
    target.lectureRecycler = Utils.findRequiredViewAsType(source, R.id.lectureRecycler, "field 'lectureRecycler'", RecyclerView.class);
    target.lectureLayout = Utils.findRequiredViewAsType(source, R.id.lectureLayout, "field 'lectureLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the reference into a local before clearing this.target lets the field resets below
    // still reach the fragment after the binding has marked itself cleared.
    FindHomeFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // instance supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order. A field added to
    // one list must be added to the other, or the fragment keeps a view reference after unbind.
    target.recyclerFind = null;
    target.recyclerActiveVideo = null;
    target.bannerHome = null;
    target.shopBanner = null;
    target.swipeHome = null;
    target.recyclerNews = null;
    target.recyclerActivity = null;
    target.recyclerShare = null;
    target.newsBtn = null;
    target.videoBtn = null;
    target.moreBtn4 = null;
    target.activityBtn = null;
    target.shareBtn = null;
    target.list1 = null;
    target.searchLayout = null;
    target.liveTimeText = null;
    target.auditionAll = null;
    target.liveImg = null;
    target.liveTitleText = null;
    target.teacherName = null;
    target.courseTitleText = null;
    target.liveNumText = null;
    target.liveAllBtn = null;
    target.videoTitleText = null;
    target.courseAll = null;
    target.weekLatelyCourseCountText = null;
    target.liveFollowBtn = null;
    target.learningCoursesLayout = null;
    target.liveLayout = null;
    target.liveViewLayout = null;
    target.auditionLayout = null;
    target.saoyisaoBtn = null;
    target.bannerAudition = null;
    target.bannerVideo = null;
    target.lectureAll = null;
    target.lectureRecycler = null;
    target.lectureLayout = null;
  }
}
