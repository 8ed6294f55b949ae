package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;

import com.example.totomohiro.hnstudy.entity.MyMajorBean;

import java.util.List;

/**
 * 我的专业: one row per major.
 */
public class MyMajorAdapter extends MyDescAdapter<MyMajorBean.DataBean.ContentBean> {

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    public MyMajorAdapter(Activity context, List<MyMajorBean.DataBean.ContentBean> listData) {
        super(context, listData);
    }

    @Override
    protected String name(MyMajorBean.DataBean.ContentBean bean) {
        return bean.getMajorName();
    }
}
