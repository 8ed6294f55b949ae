/*
 * Lists the videos of a live course, one item_video_new row per ContentBean, and highlights any
 * item whose isPlaying flag is set. onBindViewHolder styles the badge and title from that flag and
 * hides the time row. Row taps go, with their bound position, to the OnSelectListener, which must
 * be set before the first tap. The styling is read only during binding, so the highlight moves
 * only when rows are bound again after the beans change.
 */
package com.example.totomohiro.hnstudy.adapter.live;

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
import com.example.totomohiro.hnstudy.entity.live.LiveVideoListBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LiveVideoListAdapter extends RecyclerView.Adapter<LiveVideoListAdapter.MyHolder> {

    private Context context;
    private List<LiveVideoListBean.DataBean.ContentBean> listData;
    private OnSelectListener mOnSelectListener;

    /**
     * Takes a FragmentActivity but keeps it as a plain Context, which is used only to inflate
     * rows.
     */
    public LiveVideoListAdapter(FragmentActivity context, List<LiveVideoListBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_new, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        LiveVideoListBean.DataBean.ContentBean bean = listData.get(position);
        holder.title.setText(bean.getOnlineTitle());
        // Both branches set all three style properties, so a recycled holder never keeps the
        // highlight of the item it showed before.
        if (bean.isPlaying()) {
            holder.titleIcon.setTextColor(Color.parseColor("#FFFEFE"));
            holder.titleIcon.setBackgroundResource(R.mipmap.list_select_back);
            holder.title.setTextColor(Color.parseColor("#54AAF5"));
        } else {
            holder.titleIcon.setTextColor(Color.parseColor("#54AAF5"));
            holder.titleIcon.setBackgroundResource(R.mipmap.list_select_back2);
            holder.title.setTextColor(Color.parseColor("#363636"));
        }
        // The time row is hidden for every item, whether it is playing or not.
        holder.timeLayout.setVisibility(View.GONE);

        // The listener gets the position as it was when bound, not the holder's current adapter
        // position.
        holder.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnSelectListener.itemClickListener(view, position);
            }
        });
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
        @BindView(R.id.timeLayout)
        AutoLinearLayout timeLayout;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount(){
        return listData.size();
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int position);
    }
    public void setOnSelectListener(LiveVideoListAdapter.OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

}
