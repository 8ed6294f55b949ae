/*
 * Binds InputImageInfoActivity's views by id from a root view into the activity's fields and gives
 * each clickable one a debouncing listener that forwards to target.onClick. It keeps its own
 * reference to every clickable view, so unbind can still remove the listeners after the activity's
 * fields have been cleared. unbind releases everything and may be called only once; a second call
 * throws.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

/**
 * Holds thirteen clickable views; titlePublic and menuBtn are bound as fields only, with no
 * listener.
 */
public class InputImageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this field as its guard against a second
   * call.
   */
  private InputImageInfoActivity target;

  /**
   * Like the other view fields below, kept only so unbind can detach the click listener; it is
   * independent of the target's field, which unbind nulls first.
   */
  private View viewReturnPublic;

  private View viewImgIdCardFront;

  private View viewImgIdCardOther;

  private View viewImgNameCardFront;

  private View viewImgNameCardOther;

  private View viewImgNameCardEnFront;

  private View viewImgNameCardEnOther;

  private View viewImgRecommendLetterFront;

  private View viewImgRecommendLetterOther;

  private View viewImgStudentImg;

  private View viewSaveBtn;

  private View viewReturnBtn;

  private View viewNextBtn;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window
   * before this constructor runs, or the required lookups below fail.
   */
  public InputImageInfoActivity_ViewBinding(InputImageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from the source tree, and castView throws if
   * the view has the wrong type. The quoted description names the field and method for that error
   * message.
   */
  public InputImageInfoActivity_ViewBinding(final InputImageInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
    target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
    viewReturnPublic = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it just handled, so a
    // fast double tap does not open the picker or submit twice. Each doClick passes the clicked
    // view to target.onClick, which branches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgIdCardFront, "field 'imgIdCardFront' and method 'onClick'");
    target.imgIdCardFront = Utils.castView(view, R.id.imgIdCardFront, "field 'imgIdCardFront'", ImageButton.class);
    viewImgIdCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIdCardOther, "field 'imgIdCardOther' and method 'onClick'");
    target.imgIdCardOther = Utils.castView(view, R.id.imgIdCardOther, "field 'imgIdCardOther'", ImageButton.class);
    viewImgIdCardOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNameCardFront, "field 'imgNameCardFront' and method 'onClick'");
    target.imgNameCardFront = Utils.castView(view, R.id.imgNameCardFront, "field 'imgNameCardFront'", ImageButton.class);
    viewImgNameCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNameCardOther, "field 'imgNameCardOther' and method 'onClick'");
    target.imgNameCardOther = Utils.castView(view, R.id.imgNameCardOther, "field 'imgNameCardOther'", ImageButton.class);
    viewImgNameCardOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNameCardEnFront, "field 'imgNameCardEnFront' and method 'onClick'");
    target.imgNameCardEnFront = Utils.castView(view, R.id.imgNameCardEnFront, "field 'imgNameCardEnFront'", ImageButton.class);
    viewImgNameCardEnFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNameCardEnOther, "field 'imgNameCardEnOther' and method 'onClick'");
    target.imgNameCardEnOther = Utils.castView(view, R.id.imgNameCardEnOther, "field 'imgNameCardEnOther'", ImageButton.class);
    viewImgNameCardEnOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRecommendLetterFront, "field 'imgRecommendLetterFront' and method 'onClick'");
    target.imgRecommendLetterFront = Utils.castView(view, R.id.imgRecommendLetterFront, "field 'imgRecommendLetterFront'", ImageButton.class);
    viewImgRecommendLetterFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRecommendLetterOther, "field 'imgRecommendLetterOther' and method 'onClick'");
    target.imgRecommendLetterOther = Utils.castView(view, R.id.imgRecommendLetterOther, "field 'imgRecommendLetterOther'", ImageButton.class);
    viewImgRecommendLetterOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStudentImg, "field 'imgStudentImg' and method 'onClick'");
    target.imgStudentImg = Utils.castView(view, R.id.imgStudentImg, "field 'imgStudentImg'", ImageButton.class);
    viewImgStudentImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound to the same onClick as the others; what a click does depends only on whether onClick's
    // switch has a case for this view's id.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnBtn, "field 'returnBtn' and method 'onClick'");
    target.returnBtn = Utils.castView(view, R.id.returnBtn, "field 'returnBtn'", Button.class);
    viewReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener because only its visibility is used; initView in the activity sets
    // it to GONE.
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before clearing anything, so a second unbind hits the
    // check and throws instead of running the clearing steps again.
    InputImageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer refers to views after
    // unbinding.
    target.returnPublic = null;
    target.titlePublic = null;
    target.imgIdCardFront = null;
    target.imgIdCardOther = null;
    target.imgNameCardFront = null;
    target.imgNameCardOther = null;
    target.imgNameCardEnFront = null;
    target.imgNameCardEnOther = null;
    target.imgRecommendLetterFront = null;
    target.imgRecommendLetterOther = null;
    target.imgStudentImg = null;
    target.saveBtn = null;
    target.returnBtn = null;
    target.nextBtn = null;
    target.menuBtn = null;

    // Uses the views stored here rather than the target's fields, which are already null, and
    // detaches each listener so none of them still refers to target.
    viewReturnPublic.setOnClickListener(null);
    viewReturnPublic = null;
    viewImgIdCardFront.setOnClickListener(null);
    viewImgIdCardFront = null;
    viewImgIdCardOther.setOnClickListener(null);
    viewImgIdCardOther = null;
    viewImgNameCardFront.setOnClickListener(null);
    viewImgNameCardFront = null;
    viewImgNameCardOther.setOnClickListener(null);
    viewImgNameCardOther = null;
    viewImgNameCardEnFront.setOnClickListener(null);
    viewImgNameCardEnFront = null;
    viewImgNameCardEnOther.setOnClickListener(null);
    viewImgNameCardEnOther = null;
    viewImgRecommendLetterFront.setOnClickListener(null);
    viewImgRecommendLetterFront = null;
    viewImgRecommendLetterOther.setOnClickListener(null);
    viewImgRecommendLetterOther = null;
    viewImgStudentImg.setOnClickListener(null);
    viewImgStudentImg = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewReturnBtn.setOnClickListener(null);
    viewReturnBtn = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
