/*
 * Finds five views of a course-list row by resource id inside the row's root view and stores them
 * in the matching CourseListAdapter.Myholder fields; unbind later sets those fields back to null.
 * The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CourseListAdapter$Myholder_ViewBinding implements Unbinder {
  private CourseListAdapter.Myholder target;

  @UiThread
  public CourseListAdapter$Myholder_ViewBinding(CourseListAdapter.Myholder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view has another class; the quoted text
    // names the field in that error.
    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.videoTime, "field 'videoTime'", TextView.class);
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.Myholder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findLayout = null;
    target.courseTitle = null;
    target.describe = null;
    target.videoTime = null;
    target.imageCurriculum = null;
  }
}
