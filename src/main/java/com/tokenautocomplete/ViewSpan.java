package com.tokenautocomplete;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;

public class ViewSpan extends ReplacementSpan {

    private int width;
    protected View view;

    public ViewSpan(View view, int maxWidth) {
        this.width = maxWidth;
        this.view = view;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void measureView() {
        // AT_MOST caps the view at maxWidth but lets it be narrower; the height is unbounded.
        int widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMS, heightMS);
        // Laying out at the origin makes getRight and getBottom equal the measured width and
        // height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the view vertically centered within the line.
     *
     * @param canvas the canvas, can be modified
     * @param text the text to be drawn
     * @param start the start of the text for the drawing operation (inclusive)
     * @param end the end of the text for the drawing operation (exclusive)
     * @param x the edge of the replacement closest to the leading margin
     * @param top the top of the line
     * @param y the baseline
     * @param bottom the bottom of the line
     * @param paint the work paint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        measureView();
        canvas.save();
        // Top 0, bottom 40 and a view 20 high give transY 10 and a translate of 40 - 20 - 10 = 10,
        // leaving 10 px above and below.
        int transY = (bottom - top - view.getBottom()) / 2;
        canvas.translate(x, bottom - view.getBottom() - transY);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Measures the view and enlarges the font metrics so the view fits in the line.
     *
     * @param paint the work paint
     * @param text the text to be drawn
     * @param start the start of the text for the drawing operation (inclusive)
     * @param end the end of the text for the drawing operation (exclusive)
     * @param fm FontMetricsInt
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measureView();

        if (fm != null) {
            // The metrics only grow, never shrink, and only when the view is taller than the text.
            int diff = view.getMeasuredHeight() - (fm.descent - fm.ascent);
            if (diff > 0) {
                // A diff of 7 gives d 3 above and c 4 below, so an odd pixel goes below.
                int d = diff / 2;

                int c = diff - d;
                fm.descent += c;
                fm.ascent -= d;
                fm.bottom += c;
                fm.top -= d;
            }
        }

        return view.getRight();
    }
}
