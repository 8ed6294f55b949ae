/*
 * Links the education screen to InputEducationInfoInteractor. Each request method passes straight
 * through to the interactor with this presenter as the listener. Each listener callback is relayed
 * unchanged to the InputEducationInfoView given at construction. It adds no checks, state or
 * thread switching, so results reach the view on whichever thread the network callback runs on.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.educationModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputEducationInfoPersenter implements InputEducationInfoInteractor.OnInputEducationInfoListener{
    private InputEducationInfoInteractor inputEducationInfoInteractor;
    private InputEducationInfoView inputEducationInfoView;

    /**
     * Both collaborators are required: a null interactor fails on the first request, and a null
     * view fails on the first reply.
     */
    public InputEducationInfoPersenter(InputEducationInfoInteractor inputEducationInfoInteractor, InputEducationInfoView inputEducationInfoView) {
        this.inputEducationInfoInteractor = inputEducationInfoInteractor;
        this.inputEducationInfoView = inputEducationInfoView;
    }

    /**
     * 获取学员教育信息
     */
    public void getEducationInfo(Context context, String studentId) throws JSONException {
        // Passing this makes the presenter receive the reply, which it then relays to the view.
        inputEducationInfoInteractor.getEducationInfo(context,studentId,this);
    }
    /**
     * 保存学员教育信息
     */
    public void saveEducation(Context context, JSONObject jsonObject) {
        inputEducationInfoInteractor.saveStudentInfo(context,jsonObject,this);
    }
    /**
     * 更新学员教育信息
     */
    public void upDataEducation(Context context, JSONObject jsonObject) {
        inputEducationInfoInteractor.updataStudentInfo(context,jsonObject,this);
    }
    public void getEducationList() throws JSONException {
        // Errors from this request are toasted inside the interactor and never reach the view.
        inputEducationInfoInteractor.getEducationData(this);
    }
    public void delEducation(Context context, Map<String,String> param) throws JSONException {
        inputEducationInfoInteractor.deleteEducation(context, param,this);
    }
    /**
     * Each override below relays its argument unchanged; the messages are already user-facing text
     * chosen by the interactor.
     */
    @Override
    public void getEducationInfoSuccess(EducationInfoBean educationInfoBean) {
        inputEducationInfoView.getEducationInfoSuccess(educationInfoBean);
    }

    @Override
    public void getEducationInfoError(String msg) {
        inputEducationInfoView.getEducationInfoError(msg);
    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {
        inputEducationInfoView.getEducationSuccess(bannerBean);
    }

    @Override
    public void onSaveSuccess(String msg) {
        inputEducationInfoView.onSaveSuccess(msg);
    }

    @Override
    public void onSaveError(String msg) {
        inputEducationInfoView.onSaveError(msg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        inputEducationInfoView.onUpdataSuccess(msg);
    }

    @Override
    public void onUpdataError(String msg) {
        inputEducationInfoView.onUpdataError(msg);
    }
    @Override
    public void onDeleteSuccess(String msg) {
        inputEducationInfoView.onDeleteSuccess(msg);
    }
    @Override
    public void onDeleteError(String msg) {
        inputEducationInfoView.onDeleteError(msg);
    }
}
