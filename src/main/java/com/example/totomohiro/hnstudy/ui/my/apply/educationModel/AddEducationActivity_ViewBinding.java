/*
 * Connects AddEducationActivity's view fields to views in a layout and sends their clicks to its
 * onClick. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target. Eight of these views also get a debouncing click listener that forwards to
 * target.onClick. Each of those eight is kept in a field so unbind can remove its listener. unbind
 * clears every field and listener and can succeed only once.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.educationModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class AddEducationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. null here means the bindings have already been
     * released.
     */
    private AddEducationActivity target;

    /**
     * Each field holds one clickable view so unbind can detach its listener. The numeric names are
     * used as they stand; for example, view2131231424 holds returnPublic's view.
     */
    private View view2131231424;
    private View view2131230983;
    private View view2131230871;
    private View view2131230872;
    private View view2131231518;
    private View view2131230980;
    private View view2131231506;
    private View view2131231436;

    /**
     * Binds against the activity window's decor view, so the activity's layout must already be
     * set. If it is not, the required lookups fail.
     */
    public AddEducationActivity_ViewBinding(AddEducationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
     * when an id is missing from source, so binding stops at the first absent view.
     */
    public AddEducationActivity_ViewBinding(final AddEducationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131231424 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These text fields get no listener, so they need no view field for unbind.
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", EditText.class);
        target.schoolNameEn = Utils.findRequiredViewAsType(source, R.id.schoolNameEn, "field 'schoolNameEn'", EditText.class);
        // The education id binds to the educationText field; onClick matches R.id.education for
        // this view.
        view = Utils.findRequiredView(source, R.id.education, "field 'educationText' and method 'onClick'");
        target.educationText = Utils.castView(view, R.id.education, "field 'educationText'", TextView.class);
        view2131230980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificateImg1, "field 'certificateImg1' and method 'onClick'");
        target.certificateImg1 = Utils.castView(view, R.id.certificateImg1, "field 'certificateImg1'", ImageButton.class);
        view2131230871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certificateImg2, "field 'certificateImg2' and method 'onClick'");
        target.certificateImg2 = Utils.castView(view, R.id.certificateImg2, "field 'certificateImg2'", ImageButton.class);
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.major = Utils.findRequiredViewAsType(source, R.id.major, "field 'major'", EditText.class);
        target.majorEn = Utils.findRequiredViewAsType(source, R.id.majorEn, "field 'majorEn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
        target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
        view2131231518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
        target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
        view2131230983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
        view2131231436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinnerRecruit, "field 'spinnerRecruit' and method 'onClick'");
        target.spinnerRecruit = Utils.castView(view, R.id.spinnerRecruit, "field 'spinnerRecruit'", TextView.class);
        view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddEducationActivity target = this.target;
        // A second call finds target null and throws instead of clearing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the activity's references to the views.
        target.returnPublic = null;
        target.titlePublic = null;
        target.schoolName = null;
        target.schoolNameEn = null;
        target.educationText = null;
        target.certificateImg1 = null;
        target.certificateImg2 = null;
        target.major = null;
        target.majorEn = null;
        target.startTime = null;
        target.endTime = null;
        target.saveBtn = null;
        target.spinnerRecruit = null;

        // Removing each listener stops the views from calling onClick on the released activity.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131230980.setOnClickListener(null);
        view2131230980 = null;
        view2131230871.setOnClickListener(null);
        view2131230871 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131231518.setOnClickListener(null);
        view2131231518 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
        view2131231436.setOnClickListener(null);
        view2131231436 = null;
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
    }
}
