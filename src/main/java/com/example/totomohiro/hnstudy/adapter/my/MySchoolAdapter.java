package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;

import com.example.totomohiro.hnstudy.entity.MySchoolBean;

import java.util.List;

/**
 * 我的学校: one row per school.
 */
public class MySchoolAdapter extends MyDescAdapter<MySchoolBean.DataBean.ContentBean> {

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    public MySchoolAdapter(Activity context, List<MySchoolBean.DataBean.ContentBean> listData) {
        super(context, listData);
    }

    @Override
    protected String name(MySchoolBean.DataBean.ContentBean bean) {
        return bean.getSchoolName();
    }
}
