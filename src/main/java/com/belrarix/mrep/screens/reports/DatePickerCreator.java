/*
 * Builds the date picker dialog for one date field of the sale comparison filter screen, opened on
 * today's date. The chosen date goes to a DateSetListener, which writes it back into that same
 * field through this object.
 */
package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import java.util.Calendar;

class DatePickerCreator implements
        DoctorWiseSaleFilter.DatePickerFragment.OnCreateDialogListener {
    final SaleComparisonReportFilter filter;
    final EditText dateField;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months count from zero, the same base DatePickerDialog takes, so the value
        // passes through unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DateSetListener listener = new DateSetListener(this);

        return new DatePickerDialog(filter, listener, year, month, day);
    }

    DatePickerCreator(SaleComparisonReportFilter filter, EditText dateField) {
        this.filter = filter;
        this.dateField = dateField;
    }
}
