/*
 * Fills RecyclerView rows, inflated from item_home_list, with course entries: name, teacher, cover
 * thumbnail, lesson total, a course-type label and either a progress or a closed state. For each
 * row onBindViewHolder reads the counts from the bean's ProgressDataBean, turns them into a
 * rounded-down percentage, and chooses visibilities from begin_enable and the bean's course
 * source. A row tap is forwarded to the OnSelectListener only when begin_enable is 1; otherwise a
 * toast is shown.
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
import com.example.totomohiro.hnstudy.entity.home.HomeListBean.DataBean.ContentBean.ProgressDataBean;
import com.example.totomohiro.hnstudy.utils.NumberUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 首页-我的课程
 */
public class MyCurriculumAdapter extends RecyclerView.Adapter<MyCurriculumAdapter.MyHolder> {

    Context context;
    private List<ContentBean> listData;
    /**
     * Source string from the constructor; inside onBindViewHolder it is only read through
     * myCourse, because a local int of the same name shadows it after that.
     */
    private String courseSource;
    private OnSelectListener mOnSelectListener;

    public MyCurriculumAdapter(Activity activity, List<ContentBean> list, String courseSource) {
        this.context = activity;
        this.listData = list;
        this.courseSource = courseSource;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        ContentBean bean = listData.get(position);

        holder.describe.setText(bean.getCourseName());
        holder.teacherName.setText(bean.getProfessor());
        String img_url = bean.getCourseCoverUrl();
        // Appends '&type=thumb' as one more query parameter, e.g. 'cover.jpg?id=7' becomes
        // 'cover.jpg?id=7&type=thumb', so the cover URL is expected to carry a query already.
        ShowImageUtils.showImageView(context, img_url + "&type=thumb", holder.imageCurriculum);

        ProgressDataBean progressData = bean.getProgressData();
        // Every bean must carry progress data, since both counts are read from it.
        int totalCount = progressData.getTotal_count();
        int finishCount = progressData.getFinish_count();
        // For example, 2 of 3 lessons is 66.67%, which is rounded down rather than up to 67.
        String percentage = NumberUtils.percentageDown(finishCount, totalCount);   // 向下取整
        // Shows the lesson total with the 课时 suffix, e.g. 12 becomes '12课时'.
        holder.totalCount.setText(totalCount + "课时");

        // 课程标记显示
        int courseType = bean.getCourseType();
        // Type 1 is labelled required (必修课), 2 public (公开课), and any other value, including 0,
        // elective (选修课).
        if (courseType == 1) {
            holder.percentage.setText("必修课");
        } else if (courseType == 2) {
            holder.percentage.setText("公开课");
        } else {
            holder.percentage.setText("选修课");
        }

        String myCourse = courseSource;
        if (myCourse != null) {
            if (myCourse.equals("1")) {

            }
        }
        // Read per bean; a value of 1 hides the progress views below even for a course that has
        // begun.
        int courseSource = bean.getCourseSource();
        final int beginEnable = bean.getBegin_enable();
        // With begin_enable 0, jinduText and jinduImg are hidden. Only the nonzero branch sets
        // the progress text.
        if (beginEnable == 0) {
            // Every branch sets all three of closeImg, jinduText and jinduImg, because a recycled
            // row still shows the visibilities of the course it held before.
            holder.closeImg.setVisibility(View.VISIBLE);
            holder.jinduText.setVisibility(View.GONE);
            holder.jinduImg.setVisibility(View.GONE);
        } else {
            holder.closeImg.setVisibility(View.GONE);

            // 课程来源为1时不显示学习进度
            if (courseSource == 1) {
                holder.jinduText.setVisibility(View.GONE);
                holder.jinduImg.setVisibility(View.GONE);
            } else {
                holder.jinduText.setText("已学" + percentage + "%");
                holder.jinduText.setVisibility(View.VISIBLE);
                holder.jinduImg.setVisibility(View.VISIBLE);
            }
        }

        // beginEnable and position are final so the anonymous listener can read them. Only exactly
        // 1 forwards the tap, so any other value, not just 0, shows the not-yet-open toast.
        holder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beginEnable == 1) {
                    mOnSelectListener.itemClickListener(v, position);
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
        @BindView(R.id.findLayout)
        AutoLinearLayout findLayout;   // Item
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.totalCount)      // 总课时数
                TextView totalCount;
        @BindView(R.id.imageCurriculum)
        ImageView imageCurriculum;
        @BindView(R.id.jinduImg)        // 进度背景图片
                ImageView jinduImg;
        @BindView(R.id.percentage)      // 课程标记
                TextView percentage;
        @BindView(R.id.teacherName)     // 老师
                TextView teacherName;
        @BindView(R.id.jinduText)
        TextView jinduText;
        @BindView(R.id.closeImg)
        ImageButton closeImg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before a row with begin_enable 1 is tapped, as the click handler calls the
     * listener directly.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int pos);
    }
}
