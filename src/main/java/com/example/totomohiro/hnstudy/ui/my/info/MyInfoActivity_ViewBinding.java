/*
 * Binds MyInfoActivity's five view fields to views found by id and sends clicks on four of them to
 * its onClick through ButterKnife's debouncing listener. unbind undoes all of this. Each clickable
 * view is also kept in a private field, so its listener can be removed after the target's fields
 * are cleared. The binder holds the target from construction until unbind, and a second unbind
 * throws.
 */
package com.example.totomohiro.hnstudy.ui.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View viewReturnPublic;

  private View viewModifyPhone;

  private View viewModifyPwd;

  private View viewModifyInfo;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    viewReturnPublic = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a
    // double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // titlePublic is only looked up and gets no listener, so unbind has no listener to clear for
    // it.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyPhone, "field 'modifyPhone' and method 'onClick'");
    target.modifyPhone = Utils.castView(view, R.id.modifyPhone, "field 'modifyPhone'", AutoLinearLayout.class);
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwd, "field 'modifyPwd' and method 'onClick'");
    target.modifyPwd = Utils.castView(view, R.id.modifyPwd, "field 'modifyPwd'", AutoLinearLayout.class);
    viewModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyInfo, "field 'modifyInfo' and method 'onClick'");
    target.modifyInfo = Utils.castView(view, R.id.modifyInfo, "field 'modifyInfo'", AutoLinearLayout.class);
    viewModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // Nulling target first makes any later unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.modifyPhone = null;
    target.modifyPwd = null;
    target.modifyInfo = null;

    // Listeners are removed through the kept view fields, because the target's view fields were
    // already nulled above.
    viewReturnPublic.setOnClickListener(null);
    viewReturnPublic = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
    viewModifyInfo.setOnClickListener(null);
    viewModifyInfo = null;
  }
}
