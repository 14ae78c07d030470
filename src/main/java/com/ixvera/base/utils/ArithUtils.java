package com.ixvera.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Number formatting for prices.
 */
public class ArithUtils {

    /**
     * Shows the price with its whole-number part in the given size (sp); the currency sign and the
     * decimals keep the text view's own size. For example "¥99.50" with 20 shows "99" at 20 sp.
     */
    public static void formatPriceTextSize(String price, int sizeSp, TextView textView) {
        if (price == null) {
            textView.setText(null);
            return;
        }
        int start = 0;
        while (start < price.length() && !Character.isDigit(price.charAt(start))) {
            start++;
        }
        int end = price.indexOf('.', start);
        if (end < 0) {
            end = price.length();
        }
        SpannableString text = new SpannableString(price);
        if (start < end) {
            text.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
