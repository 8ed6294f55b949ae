/*
 * Sits between the homework answer screen and InsertHomeworkInteractor, covering four requests:
 * submit, resubmit, image upload and loading an earlier answer. Each request is passed down with
 * this object as listener, and each of the eight callbacks goes to the view method of the same
 * name. Which view method fires therefore depends only on which interactor callback is invoked.
 * The constructor's two references are the whole state.
 */
package com.example.totomohiro.hnstudy.ui.main.homework.insert;

import com.example.totomohiro.hnstudy.entity.homework.AnswerDetailBean;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to InsertHomeworkView.
 */
public class InsertHomeworkPersenter implements InsertHomeworkInteractor.InsertHomeworkLisenter {
    private InsertHomeworkInteractor insertHomeworkInteractor;
    private InsertHomeworkView insertHomeworkView;

    public InsertHomeworkPersenter(InsertHomeworkInteractor insertHomeworkInteractor, InsertHomeworkView insertHomeworkView) {
        this.insertHomeworkInteractor = insertHomeworkInteractor;
        this.insertHomeworkView = insertHomeworkView;
    }

    /**
     * 提交作业答案
     */
    public void insertHomework(JSONObject json) {
        insertHomeworkInteractor.insertHomework(json, this);
    }

    /**
     * 重新提交作业答案
     */
    public void updataHomework(JSONObject json) {
        insertHomeworkInteractor.updataHomework(json, this);
    }

    /**
     * 上传答案图片
     */
    public void upImage(List<File> files) {
        // The names differ at this step: the view calls upImage while the interactor's method is
        // upImg. Its result comes back through upImgSuccess as a list of strings, or through
        // upImgError.
        insertHomeworkInteractor.upImg(files, this);
    }

    /**
     * 获取作业答案, by homeworkAnswerId
     */
    public void getAnswer(String id) throws JSONException {
        // The id is passed through untouched, and a JSONException from the interactor propagates
        // to the caller.
        insertHomeworkInteractor.getAnswer(id, this);
    }

    @Override
    public void insertSuccess(String msg) {
        insertHomeworkView.insertSuccess(msg);
    }

    @Override
    public void insertError(String msg) {
        insertHomeworkView.insertError(msg);
    }

    @Override
    public void upImgSuccess(List<String> imgList) {
        insertHomeworkView.upImgSuccess(imgList);
    }

    @Override
    public void upImgError(String msg) {
        insertHomeworkView.upImgError(msg);
    }

    @Override
    public void updataSuccess(String msg) {
        insertHomeworkView.updataSuccess(msg);
    }

    @Override
    public void updataError(String msg) {
        insertHomeworkView.updataError(msg);
    }

    @Override
    public void getAnswerSuccess(AnswerDetailBean msg) {
        insertHomeworkView.getAnswerSuccess(msg);
    }

    @Override
    public void getAnswerError(String msg) {
        insertHomeworkView.getAnswerError(msg);
    }
}
