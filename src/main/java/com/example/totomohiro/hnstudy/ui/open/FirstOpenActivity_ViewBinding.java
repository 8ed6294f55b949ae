/*
 * Finds the introduction pager and the start button, either in the activity's window or in a given
 * root view, and sends button clicks to the activity's onViewClicked. The clicked view is kept in
 * its own field so unbind can still detach the listener after the activity's fields are nulled.
 */
package com.example.totomohiro.hnstudy.ui.open;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;

public class FirstOpenActivity_ViewBinding implements Unbinder {
    private FirstOpenActivity target;

    private View openBtnClickView;

    public FirstOpenActivity_ViewBinding(FirstOpenActivity target) {
        // Searches the window's decor view, so the content layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public FirstOpenActivity_ViewBinding(final FirstOpenActivity target, View source) {
        this.target = target;

        View view;
        target.pagerFirst = Utils.findRequiredViewAsType(source, R.id.pagerFirst, "field 'pagerFirst'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.openBtn, "field 'openBtn' and method 'onViewClicked'");
        target.openBtn = Utils.castView(view, R.id.openBtn, "field 'openBtn'", ImageButton.class);
        openBtnClickView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one is handled, so a quick double tap does not open MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FirstOpenActivity target = this.target;
        // Clearing target before the cleanup makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerFirst = null;
        target.openBtn = null;

        openBtnClickView.setOnClickListener(null);
        openBtnClickView = null;
    }
}
