/*
 * Feeds at most three of the week's recent courses to an AdapterView on the home page. The
 * constructor keeps a reference to the list, and getCount caps it at three. For each position,
 * getView inflates a row, binds it through the ViewHolder, and fills in the title, teacher, course
 * name, lesson count, cover image and progress. Two flags on each course decide whether the
 * progress line and the close button are shown.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.utils.NumberUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 主页列表适配器
 */

public class HomeListAdapter extends BaseAdapter {

    private Context context;
    private List<HomePageInfoBean.DataBean.WeekLatelyCoursesBean> listData;

    public HomeListAdapter(Context context, List<HomePageInfoBean.DataBean.WeekLatelyCoursesBean> listData) {
        this.context = context;
        this.listData = listData;
    }


    @Override
    public int getCount() {
        // Caps the row count at three: a list of 5 courses shows 3 rows, a list of 2 shows 2, and
        // an empty list shows none. Positions passed to getItem and getView therefore stay below 3
        // and below the list size.
        if (listData.size() >= 3) {
            return 3;
        } else {
            return listData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Every call inflates a new row from item_home_list1 and binds a new ViewHolder to it
        // before any field is filled.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list1, null);
        ViewHolder holder = new ViewHolder(view);

        HomePageInfoBean.DataBean.WeekLatelyCoursesBean weekLatelyCoursesBean = listData.get(position);

        holder.courseTitle.setText(weekLatelyCoursesBean.getCourseTitle());
        holder.teacherName.setText(weekLatelyCoursesBean.getProfessor());
        holder.describe.setText(weekLatelyCoursesBean.getCourseName());
        // String concatenation turns the lesson total into text with 课时 appended; for example, a
        // total of 12 shows as "12课时".
        holder.totalCount.setText(weekLatelyCoursesBean.getTotalCnt() + "课时");
        // The cover URL gets "&type=thumb" appended before ShowImageUtils loads it into
        // imageCurriculum.
        ShowImageUtils.showImageView(context, weekLatelyCoursesBean.getCourseCoverUrl() + "&type=thumb", holder
                .imageCurriculum);

        //对进度问题做处理
        HomePageInfoBean.DataBean.WeekLatelyCoursesBean.ProgressData progressData = weekLatelyCoursesBean
                .getProgressData();
        // The progress string is computed by NumberUtils from the finished and total counts, then
        // shown as 已学 followed by that string and a percent sign.
        String progressStr = NumberUtils.percentageDown(progressData.getFinish_count(), progressData.getTotal_count
                ());


        holder.progressText.setText("已学" + progressStr + "%");
        //课程来源
        if (weekLatelyCoursesBean.getCourseSource() == 1) {
            // A course source of 1 hides the whole progress line and any other value shows it.
            // Both branches set the visibility explicitly, so the result never depends on the
            // layout default.
            holder.progressTextLayout.setVisibility(View.GONE);
        } else {
            holder.progressTextLayout.setVisibility(View.VISIBLE);
        }

        //关闭按钮
        if (weekLatelyCoursesBean.getBeginEnable() == 1) {
            // A begin-enable value of 1 hides the close button, and any other value shows it.
            holder.closeImg.setVisibility(View.GONE);
        } else {
            holder.closeImg.setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife, so
     * each of these ids must exist in item_home_list1.
     */
    static class ViewHolder {
        @BindView(R.id.courseTitle)
        TextView courseTitle;
        @BindView(R.id.imageCurriculum)
        ImageView imageCurriculum;
        @BindView(R.id.closeImg)
        ImageButton closeImg;
        @BindView(R.id.describe)
        TextView describe;
        @BindView(R.id.teacherName)
        TextView teacherName;
        @BindView(R.id.numImg)
        ImageView numImg;
        @BindView(R.id.totalCount)
        TextView totalCount;
        @BindView(R.id.progressText)
        TextView progressText;
        @BindView(R.id.progressTextLayout)
        AutoLinearLayout progressTextLayout;
        @BindView(R.id.findLayout)
        AutoLinearLayout findLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
