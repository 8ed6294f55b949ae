/*
 * Finds each view of one share list row by resource id and stores it in the matching field of a
 * ShareRecyclerAdapter.MyHolder, then clears those fields again on unbind. The constructor does
 * every lookup at once, so the row layout must contain all thirteen ids with the expected view
 * types; the quoted field name appears in the error when a lookup fails. A binding can be unbound
 * once; a second unbind throws because the target has already been dropped.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class ShareRecyclerAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so the binding no longer reaches the
   * row's views.
   */
  private ShareRecyclerAdapter.MyHolder target;

  public ShareRecyclerAdapter$MyHolder_ViewBinding(ShareRecyclerAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the declared class, so a layout that changes a view's type breaks here
    // rather than later in onBindViewHolder.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'portrait'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.iconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'iconLayout'", AutoLinearLayout.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareRecyclerAdapter.MyHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portrait = null;
    target.name = null;
    target.introduce = null;
    target.title = null;
    target.content = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.deleteBtn = null;
    target.iconLayout = null;
    target.commentNum = null;
    target.likeNum = null;
    target.item = null;
  }
}
