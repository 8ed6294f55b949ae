package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;

import com.example.totomohiro.hnstudy.entity.MyClassBean;

import java.util.List;

/**
 * 我的班级: one row per class.
 */
public class MyClassesAdapter extends MyDescAdapter<MyClassBean.DataBean.ContentBean> {

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    public MyClassesAdapter(Activity context, List<MyClassBean.DataBean.ContentBean> listData) {
        super(context, listData);
    }

    @Override
    protected String name(MyClassBean.DataBean.ContentBean bean) {
        return bean.getClassName();
    }
}
