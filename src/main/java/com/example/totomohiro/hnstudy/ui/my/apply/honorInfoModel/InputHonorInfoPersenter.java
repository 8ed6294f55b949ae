/*
 * Links the honour-entry screens to InputHonorInfoInteractor for four operations: reading the
 * list, adding, updating and deleting. Every request hands the interactor this object as listener,
 * and each of the eight callbacks goes to the InputHonorInfoView method with the same name. A list
 * screen and an edit screen that each hold their own instance are therefore answered through their
 * own view. Only the two references set by the constructor are kept.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.apply.HonorInfoListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to InputHonorInfoView.
 */
public class InputHonorInfoPersenter implements InputHonorInfoInteractor.OnInputHonorInfoListener {
    private InputHonorInfoInteractor inputHonorInfoInteractor;
    private InputHonorInfoView inputHonorInfoView;

    public InputHonorInfoPersenter(InputHonorInfoInteractor inputHonorInfoInteractor, InputHonorInfoView inputHonorInfoView) {
        this.inputHonorInfoInteractor = inputHonorInfoInteractor;
        this.inputHonorInfoView = inputHonorInfoView;
    }

    /**
     * 获取学员荣誉信息
     */
    public void getHonorInfo(Context context, String studentId) throws JSONException {
        // Of the four requests, only getHonorInfo declares JSONException; it comes from the
        // interactor and is left to the caller.
        inputHonorInfoInteractor.getHonorInfo(context, studentId, this);
    }

    /**
     * 保存学员荣誉信息
     */
    public void saveHonorInfo(Context context, JSONObject jsonObject) {
        inputHonorInfoInteractor.saveHonorInfo(context, jsonObject, this);
    }

    /**
     * 更新学员荣誉信息
     */
    public void upDataHonorInfo(Context context, JSONObject jsonObject) {
        inputHonorInfoInteractor.upDataHonorInfo(context, jsonObject, this);
    }

    /**
     * 删除学员荣誉信息. param is sent as given; the caller decides which keys it holds.
     */
    public void delHonorInfo(Context context, Map<String, String> param) {
        // Deletion goes through the interactor method named deleteEducation, and its result comes
        // back on onDeleteSuccess or onDeleteError.
        inputHonorInfoInteractor.deleteEducation(context, param, this);
    }

    @Override
    public void getHonorInfoSuccess(HonorInfoListBean honorInfoListBean) {
        // The bean is handed over as received; nothing is filtered or checked here.
        inputHonorInfoView.getHonorInfoSuccess(honorInfoListBean);
    }

    @Override
    public void getHonorInfoError(String msg) {
        inputHonorInfoView.getHonorInfoError(msg);
    }

    @Override
    public void onSaveSuccess(String msg) {
        inputHonorInfoView.onSaveSuccess(msg);
    }

    @Override
    public void onSaveError(String msg) {
        inputHonorInfoView.onSaveError(msg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        inputHonorInfoView.onUpdataSuccess(msg);
    }

    @Override
    public void onUpdataError(String msg) {
        inputHonorInfoView.onUpdataError(msg);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        inputHonorInfoView.onDeleteSuccess(msg);
    }

    @Override
    public void onDeleteError(String msg) {
        inputHonorInfoView.onDeleteError(msg);
    }
}
