/*
 * Shows a numbered list of questions, each with an answer box, and writes what the user types back
 * into the AnswerBean of that row. Each bind removes the holder's previous TextWatcher, sets the
 * stored answer, then adds a new watcher tied to the current bean, so a recycled row never writes
 * into the bean it showed before. The list of AnswerBean objects therefore holds the edited
 * answers and can be read by the caller.
 */
package com.example.totomohiro.hnstudy.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.homework.AnswerBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.view.EditTextWithScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.MyHolder> {

    private Context context;
    private List<AnswerBean> listData;

    public TopicListAdapter(Context context, List<AnswerBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_homework, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final AnswerBean answerBean = listData.get(position);
        // insertType 0 hides the answer box and time; any other value shows both and fills the
        // time from createTime.
        if (answerBean.getInsertType() == 0) {
            holder.edit.setVisibility(View.GONE);
            holder.homeworkTime.setVisibility(View.GONE);
        } else {
            holder.edit.setVisibility(View.VISIBLE);
            holder.homeworkTime.setVisibility(View.VISIBLE);
            holder.homeworkTime.setText(DateUtils.getMillisecondDate2(answerBean.getCreateTime()));
        }
        // Numbering follows position, so position 0 shows "问题1" (question 1).
        holder.title.setText("问题" + (position + 1));
        holder.name.setText(answerBean.getProblem());
        // Without this, setText below would fire the old watcher and copy this row's answer into
        // the previous row's bean.
        if (holder.textWatcher != null) {
            holder.edit.removeTextChangedListener(holder.textWatcher);
        }
        holder.edit.setText(answerBean.getAnswer());
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text on every change, so "  a " is saved as "a".
                answerBean.setAnswer(holder.edit.getText().toString().trim());
            }
        };
        // Added after setText, so loading the stored answer does not itself trigger a write-back.
        holder.edit.addTextChangedListener(holder.textWatcher);
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * View点击监听器回调接口
     */
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onItemListener(View view, int position);
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * 数据Item对应Holder
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        AutoLinearLayout item;
        TextView title;
        TextView homeworkTime;
        TextView name;
        EditTextWithScrollView edit;
        // Watcher bound to the current item, removed when the holder is recycled
        TextWatcher textWatcher;

        /**
         * Fields are filled by ButterKnife.bind; textWatcher stays null until the first bind.
         */
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
