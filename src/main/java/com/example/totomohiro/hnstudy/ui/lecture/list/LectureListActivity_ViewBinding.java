/*
 * Binds LectureListActivity's annotated view fields to views found under a root view and wires the
 * back button's click to onViewClicked; unbind reverses both steps. The one-argument constructor
 * uses the activity window's decor view as the root. Each lookup is required, so a layout lacking
 * any of these ids fails during construction.
 */
package com.example.totomohiro.hnstudy.ui.lecture.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class LectureListActivity_ViewBinding implements Unbinder {
  private LectureListActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View returnPublicView;

  @UiThread
  public LectureListActivity_ViewBinding(LectureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LectureListActivity_ViewBinding(final LectureListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.lectureRecycler = Utils.findRequiredViewAsType(source, R.id.lectureRecycler, "field 'lectureRecycler'", XRecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.lectureRecycler = null;
    target.nullLayout = null;

    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
  }
}
