/*
 * Binds ApplyStudentActivity's views from a root view and routes every clickable row to the
 * activity's onViewClicked. The constructor looks up each id and assigns the matching activity
 * field. It also keeps its own reference to each clicked view and attaches a debouncing listener
 * to it. unbind reverses this by nulling the activity fields and detaching each listener. It may
 * run only once per binding, because a second call throws.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyStudentActivity_ViewBinding implements Unbinder {
  private ApplyStudentActivity target;

  /**
   * These per-view fields let unbind detach listeners, including the one on trainingCert, which
   * has no activity field to reach it through.
   */
  private View returnPublicView;

  private View infoEssentialView;

  private View infoOtherView;

  private View infoImageView;

  private View infoEducationView;

  private View infoWorkView;

  private View infoLanguageView;

  private View infoHonorView;

  private View agreementView;

  private View trainingCertView;

  @UiThread
  public ApplyStudentActivity_ViewBinding(ApplyStudentActivity target) {
    // Uses the window's decor view as the root, so it must run after the layout is set; each
    // lookup is required and fails when the id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyStudentActivity_ViewBinding(final ApplyStudentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them after the current one, so a fast double tap on any row opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.InfoEssential, "field 'InfoEssential' and method 'onViewClicked'");
    target.InfoEssential = Utils.castView(view, R.id.InfoEssential, "field 'InfoEssential'", AutoRelativeLayout.class);
    infoEssentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoOther, "field 'infoOther' and method 'onViewClicked'");
    target.infoOther = Utils.castView(view, R.id.infoOther, "field 'infoOther'", AutoRelativeLayout.class);
    infoOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoImage, "field 'infoImage' and method 'onViewClicked'");
    target.infoImage = Utils.castView(view, R.id.infoImage, "field 'infoImage'", AutoRelativeLayout.class);
    infoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoEducation, "field 'infoEducation' and method 'onViewClicked'");
    target.infoEducation = Utils.castView(view, R.id.infoEducation, "field 'infoEducation'", AutoRelativeLayout.class);
    infoEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoWork, "field 'infoWork' and method 'onViewClicked'");
    target.infoWork = Utils.castView(view, R.id.infoWork, "field 'infoWork'", AutoRelativeLayout.class);
    infoWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoLanguage, "field 'infoLanguage' and method 'onViewClicked'");
    target.infoLanguage = Utils.castView(view, R.id.infoLanguage, "field 'infoLanguage'", AutoRelativeLayout.class);
    infoLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoHonor, "field 'infoHonor' and method 'onViewClicked'");
    target.infoHonor = Utils.castView(view, R.id.infoHonor, "field 'infoHonor'", AutoRelativeLayout.class);
    infoHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", AutoRelativeLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    // trainingCert is looked up only for its click; nothing is assigned on the activity, so unbind
    // has no field to null for it.
    view = Utils.findRequiredView(source, R.id.trainingCert, "method 'onViewClicked'");
    trainingCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStudentActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a repeat call fails at the check above.
    this.target = null;

    // Drops the activity's references into the old view hierarchy.
    target.returnPublic = null;
    target.titlePublic = null;
    target.InfoEssential = null;
    target.infoOther = null;
    target.infoImage = null;
    target.infoEducation = null;
    target.infoWork = null;
    target.infoLanguage = null;
    target.infoHonor = null;
    target.agreement = null;
    target.menuBtn = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    returnPublicView.setOnClickListener(null);
    returnPublicView = null;
    infoEssentialView.setOnClickListener(null);
    infoEssentialView = null;
    infoOtherView.setOnClickListener(null);
    infoOtherView = null;
    infoImageView.setOnClickListener(null);
    infoImageView = null;
    infoEducationView.setOnClickListener(null);
    infoEducationView = null;
    infoWorkView.setOnClickListener(null);
    infoWorkView = null;
    infoLanguageView.setOnClickListener(null);
    infoLanguageView = null;
    infoHonorView.setOnClickListener(null);
    infoHonorView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    trainingCertView.setOnClickListener(null);
    trainingCertView = null;
  }
}
