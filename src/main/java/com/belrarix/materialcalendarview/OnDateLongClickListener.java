package com.belrarix.materialcalendarview;

/**
 * Notified when a date cell receives a long click.
 */
public interface OnDateLongClickListener {
    /**
     * Called when a date is long-clicked.
     */
    void onDateLongClick(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
