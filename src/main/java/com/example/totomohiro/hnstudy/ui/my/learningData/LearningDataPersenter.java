/*
 * Relays between the activity and LearningDataInteractor. getLearningData starts the request with
 * this presenter as listener, and both results pass unchanged to the view given in the
 * constructor.
 */
package com.example.totomohiro.hnstudy.ui.my.learningData;

import com.example.totomohiro.hnstudy.entity.study.LearnInfoBean;

public class LearningDataPersenter implements LearningDataInteractor.OnLearningDataListener {
    private LearningDataInteractor learningDataInteractor;
    private LearningDataView learningDataView;

    public LearningDataPersenter(LearningDataInteractor learningDataInteractor,LearningDataView learningDataView) {
        this.learningDataInteractor = learningDataInteractor;
        this.learningDataView=learningDataView;
    }
    public void getLearningData(){
        // Passing this makes the presenter receive the interactor's callbacks.
        learningDataInteractor.getLearningData(this);
    }
    @Override
    public void onLearningDataSuccess(LearnInfoBean learnInfoBean) {
        learningDataView.onLearningDataSuccess(learnInfoBean);
    }

    @Override
    public void onLearningDataError(String error) {
    learningDataView.onLearningDataError(error);
    }
}
