/*
 * Looks up each view of a search-result row by its layout id and stores it in the matching holder
 * field, then clears those fields again on unbind; the holder's constructor reaches this class
 * through ButterKnife.bind.
 */
package com.example.totomohiro.hnstudy.adapter.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchListAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.MyHolder target;

  public SearchListAdapter$MyHolder_ViewBinding(SearchListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the row
    // view or belongs to a view of another type, so every id here must exist in the inflated
    // item_search_layout.
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.courseType = Utils.findRequiredViewAsType(source, R.id.courseType, "field 'courseType'", TextView.class);
    target.courseDesc = Utils.findRequiredViewAsType(source, R.id.courseDesc, "field 'courseDesc'", TextView.class);
    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.MyHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCurriculum = null;
    target.describe = null;
    target.teacherName = null;
    target.totalCount = null;
    target.courseType = null;
    target.courseDesc = null;
    target.findLayout = null;
    target.closeImg = null;
  }
}
