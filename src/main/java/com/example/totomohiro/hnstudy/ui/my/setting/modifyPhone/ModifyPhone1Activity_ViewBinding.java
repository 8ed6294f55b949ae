/*
 * Binds the first phone-change screen: finds the back icon, title, number text and modify button
 * in the given root and stores them in the activity. Clicks on the back icon and the button go to
 * the activity's onViewClicked. Lookups are required, so a missing view or a wrong type throws
 * IllegalStateException with the field description. unbind reverses this once: it nulls the
 * activity fields, detaches both listeners, and throws if called again.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class ModifyPhone1Activity_ViewBinding implements Unbinder {
    private ModifyPhone1Activity target;

    /**
     * Both clickable views are held here only so unbind can clear their listeners.
     */
    private View view2131231424;
    private View view2131231264;

    public ModifyPhone1Activity_ViewBinding(ModifyPhone1Activity target) {
        // The decor view spans the whole window, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhone1Activity_ViewBinding(final ModifyPhone1Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131231424 = view;
        // Debounced, so a quick double tap on the back icon or the button calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.mobileText = Utils.findRequiredViewAsType(source, R.id.mobileText, "field 'mobileText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.modifyBtn, "field 'modifyBtn' and method 'onViewClicked'");
        target.modifyBtn = Utils.castView(view, R.id.modifyBtn, "field 'modifyBtn'", Button.class);
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhone1Activity target = this.target;
        // target is cleared before the fields, so a repeat call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.mobileText = null;
        target.modifyBtn = null;

        // Detaching the listeners releases the reference to the activity that they captured.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
    }
}
