/*
 * Shows activity-feed items in a RecyclerView, each with up to three preview pictures, and opens a
 * web text page for the item on tap. onCreateViewHolder inflates item_share_list for each holder.
 * onBindViewHolder writes the title, description, comment count, praise count and pictures from
 * the ContentBean at that position. getItemCount returns the size of the list handed to the
 * constructor, which is held by reference, so the adapter must be notified of outside changes.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.ProjectListBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 活动动态列表
 */
public class ProjectRecyclerAdapter extends RecyclerView.Adapter<ProjectRecyclerAdapter.MyHolder> {

    private Context context;
    private List<ProjectListBean.DataBean.ContentBean> listShareData;

    /**
     * A FragmentActivity is an Activity, which is what the cast in the click listener relies on.
     */
    public ProjectRecyclerAdapter(FragmentActivity context, List<ProjectListBean.DataBean.ContentBean> listShareData) {
        this.context = context;
        this.listShareData = listShareData;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_list, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        final ProjectListBean.DataBean.ContentBean contentBean = listShareData.get(position);
        // The author line always shows the same fixed name rather than a value taken from the
        // item.
        holder.name.setText("海纳易学小助手");
        holder.title.setText(contentBean.getProjectTitle());
        holder.content.setText(contentBean.getProjectDesc());
        // String concatenation turns the comment and praise counts into text before setText; for
        // example, 7 becomes "7".
        holder.commentNum.setText(contentBean.getComments() + "");
        holder.likeNum.setText(contentBean.getPraises() + "");

        List<String> projectPics = contentBean.getProjectPics();
        // The picture count decides the layout: 0 hides the whole picture row, and otherwise as
        // many slots as there are pictures, up to three, are shown.
        int icoSize = projectPics.size();
        if (icoSize > 0) {
            if (icoSize > 0) {
                holder.iconLayout.setVisibility(View.VISIBLE);
                // The three checks are cumulative, and each later one resets every slot again. For
                // 2 pictures, the first block shows icon1 and loads picture 0; the second shows
                // icon1 and icon2, hides icon3, and loads pictures 0 and 1; the third is skipped.
                // For 5 pictures, all three slots show pictures 0 to 2 and the rest are dropped.
                if (icoSize >= 1) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.GONE);
                    holder.icon3.setVisibility(View.GONE);
                    ShowImageUtils.showImageView2(context, projectPics.get(0), holder.icon1);
                }
                if (icoSize >= 2) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.VISIBLE);
                    holder.icon3.setVisibility(View.GONE);
                    ShowImageUtils.showImageView2(context, projectPics.get(0), holder.icon1);
                    ShowImageUtils.showImageView2(context, projectPics.get(1), holder.icon2);
                }
                if (icoSize >= 3) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.VISIBLE);
                    holder.icon3.setVisibility(View.VISIBLE);
                    ShowImageUtils.showImageView2(context, projectPics.get(0), holder.icon1);
                    ShowImageUtils.showImageView2(context, projectPics.get(1), holder.icon2);
                    ShowImageUtils.showImageView2(context, projectPics.get(2), holder.icon3);
                }
            }
        } else {
            // With no pictures, only the container is hidden. Slot visibilities left over from an
            // earlier bind of this recycled holder stay as they were, but cannot be seen inside
            // the hidden container.
            holder.iconLayout.setVisibility(View.GONE);
        }

        // The listener captures this position's bean and is replaced on every bind, so a recycled
        // row never opens an earlier item. A tap sends the project title and content to
        // WebTextActivity under the keys title and content.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] key = new String[]{"title", "content"};
                String[] value = new String[]{contentBean.getProjectTitle(), contentBean.getProjectContent()};
                IntentUtil.showIntent((Activity) context, WebTextActivity.class, key, value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listShareData.size();
    }

    /**
     * The constructor has ButterKnife find every annotated view in the row, so item_share_list
     * must contain all twelve ids.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.portrait)
        RoundImageView portrait;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.introduce)
        TextView introduce;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.icon1)
        ImageView icon1;
        @BindView(R.id.icon2)
        ImageView icon2;
        @BindView(R.id.icon3)
        ImageView icon3;
        @BindView(R.id.iconLayout)
        AutoLinearLayout iconLayout;
        @BindView(R.id.commentNum)
        TextView commentNum;
        @BindView(R.id.likeNum)
        TextView likeNum;
        @BindView(R.id.item)
        AutoLinearLayout item;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
