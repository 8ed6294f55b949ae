/*
 * Binds the three views of PopupUtils.ViewHolder from an inflated popup layout and clears them
 * again: the constructor looks up cancel, submit and gridLeave by id and casts each to its type,
 * failing if one is absent, and unbind nulls them.
 */
package com.example.totomohiro.hnstudy.utils;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class PopupUtils$ViewHolder_ViewBinding implements Unbinder {
  private PopupUtils.ViewHolder target;

  public PopupUtils$ViewHolder_ViewBinding(PopupUtils.ViewHolder target, View source) {
    this.target = target;

    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.gridLeave = Utils.findRequiredViewAsType(source, R.id.gridLeave, "field 'gridLeave'", GridView.class);
  }

  @Override
  public void unbind() {
    PopupUtils.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.submit = null;
    target.gridLeave = null;
  }
}
