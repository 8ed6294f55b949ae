package com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel;

import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;

/**
 * Screen contract for training certificates: the list screen and the add/edit screen both
 * implement it.
 */
public interface InputTrainingCertView {
    void onGetTrainingCertListSuccess(TrainingCertListBean trainingCertListBean);

    void onGetTrainingCertListError(String errorMes);

    //保存
    void onSaveSuccess(String message);

    void onSaveError(String message);

    //修改
    void onUpdataSuccess(String message);

    void onUpdataError(String message);

    //删除
    void onDeleteSuccess(String message);

    void onDeleteError(String message);
}
