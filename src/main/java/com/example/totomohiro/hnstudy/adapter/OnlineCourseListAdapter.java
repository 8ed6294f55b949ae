/*
 * Lists online courses in a RecyclerView, reusing the item_home_list row layout and filling each
 * row with title, teacher, course name, cover thumbnail and lesson total. The course-type label
 * from that layout is hidden on every bind, and the close button and number image are not touched
 * here. Row taps go straight to the OnSelectListener with the row's position.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean.DataBean.ContentBean;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 在线课程列表
 */
public class OnlineCourseListAdapter extends RecyclerView.Adapter<OnlineCourseListAdapter.MyHolder>{
    Context context;
    private List<ContentBean> listData;
    /**
     * Receives row taps; setOnSelectListener must run before the first tap.
     */
    private OnSelectListener mOnSelectListener;

    public OnlineCourseListAdapter(Activity activity, List<ContentBean> datas) {
        this.context = activity;
        this.listData = datas;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        ContentBean bean = listData.get(position);
        holder.courseTitle.setText(bean.getCourseTitle());
        holder.teacherName.setText(bean.getProfessor());
        holder.describe.setText(bean.getCourseName());

        String img_url = bean.getCourseCoverUrl();
        // '&type=thumb' is appended as an extra query parameter, e.g. 'c.png?id=3' becomes
        // 'c.png?id=3&type=thumb'.
        ShowImageUtils.showImageView(context, img_url + "&type=thumb", holder.imageCurriculum);
        // Each bean needs progress data, because its total_count is read here, e.g. 8 shows as
        // '8课时'.
        int totalCount = bean.getProgressData().getTotal_count();
        holder.totalCount.setText(totalCount + "课时");
        // A fresh listener per bind keeps a recycled row from reporting the position of the entry
        // it showed earlier.
        holder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });

        // Hidden on each bind so no course-type label shows in this list, even on a recycled row.
        holder.percentage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.imageCurriculum)
        ImageView imageCurriculum;
        @BindView(R.id.closeImg)
        ImageButton closeImg;
        @BindView(R.id.percentage)
        TextView percentage;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.teacherName)
        TextView teacherName;
        @BindView(R.id.numImg)
        ImageView numImg;
        @BindView(R.id.totalCount)
        TextView totalCount;
        @BindView(R.id.findLayout)
        AutoLinearLayout findLayout;

        public MyHolder(View itemView) {
            super(itemView);
            // Resolves the nine annotated views once, when the holder is created.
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
