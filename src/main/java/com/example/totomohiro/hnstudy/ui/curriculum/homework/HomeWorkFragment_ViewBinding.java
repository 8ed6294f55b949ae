/*
 * Binds and unbinds HomeWorkFragment's two view fields for ButterKnife. The constructor looks each
 * id up in the inflated view and casts it to the field's type. unbind clears both fields and drops
 * the fragment, so a second call throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeWorkFragment_ViewBinding implements Unbinder {
  private HomeWorkFragment target;

  public HomeWorkFragment_ViewBinding(HomeWorkFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here at bind time, and the quoted field
    // name appears in the error.
    target.recyclerHomework = Utils.findRequiredViewAsType(source, R.id.recyclerHomework, "field 'recyclerHomework'", RecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHomework = null;
    target.nullLayout = null;
  }
}
