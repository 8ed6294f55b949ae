/*
 * Adapts a list of live-course ContentBean entries to RecyclerView rows inflated from
 * item_live_home, with the row count taken from the list's current size. Each MyHolder resolves
 * its image, title, time and layout views once, when it is created.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean.DataBean.ContentBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 首页-直播课程
 */
public class LiveHomeListAdapter extends RecyclerView.Adapter<LiveHomeListAdapter.MyHolder>{
    private Context context;
    private List<ContentBean> listData;

    /**
     * Takes the activity as the Context used for inflation and keeps the list by reference rather
     * than copying it.
     */
    public LiveHomeListAdapter(FragmentActivity activity, List<ContentBean> list) {
        this.context = activity;
        this.listData = list;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to viewGroup; RecyclerView adds the row itself, and viewGroup
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_home, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        ContentBean bean = listData.get(i);

        // TODO: 暂未完成

    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here on every count.
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.liveItemImage)
        ImageView liveItemImage;
        @BindView(R.id.liveTitle)
        TextView liveTitle;
        @BindView(R.id.liveTime)
        TextView liveTime;
        @BindView(R.id.liveLayout)
        AutoLinearLayout liveLayout;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
