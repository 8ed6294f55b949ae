/*
 * Shows a list of video entries in a RecyclerView, one item_video_home row per element of the list
 * handed to the constructor. onCreateViewHolder inflates a row, and MyHolder binds its views
 * through ButterKnife. onBindViewHolder fills in the cover, title, professor and creation time of
 * the element at that position, and makes the row open OnLineVideoDetailsActivity for its trial
 * id. The adapter reads the caller's list directly, so the item count follows that list's size.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.live.LiveDataBean;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class VideoHomeListAdapter extends RecyclerView.Adapter<VideoHomeListAdapter.MyHolder> {

    private Context context;
    private List<LiveDataBean.DataBean.ContentBean> listData;

    /**
     * The context is typed as FragmentActivity, which is what lets the later cast to Activity in
     * the click handler succeed.
     */
    public VideoHomeListAdapter(FragmentActivity context, List<LiveDataBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_home, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        final LiveDataBean.DataBean.ContentBean contentBean = listData.get(position);
        // "&type=thumb" is appended to the cover URL before ShowImageUtils loads it into the row's
        // image.
        ShowImageUtils.showImageView(context, contentBean.getTrialCoverUrl() + "&type=thumb", holder.videoImage);
        holder.videoTitle.setText(contentBean.getTrialTitle());
        holder.videoAddress.setText(contentBean.getProfessor());
        holder.videoTime.setText(DateUtils.getMillisecondDate2(contentBean.getCreateTime()));
        // A new listener is set on every bind, so a recycled row drops the previous item's
        // listener. Because contentBean is captured, a tap opens the trial of the item bound last.
        holder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int trialId = contentBean.getTrialId();
                OnLineVideoDetailsActivity.actionActivity((Activity) context, trialId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so changes to that list appear once the adapter is
        // notified.
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        ImageView videoImage;
        TextView videoTitle;
        TextView videoAddress;
        TextView videoTime;
        AutoRelativeLayout videoLayout;

        public MyHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
