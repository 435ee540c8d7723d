/*
 * Inline span showing a "+N" counter in a TextView styled with the given color, pixel text size
 * and width cap.
 */
package com.tokenautocomplete;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class CountSpan extends ViewSpan {
    public String text = "";

    public CountSpan(int count, Context context, int textColor, int textSize, int maxWidth) {
        super(new TextView(context), maxWidth);
        TextView textView = (TextView) view;
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setCount(count);
    }

    public void setCount(int count) {
        // For example, count 3 yields "+3", kept in text and shown in the view.
        text = "+" + count;
        ((TextView) view).setText(text);
    }
}
