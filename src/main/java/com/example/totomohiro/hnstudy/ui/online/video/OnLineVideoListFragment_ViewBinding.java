/*
 * Looks up the fragment's list and empty-state views in a given root view and assigns them to its
 * package-visible fields, then nulls them again on unbind. Both lookups are required, so a layout
 * missing either id fails while binding. Unbind may run only once, because the second call finds
 * target cleared and throws.
 */
package com.example.totomohiro.hnstudy.ui.online.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OnLineVideoListFragment_ViewBinding implements Unbinder {
    private OnLineVideoListFragment target;

    public OnLineVideoListFragment_ViewBinding(OnLineVideoListFragment target, View source) {
        this.target = target;

        target.recyclerPersonalVideo = Utils.findRequiredViewAsType(source, R.id.recyclerPersonalVideo, "field 'recyclerPersonalVideo'", RecyclerView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.nullLayout, "field 'nullLayout'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        OnLineVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerPersonalVideo = null;
        target.nullLayout = null;
    }
}
