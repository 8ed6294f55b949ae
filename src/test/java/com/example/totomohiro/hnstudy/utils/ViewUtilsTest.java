/*
 * Checks that ViewUtils.setIndicator(tabs, 10, 10) gives every tab of a two-tab TabLayout a left
 * margin of 10 dp converted to pixels.
 */
package com.example.totomohiro.hnstudy.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import com.example.totomohiro.hnstudy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void indicatorMarginsGoOnEveryTab() {
        // TabLayout reads its styling from the theme, so the application context is wrapped in the
        // app's theme.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        tabs.addTab(tabs.newTab().setText("学习中"));
        tabs.addTab(tabs.newTab().setText("已完成"));
        ViewUtils.setIndicator(tabs, 10, 10);

        // Converts 10 dp with the system display metrics; at density 1 that is 10 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        // The TabLayout's first child is the strip that holds one view per tab.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(px, ((LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams()).leftMargin);
        }
        // The count check keeps the loop from passing when there are no tab views at all.
        assertEquals(2, strip.getChildCount());
    }
}
