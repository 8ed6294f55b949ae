/*
 * Assigns AppletsActivity's four view fields from its window and sends clicks on the back arrow to
 * onViewClicked through a debouncing listener. Only that one view is kept, so unbind can detach
 * its listener after clearing the activity's fields. A second unbind throws.
 */
package com.example.totomohiro.hnstudy.ui.my.applets;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AppletsActivity_ViewBinding implements Unbinder {
  private AppletsActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View view2131231424;

  @UiThread
  public AppletsActivity_ViewBinding(AppletsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppletsActivity_ViewBinding(final AppletsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned; smallProgram gets its long-press listener from the
    // activity's own initData, not here.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.smallProgram = Utils.findRequiredViewAsType(source, R.id.smallProgram, "field 'smallProgram'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppletsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.smallProgram = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
