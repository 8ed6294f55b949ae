/*
 * Looks up ShowImageActivity's pager, counter text, download view and back button in a root view,
 * which defaults to the window's decor view. Download clicks go to the activity's onClick through
 * a debouncing listener. unbind nulls these fields, detaches that listener and may run only once.
 */
package com.example.totomohiro.hnstudy.ui.image;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  /**
   * Kept so that unbind can remove the click listener from the download view.
   */
  private View view2131230974;

  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Fetched once as a plain View so that the same reference can be cast to the field type,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.downloadImage, "field 'downloadImage' and method 'onClick'");
    target.downloadImage = Utils.castView(view, R.id.downloadImage, "field 'downloadImage'", TextView.class);
    view2131230974 = view;
    // The debouncing listener ignores further clicks until the first one has been dispatched, so a
    // double tap does not start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.returnShowImage = Utils.findRequiredViewAsType(source, R.id.returnShowImage, "field 'returnShowImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNum = null;
    target.downloadImage = null;
    target.returnShowImage = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
