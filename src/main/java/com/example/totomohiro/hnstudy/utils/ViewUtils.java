/*
 * View helpers. One resizes a support TabLayout's tab views through reflection, so each tab gets
 * an equal width with fixed side margins. The other renders a view onto a white bitmap, writes it
 * as a PNG file and asks the media scanner to index the file. saveView relies on the private
 * viewConversionBitmap, which needs a view that has already been laid out.
 */
package com.example.totomohiro.hnstudy.utils;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class ViewUtils {

    private static final String TAG = "ViewUtils";
    /**
     * 设置tablayout指示器的宽
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // This reads the support-library TabLayout's private field "slidingTabIndicator" by name,
        // as support library 28 names it. If that field is absent, tabStrip stays null and the
        // calls below throw.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The margins are converted with the system display metrics, not the tab's own context. At
        // density 2.0, 8 dip becomes 16 px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly among all tabs. With three tabs, each
            // takes a third of the width minus its own margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * 截图
     */
    public static void saveView(AppCompatActivity myActivity, View view, String str) throws Exception {

        final Bitmap bitmap = viewConversionBitmap(view); // 这里传入你的Layout
        String path = str ;
        File file = new File(path);
        FileOutputStream fos = new FileOutputStream(file);

        // PNG is lossless, so the quality argument of 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        fos.flush();
        fos.close();
        view.destroyDrawingCache();
        // The scan broadcast lets media apps see the new file without waiting for a later scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        intent.setData(Uri.fromFile(file));

        myActivity.sendBroadcast(intent);
    }


    /**
     * 将view 转化成 bitmap
     */
    private static Bitmap viewConversionBitmap(View v) {
        // A view that has not been laid out has a width or height of 0, and Bitmap.createBitmap
        // throws IllegalArgumentException for that.
        int w = v.getWidth();
        int h = v.getHeight();
        KLog.e(TAG, "width: "+w+" height: "+h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filling with white first makes transparent parts of the view white in the saved image.
        c.drawColor(Color.WHITE);
        v.draw(c);

        return bmp;
    }

}
