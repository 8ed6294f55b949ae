/*
 * Finds nine views of an online-course row by id inside the row's root view, including a close
 * button and a number image, and stores them in the OnlineCourseListAdapter.MyHolder fields;
 * unbind sets all nine to null. ButterKnife.bind in the holder's constructor calls into this
 * before any bind.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OnlineCourseListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views; null after unbind, which is how a second unbind is detected.
   */
  private OnlineCourseListAdapter.MyHolder target;

  @UiThread
  public OnlineCourseListAdapter$MyHolder_ViewBinding(OnlineCourseListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each call throws when the id is missing from source or the view has another class; the
    // quoted text names the field. The order of lookups follows the holder's field order and has
    // no effect on the result.
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageButton.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.numImg = Utils.findRequiredViewAsType(source, R.id.numImg, "field 'numImg'", ImageView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCourseListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitle = null;
    target.imageCurriculum = null;
    target.closeImg = null;
    target.percentage = null;
    target.describe = null;
    target.teacherName = null;
    target.numImg = null;
    target.totalCount = null;
    target.findLayout = null;
  }
}
