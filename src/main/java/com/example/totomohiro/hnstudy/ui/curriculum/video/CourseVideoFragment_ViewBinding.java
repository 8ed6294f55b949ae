/*
 * Attaches CourseVideoFragment's list and empty-state layout fields to views inside the fragment's
 * inflated view and clears them on unbind. It has only the two-argument constructor, which takes
 * that view as the source. An id that is missing or has the wrong type throws at bind time, and a
 * second unbind throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CourseVideoFragment_ViewBinding implements Unbinder {
  private CourseVideoFragment target;

  public CourseVideoFragment_ViewBinding(CourseVideoFragment target, View source) {
    this.target = target;

    target.recyclerPersonalVideo = Utils.findRequiredViewAsType(source, R.id.recyclerPersonalVideo, "field 'recyclerPersonalVideo'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPersonalVideo = null;
    target.nullLayout = null;
  }
}
