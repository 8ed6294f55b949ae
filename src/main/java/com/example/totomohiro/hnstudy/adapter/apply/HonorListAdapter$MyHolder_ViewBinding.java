/*
 * Connects a HonorListAdapter.MyHolder to the title text and clickable layout of one row. The
 * constructor looks both up by id in the source view, and unbind nulls them along with the target.
 * ButterKnife.bind in the holder's constructor finds this class by name.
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

public class HonorListAdapter$MyHolder_ViewBinding implements Unbinder {
  private HonorListAdapter.MyHolder target;

  @UiThread
  public HonorListAdapter$MyHolder_ViewBinding(HonorListAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the row lacks the id or holds another view
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListAdapter.MyHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
