/*
 * Shows a student's study report for one semester. It first fetches the list of semesters, picks
 * the last one and fetches that semester's report. The report fills in three scores, a letter
 * grade, a radar of the scores, a class-rank marker and a line chart of past ranks. Requests go
 * through StudyReportPresenter, which answers through the four StudyReportView methods here, and a
 * semester picker lets the user load another report. The progress dialog and presenter are built
 * in initView and used by initData and every callback, so initView must run first.
 */
package com.example.totomohiro.hnstudy.ui.my.study.report;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnDaysBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnReportBean;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView3;
import com.example.totomohiro.hnstudy.view.lineChart.RadarView2;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StudyReportActivity extends BaseActivity implements StudyReportView {

    /**
     * Filled from the layout by StudyReportActivity_ViewBinding; all are set back to null by its
     * unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    TextView allStudentText;
    ImageView menuBtn;
    RadarView2 baseview;
    AutoLinearLayout currentPosition;
    AutoLinearLayout classRankTextLayout;
    View gradualView;
    TextView nameText;
    TextView oneText;
    TextView studyInitiativeNumText;
    TextView synthesizeEvaluateText;
    TextView studySeriousNumText;
    TextView homeworkFinishNumText;
    TextView totalClasssStuNumText;
    TextView classRankText;
    LineChartView3 lineChart;
    TextView dayText;
    AutoLinearLayout selectDayLayout;
    AutoLinearLayout reportLayout;
    AutoLinearLayout nullLayout;

    /**
     * Shown before each request and dismissed in every callback except a successful semester fetch
     * with entries, where it stays up until the follow-up report request answers.
     */
    private Dialog dialog;
    private StudyReportPresenter studyReportPresenter;
    /**
     * Semester labels in the order the server sent them; the picker's selected index maps straight
     * into this list, and the last entry is the default.
     */
    private List<String> learnDaysData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_report;
    }

    /**
     * Only the semester list is requested here; the first report request is made from
     * onGetLearnDaysSuccess once a semester is known.
     */
    @Override
    protected void initData() {
        studyReportPresenter.getLearnDays();
        dialog.show();
    }

    @Override
    protected void initView() {
        titlePublic.setText("学习报告");

        // Draws the radar with placeholder values before any data arrives; onGetLearnReportSuccess
        // rebuilds the same paints and redraws it with real scores.
        Paint outEceptionPaint = new Paint();
        Paint scorePaint = new Paint();
        Paint headPointPaint = new Paint();
        outEceptionPaint.setStyle(Paint.Style.STROKE);
        outEceptionPaint.setColor(Color.parseColor("#FFB3B3B3"));
        scorePaint.setStyle(Paint.Style.FILL);
        scorePaint.setColor(Color.parseColor("#ff28adfc"));
        headPointPaint.setColor(Color.YELLOW);
        headPointPaint.setStyle(Paint.Style.FILL);
        double[] array1 = new double[]{10, 10, 10};
        baseview.setPaint(outEceptionPaint, scorePaint, headPointPaint);
        baseview.setSpider(3, 100, array1);

        // Both objects must exist before initData runs, since it calls the presenter and shows the
        // dialog.
        dialog = ProgressUtils.showMyProgress(this);
        studyReportPresenter = new StudyReportPresenter(new StudyReportInteractor(), this);
    }

    /**
     * Called by the binding for the back button and the semester selector; any other id falls
     * through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.selectDayLayout:
                // A new picker is built on each click, so it always shows the current contents of
                // learnDaysData.
                OptionsPickerView mPickerView = new OptionsPickerView.Builder(StudyReportActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Only options1 matters because the picker holds a single list; choosing
                        // updates the label, requests that semester's report and shows the dialog
                        // until it answers.
                        String s = learnDaysData.get(options1);
                        dayText.setText(s);
                        studyReportPresenter.getLearnReport(s);
                        dialog.show();
                    }
                })
                        .setTitleText("选择学期")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .build();
                //把数据传入控件
                mPickerView.setPicker(learnDaysData);
                //显示选择器
                mPickerView.show();
                break;
        }
    }

    /**
     * The axis runs from 0 to maxPulse, so the highest rank sits at the top of the chart;
     * requestLayout and invalidate make the chart remeasure and redraw with the new values.
     */
    private void initLineChart(List<Integer> pulseValues, List<String> times, int maxPulse, String valText,
                               LineChartView3 lineChart) {
        //初始化折线动画
        lineChart.setValues(pulseValues);
        lineChart.setInterpolator(new DecelerateInterpolator());

        lineChart.setAxisMinValue(0);//坐标轴的最小值
        lineChart.setAxisMaxValue(maxPulse);//坐标轴的最大值

        lineChart.setValueText(valText);
        lineChart.setTextSize(4);
        lineChart.setStartTime("");//x轴刻度两边的值
        lineChart.setEndTime("1");
        lineChart.setDateList(times);

        lineChart.startAnim(2500);

        lineChart.requestLayout();
        lineChart.invalidate();
    }

    @Override
    public void onGetLearnReportSuccess(LearnReportBean learnReportBean) {
        dialog.dismiss();
        LearnReportBean.DataBean data = learnReportBean.getData();
        LearnReportBean.DataBean.StudentEvaluateBean studentEvaluate = data.getStudentEvaluate();
        String studentName = studentEvaluate.getStudentName();
        nameText.setText(studentName + "学员在本期的学习数据评价");
        int studyInitiative = studentEvaluate.getStudyInitiative();
        // Joining with an empty string hands setText a String; passing the bare int would be read
        // as a string resource id.
        studyInitiativeNumText.setText("" + studyInitiative);
        int studySerious = studentEvaluate.getStudySerious();
        studySeriousNumText.setText("" + studySerious);
        int homeworkFinish = studentEvaluate.getHomeworkFinish();
        homeworkFinishNumText.setText("" + homeworkFinish);
        // The radar's three axes take the scores in this order: homework, seriousness, initiative.
        double[] array1 = new double[]{homeworkFinish, studySerious, studyInitiative};
        int synthesizeEvaluate = studentEvaluate.getSynthesizeEvaluate();
        // Grades 1 to 5 map to A to E, so 3 shows "C"; any other value leaves the previous text in
        // place.
        switch (synthesizeEvaluate) {
            case 1:
                synthesizeEvaluateText.setText("A");
                break;
            case 2:
                synthesizeEvaluateText.setText("B");
                break;
            case 3:
                synthesizeEvaluateText.setText("C");
                break;
            case 4:
                synthesizeEvaluateText.setText("D");
                break;
            case 5:
                synthesizeEvaluateText.setText("E");
                break;
        }
        int totalClasssStuNum = data.getTotalClasssStuNum();
        int classRank = data.getStudentEvaluate().getClassRank();
        int width = totalClasssStuNum / classRank;
        totalClasssStuNumText.setText("" + totalClasssStuNum);
        classRankText.setText("" + classRank);

        // Ranks below 3 clear oneText, and nothing in this class sets it again, so it stays empty
        // for any later report shown in this screen.
        if(classRank < 3){
            oneText.setText("");
        }

        // Measured widths come from the last layout pass and read as 0 for a view not yet
        // measured.
        int width1 = allStudentText.getMeasuredWidth();

        int width2 = gradualView.getMeasuredWidth();

        KLog.e("onWindowFocusChanged","view宽度" + width2);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) currentPosition.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) classRankTextLayout.getLayoutParams();

        // 按排名在班级总人数中的比例定位当前位置标记
        int markerMargin = width1 + (totalClasssStuNum == 0 ? 0 : width2 * classRank / totalClasssStuNum) + 16 + 19 + 12;
        linearLayoutParams.leftMargin = markerMargin;
        layoutParams.leftMargin = markerMargin;

        // Setting the params back is what applies the new margin and triggers a re-layout.
        currentPosition.setLayoutParams(linearLayoutParams);
        classRankTextLayout.setLayoutParams(layoutParams);

        Paint outEceptionPaint = new Paint();
        Paint scorePaint = new Paint();
        Paint headPointPaint = new Paint();
        outEceptionPaint.setStyle(Paint.Style.STROKE);
        outEceptionPaint.setColor(Color.parseColor("#FFB3B3B3"));
        scorePaint.setStyle(Paint.Style.FILL);
        scorePaint.setColor(Color.parseColor("#ff28adfc"));
        headPointPaint.setColor(Color.YELLOW);
        headPointPaint.setStyle(Paint.Style.FILL);
        baseview.setPaint(outEceptionPaint, scorePaint, headPointPaint);
        baseview.setSpider(3, 100, array1);
        baseview.invalidate();

        // Each entry adds its class rank as a y value and its half-year label as an x label, in
        // list order; maxPulse ends as the largest rank, for example 8 for ranks 5, 3, 8, and
        // stays 0 for an empty list.
        List<LearnReportBean.DataBean.RanksListBean> ranksList = data.getRanksList();

        List<Integer> pulseValues = new ArrayList<>();
        List<String> times = new ArrayList<>();

        int maxPulse = 0;
        int pulse;
        String time;

        for (int i = 0; i < ranksList.size(); i++) {

            LearnReportBean.DataBean.RanksListBean ranksListBean = ranksList.get(i);

            pulse = ranksListBean.getClassRank();
            time = ranksListBean.getHalfYear();

            pulseValues.add(pulse);
            times.add(time);

            if (pulse > maxPulse) {
                maxPulse = pulse;
            }
        }

        //初始化历次排名折线图
        initLineChart(pulseValues, times, maxPulse, " 名", lineChart);

    }

    /**
     * The error only dismisses the dialog and shows the message; the report on screen is left as
     * it was.
     */
    @Override
    public void onGetLearnReportError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void onGetLearnDaysSuccess(LearnDaysBean learnDaysBean) {
        // Clearing first keeps a repeated successful fetch from duplicating semesters.
        learnDaysData.clear();
        List<LearnDaysBean.DataBean> daysBeanList = learnDaysBean.getData();
        for (int i = 0; i < daysBeanList.size(); i++) {
            learnDaysData.add(daysBeanList.get(i).getHalfYear());
        }
        // With entries, the last one is shown and requested and the dialog stays up for that
        // request; with none, the report area is hidden and the empty layout shown.
        if (learnDaysData.size() > 0) {
            dayText.setText(learnDaysData.get(learnDaysData.size() - 1));
            studyReportPresenter.getLearnReport(learnDaysData.get(learnDaysData.size() - 1));
        } else {
            dialog.dismiss();
            reportLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetLearnDaysError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }
}
