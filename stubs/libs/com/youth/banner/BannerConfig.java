/*
 * Stand-in for com.youth.banner.BannerConfig of youth5201314's banner 1.4.x
 * (com.youth.banner:banner), which no registry serves (the 2.x on Maven Central has another
 * API). Holds the constants the app passes back to Banner: NOT_INDICATOR and CIRCLE_INDICATOR
 * for setBannerStyle, CENTER for setIndicatorGravity.
 */
package com.youth.banner;

public class BannerConfig {

    /** Banner style: no indicator under the pages. */
    public static final int NOT_INDICATOR = 0;

    /** Banner style: a row of dots under the pages, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravity: the dots centred horizontally. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
