/*
 * Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator of pinguo-zhouwei's MZBannerView
 * library (served on JitPack only, not by any registry here). Written from the app's anonymous
 * creators passed to MZBannerView.setPages: MZBannerView asks it for a new holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    /** Returns a new holder; each one serves a single page. */
    VH createViewHolder();
}
