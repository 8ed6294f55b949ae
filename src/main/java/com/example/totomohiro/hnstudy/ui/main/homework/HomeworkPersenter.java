/*
 * Connects the homework list screen to HomeworkInteractor: the screen's page requests go down
 * carrying this object as listener, and the listener methods carry each outcome back up. The two
 * fields, set once by the constructor, are the only state kept, and neither is checked for null.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.content.Context;

import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards each view request to the interactor with itself as listener, and relays every
 * interactor callback unchanged to HomeworkView.
 */
public class HomeworkPersenter implements HomeworkInteractor.HomeWorkListener {
    private HomeworkInteractor homeworkInteractor;
    private HomeworkView homeworkView;

    public HomeworkPersenter(HomeworkInteractor homeworkInteractor, HomeworkView homeworkView) {
        this.homeworkInteractor = homeworkInteractor;
        this.homeworkView = homeworkView;
    }

    /**
     * 获取作业列表 (first page, after the bind check)
     */
    public void getHomeWorkList(Context context, JSONObject jsonObject) throws JSONException {
        // A JSONException thrown by the interactor reaches the caller; nothing is caught here, and
        // the same holds for getAddHomeWorkList.
        homeworkInteractor.getHomeWorkList(context, jsonObject, this);
    }

    /**
     * 加载更多作业 (a later page)
     */
    public void getAddHomeWorkList(Context context, JSONObject jsonObject) throws JSONException {
        homeworkInteractor.getAddHomeWorkList(context, jsonObject, this);
    }

    @Override
    public void onGetHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        homeworkView.onGetHomeWorkSuccess(data);
    }

    @Override
    public void onGetAddHomeWorkSuccess(List<HomeWorkListBean.DataBean.ContentBean> data) {
        homeworkView.onGetAddHomeWorkSuccess(data);
    }

    @Override
    public void onGetHomeWorkError(String string) {
        // Failures of the first page and of later pages both arrive here, since the listener has a
        // single error method.
        homeworkView.onGetHomeWorkError(string);
    }
}
