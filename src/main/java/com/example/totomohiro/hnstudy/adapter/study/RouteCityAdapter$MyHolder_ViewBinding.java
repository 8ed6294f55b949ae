/*
 * Connects the four view fields of a RouteCityAdapter holder to views found by id inside the item
 * layout, and clears them again on unbind.
 */
package com.example.totomohiro.hnstudy.adapter.study;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RouteCityAdapter$MyHolder_ViewBinding implements Unbinder {
  private RouteCityAdapter.MyHolder target;

  public RouteCityAdapter$MyHolder_ViewBinding(RouteCityAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageButton.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.spotLayout = Utils.findRequiredViewAsType(source, R.id.spotLayout, "field 'spotLayout'", AutoLinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteCityAdapter.MyHolder target = this.target;
    // A second unbind call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.nameText = null;
    target.spotLayout = null;
    target.item = null;
  }
}
