/*
 * Connects the eight view fields of a CurriculumDetailsActivity to the views in its layout by ID,
 * and clears them again on unbind. Construction must run on the UI thread after the activity's
 * content is set, because every lookup is required and throws when an ID is absent or belongs to a
 * view of another type.
 */
package com.example.totomohiro.hnstudy.ui.curriculum;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ui.video.MyJzvdStd;
import com.zhy.autolayout.AutoLinearLayout;

public class CurriculumDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private CurriculumDetailsActivity target;

  @UiThread
  public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message raised when the view is missing or
    // cannot be cast.
    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.pagerPersonalDetails = Utils.findRequiredViewAsType(source, R.id.pagerPersonalDetails, "field 'pagerPersonalDetails'", ViewPager.class);
    target.certificateText = Utils.findRequiredViewAsType(source, R.id.certificateText, "field 'certificateText'", ImageView.class);
    target.tablayoutDetails = Utils.findRequiredViewAsType(source, R.id.tablayoutDetails, "field 'tablayoutDetails'", TabLayout.class);
    target.tablayoutDetails2 = Utils.findRequiredViewAsType(source, R.id.tablayoutDetails2, "field 'tablayoutDetails2'", TabLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", AutoLinearLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    CurriculumDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes a second unbind call throw instead of running
    // twice.
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.pagerPersonalDetails = null;
    target.certificateText = null;
    target.tablayoutDetails = null;
    target.tablayoutDetails2 = null;
    target.topLayout = null;
    target.videoplayer = null;
  }
}
