/*
 * Draws a circular eraser cursor that positions itself so its center sits under a given point.
 * setX and setY shift the coordinate by half the view's size. setY also moves the view up by a
 * fixed pixel offset that the constructor chooses from the device model. onDraw paints a
 * light-gray disk with a white disk inset by 8 pixels, which leaves a gray rim.
 */
package com.example.totomohiro.hnstudy.view.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class EraserView extends View {

    private final int statusBarHeight;
    private final Paint paint;

    public EraserView(final Context context) {
        this(context, null);
    }

    public EraserView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EraserView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundDrawable(null);
        setBackground(null);
        setDrawingCacheEnabled(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // This is the vertical offset in pixels that setY subtracts. It is zero when the model
        // name contains the checked substring and 50 otherwise.
        statusBarHeight = Build.MODEL.contains("EBEN") ? 0 : 50;
    }

    /**
     * See {@link android.view.View#setX(float)}.
     */
    @Override
    public void setX(float x) {
        // x is treated as the desired center, so with a width of 60 the left edge goes to x - 30.
        // Before layout the width is 0 and no shift is applied.
        super.setX(x - (getWidth() >> 1));
    }

    /**
     * See {@link android.view.View#setY(float)}.
     */
    @Override
    public void setY(float y) {
        // Centers the view vertically on y, then raises it by statusBarHeight.
        super.setY(y - (getHeight() >> 1) - statusBarHeight);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // fill with transparent;
        canvas.drawColor(Color.TRANSPARENT);
        // draw frame;
        paint.setColor(Color.LTGRAY);
        final int radius = getWidth() >> 1;
        final int centerX = radius;
        final int centerY = getHeight() >> 1;
        // The radius is half the width while centerY comes from the height, so the circle fits
        // inside the view only when the height is at least the width.
        canvas.drawCircle(centerX, centerY, centerX, paint);
        // draw the center;
        paint.setColor(Color.WHITE);
        // The white disk is 8 pixels smaller in radius, which leaves an 8-pixel light-gray ring.
        canvas.drawCircle(centerX, centerY, radius - 8, paint);
    }

}
