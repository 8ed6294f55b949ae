/*
 * Binds MyCertificateListActivity's views into its fields and routes clicks on returnPublic and
 * img to onViewClicked. The constructor fills every field, and unbind clears them and removes both
 * listeners. Calling unbind a second time throws.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;

public class MyCertificateListActivity_ViewBinding implements Unbinder {
  private MyCertificateListActivity target;

  /**
   * The two click-wired views are kept here so unbind can remove their listeners.
   */
  private View view2131231424;

  private View view2131231102;

  @UiThread
  public MyCertificateListActivity_ViewBinding(MyCertificateListActivity target) {
    // The activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificateListActivity_ViewBinding(final MyCertificateListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", RoundImageView.class);
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gridCerti = Utils.findRequiredViewAsType(source, R.id.gridCerti, "field 'gridCerti'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificateListActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.img = null;
    target.name = null;
    target.gridCerti = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
