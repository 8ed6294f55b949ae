/*
 * Lists the latest week's courses in a RecyclerView using the item_home_list row. onBindViewHolder
 * fills each row from one course bean: name, professor, cover image, lesson count, a course-type
 * label, and either a closed marker or a study-progress label. When the course is open, a tap goes
 * to the OnSelectListener set through setOnSelectListener; otherwise a toast is shown. The list
 * given to the constructor is read directly, so its size is the item count.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.utils.NumberUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class WeekCourseAdapter extends RecyclerView.Adapter<WeekCourseAdapter.MyHolder> {

    Context context;
    private List<WeekLatelyCourseBean.DataBean.WeekLatelyCoursesBean> listData;
    /**
     * Set by the owning screen. The row click handler calls it directly, so it must be set before
     * an open course can be tapped.
     */
    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void itemClickListener(View view, int position);
    }

    private String courseSource;


    public WeekCourseAdapter(Activity context, List<WeekLatelyCourseBean.DataBean.WeekLatelyCoursesBean> listData,
                             String courseSource) {

        this.context = context;
        this.listData = listData;
        this.courseSource = courseSource;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        WeekLatelyCourseBean.DataBean.WeekLatelyCoursesBean weekLatelyCoursesBean = listData.get(position);
        holder.describe.setText(weekLatelyCoursesBean.getCourseName());
        holder.teacherName.setText(weekLatelyCoursesBean.getProfessor());
        ShowImageUtils.showImageView(context, weekLatelyCoursesBean.getCourseCoverUrl() + "&type=thumb", holder.imageCurriculum);

        WeekLatelyCourseBean.DataBean.WeekLatelyCoursesBean.ProgressDataBean progressDataBean = weekLatelyCoursesBean.getProgressData();
        int totalCount = progressDataBean.getTotal_count();
        int finishCount = progressDataBean.getFinish_count();
        // NumberUtils.percentageDown turns the finished and total counts into the text placed
        // before "%" in the progress label. It is computed for every row, even when that label
        // stays hidden.
        String schedule = NumberUtils.percentageDown(finishCount, totalCount);
        // Appends 课时 (lessons) to the total, so 12 gives "12课时".
        holder.totalCount.setText(totalCount + "课时");

        // Type 1 labels the row 必修课 (required) and type 2 labels it 公开课 (open course). Every other
        // value, such as 0 or 3, falls through to 选修课 (elective).
        int courseType = weekLatelyCoursesBean.getCourseType();
        if (courseType == 1) {
            holder.percentage.setText("必修课");
        } else if (courseType == 2) {
            holder.percentage.setText("公开课");
        } else {
            holder.percentage.setText("选修课");
        }

        int courseSource;
        if (this.courseSource != null) {
            this.courseSource.equals("1");
        }
        // This local, taken from the course itself, shadows the courseSource field and decides
        // below whether progress is shown.
        courseSource = weekLatelyCoursesBean.getCourseSource();
        final int begin_enable = weekLatelyCoursesBean.getBeginEnable();
        // 1: can join study
        if (begin_enable == 0) {
            holder.closeImg.setVisibility(View.VISIBLE);
            holder.jinduText.setVisibility(View.GONE);
            holder.jinduImg.setVisibility(View.GONE);
        } else {
            holder.closeImg.setVisibility(View.GONE);
            if (courseSource == 1) {
                holder.jinduText.setVisibility(View.GONE);
                holder.jinduImg.setVisibility(View.GONE);
            } else {
                holder.jinduText.setText("已学" + schedule + "%");
                holder.jinduText.setVisibility(View.VISIBLE);
                holder.jinduImg.setVisibility(View.VISIBLE);
            }
        }
        holder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly 1 opens the course. A value of 0, or any other value such as 2,
                // shows 该课程未开课 (course not started), even though a 2 hid the closed marker above.
                // The position passed is the one captured at bind time.
                if (begin_enable == 1) {
                    mOnSelectListener.itemClickListener(view, position);
                } else {
                    ToastUtil.show("该课程未开课");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        AutoLinearLayout findLayout;
        TextView courseTitle;
        TextView describe;
        TextView totalCount;
        ImageView imageCurriculum;
        ImageView jinduImg;
        TextView percentage;
        TextView teacherName;
        TextView jinduText;
        ImageButton closeImg;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the ten fields through
            // WeekCourseAdapter$MyHolder_ViewBinding. The fields must stay non-private so that
            // class, in the same package, can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
