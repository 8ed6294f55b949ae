/*
 * Fills the seven view fields of a LiveListAdapter.MyHolder from its row view, and clears them
 * again later. The constructor resolves each id inside source and stores the cast view on the
 * holder. unbind drops the holder reference and nulls every field, and it can succeed only once
 * per binding.
 */
package com.example.totomohiro.hnstudy.adapter.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveListAdapter$MyHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.MyHolder target;

  @UiThread
  public LiveListAdapter$MyHolder_ViewBinding(LiveListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has a different class, so the row layout must contain all seven ids with these
    // types.
    target.liveTimeText = Utils.findRequiredViewAsType(source, R.id.liveTimeText, "field 'liveTimeText'", TextView.class);
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.liveImg, "field 'liveImg'", ImageView.class);
    target.liveTitleText = Utils.findRequiredViewAsType(source, R.id.liveTitleText, "field 'liveTitleText'", TextView.class);
    target.liveNumText = Utils.findRequiredViewAsType(source, R.id.liveNumText, "field 'liveNumText'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'teacherName'", TextView.class);
    target.liveFollowBtn = Utils.findRequiredViewAsType(source, R.id.liveFollowBtn, "field 'liveFollowBtn'", Button.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws here, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTimeText = null;
    target.liveImg = null;
    target.liveTitleText = null;
    target.liveNumText = null;
    target.teacherName = null;
    target.liveFollowBtn = null;
    target.item = null;
  }
}
