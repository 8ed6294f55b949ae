/*
 * View contract for the education screen, matching the interactor's listener method for method so
 * the presenter can relay each result one-to-one: the dictionary list, the student's records, and
 * the messages from save, update and delete.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.educationModel;

import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;

public interface InputEducationInfoView {
    void getEducationSuccess(BannerBean bannerBean);
    void getEducationInfoSuccess(EducationInfoBean educationInfoBean);
    void getEducationInfoError(String msg);
    void onSaveSuccess(String msg);
    void onSaveError(String msg);
    void onUpdataSuccess(String msg);
    void onUpdataError(String msg);
    void onDeleteSuccess(String msg);
    void onDeleteError(String msg);
}
