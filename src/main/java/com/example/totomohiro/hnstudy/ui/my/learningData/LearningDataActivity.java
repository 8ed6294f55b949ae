/*
 * Shows a user's learning statistics on one screen. When data loads it sends three requests, then
 * fills a seven-day line chart from the study log, a total-time label from achievement info, and
 * four counters from learning info, each as its callback arrives. initView must run before
 * initData, because it creates the two presenters and the progress dialog that initData uses. The
 * presenters call back into this activity through MyInformationView and LearningDataView, and only
 * four of those callbacks do any work. The progress dialog is dismissed only by the learning-data
 * callbacks, so the other two responses never close it.
 */
package com.example.totomohiro.hnstudy.ui.my.learningData;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.StudyLogBean;
import com.example.totomohiro.hnstudy.entity.study.AchievementInfoBean;
import com.example.totomohiro.hnstudy.entity.study.LearnInfoBean;
import com.example.totomohiro.hnstudy.entity.study.signin.GetSignInStatusBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationInteractor;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationPersenter;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationView;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.lineChart.LineChartView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LearningDataActivity extends BaseActivity implements MyInformationView, LearningDataView {

    @BindView(R.id.lcv)
    LineChartView mLineChartView;
    /**
     * Progress dialog created in initView, shown in initData and dismissed by the learning-data
     * callbacks.
     */
    private Dialog dialog;
    @BindView(R.id.minuteText)
    TextView minuteText;

    /**
     * Day labels for the chart's x axis, filled with seven entries by getStudyLogSuccess; each
     * index lines up with the same index in score.
     */
    private List<String> date = new ArrayList<>();
    /**
     * Per-day values kept parallel to date; each slot starts at zero and is replaced when a log
     * entry matches that day.
     */
    private List<Integer> score = new ArrayList<>();
    /**
     * Second chart series, seven zeros, passed to the chart alongside score.
     */
    private List<Integer> score2 = new ArrayList<>();

    private MyInformationPersenter myInformationPersenter;
    private LearningDataPersenter learningDataPersenter;

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.dayText)
    TextView dayText;
    @BindView(R.id.videoNoteCountText)
    TextView videoNoteCountText;
    @BindView(R.id.learnCourseNumText)
    TextView learnCourseNumText;
    @BindView(R.id.learnVideoNumText)
    TextView learnVideoNumText;
    @BindView(R.id.learnDaysText)
    TextView learnDaysText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_data;
    }

    @Override
    protected void initData() {
        // Range for the study-log request: getPastDate with 6 and with 0, sent as the begin and
        // end arguments of getStudyLog.
        String pastDate = DateUtils.getPastDate(6);
        String pastDate1 = DateUtils.getPastDate(0);
        KLog.e("beginDate", pastDate + "," + pastDate1);
        // The three requests do not wait on each other, so their callbacks can arrive in any
        // order; the catch handles the JSONException that these calls can throw.
        try {
            dialog.show();
            myInformationPersenter.getStudyLog(pastDate, pastDate1);
            learningDataPersenter.getLearningData();
            myInformationPersenter.getAchievementInfo();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {

        myInformationPersenter = new MyInformationPersenter(this, new MyInformationInteractor());
        learningDataPersenter = new LearningDataPersenter(new LearningDataInteractor(), this);

        //画线颜色
        List<Integer> list = new ArrayList<>();
        // Seven ARGB shade colors, all with alpha 100, handed to the chart as its shade color
        // array: three of one blue, one lighter blue, then three white.
        list.add(Color.argb(100, 0x47, 0x9b, 0xff));
        list.add(Color.argb(100, 0x47, 0x9b, 0xff));
        list.add(Color.argb(100, 0x47, 0x9b, 0xff));
        list.add(Color.argb(100, 0x96, 0xc8, 0xff));
        list.add(Color.argb(100, 0xff, 0xff, 0xff));
        list.add(Color.argb(100, 0xff, 0xff, 0xff));
        list.add(Color.argb(100, 0xff, 0xff, 0xff));


        //图表的颜色数组设置
        mLineChartView.setShadeColors(list);

        // Must be created here, before initData calls dialog.show().
        dialog = ProgressUtils.showMyProgress(LearningDataActivity.this);
        titlePublic.setText("学习数据");
    }


    @Override
    public void getStudyLogSuccess(StudyLogBean studyLogBean) {

        StudyLogBean.DataBean data = studyLogBean.getData();
        // Seeds one zero score per day from lastDays(7), so days without log entries plot as zero.
        ArrayList<String> lastDays = com.example.totomohiro.hnstudy.utils.DateUtils.lastDays(7);
        Integer zero = 0;
        for (int i = 0; i < lastDays.size(); i++) {
            date.add(lastDays.get(i));
            score.add(zero);
        }

        List<StudyLogBean.DataBean.DateListBean> dateList = data.getDateList();
        // Each log entry is compared with every day slot by its formatted state date. On a match,
        // that slot takes the integer parsed from generateTime of the watch time, so a log for the
        // third label sets score index 2. A later entry for the same day overwrites an earlier
        // one.
        for (int i = 0; i < dateList.size(); i++) {
            for (int j = 0; j < date.size(); j++) {
                if (DateUtils.getMillisecondDate3(dateList.get(i).getStateDate()).equals(date.get(j))) {
                    score.set(j, Integer.parseInt(DateUtils.generateTime(dateList.get(i).getWatchTime())));

                    KLog.e("时长x", score.get(j) + "");
                } else {
                    if (score.get(j) == 0) {
                        score.set(j, zero);

                    }
                }
            }
        }

        //填充数据
        score2.add(zero);
        score2.add(zero);
        score2.add(zero);
        score2.add(zero);
        score2.add(zero);
        score2.add(zero);
        score2.add(zero);

        // The axis maximum is the largest day value, so scores 0, 30, 0, 45, 0, 0, 0 give 45; if
        // every value is zero the axis uses 100, so the chart still has a range.
        float maxScore = 0;
        for (int i = 0; i < score.size(); i++) {
            if (score.get(i) > maxScore) {
                maxScore = score.get(i);
            }
        }

        if (maxScore == 0) {
            maxScore = 100f;
        }

        mLineChartView.setValues(score, score2);
        mLineChartView.setInterpolator(new DecelerateInterpolator());
        mLineChartView.setAxisMinValue(0);
        mLineChartView.setAxisMaxValue((int) maxScore);
        mLineChartView.setTextSize(5);

        // The start and end labels are the first and last entries of date.
        mLineChartView.setStartTime(date.get(0));
        mLineChartView.setEndTime(date.get(date.size() - 1));
        mLineChartView.setDateList(date);

        // Starts the chart animation with a length of 2500.
        mLineChartView.startAnim(2500);

        // onLearningDataSuccess also writes this field, so whichever response arrives last sets
        // dayText.
        int learnDays = data.getLearnDays();
        dayText.setText(learnDays + "");

    }

    /**
     * Left empty, so after a failed study log the chart never receives values and the dialog is
     * not touched.
     */
    @Override
    public void getStudyLogError(String error) {
    }

    /**
     * This and the following MyInformationView callbacks, except getAchievementInfoSuccess, do
     * nothing on this screen.
     */
    @Override
    public void onGetMessageNumSuccess(PublicBean publicBean) {

    }

    @Override
    public void getMajorSuccess(MyMajorBean myMajorBean) {

    }

    @Override
    public void getMajorError(String error) {

    }

    @Override
    public void getClassSuccess(MyClassBean myClassBean) {

    }

    @Override
    public void getClassError(String error) {

    }

    @Override
    public void getInfoSuccess(GetUserInfrBean getUserInfrBean) {

    }

    @Override
    public void getInfoError(String error) {

    }

    @Override
    public void modifyUserInfoSuccess(PublicBean publicBean) {

    }

    @Override
    public void modifyUserInfoError(String error) {

    }

    @Override
    public void isBind(PublicBean publicBean) {

    }

    @Override
    public void getInfoBindSuccess(BindUserInfoBean bindUserInfoBean) {

    }

    @Override
    public void getInfoBindError(String error) {

    }

    @Override
    public void getSchoolSuccess(MySchoolBean mySchoolBean) {

    }

    @Override
    public void getSchoolError(String error) {

    }

    @Override
    public void onSignSuccess(PublicBean publicBean) {

    }

    @Override
    public void getSignStatusSuccess(GetSignInStatusBean getSignInStatusBean) {

    }

    @Override
    public void getAchievementInfoSuccess(AchievementInfoBean achievementInfoBean) {
        long totalLearnTime = achievementInfoBean.getData().getTotalLearnTime();
        // The threshold is 60*60*1000 = 3,600,000, which is one hour when the total is in
        // milliseconds. Only totals strictly above it are formatted by generateTime2, so exactly
        // 3,600,000 still shows the fixed text below.
        if (totalLearnTime > 60 * 60 * 1000) {
            minuteText.setText(DateUtils.generateTime2(totalLearnTime) + "");
        } else {
            minuteText.setText("小于1");
        }

    }

    @OnClick({R.id.returnPublic})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
        }

    }

    @Override
    public void onLearningDataSuccess(LearnInfoBean learnInfoBean) {
        // The dialog is dismissed first on both the success and the error path.
        dialog.dismiss();
        LearnInfoBean.DataBean data = learnInfoBean.getData();
        // Overwrites the day count set by getStudyLogSuccess if that response arrived first.
        dayText.setText(data.getLearnDays() + "");
        learnVideoNumText.setText(data.getLearnVideoNum() + "");
        learnCourseNumText.setText(data.getLearnCourseNum() + "");
        videoNoteCountText.setText(data.getVideoNoteCount() + "");

    }

    @Override
    public void onLearningDataError(String error) {
        // Shows the message passed by the interactor: the server message for a non-1000 code, or
        // the network error text.
        dialog.dismiss();
        ToastUtil.show(error);

    }
}
