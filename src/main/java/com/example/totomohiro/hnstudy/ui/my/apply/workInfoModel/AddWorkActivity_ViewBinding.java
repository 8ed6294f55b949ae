/*
 * Connects AddWorkActivity to its layout by finding each view by id and storing it in the
 * activity's matching field. For the five tappable views (back, industry, start time, end time and
 * save), it also routes clicks to the activity's onClick. It keeps those five views so that unbind
 * can detach their listeners and clear every field it set, after which the binding cannot be used
 * again.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddWorkActivity target;

  /**
   * Holds the returnPublic view so unbind can remove its click listener; the next four view fields
   * do the same for industryType, startTime, endTime and saveBtn, in that order.
   */
  private View view2131231424;

  private View view2131231117;

  private View view2131231518;

  private View view2131230983;

  private View view2131231436;

  /**
   * Binds against the window's decor view, so each id is searched for in the whole activity
   * window.
   */
  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(final AddWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, and castView fails if the view is
    // not of the stated type; the message strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // DebouncingOnClickListener drops repeat clicks that come before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without click listeners.
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.companyNameEn = Utils.findRequiredViewAsType(source, R.id.companyNameEn, "field 'companyNameEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.industryType, "field 'industryType' and method 'onClick'");
    target.industryType = Utils.castView(view, R.id.industryType, "field 'industryType'", TextView.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.departmentName, "field 'departmentName'", EditText.class);
    target.industryTypeEn = Utils.findRequiredViewAsType(source, R.id.industryTypeEn, "field 'industryTypeEn'", EditText.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.positionName, "field 'positionName'", EditText.class);
    target.positionNameEn = Utils.findRequiredViewAsType(source, R.id.positionNameEn, "field 'positionNameEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workDescribe = Utils.findRequiredViewAsType(source, R.id.workDescribe, "field 'workDescribe'", EditText.class);
    target.workDescribeEn = Utils.findRequiredViewAsType(source, R.id.workDescribeEn, "field 'workDescribeEn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views once the binding is
    // released.
    target.returnPublic = null;
    target.titlePublic = null;
    target.companyName = null;
    target.companyNameEn = null;
    target.industryType = null;
    target.departmentName = null;
    target.industryTypeEn = null;
    target.positionName = null;
    target.positionNameEn = null;
    target.startTime = null;
    target.endTime = null;
    target.workDescribe = null;
    target.workDescribeEn = null;
    target.saveBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
  }
}
