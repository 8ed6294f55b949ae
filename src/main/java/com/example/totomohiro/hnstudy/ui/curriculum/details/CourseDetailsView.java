/*
 * A course-details screen implements these callbacks to receive course info, video lists, playback
 * positions and error messages. They match the interactor's listener one to one.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.details;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;

public interface CourseDetailsView {

    //课程详情
    void onDetailsSuccess(CourseDetailsBean bean);

    void onDetailsError(String str);

    void onSuccess(VideoBean bean2);

    void onError(String str);

    void onAddSuccess(VideoBean videoBean);

    void onVideoPosition(VideoPositionBean bean);
}
