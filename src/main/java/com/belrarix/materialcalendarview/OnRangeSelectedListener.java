package com.belrarix.materialcalendarview;

import java.util.List;

/**
 * Notified with the whole list of dates when a range is selected.
 */
public interface OnRangeSelectedListener {
    /**
     * Called when a range of dates are selected in the MaterialCalendarView.
     * @param widget the MaterialCalendarView that is changing dates.
     * @param dates List of selected dates that contains {@link CalendarDay}.
     */
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
