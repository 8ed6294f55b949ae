/*
 * Connects the title and layout fields of WorkListAdapter.MyHolder to views in an inflated row,
 * and clears them in unbind. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding", so both names must stay in step.
 */
package com.example.totomohiro.hnstudy.adapter.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WorkListAdapter$MyHolder_ViewBinding implements Unbinder {
  private WorkListAdapter.MyHolder target;

  @UiThread
  public WorkListAdapter$MyHolder_ViewBinding(WorkListAdapter.MyHolder target, View source) {
    this.target = target;

    // This throws an exception naming the quoted field if the id is missing from the row or
    // belongs to a view of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListAdapter.MyHolder target = this.target;
    // A second unbind reaches this throw, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
