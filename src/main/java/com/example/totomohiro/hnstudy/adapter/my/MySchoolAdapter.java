package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;

import java.util.List;

/**
 * 我的大学: one row per school, showing its name. A tap reports the row's position; the screen then
 * opens that school's description in WebTextActivity.
 */
public class MySchoolAdapter extends RecyclerView.Adapter<MySchoolAdapter.MyHolder> {
    private Activity context;
    private List<MySchoolBean.DataBean.ContentBean> listData;
    private OnSelectListener mOnSelectListener;

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    public MySchoolAdapter(Activity context, List<MySchoolBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_desc, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        MySchoolBean.DataBean.ContentBean bean = listData.get(position);
        holder.nameText.setText(bean.getSchoolName());
        // Set the listener via setOnSelectListener first; it is called with no null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public interface OnSelectListener {
        void itemClickListener(View view, int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public MyHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
        }
    }
}
