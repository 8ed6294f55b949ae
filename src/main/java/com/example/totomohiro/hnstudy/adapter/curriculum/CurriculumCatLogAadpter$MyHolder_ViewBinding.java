/*
 * Connects six fields of CurriculumCatLogAadpter.MyHolder to one row: the title, name, modify-time
 * and content text views, the image view, and the clickable layout. unbind releases all six again.
 * ButterKnife.bind in the holder constructor finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.example.totomohiro.hnstudy.adapter.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CurriculumCatLogAadpter$MyHolder_ViewBinding implements Unbinder {
  private CurriculumCatLogAadpter.MyHolder target;

  @UiThread
  public CurriculumCatLogAadpter$MyHolder_ViewBinding(CurriculumCatLogAadpter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming its field if the id is missing or has the wrong view
    // type, so item_catalog must contain all six ids.
    target.catalogTitle = Utils.findRequiredViewAsType(source, R.id.catalogTitle, "field 'catalogTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.modifyTime = Utils.findRequiredViewAsType(source, R.id.modifyTime, "field 'modifyTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumCatLogAadpter.MyHolder target = this.target;
    // unbind can run only once, because target is set to null on the first call, and any later
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six references are cleared so that the holder no longer keeps the row's views.
    target.catalogTitle = null;
    target.name = null;
    target.modifyTime = null;
    target.content = null;
    target.image = null;
    target.layout = null;
  }
}
