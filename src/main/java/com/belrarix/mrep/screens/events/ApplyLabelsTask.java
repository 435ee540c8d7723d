/*
 * A FilterTask that puts the filtered day decorators onto the calendar, redraws it and closes the
 * filter's own progress dialog.
 */
package com.belrarix.mrep.screens.events;

import android.app.ProgressDialog;

import com.belrarix.materialcalendarview.DayDecorator;

import java.util.List;

class ApplyLabelsTask extends BrickEventsCalendar.FilterTask {
    final BrickEventsCalendar calendar;

    ApplyLabelsTask(BrickEventsCalendar calendar) {
        // FilterTask is an inner class of BrickEventsCalendar, so its constructor needs an
        // enclosing instance, which the qualified calendar.super() call supplies.
        calendar.super();
        this.calendar = calendar;
    }

    @Override
    public void applyLabels(List<DayDecorator> filteredList, ProgressDialog progressDialog) {
        calendar.calendarView.setDayLabels(filteredList);
        // Committing the unchanged state builder makes the calendar redraw with the new labels.
        calendar.calendarView.state().edit().commit();
        progressDialog.dismiss();
    }
}
