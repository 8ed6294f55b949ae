package com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;

/**
 * Screen contract for work experience: the list screen and the add/edit screen both implement
 * it. The trade dictionary reports success only.
 */
public interface InputWorkInfoView {
    void getWorkInfoSuccess(StudentWorkListBean bean);

    void getWorkInfoError(String msg);

    void onSaveSuccess(String msg);

    void onSaveError(String msg);

    void onUpdataSuccess(String msg);

    void onUpdataError(String msg);

    void onDeleteSuccess(String msg);

    void onDeleteError(String msg);

    void onIndustrySuccess(IndustryListBean bean);
}
