/*
 * Connects CurriculumFragment's tab layout, pager and portrait fields to views found in the given
 * source view, casting each one to its field type. unbind nulls the three fields and clears
 * target, so a later call throws instead of repeating.
 */
package com.example.totomohiro.hnstudy.ui.main.curriculum;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * source is the fragment's inflated view. A lookup that finds no view with the id fails here
   * rather than leaving a field null.
   */
  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    target.tabLayoutCurriculum = Utils.findRequiredViewAsType(source, R.id.tabLayoutCurriculum, "field 'tabLayoutCurriculum'", TabLayout.class);
    target.pagerCurriculum = Utils.findRequiredViewAsType(source, R.id.pagerCurriculum, "field 'pagerCurriculum'", ViewPager.class);
    target.myPortrait = Utils.findRequiredViewAsType(source, R.id.myPortrait, "field 'myPortrait'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCurriculum = null;
    target.pagerCurriculum = null;
    target.myPortrait = null;
  }
}
