/*
 * RecyclerView adapter for an activity list built from CMS content entries. Each row shows a
 * title, a description, a cover icon and a participation count, plus a strip of up to three
 * pictures whose visibility follows the picture count. Tapping the row opens WebTextActivity with
 * the entry's title and content. Because rows are recycled, each bind that has pictures resets the
 * visibility of all three picture views instead of relying on their earlier state.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.news.CmsListBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 活动列表的适配器
 */

public class ActivityRecyclerAdapter extends RecyclerView.Adapter<ActivityRecyclerAdapter.MyHolder> {
    /**
     * Used directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<CmsListBean.DataBean.ContentBean> listActivityData;
    /**
     * Used for image loading and passed to IntentUtil.showIntent when a row is tapped.
     */
    private Activity context;

    public ActivityRecyclerAdapter(Activity context, List<CmsListBean.DataBean.ContentBean> list) {
        this.listActivityData = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the click listener created below can capture the entry for this
        // position.
        final CmsListBean.DataBean.ContentBean contentBean = listActivityData.get(position);
        holder.title.setText(contentBean.getCmsTitle());
        // The address view receives the entry's description text.
        holder.address.setText(contentBean.getCmsDesc());
        ShowImageUtils.showImageView(context, contentBean.getCmsIco(), holder.activityIcon);
        // The click count is shown as the participation figure, so a count of 12 becomes "12人已参与".
        holder.activityNum.setText(contentBean.getClicks() + "人已参与");
        // getCmsPics must not return null, since size() is called on the result directly.
        List<String> listIcon = contentBean.getCmsPics();
        // The three checks below add up. With 2 pictures the first block shows icon1 only, then
        // the second shows icon1 and icon2 and hides icon3. With 5 pictures all three blocks run,
        // and only the first three pictures are shown.
        if (listIcon.size() > 0) {
            holder.iconLayout.setVisibility(View.VISIBLE);
            if (listIcon.size() >= 1) {
                holder.icon1.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.GONE);
                holder.icon3.setVisibility(View.GONE);
                ShowImageUtils.showImageView2(context, listIcon.get(0) , holder.icon1);
            }
            if (listIcon.size() >= 2) {
                holder.icon1.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
                holder.icon3.setVisibility(View.GONE);
                ShowImageUtils.showImageView2(context, listIcon.get(0) , holder.icon1);
                ShowImageUtils.showImageView2(context, listIcon.get(1) , holder.icon2);
            }
            if (listIcon.size() >= 3) {
                holder.icon1.setVisibility(View.VISIBLE);
                holder.icon2.setVisibility(View.VISIBLE);
                holder.icon3.setVisibility(View.VISIBLE);
                ShowImageUtils.showImageView2(context, listIcon.get(0) , holder.icon1);
                ShowImageUtils.showImageView2(context, listIcon.get(1) , holder.icon2);
                ShowImageUtils.showImageView2(context, listIcon.get(2) , holder.icon3);
            }
        } else {
            // With no pictures the whole strip is hidden, and the icons' own visibility is left as
            // it was.
            holder.iconLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing the one from the row's previous position.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keys and values pair up by index, so the title goes under "title" and the
                // content under "content".
                String[] keys = new String[]{"title", "content"};
                String[] value = new String[]{contentBean.getCmsTitle(), contentBean.getCmsContent()};
                IntentUtil.showIntent(context, WebTextActivity.class, keys, value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listActivityData.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RoundImageView activityIcon;
        TextView address;
        TextView time;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        AutoLinearLayout item;
        AutoLinearLayout iconLayout;
        TextView title;
        TextView activityNum;
        AutoLinearLayout portrait;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
