package com.example.totomohiro.hnstudy.view.lineChart;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Line chart with one series, each value labelled with a unit, used by StudyReportActivity for the
 * class rank of each semester. Its shade is the line's blue fading out downwards.
 *
 * <p>Setters shared with the other charts (date list, start and end time, axis range,
 * interpolator) are in {@link BaseLineChartView}. The values handed in read back through
 * {@link #getContentDescription()}.
 */
public class LineChartView3 extends BaseLineChartView {

    public LineChartView3(Context context) {
        this(context, null);
    }

    public LineChartView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The series, one value per x label; the list is copied. */
    public void setValues(List<Integer> values) {
        applySeries(seriesOf(values));
    }

    /** Unit after each value label and above the y axis, e.g. " 名". */
    public void setValueText(String valueText) {
        applyValueText(valueText);
    }

    /** Label text size in points (1/72 inch). */
    public void setTextSize(int size) {
        applyTextSize(size);
    }

    /** Draws the line in from left to right over durationMs milliseconds. */
    public void startAnim(int durationMs) {
        animateIn(durationMs);
    }
}
