/*
 * Attaches the four views of one news row to a NewsRecyclerAdapter.MyHolder and detaches them
 * again. The constructor finds each field's view by id in the source view and fails if one is
 * missing or of another type. unbind clears those fields and may be called only once.
 */
package com.example.totomohiro.hnstudy.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewsRecyclerAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewsRecyclerAdapter.MyHolder target;

  @UiThread
  public NewsRecyclerAdapter$MyHolder_ViewBinding(NewsRecyclerAdapter.MyHolder target, View source) {
    this.target = target;

    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.newsContent, "field 'newsContent'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsRecyclerAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above, rather than
    // clearing the fields a second time.
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.newsContent = null;
    target.item = null;
  }
}
