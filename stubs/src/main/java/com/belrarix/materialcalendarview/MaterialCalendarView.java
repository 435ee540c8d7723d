// Stand-in for the calendar view of the app's fork of material-calendarview (the fork is not
// served; the in-tree copy stays out of the build): the served material-calendarview 1.4.3 view
// plus what the fork added and the app uses — a typeface for the days, labels of events under the
// days (DayDecorator), a long press on a day that reports the day and its number of events, and
// listeners that are handed this view type (and a month listener that also gets a flag, always
// true when the user moved to another month).
package com.belrarix.materialcalendarview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MaterialCalendarView extends com.prolificinteractive.materialcalendarview.MaterialCalendarView {

    public interface OnDateSelectedListener extends com.prolificinteractive.materialcalendarview.OnDateSelectedListener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);

        @Override
        default void onDateSelected(com.prolificinteractive.materialcalendarview.MaterialCalendarView widget, CalendarDay date, boolean selected) {
            onDateSelected((MaterialCalendarView) widget, date, selected);
        }
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    public interface OnDateLongClickListener {
        void onDateLongClick(MaterialCalendarView widget, CalendarDay date, boolean selected, View view, int eventCount);
    }

    private final List<DayDecorator> labels = new ArrayList<>();
    private DayViewDecorator typefaceDecorator;
    private OnDateLongClickListener longClickListener;
    private final GestureDetector gestures;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                onDayLongPressed(e.getX(), e.getY());
            }
        });
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        super.setOnDateChangedListener(listener);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        super.setOnMonthChangedListener(listener == null ? null : (widget, date) -> listener.onMonthChanged(this, date, true));
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        this.longClickListener = listener;
    }

    /** Draws the days' numbers in the given typeface. */
    public void setTypeface(Typeface typeface) {
        if (typefaceDecorator != null) removeDecorator(typefaceDecorator);
        typefaceDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new TypefaceSpan(typeface));
            }
        };
        addDecorator(typefaceDecorator);
    }

    /** Shows these labels under their days instead of the ones set before; null shows none. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setDayLabels(List labels) {
        for (DayDecorator old : this.labels) removeDecorator(old);
        this.labels.clear();
        if (labels != null) this.labels.addAll((List<DayDecorator>) labels);
        addDecorators(this.labels);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void onDayLongPressed(float x, float y) {
        if (longClickListener == null) return;
        for (CheckedTextView day : findDays(this, new ArrayList<>())) {
            int[] at = new int[2];
            int[] me = new int[2];
            day.getLocationOnScreen(at);
            getLocationOnScreen(me);
            float dx = x + me[0] - at[0], dy = y + me[1] - at[1];
            if (dx < 0 || dy < 0 || dx > day.getWidth() || dy > day.getHeight()) continue;
            CalendarDay date = dateOf(day);
            if (date == null) return;
            int count = 0;
            for (DayDecorator label : labels) if (label.shouldDecorate(date)) count += label.getEvents().size();
            longClickListener.onDateLongClick(this, date, date.equals(getSelectedDate()), day, count);
            return;
        }
    }

    /**
     * The date of a shown day: its number within the shown month, or within the shown week when
     * its page holds a single week.
     */
    private CalendarDay dateOf(CheckedTextView day) {
        int number;
        try {
            number = Integer.parseInt(day.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        CalendarDay current = getCurrentDate();
        if (current == null) return null;
        Calendar calendar = current.getCalendar();
        boolean week = day.getParent() instanceof ViewGroup
                && findDays((ViewGroup) day.getParent(), new ArrayList<>()).size() <= 7;
        if (!week) {
            return CalendarDay.from(current.getYear(), current.getMonth(), number);
        }
        for (int i = 0; i < 7; i++) {
            if (calendar.get(Calendar.DAY_OF_MONTH) == number) return CalendarDay.from(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return null;
    }

    private static List<CheckedTextView> findDays(ViewGroup group, List<CheckedTextView> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckedTextView && child.getVisibility() == VISIBLE && child.isShown()) {
                out.add((CheckedTextView) child);
            } else if (child instanceof ViewGroup) {
                findDays((ViewGroup) child, out);
            }
        }
        return out;
    }

    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            if (typeface != null) paint.setTypeface(typeface);
        }
    }
}
