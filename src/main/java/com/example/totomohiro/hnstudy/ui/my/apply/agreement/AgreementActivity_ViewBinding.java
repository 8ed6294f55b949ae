/*
 * Connects AgreementActivity's view fields to the views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor finds each required view by id, casts it to the field's
 * type and stores it in the activity; for each clickable view it also keeps its own reference and
 * sets a debouncing click listener. unbind reverses this by clearing the activity fields and
 * removing the listeners, and a second call throws.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AgreementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null value is how a second unbind is detected.
     */
    private AgreementActivity target;

    /**
     * Kept separately from the activity fields so unbind can still remove the listeners after it
     * has cleared those fields.
     */
    private View returnPublicView;
    private View dateEditView;
    private View reSignView;
    private View submitBtnView;
    private View submitStudentBtnView;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes the lookup throw, with this description naming the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        returnPublicView = view;
        // The debouncing listener filters out rapid repeated clicks, so one quick double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one step, and no reference to
        // them is kept here.
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
        target.autographImg = Utils.findRequiredViewAsType(source, R.id.autographImg, "field 'autographImg'", ImageView.class);
        target.autographImgEn = Utils.findRequiredViewAsType(source, R.id.autographImgEn, "field 'autographImgEn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dateEdit, "field 'dateEdit' and method 'onViewClicked'");
        target.dateEdit = Utils.castView(view, R.id.dateEdit, "field 'dateEdit'", TextView.class);
        dateEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reSign, "field 'reSign' and method 'onViewClicked'");
        target.reSign = Utils.castView(view, R.id.reSign, "field 'reSign'", TextView.class);
        reSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        submitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submitStudentBtn, "field 'submitStudentBtn' and method 'onViewClicked'");
        target.submitStudentBtn = Utils.castView(view, R.id.submitStudentBtn, "field 'submitStudentBtn'", Button.class);
        submitStudentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementActivity target = this.target;
        // Throws when target is already null, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.menuBtn = null;
        target.autographImg = null;
        target.autographImgEn = null;
        target.dateEdit = null;
        target.reSign = null;
        target.submitBtn = null;
        target.submitStudentBtn = null;

        // Removing each listener drops its reference to the activity; each view is then released.
        returnPublicView.setOnClickListener(null);
        returnPublicView = null;
        dateEditView.setOnClickListener(null);
        dateEditView = null;
        reSignView.setOnClickListener(null);
        reSignView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        submitStudentBtnView.setOnClickListener(null);
        submitStudentBtnView = null;
    }
}
