/*
 * Binds the third phone-change screen: finds the back icon, title, formatted new-number input,
 * code input, send-code text and modify button, and assigns them to the activity. The back icon,
 * send-code text and modify button each get a debounced listener that calls the activity's
 * onViewClicked. The number input is cast to NumberFormatEditText, so a plain EditText under that
 * id fails the cast with IllegalStateException. unbind clears everything once and throws on a
 * second call.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

public class ModifyPhone3Activity_ViewBinding implements Unbinder {
    private ModifyPhone3Activity target;

    /**
     * Held only so unbind can remove the listeners from the three clickable views.
     */
    private View view2131231424;
    private View view2131231472;
    private View view2131231264;

    public ModifyPhone3Activity_ViewBinding(ModifyPhone3Activity target) {
        // The decor view must already contain the inflated layout, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call it.
     */
    public ModifyPhone3Activity_ViewBinding(final ModifyPhone3Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131231424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        // The cast checks the view is the custom formatted input, since the activity calls its
        // getRealNumber.
        target.newMobileEdit = Utils.findRequiredViewAsType(source, R.id.newMobileEdit, "field 'newMobileEdit'", NumberFormatEditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        view2131231472 = view;
        // Debounced, so rapid taps on send code reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        ModifyPhone3Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later call fail at the check above.
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.newMobileEdit = null;
        target.codeEdit = null;
        target.sendCode = null;
        target.modifyBtn = null;

        // Clearing the listeners drops their captured activity reference from the views.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
    }
}
