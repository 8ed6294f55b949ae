/*
 * Looks up every required view of LectureDetailsActivity in a root view, which defaults to the
 * window's decor view, and assigns each to the activity's fields. The back and menu views are
 * fetched as plain views first. Each is then cast, stored for unbind and given a debouncing click
 * listener that calls onViewClicked. unbind clears all eight fields and removes both listeners. It
 * throws if the binding was already cleared, so it may run only once.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd2;
import com.zhy.autolayout.AutoLinearLayout;

public class LectureDetailsActivity_ViewBinding implements Unbinder {
  private LectureDetailsActivity target;

  /**
   * The back-button view, kept so that unbind can remove its listener.
   */
  private View view2131231424;

  /**
   * The menu-button view, kept for the same reason.
   */
  private View view2131231246;

  public LectureDetailsActivity_ViewBinding(LectureDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes these required lookups throw, so the layout
   * must contain all eight ids with matching view types.
   */
  public LectureDetailsActivity_ViewBinding(final LectureDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'onViewClicked'");
    target.menuBtn = Utils.castView(view, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certificateText = Utils.findRequiredViewAsType(source, R.id.certificateText, "field 'certificateText'", ImageView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd2.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", AutoLinearLayout.class);
    target.tablayoutDetails = Utils.findRequiredViewAsType(source, R.id.tablayoutDetails, "field 'tablayoutDetails'", TabLayout.class);
    target.pagerPersonalDetails = Utils.findRequiredViewAsType(source, R.id.pagerPersonalDetails, "field 'pagerPersonalDetails'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LectureDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.certificateText = null;
    target.videoplayer = null;
    target.topLayout = null;
    target.tablayoutDetails = null;
    target.pagerPersonalDetails = null;

    // The listeners are removed through the stored view references, so the views no longer hold
    // listeners that call into the activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
  }
}
