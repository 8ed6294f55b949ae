/*
 * Connects StudyingCourseFragment's list and empty views to the inflated layout and clears them on
 * unbind.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class StudyingCourseFragment_ViewBinding implements Unbinder {
  private StudyingCourseFragment target;

  @UiThread
  public StudyingCourseFragment_ViewBinding(StudyingCourseFragment target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the field's type; a missing or mismatched view
    // fails during binding rather than later.
    target.recyclerMyCourse = Utils.findRequiredViewAsType(source, R.id.recyclerMyCourse, "field 'recyclerMyCourse'", XRecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyingCourseFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and then the fragment's view fields are set to null.
    this.target = null;

    target.recyclerMyCourse = null;
    target.nullLayout = null;
  }
}
