/*
 * Screen-side contract for the study-situation statistics. It mirrors the interactor's listener
 * one for one, so the presenter can pass each Success bean or Error message straight through. An
 * implementer gets one call per reply, and the five kinds of reply may arrive in any order.
 */
package com.example.totomohiro.hnstudy.ui.my.study.situation;

import com.example.totomohiro.hnstudy.entity.study.studyData.LearnSituationTimeDataBean;
import com.example.totomohiro.hnstudy.entity.study.studyData.LearnStituationBean;

public interface StudySituationView {
    void getLearnSituationTimeDataSuccess(LearnSituationTimeDataBean learnSituationTimeDataBean);

    void getLearnSituationTimeDataError(String str);

    void getWatchTimeAanalysisSuccess(LearnStituationBean learnStituationBean);

    void getWatchTimeAanalysisError(String str);

    void getLearnDaysAanalysisSuccess(LearnStituationBean learnStituationBean);

    void getLearnDaysAanalysisError(String str);

    void getWatchLiveTimesAanalysisSuccess(LearnStituationBean learnStituationBean);

    void getWatchLiveTimesAanalysisError(String str);

    void getFinishNumAanalysisSuccess(LearnStituationBean learnStituationBean);

    void getFinishNumAanalysisError(String str);
}
