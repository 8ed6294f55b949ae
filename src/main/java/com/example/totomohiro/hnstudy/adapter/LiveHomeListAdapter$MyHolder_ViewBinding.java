/*
 * Looks up the image, title, time and layout views of a live-course row by id inside the row's
 * root view and assigns them to the LiveHomeListAdapter.MyHolder fields; unbind nulls them again.
 */
package com.example.totomohiro.hnstudy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveHomeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private LiveHomeListAdapter.MyHolder target;

  @UiThread
  public LiveHomeListAdapter$MyHolder_ViewBinding(LiveHomeListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if source has no view with that id or the view is of a different class,
    // naming the field in the message.
    target.liveItemImage = Utils.findRequiredViewAsType(source, R.id.liveItemImage, "field 'liveItemImage'", ImageView.class);
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.liveTitle, "field 'liveTitle'", TextView.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.liveTime, "field 'liveTime'", TextView.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHomeListAdapter.MyHolder target = this.target;
    // Repeating unbind throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveItemImage = null;
    target.liveTitle = null;
    target.liveTime = null;
    target.liveLayout = null;
  }
}
