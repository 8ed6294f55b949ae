/*
 * Lists a student's work records in a RecyclerView, with each row showing one record's company
 * name. The list passed to the constructor is kept by reference and read on every bind. Taps and
 * long presses on a row go to an OnSelectListener set by the caller, along with the row's
 * position. Rows use the same item_education_layout layout as the certificate list, and
 * ButterKnife fills each holder.
 */
package com.example.totomohiro.hnstudy.adapter.apply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.InputWorkInfoActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.MyHolder> {
    /**
     * The list is shared with the caller and not copied, so getItemCount and the binds always
     * reflect its current contents.
     */
    private List<StudentWorkListBean.DataBean.ContentBean> listData;
    private Context context;
    /**
     * This must be set through setOnSelectListener before rows can be touched, because the
     * handlers call it without a null check.
     */
    private WorkListAdapter.OnSelectListener mOnSelectListener;

    /**
     * The context is only used for inflating rows, but the constructor accepts nothing except an
     * InputWorkInfoActivity.
     */
    public WorkListAdapter(InputWorkInfoActivity context, List<StudentWorkListBean.DataBean.ContentBean> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public WorkListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(context).inflate(R.layout.item_education_layout, parent, false);
        WorkListAdapter.MyHolder viewHolder = new WorkListAdapter.MyHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final WorkListAdapter.MyHolder holder, final int position) {
        // The final position is captured by both handlers, so a tap reports the index this row had
        // when it was last bound.
        StudentWorkListBean.DataBean.ContentBean bean = listData.get(position);
        holder.title.setText(bean.getCompanyName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap passes the view and the captured position to the listener.
                mOnSelectListener.onItemListener(v, position);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnSelectListener.onItemLongListener(v, position);
                // true consumes the long press, so releasing does not also fire onItemListener.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows at all.
        return listData.size();
    }

    public void setOnSelectListener(WorkListAdapter.OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onItemListener(View view, int position);

        void onItemLongListener(View view, int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.layout)
        AutoLinearLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
