/*
 * Binds StudySituationActivity's view fields to the views with matching ids in its layout, using
 * ButterKnife's Utils lookups. Clicks on the back arrow and the title are routed to the activity's
 * onViewClicked. A required lookup throws when its id is absent or the view has the wrong type, so
 * the layout must be inflated before either constructor runs. unbind clears every bound field and
 * both click listeners, and it can succeed only once.
 */
package com.example.totomohiro.hnstudy.ui.my.study.situation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView2;

public class StudySituationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value here marks the bindings as
   * already cleared.
   */
  private StudySituationActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view, and likewise for
   * titlePublicView.
   */
  private View returnPublicView;

  private View titlePublicView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity hierarchy.
   */
  public StudySituationActivity_ViewBinding(StudySituationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudySituationActivity_ViewBinding(final StudySituationActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the exception thrown when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // The debouncing listener drops a tap that follows another before the main thread re-enables
    // clicks, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlePublic, "field 'titlePublic' and method 'onViewClicked'");
    target.titlePublic = Utils.castView(view, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    titlePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound by id and checked against their type, with no listeners
    // attached.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.studyTimeLine = Utils.findRequiredViewAsType(source, R.id.studyTimeLine, "field 'studyTimeLine'", LineChartView2.class);
    target.timeDayBtn = Utils.findRequiredViewAsType(source, R.id.timeDayBtn, "field 'timeDayBtn'", RadioButton.class);
    target.timeMonthBtn = Utils.findRequiredViewAsType(source, R.id.timeMonthBtn, "field 'timeMonthBtn'", RadioButton.class);
    target.timeYearBtn = Utils.findRequiredViewAsType(source, R.id.timeYearBtn, "field 'timeYearBtn'", RadioButton.class);
    target.radioTime = Utils.findRequiredViewAsType(source, R.id.radioTime, "field 'radioTime'", RadioGroup.class);
    target.totalLearnTimeHText = Utils.findRequiredViewAsType(source, R.id.totalLearnTimeHText, "field 'totalLearnTimeHText'", TextView.class);
    target.totalLearnTimeMText = Utils.findRequiredViewAsType(source, R.id.totalLearnTimeMText, "field 'totalLearnTimeMText'", TextView.class);
    target.continuousLearnDaysText = Utils.findRequiredViewAsType(source, R.id.continuousLearnDaysText, "field 'continuousLearnDaysText'", TextView.class);
    target.learnTotalDaysText = Utils.findRequiredViewAsType(source, R.id.learnTotalDaysText, "field 'learnTotalDaysText'", TextView.class);
    target.watchLiveTimesText = Utils.findRequiredViewAsType(source, R.id.watchLiveTimesText, "field 'watchLiveTimesText'", TextView.class);
    target.finishCourseNumText = Utils.findRequiredViewAsType(source, R.id.finishCourseNumText, "field 'finishCourseNumText'", TextView.class);
    target.finishBXCourseNumText = Utils.findRequiredViewAsType(source, R.id.finishBXCourseNumText, "field 'finishBXCourseNumText'", TextView.class);
    target.finishXXCourseNumText = Utils.findRequiredViewAsType(source, R.id.finishXXCourseNumText, "field 'finishXXCourseNumText'", TextView.class);
    target.bxFinishRateText = Utils.findRequiredViewAsType(source, R.id.bxFinishRateText, "field 'bxFinishRateText'", TextView.class);
    target.todayWatchTimeText = Utils.findRequiredViewAsType(source, R.id.todayWatchTimeText, "field 'todayWatchTimeText'", TextView.class);
    target.learnDaysAanalysisMonthBtn = Utils.findRequiredViewAsType(source, R.id.learnDaysAanalysisMonthBtn, "field 'learnDaysAanalysisMonthBtn'", RadioButton.class);
    target.learnDaysAanalysisYearBtn = Utils.findRequiredViewAsType(source, R.id.learnDaysAanalysisYearBtn, "field 'learnDaysAanalysisYearBtn'", RadioButton.class);
    target.learnDaysAanalysisGroup = Utils.findRequiredViewAsType(source, R.id.learnDaysAanalysisGroup, "field 'learnDaysAanalysisGroup'", RadioGroup.class);
    target.learnDaysAanalysisLine = Utils.findRequiredViewAsType(source, R.id.learnDaysAanalysisLine, "field 'learnDaysAanalysisLine'", LineChartView2.class);
    target.watchLiveTimesAanalysisMonthBtn = Utils.findRequiredViewAsType(source, R.id.watchLiveTimesAanalysisMonthBtn, "field 'watchLiveTimesAanalysisMonthBtn'", RadioButton.class);
    target.watchLiveTimesAanalysisYearBtn = Utils.findRequiredViewAsType(source, R.id.watchLiveTimesAanalysisYearBtn, "field 'watchLiveTimesAanalysisYearBtn'", RadioButton.class);
    target.watchLiveTimesAanalysisGroup = Utils.findRequiredViewAsType(source, R.id.watchLiveTimesAanalysisGroup, "field 'watchLiveTimesAanalysisGroup'", RadioGroup.class);
    target.watchLiveTimesAanalysisLine = Utils.findRequiredViewAsType(source, R.id.watchLiveTimesAanalysisLine, "field 'watchLiveTimesAanalysisLine'", LineChartView2.class);
    target.finishNumAanalysisMonthBtn = Utils.findRequiredViewAsType(source, R.id.finishNumAanalysisMonthBtn, "field 'finishNumAanalysisMonthBtn'", RadioButton.class);
    target.finishNumAanalysisYearBtn = Utils.findRequiredViewAsType(source, R.id.finishNumAanalysisYearBtn, "field 'finishNumAanalysisYearBtn'", RadioButton.class);
    target.finishNumAanalysisGroup = Utils.findRequiredViewAsType(source, R.id.finishNumAanalysisGroup, "field 'finishNumAanalysisGroup'", RadioGroup.class);
    target.finishNumAanalysisLine = Utils.findRequiredViewAsType(source, R.id.finishNumAanalysisLine, "field 'finishNumAanalysisLine'", LineChartView2.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the lines below null its fields. A second
    // call finds null and throws IllegalStateException.
    StudySituationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding the views after unbinding.
    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.studyTimeLine = null;
    target.timeDayBtn = null;
    target.timeMonthBtn = null;
    target.timeYearBtn = null;
    target.radioTime = null;
    target.totalLearnTimeHText = null;
    target.totalLearnTimeMText = null;
    target.continuousLearnDaysText = null;
    target.learnTotalDaysText = null;
    target.watchLiveTimesText = null;
    target.finishCourseNumText = null;
    target.finishBXCourseNumText = null;
    target.finishXXCourseNumText = null;
    target.bxFinishRateText = null;
    target.todayWatchTimeText = null;
    target.learnDaysAanalysisMonthBtn = null;
    target.learnDaysAanalysisYearBtn = null;
    target.learnDaysAanalysisGroup = null;
    target.learnDaysAanalysisLine = null;
    target.watchLiveTimesAanalysisMonthBtn = null;
    target.watchLiveTimesAanalysisYearBtn = null;
    target.watchLiveTimesAanalysisGroup = null;
    target.watchLiveTimesAanalysisLine = null;
    target.finishNumAanalysisMonthBtn = null;
    target.finishNumAanalysisYearBtn = null;
    target.finishNumAanalysisGroup = null;
    target.finishNumAanalysisLine = null;

    // The anonymous listeners capture target, so both are detached before the stored views are
    // dropped.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
    titlePublicView.setOnClickListener(null);
    titlePublicView = null;
  }
}
