/*
 * Lists education records in a RecyclerView, one item_education_layout row per entry, showing each
 * school name. Both a tap and a long press on a row are forwarded, with the row's position, to the
 * OnSelectListener set through setOnSelectListener, so the owning screen decides what each gesture
 * does. The constructor accepts only an InputEducationInfoActivity. The adapter reads the caller's
 * list directly for its rows and count.
 */
package com.example.totomohiro.hnstudy.adapter.apply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.ui.my.apply.InputEducationInfoActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class EducationListAdapter extends RecyclerView.Adapter<EducationListAdapter.MyHolder> {

    private List<EducationInfoBean.DataBean.ContentBean> listData;
    private Context context;
    /**
     * Both row handlers call this directly, so it has to be set before the first tap or long
     * press.
     */
    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * itemListener receives taps and itemLongListener receives long presses, each with the adapter
     * position captured when the row was bound.
     */
    public interface OnSelectListener {
        void itemListener(View view, int position);
        void itemLongListener(View view, int position);
    }

    public EducationListAdapter(InputEducationInfoActivity context, List<EducationInfoBean.DataBean.ContentBean> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the row to the RecyclerView while still applying the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_layout, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        EducationInfoBean.DataBean.ContentBean contentBean = listData.get(position);
        // Only the school name of the entry is displayed; the rest of the bean is not shown.
        holder.title.setText(contentBean.getSchoolName());

        // Listeners are replaced on every bind, so a recycled row always reports the position it
        // was last bound to.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemListener(v, position);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnSelectListener.itemLongListener(v, position);
                // Returning true consumes the long press, so the click handler does not also run
                // on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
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
