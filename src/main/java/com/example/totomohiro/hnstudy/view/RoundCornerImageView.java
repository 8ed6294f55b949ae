package com.example.totomohiro.hnstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (6dp), used for the lecture covers. The image is drawn as a
 * plain ImageView draws it, then the four corners outside the rounded rectangle are cleared, the
 * way RoundImageView clears what lies outside its circle.
 */
public class RoundCornerImageView extends ImageView {

    private static final float RADIUS_DP = 6;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (getDrawable() == null || w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, w, h);
        maskPath.reset();
        maskPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Filled inverse, so the path covers the corners.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        // Drawn into its own layer so the mask only clears this view's pixels, not the parent's.
        int saved;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            saved = canvas.saveLayer(0, 0, w, h, null);
        } else {
            saved = saveLayerLegacy(canvas, w, h);
        }
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(saved);
    }

    @SuppressWarnings("deprecation")
    private static int saveLayerLegacy(Canvas canvas, int w, int h) {
        return canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
    }
}
