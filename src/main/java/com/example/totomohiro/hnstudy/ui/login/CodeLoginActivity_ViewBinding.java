/*
 * Connects a CodeLoginActivity to its layout. The constructor looks up each required view under
 * the source view, casts it into the matching activity field, and gives the six clickable views a
 * DebouncingOnClickListener that forwards to the activity's onClick. Those six views are also kept
 * in private fields so unbind can later detach their listeners. unbind clears the activity's
 * fields and the listeners; the target being null marks that it already ran, and a second call
 * throws.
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
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it both as the object to clear and as
     * the already-cleared marker.
     */
    private CodeLoginActivity target;

    /**
     * These six fields each keep one clickable view so unbind can remove its listener after the
     * activity's own fields are cleared.
     */
    private View view2131297141;
    private View view2131297047;
    private View view2131297335;
    private View view2131296498;
    private View view2131296990;
    private View view2131296284;

    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // Searching from the window's decor view covers the whole content, so the layout must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is missing
        // from the layout, so a layout without returnPublic cannot be bound.
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
        // castView checks that the found view really is an ImageView before assigning it,
        // reporting the field name on a type mismatch.
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131297141 = view;
        // The debouncing listener drops a rapid second tap, so a quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are fetched and cast in one step and get no listener.
        target.logoLogin = Utils.findRequiredViewAsType(source, R.id.logoLogin, "field 'logoLogin'", ImageView.class);
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.logoName = Utils.findRequiredViewAsType(source, R.id.logoName, "field 'logoName'", TextView.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", NumberFormatEditText.class);
        target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", EditText.class);
        // loginBtn, registerUser, sendCode, privacy and agreement follow the same pattern as
        // returnPublic: kept, cast and routed to onClick, where the view id picks the action.
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
        view2131297047 = view;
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
        view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
        target.sendCode = Utils.castView(view, R.id.sendCode, "field 'sendCode'", TextView.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // menuBtn is bound but receives no listener, so tapping it never reaches onClick.
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
        target.isReadCheck = Utils.findRequiredViewAsType(source, R.id.isReadCheck, "field 'isReadCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        view2131296284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CodeLoginActivity target = this.target;
        // A second unbind call throws here rather than calling setOnClickListener on view fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released with this binding; activity
        // code that reads them afterwards gets null.
        target.returnPublic = null;
        target.logoLogin = null;
        target.titlePublic = null;
        target.logoName = null;
        target.mobileEdit = null;
        target.userNameEdit = null;
        target.loginBtn = null;
        target.registerUser = null;
        target.sendCode = null;
        target.privacy = null;
        target.menuBtn = null;
        target.isReadCheck = null;
        target.agreement = null;

        // Removing each listener breaks the reference from the view back to the target activity
        // captured by the anonymous listener.
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131296284.setOnClickListener(null);
        view2131296284 = null;
    }
}
