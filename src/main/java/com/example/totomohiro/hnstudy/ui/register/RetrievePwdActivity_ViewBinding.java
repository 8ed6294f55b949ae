/*
 * Connects RetrievePwdActivity's annotated fields to the views in its layout and wires six of
 * those views to the activity's onClick. The constructor finds each view by id under the source
 * view, checks its type and stores it in the activity. Clickable views also get a debouncing
 * listener and are kept in this class's own fields. unbind reverses all of this by clearing every
 * activity field, detaching each stored listener and dropping the activity reference, so it can
 * succeed only once.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RetrievePwdActivity target;

  /**
   * The clickable views are also kept here so that unbind can still reach them to remove listeners
   * after the activity's fields have been nulled.
   */
  private View view7f0802c0;

  private View view7f0801fa;

  private View view7f0802fe;

  private View view7f0802f0;

  private View view7f080049;

  private View view7f080282;

  public RetrievePwdActivity_ViewBinding(RetrievePwdActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, using the same description,
    // if it is not.
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view7f0802c0 = view;
    // All six listeners forward to the same onClick, which tells them apart by p0's id. The
    // debouncing base class filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call and need no stored copy.
    target.logoLogin = Utils.findRequiredViewAsType(source, R.id.logoLogin, "field 'logoLogin'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.logoName = Utils.findRequiredViewAsType(source, R.id.logoName, "field 'logoName'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", NumberFormatEditText.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'onClick'");
    target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menuBtn and isReadCheck are bound as fields only and get no listener here.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    target.isReadCheck = Utils.findRequiredViewAsType(source, R.id.isReadCheck, "field 'isReadCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // A second call throws IllegalStateException rather than running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null.
    target.returnPublic = null;
    target.logoLogin = null;
    target.titlePublic = null;
    target.logoName = null;
    target.mobileEdit = null;
    target.userNameEdit = null;
    target.passwordEdit = null;
    target.loginBtn = null;
    target.showPassword = null;
    target.sendCode = null;
    target.menuBtn = null;
    target.isReadCheck = null;
    target.agreement = null;
    target.privacy = null;

    // Listeners are removed through the stored views because the activity's matching fields were
    // nulled just above.
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
  }
}
