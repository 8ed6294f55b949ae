/*
 * Shows a swipeable introduction of three full-screen images and reveals a button only on the last
 * page. That button opens MainActivity and closes this screen. initData builds one cropped
 * ImageView per resource in bitmaps, tags it with its resource id, and hands the list to the pager
 * adapter.
 */
package com.example.totomohiro.hnstudy.ui.open;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.open.OpenPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class FirstOpenActivity extends BaseActivity {

    private ImageView imageView;
    private List<ImageView> list;
    /**
     * Page order follows this array. The page listener treats index 2 as the last page, so it
     * relies on exactly three entries.
     */
    private int[] bitmaps = {R.mipmap.open1, R.mipmap.open2, R.mipmap.open3};

    ViewPager pagerFirst;
    ImageButton openBtn;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < bitmaps.length; i++) {
            imageView = new ImageView(this);
            imageView.setImageResource(bitmaps[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setTag(bitmaps[i]);
            //用一个集合将每个页面添加
            list.add(imageView);
        }
        pagerFirst.setAdapter(new OpenPagerAdapter(list));

        pagerFirst.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping back from the last page hides the button again, so it is visible only
                // while page 2 is showing.
                if (i == 2) {
                    openBtn.setVisibility(View.VISIBLE);
                } else {
                    openBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_open;
    }

    /**
     * Reached through the click binding on openBtn. Finishing removes this introduction so the
     * back button from MainActivity does not return to it.
     */
    public void onViewClicked() {
        IntentUtil.showIntent(this, MainActivity.class, null, null);
        finish();
    }
}
