/*
 * Binds the eleven views of an ActivityRecyclerAdapter.MyHolder and later releases them. The
 * constructor resolves each field by id from the row view with a type check. unbind clears target
 * first, then nulls the same fields so the holder keeps no view references, and a repeat call
 * throws.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ActivityRecyclerAdapter$MyHolder_ViewBinding implements Unbinder {
  private ActivityRecyclerAdapter.MyHolder target;

  public ActivityRecyclerAdapter$MyHolder_ViewBinding(ActivityRecyclerAdapter.MyHolder target,
      View source) {
    this.target = target;

    // portrait is typed AutoLinearLayout, so the view with that id must be that class or a
    // subclass, or the lookup throws.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", AutoLinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.activityNum = Utils.findRequiredViewAsType(source, R.id.activityNum, "field 'activityNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    // activityIcon must be the custom RoundImageView, not a plain ImageView, for the type check to
    // pass.
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activityIcon, "field 'activityIcon'", RoundImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRecyclerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding single-use.
    this.target = null;

    target.portrait = null;
    target.title = null;
    target.activityNum = null;
    target.address = null;
    target.time = null;
    target.icon1 = null;
    target.activityIcon = null;
    target.icon2 = null;
    target.icon3 = null;
    target.item = null;
    target.iconLayout = null;
  }
}
