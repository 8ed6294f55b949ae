/*
 * Binds the webView field of a CurriculumH5Activity to the R.id.webView view and clears it on
 * unbind.
 */
package com.example.totomohiro.hnstudy.ui.curriculum;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class CurriculumH5Activity_ViewBinding implements Unbinder {
  private CurriculumH5Activity target;

  @UiThread
  public CurriculumH5Activity_ViewBinding(CurriculumH5Activity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumH5Activity_ViewBinding(CurriculumH5Activity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CurriculumH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.webView = null;
  }
}
