package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide wrappers that load a picture into an ImageView. A url may be a web address or a local
 * file path; an empty or failed load leaves the view as it was.
 */
public class ShowImageUtils {

    /**
     * 加载网络图片, faded in.
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).crossFade().into(imageView);
    }

    /**
     * Cropped to fill the view: the small pictures of the home lists.
     */
    public static void showImageView2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().crossFade().into(imageView);
    }

    /**
     * Cropped to fill the view, for a screen's own pictures.
     */
    public static void showImageView3(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).centerCrop().into(imageView);
    }

    /**
     * Whole picture, kept at its source size in the cache: the full-screen ad and festival
     * pictures.
     */
    public static void showImageView4(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载本地图片: a path just picked from the gallery (a web address works too).
     */
    public static void showUriImageView(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(path).centerCrop().into(imageView);
    }
}
