/*
 * Makes spanned text use the app's default typeface, with subpixel positioning, both when the text
 * is measured and when it is drawn.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** Applies the app's custom typeface to the spanned text. */
public class FontSpan extends MetricAffectingSpan {

    private Context context;

    public FontSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(ViewUtils.getTypeface(context, ViewUtils.DEFAULT_FONT));
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // This must set the same typeface as updateDrawState; otherwise the text would be laid out
        // with one font's widths and drawn with another's.
        paint.setTypeface(ViewUtils.getTypeface(context, ViewUtils.DEFAULT_FONT));
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }
}
