package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.MyClassBean;

import java.util.List;

/**
 * 我的班级: one row per class, showing its name. A tap reports the row's position; the screen then
 * opens that class's description in WebTextActivity.
 */
public class MyClassesAdapter extends RecyclerView.Adapter<MyClassesAdapter.MyHolder> {
    private Activity context;
    private List<MyClassBean.DataBean.ContentBean> listData;
    private OnSelectListener mOnSelectListener;

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    public MyClassesAdapter(Activity context, List<MyClassBean.DataBean.ContentBean> listData) {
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
        MyClassBean.DataBean.ContentBean bean = listData.get(position);
        holder.nameText.setText(bean.getClassName());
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
