/*
 * Binds the four views of an ActiveVideoAdapter.MyHolder from its row layout and later releases
 * them. The constructor looks up each view by resource id in the source view and stores it in the
 * holder's fields, and unbind drops those references and can run only once.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ActiveVideoAdapter$MyHolder_ViewBinding implements Unbinder {
  private ActiveVideoAdapter.MyHolder target;

  public ActiveVideoAdapter$MyHolder_ViewBinding(ActiveVideoAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row or the view is not of
    // the given class, so the layout must contain all four ids with matching types.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.newsContent, "field 'newsContent'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveVideoAdapter.MyHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.newsContent = null;
    target.item = null;
  }
}
