/*
 * Looks up the five views of one question row by id and stores them in a
 * TopicListAdapter.MyHolder, then clears them on unbind. The edit view must be an
 * EditTextWithScrollView, or the lookup fails when the row is created.
 */
package com.example.totomohiro.hnstudy.adapter.homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.EditTextWithScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class TopicListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private TopicListAdapter.MyHolder target;

  public TopicListAdapter$MyHolder_ViewBinding(TopicListAdapter.MyHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.homeworkTime = Utils.findRequiredViewAsType(source, R.id.homeworkTime, "field 'homeworkTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditTextWithScrollView.class);
  }

  @Override
  public void unbind() {
    TopicListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.title = null;
    target.homeworkTime = null;
    target.name = null;
    target.edit = null;
  }
}
