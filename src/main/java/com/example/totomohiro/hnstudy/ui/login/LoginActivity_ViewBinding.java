/*
 * Attaches a LoginActivity to its views. The constructor finds each required view by id under the
 * source view, casts it into the activity's field, and gives seven clickable views a
 * DebouncingOnClickListener that calls the activity's onClick. Those seven views are also kept in
 * private fields, which unbind uses to remove the listeners after clearing every activity field.
 * loginBtn, loginLayout, isReadCheck and the display views get no listener here. unbind works
 * once; the cleared target marks any later call, which throws.
 */
package com.example.totomohiro.hnstudy.ui.login;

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
import com.zhy.autolayout.AutoLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, where a null value signals a repeated call.
     */
    private LoginActivity target;

    /**
     * The seven fields below each hold one clickable view for the life of the binding so unbind
     * can detach the listener set on it.
     */
    private View view7f090268;
    private View view2131296284;
    private View view2131296478;
    private View view2131297065;
    private View view2131297335;
    private View view2131297247;
    private View view2131297141;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description when the id is absent or
        // the view has another type, so layout and field types must stay in step.
        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", EditText.class);
        // loginBtn is assigned without a listener; LoginActivity.initView attaches its own.
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view7f090268 = view;
        // The debouncing listener drops a rapid second tap, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.logoLogin = Utils.findRequiredViewAsType(source, R.id.logoLogin, "field 'logoLogin'", ImageView.class);
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.logoName = Utils.findRequiredViewAsType(source, R.id.logoName, "field 'logoName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        view2131296284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.codeLogin, "field 'codeLogin' and method 'onClick'");
        target.codeLogin = Utils.castView(view, R.id.codeLogin, "field 'codeLogin'", TextView.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.retrievePwd, "field 'retrievePwd' and method 'onClick'");
        target.retrievePwd = Utils.castView(view, R.id.retrievePwd, "field 'retrievePwd'", TextView.class);
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.registerUser, "field 'registerUser' and method 'onClick'");
        target.registerUser = Utils.castView(view, R.id.registerUser, "field 'registerUser'", TextView.class);
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password visibility toggle goes through onClick, which flips the activity's canSee
        // flag.
        view = Utils.findRequiredView(source, R.id.showPassword, "field 'showPassword' and method 'onClick'");
        target.showPassword = Utils.castView(view, R.id.showPassword, "field 'showPassword'", ImageView.class);
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // loginLayout and isReadCheck get no listener; the checkbox is only read when the login
        // button is tapped.
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", AutoLinearLayout.class);
        target.isReadCheck = Utils.findRequiredViewAsType(source, R.id.isReadCheck, "field 'isReadCheck'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws here instead of reaching the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads its view fields sees null.
        target.userNameEdit = null;
        target.passwordEdit = null;
        target.loginBtn = null;
        target.returnPublic = null;
        target.logoLogin = null;
        target.titlePublic = null;
        target.logoName = null;
        target.agreement = null;
        target.codeLogin = null;
        target.retrievePwd = null;
        target.registerUser = null;
        target.privacy = null;
        target.showPassword = null;
        target.loginLayout = null;
        target.isReadCheck = null;

        // Detaching each listener removes the path from the view back to the target activity that
        // the anonymous listener captured.
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
        view2131296284.setOnClickListener(null);
        view2131296284 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
    }
}
