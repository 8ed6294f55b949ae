package com.example.totomohiro.hnstudy.ui.my.school;

import com.example.totomohiro.hnstudy.entity.MySchoolBean;

/**
 * Asks MySchoolInteractor for the school list with itself as listener, and relays each result
 * unchanged to MySchoolView.
 */
public class MySchoolPersenter implements MySchoolInteractor.OnMySchoolListener {
    private MySchoolInteractor mySchoolInteractor;
    private MySchoolView mySchoolView;

    public MySchoolPersenter(MySchoolInteractor mySchoolInteractor, MySchoolView mySchoolView) {
        this.mySchoolInteractor = mySchoolInteractor;
        this.mySchoolView = mySchoolView;
    }

    /**
     * 获取我的大学
     */
    public void getData() {
        mySchoolInteractor.getData(this);
    }

    @Override
    public void onSuccess(MySchoolBean bean) {
        mySchoolView.onSuccess(bean);
    }

    @Override
    public void onError(int code, String msg) {
        mySchoolView.onError(code, msg);
    }
}
