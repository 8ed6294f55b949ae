/*
 * Shows a list of shared posts, each row with author portrait, name, title, text, counts and up to
 * three pictures. Rows are created from item_share_list and filled by onBindViewHolder from the
 * ContentBean at that position. Pictures come from one '|' separated string; tapping a picture
 * opens ShowImageActivity with that URL. The delete button is shown only when the adapter was
 * built with flag 1, and its tap is passed to the OnSelectListener set through
 * setOnSelectListener, which must be set before any tap.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.ShareListBean;
import com.example.totomohiro.hnstudy.ui.image.ShowImageActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShareRecyclerAdapter extends RecyclerView.Adapter<ShareRecyclerAdapter.MyHolder> {

    /**
     * Kept as the caller's list, so getItemCount and binding follow whatever that list holds.
     */
    private List<ShareListBean.DataBean.ContentBean> listShareData;
    private Activity context;
    /**
     * 1 shows the delete button on every row; any other value hides it.
     */
    private int flag;

    public ShareRecyclerAdapter(Activity context, List<ShareListBean.DataBean.ContentBean> listData, int flag) {
        this.context = context;
        this.listShareData = listData;
        this.flag = flag;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        ShareListBean.DataBean.ContentBean bean = listShareData.get(position);
        holder.name.setText(bean.getStudentName());
        holder.title.setText(bean.getShareTitle());
        holder.content.setText(bean.getShareContent());
        // Appending "" turns the number into text; setText with a bare int would treat it as a
        // string resource id.
        holder.commentNum.setText(bean.getComments() + "");
        holder.likeNum.setText(bean.getPraises() + "");
        // Picture URLs joined by '|'; null or empty hides the whole picture row.
        String string = bean.getSharePic();
        ShowImageUtils.showImageView(context, bean.getStudentPic(), holder.portrait);
        if (flag == 1) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(string)) {
            // The pipe is escaped because split takes a regex. "a.jpg|b.jpg" gives two entries;
            // "|" alone gives an empty array and skips the block below.
            final String[] split = string.split("\\|");
            if (split.length > 0) {
                holder.iconLayout.setVisibility(View.VISIBLE);
                // The three blocks run in order and each later one overwrites the visibility set
                // before it, so the last matching block wins. With one URL only icon1 shows; with
                // four, three show and the fourth is ignored.
                if (split.length >= 1) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.GONE);
                    holder.icon3.setVisibility(View.GONE);
                    ShowImageUtils.showImageView(context, split[0], holder.icon1);
                }

                if (split.length >= 2) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.VISIBLE);
                    holder.icon3.setVisibility(View.GONE);
                    ShowImageUtils.showImageView(context, split[0], holder.icon1);
                    ShowImageUtils.showImageView(context, split[1], holder.icon2);
                }

                if (split.length >= 3) {
                    holder.icon1.setVisibility(View.VISIBLE);
                    holder.icon2.setVisibility(View.VISIBLE);
                    holder.icon3.setVisibility(View.VISIBLE);
                    ShowImageUtils.showImageView(context, split[0], holder.icon1);
                    ShowImageUtils.showImageView(context, split[1], holder.icon2);
                    ShowImageUtils.showImageView(context, split[2], holder.icon3);
                }

                // Listeners are reset on every bind, so a recycled row opens its current URLs
                // rather than an earlier row's.
                holder.icon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] str = new String[]{"url"};
                        String[] val = new String[]{split[0]};
                        IntentUtil.showIntent(context, ShowImageActivity.class, str, val);
                    }
                });
                // split[1] and split[2] are read only on tap, and icon2 and icon3 are visible only
                // when those entries exist.
                holder.icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] str = new String[]{"url"};
                        String[] val = new String[]{split[1]};
                        IntentUtil.showIntent(context, ShowImageActivity.class, str, val);
                    }
                });
                holder.icon3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] str = new String[]{"url"};
                        String[] val = new String[]{split[2]};
                        IntentUtil.showIntent(context, ShowImageActivity.class, str, val);
                    }
                });
            }
        } else {
            holder.iconLayout.setVisibility(View.GONE);
        }

        // position is captured at bind time; mOnSelectListener is used without a null check, so a
        // tap before setOnSelectListener fails.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnSelectListener.itemClickLongListener(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // listShareData must not be null.
        return listShareData.size();
    }

    /**
     * View点击监听器回调接口
     */
    private OnSelectListener mOnSelectListener;

    /**
     * Only itemClickLongListener is called by this adapter, for the delete button.
     */
    public interface OnSelectListener {
        void itemClickListener(View view, int position);

        void itemClickLongListener(View view, int position);
    }

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * 数据Item对应Holder
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RoundImageView portrait;
        TextView name;
        TextView introduce;
        TextView title;
        TextView content;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView deleteBtn;
        AutoLinearLayout iconLayout;
        TextView commentNum;
        TextView likeNum;
        AutoLinearLayout item;

        /**
         * ButterKnife.bind fills the fields above through
         * ShareRecyclerAdapter$MyHolder_ViewBinding; they are null until it runs.
         */
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
