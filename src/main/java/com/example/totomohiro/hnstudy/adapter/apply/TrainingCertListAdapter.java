/*
 * Shows training certificate records in a RecyclerView, one row per list element, with each row
 * showing the record's certification name. The caller passes in the list, which the adapter keeps
 * by reference and reads on every bind. The caller also registers an OnSelectListener, which
 * receives taps and long presses along with the row's position. Rows use the item_education_layout
 * layout, and ButterKnife fills each MyHolder's fields through its companion binding class.
 */
package com.example.totomohiro.hnstudy.adapter.apply;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 参加培训证明
 */
public class TrainingCertListAdapter extends RecyclerView.Adapter<TrainingCertListAdapter.MyHolder> {
    /**
     * The list is stored as given, not copied, so changes made by the caller are seen on the next
     * bind, and the caller must notify the adapter after changing it.
     */
    private List<TrainingCertListBean.DataBean.ContentBean> listData;
    private Context context;
    /**
     * This stays null until setOnSelectListener is called, and both row handlers call it without a
     * null check, so it must be set before the user can touch a row.
     */
    private OnSelectListener mOnSelectListener;

    public TrainingCertListAdapter(Activity context, List<TrainingCertListBean.DataBean.ContentBean> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public TrainingCertListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(context).inflate(R.layout.item_education_layout, parent, false);
        MyHolder viewHolder = new MyHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // position is final and captured by both handlers, so each one reports the index this row
        // had when it was last bound.
        TrainingCertListBean.DataBean.ContentBean bean = listData.get(position);
        holder.title.setText(bean.getCertificationName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap forwards the tapped view and the captured position to the registered
                // listener.
                mOnSelectListener.onItemListener(v, position);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnSelectListener.onItemLongListener(v, position);
                // Returning true consumes the long press, so lifting the finger does not also
                // deliver onItemListener for the same row.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no holder is created or bound.
        return listData.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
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
