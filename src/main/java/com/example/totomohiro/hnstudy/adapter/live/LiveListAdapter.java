/*
 * Shows a list of live courses in a RecyclerView, with one item_live_list row per ContentBean.
 * onCreateViewHolder inflates the row, and MyHolder binds its views through ButterKnife.
 * onBindViewHolder then fills the title, follower count, lecturer, cover image, follow button and
 * status line from the bean at that position. Taps on the row and on the follow button pass the
 * bound position to the single OnSelectListener. That listener must be set through
 * setOnSelectListener before any row is tapped.
 */
package com.example.totomohiro.hnstudy.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.MyHolder> {

    private Context context;
    private List<HomeListBean.DataBean.ContentBean> listData;
    private OnSelectListener mOnSelectListener;

    public LiveListAdapter(Context context, List<HomeListBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.liveTimeText)
        TextView liveTimeText;
        @BindView(R.id.liveImg)
        ImageView liveImg;
        @BindView(R.id.liveTitleText)
        TextView liveTitleText;
        @BindView(R.id.liveNumText)
        TextView liveNumText;
        @BindView(R.id.teacherName)
        TextView teacherName;
        @BindView(R.id.liveFollowBtn)
        Button liveFollowBtn;
        @BindView(R.id.item)
        AutoLinearLayout item;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_list, parent ,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position){
        HomeListBean.DataBean.ContentBean bean = listData.get(position);
        bean.getCreateTime();
        holder.liveTitleText.setText(bean.getCourseTitle());
        // The follower count comes before a fixed suffix. For example, a focus of 12 shows as 12
        // followed by the "people have followed" text.
        holder.liveNumText.setText(bean.getFocus()+"人已经关注");
        holder.teacherName.setText(bean.getProfessor());

        ShowImageUtils.showImageView(context, bean.getCourseCoverUrl(), holder.liveImg);

        final int isFocus = bean.getIsFocus();

        // An isFocus of 0 means not yet followed: the button reads "follow" and gets the grey
        // background. Any other value shows "followed" with no background.
        if (isFocus == 0){
            holder.liveFollowBtn.setText("关注");
            holder.liveFollowBtn.setBackground(context.getResources().getDrawable(R.mipmap.grey_button_back));
        }else {
            holder.liveFollowBtn.setText("已关注");
            holder.liveFollowBtn.setBackground(null);
        }

        // position is captured when the row is bound, so the listener receives that index even if
        // items shift later without a rebind.
        holder.item.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });

        // Only an unfollowed item gets a follow handler, so tapping a "followed" button reports
        // nothing.
        if (isFocus == 0){
            holder.liveFollowBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    mOnSelectListener.focusClickListener(v, position);
                }
            });
        } else {
            // recycled holders may still carry the listener of a previous item
            holder.liveFollowBtn.setOnClickListener(null);
        }

        // The status code picks the time line. "o" shows the live-now text. "w" formats beginTime
        // through DateUtils and appends a start label. "e" shows the replay text. Any other code
        // leaves the text as it was.
        String str = bean.getLiveStatus();
        if(str.equals("o")){
            holder.liveTimeText.setText("直播中");
        }else if(str.equals("w")){
            holder.liveTimeText.setText(DateUtils.getMillisecondDate(bean.getBeginTime())+" 开播");
        }else if(str.equals("e")){
            holder.liveTimeText.setText("观看回放");
        }
    }

    @Override
    public int getItemCount(){
        return listData.size();
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int position);

        void focusClickListener(View v, int position);
    }
    public void setOnSelectListener(LiveListAdapter.OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

}
