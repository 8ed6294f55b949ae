/*
 * Binds AddHonorActivity's views with ButterKnife. The constructor looks up each required view by
 * id under a root view, casts it and assigns it to the matching activity field. It also wires the
 * three clickable views to the activity's onClick. unbind reverses this by clearing the fields and
 * click listeners, and it may run only once per binding.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AddHonorActivity_ViewBinding implements Unbinder {
  private AddHonorActivity target;

  /**
   * These references are kept only so that unbind can detach the click listeners set here.
   */
  private View view7f0802c0;

  private View view7f080358;

  private View view7f0802cc;

  public AddHonorActivity_ViewBinding(AddHonorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddHonorActivity_ViewBinding(final AddHonorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description in its message, so a
    // layout that drops the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0802c0 = view;
    // DebouncingOnClickListener forwards clicks to doClick but drops rapid repeat taps, which can
    // keep a double tap on save from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.honorName = Utils.findRequiredViewAsType(source, R.id.honorName, "field 'honorName'", EditText.class);
    target.honorNameEn = Utils.findRequiredViewAsType(source, R.id.honorNameEn, "field 'honorNameEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authorityName = Utils.findRequiredViewAsType(source, R.id.authorityName, "field 'authorityName'", EditText.class);
    target.authorityNameEn = Utils.findRequiredViewAsType(source, R.id.authorityNameEn, "field 'authorityNameEn'", EditText.class);
    target.HonorDescribe = Utils.findRequiredViewAsType(source, R.id.HonorDescribe, "field 'HonorDescribe'", EditText.class);
    target.HonorDescribeEn = Utils.findRequiredViewAsType(source, R.id.HonorDescribeEn, "field 'HonorDescribeEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHonorActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.honorName = null;
    target.honorNameEn = null;
    target.time = null;
    target.authorityName = null;
    target.authorityNameEn = null;
    target.HonorDescribe = null;
    target.HonorDescribeEn = null;
    target.saveBtn = null;

    // The listeners are removed so the views no longer reference the activity through them.
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
  }
}
