package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import java.util.Calendar;
import org.joda.time.DateTime;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerCreator creator;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Show the chosen date and keep it as the field's tag

        Calendar calender = Calendar.getInstance();
        // The zero-based month from the picker goes straight into Calendar.set, which uses the
        // same base. The time of day stays at the current clock time.
        calender.set(year, month, day);
        creator.dateField.setText(creator.filter.dateFormatter.print(calender.getTimeInMillis()));
        // submitFilters checks this tag for presence and casts it when building the filters.
        creator.dateField.setTag(new DateTime(calender.getTime()));
    }

    DateSetListener(DatePickerCreator creator) {
        this.creator = creator;
    }
}
