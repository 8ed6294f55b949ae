/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter of hongyangAndroid's FlowLayout library
 * (com.zhy:flowlayout-lib), which no registry serves. It holds the tag data (the caller's list,
 * not a copy) and makes one view per tag through getView; TagFlowLayout asks it when the adapter
 * is set.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * Number of tags; a null list counts as empty.
     */
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The view that shows tag t at position; it becomes a child of parent.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
