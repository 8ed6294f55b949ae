/*
 * Looks up the views of the personal-home fragment's layout inside a given root view, stores them
 * in the fragment's fields, and attaches a click listener to each interactive one. Every listener
 * calls the fragment's single onNoDoubleClick handler with the clicked view. The constructor does
 * all the binding at once, and unbind must be called exactly once afterwards to null the
 * fragment's fields and detach every listener. Each clickable view is also kept in a private field
 * here, so unbind can still reach it after the fragment's own fields are cleared.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Holds the fragment and its clickable views between construction and unbind; a non-null target
 * means the bindings are live.
 */
public class PersonalHome2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null state to reject a second
   * call.
   */
  private PersonalHome2Fragment target;

  /**
   * Each private View field keeps one clickable view so that unbind can remove its listener.
   * Display-only views, such as the chart and the text labels, get no field here.
   */
  private View view2131231286;

  private View view2131231045;

  private View view2131231289;

  private View view2131231443;

  private View view2131231232;

  private View view2131231536;

  private View view2131230886;

  private View view2131230799;

  private View view2131231348;

  private View view2131230758;

  private View view2131231174;

  private View view2131230873;

  private View view2131231533;

  private View view2131231534;

  private View view2131231480;

  private View view2131231478;

  private View view2131231489;

  private View view2131231474;

  private View view2131231435;

  private View view2131231248;

  /**
   * Binds against source, which must already contain every listed id. findRequiredView throws an
   * IllegalStateException whose message includes the description string when an id is absent, and
   * castView throws when the view is not the expected class. A layout change that drops or retypes
   * a view therefore breaks here at bind time rather than on first use. Fields assigned before
   * such a failure stay set on the fragment.
   */
  public PersonalHome2Fragment_ViewBinding(final PersonalHome2Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same reference can be cast
    // into the fragment field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.myPortrait, "field 'myPortrait' and method 'onNoDoubleClick'");
    target.myPortrait = Utils.castView(view, R.id.myPortrait, "field 'myPortrait'", RoundImageView.class);
    view2131231286 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches the fragment once. target is the final constructor parameter,
    // so every listener keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so the fragment has to tell its twenty
        // click sources apart from v.
        target.onNoDoubleClick(v);
      }
    });
    // The chart is display-only: findRequiredViewAsType looks it up and casts it in one call, and
    // no listener or private field is kept.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.goStudy, "field 'goStudy' and method 'onNoDoubleClick'");
    target.goStudy = Utils.castView(view, R.id.goStudy, "field 'goStudy'", Button.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // schoolName and studentNo are plain labels, bound without listeners.
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", TextView.class);
    target.studentNo = Utils.findRequiredViewAsType(source, R.id.studentNo, "field 'studentNo'", TextView.class);
    // Unlike the other text fields, the name label is clickable, so it takes the find, cast and
    // listen path.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNoDoubleClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // The row layouts from here on are bound as AutoLinearLayout, and a layout that declares one
    // of them as another container type fails at castView.
    view = Utils.findRequiredView(source, R.id.schoolLayout, "field 'schoolLayout' and method 'onNoDoubleClick'");
    target.schoolLayout = Utils.castView(view, R.id.schoolLayout, "field 'schoolLayout'", AutoLinearLayout.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    target.majorName = Utils.findRequiredViewAsType(source, R.id.majorName, "field 'majorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.majorLayout, "field 'majorLayout' and method 'onNoDoubleClick'");
    target.majorLayout = Utils.castView(view, R.id.majorLayout, "field 'majorLayout'", AutoLinearLayout.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // studySituationBtn is cast to AutoLinearLayout, not Button, so the layout must declare it as
    // that type.
    view = Utils.findRequiredView(source, R.id.studySituationBtn, "field 'studySituationBtn' and method 'onNoDoubleClick'");
    target.studySituationBtn = Utils.castView(view, R.id.studySituationBtn, "field 'studySituationBtn'", AutoLinearLayout.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // Five statistics labels are bound read-only; none of them reacts to clicks.
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.minuteText = Utils.findRequiredViewAsType(source, R.id.minuteText, "field 'minuteText'", TextView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.dayText, "field 'dayText'", TextView.class);
    target.totalLearnTimeText = Utils.findRequiredViewAsType(source, R.id.totalLearnTimeText, "field 'totalLearnTimeText'", TextView.class);
    target.certNumText = Utils.findRequiredViewAsType(source, R.id.certNumText, "field 'certNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classLayout, "field 'classLayout' and method 'onNoDoubleClick'");
    target.classLayout = Utils.castView(view, R.id.classLayout, "field 'classLayout'", AutoLinearLayout.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyLayout, "field 'applyLayout' and method 'onNoDoubleClick'");
    target.applyLayout = Utils.castView(view, R.id.applyLayout, "field 'applyLayout'", AutoLinearLayout.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwordLayout, "field 'passwordLayout' and method 'onNoDoubleClick'");
    target.passwordLayout = Utils.castView(view, R.id.passwordLayout, "field 'passwordLayout'", AutoLinearLayout.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "field 'aboutLayout' and method 'onNoDoubleClick'");
    target.aboutLayout = Utils.castView(view, R.id.aboutLayout, "field 'aboutLayout'", AutoLinearLayout.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.learningDataLayout, "field 'learningDataLayout' and method 'onNoDoubleClick'");
    target.learningDataLayout = Utils.castView(view, R.id.learningDataLayout, "field 'learningDataLayout'", AutoLinearLayout.class);
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certificateLayout, "field 'certificateLayout' and method 'onNoDoubleClick'");
    target.certificateLayout = Utils.castView(view, R.id.certificateLayout, "field 'certificateLayout'", AutoLinearLayout.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.studyReportLayout, "field 'studyReportLayout' and method 'onNoDoubleClick'");
    target.studyReportLayout = Utils.castView(view, R.id.studyReportLayout, "field 'studyReportLayout'", AutoLinearLayout.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.studyRouteBtn, "field 'studyRouteBtn' and method 'onNoDoubleClick'");
    target.studyRouteBtn = Utils.castView(view, R.id.studyRouteBtn, "field 'studyRouteBtn'", AutoLinearLayout.class);
    view2131231534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout' and method 'onNoDoubleClick'");
    target.shopLayout = Utils.castView(view, R.id.shopLayout, "field 'shopLayout'", AutoLinearLayout.class);
    view2131231480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopAddressLayout, "field 'shopAddressLayout' and method 'onNoDoubleClick'");
    target.shopAddressLayout = Utils.castView(view, R.id.shopAddressLayout, "field 'shopAddressLayout'", AutoLinearLayout.class);
    view2131231478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // The toolbar icons from here on are cast to ImageView.
    view = Utils.findRequiredView(source, R.id.signBtn, "field 'signBtn' and method 'onNoDoubleClick'");
    target.signBtn = Utils.castView(view, R.id.signBtn, "field 'signBtn'", ImageView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingBtn, "field 'settingBtn' and method 'onNoDoubleClick'");
    target.settingBtn = Utils.castView(view, R.id.settingBtn, "field 'settingBtn'", ImageView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // readIcon sits among the clickable icons but is display-only, so it has no private field and
    // no listener.
    target.readIcon = Utils.findRequiredViewAsType(source, R.id.readIcon, "field 'readIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.saoyisaoBtn, "field 'saoyisaoBtn' and method 'onNoDoubleClick'");
    target.saoyisaoBtn = Utils.castView(view, R.id.saoyisaoBtn, "field 'saoyisaoBtn'", ImageView.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
    // This is the last clickable binding, and its field is the last one unbind clears.
    view = Utils.findRequiredView(source, R.id.messageBtn, "field 'messageBtn' and method 'onNoDoubleClick'");
    target.messageBtn = Utils.castView(view, R.id.messageBtn, "field 'messageBtn'", ImageView.class);
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoDoubleClick(v);
      }
    });
  }

  /**
   * Reads target into a local first and throws on a second call. It then clears the field before
   * anything else, so the binding counts as released even if a later step throws.
   */
  @Override
  public void unbind() {
    PersonalHome2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected while the fragment object itself
    // may outlive them. Any fragment code that touches these fields after unbind sees null.
    target.myPortrait = null;
    target.lineChart = null;
    target.goStudy = null;
    target.schoolName = null;
    target.studentNo = null;
    target.name = null;
    target.schoolLayout = null;
    target.majorName = null;
    target.majorLayout = null;
    target.studySituationBtn = null;
    target.className = null;
    target.minuteText = null;
    target.dayText = null;
    target.totalLearnTimeText = null;
    target.certNumText = null;
    target.classLayout = null;
    target.applyLayout = null;
    target.passwordLayout = null;
    target.aboutLayout = null;
    target.learningDataLayout = null;
    target.certificateLayout = null;
    target.studyReportLayout = null;
    target.studyRouteBtn = null;
    target.shopLayout = null;
    target.shopAddressLayout = null;
    target.signBtn = null;
    target.settingBtn = null;
    target.readIcon = null;
    target.saoyisaoBtn = null;
    target.messageBtn = null;

    // Removing each listener breaks the view-to-fragment reference held by the anonymous
    // listeners. These fields cannot be null here, because the constructor either set all twenty
    // or threw, and in that case no binding object existed to call unbind on.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231534.setOnClickListener(null);
    view2131231534 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    // This is the last pair. Any clickable view added to the constructor needs a matching field
    // and a pair of lines here, or its listener keeps the fragment referenced.
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
  }
}
