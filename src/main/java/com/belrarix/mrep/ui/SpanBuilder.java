package com.belrarix.mrep.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Text drawn as a badge: its own size (sp), colour and font, inside a rounded border of another
 * colour. Build it with {@link Builder}, then take {@link #toSpannable()}.
 */
public class SpanBuilder {

    private final String text;
    private final float textSize;
    private final int textColor;
    private final int borderColor;
    private final Typeface font;

    private SpanBuilder(Builder builder) {
        this.text = builder.text == null ? "" : builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.borderColor = builder.borderColor;
        this.font = builder.font;
    }

    public SpannableString toSpannable() {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new BadgeSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static class Builder {

        private String text;
        private float textSize;
        private int textColor;
        private int borderColor;
        private Typeface font;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBorderColor(int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        public Builder setFont(Typeface font) {
            this.font = font;
            return this;
        }

        public SpanBuilder build() {
            return new SpanBuilder(this);
        }
    }

    private class BadgeSpan extends ReplacementSpan {

        private final float padding = dp(4);

        private float dp(float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
        }

        private void applyText(Paint paint) {
            if (textSize > 0) {
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
            }
            if (font != null) {
                paint.setTypeface(font);
            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint textPaint = new Paint(paint);
            applyText(textPaint);
            if (fm != null) {
                textPaint.getFontMetricsInt(fm);
            }
            return Math.round(textPaint.measureText(text, start, end) + 2 * padding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint textPaint = new Paint(paint);
            applyText(textPaint);
            float width = textPaint.measureText(text, start, end) + 2 * padding;

            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(dp(1));
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), dp(4), dp(4), borderPaint);

            textPaint.setColor(textColor);
            canvas.drawText(text, start, end, x + padding, y, textPaint);
        }
    }
}
