/*
 * Connects AboutActivity's view fields to the views in its window and routes clicks on six of them
 * to AboutActivity.onClick. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view, it keeps the view in a private field and attaches a debouncing
 * listener. unbind reverses this by clearing the activity's fields, then removing and dropping
 * each stored listener. It may run only once per binding.
 */
package com.example.totomohiro.hnstudy.ui.my.about;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener later; the
   * names are used as they stand.
   */
  private View view2131231424;

  private View view2131231640;

  private View view2131231677;

  private View view2131231364;

  private View view2131231678;

  private View view2131231641;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and this description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a fast double tap on the back arrow reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titlePublic and versionTitle only receive fields; no listener is attached, so their views
    // are not kept for unbind.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.versionTitle = Utils.findRequiredViewAsType(source, R.id.versionTitle, "field 'versionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiboAbout, "field 'weiboAbout' and method 'onClick'");
    target.weiboAbout = Utils.castView(view, R.id.weiboAbout, "field 'weiboAbout'", AutoLinearLayout.class);
    view2131231677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyAbout, "field 'privacyAbout' and method 'onClick'");
    target.privacyAbout = Utils.castView(view, R.id.privacyAbout, "field 'privacyAbout'", AutoLinearLayout.class);
    view2131231364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixingAbout, "field 'weixingAbout' and method 'onClick'");
    target.weixingAbout = Utils.castView(view, R.id.weixingAbout, "field 'weixingAbout'", AutoLinearLayout.class);
    view2131231678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionAbout, "field 'versionAbout' and method 'onClick'");
    target.versionAbout = Utils.castView(view, R.id.versionAbout, "field 'versionAbout'", AutoLinearLayout.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws instead of touching fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above reject any later call.
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.versionTitle = null;
    target.version = null;
    target.weiboAbout = null;
    target.privacyAbout = null;
    target.weixingAbout = null;
    target.versionAbout = null;

    // Listeners are removed too, since each one captures the activity as target and could keep it
    // reachable through the views.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131231677.setOnClickListener(null);
    view2131231677 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
  }
}
