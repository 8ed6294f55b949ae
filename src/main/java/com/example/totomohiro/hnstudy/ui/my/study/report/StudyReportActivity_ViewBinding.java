/*
 * Looks up each of the activity's view fields by id in a root view and assigns it, cast to the
 * field's type. Clicks on the back button and the semester selector are routed to
 * StudyReportActivity.onViewClicked. The two clickable views are kept so unbind can detach their
 * listeners. unbind also nulls every bound field and the stored target, after which a second call
 * throws.
 */
package com.example.totomohiro.hnstudy.ui.my.study.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView3;
import com.example.totomohiro.hnstudy.view.lineChart.RadarView2;
import com.zhy.autolayout.AutoLinearLayout;

public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private StudyReportActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View returnPublicView;

  private View selectDayLayoutView;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * layout.
   */
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once with the given description if the id is missing or the view
   * has another type, so a layout that drops an id fails here rather than later with a null field.
   */
  public StudyReportActivity_ViewBinding(final StudyReportActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found as a plain View, then
    // cast, then given its listener.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before forwarding
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.allStudentText = Utils.findRequiredViewAsType(source, R.id.allStudentText, "field 'allStudentText'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RadarView2.class);
    target.currentPosition = Utils.findRequiredViewAsType(source, R.id.currentPosition, "field 'currentPosition'", AutoLinearLayout.class);
    target.classRankTextLayout = Utils.findRequiredViewAsType(source, R.id.classRankTextLayout, "field 'classRankTextLayout'", AutoLinearLayout.class);
    // Bound as a plain View because only its measured width is read.
    target.gradualView = Utils.findRequiredView(source, R.id.gradualView, "field 'gradualView'");
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.oneText = Utils.findRequiredViewAsType(source, R.id.oneText, "field 'oneText'", TextView.class);
    target.studyInitiativeNumText = Utils.findRequiredViewAsType(source, R.id.studyInitiativeNumText, "field 'studyInitiativeNumText'", TextView.class);
    target.synthesizeEvaluateText = Utils.findRequiredViewAsType(source, R.id.synthesizeEvaluateText, "field 'synthesizeEvaluateText'", TextView.class);
    target.studySeriousNumText = Utils.findRequiredViewAsType(source, R.id.studySeriousNumText, "field 'studySeriousNumText'", TextView.class);
    target.homeworkFinishNumText = Utils.findRequiredViewAsType(source, R.id.homeworkFinishNumText, "field 'homeworkFinishNumText'", TextView.class);
    target.totalClasssStuNumText = Utils.findRequiredViewAsType(source, R.id.totalClasssStuNumText, "field 'totalClasssStuNumText'", TextView.class);
    target.classRankText = Utils.findRequiredViewAsType(source, R.id.classRankText, "field 'classRankText'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView3.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    // Same pattern as the back button: the selector layout opens the semester picker through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.selectDayLayout, "field 'selectDayLayout' and method 'onViewClicked'");
    target.selectDayLayout = Utils.castView(view, R.id.selectDayLayout, "field 'selectDayLayout'", AutoLinearLayout.class);
    selectDayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportLayout = Utils.findRequiredViewAsType(source, R.id.reportLayout, "field 'reportLayout'", AutoLinearLayout.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first is what makes a second unbind reach the
    // exception.
    StudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.allStudentText = null;
    target.menuBtn = null;
    target.baseview = null;
    target.currentPosition = null;
    target.classRankTextLayout = null;
    target.gradualView = null;
    target.nameText = null;
    target.oneText = null;
    target.studyInitiativeNumText = null;
    target.synthesizeEvaluateText = null;
    target.studySeriousNumText = null;
    target.homeworkFinishNumText = null;
    target.totalClasssStuNumText = null;
    target.classRankText = null;
    target.lineChart = null;
    target.dayText = null;
    target.selectDayLayout = null;
    target.reportLayout = null;
    target.nullLayout = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // stop holding it.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
    selectDayLayoutView.setOnClickListener(null);
    selectDayLayoutView = null;
  }
}
