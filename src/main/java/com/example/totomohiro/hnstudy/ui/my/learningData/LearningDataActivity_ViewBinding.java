/*
 * Connects LearningDataActivity's annotated fields to views from the layout and wires the back
 * button to onViewClicked. The constructor looks up each required id in the source view and casts
 * it to the field's type. unbind reverses this by nulling every field and detaching the click
 * listener. unbind may run only once; a second call throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.my.learningData;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView;

public class LearningDataActivity_ViewBinding implements Unbinder {
  private LearningDataActivity target;

  /**
   * Kept so unbind can clear the click listener on the returnPublic view.
   */
  private View view2131231424;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public LearningDataActivity_ViewBinding(LearningDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningDataActivity_ViewBinding(final LearningDataActivity target, View source) {
    this.target = target;

    View view;
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'mLineChartView'", LineChartView.class);
    target.minuteText = Utils.findRequiredViewAsType(source, R.id.minuteText, "field 'minuteText'", TextView.class);
    // returnPublic is fetched as a plain View first, so the same object can be cast into the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.videoNoteCountText = Utils.findRequiredViewAsType(source, R.id.videoNoteCountText, "field 'videoNoteCountText'", TextView.class);
    target.learnCourseNumText = Utils.findRequiredViewAsType(source, R.id.learnCourseNumText, "field 'learnCourseNumText'", TextView.class);
    target.learnVideoNumText = Utils.findRequiredViewAsType(source, R.id.learnVideoNumText, "field 'learnVideoNumText'", TextView.class);
    target.learnDaysText = Utils.findRequiredViewAsType(source, R.id.learnDaysText, "field 'learnDaysText'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningDataActivity target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
    target.minuteText = null;
    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.dayText = null;
    target.videoNoteCountText = null;
    target.learnCourseNumText = null;
    target.learnVideoNumText = null;
    target.learnDaysText = null;

    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
