/*
 * Shows the same video list type as CurroulumVideoAdapter, but in a compact row with only a label
 * and the video title. The element whose isPlaying flag is set is highlighted. Rows use
 * item_select_course, and taps are reported with their position to an OnSelectListener that the
 * caller sets through setOnSelectListener. The list is held by reference and read on every bind.
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class SelectCourseListAdapter extends RecyclerView.Adapter<SelectCourseListAdapter.MyHolder> {
    private Context context;
    /**
     * The list is shared with the caller and not copied, so the caller's changes to isPlaying
     * flags show on the next bind after it notifies the adapter.
     */
    private List<VideoBean.DataBean.ContentBean> listData;
    /**
     * This must be set before the user taps a row, because the click handler calls it without a
     * null check.
     */
    private OnSelectListener mOnSelectListener;

    public SelectCourseListAdapter(Context context, List<VideoBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_course, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        VideoBean.DataBean.ContentBean contentBean = listData.get(position);
        holder.contentText.setText(contentBean.getVideoTitle());
        // Both branches set the colour and background, because a recycled holder would otherwise
        // keep the highlight of its earlier row.
        if (contentBean.isPlaying()) {
            holder.titleText.setTextColor(Color.parseColor("#FFFEFE"));
            holder.titleText.setBackgroundResource(R.mipmap.list_select_back);
            holder.contentText.setTextColor(Color.parseColor("#54AAF5"));
        } else {
            holder.titleText.setTextColor(Color.parseColor("#54AAF5"));
            // Rows that are not playing use the list_back background, whereas
            // CurroulumVideoAdapter uses list_select_back2 for them.
            holder.titleText.setBackgroundResource(R.mipmap.list_back);
            holder.contentText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound is passed on with the tapped view.
                mOnSelectListener.itemClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return listData.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleText)
        TextView titleText;
        @BindView(R.id.contentText)
        TextView contentText;
        @BindView(R.id.item)
        AutoRelativeLayout item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int position);
    }
}
