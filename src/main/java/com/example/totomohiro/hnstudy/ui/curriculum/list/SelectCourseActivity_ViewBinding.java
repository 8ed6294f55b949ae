/*
 * Connects SelectCourseActivity's annotated fields to the views in its layout, forwards
 * close-button taps to onViewClicked, and undoes both on unbind. The one-argument constructor
 * looks the views up from the activity's window decor view. A required id that is missing or has
 * the wrong type throws an exception that names the field.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View closeBtnView;

  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    closeBtnView = view;
    // The debouncing listener ignores a tap that comes right after another, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.courseRecycler, "field 'courseRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCourseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.titleText = null;
    target.courseRecycler = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
