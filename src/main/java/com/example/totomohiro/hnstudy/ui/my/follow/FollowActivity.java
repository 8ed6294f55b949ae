/*
 * Sets up a screen showing a vertical list through FindRecyclerAdapter, with a tinted status bar,
 * a fixed title and a back button. getLayoutId, initView and initData override BaseActivity hooks.
 * Both init methods read the bound view fields, so those fields must be filled before either runs.
 */
package com.example.totomohiro.hnstudy.ui.my.follow;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.FindRecyclerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;

public class FollowActivity extends BaseActivity {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.recyclerFollow)
    RecyclerView recyclerFollow;

    /**
     * The adapter is created with the activity, holding an empty list, so it already exists when
     * initData attaches it and registers its listener.
     */
    private FindRecyclerAdapter findRecyclerAdapter = new FindRecyclerAdapter(this, new java.util.ArrayList<>());

    @Override
    protected void initData() {
        setAdapter();
        setListener();
    }

    private void setAdapter() {
        // A LinearLayoutManager built from only a context lays items out vertically; a
        // RecyclerView with no layout manager shows no items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFollow.setLayoutManager(linearLayoutManager);
        recyclerFollow.setAdapter(findRecyclerAdapter);
    }

    private void setListener() {
        findRecyclerAdapter.setOnSelectListener(new FindRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {

            }
        });
    }

    @Override
    protected void initView() {
        // The status bar is tinted before the title text and the back button's listener are set.
        BarUtils.modifyBarColor(this, Color.parseColor("#0184ce"));
        titlePublic.setText("关注");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this activity, so the title bar's return icon acts as a back
                // button.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }
}
