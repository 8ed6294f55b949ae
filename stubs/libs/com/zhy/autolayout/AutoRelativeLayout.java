/*
 * Stand-in for com.zhy.autolayout.AutoRelativeLayout of hongyangAndroid's AutoLayout library
 * (com.zhy:autolayout), which no registry serves. The real class scales px sizes from the
 * manifest's design_width/design_height; this one is a plain RelativeLayout that lays out its
 * children as written, with the three constructors the app and its layouts use.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
