/*
 * Wires the three @BindView fields of LectureCommentFragment to views in the given layout. The
 * constructor looks up each id in source and casts it to the field's type. unbind nulls those
 * fields and clears the stored target, so calling it a second time throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LectureCommentFragment_ViewBinding implements Unbinder {
  private LectureCommentFragment target;

  public LectureCommentFragment_ViewBinding(LectureCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or is of another type,
    // naming the field in the message.
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recyclerComment, "field 'recyclerComment'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", AutoLinearLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    LectureCommentFragment target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerComment = null;
    target.commentLayout = null;
    target.nullLayout = null;
  }
}
