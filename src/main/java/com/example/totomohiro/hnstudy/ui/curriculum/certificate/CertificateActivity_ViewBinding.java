/*
 * Connects CertificateActivity's fields to the views in its layout and sends clicks on the back
 * and save views to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given source view. The two clickable views are also kept
 * in fields of their own, because unbind has to detach their listeners as well as clear the
 * activity's fields. Every lookup is required, so a missing id or a view of the wrong type throws
 * IllegalStateException while binding.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View returnPublicView;

  private View saveBtnView;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Searching from the decor view covers the whole window content, which is where the activity's
    // layout ids are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on back or save
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.courseNameText = Utils.findRequiredViewAsType(source, R.id.courseNameText, "field 'courseNameText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.birthTimeText = Utils.findRequiredViewAsType(source, R.id.birthTimeText, "field 'birthTimeText'", TextView.class);
    target.lastTimeText = Utils.findRequiredViewAsType(source, R.id.lastTimeText, "field 'lastTimeText'", TextView.class);
    target.nameText2 = Utils.findRequiredViewAsType(source, R.id.nameText2, "field 'nameText2'", TextView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.certLayout = Utils.findRequiredViewAsType(source, R.id.certLayout, "field 'certLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.courseNameText = null;
    target.nameText = null;
    target.birthTimeText = null;
    target.lastTimeText = null;
    target.nameText2 = null;
    target.menuBtn = null;
    target.titleText = null;
    target.saveBtn = null;
    target.certLayout = null;

    // The anonymous listeners hold the activity as target, so removing them stops the views from
    // keeping the activity reachable once it has been unbound.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
