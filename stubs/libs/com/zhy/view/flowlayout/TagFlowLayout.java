/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout of hongyangAndroid's FlowLayout library
 * (com.zhy:flowlayout-lib), which no registry serves. setAdapter replaces the children with one
 * view per tag from the adapter, laid out in wrapping rows by FlowLayout; a tap on a tag's view
 * reports the view, its position and this layout to the OnTagClickListener. Selection states
 * (max_select) are not kept: the app uses the tags as buttons. A test taps a tag with
 * layout.getChildAt(position).performClick().
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {

    /**
     * Told about a tap on a tag.
     */
    public interface OnTagClickListener {

        /**
         * @return true when the tap was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's tags in place of the ones shown before; null shows none.
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // A view inflated with attachToRoot false may still sit in a parent.
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
