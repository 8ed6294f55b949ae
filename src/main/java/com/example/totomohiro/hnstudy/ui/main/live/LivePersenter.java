/*
 * Sits between LiveInteractor and a LiveView. Its request methods forward their arguments to the
 * interactor with the presenter itself as the listener. Each listener callback hands the result
 * unchanged to the view. The interactor and view are set at construction and never reassigned.
 * Apart from a null check in onCourseSuccess, callbacks forward without any processing.
 */
package com.example.totomohiro.hnstudy.ui.main.live;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;

import org.json.JSONException;

/**
 * 直播Presenter
 */
public class LivePersenter implements LiveInteractor.OnLiverListener {
    private LiveInteractor liveInteractor;
    private LiveView liveView;

    /**
     * Neither argument is checked here, and both are kept for the presenter's whole life.
     */
    public LivePersenter(LiveInteractor liveInteractor, LiveView liveView) {
        this.liveInteractor = liveInteractor;
        this.liveView = liveView;
    }

    /**
     * Passes the three paging strings straight through. LiveInteractor.getLiveData chooses the
     * posting method by sign-in state.
     */
    public void getLiveData(String pageNum, String pageSize, String lineType) throws JSONException {
        liveInteractor.getLiveData(pageNum,pageSize,lineType,this);
    }

    /**
     * The result arrives later in onGetCourseTypeSuccess.
     */
    public void getCourseTyep() throws JSONException {
        liveInteractor.getCourseType(this);
    }

    /**
     * The result arrives later in onGetLineTypeSuccess.
     */
    public void getLineTyep() throws JSONException {
        liveInteractor.getLineType(this);
    }

    @Override
    public void onCourseAddSuccess() {

    }

    public void getCourseData(String pageNum, String pageSize) throws JSONException {
        liveInteractor.getCourseData(pageNum,pageSize,this);
    }

    /**
     * index travels with the request and comes back in onVideoLogSuccess, so the view can update
     * the matching item.
     */
    public void getVideoLog(int index, String pageNum, String pageSize, int videoCourseId, int courseType, String userId) throws JSONException {
        liveInteractor.getVideoLog(index, pageNum,pageSize,videoCourseId, courseType,userId,this);
    }

    /**
     * As getCourseData, for the course list with courseSource "1".
     */
    public void getOnlineCourse(String pageNum, String pageSize) throws JSONException {
        liveInteractor.getOnlineVideo(pageNum,pageSize,this);
    }

    /**
     * Same as getVideoLog, but the reply comes back through onOnlineVideoLogSuccess or
     * onOnlineVideoLogError.
     */
    public void getOnlineLog(int index,  String pageNum, String pageSize, int videoCourseId, int courseType, String userId) throws JSONException {
        liveInteractor.getOnlineVideoLog(index, pageNum,pageSize,videoCourseId, courseType,userId,this);
    }

    @Override
    public void onLiveListAddSuccess() {

    }

    @Override
    public void onLiveSuccess(LiveDataBean liveDataBean) {
        liveView.onLiveSuccess(liveDataBean);
    }

    @Override
    public void onLiveError(String message) {
        liveView.onLiveError(message);
    }

    @Override
    public void onCourseSuccess(HomeListBean homeListBean) {
        // The view is checked for null only here before forwarding.
        if (liveView != null){
            liveView.onCourseSuccess(homeListBean);
        }

    }

    @Override
    public void onCourseError(String message) {
        liveView.onCourseError(message);
    }

    @Override
    public void onVideoLogSuccess(int index, VideoLogBean bean) {
        liveView.onVideoLogSuccess(index,bean);
    }

    @Override
    public void onVideoLogError(String message) {
        liveView.onVideoLogError(message);
    }

    @Override
    public void onGetCourseTypeSuccess(IndustryListBean bean) {
        liveView.onGetCourseTypeSuccess(bean);
    }

    @Override
    public void onGetLineTypeSuccess(IndustryListBean bean) {
        liveView.onGetLineTypeSuccess(bean);
    }

    @Override
    public void onOnlineVideoSuccess(HomeListBean bean) {
        liveView.onOnlineVideoSuccess(bean);
    }

    @Override
    public void onOnlineVideoError(String msg) {
        liveView.onOnlineVideoError(msg);
    }

    @Override
    public void onOnlineVideoLogSuccess(int index, VideoLogBean bean) {
        liveView.onOnlineVideoLogSuccess(index,bean);
    }

    @Override
    public void onOnlineVideoLogError(String msg) {
        liveView.onOnlineVideoLogError(msg);
    }
}
