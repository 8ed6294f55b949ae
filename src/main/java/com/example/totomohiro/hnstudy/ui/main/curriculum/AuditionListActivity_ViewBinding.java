/*
 * Connects AuditionListActivity's four view fields to views from its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup finds the view by id
 * and casts it to the field's type, and unbind nulls the fields and refuses a second call.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class AuditionListActivity_ViewBinding implements Unbinder {
  private AuditionListActivity target;

  public AuditionListActivity_ViewBinding(AuditionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuditionListActivity_ViewBinding(AuditionListActivity target, View source) {
    this.target = target;

    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.auditionRecycler = Utils.findRequiredViewAsType(source, R.id.auditionRecycler, "field 'auditionRecycler'", XRecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    AuditionListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.auditionRecycler = null;
    target.nullLayout = null;
  }
}
