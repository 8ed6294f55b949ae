/*
 * Connects AutographActivity to its layout. The constructor finds each required view under the
 * given root and stores it in the activity's fields. It also routes clicks on the reset, save and
 * return buttons to onViewClicked through debouncing listeners. unbind reverses all of this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View resumeClickView;
  private View saveClickView;
  private View returnClickView;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    // Uses the window's decor view as the root, so every view is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has a different type, and the description
    // string names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_resume, "field 'btnResume' and method 'onViewClicked'");
    target.btnResume = Utils.castView(view, R.id.btn_resume, "field 'btnResume'", ImageView.class);
    // Each clicked view is kept so that unbind can detach its listener.
    resumeClickView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    // It passes the view to onViewClicked, which chooses the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", ImageView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", ImageView.class);
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bigText = Utils.findRequiredViewAsType(source, R.id.bigText, "field 'bigText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographActivity target = this.target;
    // target also serves as the bound flag: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.linearLayout4 = null;
    target.btnResume = null;
    target.btnSave = null;
    target.returnBtn = null;
    target.title = null;
    target.bigText = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    resumeClickView.setOnClickListener(null);
    resumeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
  }
}
