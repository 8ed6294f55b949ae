package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import com.example.totomohiro.hnstudy.entity.CatlogBean;

import org.json.JSONException;

/**
 * Connects PersonalCatalogInteractor and PersonalCatlogView. It passes itself as the listener,
 * and each callback goes unchanged to the view method of the same name.
 */
public class PersonalCatalogPerserter implements PersonalCatalogInteractor.OnPersonalCatalogListener {

    private PersonalCatalogInteractor personalCatalogInteractor;
    private PersonalCatlogView personalCatlogView;

    public PersonalCatalogPerserter(PersonalCatalogInteractor personalCatalogInteractor, PersonalCatlogView personalCatlogView) {
        this.personalCatalogInteractor = personalCatalogInteractor;
        this.personalCatlogView = personalCatlogView;
    }

    /**
     * 获取目录: one page of the course's catalog; the result arrives in onSuccess. A JSONException
     * from building the request is left to the caller.
     */
    public void getList(String pageNum, String pageSize, String courseId) throws JSONException {
        personalCatalogInteractor.getData(pageNum, pageSize, courseId, this);
    }

    @Override
    public void onSuccess(CatlogBean data) {
        personalCatlogView.onSuccess(data);
    }

    @Override
    public void onAddSuccess(CatlogBean data) {
        personalCatlogView.onAddSuccess(data);
    }

    @Override
    public void onError(String msg) {
        personalCatlogView.onError(msg);
    }
}
