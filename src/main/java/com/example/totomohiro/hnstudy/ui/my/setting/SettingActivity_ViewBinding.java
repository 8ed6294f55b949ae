/*
 * Finds the settings screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on six of them to the activity's single onViewClicked handler. Every lookup is
 * required, so a missing or wrongly typed view throws IllegalStateException naming the field. The
 * constructor must therefore run after the layout is in place. The six clickable views are also
 * kept in this object so unbind can detach their listeners. unbind then nulls the activity fields
 * and may be called only once.
 */
package com.example.totomohiro.hnstudy.ui.my.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this first, and a null value marks the bindings as already released.
     */
    private SettingActivity target;

    /**
     * Each of these holds one clickable view from the constructor, kept only so unbind can remove
     * its listener. The title, menu button, cache text and switch get no listener, so they are not
     * stored here.
     */
    private View view2131231424;
    private View view2131230899;
    private View view2131231465;
    private View view2131231493;
    private View view2131230758;
    private View view2131231414;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into it.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // If the view is absent, this description string goes into the exception message.
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onViewClicked'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131231424 = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the re-enable step it
        // posts has run, so rapid taps reach onViewClicked once. The handler tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
        target.clearText = Utils.findRequiredViewAsType(source, R.id.clearText, "field 'clearText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'onViewClicked'");
        target.clearBtn = Utils.castView(view, R.id.clearBtn, "field 'clearBtn'", AutoRelativeLayout.class);
        view2131230899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.securityLayout, "field 'securityLayout' and method 'onViewClicked'");
        target.securityLayout = Utils.castView(view, R.id.securityLayout, "field 'securityLayout'", AutoRelativeLayout.class);
        view2131231465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signOutBtn, "field 'signOutBtn' and method 'onViewClicked'");
        target.signOutBtn = Utils.castView(view, R.id.signOutBtn, "field 'signOutBtn'", AutoRelativeLayout.class);
        view2131231493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutLayout, "field 'aboutLayout' and method 'onViewClicked'");
        target.aboutLayout = Utils.castView(view, R.id.aboutLayout, "field 'aboutLayout'", AutoRelativeLayout.class);
        view2131230758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.removeLayout, "field 'removeLayout' and method 'onViewClicked'");
        target.removeLayout = Utils.castView(view, R.id.removeLayout, "field 'removeLayout'", AutoRelativeLayout.class);
        view2131231414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so any reaction to toggling is up to the activity.
        target.saveSwitch = Utils.findRequiredViewAsType(source, R.id.saveSwitch, "field 'saveSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call to unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.menuBtn = null;
        target.clearText = null;
        target.clearBtn = null;
        target.securityLayout = null;
        target.signOutBtn = null;
        target.aboutLayout = null;
        target.removeLayout = null;
        target.saveSwitch = null;

        // Removing each listener drops the anonymous object that holds the activity, so these
        // views no longer keep it reachable.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131230899.setOnClickListener(null);
        view2131230899 = null;
        view2131231465.setOnClickListener(null);
        view2131231465 = null;
        view2131231493.setOnClickListener(null);
        view2131231493 = null;
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
        view2131231414.setOnClickListener(null);
        view2131231414 = null;
    }
}
