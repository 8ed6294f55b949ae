/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView of Bigkoo's Android-PickerView 3.x
 * (com.bigkoo:pickerview / com.contrarywind:Android-PickerView), which no registry serves.
 * Written from the app's calls only: new TimePickerView.Builder(Context, OnTimeSelectListener)
 * with setType(boolean[6]), setLabel(String x6), setRangDate(Calendar, Calendar), isDialog,
 * setDividerColor, setTextColorCenter, setOutSideCancelable, setTitleText and build(); then
 * setDate(Calendar) and show().
 *
 * It does the picker's work in plain Android code: show() opens a Dialog with one NumberPicker
 * wheel per column switched on by setType (year, month, day, hour, minute, second), each followed
 * by its label. Wheels stay inside setRangDate's range (default 1900-01-01 00:00:00 to
 * 2100-12-31 23:59:59): the month/day/... wheels narrow at the range's first and last year/month,
 * and the day wheel follows the month's length. The dialog opens at setDate's date (default: now),
 * clamped into the range. Columns that are not shown keep setDate's values. "确定" dismisses the
 * dialog and calls onTimeSelect(date, theConfirmButton); "取消" (and, when setOutSideCancelable
 * is true, a touch outside) only dismisses it. isDialog(true) centres the dialog; otherwise it
 * sits at the bottom of the screen.
 *
 * How a Robolectric test picks a date (after the app calls show()):
 *   Dialog d = ShadowDialog.getLatestDialog();
 *   View root = d.getWindow().getDecorView();
 *   ((NumberPicker) root.findViewWithTag("year")).setValue(2020);
 *   ((NumberPicker) root.findViewWithTag("month")).setValue(5);   // 1..12, i.e. May
 *   ((NumberPicker) root.findViewWithTag("day")).setValue(17);    // only if the column is shown
 *   root.findViewWithTag("submit").performClick();               // -> onTimeSelect(...)
 * Wheel tags: "year", "month" (1-12), "day", "hour", "min", "second"; buttons "submit" and
 * "cancel"; the title TextView is "title". setValue on a wheel re-narrows the wheels after it
 * exactly as scrolling does, so set them from year down.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Receives the picked date when the user confirms. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar startDate;
        private Calendar endDate;
        private boolean dialog;
        private int dividerColor = PickerDialog.DEFAULT_DIVIDER_COLOR;
        private int textColorCenter = PickerDialog.DEFAULT_TEXT_COLOR_CENTER;
        private boolean outSideCancelable = true;
        private String titleText = "";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            boolean[] t = new boolean[6];
            for (int i = 0; i < 6; i++) {
                t[i] = type != null && i < type.length && type[i];
            }
            this.type = t;
            return this;
        }

        /** The labels shown after the year, month, day, hour, minute and second wheels. */
        public Builder setLabel(String year, String month, String day,
                                String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** The earliest and latest date that can be picked; null leaves that end open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** true: a centred dialog; false (default): a panel at the bottom of the screen. */
        public Builder isDialog(boolean isDialog) {
            this.dialog = isDialog;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** The title between the two buttons; the last call wins. */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final boolean centered;
    private final int dividerColor;
    private final int textColorCenter;
    private final boolean outSideCancelable;
    private final String titleText;
    private final Calendar current = Calendar.getInstance();

    private PickerDialog frame;
    private final PickerDialog.Wheel[] wheels = new PickerDialog.Wheel[6];

    private TimePickerView(Builder b) {
        context = b.context;
        listener = b.listener;
        type = b.type.clone();
        labels = b.labels.clone();
        centered = b.dialog;
        dividerColor = b.dividerColor;
        textColorCenter = b.textColorCenter;
        outSideCancelable = b.outSideCancelable;
        titleText = b.titleText;

        start = Calendar.getInstance();
        if (b.startDate != null) {
            start.setTimeInMillis(b.startDate.getTimeInMillis());
        } else {
            start.clear();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = Calendar.getInstance();
        if (b.endDate != null) {
            end.setTimeInMillis(b.endDate.getTimeInMillis());
        } else {
            end.clear();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            Calendar swap = Calendar.getInstance();
            swap.setTimeInMillis(start.getTimeInMillis());
            start.setTimeInMillis(end.getTimeInMillis());
            end.setTimeInMillis(swap.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        narrow();
    }

    /** The date the wheels show when the picker opens (clamped into the range). */
    public void setDate(Calendar date) {
        if (date != null) {
            current.setTimeInMillis(date.getTimeInMillis());
            current.set(Calendar.MILLISECOND, 0);
        }
        narrow();
    }

    /** Opens the picker dialog. */
    public void show() {
        if (frame == null) {
            buildFrame();
        }
        narrow();
        frame.dialog.show();
    }

    private void buildFrame() {
        frame = new PickerDialog(context, titleText, dividerColor, textColorCenter,
                PickerDialog.DEFAULT_CONTENT_TEXT_SIZE_SP, outSideCancelable, centered);
        PickerDialog.WheelListener onChange = new PickerDialog.WheelListener() {
            @Override
            public void onWheelChanged(PickerDialog.Wheel wheel) {
                for (int i = 0; i < 6; i++) {
                    if (wheels[i] == wheel) {
                        setColumn(current, i, wheel.getValue());
                        break;
                    }
                }
                narrow();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                wheels[i] = frame.addWheel(TAGS[i], labels[i]);
                wheels[i].setWheelListener(onChange);
            }
        }
        frame.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                narrow();
                Date picked = current.getTime();
                frame.dialog.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(picked, v);
                }
            }
        });
    }

    /**
     * Clamps every column of the current date into the range, column by column from the year
     * down, and gives each shown wheel the bounds that apply under the columns above it.
     */
    private void narrow() {
        for (int i = 0; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= column(current, j) == column(start, j);
                atEnd &= column(current, j) == column(end, j);
            }
            int min = atStart ? column(start, i) : naturalMin(i);
            int max = atEnd ? column(end, i) : naturalMax(i);
            int value = Math.max(min, Math.min(max, column(current, i)));
            setColumn(current, i, value);
            PickerDialog.Wheel wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
                wheel.setWrapSelectorWheel(false);
                wheel.setValueQuietly(value);
            }
        }
    }

    private int naturalMin(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return start.get(Calendar.YEAR);
            case Calendar.MONTH:
            case Calendar.DAY_OF_MONTH:
                return 1;
            default:
                return 0;
        }
    }

    private int naturalMax(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return end.get(Calendar.YEAR);
            case Calendar.MONTH:
                return 12;
            case Calendar.DAY_OF_MONTH:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    /** The column's value as the wheel shows it (months 1-12). */
    private static int column(Calendar c, int i) {
        int v = c.get(FIELDS[i]);
        return FIELDS[i] == Calendar.MONTH ? v + 1 : v;
    }

    /** Sets a column (months 1-12) without rolling over into the next month. */
    private static void setColumn(Calendar c, int i, int value) {
        int field = FIELDS[i];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = c.get(Calendar.DAY_OF_MONTH);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(field, field == Calendar.MONTH ? value - 1 : value);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            c.set(field, value);
        }
        c.get(Calendar.YEAR); // recompute the fields now
    }
}
