/*
 * RecyclerView adapter for the home page's featured lecture covers. Each row is a rounded image
 * loaded from the entry's cover URL. Tapping it reports the view and position to the
 * OnSelectListener registered through setOnSelectListener. The listener has no default, so it must
 * be set before any row is tapped.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.view.RoundCornerImageView;

import java.util.List;

/**
 * 首页的精品讲座的适配器
 */

public class HomeLectureAdapter extends RecyclerView.Adapter<HomeLectureAdapter.MyHolder> {

    private Context context;
    /**
     * Package-private and held by reference, so the item count follows the caller's list.
     */
    List<VideoLectureListBean.DataBean.ContentBean> listData;

    public HomeLectureAdapter(Context context,List<VideoLectureListBean.DataBean.ContentBean> list) {
        this.context = context;
        this.listData = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_videolecture, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        VideoLectureListBean.DataBean.ContentBean contentBean = listData.get(position);
        ShowImageUtils.showImageView(context,contentBean.getLectureCoverUrl(), holder.lectureImg);
        holder.lectureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mOnSelectListener is read at tap time, so a listener set after binding still
                // gets taps. If none is set, this throws NullPointerException.
                mOnSelectListener.itemClickListener(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        RoundCornerImageView lectureImg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for lecture taps. position is the adapter index the row was bound with.
     */
    public interface OnSelectListener {
        void itemClickListener(View view, int position);
    }

    private OnSelectListener mOnSelectListener;

    /**
     * Replaces any earlier listener. Rows already bound use the new one, because they read the
     * field on each tap.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
