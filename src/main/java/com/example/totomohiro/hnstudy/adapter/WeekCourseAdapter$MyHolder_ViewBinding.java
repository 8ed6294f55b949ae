/*
 * Connects a WeekCourseAdapter.MyHolder to the ten child views of one item_home_list row. The
 * constructor finds each view by id in the source view and assigns it to the matching holder
 * field, and unbind sets every one of those fields back to null. ButterKnife.bind in the MyHolder
 * constructor locates this class by name and builds it.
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

public class WeekCourseAdapter$MyHolder_ViewBinding implements Unbinder {
  private WeekCourseAdapter.MyHolder target;

  @UiThread
  public WeekCourseAdapter$MyHolder_ViewBinding(WeekCourseAdapter.MyHolder target, View source) {
    // Stored so unbind can reach the same holder. Unbind nulls it, which is how a repeated unbind
    // is caught.
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the description string, if the id is
    // missing from the row or the view is not of the requested type. A mismatch between layout and
    // holder therefore fails while the row is created.
    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
    target.jinduImg = Utils.findRequiredViewAsType(source, R.id.jinduImg, "field 'jinduImg'", ImageView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.jinduText = Utils.findRequiredViewAsType(source, R.id.jinduText, "field 'jinduText'", TextView.class);
    // closeImg is requested as an ImageButton, so the layout's view with this id must be that type
    // or a subclass.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekCourseAdapter.MyHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findLayout = null;
    target.courseTitle = null;
    target.describe = null;
    target.totalCount = null;
    target.imageCurriculum = null;
    target.jinduImg = null;
    target.percentage = null;
    target.teacherName = null;
    target.jinduText = null;
    target.closeImg = null;
  }
}
