/*
 * Binds LiveListActivity's fifteen annotated view fields to views under a root view. It wires four
 * of them, the back button, search area, banner image and follow button, to the shared
 * onViewClicked(View), which tells them apart by id. The one-argument constructor starts the
 * lookups at the activity window's decor view. Every lookup is required, so a layout missing any
 * of these ids fails during construction. unbind reverses both steps and may be called only once.
 */
package com.example.totomohiro.hnstudy.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the other fields are only
   * nulled on the activity.
   */
  private View returnPublicView;

  private View searchLayoutView;

  private View bannerImgView;

  private View focusBtnView;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // Each debouncing listener filters rapid repeat clicks and passes the clicked view on, since
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.searchLayout, "field 'searchLayout'", AutoRelativeLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.liveBanner, "field 'liveBanner'", AutoRelativeLayout.class);
    target.liveNotStarted = Utils.findRequiredViewAsType(source, R.id.liveNotStarted, "field 'liveNotStarted'", RadioButton.class);
    target.liveIng = Utils.findRequiredViewAsType(source, R.id.liveIng, "field 'liveIng'", RadioButton.class);
    target.liveEnd = Utils.findRequiredViewAsType(source, R.id.liveEnd, "field 'liveEnd'", RadioButton.class);
    target.groupLive = Utils.findRequiredViewAsType(source, R.id.groupLive, "field 'groupLive'", RadioGroup.class);
    target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recyclerLive, "field 'recyclerLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bannerImg, "field 'bannerImg' and method 'onViewClicked'");
    target.bannerImg = Utils.castView(view, R.id.bannerImg, "field 'bannerImg'", ImageView.class);
    bannerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.focusNumText = Utils.findRequiredViewAsType(source, R.id.focusNumText, "field 'focusNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focusBtn, "field 'focusBtn' and method 'onViewClicked'");
    target.focusBtn = Utils.castView(view, R.id.focusBtn, "field 'focusBtn'", Button.class);
    focusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.searchLayout = null;
    target.liveBanner = null;
    target.liveNotStarted = null;
    target.liveIng = null;
    target.liveEnd = null;
    target.groupLive = null;
    target.recyclerLive = null;
    target.bannerImg = null;
    target.titleText = null;
    target.focusNumText = null;
    target.focusBtn = null;
    target.liveLayout = null;

    // Removing the listeners means the views no longer hold listeners that call back into the
    // activity.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    bannerImgView.setOnClickListener(null);
    bannerImgView = null;
    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
  }
}
