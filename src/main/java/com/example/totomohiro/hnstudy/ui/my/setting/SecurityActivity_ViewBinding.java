/*
 * Binds SecurityActivity's five views by id. The back arrow, the phone-change row and the password
 * row each get a debouncing click listener that passes the clicked view to onViewClicked;
 * titlePublic and menuBtn are bound without listeners. Each clickable view is also saved in its
 * own field so unbind can detach its listener. Every lookup is required, so binding must follow
 * setContentView.
 */
package com.example.totomohiro.hnstudy.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * One field per clickable view. unbind detaches listeners through these fields because it nulls
   * the activity's fields first.
   */
  private View returnPublicClickView;

  private View modifyLayoutClickView;

  private View modifyPwdClickView;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicClickView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id. The ids
    // bound here must therefore match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.modifyLayout, "field 'modifyLayout' and method 'onViewClicked'");
    target.modifyLayout = Utils.castView(view, R.id.modifyLayout, "field 'modifyLayout'", AutoRelativeLayout.class);
    modifyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwd, "field 'modifyPwd' and method 'onViewClicked'");
    target.modifyPwd = Utils.castView(view, R.id.modifyPwd, "field 'modifyPwd'", AutoRelativeLayout.class);
    modifyPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.modifyLayout = null;
    target.modifyPwd = null;

    // Detaching each listener releases the activity captured by the anonymous listeners. This can
    // follow the field clearing because the saved views are separate references.
    returnPublicClickView.setOnClickListener(null);
    returnPublicClickView = null;
    modifyLayoutClickView.setOnClickListener(null);
    modifyLayoutClickView = null;
    modifyPwdClickView.setOnClickListener(null);
    modifyPwdClickView = null;
  }
}
