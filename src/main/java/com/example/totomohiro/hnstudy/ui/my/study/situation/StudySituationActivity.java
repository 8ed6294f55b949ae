/*
 * Shows a learner's study statistics as a block of summary counters plus four line charts: watch
 * time, learning days, live-watch counts and finished courses. initData uses the presenter and
 * progress dialog that initView creates, so initView has to run first. initData sends five
 * presenter requests and shows the one shared dialog. Each request answers through a
 * StudySituationView callback, which dismisses that dialog and either fills the text views or
 * turns the returned DataBean rows into values, date labels and a peak for initLineChart. Checking
 * a radio button re-requests only that chart, with a new period string.
 */
package com.example.totomohiro.hnstudy.ui.my.study.situation;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnSituationTimeDataBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnStituationBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView2;

import java.util.ArrayList;
import java.util.List;

public class StudySituationActivity extends BaseActivity implements StudySituationView {
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    LineChartView2 studyTimeLine;
    RadioButton timeDayBtn;
    RadioButton timeMonthBtn;
    RadioButton timeYearBtn;
    RadioGroup radioTime;
    TextView totalLearnTimeHText;
    TextView totalLearnTimeMText;
    TextView continuousLearnDaysText;
    TextView learnTotalDaysText;
    TextView watchLiveTimesText;
    TextView finishCourseNumText;
    TextView finishBXCourseNumText;
    TextView finishXXCourseNumText;
    TextView bxFinishRateText;
    TextView todayWatchTimeText;
    RadioButton learnDaysAanalysisMonthBtn;
    RadioButton learnDaysAanalysisYearBtn;
    RadioGroup learnDaysAanalysisGroup;
    LineChartView2 learnDaysAanalysisLine;
    RadioButton watchLiveTimesAanalysisMonthBtn;
    RadioButton watchLiveTimesAanalysisYearBtn;
    RadioGroup watchLiveTimesAanalysisGroup;
    LineChartView2 watchLiveTimesAanalysisLine;
    RadioButton finishNumAanalysisMonthBtn;
    RadioButton finishNumAanalysisYearBtn;
    RadioGroup finishNumAanalysisGroup;
    LineChartView2 finishNumAanalysisLine;
    private StudySituationPersenter studySituationPersenter;
    private Dialog dialog;
    /**
     * Period keys are passed unchanged to the presenter's analysis requests. day is used only by
     * the watch-time chart, and the other charts switch between month and year.
     */
    private String day = "daily";
    private String week = "weekly";
    private String month = "monthly";
    private String year = "yearly";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_situation;
    }

    @Override
    protected void initData() {
        // All five requests share one dialog, and every callback, success or error, dismisses it.
        // The first answer to arrive therefore closes it, even while the other charts are still
        // waiting. The watch-time chart starts on the daily period and the other three on monthly.
        studySituationPersenter.getLearnSituationTimeData();
        studySituationPersenter.getWatchTimeAanalysis(day);
        studySituationPersenter.getLearnDaysAanalysis(month);
        studySituationPersenter.getWatchLiveTimesAanalysis(month);
        studySituationPersenter.getFinishNumAanalysis(month);
        dialog.show();
    }

    /**
     * Seven shade colours are shared by all four charts: four identical blues at alpha 100 of 255,
     * one lighter blue, then two whites at the same alpha.
     */
    List<Integer> listShadeColors = new ArrayList<>();

    @Override
    protected void initView() {
        titlePublic.setText("学习情况");
        // The dialog and presenter are created here because initData and every callback below
        // dereference them.
        dialog = ProgressUtils.showMyProgress(this);
        studySituationPersenter = new StudySituationPersenter(new StudySituationInteractor(), this);
        // The listeners call studySituationPersenter, which must already be assigned when a radio
        // button is checked.
        setListener();
        listShadeColors.add(Color.argb(100, 71, 155, 255));
        listShadeColors.add(Color.argb(100, 71, 155, 255));
        listShadeColors.add(Color.argb(100, 71, 155, 255));
        listShadeColors.add(Color.argb(100, 71, 155, 255));
        listShadeColors.add(Color.argb(100, 150, 200, 255));
        listShadeColors.add(Color.argb(100, 255, 255, 255));
        listShadeColors.add(Color.argb(100, 255, 255, 255));
        studyTimeLine.setShadeColors(listShadeColors);
        learnDaysAanalysisLine.setShadeColors(listShadeColors);
        watchLiveTimesAanalysisLine.setShadeColors(listShadeColors);
        finishNumAanalysisLine.setShadeColors(listShadeColors);
    }


    /**
     * Draws a chart from 0 to maxValue, so the highest point reaches the top. An empty list or
     * all-zero data gives an axis from 0 to 0. The start label "1" and end label "12月" are fixed
     * whatever period was requested. The date labels come from each row's getDate. After the 2500
     * ms animation starts, requestLayout and invalidate make the view measure and draw again with
     * the new values.
     */
    private void initLineChart(List<Integer> list, List<String> dateList, int maxValue, String valueText, LineChartView2 lineChart) {
        lineChart.setValues(list);
        lineChart.setInterpolator(new DecelerateInterpolator());
        lineChart.setAxisMinValue(0);
        lineChart.setAxisMaxValue(maxValue);
        lineChart.setValueText(valueText);
        lineChart.setTextSize(5.0F);
        lineChart.setStartTime("1");
        lineChart.setEndTime("12月");
        lineChart.setDateList(dateList);
        lineChart.startAnim(2500L);
        lineChart.requestLayout();
        lineChart.invalidate();
    }

    private void setListener() {
        // Maps the checked button id to a period and re-requests only the watch-time chart, and
        // ignores any other id. The dialog is not shown again for these requests.
        radioTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.timeDayBtn:
                        studySituationPersenter.getWatchTimeAanalysis(day);
                        break;
                    case R.id.timeMonthBtn:
                        studySituationPersenter.getWatchTimeAanalysis(month);
                        break;
                    case R.id.timeYearBtn:
                        studySituationPersenter.getWatchTimeAanalysis(year);
                        break;
                }
            }
        });

        // Same pattern for the learning-days chart, with only month and year choices.
        learnDaysAanalysisGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.learnDaysAanalysisMonthBtn:
                        studySituationPersenter.getLearnDaysAanalysis(month);
                        break;
                    case R.id.learnDaysAanalysisYearBtn:
                        studySituationPersenter.getLearnDaysAanalysis(year);
                        break;
                }
            }
        });
        // Same pattern for the live-watch count chart.
        watchLiveTimesAanalysisGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.watchLiveTimesAanalysisMonthBtn:
                        studySituationPersenter.getWatchLiveTimesAanalysis(month);
                        break;
                    case R.id.watchLiveTimesAanalysisYearBtn:
                        studySituationPersenter.getWatchLiveTimesAanalysis(year);
                        break;
                }
            }
        });
        // Same pattern for the finished-course chart.
        finishNumAanalysisGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.finishNumAanalysisMonthBtn:
                        studySituationPersenter.getFinishNumAanalysis(month);
                        break;
                    case R.id.finishNumAanalysisYearBtn:
                        studySituationPersenter.getFinishNumAanalysis(year);
                        break;
                }
            }
        });
    }

    /**
     * Click handler that the binding class attaches to the back arrow and the title. The arrow
     * closes the activity, and a click on the title does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.titlePublic:
                break;
        }
    }

    @Override
    public void getLearnSituationTimeDataSuccess(LearnSituationTimeDataBean bean) {
        dialog.dismiss();
        LearnSituationTimeDataBean.DataBean data = bean.getData();
        continuousLearnDaysText.setText(data.getContinuousLearnDays() + "");
        watchLiveTimesText.setText(data.getWatchLiveTimes() + "");
        // The rate is scaled to a percent and truncated toward zero, so 0.876 becomes 87.6, then
        // 87, and shows as "87%".
        int bxFinishRate = (int) (data.getBxFinishRate() * 100);
        bxFinishRateText.setText(bxFinishRate + "%");
        finishCourseNumText.setText(data.getFinishCourseNum() + "");
        // formatted as "hours,minutes"
        String s = DateUtils.MillisecondForHour(data.getTotalLearnTime());
        // Index 0 holds the hours and index 1 the minutes. A result without a comma makes index 1
        // throw ArrayIndexOutOfBoundsException.
        totalLearnTimeHText.setText(s.split(",")[0]);
        totalLearnTimeMText.setText(s.split(",")[1]);
        finishBXCourseNumText.setText(data.getFinishBXCourseNum() + "");
        learnTotalDaysText.setText(data.getLearnTotalDays() + "");
        finishXXCourseNumText.setText(data.getFinishXXCourseNum() + "");
        // generateTime1 returns an int, and the + "" turns it into the text the view needs.
        todayWatchTimeText.setText(DateUtils.generateTime1(data.getTodayLearnTime()) + "");
    }

    @Override
    public void getLearnSituationTimeDataError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void getWatchTimeAanalysisSuccess(LearnStituationBean bean) {
        dialog.dismiss();
        List<LearnStituationBean.DataBean> data = bean.getData();
        List<String> dateList = new ArrayList<>();
        int maxValue = 0;
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < data.size(); i++) {
            LearnStituationBean.DataBean dataBean = data.get(i);
            int time = DateUtils.generateTime1(dataBean.getTotalWatchTime());
            list.add(time);
            dateList.add(dataBean.getDate());
            if (time > maxValue) {
                maxValue = time;
            }
        }
        initLineChart(list, dateList, maxValue, "分", studyTimeLine);
    }

    @Override
    public void getWatchTimeAanalysisError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void getLearnDaysAanalysisSuccess(LearnStituationBean bean) {
        dialog.dismiss();
        List<LearnStituationBean.DataBean> data = bean.getData();
        List<String> dateList = new ArrayList<>();
        int maxValue = 0;
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < data.size(); i++) {
            LearnStituationBean.DataBean dataBean = data.get(i);
            int days = dataBean.getDays();
            list.add(days);
            dateList.add(dataBean.getDate());
            if (days > maxValue) {
                maxValue = days;
            }
        }
        initLineChart(list, dateList, maxValue, "天", learnDaysAanalysisLine);
    }

    @Override
    public void getLearnDaysAanalysisError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void getWatchLiveTimesAanalysisSuccess(LearnStituationBean bean) {
        dialog.dismiss();
        List<LearnStituationBean.DataBean> data = bean.getData();
        List<String> dateList = new ArrayList<>();
        int maxValue = 0;
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < data.size(); i++) {
            LearnStituationBean.DataBean dataBean = data.get(i);
            int times = dataBean.getTimes();
            list.add(times);
            dateList.add(dataBean.getDate());
            if (times > maxValue) {
                maxValue = times;
            }
        }
        initLineChart(list, dateList, maxValue, "次", watchLiveTimesAanalysisLine);
    }

    @Override
    public void getWatchLiveTimesAanalysisError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void getFinishNumAanalysisSuccess(LearnStituationBean bean) {
        dialog.dismiss();
        List<LearnStituationBean.DataBean> data = bean.getData();
        List<String> dateList = new ArrayList<>();
        int maxValue = 0;
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < data.size(); i++) {
            LearnStituationBean.DataBean dataBean = data.get(i);
            int finishNum = dataBean.getFinishNum();
            list.add(finishNum);
            dateList.add(dataBean.getDate());
            if (finishNum > maxValue) {
                maxValue = finishNum;
            }
        }
        initLineChart(list, dateList, maxValue, "科", finishNumAanalysisLine);
    }

    @Override
    public void getFinishNumAanalysisError(String message) {
        dialog.dismiss();
        ToastUtil.show(message);
    }
}
