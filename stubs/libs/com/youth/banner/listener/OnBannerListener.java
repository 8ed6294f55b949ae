/*
 * Stand-in for com.youth.banner.listener.OnBannerListener of youth5201314's banner 1.4.x
 * (com.youth.banner:banner), which no registry serves. Written from the app's two anonymous
 * classes and one lambda: Banner calls OnBannerClick with the clicked page's position, which is
 * the index into the list given to Banner.setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
