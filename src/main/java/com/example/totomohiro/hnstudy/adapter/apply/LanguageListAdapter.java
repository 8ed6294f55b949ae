/*
 * Lists language records in a RecyclerView, one item_education_layout row per entry, with its
 * language category name as the title. A tap or long press on a row hands that row's position to
 * the OnSelectListener set via setOnSelectListener, leaving the action to the owning screen. The
 * constructor requires an InputLanguageInfoActivity as context, used to inflate rows. The caller's
 * list is read directly, so its size is the item count.
 */
package com.example.totomohiro.hnstudy.adapter.apply;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.InputLanguageInfoActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.MyHolder> {
    private List<LanguageInfoListBean.DataBean.ContentBean> listData;
    private Context context;
    /**
     * Both row handlers call it directly, so set it before rows can be tapped or long-pressed.
     */
    private LanguageListAdapter.OnSelectListener mOnSelectListener;


    public LanguageListAdapter(InputLanguageInfoActivity context, List<LanguageInfoListBean.DataBean.ContentBean> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public LanguageListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_education_layout with the other record lists; only its title and layout ids
        // are bound here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_layout, parent, false);
        LanguageListAdapter.MyHolder myHolder = new LanguageListAdapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageListAdapter.MyHolder holder, int position) {
        LanguageInfoListBean.DataBean.ContentBean bean = listData.get(position);
        // getLanCategoryName supplies the only text shown in the row.
        holder.title.setText(bean.getLanCategoryName());
        // Both listeners are replaced on each bind, so a recycled row reports the position it was
        // last bound at. After the list changes, the adapter must be notified before those
        // positions match the list again.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.onItemListener(v, position);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnSelectListener.onItemLongListener(v, position);
                // Returning true consumes the long press, so the click handler does not fire on
                // release.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    public void setOnSelectListener(LanguageListAdapter.OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * onItemListener receives taps and onItemLongListener receives long presses, each with the
     * position from bind time.
     */
    public interface OnSelectListener {
        void onItemListener(View view, int position);
        void onItemLongListener(View view, int position);
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        TextView title;
        AutoLinearLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
