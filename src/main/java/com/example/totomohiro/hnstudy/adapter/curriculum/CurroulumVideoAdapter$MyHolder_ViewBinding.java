/*
 * Connects the six views of one video row to CurroulumVideoAdapter.MyHolder: the icon, title,
 * total time, current time and progress text views, and the clickable container. unbind releases
 * them again. ButterKnife.bind in the holder constructor finds this class by the holder's binary
 * name plus "_ViewBinding".
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CurroulumVideoAdapter$MyHolder_ViewBinding implements Unbinder {
  private CurroulumVideoAdapter.MyHolder target;

  @UiThread
  public CurroulumVideoAdapter$MyHolder_ViewBinding(CurroulumVideoAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if item_video_new has no view with that id,
    // or has one of another type.
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'titleIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.timePosition = Utils.findRequiredViewAsType(source, R.id.timePosition, "field 'timePosition'", TextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurroulumVideoAdapter.MyHolder target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six references are nulled, so the holder keeps no views of the row after unbinding.
    target.titleIcon = null;
    target.title = null;
    target.totalTime = null;
    target.currentTime = null;
    target.timePosition = null;
    target.layoutVideo = null;
  }
}
