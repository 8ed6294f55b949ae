/*
 * Declares the ten callbacks a screen must handle to receive lecture-detail results: a
 * success/error pair for each of the five requests. They mirror the interactor's listener one for
 * one. LectureDetailsPresenter forwards each listener call to the method of the same name here.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;

public interface LectureDetailsView {
     /**
      * Success methods receive the parsed bean, while error methods receive only a message string.
      */
     void onGetCommentListSuccess(LectureCommentListBean lectureCommentListBean);
     void onGetCommentListError(String message);
     void onCommentDiggSuccess(PublicBean publicBean);
     void onCommentDiggError(String message);
     void onCommentDeleteSuccess(PublicBean publicBean);
     void onCommentDeleteError(String message);
     void onCommentAddSuccess(PublicBean publicBean);
     void onCommentAddError(String message);
     void onGetLectureDetailsSuccess(LectureDetailsBean lectureDetailsBean);
     void onGetLectureDetailsError(String message);
}
