package com.example.totomohiro.hnstudy.adapter.my;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;

import java.util.List;

/**
 * The rows of 我的班级, 我的专业 and 我的学校: one row per item, showing its name. A tap reports the
 * row's position; the screen then opens that item's description in WebTextActivity.
 */
public abstract class MyDescAdapter<T> extends RecyclerView.Adapter<MyDescAdapter.MyHolder> {
    private Activity context;
    private List<T> listData;
    private OnSelectListener mOnSelectListener;

    /**
     * The screen keeps this same list and refills it in place before notifyDataSetChanged.
     */
    MyDescAdapter(Activity context, List<T> listData) {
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
        holder.nameText.setText(name(listData.get(position)));
        // Set the listener via setOnSelectListener first; it is called with no null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });
    }

    /** The row's title. */
    protected abstract String name(T bean);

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

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public MyHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameText);
        }
    }
}
