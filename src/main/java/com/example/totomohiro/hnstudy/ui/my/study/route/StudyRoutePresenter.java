/*
 * Relays between the interactor and the view. Calls from the activity start requests with the
 * presenter itself as the listener, and each result is handed to the view unchanged. It keeps only
 * the two references it was given and does no checks or conversion of its own.
 */
package com.example.totomohiro.hnstudy.ui.my.study.route;

import com.example.totomohiro.hnstudy.entity.study.LearnPathBean;
import com.example.totomohiro.hnstudy.entity.study.LearnPathCInfo;

/**
 * 学习路径 presenter
 */

public class StudyRoutePresenter implements StudyRouteInteractor.OnStudyRouteListener {
    private StudyRouteInteractor studyRouteInteractor;
    private StudyRouteView studyRouteView;

    public StudyRoutePresenter(StudyRouteInteractor studyRouteInteractor, StudyRouteView studyRouteView) {
        this.studyRouteInteractor = studyRouteInteractor;
        this.studyRouteView = studyRouteView;
    }

    public void getLearnPath() {
        studyRouteInteractor.getLearnPath(this);
    }

    public void getLearnPathCInfo(String courseIds) {
        studyRouteInteractor.getLearnPathCInfo(courseIds, this);

    }


    @Override
    public void onGetLearnPathSuccess(LearnPathBean learnPathBean) {
        studyRouteView.onGetLearnPathSuccess(learnPathBean);
    }

    @Override
    public void onGetLearnPathError(String failMsg) {
        studyRouteView.onGetLearnPathError(failMsg);
    }

    @Override
    public void onGetLearnPathCInfoSuccess(LearnPathCInfo learnPathCInfo) {
        studyRouteView.onGetLearnPathCInfoSuccess(learnPathCInfo);
    }
}
