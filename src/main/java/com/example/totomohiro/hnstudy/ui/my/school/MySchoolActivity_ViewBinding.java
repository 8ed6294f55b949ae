/*
 * Finds MySchoolActivity's back arrow, title and school list by resource id and assigns them to
 * its fields; unbind sets them to null. Each lookup is required and fails when the id is missing,
 * so construction must come after the content view is set. The one-argument form searches the
 * window's decor view.
 */
package com.example.totomohiro.hnstudy.ui.my.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class MySchoolActivity_ViewBinding implements Unbinder {
  private MySchoolActivity target;

  @UiThread
  public MySchoolActivity_ViewBinding(MySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchoolActivity_ViewBinding(MySchoolActivity target, View source) {
    this.target = target;

    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.recyclerSchool = Utils.findRequiredViewAsType(source, R.id.recyclerSchool, "field 'recyclerSchool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySchoolActivity target = this.target;
    // Clearing target before touching the fields means unbind works once only; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.recyclerSchool = null;
  }
}
