/*
 * Looks up the views of the message details screen under a root view, stores them in the
 * activity's fields, and sends taps on the back, menu and files views to the activity's one
 * onViewClicked handler. The constructor does all the binding at once. unbind undoes it and may
 * run only once; after it, the activity's view fields are null.
 */
package com.example.totomohiro.hnstudy.ui.message.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener from the back view; the two fields below do
   * the same for the menu and files views.
   */
  private View view2131231424;

  private View view2131231246;

  private View view2131231014;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // When only the activity is given, its window's decor view is the root that every lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(final MessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout has no view with this id,
    // so a missing view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    view2131231424 = view;
    // The debouncing listener passes the tap on to onViewClicked, which has to tell the three
    // clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuBtn, "field 'menuBtn' and method 'onViewClicked'");
    target.menuBtn = Utils.castView(view, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filesBtn, "field 'filesBtn' and method 'onViewClicked'");
    target.filesBtn = Utils.castView(view, R.id.filesBtn, "field 'filesBtn'", TextView.class);
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnPublic = null;
    target.titlePublic = null;
    target.menuBtn = null;
    target.timeText = null;
    target.titleText = null;
    target.filesBtn = null;
    target.webView = null;

    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
  }
}
