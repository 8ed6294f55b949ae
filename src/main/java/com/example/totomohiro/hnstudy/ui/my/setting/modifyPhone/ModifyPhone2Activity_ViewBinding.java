/*
 * Binds the second phone-change screen: finds the back icon, title, number text, code input,
 * send-code text and next button, and assigns them to the activity. Clicks on the back icon,
 * send-code text and next button go to the activity's onViewClicked, which branches on the view
 * id. A missing view or a wrong type throws IllegalStateException, so the layout must contain all
 * six. unbind may run once: it nulls the six fields and clears the three listeners.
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

public class ModifyPhone2Activity_ViewBinding implements Unbinder {
    private ModifyPhone2Activity target;

    /**
     * These three references exist only so unbind can reach the clickable views after the activity
     * fields are nulled.
     */
    private View view2131231424;
    private View view2131231472;
    private View view2131231305;

    public ModifyPhone2Activity_ViewBinding(ModifyPhone2Activity target) {
        // Relies on the content view already being set, since the search starts at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final target is captured by each listener, which is why unbind must clear them.
     */
    public ModifyPhone2Activity_ViewBinding(final ModifyPhone2Activity target, View source) {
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
        target.mobileText = Utils.findRequiredViewAsType(source, R.id.mobileText, "field 'mobileText'", TextView.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onViewClicked'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        view2131231472 = view;
        // Debouncing keeps a fast double tap on send code from creating two timers and two
        // requests in one go.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        view2131231305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhone2Activity target = this.target;
        // A repeat call throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.mobileText = null;
        target.codeEdit = null;
        target.sendCode = null;
        target.nextBtn = null;

        // Listeners are cleared after the fields, using the views held in this object.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131231472.setOnClickListener(null);
        view2131231472 = null;
        view2131231305.setOnClickListener(null);
        view2131231305 = null;
    }
}
