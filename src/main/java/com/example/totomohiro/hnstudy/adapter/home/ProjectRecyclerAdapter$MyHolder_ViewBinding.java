/*
 * Attaches the twelve views of one activity-feed row to a ProjectRecyclerAdapter.MyHolder and
 * detaches them again. The constructor looks up each id in the source view and casts it to the
 * field's type, including the RoundImageView portrait. unbind nulls the same twelve fields, and a
 * second unbind throws.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ProjectRecyclerAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; it is null once unbind has run.
   */
  private ProjectRecyclerAdapter.MyHolder target;

  @UiThread
  public ProjectRecyclerAdapter$MyHolder_ViewBinding(ProjectRecyclerAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not the field's type, raises an
    // exception whose message names the field.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // icon1 to icon3 are the three picture slots that ProjectRecyclerAdapter fills, in order, from
    // an item's picture list.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", AutoLinearLayout.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRecyclerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes every later unbind call fail at the check
    // above.
    this.target = null;

    target.portrait = null;
    target.name = null;
    target.introduce = null;
    target.title = null;
    target.content = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.iconLayout = null;
    target.commentNum = null;
    target.likeNum = null;
    target.item = null;
  }
}
