/*
 * Binds AddLanguageActivity's view fields to views found by id under a root view, and routes
 * clicks on six of them to the activity's single onClick. Each clickable view is also kept in its
 * own field, so unbind can detach its listener. unbind clears the fields and the listeners, and
 * fails if it is called a second time.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

/**
 * Holds a reference to the activity until unbind, so the activity's fields can be nulled from
 * here.
 */
public class AddLanguageActivity_ViewBinding implements Unbinder {
  private AddLanguageActivity target;

  /**
   * Keeps the return view so unbind can remove its click listener; the fields below do the same
   * for the other clickable views.
   */
  private View view2131231424;

  private View view2131231153;

  private View view2131230989;

  private View view2131231181;

  private View view2131231576;

  private View view2131231436;

  public AddLanguageActivity_ViewBinding(AddLanguageActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddLanguageActivity_ViewBinding(final AddLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing,
    // so a layout change that drops one of these views surfaces here at bind time.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; every bound view
    // passes itself to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titlePublic and schoolNameEn are looked up by id but get no click listener, so they have no
    // stored view field.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.languageType, "field 'languageType' and method 'onClick'");
    target.languageType = Utils.castView(view, R.id.languageType, "field 'languageType'", TextView.class);
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.examinationSubjects, "field 'examinationSubjects' and method 'onClick'");
    target.examinationSubjects = Utils.castView(view, R.id.examinationSubjects, "field 'examinationSubjects'", TextView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.schoolNameEn = Utils.findRequiredViewAsType(source, R.id.schoolNameEn, "field 'schoolNameEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.level, "field 'level' and method 'onClick'");
    target.level = Utils.castView(view, R.id.level, "field 'level'", TextView.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLanguageActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released even if the activity object is still
    // held.
    target.returnPublic = null;
    target.titlePublic = null;
    target.languageType = null;
    target.examinationSubjects = null;
    target.schoolNameEn = null;
    target.level = null;
    target.time = null;
    target.saveBtn = null;

    // The listeners are removed because each one captures the activity and would keep it
    // reachable.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
  }
}
