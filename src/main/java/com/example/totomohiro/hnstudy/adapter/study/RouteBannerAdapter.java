/*
 * Fills one banner page with a learning-path course. createView inflates the page layout and
 * stores its child views in fields, and onBind, which the banner calls afterwards with a course
 * item, fills those fields. Because every view reference is set in createView, onBind relies on it
 * having run first on the same instance. onBind picks which block to show from the course type,
 * its source, whether the course has started and whether the percentage helper returns exactly
 * 100. It then decides whether the certificate button shows and wires it to open the certificate
 * screen.
 */
package com.example.totomohiro.hnstudy.adapter.study;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.study.LearnPathBean;
import com.example.totomohiro.hnstudy.ui.curriculum.certificate.CertificateActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.NumberUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class RouteBannerAdapter implements MZViewHolder<LearnPathBean.DataBean> {

    /**
     * These are view references found by id in createView and reused by each onBind call; they
     * stay null until createView has run.
     */
    TextView courseStartTimeText;
    TextView courseCompleteTimeText;
    TextView classRankingText2; //学科排名
    TextView courseDayText;     //总用时
    TextView classRankingText;  //学科排名
    TextView courseFractionText;//课程得分
    TextView courseDescText;    //课程简介
    TextView courseTypeText;
    TextView titleText;
    TextView progressText;    //进度完成百分比

    ProgressBar progressBar; //进度显示条
    AutoLinearLayout progressBarLayout;
    Button certificateBtn; //查看证书按钮

    AutoLinearLayout completeLayout2; // 课程完成没有证书显示
    AutoLinearLayout completeLayout1; //课程完成布局显示
    AutoLinearLayout notCompleteLayout1;  //课程未完成布局显示
    AutoLinearLayout item;

    /** 创建页面*/
    @Override
    public View createView(Context context) {
        // The view is inflated with no parent, so the banner attaches the returned view itself.
        View view = View.inflate(context, R.layout.route_banner_layout, null);
        titleText = (TextView) view.findViewById(R.id.titleText);
        courseTypeText = (TextView) view.findViewById(R.id.courseTypeText);
        courseStartTimeText = (TextView) view.findViewById(R.id.courseStartTimeText);

        courseCompleteTimeText = view.findViewById(R.id.courseCompleteTimeText);
        courseFractionText = (TextView) view.findViewById(R.id.courseFractionText);
        classRankingText = (TextView) view.findViewById(R.id.classRankingText);

        completeLayout1 = (AutoLinearLayout) view.findViewById(R.id.completeLayout1);
        courseDayText = (TextView) view.findViewById(R.id.courseDayText);
        classRankingText2 = (TextView) view.findViewById(R.id.classRankingText2);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBarLayout = (AutoLinearLayout) view.findViewById(R.id.progressBarLayout);
        notCompleteLayout1 = (AutoLinearLayout) view.findViewById(R.id.notCompleteLayout1);

        courseDescText = (TextView) view.findViewById(R.id.courseDescText);
        completeLayout2 = (AutoLinearLayout) view.findViewById(R.id.completeLayout2);
        certificateBtn = (Button) view.findViewById(R.id.certificateBtn);
        progressText = (TextView) view.findViewById(R.id.progressText);
        item = (AutoLinearLayout) view.findViewById(R.id.item);
        return view;
    }

    /*数据绑定并显示课程完成情况*/
    @Override
    public void onBind(final Context context, int i, LearnPathBean.DataBean dataBean) {

        //课程名称
        final String courseName = dataBean.getCourseName();
        titleText.setText(courseName);
        //课程来源
        int courseSource = dataBean.getCourseSource();

        //课程类型
        int courseType = dataBean.getCourseType();
        // Types 1, 2 and 3 map to the required, open and elective labels; any other value leaves
        // whatever text the view already had.
        switch (courseType) {
            case 1:
                courseTypeText.setText("课程类型：必修课");
                break;
            case 2:
                courseTypeText.setText("课程类型：公开课");
                break;
            case 3:
                courseTypeText.setText("课程类型：选修课");
                break;
        }
        //完成情况
        final LearnPathBean.DataBean.ProgressDataBean progressData = dataBean.getProgressData();

        String beginTime = dataBean.getBegin_month();
        // The start-month line is hidden when the value is null or empty, so no bare label is
        // shown.
        if (!TextUtils.isEmpty(beginTime)) {
            courseStartTimeText.setVisibility(View.VISIBLE);
            courseStartTimeText.setText("开课时间：" + beginTime);
        } else {
            courseStartTimeText.setVisibility(View.GONE);
        }
        long finish_time = progressData.getFinish_time();
        // A finish time of 0 means there is no completion time, and the line is hidden; otherwise
        // DateUtils formats the millisecond value.
        if (finish_time != 0) {
            courseCompleteTimeText.setVisibility(View.VISIBLE);
            String date = DateUtils.getMillisecondDate2(finish_time);
            courseCompleteTimeText.setText("课程完成时间：" + date);
        } else {
            courseCompleteTimeText.setVisibility(View.GONE);
        }
        String courseDesc = dataBean.getCourseDesc();

        //公开课 和学院视频课程不显示课程完成情况
        if (courseType == 2 || courseSource == 1) {
            completeLayout2.setVisibility(View.VISIBLE);
            completeLayout1.setVisibility(View.GONE);
            notCompleteLayout1.setVisibility(View.GONE);
            courseDescText.setText("课程简介：\n" + courseDesc);

            // Among these, only an open course can show the certificate button, and only when the
            // percentage helper returns exactly 100; a source-1 course of another type never shows
            // it.
            if (courseType == 2) {
                int finish_count = progressData.getFinish_count();
                int total_count = progressData.getTotal_count();
                //完成百分比为100%
                double score = NumberUtils.percentageDown2(finish_count, total_count);
                if (score == 100) {
                    //显示证书
                    certificateBtn.setVisibility(View.VISIBLE);
                } else {
                    certificateBtn.setVisibility(View.GONE);
                }
            } else {
                certificateBtn.setVisibility(View.GONE);
            }

        } else { //学历课程
            //判断课程时间 根据时间显示布局
            int begin_enable = dataBean.getBegin_enable();
            // A begin_enable of 0 means the course has not started: progress, score and
            // certificate are hidden, and only the description text is set.
            if (begin_enable == 0) { //未开课 显示课程简介
                completeLayout1.setVisibility(View.GONE);
                notCompleteLayout1.setVisibility(View.GONE);
                certificateBtn.setVisibility(View.GONE);
                courseDescText.setText("课程简介：\n" + courseDesc);
            } else { //已开课
                int finish_count = progressData.getFinish_count();
                int total_count = progressData.getTotal_count();
                //完成百分比为100%
                double score = NumberUtils.percentageDown2(finish_count, total_count);
                if (score == 100) {
                    //显示课程完成Layout
                    completeLayout1.setVisibility(View.GONE);
                    notCompleteLayout1.setVisibility(View.VISIBLE);
                    completeLayout2.setVisibility(View.GONE);

                    // For a finished course the progress bar row is hidden, and the same block
                    // shows the course score and the total time spent instead.
                    progressBarLayout.setVisibility(View.GONE);
                    //课程得分
                    String s = dataBean.getScore();
                    courseFractionText.setText("课程得分：" + s + "分");
                    //设置总用时
                    long sum_time = progressData.getSum_time();
                    String d = DateUtils.MillisecondForHour2(sum_time);
                    courseDayText.setText("总用时：" + d);

                    //判断是否显示证书按钮
                    //没有作业显示
                    String hasHomeWork = dataBean.getHasHomeWork();
                    // The certificate rule for a finished course is this: an empty homework value
                    // shows it; homework flag "1" shows it only when the homework score is present
                    // and not "F"; any other flag hides it.
                    if (TextUtils.isEmpty(hasHomeWork)) { //没有作业
                        certificateBtn.setVisibility(View.VISIBLE);
                    } else {
                        //有作业 判断作业分数  作业分数为F不显示 否则显示
                        if (hasHomeWork.equals("1")) {
                            String hwscore = dataBean.getHwscore();
                            if (!TextUtils.isEmpty(hwscore)) {
                                if (hwscore.equals("F")) {
                                    certificateBtn.setVisibility(View.GONE);
                                } else {
                                    certificateBtn.setVisibility(View.VISIBLE);
                                }

                            } else {
                                certificateBtn.setVisibility(View.GONE);
                            }
                        } else { //没有提交作业 不显示证书
                            certificateBtn.setVisibility(View.GONE);
                        }
                    }

                } else { //显示进度Layout

                    // For an unfinished course the progress row shows finish_count against
                    // total_count, for example setMax(10) and setProgress(4) for 4 of 10 items,
                    // with the helper's percentage as text.
                    completeLayout1.setVisibility(View.GONE);
                    certificateBtn.setVisibility(View.GONE);
                    //显示不完全Layout
                    notCompleteLayout1.setVisibility(View.VISIBLE);
                    progressBarLayout.setVisibility(View.VISIBLE);

                    long sum_time = progressData.getSum_time();

                    String d = DateUtils.MillisecondForHour2(sum_time);
                    courseDayText.setText("已用时：" + d);
                    progressBar.setMax(total_count);
                    progressBar.setProgress(finish_count);

                    progressText.setText(NumberUtils.percentageDown(finish_count, total_count) + "%");
                    //  课程简介换成 作业完成情况
                    String hasHomeWork = dataBean.getHasHomeWork();
                    // Here the description block is reused for homework status: it is hidden when
                    // there is no homework value, and otherwise "1" reads as submitted and
                    // anything else as not submitted.
                    if (TextUtils.isEmpty(hasHomeWork)) { //没有作业
                        completeLayout2.setVisibility(View.GONE);
                    } else {
                        completeLayout2.setVisibility(View.VISIBLE);
                        if (hasHomeWork.equals("1")) { //有作业,已提交
                            courseDescText.setText("已提交作业");
                        } else { //有作业,未提交
                            courseDescText.setText("未提交作业");
                        }
                    }
                }
            }
        }

        // The listener is set on every bind and replaces the one from an earlier item, so a click
        // opens the certificate for the course bound last. The context must be an Activity,
        // because it is cast before CertificateActivity.actionActivity is called with the course
        // name and finish time.
        certificateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CertificateActivity.actionActivity((Activity) context, courseName, progressData.getFinish_time());
            }
        });
    }
}
