/*
 * Fills a RecyclerView of search results, one row per course entry, with its name, teacher, lesson
 * count, type label, description and cover thumbnail. A tap on the row opens either the course
 * detail screen or the live detail screen, chosen by the course source, but only when the course
 * is marked as begun. Otherwise the tap shows a toast, and a close icon on the row stays visible.
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.example.totomohiro.hnstudy.adapter.search;

import android.app.Activity;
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
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.live.details.LiveDetailsActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyHolder> {

    /**
     * Bound row data; its size is the item count and each adapter position indexes straight into
     * it.
     */
    private List<HomeListBean.DataBean.ContentBean> listData;
    private Activity context;

    public SearchListAdapter(Activity context, List<HomeListBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    //创建ViewHolder对象
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_layout, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final HomeListBean.DataBean.ContentBean contentBean = listData.get(position);
        holder.teacherName.setText(contentBean.getProfessor());
        holder.describe.setText(contentBean.getCourseName());
        // getProgressData must be non-null for every entry, or binding this row throws.
        holder.totalCount.setText(contentBean.getProgressData().getTotal_count() + "课时");
        int courseType = contentBean.getCourseType();
        // Type code 1 maps to "必修课" and 2 to "公开课"; any other value, including 0, falls through to
        // "选修课".
        if (courseType == 1) {
            holder.courseType.setText("必修课");
        } else if (courseType == 2) {
            holder.courseType.setText("公开课");
        } else {
            holder.courseType.setText("选修课");
        }
        holder.courseDesc.setText(contentBean.getCourseDesc());
        // "&type=thumb" is appended as is, which only forms a valid parameter when the cover URL
        // already carries a query part.
        ShowImageUtils.showImageView(context, contentBean.getCourseCoverUrl() + "&type=thumb", holder.imageCurriculum);
        // Captured as finals so the click listeners below use the values read at bind time.
        final int courseSource = contentBean.getCourseSource();
        final int courseId = contentBean.getCourseId();
        holder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseSource == 0) {
                    int courseId = contentBean.getCourseId();
                    String courseTitle = contentBean.getCourseTitle();
                    String courseDesc = contentBean.getCourseDesc();
                    String courseDetail = contentBean.getCourseDetail();
                    String courseCoverUrl = contentBean.getCourseCoverUrl();
                    String[] s1 = new String[]{"courseSource", "courseId", "title", "content", "courseCoverUrl", "courseDetail", "showCertificate", "lastTime", "courseVideoId"};
                    String[] s2 = new String[]{"0", "" + courseId, "" + courseTitle, courseDesc, courseCoverUrl, courseDetail, "0", "", ""};
                    IntentUtil.showIntent(context, CurriculumDetailsActivity.class, s1, s2);
                } else {
                    LiveDetailsActivity.actionActivity(courseId, context);
                }

            }
        });

        // begin_enable 1 hides the close icon and lets a row tap open details; any other value
        // shows the icon, and a tap only shows the "该课程未开课" toast.
        final int begin_enable = contentBean.getBegin_enable();
        if (begin_enable == 1) {
            holder.closeImg.setVisibility(View.GONE);
        } else {
            holder.closeImg.setVisibility(View.VISIBLE);
        }

        // Source 0 opens CurriculumDetailsActivity with the course id as a string, so id 42 is
        // passed as "42"; any other source opens LiveDetailsActivity with the int id.
        holder.findLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (begin_enable == 1) {
                    if (courseSource == 0) {
                        CurriculumDetailsActivity.actionAcitvity(courseId + "", context);
                    } else {
                        LiveDetailsActivity.actionActivity(courseId, context);
                    }
                } else {
                    ToastUtil.show("该课程未开课");
                }
            }
        });

    }

    //填充item的数量
    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.imageCurriculum)
        ImageView imageCurriculum;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.teacherName)
        TextView teacherName;
        @BindView(R.id.totalCount)
        TextView totalCount;
        @BindView(R.id.courseType)
        TextView courseType;
        @BindView(R.id.courseDesc)
        TextView courseDesc;
        @BindView(R.id.findLayout)
        AutoLinearLayout findLayout;
        @BindView(R.id.closeImg)
        ImageButton closeImg;


    }
}
