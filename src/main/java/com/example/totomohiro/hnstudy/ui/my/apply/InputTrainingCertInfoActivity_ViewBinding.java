/*
 * Connects InputTrainingCertInfoActivity's eight view fields to its layout and sends clicks from
 * five of them to the activity's onViewClicked(View). The two-argument constructor finds each view
 * by id under the root and casts it to the field's type. For each clickable view it also keeps the
 * View in a private field and attaches a DebouncingOnClickListener. unbind() nulls the activity's
 * fields, removes the five listeners and can succeed only once.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

public class InputTrainingCertInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind(), and that null marks the binding as already
   * cleared.
   */
  private InputTrainingCertInfoActivity target;

  /**
   * The five View fields keep the clickable views only so that unbind() can detach their
   * listeners.
   */
  private View view2131231424;

  private View view2131231423;

  private View view2131231436;

  private View view2131230791;

  private View view2131231542;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity.
   */
  public InputTrainingCertInfoActivity_ViewBinding(InputTrainingCertInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputTrainingCertInfoActivity_ViewBinding(final InputTrainingCertInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // The debounced listener calls target.onViewClicked, where the activity chooses the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    // The view at this id must be an ExpandRecyclerView, because the lookup fails on any other
    // class.
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recyclerHonor, "field 'recyclerHonor'", ExpandRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewEducation, "field 'addNewEducation' and method 'onViewClicked'");
    target.addNewEducation = Utils.castView(view, R.id.addNewEducation, "field 'addNewEducation'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTrainingCertInfoActivity target = this.target;
    // Same single-use rule as the other binding: the target is cleared before cleanup, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.recyclerHonor = null;
    target.returnBtn = null;
    target.saveBtn = null;
    target.addNewEducation = null;
    target.submitBtn = null;

    // Listeners are removed from the stored views, so clicks after unbinding no longer reach the
    // activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
  }
}
