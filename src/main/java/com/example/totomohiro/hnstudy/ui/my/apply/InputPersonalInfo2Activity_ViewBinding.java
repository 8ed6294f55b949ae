/*
 * Connects InputPersonalInfo2Activity's fields to its layout and sends clicks on ten views to the
 * activity's onClick, using ButterKnife's helper calls. The text inputs for contact,
 * emergency-contact, industry and position details are only looked up and cast. The buttons and
 * several TextViews used as tap targets also get a debounced click listener and are kept in this
 * object's fields. unbind nulls all twenty-five activity fields, detaches the ten listeners and
 * refuses to run a second time.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class InputPersonalInfo2Activity_ViewBinding implements Unbinder {
  private InputPersonalInfo2Activity target;

  /**
   * Each field holds one clickable view so that unbind can remove its listener; only the ten views
   * that get a listener are kept here.
   */
  private View view7f0902db;

  private View view7f090291;

  private View view7f0900e2;

  private View view7f0900fc;

  private View view7f0900a6;

  private View view7f090208;

  private View view7f0902f8;

  private View view7f0902f7;

  private View view7f0900db;

  private View view7f0900da;

  /**
   * Binds against the window's decor view, which contains the whole layout set on the activity.
   */
  public InputPersonalInfo2Activity_ViewBinding(InputPersonalInfo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from the layout, ButterKnife throws with the
   * description string naming the field, and binding stops there with the earlier fields already
   * set.
   */
  public InputPersonalInfo2Activity_ViewBinding(final InputPersonalInfo2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    // selectBornCity is a TextView, not an input box, and it gets a click listener so its taps
    // reach onClick the same way the buttons' taps do.
    view = Utils.findRequiredView(source, R.id.selectBornCity, "field 'selectBornCity' and method 'onClick'");
    target.selectBornCity = Utils.castView(view, R.id.selectBornCity, "field 'selectBornCity'", TextView.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity reads these EditTexts rather than clicking them, so they get no listener and no
    // saved reference here.
    target.weiXingText = Utils.findRequiredViewAsType(source, R.id.weiXingText, "field 'weiXingText'", EditText.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qqText, "field 'qqText'", EditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", EditText.class);
    target.urgentContactName = Utils.findRequiredViewAsType(source, R.id.urgentContactName, "field 'urgentContactName'", EditText.class);
    target.urgentContactNameEn = Utils.findRequiredViewAsType(source, R.id.urgentContactNameEn, "field 'urgentContactNameEn'", EditText.class);
    target.urgentContactRelationship = Utils.findRequiredViewAsType(source, R.id.urgentContactRelationship, "field 'urgentContactRelationship'", EditText.class);
    target.urgentContactRelationshipEn = Utils.findRequiredViewAsType(source, R.id.urgentContactRelationshipEn, "field 'urgentContactRelationshipEn'", EditText.class);
    target.urgentContactMobile = Utils.findRequiredViewAsType(source, R.id.urgentContactMobile, "field 'urgentContactMobile'", EditText.class);
    target.urgentContactEmail = Utils.findRequiredViewAsType(source, R.id.urgentContactEmail, "field 'urgentContactEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveInfoBtn, "field 'saveInfoBtn' and method 'onClick'");
    target.saveInfoBtn = Utils.castView(view, R.id.saveInfoBtn, "field 'saveInfoBtn'", Button.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menuBtn is bound as an ImageView without a listener, so this binding does not route taps on
    // it to onClick.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    // spinnerWorkingLife is a TextView used as a tap target, and its clicks go to onClick like
    // those of the other selectors.
    view = Utils.findRequiredView(source, R.id.spinnerWorkingLife, "field 'spinnerWorkingLife' and method 'onClick'");
    target.spinnerWorkingLife = Utils.castView(view, R.id.spinnerWorkingLife, "field 'spinnerWorkingLife'", TextView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The industry and position inputs, each in a plain and an En variant, are bound without
    // listeners.
    target.industryText = Utils.findRequiredViewAsType(source, R.id.industryText, "field 'industryText'", EditText.class);
    target.industryEnText = Utils.findRequiredViewAsType(source, R.id.industryEnText, "field 'industryEnText'", EditText.class);
    target.positionText = Utils.findRequiredViewAsType(source, R.id.positionText, "field 'positionText'", EditText.class);
    target.positionEnText = Utils.findRequiredViewAsType(source, R.id.positionEnText, "field 'positionEnText'", EditText.class);
    // The motivation-letter and apply-reason TextViews, each with an En variant, take clicks
    // rather than typed text here, so all four route to onClick.
    view = Utils.findRequiredView(source, R.id.motivationLetterText, "field 'motivationLetterText' and method 'onClick'");
    target.motivationLetterText = Utils.castView(view, R.id.motivationLetterText, "field 'motivationLetterText'", TextView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.motivationLetterEnText, "field 'motivationLetterEnText' and method 'onClick'");
    target.motivationLetterEnText = Utils.castView(view, R.id.motivationLetterEnText, "field 'motivationLetterEnText'", TextView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyReasonText, "field 'applyReasonText' and method 'onClick'");
    target.applyReasonText = Utils.castView(view, R.id.applyReasonText, "field 'applyReasonText'", TextView.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyReasonEnText, "field 'applyReasonEnText' and method 'onClick'");
    target.applyReasonEnText = Utils.castView(view, R.id.applyReasonEnText, "field 'applyReasonEnText'", TextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call throw IllegalStateException rather
    // than null out the views twice.
    InputPersonalInfo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.returnPublic = null;
    target.titlePublic = null;
    target.selectBornCity = null;
    target.weiXingText = null;
    target.qqText = null;
    target.emailText = null;
    target.urgentContactName = null;
    target.urgentContactNameEn = null;
    target.urgentContactRelationship = null;
    target.urgentContactRelationshipEn = null;
    target.urgentContactMobile = null;
    target.urgentContactEmail = null;
    target.saveInfoBtn = null;
    target.returnBtn = null;
    target.nextBtn = null;
    target.menuBtn = null;
    target.spinnerWorkingLife = null;
    target.industryText = null;
    target.industryEnText = null;
    target.positionText = null;
    target.positionEnText = null;
    target.motivationLetterText = null;
    target.motivationLetterEnText = null;
    target.applyReasonText = null;
    target.applyReasonEnText = null;

    // Each of the ten saved views loses its listener, so the anonymous listeners, which hold the
    // activity, can no longer be reached from the view tree.
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
