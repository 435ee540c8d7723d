/*
 * Collects a follow-up visit for the doctor passed in the "workPlan" intent extra and posts it to
 * the server as JSON. onCreate reads that extra, loads time slots and event types from LookupDao,
 * and requests the doctor's locations. Those locations either fill the location field directly or
 * feed the location chooser. Each picker writes both a text field and a selected SingleItem.
 * saveFollowUp reads the text fields only to validate, then builds the request from the selected
 * items and the date text. The date field is written with dateDisplayFormat and parsed back with
 * it, so the two uses must stay in step.
 */
package com.belrarix.mrep.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.model.Doctors;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppUtils;


import network.ApiRequest;
import network.ApiRequestTask;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AddFollowUp extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_confirm) Button mBtnConfirm;
    @BindView(R.id.edit_text_date) EditText mEditTextDate;
    @BindView(R.id.edit_text_event_type) EditText mEditTextEventType;
    @BindView(R.id.edit_text_time) EditText mEditTextTime;
    @BindView(R.id.edit_text_time_From) EditText mEditTextStartTime;
    @BindView(R.id.edit_text_time_to) EditText mEditTextEndTime;
    @BindView(R.id.edit_text_notes) EditText mEditTextNotes;
    @BindView(R.id.edit_text_doctor) EditText mEditTextDoctor;
    @BindView(R.id.edit_text_location) EditText mEditTextLocation;
    @BindView(R.id.text_input_location) TextInputLayout mTextInputLayoutLocation;
    @BindView(R.id.text_input_doctor) TextInputLayout mTextInputLayoutDoctor;
    @BindView(R.id.text_input_event_type) TextInputLayout mTextInputLayoutEventType;
    @BindView(R.id.text_input_date) TextInputLayout mTextInputLayoutDate;
    @BindView(R.id.text_input_time) TextInputLayout mTextInputLayoutTime;
    @BindView(R.id.text_input_from_time) TextInputLayout mTextInputLayoutFromTime;
    @BindView(R.id.text_input_to_time) TextInputLayout mTextInputLayoutToTime;
    @BindView(R.id.text_input_notes) TextInputLayout mTextInputLayoutNotes;
    @BindView(R.id.linear_layout_time) LinearLayout mLinearLayoutTime;
    @BindView(R.id.linear_layout_doctor_location) LinearLayout mLinearLayoutDoctorLocation;


    /**
     * Replaced in onCreate by the "workPlan" extra, and only its doctor name and doctor reference
     * id are read. A missing extra leaves it null, and onCreate then throws at setText.
     */
    private WorkPlan workPlan = new WorkPlan();
    /**
     * Backing lists for the three ListPickerDialog choosers. Each is shown as it stands, so an
     * empty list gives an empty chooser.
     */
    private List<SingleItem> eventTypeItems;
    private List<SingleItem> locationItems;
    private List<SingleItem> timeItems;
    /**
     * Selections made in the choosers. saveFollowUp reads ids from these items, not from the text
     * fields.
     */
    private SingleItem selectedEventType;
    private SingleItem selectedLocation;
    private SingleItem selectedTime;
    private Doctors doctors;
    /**
     * Read from shared preferences in onCreate, and empty when the key is absent. It is sent in
     * the saved plan and in the schedules query.
     */
    private String employeeReferenceId;
    /**
     * time24Format parses the "hour:minute" text built from the time picker, and time12Format
     * prints it; for example, 14 and 30 give "14:30" and then "02:30 PM". Locale.ENGLISH fixes the
     * AM/PM text, and in the date formats it also fixes the day and month names.
     */
    private DateTimeFormatter time24Format = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);
    private DateTimeFormatter time12Format = DateTimeFormat.forPattern("hh:mm aa").withLocale(Locale.ENGLISH);
    /**
     * dateApiFormat is the yyyy-MM-dd form sent to the server. dateDisplayFormat is the long form,
     * with day name, two-digit day, month name and year, that is shown in the date field and
     * parsed back on save.
     */
    private static DateTimeFormatter dateApiFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    private DateTimeFormatter dateDisplayFormat = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);


    @Override
    @OnClick({R.id.btn_confirm, R.id.edit_text_date, R.id.edit_text_event_type, R.id.edit_text_location,
            R.id.edit_text_time_From, R.id.edit_text_time_to})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.edit_text_date:
                showDatePicker(mEditTextDate);
                break;
            case R.id.edit_text_event_type:
                showEventTypeChooser();
                break;
            // Reached only through the listener set in onCreate, because edit_text_time is not in
            // the @OnClick list.
            case R.id.edit_text_time:
                showTimeChooser();
                break;
            case R.id.edit_text_location:
                showLocationChooser();
                break;
            case R.id.edit_text_time_From:
                showTimePicker(mEditTextStartTime);
                break;
            case R.id.edit_text_time_to:
                showTimePicker(mEditTextEndTime);
                break;
            case R.id.btn_confirm:
                saveFollowUp();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow_up);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");
        locationItems = new ArrayList<>();
        eventTypeItems = new ArrayList<>();
        timeItems = new ArrayList<>();
        // Empty items rather than null, so saveFollowUp can read them before any choice is made
        // without hitting a null item.
        selectedEventType = new SingleItem();
        selectedLocation = new SingleItem();
        selectedTime = new SingleItem();
        mEditTextTime.setOnClickListener(this);
        mEditTextDoctor.setText(workPlan.getDoctorName());
        SharedPreferences sharedPreferences = AppUtils.getPrefs(this);
        employeeReferenceId = sharedPreferences.getString("EmployeeReferenceId", "");
        // Time slots and event types are read from LookupDao here. The doctor locations are filled
        // in only when the request's onResponse runs, so the location chooser can still be empty
        // before then.
        loadTimeSlots();
        loadData();
        loadDoctorLocations();
    }

    public void loadData() {
        loadEventTypes();
    }

    /**
     * Requests every doctor location for the logged-in employee. Only entries whose reference id
     * equals the plan's doctor reference id are used.
     */
    public void loadDoctorLocations() {
        new ApiRequest(this, true, true) {
            @Override
            protected void onResponse(String result, boolean isFresh) {
                try {
                    Gson parser = new Gson();
                    doctors = parser.fromJson(result, Doctors.class);

                    for (Doctors.DoctorsBean doctorsBean : doctors.getDoctors()) {
                        if (TextUtils.equals(workPlan.getDoctorReferenceId(), doctorsBean.getDoctorReferenceId())) {

                            // With more than one location, the user must pick one from the
                            // chooser. With exactly one, it is selected and shown at once, and the
                            // chooser list stays as it was. With none, get(0) throws inside the
                            // inner try and the field stays empty, so validation blocks the save.
                            if (doctorsBean.getLocations().size() > 1) {
                                SingleItem singleItem;
                                // A fresh list is built for each matching doctor entry, so if
                                // several entries match, the last one's locations are offered.
                                locationItems = new ArrayList<>();
                                for (Doctors.DoctorsBean.LocationsBean location : doctorsBean.getLocations()) {
                                    singleItem = new SingleItem();
                                    singleItem.setTitle(location.getLocationName());
                                    singleItem.setValue(location.getLocationId());
                                    locationItems.add(singleItem);
                                }
                            } else {
                                try {
                                    SingleItem item = new SingleItem();
                                    item.setTitle(doctorsBean.getLocations().get(0).getLocationName());
                                    item.setValue(doctorsBean.getLocations().get(0).getLocationId());
                                    selectedLocation = item;
                                    mEditTextLocation.setText(doctorsBean.getLocations().get(0).getLocationName());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure outside the inner try, such as a null doctors list, ends the
                    // loop and shows a toast. Locations already applied before the failure stay in
                    // place.
                    ex.printStackTrace();
                    Toast.makeText(AddFollowUp.this, "Could not load doctor locations", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(String error) {
                // The raw error text goes to checkSessionMessage, and nothing on this screen
                // changes.
                NetworkAccess.checkSessionMessage(AddFollowUp.this, error);
            }

        }.execute(ServerUrls.getBaseUrl(this) + "doctors/all/locations?employee=" + AppUtils.getLoginData().getEmployeeId(), "Doctors");


    }

    public void loadTimeSlots() {

        try {
            LookupDao lookupDao = new LookupDao();
            List<EventType.DataBean> eventTimingList = lookupDao.getEventTimings();
            // Each timing's name becomes the title, and its value becomes the reference id that
            // saveFollowUp turns into the event time id.
            for (EventType.DataBean value : eventTimingList) {
                SingleItem item = new SingleItem();
                item.setTitle(value.getName());
                item.setReferenceId(value.getValue());
                timeItems.add(item);
            }
            // Drops the last timing in lookup order, so four stored timings give three choices.
            // With none stored, remove(-1) throws, and the catch leaves the list empty.
            timeItems.remove(timeItems.size() - 1);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadEventTypes() {
        try {
            LookupDao lookupDao = new LookupDao();
            List<EventType.DataBean> eventTypeList = lookupDao.getEventTypes();
            // A null list leaves the event-type chooser empty.
            if (eventTypeList != null) {
                populateEventTypes(eventTypeList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void populateEventTypes(List<EventType.DataBean> valueList) {
        try {
            for (EventType.DataBean value : valueList) {
                // Event types whose value is "3" or "6" are never offered.
                if (!TextUtils.equals(value.getValue(), String.valueOf(3))
                        && !TextUtils.equals(value.getValue(), String.valueOf(6)))
                {
                    SingleItem singleItem = new SingleItem();
                    singleItem.setTitle(value.getName());
                    // The value is kept both as an int and as the reference id string, and
                    // saveFollowUp reads the string. A non-numeric value throws here, and the
                    // catch ends the loop, keeping only the items added before it.
                    singleItem.setValue(Integer.parseInt(value.getValue()));
                    singleItem.setReferenceId(value.getValue());
                    eventTypeItems.add(singleItem);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void saveFollowUp() {
        // All five fields are checked before the combined test, so every empty field shows its
        // error at once rather than only the first.
        String eventType = validateField(mTextInputLayoutEventType, mEditTextEventType, getString(R.string.error_select_type));
        String doctor = validateField(mTextInputLayoutDoctor, mEditTextDoctor, getString(R.string.select_doctor));
        String location = validateField(mTextInputLayoutLocation, mEditTextLocation, getString(R.string.select_location));
        String date = validateField(mTextInputLayoutDate, mEditTextDate, getString(R.string.select_date));
        String time = validateField(mTextInputLayoutTime, mEditTextTime, getString(R.string.select_time));
        if (!TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(doctor) && !TextUtils.isEmpty(location) && !TextUtils.isEmpty(date) && !TextUtils.isEmpty(time)) {
            // A new local plan, separate from the workPlan field read in onCreate.
            WorkPlan workPlan = new WorkPlan();
            try {
                workPlan.setMeetingTypeId(Integer.parseInt(selectedEventType.getReferenceId()));
                workPlan.setDoctorLocationId(selectedLocation.getValue());
                // The shown date text is parsed with the display format and printed again as
                // yyyy-MM-dd. Text that does not match the display format throws here.
                workPlan.setMeetingDate(dateApiFormat.print(dateDisplayFormat.parseDateTime(mEditTextDate.getText().toString())));
                workPlan.setEventTimeId(Integer.valueOf(selectedTime.getReferenceId()));
                workPlan.setDescription(mEditTextNotes.getText().toString());
                workPlan.setEventType("FOLLOW_UP");
                workPlan.setEmployeeReferenceId(employeeReferenceId);
            } catch (Exception ex) {
                // A failure is only printed, and the JSON below is built from whichever setters
                // ran before it.
                ex.printStackTrace();
            }
            Gson parser = new Gson();

            String json = parser.toJson(workPlan);
            AppUtils.log("        Follow Up Json      " + json);
            postSchedule(json);
        }
    }

    /**
     * Returns the field text either way, and an empty return is the failure signal. A non-empty
     * field clears any earlier error on its layout.
     */
    public String validateField(TextInputLayout inputLayout, EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            inputLayout.setError(msg);
        } else {
            inputLayout.setError(null);
        }
        return editText.getText().toString();
    }

    public void postSchedule(String json) {
        // Posts the JSON body to the schedule endpoint, with the uploading text as the progress
        // message.
        new ApiRequestTask(this, ServerUrls.getBaseUrl(this) + "callevents/post/schedule", json, getString(R.string.uploading)) {
            @Override
            protected void onResponse(InternalResponse res) {
                AppUtils.log("  Follow Up     Json " + res);
                try {
                    Gson jsonParser = new Gson();
                    // The reply body from res.getResponse() is parsed as Response, and its message
                    // decides whether the screen closes.
                    Response response = jsonParser.fromJson(res.getResponse(), Response.class);
                    // Only an exact "OK" closes the screen. A null message throws inside the try,
                    // and the catch leaves the screen open with a short message.
                    if (response.getMessage().equals("OK")) {
                        AddFollowUp.this.finish();
                    } else {
                        Toast.makeText(AddFollowUp.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(AddFollowUp.this, "Could not read the server response", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    public void fetchSchedules(String date) {
        new ApiRequest(this, true, true) {
            @Override
            protected void onResponse(String result, boolean isFresh) {

            }

            @Override
            protected void onError(String error) {

            }
        }.execute(ServerUrls.getBaseUrl(this) + "callevents/schedules?employee=" + employeeReferenceId + "&date=" + date, "Call Log");
    }

    public void showLocationChooser() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(AddFollowUp.this::onLocationSelected);
        // Shows locationItems as it stands. When the doctor had a single location, the field is
        // already filled, and this list keeps whatever it held before.
        dialog.show(locationItems, getString(R.string.choose_location_uppper), false);
    }

    public void showEventTypeChooser() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(AddFollowUp.this::onEventTypeSelected);
        dialog.show(eventTypeItems, getString(R.string.choose_event_type), false);
    }

    private void onEventTypeSelected(DialogInterface dialogInterface, SingleItem item) {
        selectedEventType = item;
        mEditTextEventType.setText(item.getTitle());

    }

    private void onLocationSelected(DialogInterface dialogInterface, SingleItem item) {
        mEditTextLocation.setText(item.getTitle());
        selectedLocation = item;
    }

    public void showTimeChooser() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(AddFollowUp.this::onTimeSelected);
        dialog.show(timeItems, getString(R.string.choose_time_upper), false);
    }

    private void onTimeSelected(DialogInterface dialogInterface, SingleItem item) {
        mEditTextTime.setText(item.getTitle());
        selectedTime = item;
    }

    public void showDatePicker(EditText editText) {
        // Uses the date-picker fragment from DoctorWiseSaleFilter and supplies the dialog through
        // its create callback, so the dialog is built here with this screen's handler.
        DoctorWiseSaleFilter.DatePickerFragment dateFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        dateFragment.setOnCreateDialogListener((bundle) -> createDatePickerDialog(editText, bundle));
        dateFragment.show(getSupportFragmentManager(), "datePicker");
    }

    private Dialog createDatePickerDialog(EditText editText, Bundle savedInstanceState) {
        // The dialog opens on today's date.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> applyDate(editText, view, year1, month1, dayOfMonth), year, month, day);
    }

    private void applyDate(EditText editText, DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based, like Calendar's, so the month passes through
        // unchanged. The time of day stays at the current time, which neither date format prints.
        calendar.set(year, month, dayOfMonth);
        editText.setText(dateDisplayFormat.print(calendar.getTimeInMillis()));
        // The same picked day is sent to fetchSchedules in API form.
        fetchSchedules(dateApiFormat.print(calendar.getTimeInMillis()));
    }

    public void showTimePicker(EditText editText) {
        final Calendar calendar = Calendar.getInstance();
        // Opens at the current time, and false selects the 12-hour picker layout.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> applyTime(editText, view, hourOfDay, minute),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private void applyTime(EditText editText, TimePicker view, int hourOfDay, int minute) {
        // For example, hour 21 and minute 45 become "21:45" and are shown as "09:45 PM".
        editText.setText(time12Format.print(time24Format.parseDateTime(hourOfDay + ":" + minute)));
    }

}
