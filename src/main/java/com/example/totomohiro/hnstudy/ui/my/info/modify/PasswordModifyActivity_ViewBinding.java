/*
 * Binds PasswordModifyActivity's six view fields by id and sends clicks on the modify button, the
 * only view given a listener, to the activity's onClick through a debouncing listener. The button
 * view is also kept privately so unbind can clear its listener. The binder holds the target until
 * unbind, and calling unbind twice throws.
 */
package com.example.totomohiro.hnstudy.ui.my.info.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class PasswordModifyActivity_ViewBinding implements Unbinder {
  private PasswordModifyActivity target;

  private View viewModifyBtn;

  public PasswordModifyActivity_ViewBinding(PasswordModifyActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordModifyActivity_ViewBinding(final PasswordModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in the error message.
    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", EditText.class);
    target.mobileEditto = Utils.findRequiredViewAsType(source, R.id.mobileEditto, "field 'mobileEditto'", EditText.class);
    target.mobileEditOld = Utils.findRequiredViewAsType(source, R.id.mobileEditOld, "field 'mobileEditOld'", EditText.class);
    // returnPublic gets no listener here; the activity sets its own in initView.
    view = Utils.findRequiredView(source, R.id.modifyBtn, "field 'modifyBtn' and method 'onClick'");
    target.modifyBtn = Utils.castView(view, R.id.modifyBtn, "field 'modifyBtn'", Button.class);
    viewModifyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordModifyActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.mobileEdit = null;
    target.mobileEditto = null;
    target.mobileEditOld = null;
    target.modifyBtn = null;

    viewModifyBtn.setOnClickListener(null);
    viewModifyBtn = null;
  }
}
