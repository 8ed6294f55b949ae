/*
 * Binds AddTrainingCertActivity's layout views to its fields and routes taps on the back icon, the
 * date text and the save button into onViewClicked, which tells them apart by view id. The
 * one-argument constructor searches the activity's decor view, while the two-argument one does the
 * work against any root view. Each clickable view is also kept in a field so unbind can detach its
 * listener, and unbind clears every bound field so the activity no longer holds its views.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AddTrainingCertActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AddTrainingCertActivity target;

  private View returnPublicClick;
  private View getTimeTextClick;
  private View saveBtnClick;

  public AddTrainingCertActivity_ViewBinding(AddTrainingCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTrainingCertActivity_ViewBinding(final AddTrainingCertActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout, or of the wrong type, raises an exception naming
    // the field, so a layout id and its field have to change together.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    returnPublicClick = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, and then hands the view to the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    // menuBtn gets no click listener here, so taps on it never reach onViewClicked.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.certificationNameText = Utils.findRequiredViewAsType(source, R.id.certificationNameText, "field 'certificationNameText'", EditText.class);
    target.certificationNameEnText = Utils.findRequiredViewAsType(source, R.id.certificationNameEnText, "field 'certificationNameEnText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getTimeText, "field 'getTimeText' and method 'onViewClicked'");
    target.getTimeText = Utils.castView(view, R.id.getTimeText, "field 'getTimeText'", TextView.class);
    getTimeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.issuingAgencyText = Utils.findRequiredViewAsType(source, R.id.issuingAgencyText, "field 'issuingAgencyText'", EditText.class);
    target.issuingAgencyEnText = Utils.findRequiredViewAsType(source, R.id.issuingAgencyEnText, "field 'issuingAgencyEnText'", EditText.class);
    target.introductionText = Utils.findRequiredViewAsType(source, R.id.introductionText, "field 'introductionText'", EditText.class);
    target.introductionEnText = Utils.findRequiredViewAsType(source, R.id.introductionEnText, "field 'introductionEnText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTrainingCertActivity target = this.target;
    // A second call to unbind fails fast here, before any of the view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.certificationNameText = null;
    target.certificationNameEnText = null;
    target.getTimeText = null;
    target.issuingAgencyText = null;
    target.issuingAgencyEnText = null;
    target.introductionText = null;
    target.introductionEnText = null;
    target.saveBtn = null;

    // Listeners are removed through the kept view references, since the activity's own fields were
    // already cleared above.
    returnPublicClick.setOnClickListener(null);
    returnPublicClick = null;
    getTimeTextClick.setOnClickListener(null);
    getTimeTextClick = null;
    saveBtnClick.setOnClickListener(null);
    saveBtnClick = null;
  }
}
