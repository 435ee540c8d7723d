/*
 * Hands a date-picker fragment its dialog: a DatePickerDialog owned by the filters activity, with
 * a DateSetListener given this provider so it can reach both the activity and the date field.
 */
package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Calendar;

/* Builds the date picker dialog for a date field, starting at today's date. */
class DatePickerProvider implements DoctorWiseSaleFilter.DatePickerFragment.OnCreateDialogListener {
    final SaleSummaryFilters filters;

    final EditText editText;

    DatePickerProvider(SaleSummaryFilters filters, EditText editText) {
        this.filters = filters;
        this.editText = editText;
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as DatePickerDialog expects) and
        // DAY_OF_MONTH.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        return new DatePickerDialog(this.filters, new DateSetListener(this), year, month, day);
    }
}
