package com.example.totomohiro.hnstudy.ui.main.homework.insert;

import com.example.totomohiro.hnstudy.entity.homework.AnswerDetailBean;

import java.util.List;

/**
 * Screen contract for answering homework: submit, resubmit, the image upload and loading an
 * earlier answer each report through a success and an error method.
 */
public interface InsertHomeworkView {
    void insertSuccess(String msg);

    void insertError(String msg);

    void updataSuccess(String msg);

    void updataError(String msg);

    void getAnswerSuccess(AnswerDetailBean bean);

    void getAnswerError(String msg);

    void upImgSuccess(List<String> imgList);

    void upImgError(String msg);
}
