/*
 * Fills the seven view fields of a LiveVideoListAdapter.MyHolder from its row view: five TextViews
 * and two AutoLinearLayouts. unbind clears them again. The holder reference is kept only between
 * these two calls.
 */
package com.example.totomohiro.hnstudy.adapter.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveVideoListAdapter$MyHolder_ViewBinding implements Unbinder {
  private LiveVideoListAdapter.MyHolder target;

  @UiThread
  public LiveVideoListAdapter$MyHolder_ViewBinding(LiveVideoListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each id must exist in source with the listed type, or the lookup throws an exception naming
    // the quoted field.
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'titleIcon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.timePosition = Utils.findRequiredViewAsType(source, R.id.timePosition, "field 'timePosition'", TextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", AutoLinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail the check above.
    // Clearing the fields lets the holder drop its row views.
    this.target = null;

    target.titleIcon = null;
    target.title = null;
    target.totalTime = null;
    target.currentTime = null;
    target.timePosition = null;
    target.layoutVideo = null;
    target.timeLayout = null;
  }
}
