/*
 * Connects a VideoHomeListAdapter.MyHolder to the views of one inflated row. The constructor looks
 * up five child views by id in the source view and stores them in the holder's fields, and unbind
 * sets them back to null. ButterKnife.bind, called from the MyHolder constructor, finds this class
 * by its name and creates it.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoHomeListAdapter$MyHolder_ViewBinding implements Unbinder {
  private VideoHomeListAdapter.MyHolder target;

  @UiThread
  public VideoHomeListAdapter$MyHolder_ViewBinding(VideoHomeListAdapter.MyHolder target,
      View source) {
    // Keeping the target lets unbind clear the same holder's fields later. Unbind also nulls this
    // field, which is how a second call is detected.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view has another type. A layout edit that breaks this
    // therefore fails when the row is created, not at first use.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.videoAddress = Utils.findRequiredViewAsType(source, R.id.videoAddress, "field 'videoAddress'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.videoTime, "field 'videoTime'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoHomeListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.videoTitle = null;
    target.videoAddress = null;
    target.videoTime = null;
    target.videoLayout = null;
  }
}
