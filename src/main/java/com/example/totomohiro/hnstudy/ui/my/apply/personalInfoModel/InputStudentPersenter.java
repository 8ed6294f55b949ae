/*
 * Connects the view to the interactor. Each request method forwards to the matching interactor
 * call, passing itself as the listener, and each listener callback hands its argument straight to
 * the view. It holds no state beyond the two collaborators given to its constructor and adds no
 * checks, so whatever the interactor reports reaches the view unchanged.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;

import org.json.JSONException;
import org.json.JSONObject;

public class InputStudentPersenter implements InputStudentInfoInteractor.OnInputStudentInfoInteractorListener {
    private InputStudentInfoInteractor inputStudentInfoInteractor;
    /**
     * Both collaborators are set once in the constructor. A null view fails only when the first
     * response arrives and a callback tries to reach it.
     */
    private InputStudentInfoView inputStudentInfoView;

    public InputStudentPersenter(InputStudentInfoInteractor inputStudentInfoInteractor, InputStudentInfoView inputStudentInfoView) {
        this.inputStudentInfoInteractor = inputStudentInfoInteractor;
        this.inputStudentInfoView = inputStudentInfoView;
    }
    public void getStudentInfo(Context context){
        inputStudentInfoInteractor.getStudentInfo(context, this);
    }
    public void saveStudentInfo(Context context, JSONObject jsonObject, String province, String city, String country) {
        inputStudentInfoInteractor.saveStudentInfo(context, jsonObject, province, city, country, this);
    }
    /**
     * Passes no listener, so the view hears nothing about binding. The interactor already starts a
     * bind after every successful save, so calling this after saveStudentInfo sends the bind
     * request twice.
     */
    public void bindStudent(final JSONObject jsonObject) throws JSONException {
        inputStudentInfoInteractor.bindStudent(jsonObject);
    }
    public void updataStudentInfo(Context context, JSONObject jsonObject) {
        inputStudentInfoInteractor.updataStudentInfo(context, jsonObject, this);
    }
    /**
     * Failures in the area lookups appear as toasts from the interactor, not as view callbacks.
     */
    public void getProvince(Context context) throws JSONException {
        inputStudentInfoInteractor.getProvinceData(this);
    }
    /**
     * The parentAreaId is sent as given. The city and county requests are identical apart from
     * which view method receives the list.
     */
    public void getCity(Context context, String parentAreaId) throws JSONException {
        inputStudentInfoInteractor.getCityData(parentAreaId, this);
    }
    public void getCounty(Context context, String parentAreaId) throws JSONException {
        inputStudentInfoInteractor.getCountyData(parentAreaId, this);
    }
    public void getCountry(Context context) throws JSONException {
        inputStudentInfoInteractor.getCountryData(this);
    }
    public void getEducation(Context context) throws JSONException {
        inputStudentInfoInteractor.getEducationData(this);
    }
    public void getWorkingLife(Context context) throws JSONException {
        inputStudentInfoInteractor.getWorkingLifeData(this);
    }
    /**
     * Only this lookup and getMajorList can report failure back to the view, through
     * getChannelCodeError and getMajorListError.
     */
    public void getChannelCode(Context context) throws JSONException {
        inputStudentInfoInteractor.getChannelCode(this);
    }
    public void getMajorList() throws JSONException {
        inputStudentInfoInteractor.getMajorList(this);
    }
    /**
     * Every callback from here on runs once per response and forwards its argument to the
     * same-named view method.
     */
    @Override
    public void getStudentInfoSuccess(StudentInfoBean studentInfoBean) {
        inputStudentInfoView.getStudentInfoSuccess(studentInfoBean);
    }

    @Override
    public void getStudentInfoError(String errorMsg) {
        inputStudentInfoView.getStudentInfoError(errorMsg);
    }

    @Override
    public void onSaveSuccess(String errorMsg) {
        // Receives the interactor's fixed success text, not an error.
        inputStudentInfoView.onSaveSuccess(errorMsg);
    }

    @Override
    public void onSaveError(String errorMsg) {
        inputStudentInfoView.onSaveError(errorMsg);
    }

    @Override
    public void onUpdataSuccess(String errorMsg) {
        inputStudentInfoView.onUpdataSuccess(errorMsg);
    }

    @Override
    public void onUpdataError(String errorMsg) {
        inputStudentInfoView.onUpdataError(errorMsg);
    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {
        inputStudentInfoView.getEducationSuccess(bannerBean);
    }

    @Override
    public void getWorkingLifeSuccess(BannerBean bannerBean) {
        inputStudentInfoView.getWorkingLifeSuccess(bannerBean);
    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean) {
        // Receives a BannerBean2, unlike the other dictionary results, so the view must handle
        // that type separately.
        inputStudentInfoView.getChannelCodeSuccess(bannerBean);
    }

    @Override
    public void getChannelCodeError(String errorMsg) {
        inputStudentInfoView.getChannelCodeError(errorMsg);
    }

    @Override
    public void getMajorListSuccess(BannerBean bannerBean) {
        inputStudentInfoView.getMajorListSuccess(bannerBean);
    }

    @Override
    public void getMajorListError(String errorMsg) {
        inputStudentInfoView.getMajorListError(errorMsg);
    }

    @Override
    public void getProvinceSuccess(CityBean cityBean) {
        inputStudentInfoView.getProvinceSuccess(cityBean);
    }

    @Override
    public void getCitySuccess(CityBean cityBean) {
        inputStudentInfoView.getCitySuccess(cityBean);
    }

    @Override
    public void getCountySuccess(CityBean cityBean) {
        inputStudentInfoView.getCountySuccess(cityBean);
    }
    @Override
    public void getCountrySuccess(BannerBean bannerBean) {
        inputStudentInfoView.getCountrySuccess(bannerBean);
    }
}
