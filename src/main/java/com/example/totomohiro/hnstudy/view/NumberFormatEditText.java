package com.example.totomohiro.hnstudy.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Mobile number field that shows the digits in groups of 3-4-4 ("138 0000 0000") while they are
 * typed. getRealNumber() gives the number without the spaces. Anything but digits is dropped.
 */
public class NumberFormatEditText extends AppCompatEditText {

    /**
     * True while the watcher rewrites the text, so that rewrite does not trigger it again.
     */
    private boolean formatting;

    public NumberFormatEditText(Context context) {
        super(context);
        init();
    }

    public NumberFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String text = s.toString();
                String formatted = format(digitsOf(text));
                if (formatted.equals(text)) {
                    return;
                }
                // The cursor stays behind the same digit it was behind before the rewrite.
                int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
                int digitsBeforeCursor = digitsOf(text.substring(0, Math.min(cursor, text.length()))).length();
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
                setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
            }
        });
    }

    /**
     * 获取真实的手机号: the typed digits without the spaces.
     */
    public String getRealNumber() {
        return getText() == null ? "" : digitsOf(getText().toString());
    }

    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * "13800000000" → "138 0000 0000"; digits past the eleventh stay in the last group.
     */
    private static String format(String digits) {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }

    private static int positionAfterDigits(String formatted, int digitCount) {
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ' && ++seen == digitCount) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
