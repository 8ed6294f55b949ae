/*
 * Shows course catalog entries in a RecyclerView. Each row shows a title, a modify time, a
 * description, a name and a picture, all taken from one CatlogBean content element. The list
 * passed to the constructor is kept by reference and read on every bind. The picture is loaded
 * through ShowImageUtils into the row's ImageView each time the row is bound. Rows use
 * item_catalog, and ButterKnife fills each holder.
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.CatlogBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class CurriculumCatLogAadpter extends RecyclerView.Adapter<CurriculumCatLogAadpter.MyHolder> {
    /**
     * The caller's list is kept as given, so changes to it appear after the adapter is notified.
     */
    private List<CatlogBean.DataBean.ContentBean> listData;
    /**
     * This context is used both for inflating rows and for loading images through ShowImageUtils.
     */
    private Context context;

    public CurriculumCatLogAadpter(Activity context,List<CatlogBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData=listData;
    }

    @Override
    public CurriculumCatLogAadpter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View ItemView = LayoutInflater.from(context).inflate(R.layout.item_catalog, parent, false);
        CurriculumCatLogAadpter.MyHolder viewHolder = new CurriculumCatLogAadpter.MyHolder(ItemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CurriculumCatLogAadpter.MyHolder holder, final int position) {
        final CatlogBean.DataBean.ContentBean contentBean = listData.get(position);
        holder.catalogTitle.setText(contentBean.getCatalogTitle());
        // The lmt value is not shown directly; DateUtils.getMillisecondDate turns it into display
        // text.
        holder.modifyTime.setText(DateUtils.getMillisecondDate(contentBean.getLmt()));
        holder.content.setText(contentBean.getCatalogDesc());
        holder.name.setText(contentBean.getCatalogName());
        // The image is requested again on every bind, because a recycled holder's ImageView still
        // shows the picture from the previous row.
        ShowImageUtils.showImageView(context,contentBean.getPicUrl(),holder.image);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] urls = new String[]{"catalogDetail"};
                String[] details = new String[]{contentBean.getCatalogDetail()};
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catalogTitle)
        TextView catalogTitle;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.modifyTime)
        TextView modifyTime;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.layout)
        AutoLinearLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
