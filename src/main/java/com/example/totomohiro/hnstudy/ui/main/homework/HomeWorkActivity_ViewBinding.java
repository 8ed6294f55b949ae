/*
 * Looks up the activity's back button, title text, tab layout and pager and stores them in its
 * fields, then sets them to null again on unbind. The one-argument constructor searches from the
 * window's decor view, so it must be called after the activity's layout is in place.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class HomeWorkActivity_ViewBinding implements Unbinder {
  private HomeWorkActivity target;

  public HomeWorkActivity_ViewBinding(HomeWorkActivity target) {
    // Uses the decor view as the search root so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkActivity_ViewBinding(HomeWorkActivity target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing from the layout or belongs to a view of
    // another type.
    target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    target.tabLayoutHomework = Utils.findRequiredViewAsType(source, R.id.tabLayoutHomework, "field 'tabLayoutHomework'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeWorkActivity target = this.target;
    // unbind works once; the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.tabLayoutHomework = null;
    target.pager = null;
  }
}
