/*
 * Connects LimitsOfAuthorityActivity's header, document links, checkbox and buttons to its fields.
 * Clicks on the two links, the next button and the return text all go to its single onViewClicked,
 * which tells them apart by view id. Every lookup is required and typed, so a missing id or a view
 * of the wrong class fails at bind time with a message naming the field. The four clickable views
 * are also kept here so unbind can detach their listeners after nulling the activity's fields.
 */
package com.example.totomohiro.hnstudy.ui.open;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class LimitsOfAuthorityActivity_ViewBinding implements Unbinder {
    private LimitsOfAuthorityActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to remove the listeners.
     */
    private View privacyClickView;
    private View privacy2ClickView;
    private View nextBtnClickView;
    private View returnTextClickView;

    public LimitsOfAuthorityActivity_ViewBinding(LimitsOfAuthorityActivity target) {
        // Searches the whole window, so the content layout must be in place before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public LimitsOfAuthorityActivity_ViewBinding(final LimitsOfAuthorityActivity target, View source) {
        this.target = target;

        View view;
        target.returnPublic = Utils.findRequiredViewAsType(source, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menuBtn, "field 'menuBtn'", ImageView.class);
        // Lookup and type check are done in separate steps so that an error message can name both
        // the field and the click method bound to it.
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        privacyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through because the activity switches on its id to pick
                // the action.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy2, "field 'privacy2' and method 'onViewClicked'");
        target.privacy2 = Utils.castView(view, R.id.privacy2, "field 'privacy2'", TextView.class);
        privacy2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        nextBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no listener; its state is only read when the next button is clicked.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.returnText, "field 'returnText' and method 'onViewClicked'");
        target.returnText = Utils.castView(view, R.id.returnText, "field 'returnText'", TextView.class);
        returnTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LimitsOfAuthorityActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPublic = null;
        target.titlePublic = null;
        target.menuBtn = null;
        target.privacy = null;
        target.privacy2 = null;
        target.nextBtn = null;
        target.check = null;
        target.returnText = null;

        // Removing the listeners drops the reference each anonymous listener holds to the activity
        // through the final target parameter.
        privacyClickView.setOnClickListener(null);
        privacyClickView = null;
        privacy2ClickView.setOnClickListener(null);
        privacy2ClickView = null;
        nextBtnClickView.setOnClickListener(null);
        nextBtnClickView = null;
        returnTextClickView.setOnClickListener(null);
        returnTextClickView = null;
    }
}
