package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;


import java.util.Calendar;
import org.joda.time.DateTime;

/* Shows the picked date in the field and keeps it as the field's tag. */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerProvider provider;

    DateSetListener(DatePickerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // The picked month is zero-based like Calendar's, so it is set unchanged. The hour and
        // minute stay at the current time.
        instance.set(year, month, dayOfMonth);
        this.provider.editText.setText(this.provider.filters.dateFormat.print(instance.getTimeInMillis()));
        // SaleSummaryFilters checks and reads the tag, not the text, when opening the report.
        this.provider.editText.setTag(new DateTime(instance.getTime()));
    }
}
