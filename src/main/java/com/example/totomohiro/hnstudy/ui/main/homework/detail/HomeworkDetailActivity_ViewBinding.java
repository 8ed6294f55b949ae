/*
 * Connects HomeworkDetailActivity's view fields to the views found under a root view. It also
 * routes clicks on six of those views to the activity's onClick. The constructor does every lookup
 * at once, and unbind reverses it by nulling the fields and removing the listeners. Only the first
 * unbind call is accepted.
 */
package com.example.totomohiro.hnstudy.ui.main.homework.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.view.ExpandGridView;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already removed.
     */
    private HomeworkDetailActivity target;
    /**
     * These fields keep the six clickable views so that unbind can detach their listeners after
     * the activity's own fields are nulled.
     */
    private View view2131231424;
    private View view2131231127;
    private View view2131231128;
    private View view2131231542;
    private View view2131230790;
    private View view2131231631;

    public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole content and
        // require the layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public HomeworkDetailActivity_ViewBinding(final HomeworkDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is not in the layout.
        // castView then checks the view's type before assigning the field.
        view = Utils.findRequiredView(source, R.id.returnPublic, "field 'returnPublic' and method 'onClick'");
        target.returnPublic = Utils.castView(view, R.id.returnPublic, "field 'returnPublic'", ImageView.class);
        view2131231424 = view;
        // DebouncingOnClickListener drops a rapid repeat click, and all six clickable views
        // forward to the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that only need assignment are looked up and type-checked in one call, with no
        // listener attached.
        target.titlePublic = Utils.findRequiredViewAsType(source, R.id.titlePublic, "field 'titlePublic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.insert0Btn, "field 'insert0Btn' and method 'onClick'");
        target.insert0Btn = Utils.castView(view, R.id.insert0Btn, "field 'insert0Btn'", AutoLinearLayout.class);
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.insert1Btn, "field 'insert1Btn' and method 'onClick'");
        target.insert1Btn = Utils.castView(view, R.id.insert1Btn, "field 'insert1Btn'", AutoLinearLayout.class);
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gridLayouut = Utils.findRequiredViewAsType(source, R.id.gridLayouut, "field 'gridLayouut'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
        view2131231542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
        target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", Button.class);
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updataBtn, "field 'updataBtn' and method 'onClick'");
        target.updataBtn = Utils.castView(view, R.id.updataBtn, "field 'updataBtn'", Button.class);
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, grid, layouts and text views are found the same way; none of them receives
        // clicks through this class.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", ExpandRecyclerView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ExpandGridView.class);
        target.selectInsertLayout = Utils.findRequiredViewAsType(source, R.id.selectInsertLayout, "field 'selectInsertLayout'", AutoLinearLayout.class);
        target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.evaluateLayout, "field 'evaluateLayout'", AutoLinearLayout.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
        target.evaluateText = Utils.findRequiredViewAsType(source, R.id.evaluateText, "field 'evaluateText'", TextView.class);
        target.homeworkTime = Utils.findRequiredViewAsType(source, R.id.homeworkTime, "field 'homeworkTime'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeworkDetailActivity target = this.target;
        // Calling unbind twice throws instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any use of these views after unbind fails immediately.
        target.returnPublic = null;
        target.titlePublic = null;
        target.insert0Btn = null;
        target.insert1Btn = null;
        target.gridLayouut = null;
        target.submitBtn = null;
        target.addImg = null;
        target.updataBtn = null;
        target.recycler = null;
        target.gridView = null;
        target.selectInsertLayout = null;
        target.evaluateLayout = null;
        target.scoreText = null;
        target.evaluateText = null;
        target.homeworkTime = null;

        // Detaching each listener removes the click references from the views back to the target
        // activity.
        view2131231424.setOnClickListener(null);
        view2131231424 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
        view2131231542.setOnClickListener(null);
        view2131231542 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
    }
}
