package com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel;

import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;

/**
 * Screen contract for foreign-language entries. The three dictionary callbacks (language, test
 * subject, level) report success only.
 */
public interface InputLanguageInfoView {
    void getLanguageInfoSuccess(LanguageInfoListBean bean);
    void getLanguageInfoError(String error);
    void onSaveSuccess(String data);
    void onSaveError(String error);
    void onUpdataSuccess(String data);
    void onUpdataError(String error);
    void onDeleteSuccess(String data);
    void onDeleteError(String error);
    void onIndustrySuccess(IndustryListBean bean);
    void onLevelSuccess(IndustryListBean bean);
    void onForeignTestTypSuccess(IndustryListBean bean);
}
