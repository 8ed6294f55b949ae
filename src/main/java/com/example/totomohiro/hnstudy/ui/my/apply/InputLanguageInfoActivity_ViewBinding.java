/*
 * Connects InputLanguageInfoActivity's view fields to the views in its layout and sends clicks to
 * its onClick method, using ButterKnife's helper calls. The constructor looks up each required
 * view, casts it to the field's type and stores it on the activity. Clickable views are also kept
 * in this object's own fields so that unbind can later remove their listeners. unbind clears the
 * activity fields and the listeners, and may run only once for each binding.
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

public class InputLanguageInfoActivity_ViewBinding implements Unbinder {
  private InputLanguageInfoActivity target;

  /**
   * These fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view7f0902db;

  private View view7f0900f5;

  private View view7f0900a6;

  private View view7f0900fc;

  private View view7f090107;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found.
   */
  public InputLanguageInfoActivity_ViewBinding(InputLanguageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputLanguageInfoActivity_ViewBinding(final InputLanguageInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks this id, so a
    // missing view shows up at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0902db = view;
    // The debouncing listener ignores a rapid repeat tap, then passes the view to the activity's
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titlePublic and recyclerLanguage take no clicks, so they are only looked up and cast.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'recyclerLanguage'", ExpandRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewEducation, "field 'addNewEducation' and method 'onClick'");
    target.addNewEducation = Utils.castView(view, R.id.addNewEducation, "field 'addNewEducation'", Button.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared first, so a second unbind throws instead of touching the views
    // again.
    InputLanguageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.recyclerLanguage = null;
    target.saveBtn = null;
    target.addNewEducation = null;
    target.returnBtn = null;
    target.nextBtn = null;

    // Removing the listeners drops their references back to the activity, so the views no longer
    // keep it reachable.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
