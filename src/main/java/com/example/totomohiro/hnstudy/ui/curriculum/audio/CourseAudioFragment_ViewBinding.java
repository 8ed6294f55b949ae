/*
 * Binds the recycler view and empty-state layout fields of a CourseAudioFragment to the views in
 * its inflated layout, and clears both fields on unbind.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.audio;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class CourseAudioFragment_ViewBinding implements Unbinder {
  private CourseAudioFragment target;

  /**
   * There is no single-argument form here, so the caller passes the fragment's inflated root view
   * as the search source.
   */
  @UiThread
  public CourseAudioFragment_ViewBinding(CourseAudioFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type.
    target.recyclerPersonalVideo = Utils.findRequiredViewAsType(source, R.id.recyclerPersonalVideo, "field 'recyclerPersonalVideo'", ExpandRecyclerView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseAudioFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPersonalVideo = null;
    target.nullLayout = null;
  }
}
