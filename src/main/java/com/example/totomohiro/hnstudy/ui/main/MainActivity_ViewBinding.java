/*
 * Binds MainActivity's annotated fields to views in its layout and routes clicks on closeBtn and
 * lastPlayLayout to onViewClicked. unbind undoes both by nulling the fields and removing the click
 * listeners. Each lookup is a required one, so a missing id or a wrong view type fails when the
 * binding is built, not later.
 */
package com.example.totomohiro.hnstudy.ui.main;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewCloseBtn;

  private View viewLastPlayLayout;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity's window decor view, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    // Both clickable views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    viewCloseBtn = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastPlayLayout, "field 'lastPlayLayout' and method 'onViewClicked'");
    target.lastPlayLayout = Utils.castView(view, R.id.lastPlayLayout, "field 'lastPlayLayout'", AutoLinearLayout.class);
    viewLastPlayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.courseImg = Utils.findRequiredViewAsType(source, R.id.courseImg, "field 'courseImg'", ImageView.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realtabcontent = null;
    target.tabcontent = null;
    target.mTabHost = null;
    target.closeBtn = null;
    target.lastPlayLayout = null;
    target.courseImg = null;
    target.courseTitle = null;
    target.courseTime = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewLastPlayLayout.setOnClickListener(null);
    viewLastPlayLayout = null;
  }
}
