/*
 * Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder of pinguo-zhouwei's MZBannerView library
 * (served on JitPack only, not by any registry here). Written from the app's holders
 * (HomeAuditionBannerAdapter, HomeVideoBannerAdapter, RouteBannerAdapter): one holder makes and
 * fills the view of one banner page. MZBannerView calls createView once per holder, then
 * onBind(context, position, item) with the page's position in the list given to setPages.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** Makes the page's view; called once on each holder, before onBind. */
    View createView(Context context);

    /** Fills the view made by createView with the item at position. */
    void onBind(Context context, int position, T data);
}
