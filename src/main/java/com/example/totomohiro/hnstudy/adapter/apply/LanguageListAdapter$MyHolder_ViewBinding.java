/*
 * Connects a LanguageListAdapter.MyHolder to one row's title text and clickable layout. The
 * constructor finds both by id in the source view, and unbind sets them and the stored target to
 * null. ButterKnife.bind in the MyHolder constructor locates this class by name.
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

public class LanguageListAdapter$MyHolder_ViewBinding implements Unbinder {
  private LanguageListAdapter.MyHolder target;

  @UiThread
  public LanguageListAdapter$MyHolder_ViewBinding(LanguageListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes this throw IllegalStateException quoting the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageListAdapter.MyHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.layout = null;
  }
}
