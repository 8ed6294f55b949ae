package com.example.totomohiro.hnstudy.view.lineChart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Line chart with one series over a shaded area, each value labelled with a unit, used by the four
 * charts of StudySituationActivity (watch time, learning days, live views, finished courses).
 *
 * <p>Setters shared with the other charts (date list, start and end time, axis range,
 * interpolator) are in {@link BaseLineChartView}. The values handed in read back through
 * {@link #getContentDescription()}.
 */
public class LineChartView2 extends BaseLineChartView {

    public LineChartView2(Context context) {
        this(context, null);
    }

    public LineChartView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The series, one value per x label; the list is copied. */
    public void setValues(List<Integer> values) {
        applySeries(seriesOf(values));
    }

    /** Unit after each value label and above the y axis, e.g. "分". */
    public void setValueText(String valueText) {
        applyValueText(valueText);
    }

    /** Colours of the shade under the line, top to bottom. */
    public void setShadeColors(List<Integer> colors) {
        applyShadeColors(colors);
    }

    /** Label text size in points (1/72 inch). */
    public void setTextSize(float size) {
        applyTextSize(size);
    }

    /** Draws the line in from left to right over durationMs milliseconds. */
    public void startAnim(long durationMs) {
        animateIn(durationMs);
    }
}
