/*
 * Connects ShopRecordActivity's four view fields (back icon, title, tab strip and pager) to views
 * found by id, and sets them to null again on unbind. Binding from the activity alone searches its
 * window's decor view, and each lookup throws if the id is missing or the view has another type. A
 * second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class ShopRecordActivity_ViewBinding implements Unbinder {
  private ShopRecordActivity target;

  @UiThread
  public ShopRecordActivity_ViewBinding(ShopRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRecordActivity_ViewBinding(ShopRecordActivity target, View source) {
    this.target = target;

    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above and throws.
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.tabLayout = null;
    target.pager = null;
  }
}
