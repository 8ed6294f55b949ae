package com.example.totomohiro.hnstudy.view.lineChart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

/**
 * Line chart with two series, used by LearningDataActivity for the last seven days of watch time:
 * the first series is drawn over a shaded area with its values labelled, the second as a plain
 * line. Not to be confused with hellocharts' view of the same simple name.
 *
 * <p>Setters shared with the other charts (date list, start and end time, axis range,
 * interpolator) are in {@link BaseLineChartView}. The values handed in read back through
 * {@link #getContentDescription()}.
 */
public class LineChartView extends BaseLineChartView {

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The two series, one value per x label; the lists are copied. */
    public void setValues(List<Integer> values, List<Integer> values2) {
        applySeries(Arrays.asList(values, values2));
    }

    /** Colours of the shade under the first series, top to bottom. */
    public void setShadeColors(List<Integer> colors) {
        applyShadeColors(colors);
    }

    /** Label text size in points (1/72 inch). */
    public void setTextSize(int size) {
        applyTextSize(size);
    }

    /** Draws the lines in from left to right over durationMs milliseconds. */
    public void startAnim(int durationMs) {
        animateIn(durationMs);
    }
}
