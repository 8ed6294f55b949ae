/*
 * Connects CourseDetailsView to CourseDetailsInteractor. Each request method passes its arguments
 * straight to the interactor with the presenter itself as the listener, and each listener method
 * forwards its result unchanged to the view. The only state is the two collaborators set in the
 * constructor, so results reach the view in whatever order the responses come back. A
 * JSONException thrown while a request body is built is not caught here and goes on to the caller.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.details;

import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.entity.VideoPositionBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;

import java.util.List;

import org.json.JSONException;

public class CourseDetailsPersenter implements CourseDetailsInteractor.OnCourseDetailsListener {

    private CourseDetailsInteractor courseDetailsInteractor;
    private CourseDetailsView courseDetailsView;

    /**
     * Both collaborators are stored as given. A null view would only fail later, when a response
     * is forwarded to it.
     */
    public CourseDetailsPersenter(CourseDetailsInteractor courseDetailsInteractor, CourseDetailsView courseDetailsView) {
        this.courseDetailsInteractor = courseDetailsInteractor;
        this.courseDetailsView = courseDetailsView;
    }

    public void getDetails(int courseId) {
        courseDetailsInteractor.getDetails(courseId, this);
    }

    public void getList(String pageNum, String pageSize, String courseID, String videoType) throws JSONException {
        courseDetailsInteractor.getData(pageNum, pageSize, courseID, videoType, this);
    }

    public void getAddList(String pageNum, String pageSize, String courseID, String videoType) throws JSONException {
        courseDetailsInteractor.getAddData(pageNum, pageSize, courseID, videoType, this);
    }

    /**
     * Takes the whole loaded content list; the ids are joined inside getVideoPosition.
     */
    public void getVideoTiem(List<VideoBean.DataBean.ContentBean> list) throws JSONException {
        courseDetailsInteractor.getVideoPosition(list, this);
    }

    /**
     * Asks for one video's position; the result still arrives through onVideoPosition.
     */
    public void getVideoTiem2(String courseVideoId) throws JSONException {
        courseDetailsInteractor.getVideoPosition2(courseVideoId, this);
    }

    @Override
    public void onSuccess(VideoBean videoBean) {
        courseDetailsView.onSuccess(videoBean);
    }

    @Override
    public void onAddSuccess(VideoBean videoBean) {
        courseDetailsView.onAddSuccess(videoBean);
    }

    @Override
    public void onError(String error) {
        courseDetailsView.onError(error);
    }

    @Override
    public void onVideoPosition(VideoPositionBean bean) {
        courseDetailsView.onVideoPosition(bean);
    }

    @Override
    public void onDetailsSuccess(CourseDetailsBean bean) {
        courseDetailsView.onDetailsSuccess(bean);
    }

    @Override
    public void onDetailsError(String str) {
        courseDetailsView.onDetailsError(str);
    }
}
