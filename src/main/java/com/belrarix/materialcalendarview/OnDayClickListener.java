/*
 * Callback for a day click that passes the widget, date, selection state, view and an id.
 */
package com.belrarix.materialcalendarview;

import android.view.View;

public interface OnDayClickListener {

   void onDateClick(MaterialCalendarView widget, CalendarDay date, boolean selected, View view, int drawId);
}
