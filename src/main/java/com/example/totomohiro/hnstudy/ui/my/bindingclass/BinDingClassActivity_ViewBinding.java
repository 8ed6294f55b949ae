/*
 * Looks up each view of BinDingClassActivity by id in the layout and stores it in the matching
 * activity field. Four clickable views (return, major, bind and cancel) get listeners that all
 * forward to the activity's single onClick, which switches on the view id. The clickable views are
 * also kept here so that unbind can detach their listeners and null every field.
 */
package com.example.totomohiro.hnstudy.ui.my.bindingclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class BinDingClassActivity_ViewBinding implements Unbinder {
  private BinDingClassActivity target;

  /**
   * Each of these fields keeps one clickable view so that unbind can remove its listener later.
   */
  private View view2131231424;

  private View view2131231235;

  private View view2131230833;

  private View view2131230859;

  @UiThread
  public BinDingClassActivity_ViewBinding(BinDingClassActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinDingClassActivity_ViewBinding(final BinDingClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.bindingText = Utils.findRequiredViewAsType(source, R.id.bindingText, "field 'bindingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.majorText, "field 'majorText' and method 'onClick'");
    target.majorText = Utils.castView(view, R.id.majorText, "field 'majorText'", TextView.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spinnerBindType = Utils.findRequiredViewAsType(source, R.id.spinnerBindType, "field 'spinnerBindType'", Spinner.class);
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bindCode, "field 'bindCode'", EditText.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BinDingClassActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.bindingText = null;
    target.majorText = null;
    target.spinnerBindType = null;
    target.bindCode = null;
    target.nameText = null;
    target.bindBtn = null;
    target.cancelBtn = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // target.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
  }
}
