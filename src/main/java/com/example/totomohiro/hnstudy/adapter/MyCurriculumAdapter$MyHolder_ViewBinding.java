/*
 * Resolves the ten views of a course row, from title and cover to progress image and close button,
 * by resource id inside the row's root view and stores them in the MyCurriculumAdapter.MyHolder
 * fields. unbind drops all ten references again. ButterKnife.bind in the holder's constructor
 * triggers this, so the views exist before onBindViewHolder sets their text and visibility.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCurriculumAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that to refuse a second call.
   */
  private MyCurriculumAdapter.MyHolder target;

  @UiThread
  public MyCurriculumAdapter$MyHolder_ViewBinding(MyCurriculumAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.findLayout = Utils.findRequiredViewAsType(source, R.id.findLayout, "field 'findLayout'", AutoLinearLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'totalCount'", TextView.class);
    target.imageCurriculum = Utils.findRequiredViewAsType(source, R.id.imageCurriculum, "field 'imageCurriculum'", ImageView.class);
    target.jinduImg = Utils.findRequiredViewAsType(source, R.id.jinduImg, "field 'jinduImg'", ImageView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.jinduText = Utils.findRequiredViewAsType(source, R.id.jinduText, "field 'jinduText'", TextView.class);
    // closeImg is looked up as an ImageButton, so the layout's closeImg view must be that class or
    // this lookup throws, like any lookup whose id is missing.
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCurriculumAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findLayout = null;
    target.courseTitle = null;
    target.describe = null;
    target.totalCount = null;
    target.imageCurriculum = null;
    target.jinduImg = null;
    target.percentage = null;
    target.teacherName = null;
    target.jinduText = null;
    target.closeImg = null;
  }
}
