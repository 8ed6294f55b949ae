/*
 * Connects the personal-info form layout to the fields of InputPersonalInfoActivity and sends
 * clicks from twelve of those views to the activity's one onClick(View) method. The two-argument
 * constructor finds each view by id under the given root and casts it to the field's widget type.
 * For each clickable view it also keeps the View in a private field and attaches a
 * DebouncingOnClickListener that forwards the click. unbind() undoes this: it nulls all
 * twenty-four activity fields, removes the twelve listeners and drops the stored views. It can
 * succeed only once.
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

public class InputPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null inside unbind(), and that null is how a second
   * unbind() call is detected.
   */
  private InputPersonalInfoActivity target;

  /**
   * This field and the eleven below hold the clickable views so that unbind() can remove their
   * listeners. The activity's own field for the same view is cleared separately.
   */
  private View view2131231424;

  private View view2131231504;

  private View view2131231505;

  private View view2131231438;

  private View view2131231306;

  private View view2131231507;

  private View view2131230878;

  private View view2131231066;

  private View view2131230836;

  private View view2131231521;

  private View view2131231466;

  private View view2131231469;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise findRequiredView fails on the first id.
   */
  public InputPersonalInfoActivity_ViewBinding(InputPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls onClick on it
   * directly.
   */
  public InputPersonalInfoActivity_ViewBinding(final InputPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // Clicks are debounced so that rapid repeat taps are dropped. Every clickable view forwards to
    // the same target.onClick, so the activity has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not kept here, so unbind() only has to null the
    // activity field.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.studentNoText = Utils.findRequiredViewAsType(source, R.id.studentNoText, "field 'studentNoText'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    // Free-text inputs are bound as EditText. Pickers such as spinnerCountry below are plain
    // TextViews that the activity handles through onClick.
    target.studentXin = Utils.findRequiredViewAsType(source, R.id.studentXin, "field 'studentXin'", EditText.class);
    target.studentMin = Utils.findRequiredViewAsType(source, R.id.studentMin, "field 'studentMin'", EditText.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.mobileText, "field 'mobileText'", EditText.class);
    // Despite its name, this view must be a TextView. castView fails if the layout puts a
    // different widget class at this id.
    view = Utils.findRequiredView(source, R.id.spinnerCountry, "field 'spinnerCountry' and method 'onClick'");
    target.spinnerCountry = Utils.castView(view, R.id.spinnerCountry, "field 'spinnerCountry'", TextView.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.studentIdCard = Utils.findRequiredViewAsType(source, R.id.studentIdCard, "field 'studentIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spinnerEducation, "field 'spinnerEducation' and method 'onClick'");
    target.spinnerEducation = Utils.castView(view, R.id.spinnerEducation, "field 'spinnerEducation'", TextView.class);
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.savePersonal1, "field 'savePersonal1' and method 'onClick'");
    target.savePersonal1 = Utils.castView(view, R.id.savePersonal1, "field 'savePersonal1'", Button.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextPersonal1, "field 'nextPersonal1' and method 'onClick'");
    target.nextPersonal1 = Utils.castView(view, R.id.nextPersonal1, "field 'nextPersonal1'", Button.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menuBtn is bound without a click handler, so taps on it do nothing through this binding.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.spinnerSex, "field 'spinnerSex' and method 'onClick'");
    target.spinnerSex = Utils.castView(view, R.id.spinnerSex, "field 'spinnerSex'", TextView.class);
    view2131231507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channelCodeText, "field 'channelCodeText' and method 'onClick'");
    target.channelCodeText = Utils.castView(view, R.id.channelCodeText, "field 'channelCodeText'", TextView.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date-like fields (graduation year, birth, statement date) are clickable TextViews, not
    // text inputs. Their values are set from the activity's onClick path.
    view = Utils.findRequiredView(source, R.id.highSchoolGraduationYearText, "field 'highSchoolGraduationYearText' and method 'onClick'");
    target.highSchoolGraduationYearText = Utils.castView(view, R.id.highSchoolGraduationYearText, "field 'highSchoolGraduationYearText'", TextView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthText, "field 'birthText' and method 'onClick'");
    target.birthText = Utils.castView(view, R.id.birthText, "field 'birthText'", TextView.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four address and declarant fields are editable text with no listener.
    target.contactAddressText = Utils.findRequiredViewAsType(source, R.id.contactAddressText, "field 'contactAddressText'", EditText.class);
    target.contactAddressEnText = Utils.findRequiredViewAsType(source, R.id.contactAddressEnText, "field 'contactAddressEnText'", EditText.class);
    target.declarantText = Utils.findRequiredViewAsType(source, R.id.declarantText, "field 'declarantText'", EditText.class);
    target.declarantEnText = Utils.findRequiredViewAsType(source, R.id.declarantEnText, "field 'declarantEnText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.statementDateText, "field 'statementDateText' and method 'onClick'");
    target.statementDateText = Utils.castView(view, R.id.statementDateText, "field 'statementDateText'", TextView.class);
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBornCity, "field 'selectBornCity' and method 'onClick'");
    target.selectBornCity = Utils.castView(view, R.id.selectBornCity, "field 'selectBornCity'", TextView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectLiveCity, "field 'selectLiveCity' and method 'onClick'");
    target.selectLiveCity = Utils.castView(view, R.id.selectLiveCity, "field 'selectLiveCity'", TextView.class);
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any cleanup runs. A repeated call
    // therefore meets the null check and throws instead of working on views that were already
    // released.
    InputPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer keeps references to the layout's views
    // after unbinding.
    target.returnPublic = null;
    target.titlePublic = null;
    target.studentNoText = null;
    target.studentName = null;
    target.studentXin = null;
    target.studentMin = null;
    target.mobileText = null;
    target.spinnerCountry = null;
    target.studentIdCard = null;
    target.spinnerEducation = null;
    target.savePersonal1 = null;
    target.nextPersonal1 = null;
    target.menuBtn = null;
    target.spinnerSex = null;
    target.channelCodeText = null;
    target.highSchoolGraduationYearText = null;
    target.birthText = null;
    target.contactAddressText = null;
    target.contactAddressEnText = null;
    target.declarantText = null;
    target.declarantEnText = null;
    target.statementDateText = null;
    target.selectBornCity = null;
    target.selectLiveCity = null;

    // Each stored view has its listener removed, so a late click cannot reach the activity after
    // unbind().
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231507.setOnClickListener(null);
    view2131231507 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
  }
}
