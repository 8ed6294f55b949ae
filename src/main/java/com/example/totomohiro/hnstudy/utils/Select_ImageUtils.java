package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Opens the image selector. The caller registers its ImageLoader on ISNav first, and gets the
 * picked paths in onActivityResult(requestCode, ...) as data.getStringArrayListExtra("result").
 */
public class Select_ImageUtils {

    /**
     * 选择图片: up to maxCount images (one only when maxCount is 1), with a camera entry.
     */
    public static void showSelectPopup(Activity activity, int maxCount, int requestCode) {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(maxCount > 1)
                .maxNum(maxCount)
                .needCamera(true)
                .build();
        ISNav.getInstance().toListActivity(activity, config, requestCode);
    }
}
