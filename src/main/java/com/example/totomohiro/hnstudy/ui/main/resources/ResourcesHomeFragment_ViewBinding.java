/*
 * Binds ResourcesHomeFragment's views: the constructor fills the fragment's five annotated view
 * fields from the inflated layout, and unbind sets them back to null.
 */
package com.example.totomohiro.hnstudy.ui.main.resources;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class ResourcesHomeFragment_ViewBinding implements Unbinder {
  private ResourcesHomeFragment target;

  @UiThread
  public ResourcesHomeFragment_ViewBinding(ResourcesHomeFragment target, View source) {
    this.target = target;

    // Butter Knife fails here, naming the quoted field, when the layout lacks the id or the view
    // has another type.
    target.recyclerMyCourse = Utils.findRequiredViewAsType(source, R.id.recyclerMyCourse, "field 'recyclerMyCourse'", XRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.smallProgram = Utils.findRequiredViewAsType(source, R.id.smallProgram, "field 'smallProgram'", ImageView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesHomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyCourse = null;
    target.tabLayout = null;
    target.smallProgram = null;
    target.nullLayout = null;
    target.pager = null;
  }
}
