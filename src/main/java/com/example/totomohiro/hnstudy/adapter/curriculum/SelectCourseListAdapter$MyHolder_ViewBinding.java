/*
 * Connects the titleText, contentText and item fields of SelectCourseListAdapter.MyHolder to one
 * row's views, and releases them in unbind. ButterKnife.bind in the holder constructor finds this
 * class by the holder's binary class name plus "_ViewBinding", so the names must match.
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SelectCourseListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectCourseListAdapter.MyHolder target;

  @UiThread
  public SelectCourseListAdapter$MyHolder_ViewBinding(SelectCourseListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if item_select_course lacks the id or has a
    // view of another type there.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseListAdapter.MyHolder target = this.target;
    // Calling unbind twice throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.item = null;
  }
}
