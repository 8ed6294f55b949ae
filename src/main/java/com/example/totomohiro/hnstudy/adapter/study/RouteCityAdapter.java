/*
 * Shows the study route as a list of stops. Each City item supplies a name, a selected flag and a
 * type, and onBindViewHolder turns them into an icon, a dot background and a text colour. Clicks
 * are passed on by position to the listener set through setOnSelectListener, which must be set
 * before any item is tapped.
 */
package com.example.totomohiro.hnstudy.adapter.study;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ui.my.study.route.StudyRouteActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习路线
 */
public class RouteCityAdapter extends RecyclerView.Adapter<RouteCityAdapter.MyHolder> {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * object rather than a copy.
     */
    private List<StudyRouteActivity.City> listData = new ArrayList<>();


    public RouteCityAdapter(Context context, List<StudyRouteActivity.City> list) {
        this.context = context;
        this.listData = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_route_city, parent, false);
        MyHolder vh = new MyHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {


        final StudyRouteActivity.City bean = listData.get(position);

        String courseName = bean.getCourseName();
        // 括号换成竖排括号，超长名称截断
        courseName = courseName.replace("（", "︵").replace("）", "︶").replace("(", "︵").replace(")", "︶");
        if (courseName.length() >= 9) {
            courseName = courseName.substring(0, 8) + " :";
        }
        holder.nameText.setText(courseName);

        if (bean.isSelect()) {
            holder.img.setBackgroundResource(R.drawable.spot_blue);
            holder.nameText.setTextColor(Color.parseColor("#54AAF5"));
        } else {
            holder.img.setBackgroundResource(R.drawable.spot_black);
            holder.nameText.setTextColor(Color.parseColor("#343434"));
        }

        //最后一项隐藏spotLayout
        if (position == (listData.size() - 1)) {
            holder.spotLayout.setVisibility(View.GONE);
        } else {
            holder.spotLayout.setVisibility(View.VISIBLE);
        }

        // Types 0, 1 and 2 each have their own icon; any other type uses route2.
        int type = bean.getType();
        if (type == 0) {
            holder.img.setImageResource(R.mipmap.route1);
        } else if (type == 1) {
            holder.img.setImageResource(R.mipmap.route6);
        } else if (type == 2) {
            holder.img.setImageResource(R.mipmap.route4);
        } else {
            holder.img.setImageResource(R.mipmap.route2);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position used here is the one captured at bind time, and mOnSelectListener
                // must be non-null at this point.
                mOnSelectListener.itemClickListener(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageButton img;
        @BindView(R.id.nameText)
        TextView nameText;
        @BindView(R.id.spotLayout)
        AutoLinearLayout spotLayout;
        @BindView(R.id.item)
        AutoLinearLayout item;

        public MyHolder(View view) {
            super(view);
            // This fills the four @BindView fields through the matching view binding class.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnSelectListener(OnSelectListener OnSelectListener) {
        this.mOnSelectListener = OnSelectListener;
    }

    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void itemClickListener(View view, int position);
    }
}
