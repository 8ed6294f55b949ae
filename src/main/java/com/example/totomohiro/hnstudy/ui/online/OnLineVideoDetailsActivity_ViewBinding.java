/*
 * Connects OnLineVideoDetailsActivity's view fields to the views in its layout and wires the back
 * button, following ButterKnife's Unbinder contract. The one-argument constructor looks views up
 * under the window's decor view. The two-argument constructor does the lookups and fails if a
 * required id is missing or has the wrong type. unbind clears every field and the click listener,
 * and it may run only once per binding.
 */
package com.example.totomohiro.hnstudy.ui.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OnLineVideoDetailsActivity_ViewBinding implements Unbinder {
  private OnLineVideoDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View returnPublicView;

  @UiThread
  public OnLineVideoDetailsActivity_ViewBinding(OnLineVideoDetailsActivity target) {
    // Uses the decor view as the search root, so every id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineVideoDetailsActivity_ViewBinding(final OnLineVideoDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled. A quick double tap therefore finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.tablayoutDetails2 = Utils.findRequiredViewAsType(source, R.id.tablayoutDetails2, "field 'tablayoutDetails2'", TabLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd2.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", AutoLinearLayout.class);
    target.tablayoutDetails = Utils.findRequiredViewAsType(source, R.id.tablayoutDetails, "field 'tablayoutDetails'", TabLayout.class);
    target.pagerPersonalDetails = Utils.findRequiredViewAsType(source, R.id.pagerPersonalDetails, "field 'pagerPersonalDetails'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineVideoDetailsActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing, because target is cleared
    // right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.tablayoutDetails2 = null;
    target.videoplayer = null;
    target.topLayout = null;
    target.tablayoutDetails = null;
    target.pagerPersonalDetails = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
  }
}
