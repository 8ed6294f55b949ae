/*
 * Connects LectureDetailsInteractor to a LectureDetailsView. Each public request method calls the
 * interactor with this presenter as the listener. Each listener callback is then passed unchanged
 * to the view, so results reach the view only through the interactor's callbacks. Apart from the
 * two references given to the constructor, the presenter keeps no state.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;

import org.json.JSONObject;

/**
 * Implementing the interactor's listener is what lets every request method pass this as the
 * callback target.
 */
public class LectureDetailsPresenter implements LectureDetailsInteractor.OnLectureDetailsListener{

    private LectureDetailsInteractor lectureDetailsInteractor;
    private LectureDetailsView lectureDetailsView;

    /**
     * Both references are stored as given; neither is checked for null, so a null view only fails
     * when a callback arrives.
     */
    public LectureDetailsPresenter(LectureDetailsInteractor lectureDetailsInteractor,LectureDetailsView lectureDetailsView) {
        this.lectureDetailsInteractor = lectureDetailsInteractor;
        this.lectureDetailsView = lectureDetailsView;
    }

    /**
     * The request methods return immediately, and the answer comes back later through the matching
     * callback below.
     */
    public void getLectureDetails(int lectureId){
        lectureDetailsInteractor.getLectureDetails(this,lectureId);
    }
    public void getCommentList(int lectureId){
        lectureDetailsInteractor.getCommentList(this,lectureId);
    }

    public void diggComment(int commentId){
        lectureDetailsInteractor.diggComment(this,commentId);
    }

    public void deleteComment(int commentId){
        lectureDetailsInteractor.deleteComment(this,commentId);
    }

    public void addComment(JSONObject object){
        lectureDetailsInteractor.addComment(this,object);
    }

    /**
     * Every callback below only forwards to the view, so any filtering or transformation of
     * results has to be added here.
     */
    @Override
    public void onGetCommentListSuccess(LectureCommentListBean lectureCommentListBean) {
        lectureDetailsView.onGetCommentListSuccess(lectureCommentListBean);
    }

    @Override
    public void onGetCommentListError(String message) {
        lectureDetailsView.onGetCommentListError(message);

    }

    @Override
    public void onCommentDiggSuccess(PublicBean publicBean) {
        lectureDetailsView.onCommentDiggSuccess(publicBean);
    }

    @Override
    public void onCommentDiggError(String message) {
        lectureDetailsView.onCommentDiggError(message);
    }

    @Override
    public void onCommentDeleteSuccess(PublicBean publicBean) {
        lectureDetailsView.onCommentDeleteSuccess(publicBean);
    }

    @Override
    public void onCommentDeleteError(String message) {
        lectureDetailsView.onCommentDeleteError(message);

    }

    @Override
    public void onCommentAddSuccess(PublicBean publicBean) {
        lectureDetailsView.onCommentAddSuccess(publicBean);

    }

    @Override
    public void onCommentAddError(String message) {
        lectureDetailsView.onCommentAddError(message);
    }

    @Override
    public void onGetLectureDetailsSuccess(LectureDetailsBean lectureDetailsBean) {
        lectureDetailsView.onGetLectureDetailsSuccess(lectureDetailsBean);
    }

    @Override
    public void onGetLectureDetailsError(String message) {
        lectureDetailsView.onGetLectureDetailsError(message);

    }
}
