package com.belrarix.mrep.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between 0 and 100. The filters map the positions to days
 * of a month. The listener hears onChanging while a thumb moves and onChanged when it is let go.
 */
public class SeekBarRangedView extends View {
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    public interface OnSeekBarRangedChangeListener {
        void onChanged(SeekBarRangedView view, double minValue, double maxValue);

        void onChanging(SeekBarRangedView view, double minValue, double maxValue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float selectedMin = MIN;
    private float selectedMax = MAX;
    private boolean draggingMin;
    private boolean dragging;
    private float thumbRadius;
    private OnSeekBarRangedChangeListener listener;

    public SeekBarRangedView(Context context) {
        this(context, null);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        barPaint.setColor(0xFFBDBDBD);
        barPaint.setStrokeWidth(thumbRadius / 3);
        rangePaint.setColor(ViewUtils.getThemeColor(context, android.R.attr.colorAccent));
        rangePaint.setStrokeWidth(thumbRadius / 3);
    }

    public void setOnSeekBarRangedChangeListener(OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(float value) {
        selectedMin = Math.max(MIN, Math.min(value, selectedMax));
        notifyChanging();
        invalidate();
    }

    public void setSelectedMaxValue(float value) {
        selectedMax = Math.min(MAX, Math.max(value, selectedMin));
        notifyChanging();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, barPaint);
        float x1 = toX(selectedMin);
        float x2 = toX(selectedMax);
        canvas.drawLine(x1, cy, x2, cy, rangePaint);
        canvas.drawCircle(x1, cy, thumbRadius, rangePaint);
        canvas.drawCircle(x2, cy, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    if (selectedMin == selectedMax) {
                        draggingMin = value < selectedMin;
                    }
                    moveThumb(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveThumb(value);
                    if (listener != null) {
                        listener.onChanged(this, selectedMin, selectedMax);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingMin) {
            setSelectedMinValue(value);
        } else {
            setSelectedMaxValue(value);
        }
    }

    private void notifyChanging() {
        if (listener != null) {
            listener.onChanging(this, selectedMin, selectedMax);
        }
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float value) {
        return left() + (right() - left()) * (value - MIN) / (MAX - MIN);
    }

    private float toValue(float x) {
        float width = right() - left();
        if (width <= 0) {
            return MIN;
        }
        return Math.max(MIN, Math.min(MAX, MIN + (x - left()) / width * (MAX - MIN)));
    }
}
