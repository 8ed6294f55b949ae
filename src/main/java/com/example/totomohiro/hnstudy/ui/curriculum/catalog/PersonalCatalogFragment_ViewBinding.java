/*
 * Assigns the catalog list, info layout and web view found by id in a source view into a
 * PersonalCatalogFragment's fields. unbind nulls them again, so the fragment keeps no views after
 * unbinding. Each lookup is required: a missing id or a view of the wrong type throws
 * IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class PersonalCatalogFragment_ViewBinding implements Unbinder {
  private PersonalCatalogFragment target;

  public PersonalCatalogFragment_ViewBinding(PersonalCatalogFragment target, View source) {
    this.target = target;

    target.recyclerPersonalCatalog = Utils.findRequiredViewAsType(source, R.id.recyclerPersonalCatalog, "field 'recyclerPersonalCatalog'", ExpandRecyclerView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", AutoLinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PersonalCatalogFragment target = this.target;
    // Guards against unbinding twice; target is cleared right after the check so that a later call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPersonalCatalog = null;
    target.infoLayout = null;
    target.webView = null;
  }
}
