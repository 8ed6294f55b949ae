package com.example.totomohiro.hnstudy.ui.my.major;

import com.example.totomohiro.hnstudy.entity.MyMajorBean;

/**
 * Asks MajorInteractor for the major list with itself as listener, and relays each result
 * unchanged to MajorView.
 */
public class MajorPersenter implements MajorInteractor.OnMajorInteractorLisenter {
    private MajorView majorView;
    private MajorInteractor majorInteractor;

    public MajorPersenter(MajorView majorView, MajorInteractor majorInteractor) {
        this.majorView = majorView;
        this.majorInteractor = majorInteractor;
    }

    /**
     * 获取专业列表
     */
    public void getMajorData() {
        majorInteractor.getListData(this);
    }

    @Override
    public void success(MyMajorBean myMajorBean) {
        majorView.success(myMajorBean);
    }

    @Override
    public void error(int code, String msg) {
        majorView.error(code, msg);
    }
}
