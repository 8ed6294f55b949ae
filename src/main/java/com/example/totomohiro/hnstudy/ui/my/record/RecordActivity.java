/*
 * Shows a titled screen with a back arrow and a vertically scrolling list backed by a
 * FindRecyclerAdapter that starts with an empty list. initView tints the status bar and makes the
 * back arrow close the screen. initData attaches a linear layout manager and the adapter to
 * recyclerRecord, then registers an item-select listener. Both init methods dereference the three
 * view fields, so those fields must be bound before either method runs.
 */
package com.example.totomohiro.hnstudy.ui.my.record;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.FindRecyclerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;

/**
 * 历史记录
 * */
public class RecordActivity extends BaseActivity {
    /**
     * Assigned by RecordActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    RecyclerView recyclerRecord;
    /**
     * Created when the field is initialised, so it already exists when setAdapter and setListener
     * use it.
     */
    private FindRecyclerAdapter findRecyclerAdapter = new FindRecyclerAdapter(this, new java.util.ArrayList<>());

    @Override
    protected void initData() {
        setAdapter();
        setListener();
    }

    /**
     * LinearLayoutManager's default orientation is vertical, so the rows stack in a single column.
     */
    private void setAdapter() {
        //设置线性布局
        LinearLayoutManager grid = new LinearLayoutManager(this);
        //设置布局
        recyclerRecord.setLayoutManager(grid);
        //设置适配器
        recyclerRecord.setAdapter(findRecyclerAdapter);
    }

    private void setListener() {
        findRecyclerAdapter.setOnSelectListener(new FindRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int p) {
            }
        });
    }


    @Override
    protected void initView() {
        BarUtils.modifyBarColor(this, Color.parseColor("#0184ce"));
        titlePublic.setText("历史记录");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }
}
