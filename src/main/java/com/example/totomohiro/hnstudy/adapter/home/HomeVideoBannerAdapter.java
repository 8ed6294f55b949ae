/*
 * Builds and fills one page of an MZBanner carousel of forum videos on the home page. createView
 * inflates the page and keeps its two image views in fields. onBind then loads the cover into one
 * of them and makes the other open VideoActivity with the video URL. onBind depends on createView
 * having already run on the same instance.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.ui.video.VideoActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class HomeVideoBannerAdapter implements MZViewHolder<HomePageInfoBean.DataBean.BbsVideosBean> {
    ImageView action;
    ImageView videoImg;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_home_viedo, null);
        action = (ImageView) view.findViewById(R.id.action);
        videoImg = (ImageView) view.findViewById(R.id.videoImg);

        return view;
    }

    @Override
    public void onBind(final Context context, int position, final HomePageInfoBean.DataBean.BbsVideosBean bbsVideosBean) {
        ShowImageUtils.showImageView(context, bbsVideosBean.getCover() + "", videoImg);
        //跳转到播放页面
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the banner must be bound with an Activity
                // context. The video URL is passed to VideoActivity under the key "url".
                String[] key = {"url"};
                String[] values = {bbsVideosBean.getVideoUrl()};
                IntentUtil.showIntent((Activity) context, VideoActivity.class, key, values);
            }
        });
    }
}
