/*
 * Callbacks a screen implements to receive the live list, the two course lists, watch logs and
 * dictionary lists from LivePersenter. The presenter calls each one with the interactor's result
 * unchanged, and the error methods receive only a message string.
 */
package com.example.totomohiro.hnstudy.ui.main.live;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;

/**
 * 直播
 */
public interface LiveView {


    void onCourseAddSuccess();

    void onLiveListAddSuccess();

    void onLiveSuccess(LiveDataBean liveDataBean);

    void onLiveError(String message);

    void onCourseSuccess(HomeListBean listBean);

    void onCourseError(String message);

    /**
     * index is the value the caller passed to getVideoLog, returned so a row can be matched to its
     * reply.
     */
    void onVideoLogSuccess(int index,VideoLogBean bean);

    void onVideoLogError(String message);

    void onGetCourseTypeSuccess(IndustryListBean bean);

    void onGetLineTypeSuccess(IndustryListBean bean);

    void onOnlineVideoSuccess(HomeListBean bean);

    void onOnlineVideoError(String msg);

    void onOnlineVideoLogSuccess(int index, VideoLogBean bean);

    void onOnlineVideoLogError(String msg);
}
