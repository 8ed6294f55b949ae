/*
 * Callbacks through which ShopRecordPersenter passes course-list, load-more, video-log and
 * recent-course results or errors to the screen that implements them. onError carries a code,
 * while the other error callbacks carry only a message.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

public interface ShopRecordView {
    void onSuccess(HomeListBean homeListBean);

    void onError(int errorCode, String message);
    void onAddSuccess(HomeListBean homeListBean);

    void onVideoLogSuccess(int indexes, VideoLogBean videoLogBean);

    void onVideoLogError(String message);

    void onWeekLatelyCoursesSuccess(WeekLatelyCourseBean weekLatelyCourseBean);

    void onWeekLatelyCoursesError(String message);
}
