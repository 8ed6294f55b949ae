/*
 * Holder for an MZBanner page that shows one audition video. The banner calls createView to
 * inflate the page and keep its views in fields, then calls onBind to fill them from a video
 * entry. onBind also wires the card and its button to open the online video details screen for the
 * entry's trial id. Because the views live in fields, each instance serves one page, and onBind
 * must come after createView.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.ui.online.OnLineVideoDetailsActivity;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeAuditionBannerAdapter implements MZViewHolder<HomePageInfoBean.DataBean.VideoAuditionBean> {

    private ImageView videoImage;
    private TextView videoBtn;
    private TextView videoTime;
    private TextView videoTitle;
    private TextView videoAddress;
    private AutoLinearLayout item;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View itemView = View.inflate(context, R.layout.item_find_viewpager, null);
        // The fields hold the views of the page inflated last, so calling createView again on the
        // same instance points them at the new page.
        item = (AutoLinearLayout) itemView.findViewById(R.id.item);
        videoImage = (ImageView) itemView.findViewById(R.id.videoImage);
        videoTitle = (TextView) itemView.findViewById(R.id.videoTitle);
        videoBtn = (TextView) itemView.findViewById(R.id.videoBtn);
        videoAddress = (TextView) itemView.findViewById(R.id.videoAddress);
        videoTime = (TextView) itemView.findViewById(R.id.videoTime);

        return itemView;
    }

    @Override
    public void onBind(final Context context,int position, final HomePageInfoBean.DataBean.VideoAuditionBean videoAuditionBean) {
        // 数据绑定
        ShowImageUtils.showImageView(context,videoAuditionBean.getOnlineCoverUrl(),videoImage);
        // Title, professor and learner count come straight from the entry, and the count gets the
        // learner label text appended.
        videoTitle.setText(videoAuditionBean.getOnlineTitle());
        videoAddress.setText(videoAuditionBean.getProfessor());
        videoTime.setText(videoAuditionBean.getFocus() + "已人学习");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context given to onBind is cast to Activity, so the banner must run inside
                // an Activity.
                OnLineVideoDetailsActivity.actionActivity((Activity) context,videoAuditionBean.getTrialId());
            }
        });

        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same details screen as the card tap, so either control works.
                OnLineVideoDetailsActivity.actionActivity((Activity) context,videoAuditionBean.getTrialId());
            }
        });

    }

}
