/*
 * Connects the activity to StudyReportInteractor. Each request method passes this presenter as the
 * listener, and each listener callback is relayed unchanged to the StudyReportView given at
 * construction, so the view receives the same four callbacks the interactor produces.
 */
package com.example.totomohiro.hnstudy.ui.my.study.report;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnDaysBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnReportBean;

public class StudyReportPresenter implements StudyReportInteractor.OnStudyReportListener {
    private StudyReportInteractor studyReportInteractor;
    private StudyReportView studySituationView;

    public StudyReportPresenter(StudyReportInteractor studyReportInteractor, StudyReportView studySituationView) {
        this.studyReportInteractor = studyReportInteractor;
        this.studySituationView = studySituationView;
    }

    /**
     * Passing this as the listener routes the reply back through the relay methods below.
     */
    public void getLearnReport(String semester) {
        studyReportInteractor.getLearnReport(semester,this);
    }

    public void getLearnDays() {
        studyReportInteractor.getLearnDays(this);
    }


    /**
     * No filtering or change happens here; the bean or message reaches the view as received.
     */
    @Override
    public void onGetLearnReportSuccess(LearnReportBean learnReportBean) {
        studySituationView.onGetLearnReportSuccess(learnReportBean);
    }

    @Override
    public void onGetLearnReportError(String message) {
        studySituationView.onGetLearnReportError(message);
    }

    @Override
    public void onGetLearnDaysSuccess(LearnDaysBean learnDaysBean) {
        studySituationView.onGetLearnDaysSuccess(learnDaysBean);
    }

    @Override
    public void onGetLearnDaysError(String message) {
        studySituationView.onGetLearnDaysError(message);
    }
}
