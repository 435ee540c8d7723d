package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.util.Calendar;
import org.joda.time.DateTime;

/*
 * Shows the picked date in the field and keeps it as the field's tag, for the sale comparison
 * filter (through a DatePickerCreator) or the sale summary filter (through a DatePickerProvider).
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerCreator creator;
    final DatePickerProvider provider;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Show the chosen date and keep it as the field's tag
        Calendar calender = Calendar.getInstance();
        // The zero-based month from the picker goes straight into Calendar.set, which uses the
        // same base. The time of day stays at the current clock time.
        calender.set(year, month, day);
        if (creator == null) {
            this.provider.editText.setText(this.provider.filters.dateFormat.print(calender.getTimeInMillis()));
            // SaleSummaryFilters checks and reads the tag, not the text, when opening the report.
            this.provider.editText.setTag(new DateTime(calender.getTime()));
            return;
        }
        creator.dateField.setText(creator.filter.dateFormatter.print(calender.getTimeInMillis()));
        // submitFilters checks this tag for presence and casts it when building the filters.
        creator.dateField.setTag(new DateTime(calender.getTime()));
    }

    DateSetListener(DatePickerCreator creator) {
        this.creator = creator;
        this.provider = null;
    }

    DateSetListener(DatePickerProvider provider) {
        this.creator = null;
        this.provider = provider;
    }
}
