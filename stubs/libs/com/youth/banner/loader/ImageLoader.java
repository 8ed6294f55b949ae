/*
 * Stand-in for com.youth.banner.loader.ImageLoader of youth5201314's banner 1.4.x
 * (com.youth.banner:banner), which no registry serves. The app's utils.GlideImageLoader extends
 * it and implements displayImage(Context, Object, ImageView); createImageView gives a plain
 * ImageView that crops the image to fill the page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
