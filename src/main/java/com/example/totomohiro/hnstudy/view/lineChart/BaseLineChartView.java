package com.example.totomohiro.hnstudy.view.lineChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drawing shared by {@link LineChartView}, {@link LineChartView2} and {@link LineChartView3}:
 * a y axis with five ticks between the axis minimum and maximum, an x axis with one label per
 * point (from the date list), a caption at each end of the x axis (start and end time), a
 * polyline with dots and value labels for each series (the first series over a shaded area), and
 * an animation that draws the lines from left to right. The setters all three screens call are
 * public here; those whose signature differs between the charts (values, text size, animation,
 * unit, shade) are package-private here and published by each subclass with its callers' types.
 *
 * <p>The chart has no getters: what it was handed is drawn, and is also summed up in the content
 * description ({@link #getContentDescription()}), e.g. {@code "05-01: 30分, 05-02: 45分"}, so
 * accessibility services (and tests) can read the values back.
 */
abstract class BaseLineChartView extends View {

    private static final int[] SERIES_COLORS = {0xff479bff, 0xffffa54f};
    private static final int AXIS_COLOR = 0xffd9d9d9;
    private static final int LABEL_COLOR = 0xff999999;
    private static final int TICKS = 4;
    private static final int DEFAULT_WIDTH_DP = 320;
    private static final int DEFAULT_HEIGHT_DP = 200;
    /** Shade used when the caller gives none: the line's blue fading out downwards. */
    private static final int[] DEFAULT_SHADE = {Color.argb(100, 71, 155, 255), Color.argb(0, 71, 155, 255)};

    private final List<List<Integer>> series = new ArrayList<>();
    private final List<String> dateList = new ArrayList<>();
    private String startTime = "";
    private String endTime = "";
    private String valueText = "";
    private int axisMinValue = 0;
    private int axisMaxValue = 0;
    private int[] shadeColors = DEFAULT_SHADE;
    private Interpolator interpolator;
    /** Share of the lines drawn, 0..1; 1 when no animation runs. */
    private float progress = 1f;
    private ValueAnimator animator;

    private final float density;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    BaseLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(AXIS_COLOR);
        axisPaint.setStrokeWidth(density);
        labelPaint.setColor(LABEL_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        shadePaint.setStyle(Paint.Style.FILL);
        applyTextSize(5f);
    }

    // ---- state, set through the subclasses' public setters ----

    /** Replaces the series drawn; each list is copied, so later changes to it are not seen. */
    void applySeries(List<List<Integer>> values) {
        series.clear();
        if (values != null) {
            for (List<Integer> list : values) {
                series.add(list == null ? new ArrayList<Integer>() : new ArrayList<>(list));
            }
        }
        describe();
        invalidate();
    }

    /** One x label per point, in order; copied. */
    public void setDateList(List<String> dateList) {
        this.dateList.clear();
        if (dateList != null) {
            this.dateList.addAll(dateList);
        }
        describe();
        invalidate();
    }

    /** Caption at the left end of the x axis (not drawn when it equals the first x label). */
    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
        invalidate();
    }

    /** Caption at the right end of the x axis (not drawn when it equals the last x label). */
    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
        invalidate();
    }

    /** Bottom of the y axis. */
    public void setAxisMinValue(int axisMinValue) {
        this.axisMinValue = axisMinValue;
        invalidate();
    }

    /**
     * Top of the y axis. When it is not above the minimum (e.g. all values are 0), the chart
     * uses the largest value instead, or minimum + 4 when that is not above the minimum either.
     */
    public void setAxisMaxValue(int axisMaxValue) {
        this.axisMaxValue = axisMaxValue;
        invalidate();
    }

    /** Easing of the draw-in animation started by startAnim. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Unit shown after each value label and above the y axis, e.g. "分". */
    void applyValueText(String valueText) {
        this.valueText = valueText == null ? "" : valueText;
        describe();
        invalidate();
    }

    /** Colours of the shade under the first series, from the top of the chart downwards. */
    void applyShadeColors(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            shadeColors = DEFAULT_SHADE;
        } else {
            int[] array = new int[Math.max(2, colors.size())];
            for (int i = 0; i < array.length; i++) {
                Integer color = colors.get(Math.min(i, colors.size() - 1));
                array[i] = color == null ? Color.TRANSPARENT : color;
            }
            shadeColors = array;
        }
        invalidate();
    }

    /** Label text size, in points (1/72 inch): 5 gives about 11 dp. */
    void applyTextSize(float points) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, points,
                getResources().getDisplayMetrics());
        labelPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Draws the lines in from left to right over durationMs, with the interpolator if one is set. */
    void animateIn(long durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0L, durationMs));
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 1f;
        super.onDetachedFromWindow();
    }

    /** Sums up the data in the content description: "label: value unit, ..." per series, "; " between series. */
    private void describe() {
        StringBuilder text = new StringBuilder();
        for (int s = 0; s < series.size(); s++) {
            if (s > 0) {
                text.append("; ");
            }
            List<Integer> values = series.get(s);
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(i < dateList.size() ? dateList.get(i) : String.valueOf(i + 1))
                        .append(": ").append(value(values, i)).append(valueText);
            }
        }
        setContentDescription(text.toString());
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (DEFAULT_WIDTH_DP * density), widthMeasureSpec);
        int height = resolveSize((int) (DEFAULT_HEIGHT_DP * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = labelPaint.getTextSize();
        float gap = 4 * density;
        int min = axisMinValue;
        int max = axisTop();

        // Room for the y labels on the left, the end caption on the right, the unit and value
        // labels above, the x labels below.
        float yLabelWidth = 0;
        for (int t = 0; t <= TICKS; t++) {
            yLabelWidth = Math.max(yLabelWidth, labelPaint.measureText(tickLabel(min, max, t)));
        }
        yLabelWidth = Math.max(yLabelWidth, labelPaint.measureText(startTime));
        float left = getPaddingLeft() + yLabelWidth + 2 * gap;
        float right = getWidth() - getPaddingRight() - Math.max(2 * gap, labelPaint.measureText(endTime) + 2 * gap);
        float top = getPaddingTop() + 2 * textSize + 2 * gap;
        float bottom = getHeight() - getPaddingBottom() - textSize - 2 * gap;
        if (right <= left || bottom <= top) {
            return;
        }

        // Grid, y tick labels, axes, unit.
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        for (int t = 0; t <= TICKS; t++) {
            float y = bottom - (bottom - top) * t / TICKS;
            if (t > 0) {
                axisPaint.setAlpha(90);
                canvas.drawLine(left, y, right, y, axisPaint);
                axisPaint.setAlpha(255);
            }
            canvas.drawText(tickLabel(min, max, t), left - gap, y + textSize / 3, labelPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        if (!valueText.trim().isEmpty()) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(valueText.trim(), getPaddingLeft(), top - textSize - 2 * gap, labelPaint);
        }

        // Point positions: spread between the axis ends, a little in from each.
        int count = dateList.size();
        for (List<Integer> values : series) {
            count = Math.max(count, values.size());
        }
        float inset = 3 * gap;
        float[] xs = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = count == 1 ? (left + right) / 2
                    : left + inset + (right - left - 2 * inset) * i / (count - 1);
        }

        // X labels, thinned out when they would overlap, and the captions at the axis ends.
        float labelBaseline = bottom + gap + textSize;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        int step = labelStep(xs);
        for (int i = 0; i < dateList.size() && i < count; i += step) {
            canvas.drawText(dateList.get(i), xs[i], labelBaseline, labelPaint);
        }
        String first = dateList.isEmpty() ? null : dateList.get(0);
        String last = dateList.isEmpty() ? null : dateList.get(dateList.size() - 1);
        if (!startTime.isEmpty() && !startTime.equals(first)) {
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(startTime, left - gap, labelBaseline, labelPaint);
        }
        if (!endTime.isEmpty() && !endTime.equals(last)) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(endTime, right + gap, labelBaseline, labelPaint);
        }

        // Series, last first so the first one (with shade and value labels) is on top.
        for (int s = series.size() - 1; s >= 0; s--) {
            drawSeries(canvas, series.get(s), s, xs, min, max, top, bottom, gap);
        }
    }

    private void drawSeries(Canvas canvas, List<Integer> values, int index, float[] xs,
                            int min, int max, float top, float bottom, float gap) {
        int n = Math.min(values.size(), xs.length);
        if (n == 0) {
            return;
        }
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            float share = (value(values, i) - min) / (float) (max - min);
            ys[i] = bottom - (bottom - top) * Math.max(0f, Math.min(1f, share));
        }
        // The animation reveals the line up to "reach" points (fractional: the last segment is
        // drawn part way).
        float reach = Math.max(0f, Math.min(1f, progress)) * (n - 1);
        int whole = (int) reach;
        float endX = xs[whole];
        float endY = ys[whole];
        if (whole < n - 1) {
            float f = reach - whole;
            endX = xs[whole] + (xs[whole + 1] - xs[whole]) * f;
            endY = ys[whole] + (ys[whole + 1] - ys[whole]) * f;
        }

        int color = SERIES_COLORS[index % SERIES_COLORS.length];
        if (index == 0 && n > 1) {
            path.reset();
            path.moveTo(xs[0], bottom);
            for (int i = 0; i <= whole; i++) {
                path.lineTo(xs[i], ys[i]);
            }
            path.lineTo(endX, endY);
            path.lineTo(endX, bottom);
            path.close();
            shadePaint.setShader(new LinearGradient(0, top, 0, bottom, shadeColors, null, Shader.TileMode.CLAMP));
            canvas.drawPath(path, shadePaint);
        }

        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i <= whole; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        path.lineTo(endX, endY);
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);

        dotPaint.setColor(color);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        int labelColor = labelPaint.getColor();
        for (int i = 0; i <= whole; i++) {
            canvas.drawCircle(xs[i], ys[i], 3 * density, dotPaint);
            if (index == 0) {
                labelPaint.setColor(color);
                canvas.drawText(value(values, i) + valueText, xs[i], ys[i] - gap - density * 2, labelPaint);
            }
        }
        labelPaint.setColor(labelColor);
    }

    /** Every how many points an x label is drawn so that labels do not overlap. */
    private int labelStep(float[] xs) {
        if (xs.length < 2) {
            return 1;
        }
        float widest = 0;
        for (String label : dateList) {
            widest = Math.max(widest, labelPaint.measureText(label));
        }
        float spacing = xs[1] - xs[0];
        if (spacing <= 0) {
            return 1;
        }
        return Math.max(1, (int) Math.ceil((widest + 4 * density) / spacing));
    }

    /** The y axis top actually used (see setAxisMaxValue). */
    private int axisTop() {
        if (axisMaxValue > axisMinValue) {
            return axisMaxValue;
        }
        int largest = axisMinValue;
        for (List<Integer> values : series) {
            for (int i = 0; i < values.size(); i++) {
                largest = Math.max(largest, value(values, i));
            }
        }
        return largest > axisMinValue ? largest : axisMinValue + TICKS;
    }

    private static String tickLabel(int min, int max, int tick) {
        float value = min + (max - min) * tick / (float) TICKS;
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.ROOT, "%.1f", value);
    }

    private static int value(List<Integer> values, int i) {
        Integer v = values.get(i);
        return v == null ? 0 : v;
    }

    /** Wraps lists for applySeries. */
    static List<List<Integer>> seriesOf(List<Integer> values) {
        return Collections.singletonList(values);
    }
}
