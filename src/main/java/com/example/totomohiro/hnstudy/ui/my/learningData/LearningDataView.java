/*
 * Callbacks the learning-data presenter uses to hand results to the screen.
 */
package com.example.totomohiro.hnstudy.ui.my.learningData;

import com.example.totomohiro.hnstudy.entity.study.LearnInfoBean;

public interface LearningDataView {
    void onLearningDataSuccess(LearnInfoBean learnInfoBean);
    void onLearningDataError(String error);
}
