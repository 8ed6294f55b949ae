/*
 * Binds HomeworkFragment's portrait image, tab layout and pager from a given root view, and sets
 * those three fields to null on unbind. The fragment's pagerPersonalDetails field is not touched
 * here.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing from the layout or is of another view type.
    target.myPortrait = Utils.findRequiredViewAsType(source, R.id.myPortrait, "field 'myPortrait'", RoundImageView.class);
    target.tabLayoutHomework = Utils.findRequiredViewAsType(source, R.id.tabLayoutHomework, "field 'tabLayoutHomework'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeworkFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPortrait = null;
    target.tabLayoutHomework = null;
    target.pager = null;
  }
}
