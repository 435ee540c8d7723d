/*
 * Screen with date and time fields that open system pickers when tapped and write the chosen value
 * back as text, plus a styled notes field. onClick sends a tap on either field to showDatePicker
 * or showTimePicker, and the picker callbacks format the result into that same EditText; nothing
 * is read back or saved here.
 */
package com.belrarix.mrep.screens;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.ViewUtils;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Locale;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


public class FollowUp extends BaseActivity implements View.OnClickListener {


    private EditText dateEditText, timeEditText;
    /**
     * timeFormat holds the 12-hour display pattern with an AM/PM marker, while pickerTimeFormat
     * holds the 24-hour pattern the picker values are read with.
     */
    private DateTimeFormatter timeFormat = DateTimeFormat.forPattern("hh:mm aa").withLocale(Locale.ENGLISH);
    private DateTimeFormatter pickerTimeFormat = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        initViews();

    }

    public void initViews() {

        dateEditText = findViewById(R.id.edit_text_date);
        timeEditText = findViewById(R.id.edit_text_time);
        EditText notes = findViewById(R.id.edit_text_notes);

        dateEditText.setOnClickListener(this);
        timeEditText.setOnClickListener(this);

        ViewUtils.styleEditText(dateEditText);
        ViewUtils.styleEditText(notes);
        ViewUtils.styleEditText(timeEditText);
    }

    // date time input dialog section //


    public void showDatePicker(EditText editText) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> setDateText(editText, view, year, month, dayOfMonth), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Day and month are printed without zero padding, so the fifth day of the third month gives
     * "5/3/" followed by the year. The year goes through String.valueOf so that MessageFormat does
     * not add a grouping separator to a four-digit number.
     */
    private static void setDateText(EditText editText, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

        // the picker's month is zero-based
        editText.setText(MessageFormat.format("{0}/{1}/{2}", dayOfMonth, monthOfYear + 1, String.valueOf(year)));
    }


    public void showTimePicker(final EditText editText) {
        // The picker opens at the current time; false selects the 12-hour dial, but the callback
        // still gets the hour as 0 to 23.
        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this, (timePicker, hourOfDay, minute) -> setTimeText(editText, timePicker, hourOfDay, minute), calendar.get(Calendar.HOUR_OF_DAY), calendar
                .get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    private void setTimeText(EditText editText, TimePicker timePicker, int hour, int minute) {

        // The picker values are joined as "hour:minute" and parsed with the 24-hour pattern, then
        // printed in 12-hour form with an English AM/PM marker; hour 14 and minute 30 give "02:30
        // PM".
        editText.setText(
                timeFormat.print(

                        pickerTimeFormat.parseDateTime(hour + ":" + minute)

                )
        );
    }

    @Override
    public void onClick(View view) {

        // Clicks on any view other than the two fields fall through and are ignored.
        switch (view.getId()) {

            case R.id.edit_text_date:
                showDatePicker(dateEditText);

                break;

            case R.id.edit_text_time:
                showTimePicker(timeEditText);

                break;
        }

    }




}
