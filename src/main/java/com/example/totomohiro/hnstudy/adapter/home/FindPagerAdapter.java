/*
 * ViewPager adapter that makes a short list of audition videos look endless. It reports the list
 * size times 500 pages and maps each page back to a video with position modulo the real count.
 * Each page is inflated fresh and filled with cover, title, professor and learner count, and both
 * the card and its button start VideoActivity with the video URL. instantiateItem adds the page
 * view and returns it as the key, and isViewFromObject and destroyItem rely on that.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.main.home.HomePageInfoBean;
import com.example.totomohiro.hnstudy.ui.video.VideoActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 发现页ViewPager的适配器
 */
public class FindPagerAdapter extends PagerAdapter {

    private List<HomePageInfoBean.DataBean.VideoAuditionBean> videoData;
    private Context mContext;
    /**
     * With 3 videos, getCount returns 1500 pages.
     */
    public final static int mLooperCount = 500; //设置循环次数
    public FindPagerAdapter(List<HomePageInfoBean.DataBean.VideoAuditionBean> videoAuditionBeanList,Context context) {
        this.videoData = videoAuditionBeanList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // This is 0 when the list is null or empty, so the pager then has no pages.
        return getRealCount() * mLooperCount;
    }
    /**
     * 真实的条目数
     */
    private int getRealCount() {
        // A null list counts as zero items.
        return videoData == null ? 0 : videoData.size();
    }

    /**
     * 设置成一开始就自己滚过几个Item
     */
    private int getStartItem() {
        int startItem = 0;

        // An empty list returns 0 here, which also avoids a modulo by zero below.
        if (getRealCount() == 0)
            return startItem;

        // Starts from the middle page, 250, so there is room to scroll both ways.
        int currentItem = mLooperCount / 2;
        if (currentItem % getRealCount() == 0)
            return currentItem;

        // 直到找到从0开始循环的第一个位置
        while (currentItem % getRealCount() != 0) {
            currentItem++;
        }
        return currentItem;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = View.inflate(mContext, R.layout.item_find_viewpager, null);
        AutoLinearLayout item = (AutoLinearLayout) itemView.findViewById(R.id.item);
        ImageView videoImage = (ImageView) itemView.findViewById(R.id.videoImage);
        TextView videoTitle = (TextView) itemView.findViewById(R.id.videoTitle);
        TextView videoBtn = (TextView) itemView.findViewById(R.id.videoBtn);
        TextView videoAddress = (TextView) itemView.findViewById(R.id.videoAddress);
        TextView videoTime = (TextView) itemView.findViewById(R.id.videoTime);

        // The modulo maps any looped page to a real video. For example, with 3 videos page 7 shows
        // video 1.
        final HomePageInfoBean.DataBean.VideoAuditionBean videoAuditionBean = videoData.get(position % getRealCount());
        ShowImageUtils.showImageView(mContext,videoAuditionBean.getOnlineCoverUrl(),videoImage);
        videoTitle.setText(videoAuditionBean.getOnlineTitle());
        videoAddress.setText(videoAuditionBean.getProfessor());
        videoTime.setText(videoAuditionBean.getFocus() + "已人学习");
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] s = {"url"};
                String[] s1 = {videoAuditionBean.getOnlineUrl()};
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context or this tap throws ClassCastException.
                IntentUtil.showIntent((Activity) mContext, VideoActivity.class, s, s1);
            }
        });

        // The button and the whole card open the same video.
        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] s = {"url"};
                String[] s1 = {videoAuditionBean.getOnlineUrl()};
                IntentUtil.showIntent((Activity) mContext, VideoActivity.class, s, s1);
            }
        });
        // The page must be added to the container before it is returned, because the pager only
        // lays out children it holds.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

}
