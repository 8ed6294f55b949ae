/*
 * Looks up the six views of one homework list row by id and stores them in a
 * HomeworkListAdapter.MyHolder, and clears them on unbind. All lookups happen in the constructor,
 * so a missing or wrongly typed view fails at row creation.
 */
package com.example.totomohiro.hnstudy.adapter.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeworkListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as cleared.
   */
  private HomeworkListAdapter.MyHolder target;

  public HomeworkListAdapter$MyHolder_ViewBinding(HomeworkListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.homeworkName = Utils.findRequiredViewAsType(source, R.id.homeworkName, "field 'homeworkName'", TextView.class);
    target.homeworkDesc = Utils.findRequiredViewAsType(source, R.id.homeworkDesc, "field 'homeworkDesc'", TextView.class);
    target.homeworkTime = Utils.findRequiredViewAsType(source, R.id.homeworkTime, "field 'homeworkTime'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkListAdapter.MyHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeworkName = null;
    target.homeworkDesc = null;
    target.homeworkTime = null;
    target.stateText = null;
    target.scoreText = null;
    target.item = null;
  }
}
