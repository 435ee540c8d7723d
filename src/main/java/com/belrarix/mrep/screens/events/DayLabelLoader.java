/*
 * Applies the day labels that the calendar's background loader has filtered by checkbox to the
 * calendar view. It then commits the view state so the labels are drawn, and closes the loader's
 * progress dialog.
 */
package com.belrarix.mrep.screens.events;

import android.app.ProgressDialog;

import com.belrarix.materialcalendarview.DayDecorator;

import java.util.List;

class DayLabelLoader extends PlannedEventsCalendar.BackgroundLoader {
    final PlannedEventsCalendar calendar;

    DayLabelLoader(PlannedEventsCalendar plannedEventsCalendar) {
        // BackgroundLoader is an inner class, so its constructor has to be bound to the enclosing
        // calendar instance.
        plannedEventsCalendar.super();
        this.calendar = plannedEventsCalendar;
    }

    @Override
    public void onLabelsReady(List<DayDecorator> dayEvents, ProgressDialog progressDialog) {
        calendar.calendarView.setDayLabels(dayEvents);
        calendar.calendarView.state().edit().commit();
        progressDialog.dismiss();
    }
}
