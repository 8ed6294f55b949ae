/*
 * Connects MyShareListActivity's returnPublic, titlePublic and shareRecycler fields to views found
 * by id, and sets them back to null on unbind. The one-argument constructor searches the activity
 * window's decor view. Utils.findRequiredViewAsType throws if a view is missing or has another
 * type, so the layout must already be in the window when binding runs. unbind works only once.
 */
package com.example.totomohiro.hnstudy.ui.my.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyShareListActivity_ViewBinding implements Unbinder {
  private MyShareListActivity target;

  @UiThread
  public MyShareListActivity_ViewBinding(MyShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareListActivity_ViewBinding(MyShareListActivity target, View source) {
    this.target = target;

    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.shareRecycler = Utils.findRequiredViewAsType(source, R.id.shareRecycler, "field 'shareRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.shareRecycler = null;
  }
}
