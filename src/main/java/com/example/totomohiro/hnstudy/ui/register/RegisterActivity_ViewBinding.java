/*
 * Connects RegisterActivity's annotated fields to views in a root view and wires four clickable
 * views to the activity's single onClick handler. The constructor looks up each view by id and
 * casts it to its field's type. It keeps each of the four clickable views in its own field so
 * unbind can later detach its listener. unbind clears every field and listener, and a binding can
 * be unbound only once.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null to reject a second call.
     */
    private RegisterActivity target;

    /**
     * These four hold the showPassword, sendCode, agreement and privacy views, in that order, only
     * so unbind can remove their click listeners.
     */
    private View view7f08004c;
    private View view7f0800a4;
    private View view7f08002c;
    private View view7f0800a0;

    /**
     * Uses the window's decor view as the root, so the layout must already be set on the activity.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type. The quoted
        // description goes into the error message.
        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", EditText.class);
        target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        target.logoLogin = Utils.findRequiredViewAsType(source, R.id.logoLogin, "field 'logoLogin'", ImageView.class);
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        // A view bound both to a field and to onClick is looked up once as a plain View and then
        // cast, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'onClick'");
        target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
        view7f08004c = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick, which
        // picks its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        view7f08002c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.logoName = Utils.findRequiredViewAsType(source, R.id.logoName, "field 'logoName'", TextView.class);
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
        target.isReadCheck = Utils.findRequiredViewAsType(source, R.id.isReadCheck, "field 'isReadCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        view7f0800a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. The target is cleared first, so a repeat call
     * fails before touching any field.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameEdit = null;
        target.passwordEdit = null;
        target.loginBtn = null;
        target.mobileEdit = null;
        target.returnPublic = null;
        target.logoLogin = null;
        target.titlePublic = null;
        target.showPassword = null;
        target.sendCode = null;
        target.agreement = null;
        target.logoName = null;
        target.menuBtn = null;
        target.isReadCheck = null;
        target.privacy = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it alive.
        view7f08004c.setOnClickListener(null);
        view7f08004c = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
        view7f08002c.setOnClickListener(null);
        view7f08002c = null;
        view7f0800a0.setOnClickListener(null);
        view7f0800a0 = null;
    }
}
