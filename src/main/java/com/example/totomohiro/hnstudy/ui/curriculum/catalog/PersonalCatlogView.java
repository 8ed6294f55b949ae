package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import com.example.totomohiro.hnstudy.entity.CatlogBean;

/**
 * Screen-side callbacks of the course catalog. They match OnPersonalCatalogListener one to one,
 * so the presenter forwards each without change.
 */
public interface PersonalCatlogView {

    void onSuccess(CatlogBean data);

    void onAddSuccess(CatlogBean data);

    void onError(String msg);
}
