/*
 * Assigns the fragment's nine bound view fields from views found by id in the inflated layout, and
 * sets them back to null on unbind. Each lookup in the constructor requires the view to exist and
 * to be of the given type, otherwise it throws. unbind works once: it drops the target and clears
 * every field, and a second call throws.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum.curriculumClass;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LiveCourseFragment target;

  @UiThread
  public LiveCourseFragment_ViewBinding(LiveCourseFragment target, View source) {
    this.target = target;

    // The string names the field in the exception raised when the id is missing or the view is of
    // another type.
    target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recyclerLive, "field 'recyclerLive'", ExpandRecyclerView.class);
    target.recyclerMyCourse = Utils.findRequiredViewAsType(source, R.id.recyclerMyCourse, "field 'recyclerMyCourse'", ExpandRecyclerView.class);
    target.recyclerOnLine = Utils.findRequiredViewAsType(source, R.id.recyclerOnLine, "field 'recyclerOnLine'", ExpandRecyclerView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", TextView.class);
    target.moreBtn2 = Utils.findRequiredViewAsType(source, R.id.moreBtn2, "field 'moreBtn2'", TextView.class);
    target.myCourseLayout = Utils.findRequiredViewAsType(source, R.id.myCourseLayout, "field 'myCourseLayout'", AutoLinearLayout.class);
    target.onlineLayout = Utils.findRequiredViewAsType(source, R.id.onlineLayout, "field 'onlineLayout'", AutoLinearLayout.class);
    target.auditionLayout = Utils.findRequiredViewAsType(source, R.id.auditionLayout, "field 'auditionLayout'", AutoLinearLayout.class);
    target.moreBtn3 = Utils.findRequiredViewAsType(source, R.id.moreBtn3, "field 'moreBtn3'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCourseFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the fragment is no longer held by
    // this object.
    this.target = null;

    target.recyclerLive = null;
    target.recyclerMyCourse = null;
    target.recyclerOnLine = null;
    target.moreBtn = null;
    target.moreBtn2 = null;
    target.myCourseLayout = null;
    target.onlineLayout = null;
    target.auditionLayout = null;
    target.moreBtn3 = null;
  }
}
