/*
 * Lists homework items, showing name, description, creation time, submission state and teacher
 * score. Each row is inflated from homeworklist_item and filled in onBindViewHolder from the
 * ContentBean at its position. Tapping a row calls itemClickListener on the listener set by
 * setOnSelectListener, which must be set before any tap.
 */
package com.example.totomohiro.hnstudy.adapter.homework;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.homework.HomeWorkListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class HomeworkListAdapter extends RecyclerView.Adapter<HomeworkListAdapter.MyHolder> {

    /**
     * Held as a plain Context, used only to get a LayoutInflater.
     */
    private Context context;
    private List<HomeWorkListBean.DataBean.ContentBean> listData;

    public HomeworkListAdapter(FragmentActivity context, List<HomeWorkListBean.DataBean.ContentBean> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public HomeworkListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.homeworklist_item, parent, false);
        return new HomeworkListAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeworkListAdapter.MyHolder holder, final int position) {
        HomeWorkListBean.DataBean.ContentBean bean = listData.get(position);
        holder.homeworkName.setText(bean.getHomeworkName());
        holder.homeworkDesc.setText(bean.getHomeworkDesc());
        // createTime is passed to DateUtils.getMillisecondDate2 for display.
        holder.homeworkTime.setText(DateUtils.getMillisecondDate2(bean.getCreateTime()));
        // answerState 1 shows "homework status: submitted"; any other value shows "not submitted".
        if(bean.getAnswerState()==1){
            holder.stateText.setText("作业状态:已提交");
        }else {
            holder.stateText.setText("作业状态:未提交");
        }
        String score = bean.getScore();
        // A null or empty score shows "teacher score: not yet scored"; otherwise the score text is
        // appended, so "90" shows as "教师评分:90".
        if(TextUtils.isEmpty(score)){
            holder.scoreText.setText("教师评分:暂未评分");
        }else {
            holder.scoreText.setText("教师评分:"+score);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check; position is the one captured when the row was
                // bound.
                mOnSelectListener.itemClickListener(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // listData must not be null.
        return listData.size();
    }

    /**
     * View点击监听器回调接口
     */
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void itemClickListener(View view, int position);
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * 数据Item对应Holder
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView homeworkName;
        TextView homeworkDesc;
        TextView homeworkTime;
        TextView stateText;
        TextView scoreText;
        AutoLinearLayout item;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
