/*
 * Serves the foreign-language entry screens: reading, adding, updating and deleting a student's
 * entries, and fetching the three option lists the form needs. Requests go to
 * InputLanguageInfoInteractor with this object as listener, and each of the eleven callbacks goes
 * to the like-named InputLanguageInfoView method. The dictionary fetches have success callbacks
 * only, so no method here carries a failed fetch to the view. The constructor's two references are
 * the only state.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to InputLanguageInfoView.
 */
public class InputLanguageInfoPersenter implements InputLanguageInfoInteractor.OnInputLanguageInfoListener {
    private InputLanguageInfoInteractor inputLanguageInfoInteractor;
    private InputLanguageInfoView inputLanguageInfoView;

    public InputLanguageInfoPersenter(InputLanguageInfoInteractor inputLanguageInfoInteractor, InputLanguageInfoView inputLanguageInfoView) {
        this.inputLanguageInfoInteractor = inputLanguageInfoInteractor;
        this.inputLanguageInfoView = inputLanguageInfoView;
    }

    /**
     * 外语信息查询
     */
    public void getLanguageInfo(Context context, String studentId) throws JSONException {
        inputLanguageInfoInteractor.getLanguageInfo(context, studentId, this);
    }

    /**
     * 保存外语信息
     */
    public void saveLanguageInfo(Context context, JSONObject jsonObject) {
        inputLanguageInfoInteractor.saveLanguageInfo(context, jsonObject, this);
    }

    /**
     * 更新外语信息
     */
    public void upDataLanguageInfo(Context context, JSONObject jsonObject) {
        inputLanguageInfoInteractor.upDataLanguageInfo(context, jsonObject, this);
    }

    /**
     * 外语信息删除. params are sent as given.
     */
    public void delLanguageInfo(Context context, Map<String, String> params) {
        // As on the other entry screens, deletion uses the interactor method named
        // deleteEducation.
        inputLanguageInfoInteractor.deleteEducation(context, params, this);
    }

    /**
     * Loads the three dictionaries of the form: languages, test subjects and levels. Each answer
     * arrives on its own callback, in any order. A JSONException is only printed.
     */
    public void getLanSelectList(Context context) {
        // The three requests are started one after another inside one try. If one throws
        // JSONException, the ones after it are not started. For example, a throw from
        // getForeignTestList leaves getLevelList uncalled, so onLevelSuccess never fires.
        try {
            inputLanguageInfoInteractor.getIndustryList(context, this);
            inputLanguageInfoInteractor.getForeignTestList(context, this);
            inputLanguageInfoInteractor.getLevelList(context, this);
        } catch (JSONException e) {
            // The exception is printed and swallowed, so the caller learns nothing;
            // getLanSelectList declares no exception, unlike getLanguageInfo.
            e.printStackTrace();
        }
    }

    @Override
    public void getLanguageInfoSuccess(LanguageInfoListBean bean) {
        inputLanguageInfoView.getLanguageInfoSuccess(bean);
    }

    @Override
    public void getLanguageInfoError(String error) {
        inputLanguageInfoView.getLanguageInfoError(error);
    }

    @Override
    public void onSaveSuccess(String data) {
        inputLanguageInfoView.onSaveSuccess(data);
    }

    @Override
    public void onSaveError(String error) {
        inputLanguageInfoView.onSaveError(error);
    }

    @Override
    public void onDeleteSuccess(String data) {
        inputLanguageInfoView.onDeleteSuccess(data);
    }

    @Override
    public void onDeleteError(String error) {
        inputLanguageInfoView.onDeleteError(error);
    }

    @Override
    public void onUpdataSuccess(String data) {
        inputLanguageInfoView.onUpdataSuccess(data);
    }

    @Override
    public void onUpdataError(String error) {
        inputLanguageInfoView.onUpdataError(error);
    }

    @Override
    public void onIndustrySuccess(IndustryListBean bean) {
        // The language dictionary requested through getIndustryList arrives here, typed as
        // IndustryListBean like the other two lists.
        inputLanguageInfoView.onIndustrySuccess(bean);
    }

    @Override
    public void onForeignTestTypSuccess(IndustryListBean bean) {
        inputLanguageInfoView.onForeignTestTypSuccess(bean);
    }

    @Override
    public void onLevelSuccess(IndustryListBean bean) {
        inputLanguageInfoView.onLevelSuccess(bean);
    }
}
