/*
 * Looks up each view of a sign-in row by its layout id and stores it in the matching ViewHolder
 * field, and clears every one of them on unbind; ButterKnife.bind in the ViewHolder constructor is
 * what runs the constructor here.
 */
package com.example.totomohiro.hnstudy.adapter.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SigninListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SigninListAdapter.ViewHolder target;

  public SigninListAdapter$ViewHolder_ViewBinding(SigninListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from the inflated item_signin
    // row or belongs to a view of another type, so the row layout and these lookups must stay in
    // step.
    target.signBackBtn = Utils.findRequiredViewAsType(source, R.id.signBackBtn, "field 'signBackBtn'", Button.class);
    target.signInBtn = Utils.findRequiredViewAsType(source, R.id.signInBtn, "field 'signInBtn'", Button.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", AutoLinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.liveingTitle = Utils.findRequiredViewAsType(source, R.id.liveingTitle, "field 'liveingTitle'", TextView.class);
    target.iconSignIn = Utils.findRequiredViewAsType(source, R.id.iconSignIn, "field 'iconSignIn'", ImageView.class);
    target.leaveBtnIcon = Utils.findRequiredViewAsType(source, R.id.leaveBtnIcon, "field 'leaveBtnIcon'", Button.class);
  }

  @Override
  public void unbind() {
    SigninListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw, so each
    // binding can be unbound only once.
    this.target = null;

    target.signBackBtn = null;
    target.signInBtn = null;
    target.layoutItem = null;
    target.startTime = null;
    target.endTime = null;
    target.title = null;
    target.liveingTitle = null;
    target.iconSignIn = null;
    target.leaveBtnIcon = null;
  }
}
