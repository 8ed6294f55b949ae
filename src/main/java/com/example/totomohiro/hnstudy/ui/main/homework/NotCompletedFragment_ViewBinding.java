/*
 * Binds NotCompletedFragment's recycler field to the R.id.recycler view found under a root view,
 * and nulls it on unbind through ButterKnife's Unbinder.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NotCompletedFragment_ViewBinding implements Unbinder {
  private NotCompletedFragment target;

  public NotCompletedFragment_ViewBinding(NotCompletedFragment target, View source) {
    this.target = target;

    // Fails if R.id.recycler is missing or is not an XRecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotCompletedFragment target = this.target;
    // The target is nulled after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
