/*
 * Connects InputWorkInfoActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's annotated field, and gives five of them a click listener that
 * forwards to the activity's onClick. It keeps its own reference to each clickable view so that
 * unbind can later clear the fields and detach those listeners. After unbind the instance cannot
 * be used again.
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

public class InputWorkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private InputWorkInfoActivity target;

  /**
   * Each of these five fields holds one clickable view assigned in the constructor and is kept
   * only so unbind can remove its listener.
   */
  private View view2131231424;

  private View view2131231436;

  private View view2131230791;

  private View view2131231423;

  private View view2131231305;

  @UiThread
  public InputWorkInfoActivity_ViewBinding(InputWorkInfoActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWorkInfoActivity_ViewBinding(final InputWorkInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts the description string
    // in the message; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick hands the view to the
    // activity, whose switch on the view id decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they are looked up and cast in one step and no reference
    // to them is kept here.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recyclerWork, "field 'recyclerWork'", ExpandRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewEducation, "field 'addNewEducation' and method 'onClick'");
    target.addNewEducation = Utils.castView(view, R.id.addNewEducation, "field 'addNewEducation'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view2131231305 = view;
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
    InputWorkInfoActivity target = this.target;
    // A second call to unbind fails here instead of reaching the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.recyclerWork = null;
    target.saveBtn = null;
    target.addNewEducation = null;
    target.returnBtn = null;
    target.nextBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // forwarding callbacks, which capture the activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
  }
}
