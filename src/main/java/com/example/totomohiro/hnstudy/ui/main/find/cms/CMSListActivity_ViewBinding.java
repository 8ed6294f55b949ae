/*
 * Connects CMSListActivity's view fields to the inflated layout by id and wires the back button to
 * onViewClicked; unbind reverses both. Each lookup is required, so a layout missing any of these
 * ids fails when the binding is built rather than leaving a field null.
 */
package com.example.totomohiro.hnstudy.ui.main.find.cms;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CMSListActivity_ViewBinding implements Unbinder {
  private CMSListActivity target;

  private View returnPublicView;

  @UiThread
  public CMSListActivity_ViewBinding(CMSListActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMSListActivity_ViewBinding(final CMSListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.newsRecycler, "field 'newsRecycler'", XRecyclerView.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activityRecycler, "field 'activityRecycler'", XRecyclerView.class);
    target.shareRecycler = Utils.findRequiredViewAsType(source, R.id.shareRecycler, "field 'shareRecycler'", XRecyclerView.class);
    target.activityVideoRecycler = Utils.findRequiredViewAsType(source, R.id.activityVideoRecycler, "field 'activityVideoRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CMSListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.newsRecycler = null;
    target.activityRecycler = null;
    target.shareRecycler = null;
    target.activityVideoRecycler = null;

    // Removing the listener drops the anonymous listener's reference back to the activity.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
  }
}
