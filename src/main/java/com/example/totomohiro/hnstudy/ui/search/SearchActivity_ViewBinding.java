/*
 * Connects SearchActivity to its layout: the constructor finds each view by id inside a source
 * view, stores it in the matching activity field, and sends returnBtn clicks to onViewClicked.
 * unbind undoes this by clearing the fields and the listener, and may be called only once per
 * binding.
 */
package com.example.totomohiro.hnstudy.ui.search;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View returnBtnView;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * or the lookups fail.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view is not of the given
    // type; the quoted text names the field in that error.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    returnBtnView = view;
    // The debouncing listener collapses rapid repeat taps, so finish is not triggered several
    // times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.idFlowlayout2 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout2, "field 'idFlowlayout2'", TagFlowLayout.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
    target.recordsLayout = Utils.findRequiredViewAsType(source, R.id.recordsLayout, "field 'recordsLayout'", AutoLinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerSearchLayout = Utils.findRequiredViewAsType(source, R.id.recyclerSearchLayout, "field 'recyclerSearchLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.returnBtn = null;
    target.deleteBtn = null;
    target.idFlowlayout = null;
    target.idFlowlayout2 = null;
    target.recyclerSearch = null;
    target.recordsLayout = null;
    target.tabLayout = null;
    target.recyclerSearchLayout = null;

    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
