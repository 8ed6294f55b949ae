/*
 * Connects LiveDetailsActivity's fields and click handler to views in the activity_live_details
 * layout through ButterKnife, and undoes that in unbind. The constructor looks up each view by id,
 * assigns it to the matching package-visible field, and attaches debounced listeners that call
 * onViewClicked for returnBtn and liveBtn. The two clickable views are also kept in this class's
 * own fields so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.example.totomohiro.hnstudy.ui.live.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.RoundImageView;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
  private LiveDetailsActivity target;

  private View returnBtnView;

  private View liveBtnView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this
   * constructor runs.
   */
  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so a layout that drops one of these ids fails at bind time.
    target.liveBanner = Utils.findRequiredViewAsType(source, R.id.liveBanner, "field 'liveBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onViewClicked'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", ImageView.class);
    returnBtnView = view;
    // DebouncingOnClickListener ignores a further click that arrives in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.numText, "field 'numText'", TextView.class);
    target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacherImg, "field 'teacherImg'", RoundImageView.class);
    target.teacherNameText = Utils.findRequiredViewAsType(source, R.id.teacherNameText, "field 'teacherNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.liveBtn, "field 'liveBtn' and method 'onViewClicked'");
    target.liveBtn = Utils.castView(view, R.id.liveBtn, "field 'liveBtn'", Button.class);
    liveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.teacherDesc = Utils.findRequiredViewAsType(source, R.id.teacherDesc, "field 'teacherDesc'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBanner = null;
    target.returnBtn = null;
    target.titleText = null;
    target.timeText = null;
    target.numText = null;
    target.teacherImg = null;
    target.teacherNameText = null;
    target.liveBtn = null;
    target.teacherDesc = null;
    target.webView = null;

    // Listeners are removed through the kept view references, because the activity fields were
    // already set to null above.
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    liveBtnView.setOnClickListener(null);
    liveBtnView = null;
  }
}
