package com.example.totomohiro.hnstudy.ui.main.homework;

import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;

import java.util.List;

/**
 * Screen contract for homework lists. A first page replaces the list, a later page is appended;
 * one error method serves both.
 */
public interface HomeworkView {
    void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data);

    void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data);

    void onGetHomeWorkError(String string);
}
