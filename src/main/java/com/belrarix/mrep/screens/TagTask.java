/*
 * Builds a screen for tagging a task to team members. Pickers fill the form fields, and the save
 * button turns them into a task request that is posted to the server. onCreate loads the doctor
 * list and the lower-level team members in the background. Choosing persons then loads the areas
 * for those persons, and choosing a doctor fills the location choices from the doctor response
 * kept in memory. The tag-type pick shows or hides field groups and records an upper-case type.
 * submitTag reads the fields that type needs, fills the TasksPost received through the launching
 * intent and hands it to postTask, and a successful post returns to the NewTask screen.
 */
package com.belrarix.mrep.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.Doctors;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.serialize.Areas;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.TasksPost;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;


/**
 * Implements View.OnClickListener so that one onClick method can route every bound field and the
 * save button to its picker or to submission.
 */
public class TagTask extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.content_tag_task)
    LinearLayout mContentTagTask;
    @BindView(R.id.edit_text_area)
    EditText mEditTextArea;
    @BindView(R.id.edit_text_date)
    EditText mEditTextDate;
    @BindView(R.id.edit_text_doctor)
    EditText mEditTextDoctor;
    @BindView(R.id.edit_text_from_date)
    EditText mEditTextFromDate;

    @BindView(R.id.edit_text_location)
    EditText mEditTextLocation;
    @BindView(R.id.edit_text_person)
    EditText mEditTextPerson;
    @BindView(R.id.edit_text_recurrence)
    EditText mEditTextRecurrence;
    @BindView(R.id.edit_text_tag_with)
    EditText mEditTextTagWith;

    @BindView(R.id.edit_text_time)
    EditText mEditTextTime;

    @BindView(R.id.edit_text_to_date)
    EditText mEditTextToDate;

    @BindView(R.id.linear_layout_date)
    LinearLayout mLinearLayoutDate;
    @BindView(R.id.linear_layout_doctor)
    LinearLayout mLinearLayoutDoctor;
    @BindView(R.id.linear_layout_doctor_location)
    LinearLayout mLinearLayoutDoctorLocation;
    @BindView(R.id.linear_layout_message)
    LinearLayout mLinearLayoutMessage;
    @BindView(R.id.linear_layout_recurrence)
    LinearLayout mLinearLayoutRecurrence;
    @BindView(R.id.text_input_layout_area)
    TextInputLayout mTextInputLayoutArea;
    @BindView(R.id.text_input_layout_date)
    TextInputLayout mTextInputLayoutDate;

    @BindView(R.id.text_input_layout_doctor)
    TextInputLayout mTextInputLayoutDoctor;

    @BindView(R.id.text_input_layout_from_date)
    TextInputLayout mTextInputLayoutFromDate;

    @BindView(R.id.text_input_layout_location)
    TextInputLayout mTextInputLayoutLocation;
    @BindView(R.id.text_input_layout_person)
    TextInputLayout mTextInputLayoutPerson;
    @BindView(R.id.text_input_layout_recurrence)
    TextInputLayout mTextInputLayoutRecurrence;
    @BindView(R.id.text_input_layout_tag_with)
    TextInputLayout mTextInputLayoutTagWith;

    @BindView(R.id.text_input_layout_time)
    TextInputLayout mTextInputLayoutTime;

    @BindView(R.id.text_input_layout_to_date_date)
    TextInputLayout mTextInputLayoutToDateDate;
    /**
     * Twenty-four-hour "HH:mm" format, created in the constructor. It parses the time picker's
     * hour and minute, and it prints the time that is sent to the server.
     */
    private DateTimeFormatter timeFormat;
    /**
     * Choices for the doctor picker, appended by loadDoctors once the server answers with "OK".
     */
    private List<SingleItem> doctorItems;
    /**
     * Locations of the chosen doctor. They are filled only when that doctor has more than one
     * location, and showDoctorPicker clears them each time it opens.
     */
    private List<SingleItem> locationItems;
    private List<SingleItem> tagWithItems;
    private List<SingleItem> recurrenceItems;
    /**
     * Areas for the selected persons. The person picker's OK button clears them, and loadAreas
     * refills them.
     */
    private List<SingleItem> areaItems;
    private List<SingleItem> personItems;
    /**
     * Full names in the same order as personItems. The multi-choice dialog shows this list and
     * maps a checked index back to a name through it.
     */
    private List<String> personNames;
    private SingleItem selectedDoctorItem;
    private SingleItem selectedAreaItem;
    private SingleItem tagWithItem;
    private SingleItem recurrenceItem;
    /**
     * Names ticked in the person dialog. showPersonPicker replaces this list with a new one each
     * time it opens, so earlier ticks are dropped.
     */
    private ArrayList<String> selectedPersonNames;
    private int mode;
    private Context context;
    /**
     * Display title of the last tag type picked, starting as "Doctor" to match the layout's
     * initial state.
     */
    private String tagWithType = "Doctor";
    /**
     * Request object taken from the launching intent and filled field by field in submitTag before
     * it is posted.
     */
    private TasksPost tasksPost;
    private LoginResponse.DataBean loginData;
    private String employeeReferenceId;
    /**
     * Whole doctor response, kept so that showDoctorPicker can find the locations of the picked
     * doctor by reference id.
     */
    private Doctors doctorsResponse;
    /**
     * Starts as an empty item so that the single-location case in showDoctorPicker can set its
     * title and value without creating one first.
     */
    private SingleItem selectedLocationItem = new SingleItem();
    /**
     * Display format for all date fields, which shows the weekday name, a two-digit day, the month
     * name and the year. submitTag parses field text back with the same pattern, so both must stay
     * in step.
     */
    DateTimeFormatter dateFormat = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    /**
     * Date format sent to the server.
     */
    private DateTimeFormatter isoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    /**
     * Twelve-hour display format for the time field, parsed back with the same pattern in
     * submitTag.
     */
    private DateTimeFormatter time12Format = DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.ENGLISH);

    public TagTask() {
        timeFormat = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);

    }

    /**
     * Sets or clears the layout's error according to whether the field is empty, and returns the
     * text in both cases so that callers can test it for emptiness themselves.
     */
    public String validateField(TextInputLayout textInputLayout, EditText editText, String errorDescription) {
        String field = editText.getText().toString();
        if (TextUtils.isEmpty(field)) {
            textInputLayout.setError(errorDescription);
            return field;
        } else {
            textInputLayout.setError(null);
            return field;
        }
    }

    /**
     * Empties every date and time field so that a value entered under one tag type is not carried
     * into another.
     */
    public void clearDateFields() {

        mEditTextFromDate.setText("");
        mEditTextTime.setText("");
        mEditTextToDate.setText("");
        mEditTextDate.setText("");


    }

    /**
     * Fetches areas for a query made of repeated "employee=" parameters and appends them to
     * areaItems. For example, the query "employee=A1&employee=B2" is added after the question mark
     * of the area lookup URL.
     */
    public void loadAreas(String query) {
        new ApiRequest(this, false, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AppUtils.log(" Areas Json " + response);
                    // Parse failures, or a response without the expected parts, end in the catch
                    // below, which only prints the trace and leaves areaItems as it was.
                    final Areas areas = new Gson().fromJson(response,
                            Areas.class);
                    if (areas.getResponse().getMessage().equals("OK")) {
                        for (Areas.DataBean areaItem : areas.getData()) {
                            SingleItem singleItem = new SingleItem();
                            singleItem.setTitle(areaItem.getName());
                            singleItem.setReferenceId(areaItem.getValue());
                            areaItems.add(singleItem);
                        }
                    } else {
                        Toast.makeText(TagTask.this, areas.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String data) {
                NetworkAccess.checkSessionMessage(TagTask.this, data);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "lookups/type/area?" + query, "Areas");
    }

    /**
     * Fetches the doctors with their locations for the logged-in employee and designation. It
     * keeps the whole response for later location lookups and appends one picker item per doctor.
     */
    public void loadDoctors() {

        new ApiRequest(this, true, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                final Gson parser = new Gson();
                // The parsed response is kept in a field, because showDoctorPicker later reads
                // each doctor's locations from it.
                doctorsResponse = parser.fromJson(response, Doctors.class);

                // Unlike the area and person loads, this callback has no try block and shows no
                // toast for a message other than "OK".
                if (doctorsResponse.getResponse().getMessage().equals("OK")) {
                    for (Doctors.DoctorsBean doctor : doctorsResponse.getDoctors()) {
                        SingleItem singleItem = new SingleItem();
                        singleItem.setReferenceId(doctor.getDoctorReferenceId());
                        singleItem.setTitle(doctor.getDoctorName());
                        doctorItems.add(singleItem);
                    }
                }

            }

            @Override
            protected void onError(String data) {
                NetworkAccess.checkSessionMessage(TagTask.this, data);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "doctors/all/locations?employee=" + employeeReferenceId + "&designation=" + AppUtils.getLoginData().getDesignationId(), "Doctors");

    }

    /**
     * Fetches the team members one level below the logged-in employee. It appends each one to both
     * personItems and personNames, so the two lists keep matching positions.
     */
    public void loadPersons() {
        new ApiRequest(this, false, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AppUtils.log(" persons json " + response);
                    final Persons persons = new Gson().fromJson(response,
                            Persons.class);
                    if (persons.getResponse().getMessage().equals("OK")) {
                        for (Persons.DataBean areaItem : persons.getData()) {
                            SingleItem singleItem = new SingleItem();
                            singleItem.setReferenceId(areaItem.getEmployeeReferenceId());
                            singleItem.setTitle(areaItem.getFullName());
                            personItems.add(singleItem);
                            personNames.add(areaItem.getFullName());
                        }
                    } else {
                        Toast.makeText(TagTask.this, persons.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String data) {
                NetworkAccess.checkSessionMessage(TagTask.this, data);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "team/teamlevelmembers/lower?employee=" + loginData.getEmployeeId(), "Persons ");


    }

    /**
     * Validates the form and posts the task. Every field is first checked and flagged when empty,
     * whatever the tag type, but only the fields the chosen type needs decide whether postTask
     * runs. Nothing is posted unless both a tag type and at least one person are set.
     */
    public void submitTag() {

        // These calls run for every tag type, so fields hidden for the chosen type can also be
        // marked with an error.
        String fromDate = validateField(mTextInputLayoutFromDate, mEditTextFromDate, "Select Date");
        String toDate = validateField(mTextInputLayoutToDateDate, mEditTextToDate, "Select Date");
        String doctor = validateField(mTextInputLayoutDoctor, mEditTextDoctor, "Select Doctor");
        String location = validateField(mTextInputLayoutLocation, mEditTextLocation, "Select Location");
        String recurrence = validateField(mTextInputLayoutRecurrence, mEditTextRecurrence, "Recuurence");
        String tagWith = validateField(mTextInputLayoutTagWith, mEditTextTagWith, "Tag With");
        String person = validateField(mTextInputLayoutPerson, mEditTextPerson, "Select Persons");

        if (!TextUtils.isEmpty(tagWith)) {
            if (!TextUtils.isEmpty(person)) {
                List<String> personReferences = new ArrayList<>();
                // These common values are written before the type branches, so they go into every
                // request that gets posted.
                tasksPost.setEmployeeReferenceId(employeeReferenceId);

                tasksPost.setTagWith(tagWithItem.getTitle());

                // Person ids are resolved by comparing full names. When two team members share a
                // name, a tick on that name adds both of their ids.
                for (String selectedPersonName : selectedPersonNames) {
                    for (SingleItem itemPerson : personItems) {
                        if (TextUtils.equals(selectedPersonName, itemPerson.getTitle())) {
                            personReferences.add(itemPerson.getReferenceId());
                        }

                    }
                }

                tasksPost.setTaggedPersons(personReferences);
                // The branches compare against the display title ("Immediate", "Date", "Area",
                // "Doctor"), while the value sent as the tag type is the upper-case title set by
                // mapTagWithType.
                if (TextUtils.equals(tagWith, "Immediate")) {

                    // An immediate task runs for today only, once, with no date, time or
                    // recurrence fields needed.
                    tasksPost.setValidFrom(isoDateFormat.print(DateTime.now()));
                    tasksPost.setValidUpto(isoDateFormat.print(DateTime.now()));
                    tasksPost.setOccurrence("ONCE");
                    postTask(tasksPost);

                }
                // A date task needs a date, a time and a recurrence, and it uses the same day as
                // both the start and the end.
                if (TextUtils.equals(tagWith, "Date")) {

                    String date = validateField(mTextInputLayoutDate, mEditTextDate, "Select Date");
                    String time = validateField(mTextInputLayoutTime, mEditTextTime, "Select Time");
                    if (!TextUtils.isEmpty(date)) {
                        if (!TextUtils.isEmpty(time)) {

                            if (!TextUtils.isEmpty(recurrence)) {

                                // The displayed twelve-hour time is turned back into
                                // twenty-four-hour text. For example, "02:30 PM" becomes "14:30".
                                tasksPost.setValidTime(timeFormat.print(time12Format.parseDateTime(mEditTextTime.getText().toString())));
                                // The displayed date is reparsed with the display pattern and
                                // printed as yyyy-MM-dd.
                                tasksPost.setValidFrom(isoDateFormat.print(dateFormat.parseDateTime(mEditTextDate.getText().toString())));
                                tasksPost.setValidUpto(isoDateFormat.print(dateFormat.parseDateTime(mEditTextDate.getText().toString())));
                                tasksPost.setOccurrence(recurrenceItem.getTitle());


                                postTask(tasksPost);


                            }
                        }
                    }

                }

                // An area task needs an area, both dates and a recurrence.
                if (TextUtils.equals(tagWith, "Area")) {

                    String area = validateField(mTextInputLayoutArea, mEditTextArea, "Select Area");
                    if (!TextUtils.equals(area, "")) {
                        if (!TextUtils.equals(fromDate, "")) {
                            if (!TextUtils.equals(toDate, "")) {

                                if (!TextUtils.equals(recurrence, "")) {
                                    // The area's reference id is sent as an integer, so a
                                    // non-numeric id would throw here.
                                    tasksPost.setLocalityId(Integer.valueOf(selectedAreaItem.getReferenceId()));
                                    tasksPost.setOccurrence(recurrenceItem.getTitle());
                                    tasksPost.setValidFrom(isoDateFormat.print(dateFormat.parseDateTime(mEditTextFromDate.getText().toString())));
                                    tasksPost.setValidUpto(isoDateFormat.print(dateFormat.parseDateTime(mEditTextToDate.getText().toString())));


                                    postTask(tasksPost);

                                }
                            }
                        }
                    }

                }

                // A doctor task needs both dates, a doctor, a location and a recurrence, and it
                // sends the value held by the selected location item.
                if (TextUtils.equals(tagWith, "Doctor")) {
                    if (!TextUtils.equals(fromDate, "")) {
                        if (!TextUtils.equals(toDate, "")) {
                            if (!TextUtils.equals(doctor, "")) {
                                if (!TextUtils.equals(location, "")) {
                                    if (!TextUtils.equals(recurrence, "")) {

                                        tasksPost.setOccurrence(recurrenceItem.getTitle());
                                        tasksPost.setValidFrom(isoDateFormat.print(dateFormat.parseDateTime(mEditTextFromDate.getText().toString())));
                                        tasksPost.setValidUpto(isoDateFormat.print(dateFormat.parseDateTime(mEditTextToDate.getText().toString())));
                                        tasksPost.setDoctorLocationId(selectedLocationItem.getValue());
                                        postTask(tasksPost);

                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Calls ViewUtils.disableView on every form field and on the save button.
     */
    public void disableFields() {

        ViewUtils.disableView(mEditTextPerson);
        ViewUtils.disableView(mEditTextTagWith);
        ViewUtils.disableView(mEditTextArea);
        ViewUtils.disableView(mEditTextDoctor);
        ViewUtils.disableView(mEditTextLocation);
        ViewUtils.disableView(mEditTextFromDate);
        ViewUtils.disableView(mEditTextToDate);
        ViewUtils.disableView(mEditTextDate);
        ViewUtils.disableView(mEditTextTime);
        ViewUtils.disableView(mEditTextRecurrence);
        ViewUtils.disableView(mBtnSave);
    }

    /**
     * Turns the display title of a tag type into the upper-case value sent as the request's tag
     * type. For example, "Area" becomes "AREA". Any other title leaves the new item's title unset.
     */
    public void mapTagWithType(SingleItem item) {
        tagWithItem = new SingleItem();
        if (TextUtils.equals(item.getTitle(), "Doctor")) {
            tagWithItem.setTitle("DOCTOR");
        }
        if (TextUtils.equals(item.getTitle(), "Date")) {
            tagWithItem.setTitle("DATE");
        }
        if (TextUtils.equals(item.getTitle(), "Area")) {
            tagWithItem.setTitle("AREA");
        }
        if (TextUtils.equals(item.getTitle(), "Immediate")) {
            tagWithItem.setTitle("IMMEDIATE");
        }
    }

    /**
     * Lists whatever areas are loaded so far, so it offers nothing new until persons have been
     * chosen and loadAreas has answered.
     */
    public void showAreaPicker() {
        if (areaItems != null) {
            ListPickerDialog pickerDialog = new ListPickerDialog(this);
            pickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(DialogInterface dialog, SingleItem item) {
                    selectedAreaItem = item;
                    mEditTextArea.setText(item.getTitle());
                }
            });
            pickerDialog.show(areaItems, "CHOOSE AREA", false);
        }
    }

    /**
     * Opens a date picker set to today inside the shared dialog fragment. The chosen day is
     * written to the given field in the display format that submitTag later parses.
     */
    public void showDatePicker(final EditText editText) {
        DoctorWiseSaleFilter.DatePickerFragment pickerFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        pickerFragment.setOnCreateDialogListener(new DoctorWiseSaleFilter.DatePickerFragment.OnCreateDialogListener() {
            @Override
            public Dialog createDialog(Bundle onSaved) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(TagTask.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {
                        final Calendar c = Calendar.getInstance();
                        // DatePicker months are zero-based like Calendar months, so the values go
                        // straight into Calendar.set.
                        c.set(year, month, day);
                        editText.setText(dateFormat.print(c.getTimeInMillis()));
                    }
                }, year, month, day);
            }
        });
        pickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Builds the same today-initialised dialog as showDatePicker and writes to the given field in
     * the same display format.
     */
    public void showToDatePicker(final EditText editText) {
        DoctorWiseSaleFilter.DatePickerFragment pickerFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        pickerFragment.setOnCreateDialogListener(new DoctorWiseSaleFilter.DatePickerFragment.OnCreateDialogListener() {
            @Override
            public Dialog createDialog(Bundle onSaved) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                return new DatePickerDialog(TagTask.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {
                        final Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        editText.setText(dateFormat.print(c.getTimeInMillis()));
                    }
                }, year, month, day);
            }
        });
        pickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Shows the doctor list. After a pick it resets the location text and offers that doctor's
     * locations.
     */
    public void showDoctorPicker() {
        // Cleared before any pick, so the location picker never offers the locations of an earlier
        // doctor.
        locationItems.clear();
        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {

                selectedDoctorItem = item;
                mEditTextDoctor.setText(item.getTitle());
                mEditTextLocation.setText(null);
                for (Doctors.DoctorsBean doctorsBean : doctorsResponse.getDoctors()) {
                    if (TextUtils.equals(doctorsBean.getDoctorReferenceId(), item.getReferenceId())) {
                        // With two or more locations the user must choose one through the location
                        // picker. With exactly one location, it is filled in directly. With none,
                        // the location field stays empty, and a doctor task cannot be saved.
                        if (doctorsBean.getLocations().size() > 1) {
                            for (Doctors.DoctorsBean.LocationsBean locations : doctorsBean.getLocations()) {
                                SingleItem singleItem = new SingleItem();

                                singleItem.setTitle(locations.getLocationName());
                                singleItem.setValue(locations.getLocationId());
                                locationItems.add(singleItem);
                            }
                        } else if (!doctorsBean.getLocations().isEmpty()) {
                            mEditTextLocation.setText(doctorsBean.getLocations().get(0).getLocationName());
                            // The shared selectedLocationItem object is updated in place here,
                            // rather than replaced as the location picker does.
                            selectedLocationItem.setTitle(doctorsBean.getLocations().get(0).getLocationName());
                            selectedLocationItem.setValue(doctorsBean.getLocations().get(0).getLocationId());
                        }
                    }
                }
            }
        });
        pickerDialog.show(doctorItems, "CHOOSE DOCTOR", false);
    }

    /**
     * Offers the locations gathered by the last doctor pick, and stores the chosen item whose
     * value submitTag sends as the location id.
     */
    public void showLocationPicker() {

        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {
                mEditTextLocation.setText(null);
                mEditTextLocation.setText(item.getTitle());
                selectedLocationItem = item;
            }
        });
        pickerDialog.show(locationItems, "CHOOSE LOCATION", false);
    }

    /**
     * Shows a multi-choice list of the loaded team members with nothing ticked. OK is the only
     * button and the dialog cannot be cancelled, so it always ends by reloading the areas for the
     * ticked persons.
     */
    public void showPersonPicker() {
        selectedPersonNames = new ArrayList<>();
        String[] persons = personNames.toArray(new String[personNames.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Persons");
        builder.setCancelable(false);
        builder.setMultiChoiceItems(persons, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The index refers to the array built from personNames, so it lines up with that
                // list.
                String name = personNames.get(which);
                if (isChecked) {
                    // The contains check keeps a name from being added twice if the dialog reports
                    // the same tick more than once.
                    if (!selectedPersonNames.contains(name)) {
                        selectedPersonNames.add(name);
                    }
                } else {
                    selectedPersonNames.remove(name);
                }

            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The old areas and the chosen area are cleared first, because they belonged to
                // the previous set of persons.
                areaItems.clear();
                mEditTextArea.setText(null);
                List<String> ids = new ArrayList<>();
                mEditTextPerson.setText(TextUtils.join(",", selectedPersonNames));
                for (SingleItem personItem : personItems) {
                    for (String selectedPersonName : selectedPersonNames) {
                        if (TextUtils.equals(personItem.getTitle(), selectedPersonName)) {
                            // Each ticked person adds one "employee=" parameter. With no person
                            // ticked the query is empty, and the lookup URL ends at its question
                            // mark.
                            ids.add("employee=" + personItem.getReferenceId());
                        }
                    }
                }
                String query = TextUtils.join("&", ids);
                loadAreas(query);
            }
        });
        builder.show();
    }

    /**
     * Offers "Once" and "Every Time". The pick shows the display text and records the value sent
     * to the server, "ONCE" or "EVERY_TIME", in recurrenceItem.
     */
    public void showRecurrencePicker() {
        recurrenceItems = new ArrayList<>();
        SingleItem singleItem1 = new SingleItem();
        SingleItem singleItem2 = new SingleItem();

        singleItem1.setTitle("Once");
        singleItem2.setTitle("Every Time");

        recurrenceItems.add(singleItem1);
        recurrenceItems.add(singleItem2);

        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {
                mEditTextRecurrence.setText(item.getTitle());
                recurrenceItem = new SingleItem();
                // Any title other than the two built above would leave recurrenceItem without a
                // title.
                if (TextUtils.equals(item.getTitle(), "Every Time")) {
                    recurrenceItem.setTitle("EVERY_TIME");
                }
                if (TextUtils.equals(item.getTitle(), "Once")) {
                    recurrenceItem.setTitle("ONCE");
                }

            }
        });
        pickerDialog.show(recurrenceItems, "CHOOSE RECURRENCE", false);
    }

    /**
     * Offers the four tag types, records the upper-case type through mapTagWithType and switches
     * the visible field groups to those the type needs.
     */
    public void showTagWithPicker() {
        tagWithItems = new ArrayList<>();
        SingleItem singleItem1 = new SingleItem();
        SingleItem singleItem2 = new SingleItem();
        SingleItem singleItem3 = new SingleItem();
        SingleItem singleItem4 = new SingleItem();

        singleItem1.setTitle("Doctor");
        singleItem2.setTitle("Area");
        singleItem3.setTitle("Date");
        singleItem4.setTitle("Immediate");

        tagWithItems.add(singleItem1);
        tagWithItems.add(singleItem2);
        tagWithItems.add(singleItem3);
        tagWithItems.add(singleItem4);

        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {

                String type = item.getTitle();
                mEditTextTagWith.setText(type);
                mapTagWithType(item);
                if (TextUtils.equals(type, "Doctor")) {
                    tagWithType = "Doctor";
                    // Each branch clears the dates first, so that the fields now shown start
                    // empty.
                    clearDateFields();
                    // Doctor shows the doctor, location and recurrence groups, and hides the
                    // single-date group and the area field.
                    mLinearLayoutDoctorLocation.setVisibility(View.VISIBLE);
                    mLinearLayoutRecurrence.setVisibility(View.VISIBLE);
                    mLinearLayoutDate.setVisibility(View.GONE);
                    mLinearLayoutDoctor.setVisibility(View.VISIBLE);
                    mTextInputLayoutArea.setVisibility(View.GONE);
                    mEditTextArea.setVisibility(View.GONE);
                }
                if (TextUtils.equals(type, "Area")) {
                    tagWithType = "Area";
                    clearDateFields();
                    // Area hides the doctor-location group but keeps the group holding the from
                    // and to dates, and shows the area field.
                    mLinearLayoutDoctorLocation.setVisibility(View.GONE);
                    mLinearLayoutRecurrence.setVisibility(View.VISIBLE);
                    mLinearLayoutDate.setVisibility(View.GONE);
                    mLinearLayoutDoctor.setVisibility(View.VISIBLE);
                    mTextInputLayoutArea.setVisibility(View.VISIBLE);
                    mEditTextArea.setVisibility(View.VISIBLE);
                }
                if (TextUtils.equals(type, "Date")) {
                    tagWithType = "Date";
                    clearDateFields();
                    // Date shows the single date and time group with recurrence, and hides the
                    // doctor group and the area field.
                    mLinearLayoutRecurrence.setVisibility(View.VISIBLE);
                    mLinearLayoutDate.setVisibility(View.VISIBLE);
                    mLinearLayoutDoctor.setVisibility(View.GONE);
                    mTextInputLayoutArea.setVisibility(View.GONE);
                    mEditTextArea.setVisibility(View.GONE);
                }
                if (TextUtils.equals(type, "Immediate")) {
                    tagWithType = "Immediate";
                    clearDateFields();
                    // Immediate hides every optional group, because submitTag needs only the tag
                    // type and the persons for it.
                    mLinearLayoutRecurrence.setVisibility(View.GONE);
                    mLinearLayoutDate.setVisibility(View.GONE);
                    mLinearLayoutDoctor.setVisibility(View.GONE);
                    mTextInputLayoutArea.setVisibility(View.GONE);
                    mEditTextArea.setVisibility(View.GONE);
                }


            }
        });
        pickerDialog.show(tagWithItems, "CHOOSE TAG WITH", false);
    }

    /**
     * ButterKnife binds this method to every listed view, and the switch sends each id to its
     * handler. The save button is the only id that leads to submission.
     */
    @OnClick({R.id.edit_text_person, R.id.edit_text_tag_with, R.id.edit_text_area, R.id.edit_text_doctor, R.id.edit_text_location, R.id.edit_text_from_date, R.id.edit_text_to_date, R.id.edit_text_date, R.id.edit_text_time, R.id.edit_text_recurrence, R.id.btn_save})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.edit_text_doctor:
                showDoctorPicker();
                break;
            case R.id.edit_text_location:
                showLocationPicker();
                break;
            case R.id.edit_text_tag_with:
                showTagWithPicker();
                break;
            case R.id.edit_text_recurrence:
                showRecurrencePicker();
                break;
            case R.id.edit_text_person:
                showPersonPicker();
                break;
            case R.id.edit_text_area:
                showAreaPicker();
                break;
            case R.id.edit_text_date:
                showDatePicker(mEditTextDate);
                break;
            case R.id.edit_text_from_date:
                showDatePicker(mEditTextFromDate);
                break;
            case R.id.edit_text_to_date:
                // The to-date field has its own method, which builds the same kind of dialog as
                // the other date fields.
                showToDatePicker(mEditTextToDate);
                break;
            case R.id.edit_text_time:
                showTimePicker(mEditTextTime);
                break;
            case R.id.btn_save:
                submitTag();
                break;
        }
    }

    /**
     * Sets up the screen and its state, then starts the doctor and person loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_task);
        // Binding must come before any use of the annotated views below, which are null until
        // then.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        mode = AppUtils.defaultMode;
        Intent intent = getIntent();
        context = this;
        // The task object comes from the launching intent and is later filled in and posted as it
        // is.
        tasksPost = intent.getParcelableExtra("task");
        loginData = AppSettings.getCurrentUser();
        // The lists are created before the loads below start, because their callbacks append to
        // them.
        personItems = new ArrayList<>();
        doctorItems = new ArrayList<>();
        personNames = new ArrayList<>();
        tagWithItems = new ArrayList<>();
        locationItems = new ArrayList<>();
        areaItems = new ArrayList<>();

        // Read before loadDoctors, whose URL and submitTag's request both use this id. An empty
        // string is used when the preference is missing.
        employeeReferenceId = AppUtils.getPrefs(this).getString("EmployeeReferenceId", "");
        // Only the doctor-type layout starts visible, which matches the default tag type of
        // "Doctor".
        mLinearLayoutDate.setVisibility(View.GONE);
        mTextInputLayoutArea.setVisibility(View.GONE);
        mEditTextArea.setVisibility(View.GONE);
        disableFields();
        loadDoctors();
        loadPersons();


    }

    /**
     * Opens a twelve-hour time picker set to the current time and writes the chosen time to the
     * field in "hh:mm a" form. For example, hour 14 and minute 30 pass through "14:30" and show as
     * "02:30 PM".
     */
    public void showTimePicker(EditText editText) {

        final Calendar c = Calendar.getInstance();

        // Uses the context field set in onCreate, so this must not run before onCreate.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        editText.setText(time12Format.print(timeFormat.parseDateTime(hourOfDay + ":" + minute)));

                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Sends the filled task as JSON to the task endpoint. On an "OK" status it goes to NewTask,
     * and otherwise it shows the returned status in a toast.
     */
    public void postTask(TasksPost task) {
        final Gson parser = new Gson();
        String req = parser.toJson(task);
        AppUtils.log("   TasksPost json       " + req);
        new ApiRequest(this, false, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                AppUtils.log("     task post response json        " + response);
                ResponseStatus responseStatus = parser.fromJson(response, ResponseStatus.class);
                if (TextUtils.equals(responseStatus.getStatus(), "OK")) {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing NewTask in the back stack and
                    // closes the activities above it, this screen included.
                    TagTask.this.startActivity(new Intent(TagTask.this, NewTask.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    Toast.makeText(TagTask.this, responseStatus.getStatus(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(String data) {
                NetworkAccess.checkSessionMessage(TagTask.this, data);
            }
        }.post(ServerUrls.getBaseUrl(this) + "task/post", req, "Taks");

    }

    /**
     * Minimal view of the post response. It reads only the "Status" key that postTask compares
     * against "OK".
     */
    private class ResponseStatus {
        // The annotation names the JSON key the parser fills.
        @com.google.gson.annotations.SerializedName("Status")
        String a;

        /**
         * Returns the value Gson read from the "Status" key, or null when the response has no such
         * key.
         */
        public String getStatus() {
            return a;
        }
    }
}
