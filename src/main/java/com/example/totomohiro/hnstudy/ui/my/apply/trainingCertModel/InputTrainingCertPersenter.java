/*
 * Connects the training-certificate screens to InputTrainingCertInteractor for listing, adding,
 * changing and deleting certificates. Unlike the honour, language and work presenters, none of its
 * methods takes a Context; the interactor gets only the data and this object as listener. The
 * eight callbacks each go to the InputTrainingCertView method of the same name, and the
 * constructor's two references are the only state.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel;

import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to InputTrainingCertView.
 */
public class InputTrainingCertPersenter implements InputTrainingCertInteractor.OnInputTrainingCertListener {
    private InputTrainingCertInteractor inputTrainingCertInteractor;
    private InputTrainingCertView inputTrainingCertView;

    public InputTrainingCertPersenter(InputTrainingCertInteractor inputTrainingCertInteractor, InputTrainingCertView inputTrainingCertView) {
        this.inputTrainingCertInteractor = inputTrainingCertInteractor;
        this.inputTrainingCertView = inputTrainingCertView;
    }

    /**
     * 获取培训证书列表
     */
    public void getTrainingCertList(String studentId) throws JSONException {
        // The list callback carries the whole TrainingCertListBean, and a JSONException from the
        // interactor reaches the caller.
        inputTrainingCertInteractor.getTrainingCertList(studentId, this);
    }

    /**
     * 保存培训证书 (named after the language screen it was copied from)
     */
    public void saveLanguageInfo(JSONObject jsonObject) {
        // The result arrives on onSaveSuccess or onSaveError, which this class passes on
        // untouched.
        inputTrainingCertInteractor.saveLanguageInfo(jsonObject, this);
    }

    /**
     * 修改培训证书
     */
    public void upDataLanguageInfo(JSONObject jsonObject) {
        // An update reports the same way, through onUpdataSuccess or onUpdataError.
        inputTrainingCertInteractor.upDataLanguageInfo(jsonObject, this);
    }

    /**
     * 删除培训证书. map is sent as given.
     */
    public void deleteEducation(Map<String, String> map) {
        // The interactor's delete method also carries the deleteEducation name; its result comes
        // back on onDeleteSuccess or onDeleteError.
        inputTrainingCertInteractor.deleteEducation(map, this);
    }

    @Override
    public void onGetTrainingCertListSuccess(TrainingCertListBean trainingCertListBean) {
        inputTrainingCertView.onGetTrainingCertListSuccess(trainingCertListBean);
    }

    @Override
    public void onGetTrainingCertListError(String errorMes) {
        inputTrainingCertView.onGetTrainingCertListError(errorMes);
    }

    @Override
    public void onSaveSuccess(String message) {
        inputTrainingCertView.onSaveSuccess(message);
    }

    @Override
    public void onSaveError(String message) {
        inputTrainingCertView.onSaveError(message);
    }

    @Override
    public void onUpdataSuccess(String message) {
        inputTrainingCertView.onUpdataSuccess(message);
    }

    @Override
    public void onUpdataError(String message) {
        inputTrainingCertView.onUpdataError(message);
    }

    @Override
    public void onDeleteSuccess(String message) {
        inputTrainingCertView.onDeleteSuccess(message);
    }

    @Override
    public void onDeleteError(String message) {
        inputTrainingCertView.onDeleteError(message);
    }
}
