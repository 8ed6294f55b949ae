/*
 * Lists video lectures in a RecyclerView from a caller-supplied list of lecture beans. Each row
 * shows a thumbnail of the cover, the lecture name, and the professor with a description. Tapping
 * the row opens LectureDetailsActivity for that lecture's id.
 */
package com.example.totomohiro.hnstudy.adapter.lecture;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsActivity;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class LectureListAdater extends RecyclerView.Adapter<LectureListAdater.MyHolder>{

    /**
     * Kept as an Activity because it is also passed to LectureDetailsActivity.actionActivity when
     * a row is tapped.
     */
    private Activity context;

    private List<VideoLectureListBean.DataBean.ContentBean> listData;

    public LectureListAdater (Activity context,List<VideoLectureListBean.DataBean.ContentBean> list) {
        this.context = context;
        this.listData = list;
    }

    @Override
    public LectureListAdater.MyHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View   view   = LayoutInflater.from(context).inflate(R.layout.item_video_home, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder (final MyHolder holder, int position) {
        final VideoLectureListBean.DataBean.ContentBean contentBean = listData.get(position);
        // The suffix begins with "&", so it extends a query string the cover URL already carries;
        // for example "...?id=5" becomes "...?id=5&type=thumb".
        ShowImageUtils.showImageView(context,contentBean.getLectureCoverUrl() + "&type=thumb",holder.videoImage);
        // renIcon is hidden on every row.
        holder.renIcon.setVisibility (View.GONE);
        holder.videoTitle.setText(contentBean.getLectureName());
        // The professor and the professor's description fill the views named videoAddress and
        // videoTime.
        holder.videoAddress.setText(contentBean.getProfessor());
        holder.videoTime.setText(contentBean.getProfessorDesc());

        holder.videoLayout.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                LectureDetailsActivity.actionActivity (context,contentBean.getLectureId ());
            }
        });
    }


    @Override
    public int getItemCount() {
        // listData must be non-null.
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView videoImage;
        ImageView renIcon;
        TextView videoTitle;
        TextView videoAddress;
        TextView videoTime;
        AutoRelativeLayout videoLayout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
