package com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel;

import com.example.totomohiro.hnstudy.entity.apply.HonorInfoListBean;

/**
 * Screen contract for honour entries: the list screen and the add/edit screen both implement it.
 * Each request reports through its own success and error pair.
 */
public interface InputHonorInfoView {
    void getHonorInfoSuccess(HonorInfoListBean honorInfoListBean);
    void getHonorInfoError(String msg);
    void onSaveSuccess(String msg);
    void onSaveError(String msg);
    void onUpdataSuccess(String msg);
    void onUpdataError(String msg);
    void onDeleteSuccess(String msg);
    void onDeleteError(String msg);
}
