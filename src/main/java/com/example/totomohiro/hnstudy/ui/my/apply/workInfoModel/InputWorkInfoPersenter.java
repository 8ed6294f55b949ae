/*
 * Serves the work-experience screens: reading a student's entries, loading the trade dictionary
 * the form picks from, and adding, updating or deleting an entry. Each request goes to
 * InputWorkInfoInteractor with this object as listener, and each of the nine callbacks goes to the
 * InputWorkInfoView method of the same name. The dictionary has no error callback, so no method
 * here carries its failure to the view. Only the constructor's two references are kept.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to InputWorkInfoView.
 */
public class InputWorkInfoPersenter implements InputWorkInfoInteractor.OnInputWorkInfoListener {
    private InputWorkInfoInteractor inputWorkInfoInteractor;
    private InputWorkInfoView inputWorkInfoView;

    public InputWorkInfoPersenter(InputWorkInfoInteractor inputWorkInfoInteractor, InputWorkInfoView inputWorkInfoView) {
        this.inputWorkInfoInteractor = inputWorkInfoInteractor;
        this.inputWorkInfoView = inputWorkInfoView;
    }

    /**
     * 获取学员工作经历
     */
    public void getWorkInfo(Context context, String studentId) throws JSONException {
        // A JSONException from the interactor is left to the caller, as it is for
        // getInputWorkInfo.
        inputWorkInfoInteractor.getWorkInfo(context, studentId, this);
    }

    /**
     * Loads the trade dictionary the work form picks from; it arrives on onIndustrySuccess.
     */
    public void getInputWorkInfo(Context context) throws JSONException {
        inputWorkInfoInteractor.getIndustryList(context, this);
    }

    /**
     * 保存工作经历
     */
    public void onSaveWork(Context context, JSONObject jsonData) {
        // Saving and updating differ only in the interactor method called; both pass on the JSON
        // exactly as the screen built it.
        inputWorkInfoInteractor.saveWorkInfo(context, jsonData, this);
    }

    /**
     * 更新工作经历
     */
    public void onUpDataWork(Context context, JSONObject jsonData) {
        inputWorkInfoInteractor.upDataWorkInfo(context, jsonData, this);
    }

    /**
     * 删除工作经历. jsonData is sent as given.
     */
    public void onDelWork(Context context, Map<String, String> jsonData) {
        // Deletion goes through the interactor method named deleteEducation, and the answer
        // returns on onDeleteSuccess or onDeleteError.
        inputWorkInfoInteractor.deleteEducation(context, jsonData, this);
    }

    @Override
    public void getWorkInfoSuccess(StudentWorkListBean bean) {
        inputWorkInfoView.getWorkInfoSuccess(bean);
    }

    @Override
    public void getWorkInfoError(String msg) {
        inputWorkInfoView.getWorkInfoError(msg);
    }

    @Override
    public void onSaveSuccess(String msg) {
        inputWorkInfoView.onSaveSuccess(msg);
    }

    @Override
    public void onSaveError(String msg) {
        inputWorkInfoView.onSaveError(msg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        inputWorkInfoView.onUpdataSuccess(msg);
    }

    @Override
    public void onUpdataError(String msg) {
        inputWorkInfoView.onUpdataError(msg);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        inputWorkInfoView.onDeleteSuccess(msg);
    }

    @Override
    public void onDeleteError(String msg) {
        inputWorkInfoView.onDeleteError(msg);
    }

    @Override
    public void onIndustrySuccess(IndustryListBean bean) {
        // This is the same bean type the language screen uses for its dictionaries, and the list
        // is handed on as received.
        inputWorkInfoView.onIndustrySuccess(bean);
    }
}
