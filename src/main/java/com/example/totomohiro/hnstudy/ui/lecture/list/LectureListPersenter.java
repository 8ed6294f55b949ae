/*
 * Relays lecture list requests from the view to LectureListInteractor and hands the results back
 * unchanged. It registers itself as the interactor's listener, so both callbacks reach the
 * LectureListView given at construction. It keeps no paging state; that stays in the activity.
 */
package com.example.totomohiro.hnstudy.ui.lecture.list;

import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;

import org.json.JSONObject;

public class LectureListPersenter implements LectureListInteractor.OnLectureListListener {
    private LectureListInteractor lectureListInteractor;
    private LectureListView lectureListView;

    public LectureListPersenter(LectureListInteractor lectureListInteractor,LectureListView lectureListView){
        this.lectureListInteractor=lectureListInteractor;
        this.lectureListView=lectureListView;
    }

    /**
     * The JSON body, with pageNum and pageSize, is built by the caller and passed through as is.
     */
    public void getLectureList(JSONObject object){
        lectureListInteractor.getVideoLectureList(object,this);
    }

    @Override
    public void onVideoLectureListSuccess(VideoLectureListBean bean) {
        lectureListView.onVideoLectureListSuccess(bean);
    }

    @Override
    public void onVideoLectureListError(String message) {
        lectureListView.onVideoLectureListError(message);
    }
}
