/*
 * Callbacks the activity implements to receive the path list, the per-course details, or an error
 * from either request.
 */
package com.example.totomohiro.hnstudy.ui.my.study.route;

import com.example.totomohiro.hnstudy.entity.study.LearnPathBean;
import com.example.totomohiro.hnstudy.entity.study.LearnPathCInfo;

/**
 * 学习路径 view层
 */

public interface StudyRouteView {
    void onGetLearnPathSuccess(LearnPathBean learnPathBean);

    void onGetLearnPathError(String failMsg);

    void onGetLearnPathCInfoSuccess(LearnPathCInfo learnPathCInfo);

}
