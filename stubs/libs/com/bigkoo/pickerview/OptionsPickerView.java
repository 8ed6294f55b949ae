/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView of Bigkoo's Android-PickerView 3.x
 * (com.bigkoo:pickerview / com.contrarywind:Android-PickerView), which no registry serves.
 * Written from the app's calls only: new OptionsPickerView.Builder(Context,
 * OnOptionsSelectListener) with setTitleText, setDividerColor, setTextColorCenter,
 * setContentTextSize(int sp), setOutSideCancelable and build(); then setPicker(List) and show().
 * The app uses one level of options only, so there is one wheel.
 *
 * It does the picker's work in plain Android code: show() opens a Dialog at the bottom of the
 * screen with a NumberPicker wheel listing setPicker's items (an item implementing
 * model.IPickerViewData is labelled with getPickerViewText(), anything else with toString()).
 * The wheel starts at the first item. "确定" dismisses the dialog and calls
 * onOptionsSelect(selectedIndex, 0, 0, theConfirmButton); "取消" (and, when setOutSideCancelable
 * is true, a touch outside) only dismisses it. With an empty or missing list there is nothing to
 * pick: "确定" just dismisses, and the listener is not called.
 *
 * How a Robolectric test picks an option (after the app calls show()):
 *   Dialog d = ShadowDialog.getLatestDialog();
 *   View root = d.getWindow().getDecorView();
 *   NumberPicker wheel = root.findViewWithTag("options1");
 *   wheel.getDisplayedValues();                  // the labels, in list order
 *   wheel.setValue(2);                           // the index into the list given to setPicker
 *   root.findViewWithTag("submit").performClick(); // -> onOptionsSelect(2, 0, 0, v)
 * Other tags: "cancel" (button), "title" (TextView).
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    /** Receives the selected positions of the (up to three) wheels when the user confirms. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int dividerColor = PickerDialog.DEFAULT_DIVIDER_COLOR;
        private int textColorCenter = PickerDialog.DEFAULT_TEXT_COLOR_CENTER;
        private int contentTextSize = PickerDialog.DEFAULT_CONTENT_TEXT_SIZE_SP;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The title between the two buttons; the last call wins. */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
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

        /** Text size of the wheel, in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }

    static final String TAG_OPTIONS1 = "options1";

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private final boolean outSideCancelable;

    private final List<T> items = new ArrayList<T>();
    private PickerDialog frame;
    private PickerDialog.Wheel wheel;

    private OptionsPickerView(Builder b) {
        context = b.context;
        listener = b.listener;
        titleText = b.titleText;
        dividerColor = b.dividerColor;
        textColorCenter = b.textColorCenter;
        contentTextSize = b.contentTextSize;
        outSideCancelable = b.outSideCancelable;
    }

    /** The options of the (only) wheel. */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        if (wheel != null) {
            fillWheel();
        }
    }

    /** Opens the picker dialog. */
    public void show() {
        if (frame == null) {
            frame = new PickerDialog(context, titleText, dividerColor, textColorCenter,
                    contentTextSize, outSideCancelable, false);
            wheel = frame.addWheel(TAG_OPTIONS1, null);
            wheel.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                    0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            fillWheel();
            frame.submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frame.dialog.dismiss();
                    if (!items.isEmpty() && listener != null) {
                        int selected = Math.max(0, Math.min(items.size() - 1, wheel.getValue()));
                        listener.onOptionsSelect(selected, 0, 0, v);
                    }
                }
            });
        }
        frame.dialog.show();
    }

    private void fillWheel() {
        int selected = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValueQuietly(Math.max(0, Math.min(labels.length - 1, selected)));
        wheel.setVisibility(View.VISIBLE);
    }

    private static String label(Object item) {
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item == null ? "" : item.toString();
    }
}
