/*
 * Binds the views of one CommentListAdapter comment row to the fields of its MyHolder, and clears
 * them again on unbind. ButterKnife.bind in the MyHolder constructor finds this class by the
 * holder's class name and calls its constructor. The constructor looks up each view under the
 * row's root by its R.id and stores it in the holder field of the same name. The holder is kept
 * only in target, so unbind can run once.
 */
package com.example.totomohiro.hnstudy.adapter.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandListView;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class CommentListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; it is null after unbind, and unbind uses that null to detect a
   * repeated call.
   */
  private CommentListAdapter.MyHolder target;

  @UiThread
  public CommentListAdapter$MyHolder_ViewBinding(CommentListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type; the quoted field name is used in that error. The assignments rely on the holder fields
    // not being private.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.goodNumText = Utils.findRequiredViewAsType(source, R.id.goodNumText, "field 'goodNumText'", TextView.class);
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.goodImg, "field 'goodImg'", ImageView.class);
    target.subListView = Utils.findRequiredViewAsType(source, R.id.subListView, "field 'subListView'", ExpandListView.class);
    target.commentSubText = Utils.findRequiredViewAsType(source, R.id.commentSubText, "field 'commentSubText'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.subArrow = Utils.findRequiredViewAsType(source, R.id.subArrow, "field 'subArrow'", ImageView.class);
    target.addCommentBtn = Utils.findRequiredViewAsType(source, R.id.addCommentBtn, "field 'addCommentBtn'", ImageView.class);
    target.commentSubLayout = Utils.findRequiredViewAsType(source, R.id.commentSubLayout, "field 'commentSubLayout'", AutoLinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so this binding stops referencing the holder even if a later step
    // fails.
    this.target = null;

    target.headImg = null;
    target.nameText = null;
    target.contentText = null;
    target.timeText = null;
    target.goodNumText = null;
    target.goodImg = null;
    target.subListView = null;
    target.commentSubText = null;
    target.delete = null;
    target.subArrow = null;
    target.addCommentBtn = null;
    target.commentSubLayout = null;
    target.item = null;
  }
}
