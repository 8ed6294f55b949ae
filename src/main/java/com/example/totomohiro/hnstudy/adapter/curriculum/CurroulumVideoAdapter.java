/*
 * Lists the videos of a course in a RecyclerView. Each row shows a title, the total duration, the
 * time already watched, and the watched ratio as a percentage. The element whose isPlaying flag is
 * set is drawn with highlight colours and background. A courseSource value fixed at construction
 * decides whether the watched-time and progress fields appear. Taps go to an OnSelectListener with
 * the row's position, and the caller must register that listener through setOnSelectListener.
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.VideoBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 视频列表的Adapter
 */
public class CurroulumVideoAdapter extends RecyclerView.Adapter<CurroulumVideoAdapter.MyHolder> {
    /**
     * The list is kept by reference, so after the caller flips an element's isPlaying flag and
     * notifies the adapter, the next bind draws the new highlight.
     */
    private List<VideoBean.DataBean.ContentBean> listData;
    private Context context;
    /**
     * This stays null until setOnSelectListener is called, and the click handler does not check
     * for null.
     */
    private OnSelectListener mOnSelectListener;
    /**
     * This is fixed for the adapter's lifetime and read on every bind to show or hide the two
     * progress fields.
     */
    private int courseSource;

    public CurroulumVideoAdapter(FragmentActivity context, List<VideoBean.DataBean.ContentBean> listData, int courseSource) {
        this.context = context;
        this.listData = listData;
        this.courseSource = courseSource;
    }

    @Override
    public CurroulumVideoAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_new, parent, false);
        CurroulumVideoAdapter.MyHolder holder = new CurroulumVideoAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CurroulumVideoAdapter.MyHolder holder, final int position) {
        VideoBean.DataBean.ContentBean contentBean = listData.get(position);
        // Both branches set all three properties, because a recycled holder keeps the colours and
        // background of the row it showed before.
        if (contentBean.isPlaying()) {
            holder.titleIcon.setTextColor(Color.parseColor("#FFFEFE"));
            holder.titleIcon.setBackgroundResource(R.mipmap.list_select_back);
            holder.title.setTextColor(Color.parseColor("#54AAF5"));
        } else {
            holder.titleIcon.setTextColor(Color.parseColor("#54AAF5"));
            holder.titleIcon.setBackgroundResource(R.mipmap.list_select_back2);
            holder.title.setTextColor(Color.parseColor("#363636"));
        }
        holder.title.setText(contentBean.getVideoTitle());
        // The total time goes through DateUtils.stringForTime and is shown after a fixed label.
        holder.totalTime.setText("视频时长：" + DateUtils.stringForTime(contentBean.getTotalTime()));
        holder.currentTime.setText("已学：" + DateUtils.stringForTime(contentBean.getCurrentTime()));
        // The "0%" pattern multiplies by 100 and rounds to a whole number, so a ratio of 0.456 is
        // shown as 46%.
        DecimalFormat df = new DecimalFormat("0%");
        holder.timePosition.setText("进度：" + df.format(contentBean.getViewRatio()));
        holder.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the listener receives the index this row
                // had when it was last bound.
                mOnSelectListener.itemClickListener(v, position);
            }
        });
        // learning progress is only shown when courseSource is 0
        if (courseSource != 0) {
            // GONE removes both fields from the layout, so they take no space, instead of only
            // hiding them.
            holder.currentTime.setVisibility(View.GONE);
            holder.timePosition.setVisibility(View.GONE);
        } else {
            holder.currentTime.setVisibility(View.VISIBLE);
            holder.timePosition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return listData.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleIcon)
        TextView titleIcon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.totalTime)
        TextView totalTime;
        @BindView(R.id.currentTime)
        TextView currentTime;
        @BindView(R.id.timePosition)
        TextView timePosition;
        @BindView(R.id.layoutVideo)
        AutoLinearLayout layoutVideo;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is a single callback that receives the tapped container view and the row position.
     */
    public interface OnSelectListener {
        void itemClickListener(View v, int position);
    }
}
