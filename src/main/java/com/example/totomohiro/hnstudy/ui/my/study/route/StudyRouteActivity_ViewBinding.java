/*
 * Links StudyRouteActivity's annotated fields to views found by id and routes back-button clicks
 * to onViewClicked; unbind undoes both.
 */
package com.example.totomohiro.hnstudy.ui.my.study.route;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhouwei.mzbanner.MZBannerView;

public class StudyRouteActivity_ViewBinding implements Unbinder {
  private StudyRouteActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131231424;

  public StudyRouteActivity_ViewBinding(StudyRouteActivity target) {
    // Looks views up under the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StudyRouteActivity_ViewBinding(final StudyRouteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityText'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.bannerRoute = Utils.findRequiredViewAsType(source, R.id.bannerRoute, "field 'bannerRoute'", MZBannerView.class);
    target.recyclerRoute = Utils.findRequiredViewAsType(source, R.id.recyclerRoute, "field 'recyclerRoute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyRouteActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed together with the layout.
    target.returnPublic = null;
    target.titlePublic = null;
    target.cityText = null;
    target.menuBtn = null;
    target.bannerRoute = null;
    target.recyclerRoute = null;

    view2131231424.setOnClickListener(null);
    view2131231424 = null;
  }
}
