/*
 * Stand-in for com.yuyh.library.imgsel.common.ImageLoader of yuyh's ImageSelector
 * (com.yuyh.imgsel:library), which no registry serves. The app implements it (with Glide) and
 * registers it through ISNav.getInstance().init(loader); a picker screen would use it to draw
 * the thumbnails of local image files.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
