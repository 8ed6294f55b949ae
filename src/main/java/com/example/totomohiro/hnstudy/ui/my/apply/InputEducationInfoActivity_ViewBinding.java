/*
 * Attaches the views of an InputEducationInfoActivity layout to the activity's fields and sends
 * clicks on five of them to the activity's onClick. The two-argument constructor finds each
 * required view under a root view and stores it on the target. For each clickable view it also
 * keeps its own reference, so that unbind can remove the listener later. The one-argument
 * constructor uses the activity window's decor view as that root. unbind may succeed only once per
 * instance; it nulls the target's fields and detaches every listener set here.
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

public class InputEducationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InputEducationInfoActivity target;

  /**
   * These five fields hold the clickable views apart from the target's fields, so unbind can still
   * reach them after it has nulled the target's fields.
   */
  private View view7f0802c0;

  private View view7f0802cc;

  private View view7f080047;

  private View view7f0802bf;

  private View view7f080249;

  @UiThread
  public InputEducationInfoActivity_ViewBinding(InputEducationInfoActivity target) {
    // Looks ids up in the whole window content, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputEducationInfoActivity_ViewBinding(final InputEducationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method, so a layout
    // missing any bound view fails here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0802c0 = view;
    // The listener forwards the clicked view, so onClick must tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titlePublic and recyclerEducation get no listener, so they need no View field of their own
    // here.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.recyclerEducation = Utils.findRequiredViewAsType(source, R.id.recyclerEducation, "field 'recyclerEducation'", ExpandRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewEducation, "field 'addNewEducation' and method 'onClick'");
    target.addNewEducation = Utils.castView(view, R.id.addNewEducation, "field 'addNewEducation'", Button.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view7f080249 = view;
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
    InputEducationInfoActivity target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.recyclerEducation = null;
    target.saveBtn = null;
    target.addNewEducation = null;
    target.returnBtn = null;
    target.nextBtn = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable.
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
  }
}
