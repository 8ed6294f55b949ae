/*
 * Shows the home page news list in a RecyclerView and opens the full article on tap.
 * onCreateViewHolder inflates item_news_list, and onBindViewHolder fills the title, description
 * and thumbnail from the NewsBean at that position. getItemCount reports the size of the list
 * given to the constructor. That list is held by reference, so the adapter must be notified of
 * changes to it before the view reflects them.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsRecyclerAdapter extends RecyclerView.Adapter<NewsRecyclerAdapter.MyHolder> {

    private Context context;
    private List<HomePageInfoBean.DataBean.NewsBean> listCmsData;

    /**
     * Requiring an Activity here is what lets the cast to Activity in the click listener succeed.
     */
    public NewsRecyclerAdapter(Activity context, List<HomePageInfoBean.DataBean.NewsBean> listCmsData) {
        this.context = context;
        this.listCmsData = listCmsData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row pick up the parent's layout params,
        // while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_list, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final HomePageInfoBean.DataBean.NewsBean contentBean = listCmsData.get(position);
        holder.newsTitle.setText(contentBean.getCmsTitle());
        holder.newsContent.setText(contentBean.getCmsDesc());

        // The icon URL gets "&type=thumb" appended before it is loaded into newsImage.
        ShowImageUtils.showImageView(context, contentBean.getCmsIco() + "&type=thumb", holder.newsImage);
        // The listener captures this position's bean, and every rebind replaces it with one for
        // the new item. A tap opens WebTextActivity with the title and the full content under the
        // keys title and content.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] key = new String[]{"title", "content"};
                String[] value = new String[]{contentBean.getCmsTitle(), contentBean.getCmsContent()};
                IntentUtil.showIntent((Activity) context, WebTextActivity.class, key, value);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listCmsData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.newsTitle)
        TextView newsTitle;
        @BindView(R.id.newsContent)
        TextView newsContent;
        @BindView(R.id.item)
        AutoLinearLayout item;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
