/*
 * RecyclerView adapter that shows one news-list row for each live-data entry in the list it is
 * given. onCreateViewHolder inflates the row, and MyHolder binds its views through ButterKnife.
 * The list is held by reference, so its size at each call decides the item count.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ActiveVideoAdapter extends RecyclerView.Adapter<ActiveVideoAdapter.MyHolder> {

    private Context context;
    /**
     * Assigned by reference, so later changes to the caller's list show up in getItemCount.
     */
    private List<LiveDataBean.DataBean.ContentBean> listDate;

    public ActiveVideoAdapter(Activity context, List<LiveDataBean.DataBean.ContentBean> list) {
        this.context = context;
        this.listDate = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LiveDataBean.DataBean.ContentBean dataBean = listDate.get(position);

    }

    @Override
    public int getItemCount() {
        return listDate.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView newsImage ;
        TextView newsTitle;
        TextView newsContent;
        AutoLinearLayout item;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the four view fields from itemView, and throws at this point if the row lacks
            // one of the required ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
