/*
 * Attaches the views of an InputHonorInfoActivity layout to the activity's fields and sends clicks
 * on five of them to the activity's onViewClicked. The two-argument constructor finds each
 * required view under a root view and stores it on the target. For each clickable view it also
 * keeps its own reference, so that unbind can detach the listener. The one-argument constructor
 * uses the window's decor view as that root. unbind succeeds only once per instance and then nulls
 * everything it set.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

public class InputHonorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared and a further unbind
   * call throws.
   */
  private InputHonorInfoActivity target;

  /**
   * The five clickable views are kept here so their listeners can be removed after the target's
   * fields are nulled.
   */
  private View view7f0802c0;

  private View view7f0802cc;

  private View view7f080047;

  private View view7f0802bf;

  private View view7f080336;

  @UiThread
  public InputHonorInfoActivity_ViewBinding(InputHonorInfoActivity target) {
    // Uses the decor view as the root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputHonorInfoActivity_ViewBinding(final InputHonorInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0802c0 = view;
    // Every listener calls the same onViewClicked, which then dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only stored, with no listener and no View field here.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recyclerHonor, "field 'recyclerHonor'", ExpandRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewEducation, "field 'addNewEducation' and method 'onViewClicked'");
    target.addNewEducation = Utils.castView(view, R.id.addNewEducation, "field 'addNewEducation'", Button.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fifth clickable view, bound last; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view7f080336 = view;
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
    InputHonorInfoActivity target = this.target;
    // Reading target into a local first lets the check catch a repeated unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.recyclerHonor = null;
    target.saveBtn = null;
    target.addNewEducation = null;
    target.returnBtn = null;
    target.submitBtn = null;

    // The anonymous listeners capture the final target, so clearing them stops the views from
    // holding the activity.
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f080336.setOnClickListener(null);
    view7f080336 = null;
  }
}
