/*
 * Defines the callbacks through which the presenter shows the results of the student-profile
 * requests. It mirrors the interactor's listener method for method, so any new callback must be
 * added to both.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel;

import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;

/**
 * Error methods receive display-ready text: either a server message, the localized network-error
 * string, or raw transport error text.
 */
public interface InputStudentInfoView {
    void getStudentInfoSuccess(StudentInfoBean studentInfoBean);
    void getStudentInfoError(String errorMsg);
    void onSaveSuccess(String errorMsg);
    void onSaveError(String errorMsg);
    void onUpdataSuccess(String errorMsg);
    void onUpdataError(String errorMsg);
    void getProvinceSuccess(CityBean cityBean);
    void getCitySuccess(CityBean cityBean);
    void getCountySuccess(CityBean cityBean);
    void getCountrySuccess(BannerBean bannerBean);
    void getEducationSuccess(BannerBean bannerBean);
    void getWorkingLifeSuccess(BannerBean bannerBean);
    void getChannelCodeSuccess(BannerBean2 bannerBean);
    void getChannelCodeError(String errorMsg);
    void getMajorListSuccess(BannerBean bannerBean);
    void getMajorListError(String errorMsg);
}
