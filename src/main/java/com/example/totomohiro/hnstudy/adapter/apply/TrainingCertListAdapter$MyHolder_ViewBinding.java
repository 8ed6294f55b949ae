/*
 * Connects the title and layout fields of TrainingCertListAdapter.MyHolder to the views of one
 * inflated row, and clears them again in unbind. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary class name plus "_ViewBinding", so renaming either class
 * breaks that lookup.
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

public class TrainingCertListAdapter$MyHolder_ViewBinding implements Unbinder {
  private TrainingCertListAdapter.MyHolder target;

  @UiThread
  public TrainingCertListAdapter$MyHolder_ViewBinding(TrainingCertListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception whose message names the quoted field if the row
    // has no view with this id, or if that view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCertListAdapter.MyHolder target = this.target;
    // unbind can run only once per binding, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
