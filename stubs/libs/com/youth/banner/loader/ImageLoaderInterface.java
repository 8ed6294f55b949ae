/*
 * Stand-in for com.youth.banner.loader.ImageLoaderInterface of youth5201314's banner 1.4.x
 * (com.youth.banner:banner), which no registry serves. Banner.setImageLoader takes one: for
 * each image Banner asks it for a view (createImageView) and then to show the image in it
 * (displayImage, with the element of the list given to Banner.setImages). The app's loader is
 * utils.GlideImageLoader, through loader.ImageLoader.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Shows the image path (usually a URL String) in imageView. */
    void displayImage(Context context, Object path, T imageView);

    /** Makes the view one page shows its image in. */
    T createImageView(Context context);
}
