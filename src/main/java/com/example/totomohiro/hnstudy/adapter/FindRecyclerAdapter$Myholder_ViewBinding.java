/*
 * Finds five views of a recommended-course row by resource id within the row's root view and
 * stores them in the FindRecyclerAdapter.Myholder fields; unbind sets them back to null.
 * ButterKnife.bind in the holder's constructor is what runs this.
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

public class FindRecyclerAdapter$Myholder_ViewBinding implements Unbinder {
  private FindRecyclerAdapter.Myholder target;

  @UiThread
  public FindRecyclerAdapter$Myholder_ViewBinding(FindRecyclerAdapter.Myholder target,
      View source) {
    this.target = target;

    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    // The fourth field here is courseTime. Each lookup throws when the id is absent or the view
    // has another class.
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTime'", TextView.class);
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecyclerAdapter.Myholder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findLayout = null;
    target.courseTitle = null;
    target.describe = null;
    target.courseTime = null;
    target.imageCurriculum = null;
  }
}
