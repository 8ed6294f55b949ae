/*
 * Forwards screen requests to StudySituationInteractor and relays each result back to
 * StudySituationView unchanged. Each public get method passes this presenter as the listener, so
 * the reply returns through the matching override. That override then calls the same-named view
 * method with the same bean or message. Nothing is cached, filtered or checked in between, so the
 * view receives every reply, including error strings taken from the server's message field.
 */
package com.example.totomohiro.hnstudy.ui.my.study.situation;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnSituationTimeDataBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnStituationBean;

public class StudySituationPersenter implements StudySituationInteractor.OnStudySituationListener{

    private StudySituationInteractor studySituationInteractor;
    private StudySituationView studySituationView;

    /**
     * Both collaborators are needed. A null interactor fails on the first request, and a null view
     * fails on the first reply.
     */
    public StudySituationPersenter(StudySituationInteractor studySituationInteractor, StudySituationView studySituationView) {
        this.studySituationInteractor = studySituationInteractor;
        this.studySituationView = studySituationView;
    }


    //获取定位人数和总课程数
    public void getLearnSituationTimeData(){
        studySituationInteractor.getLearnSituationTimeData(this);
    }

    //回放教程时长
    public void getWatchTimeAanalysis(String type){
        // type is passed through untouched and becomes the type field of the request body. Any
        // validation of its value is left to the server.
        studySituationInteractor.getWatchTimeAanalysis(type,this);
    }

    //学习天数统计
    public void getLearnDaysAanalysis(String type){
        studySituationInteractor.getLearnDaysAanalysis(type,this);
    }

    //观看直播次数
    public void getWatchLiveTimesAanalysis(String type){
        studySituationInteractor.getWatchLiveTimesAanalysis(type,this);
    }

    //完课数量统计
    public void getFinishNumAanalysis(String type){
        studySituationInteractor.getFinishNumAanalysis(type,this);
    }

    @Override
    public void getLearnSituationTimeDataSuccess(LearnSituationTimeDataBean learnSituationTimeDataBean) {
        // Called from the interactor's network callback. No thread switch happens here, so the
        // view receives the call on whatever thread that callback runs on.
        studySituationView.getLearnSituationTimeDataSuccess(learnSituationTimeDataBean);
    }

    @Override
    public void getLearnSituationTimeDataError(String str) {
        studySituationView.getLearnSituationTimeDataError(str);
    }

    @Override
    public void getWatchTimeAanalysisSuccess(LearnStituationBean learnStituationBean) {
        studySituationView.getWatchTimeAanalysisSuccess(learnStituationBean);
    }

    @Override
    public void getWatchTimeAanalysisError(String str) {
        studySituationView.getWatchTimeAanalysisError(str);
    }

    @Override
    public void getLearnDaysAanalysisSuccess(LearnStituationBean learnStituationBean) {
        studySituationView.getLearnDaysAanalysisSuccess(learnStituationBean);
    }

    @Override
    public void getLearnDaysAanalysisError(String str) {
        studySituationView.getLearnDaysAanalysisError(str);
    }

    @Override
    public void getWatchLiveTimesAanalysisSuccess(LearnStituationBean learnStituationBean) {
        studySituationView.getWatchLiveTimesAanalysisSuccess(learnStituationBean);
    }

    @Override
    public void getWatchLiveTimesAanalysisError(String str) {
        studySituationView.getWatchLiveTimesAanalysisError(str);
    }

    @Override
    public void getFinishNumAanalysisSuccess(LearnStituationBean learnStituationBean) {
        studySituationView.getFinishNumAanalysisSuccess(learnStituationBean);
    }

    @Override
    public void getFinishNumAanalysisError(String str) {
        studySituationView.getFinishNumAanalysisError(str);
    }
}
