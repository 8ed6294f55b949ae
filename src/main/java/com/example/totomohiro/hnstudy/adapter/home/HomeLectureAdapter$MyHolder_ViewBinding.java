/*
 * Binds and releases the single lectureImg view of a HomeLectureAdapter.MyHolder. The constructor
 * requires the row to contain a RoundCornerImageView with that id. unbind clears the reference
 * once, and a second call throws.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundCornerImageView;

public class HomeLectureAdapter$MyHolder_ViewBinding implements Unbinder {
  private HomeLectureAdapter.MyHolder target;

  public HomeLectureAdapter$MyHolder_ViewBinding(HomeLectureAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.lectureImg = Utils.findRequiredViewAsType(source, R.id.lectureImg, "field 'lectureImg'", RoundCornerImageView.class);
  }

  @Override
  public void unbind() {
    HomeLectureAdapter.MyHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lectureImg = null;
  }
}
