package com.example.totomohiro.hnstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle, used for avatars. The image is drawn as a plain ImageView draws
 * it (scale type, padding, Glide's drawables all behave as usual), then everything outside the
 * largest circle that fits the content area is cleared with an anti-aliased edge.
 */
public class RoundImageView extends ImageView {

    /** Clears what lies outside the circle: the path is filled inverse, so it covers the corners. */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float contentW = w - getPaddingLeft() - getPaddingRight();
        float contentH = h - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentW, contentH) / 2f;
        if (getDrawable() == null || radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        maskPath.reset();
        maskPath.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f,
                radius, Path.Direction.CW);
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
