package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that marks every occurrence of a search text in what it shows (case ignored), as
 * the searchable lists do while the user types.
 */
public class EmphasisTextView extends AppCompatTextView {
    private static final int HIGHLIGHT_COLOR = Color.YELLOW;

    public EmphasisTextView(Context context) {
        super(context);
    }

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmphasisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks the search text in the current text; an empty search text clears the marks.
     */
    public void setTextToHighlight(String query) {
        String text = getText() == null ? "" : getText().toString();
        SpannableString ss = new SpannableString(text);
        if (!TextUtils.isEmpty(query)) {
            int len = query.length();
            int index = 0;
            while (index + len <= text.length()) {
                if (text.regionMatches(true, index, query, 0, len)) {
                    ss.setSpan(new BackgroundColorSpan(HIGHLIGHT_COLOR), index, index + len,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index += len;
                } else {
                    index++;
                }
            }
        }
        setText(ss);
    }

    /**
     * Shows the text, then marks the search text in it.
     */
    public void setHighlightText(String text, String query) {
        setText(text);
        setTextToHighlight(query);
    }
}
