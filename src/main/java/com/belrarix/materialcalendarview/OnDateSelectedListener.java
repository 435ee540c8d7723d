package com.belrarix.materialcalendarview;

/**
 * Listener for receiving a notification of changes in the selected date.
 */
public interface OnDateSelectedListener {

    /**
     * Called with the date whose selection changed and its new state.
     */
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
