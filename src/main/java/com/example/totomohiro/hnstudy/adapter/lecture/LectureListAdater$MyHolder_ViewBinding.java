/*
 * Binds the six views of one LectureListAdater row to the matching fields of its MyHolder, and
 * releases them on unbind. The constructor finds each view under source by its R.id and stores it
 * in the holder field of the same name. Each lookup fails with an error naming the field if the
 * view is missing or of another type. unbind clears target before nulling the fields, so a second
 * call throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.adapter.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LectureListAdater$MyHolder_ViewBinding implements Unbinder {
  private LectureListAdater.MyHolder target;

  @UiThread
  public LectureListAdater$MyHolder_ViewBinding(LectureListAdater.MyHolder target, View source) {
    this.target = target;

    target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", ImageView.class);
    target.renIcon = Utils.findRequiredViewAsType(source, R.id.renIcon, "field 'renIcon'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.videoAddress = Utils.findRequiredViewAsType(source, R.id.videoAddress, "field 'videoAddress'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.videoTime, "field 'videoTime'", TextView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureListAdater.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.renIcon = null;
    target.videoTitle = null;
    target.videoAddress = null;
    target.videoTime = null;
    target.videoLayout = null;
  }
}
