/*
 * Callbacks the activity implements to receive semester lists, reports and error messages relayed
 * by StudyReportPresenter.
 */
package com.example.totomohiro.hnstudy.ui.my.study.report;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnDaysBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnReportBean;

public interface StudyReportView {

    void onGetLearnReportSuccess(LearnReportBean learnReportBean);

    void onGetLearnReportError(String message);

    void onGetLearnDaysSuccess(LearnDaysBean learnDaysBean);

    void onGetLearnDaysError(String message);

}
