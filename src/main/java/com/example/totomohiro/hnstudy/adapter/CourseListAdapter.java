/*
 * Shows a list of course entries in a RecyclerView, each row inflated from item_hot_course and
 * filled with the course title, description, formatted creation time and cover image. The adapter
 * keeps the list it was given by reference, so the row count follows whatever that list currently
 * holds. Row taps are passed on, with the row position, to the OnSelectListener set through
 * setOnSelectListener.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean.DataBean.ContentBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 课程列表
 */
public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.Myholder> {

    private Context context;

    private List<ContentBean> listData;

    private OnSelectListener mOnSelectListener;
    public CourseListAdapter(Activity ctx, List<ContentBean> list) {
        this.context = ctx;
        this.listData = list;
    }

    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // still passed so the layout params from the XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_course, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int position) {
        final ContentBean bean = listData.get(position);

        myholder.courseTitle.setText(bean.getCourseTitle());
        myholder.describe.setText(bean.getCourseDesc());
        myholder.videoTime.setText(DateUtils.getMillisecondDate2(bean.getCreateTime()));
        ShowImageUtils.showImageView(context, bean.getCourseCoverUrl(), myholder.imageCurriculum);

        // A new listener is set on every bind, replacing the one from the row's previous use, so a
        // recycled row reports its current position. setOnSelectListener must have been called
        // before the first tap.
        myholder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class Myholder extends RecyclerView.ViewHolder {

        @BindView(R.id.findLayout)
        AutoLinearLayout findLayout;
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.videoTime)
        TextView videoTime;
        @BindView(R.id.imageCurriculum)
        ImageView imageCurriculum;

        public Myholder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView once, when the holder is created, so each
            // bind only changes their contents.
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int pos);
    }
}
