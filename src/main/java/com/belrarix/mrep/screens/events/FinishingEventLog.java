/*
 * Closes a doctor call: it reads the call log ("startCall"), earlier location points, the visit
 * date and the work plan from the launching intent, then builds one group of question views for
 * each content item that has questions. On Save, the device position is checked against the
 * doctor's stored coordinates on a background thread. If the check passes, submitCallLog reads the
 * answers back out of the view tree into Contents, adds an end-of-call location, and
 * persistCallLog writes everything in one database transaction. After that, either the end-call
 * dialog appears or, for a coachee, the today list opens. initViews must run before
 * buildQuestionViews, because it sets callLog and questionsLayout.
 */
package com.belrarix.mrep.screens.events;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.GeoLocation;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.network.simloc.CellTowerUtils;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorObligation;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Contents;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.ParcelHolder;
import com.belrarix.mrep.util.ViewUtils;

import logging.AppLogger;


import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;


import bolts.Task;

import com.google.gson.Gson;
import org.joda.time.base.BaseDateTime;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FinishingEventLog extends BaseActivity implements View.OnClickListener {

    private static DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("dd/MM/yyyy").withLocale(Locale.ENGLISH);

    /**
     * Prints today's date as year-month-day for the "date" extra sent to TodayEventsList after a
     * call is saved.
     */
    private static DateTimeFormatter isoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    /**
     * Holds one inflated group per content item that has questions; at submit time this view tree
     * is the only store of the answers the user picked.
     */
    private LinearLayout questionsLayout;
    private TextView dateTextView;

    /**
     * Bound by ButterKnife in onCreate, hidden in initViews, and shown again by
     * showDoctorFeedbackLabel when any item has questions.
     */
    @BindView(R.id.text_view_doctor_feedback)
    TextView mTextViewDoctorFeedback;


    private EditText notesEditText;
    private EditText dateEditText;
    private EditText requestEditText;

    private SharedPreferences mSharedPreferences;
    /**
     * Used only after a coachee save, to clear the "campCoaching" preference.
     */
    private SharedPreferences.Editor editor;
    /**
     * Written to the database inside the same transaction as the call log.
     */
    private ArrayList<ParcelHolder> loggedPresentations;
    /**
     * Earlier location points for this call from the "location" extra; each submit works on a copy
     * of this list, never on the list itself.
     */
    private ArrayList<CallLog.LocationsBean> locations;
    /**
     * Taken from the "startCall" extra; each submit replaces its contents list with one rebuilt
     * from the views.
     */
    private CallLog callLog;
    /**
     * Visit date from the launching intent; shown in the header and passed on to the follow-up
     * screen from the menu.
     */
    private String dateExtra;
    /**
     * Stays empty until a date is picked in onDateSet; an empty string is what gets written to the
     * call log otherwise.
     */
    private String expectedDate = "";
    private String employeeReferenceId;
    private WorkPlan workPlan;
    private boolean isCoachee = false;
    /**
     * Evaluated once when the activity is constructed; when true, saving sample items leaves the
     * sample inventory unchanged.
     */
    private boolean isManagerLevel = AppSettings.isCompany6Or27() && AppSettings.getCurrentUser().getDesignationLevel() == 2;
    /**
     * Device position for the route map, set in onViewClicked; 0.0 on both axes when no location
     * is known.
     */
    private double lat = 0.0;

    private double longi = 0.0;

    /**
     * Set only after the transaction is marked successful; from then on, Save taps return at once,
     * so the call cannot be written twice.
     */
    private boolean isCallLogSaved = false;


    /**
     * The doctor lookup reads the database, so it runs on a background thread; the result goes to
     * the UI thread because the handler shows toasts and dialogs.
     */
    private void verifyLocation(Location currentLocation) {
        Task
                .callInBackground(this::fetchDoctorCoordinates)
                .continueWith(task -> onLocationVerified(currentLocation, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A doctor location id takes priority over a practice place id. For example, doctorLocationId
     * 0 and practicePlaceId 12 reads the practice place store. Both ids zero, no work plan, or a
     * lookup returning null all give (0,0), which onLocationVerified treats as "no doctor
     * location".
     */
    private GeoLocation fetchDoctorCoordinates() throws Exception {
        if (workPlan != null && (workPlan.getDoctorLocationId() != 0 || workPlan.getPracticePlaceId() != 0)) {

            if (workPlan.getDoctorLocationId() != 0) {
                DoctorModel.LocationsBean locationBean = AppDb.getInstance().doctorLocationDao()
                        .findById(workPlan.getDoctorLocationId());
                if (locationBean != null) {
                    return new GeoLocation(locationBean.getLatitude(), locationBean.getLongitude());
                }
            } else if (workPlan.getPracticePlaceId() != 0) {
                DoctorModel.LocationsBean locationBean = AppDb.getInstance().practicePlaceStore()
                        .getLocation(workPlan.getPracticePlaceId());
                if (locationBean != null) {
                    return new GeoLocation(locationBean.getLatitude(), locationBean.getLongitude());
                }
            }
            return new GeoLocation(0.0, 0.0);
        } else {
            return new GeoLocation(0.0, 0.0);
        }
    }

    /**
     * Decides whether the call may be saved. With a device fix and doctor coordinates, the call is
     * saved only within Radius. With no doctor coordinates, RestrictPracticePlaceLocation decides.
     * With no device fix, RestrictCurrentLocation decides. Every refusal returns without saving.
     */
    private Void onLocationVerified(Location currentLocation, Task task) throws Exception {
        GeoLocation doctorCoordinates = (GeoLocation) task.getResult();
        if (doctorCoordinates == null) {
            doctorCoordinates = new GeoLocation(0.0, 0.0);
        }
        if (currentLocation == null) {
            currentLocation = new Location("empty");
            currentLocation.setLatitude(0.0);
            currentLocation.setLongitude(0.0);
        }
        SharedPreferences preferences = AppUtils.getSettingsPreferences(FinishingEventLog.this);
        // A missing setting reads as -1, which means no distance limit.
        int radius = preferences.getInt("Radius", -1);
        Boolean restrictCurrentLocation = preferences.getBoolean("RestrictCurrentLocation", false);
        Boolean restrictPracticePlaceLocation = preferences.getBoolean("RestrictPracticePlaceLocation", false);
        // Only meeting types 1 and 6 are checked against the doctor's location
        if (callLog.getMeetingTypeId() == EventType.FACE_TO_FACE_CALL || callLog.getMeetingTypeId() == EventType.DOCTOR_NOT_AVAILABLE) {
            // Any position other than (0,0) counts as a fix. Zero on both axes is handled as if
            // there were no location.
            if (currentLocation.getLatitude() != 0.0 || currentLocation.getLongitude() != 0.0) {

                // Doctor coordinates of (0,0) are read as "doctor location unknown", the same
                // convention fetchDoctorCoordinates uses.
                if (doctorCoordinates.getCoordinates().latitude != 0.0 || doctorCoordinates.getCoordinates().longitude != 0.0) {

                    if (radius != -1) {
                        // The 'm' unit flag decides the unit of the result, and that value is
                        // compared directly with Radius. For example, Radius 200 with a distance
                        // of 150 saves; a distance of 350 shows the too-far toast and saves
                        // nothing.
                        double distance = AppUtils.calculateDistance(doctorCoordinates.getCoordinates().latitude,
                                doctorCoordinates.getCoordinates().longitude,
                                currentLocation.getLatitude(),
                                currentLocation.getLongitude(), 'm');
                        if (distance <= radius) {
                            submitCallLog();
                        } else {
                            Toast.makeText(this, getString(R.string.too_away_loation), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        submitCallLog();
                    }
                } else {
                    // The doctor has no stored position, so only the practice-place restriction
                    // can block the save.
                    if (restrictPracticePlaceLocation) {
                        Toast.makeText(this, getString(R.string.practice_place_location_error), Toast.LENGTH_LONG).show();
                    } else
                        submitCallLog();
                }
            } else {
                // No device fix. When restricted, the error path also opens the route map, so the
                // user can see both positions.
                if (restrictCurrentLocation)
                    showLocationError();
                else
                    submitCallLog();
            }
        } else {
            submitCallLog();
        }
        return null;
    }

    /**
     * Each listener forces focus and shows the soft keyboard on touch. It returns false, so the
     * EditText still handles the touch itself: cursor placement, selection and so on.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListeners() {
        notesEditText.setOnTouchListener((view, motionEvent) -> {
            notesEditText.setFocusable(true);
            notesEditText.requestFocus();
            notesEditText.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(notesEditText, InputMethodManager.SHOW_IMPLICIT);

            return false;
        });
        requestEditText.setOnTouchListener((view, motionEvent) -> {
            requestEditText.setFocusable(true);
            requestEditText.requestFocus();
            requestEditText.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(requestEditText, InputMethodManager.SHOW_IMPLICIT);
            return false;
        });
    }

    /**
     * Back does not call super; it only offers a Yes action. The screen closes only if Yes is
     * tapped before the snackbar times out.
     */
    @Override
    public void onBackPressed() {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.content_end_call), getString(R.string.are_you_want_exit), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.yes), view -> finish());
        snackbar.show();
    }

    /**
     * Only the date field is handled. requestEditText is also registered in initViews, but its
     * clicks fall through this switch and do nothing here.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {

            case R.id.edit_text_date:
                showDatePickerFor(dateEditText);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finishing_event_log);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // initViews later reads the "location" extra into the same field again.
        loggedPresentations = (getIntent().getParcelableArrayListExtra("LoggedPresentations"));
        locations = getIntent().getParcelableArrayListExtra("location");

        initViews();

        // Needs callLog and questionsLayout, which initViews has just set.
        buildQuestionViews();
        // The coachee path submits once the question views are built, without waiting for Save.
        if (isCoachee) {
            submitCoacheeCallLog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_end_call, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the follow-up screen for the visit date. Any exception while starting it is
        // printed, and menu handling continues.
        if (item.getItemId() == R.id.action_add_follow_up) {
            try {
                // dateExtra is the yyyy-MM-dd date LogCallEvent passed on, the form
                // CreateUnplannedEvent reads.
                startActivity(new Intent(this, CreateUnplannedEvent.class)
                        .putExtra("scheduleType", "FOLLOW_UP")
                        .putExtra("date", dateExtra)
                        .putExtra("title", getString(R.string.follow_up_event)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A missing device location is shown as (0,0). The doctor entry uses the doctor's stored
     * coordinates.
     */
    public void onViewClicked() {
        // Shows the device position next to the doctor's stored position on a route map;
        // showLocationError uses it when no usable fix exists.
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        Home.getCurrentLocation();

        if (Home.getCurrentLocation() == null) {
            longi = 0.0;
            lat = 0.0;
        } else {
            lat = Home.getCurrentLocation().getLatitude();
            longi = Home.getCurrentLocation().getLongitude();
        }


        // Same doctor lookup as on Save: background thread for the database, UI thread for the
        // dialog. A null result is drawn at (0,0).
        Task.callInBackground(this::fetchDoctorCoordinates).continueWith(task -> {
            GeoLocation doctorCoordinates = task.getResult();
            double doctorLat = doctorCoordinates != null ? doctorCoordinates.getCoordinates().latitude : 0.0;
            double doctorLongi = doctorCoordinates != null ? doctorCoordinates.getCoordinates().longitude : 0.0;
            listPickerDialog.showRouteMap(
                    lat, longi,
                    getString(R.string.call_location).toUpperCase(),
                    doctorLat, doctorLongi,
                    getString(R.string.doctor_location).toUpperCase()
            );
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Borrows the date picker fragment from the sale filter screen; createFollowUpDatePicker
     * supplies the actual dialog it shows.
     */
    public void showDatePicker() {
        DoctorWiseSaleFilter.DatePickerFragment dialogFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        dialogFragment.setOnCreateDialogListener(bundle -> createFollowUpDatePicker(bundle));
        dialogFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Opens on today's date; onDateSet writes the chosen date into the given field and into
     * expectedDate.
     */
    public void showDatePickerFor(EditText editText) {
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (datePicker, year, month, dayOfMonth) -> onDateSet(editText, datePicker, year, month, dayOfMonth),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Shown only after a successful non-coachee save. The follow-up and obligation buttons work
     * only for face-to-face calls, and the positive button leaves for the today list.
     */
    public void showEndCallDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog, null);

        Button followUpVisitButton = view.findViewById(R.id.btn_add_follow_up);
        Button addDoctorObligation = view.findViewById(R.id.btn_add_obligation);

        setFollowUpButtonsEnabled(followUpVisitButton, addDoctorObligation);
        followUpVisitButton.setOnClickListener(v -> onAddFollowUpClicked(v));

        addDoctorObligation.setOnClickListener(v -> openDoctorObligation(v));


        builder.setView(view);
        builder.setPositiveButton(getString(R.string.end_call), (dialogInterface, i) -> onEndCallDialogExit(dialogInterface, i));
        builder.show();
    }

    private Dialog createFollowUpDatePicker(Bundle savedInstanceState) {
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (datePicker, year, month, day) -> onFollowUpDateSet(datePicker, year, month, day),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        // The earliest selectable day is one day after now, so a follow-up can never be scheduled
        // for today or the past.
        BaseDateTime currentDate = DateTime.now().plusDays(1);
        datePickerDialog.getDatePicker().setMinDate(currentDate.getMillis());
        return datePickerDialog;
    }

    /**
     * Calendar.set changes only the date fields and keeps the current time of day. The work plan
     * is passed through from this screen's own intent, so the follow-up is linked to the same
     * plan.
     */
    private void onFollowUpDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        startActivity(new Intent(this, CreateUnplannedEvent.class)
                .putExtra("workPlan", getIntent().getSerializableExtra("workPlan"))
                .putExtra("date", DateUtils.formatDate(new DateTime(calendar.getTimeInMillis())))
                .putExtra("scheduleType", "FOLLOW_UP")
                .putExtra("title", getString(R.string.follow_up_event))
        );
    }

    /**
     * DatePicker months start at 0 and Joda months at 1, hence the +1. For example, month index 2
     * becomes withMonthOfYear(3). The field shows the display format, while expectedDate keeps the
     * formatDate form stored in the call log.
     */
    private void onDateSet(EditText editText, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        DateTime date = DateTime.now()
                .withYear(year)
                .withMonthOfYear(monthOfYear + 1)
                .withDayOfMonth(dayOfMonth);
        editText.setText(DateUtils.formatDisplayDate(date));
        expectedDate = DateUtils.formatDate(date);
    }


    /**
     * The event key ties the obligation screen to the call just saved.
     */
    private void openDoctorObligation(View view) {
        startActivity(new Intent(this, DoctorObligation.class)
                .putExtra("eventKey", callLog.getEventKey())
        );
    }


    /**
     * CLEAR_TOP brings an existing TodayEventsList forward and removes the activities above it.
     * finish() then closes this screen in any case.
     */
    private void onEndCallDialogExit(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(FinishingEventLog.this, TodayEventsList.class)
                .putExtra("date", isoDateFormat.print(DateTime.now())).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds and saves the call log the same way as submitCallLog. It is called straight from
     * onCreate for a coachee, so the location check made on Save is not applied.
     */
    private void submitCoacheeCallLog() {
        // Refuses to save while automatic device time is off, because the end location is stamped
        // with the device clock.
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            return;
        }
        List<Contents> contentsList = new ArrayList<>();
        // Rebuilds one Contents per group view. The choice id comes from the product-name TextView
        // tag, the product reference and file list come from the ContentTag, and the focus comes
        // from the group view's id.
        for (int x = 0; x < questionsLayout.getChildCount(); x++) {

            Contents contents = new Contents();
            View productView = questionsLayout.getChildAt(x);

            LinearLayout linearLayoutQuestions = productView.findViewById(R.id.linear_layout_questions);
            contents.setChoiceId(Integer.valueOf(((TextView) productView.findViewById(R.id.text_view_product_name)).getTag().toString()));

            ContentTag tag = (ContentTag) productView.getTag();

            contents.setProductReferencedId(tag.getProductReferencedId());
            contents.setDownloadedFilesList(tag.getDownloadedFiles());

            List<Contents.FeedbackBean> feedback = new ArrayList<>();
            for (int i = 0; i < linearLayoutQuestions.getChildCount(); ++i) {
                Contents.FeedbackBean feedbackBean = new Contents.FeedbackBean();


                View question = linearLayoutQuestions.getChildAt(i);
                // Every question view in a group is tagged with that item's stage, so overwriting
                // it on each question leaves the same value.
                contents.setStage(String.valueOf(question.getTag()));

                feedbackBean.setQuestionId(String.valueOf(question.getId()));
                LinearLayout linearLayoutChoices = question.findViewById(R.id.linear_layout);

                List<Integer> selectedChoices = new ArrayList<>();

                // A RadioGroup reports -1 when nothing is checked, so only positive ids are kept.
                // Checkboxes add their own id, which buildQuestionViews set to the choice id.
                for (int j = 0; j < linearLayoutChoices.getChildCount(); ++j) {
                    View choice = linearLayoutChoices.getChildAt(j);

                    if (choice instanceof RadioGroup) {
                        int choiceId = ((RadioGroup) linearLayoutChoices.getChildAt(j)).getCheckedRadioButtonId();
                        if (choiceId > 0) {
                            selectedChoices.add(choiceId);
                        }
                    }

                    if (choice instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) linearLayoutChoices.getChildAt(j);
                        if (checkBox.isChecked()) {
                            selectedChoices.add(checkBox.getId());
                        }
                    }
                }
                contents.setFocus(productView.getId());
                feedbackBean.setChoices(selectedChoices);
                feedback.add(feedbackBean);
            }
            contents.setFeedback(feedback);

            contentsList.add(contents);
        }


        // Items without questions have no views, so they are carried over unchanged. Null items,
        // and items whose question list is null, are not carried over.
        for (Contents contents : callLog.getContents()) {
            if (contents != null) {
                if (contents.getListQuestions() != null) {
                    if (contents.getListQuestions().size() == 0) {
                        contentsList.add(contents);
                    }
                }
            }
        }
        callLog.setContents(contentsList);

        // Each attempt adds its end location to a copy, so a refused attempt leaves none behind.
        ArrayList<CallLog.LocationsBean> callLocations = locations == null ? null : new ArrayList<>(locations);
        try {
            Location location = Home.getCurrentLocation();
            CallLog.LocationsBean callLogLocationsBean = new CallLog.LocationsBean();
            callLogLocationsBean.setDateTime(AppUtils.dateTimeFormat.print(DateTime.now()));
            if (location != null) {
                callLogLocationsBean.setLatitude(location.getLatitude());
                callLogLocationsBean.setLongitude(location.getLongitude());
            }

            callLogLocationsBean.setCellTowerInfo(CellTowerUtils.Companion.getCellTowerInfo(this));
            callLogLocationsBean.setLocationOn(AppUtils.locationOn);
            callLocations.add(callLogLocationsBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callLog.setLocations(callLocations);
        Gson parser = new Gson();
        callLog.setExpectedDate(expectedDate);
        callLog.setEmployeeReferenceId(employeeReferenceId);
        callLog.setComments(notesEditText.getText().toString());
        callLog.setDoctorRequestNotes(requestEditText.getText().toString());
        AppUtils.log("  call log json     " + parser.toJson(callLog));
        // Counts over the contents just rebuilt, so each question with no choice counts once. For
        // example, one unanswered question out of two gives 1, shows the toast, and saves nothing.
        if (countIncompleteFeedback() == 0) {
            callLog.setStatus(0);
            persistCallLog(callLog);
        } else {
            Toast.makeText(this, getString(R.string.please_complete_feedback), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows the location error, then the route map of both positions.
     */
    private void showLocationError() {
        AppUtils.showMessage(this, getString(R.string.location_error));
        onViewClicked();
    }

    /**
     * Follow-up and obligation make sense only after a face-to-face call, so both buttons are
     * disabled for every other meeting type.
     */
    private void setFollowUpButtonsEnabled(Button followUpVisitButton, Button addDoctorObligation) {
        boolean enabled = (callLog.getMeetingTypeId() == EventType.FACE_TO_FACE_CALL);
        followUpVisitButton.setEnabled(enabled);
        addDoctorObligation.setEnabled(enabled);
    }

    /**
     * Counts feedback entries that have no selected choice. If reading throws, the count gathered
     * so far is returned; a null contents list therefore yields 0.
     */
    public int countIncompleteFeedback() {
        int incomplete = 0;
        try {
            for (Contents contents : callLog.getContents()) {
                if (contents.getFeedback() != null) {

                    for (Contents.FeedbackBean feedbackBean : contents.getFeedback()) {
                        if (feedbackBean.getChoices().size() == 0) {
                            incomplete += 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incomplete;
    }

    /**
     * Attached to each group view so that submit can restore the fields that are not shown on
     * screen: the product reference and the downloaded files.
     */
    public class ContentTag {
        String productReferencedId;
        List<String> downloadedFiles;

        List<String> getDownloadedFiles() {
            return downloadedFiles;
        }

        public String getProductReferencedId() {
            return productReferencedId;
        }

        void setDownloadedFiles(List<String> downloadedFiles) {
            this.downloadedFiles = downloadedFiles;
        }

        public void setProductReferencedId(String productReferencedId) {
            this.productReferencedId = productReferencedId;
        }
    }

    /**
     * Shows the label if at least one item has questions; otherwise it stays hidden from
     * initViews.
     */
    public void showDoctorFeedbackLabel() {
        for (Contents contents : callLog.getContents()) {
            if (contents.getListQuestions() != null && contents.getListQuestions().size() > 0) {
                mTextViewDoctorFeedback.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The view ids carry the data submit needs: a group's id is the item's focus, a question
     * view's id is the question id, and each choice's id is the choice id. Any exception ends the
     * loop; groups already added stay in place.
     */
    public void buildQuestionViews() {
        try {
            for (Contents contents : callLog.getContents()) {
                if (contents.getListQuestions().size() > 0) {
                    View productView = getLayoutInflater().inflate(R.layout.layout_questions_group, null);

                    ContentTag tag = new ContentTag();
                    tag.setDownloadedFiles(contents.getDownloadedFilesList());
                    tag.setProductReferencedId(contents.getProductReferencedId());

                    productView.setId(contents.getFocus());

                    TextView buttonView = productView.findViewById(R.id.text_view_product_name);
                    buttonView.setTag(String.valueOf(contents.getChoiceId()));
                    buttonView.setText(MessageFormat.format("{0}   {1}", contents.getProductName(), contents.getStage()));

                    LinearLayout questionLayout = productView.findViewById(R.id.linear_layout_questions);

                    productView.setTag(tag);

                    ViewUtils.styleHeading(buttonView);
                    questionsLayout.addView(productView);

                    for (PromotionalContentsApiModel.ContentData.ContentQuestion mQuestionItem : contents.getListQuestions()) {
                        View questionView = getLayoutInflater().inflate(R.layout.layout_questions, null);

                        questionView.setId(mQuestionItem.getQuestionId());
                        questionView.setTag(contents.getStage());

                        TextView questionStatement = questionView.findViewById(R.id.text_view);

                        ViewUtils.styleLabel(questionStatement);

                        questionLayout.addView(questionView);

                        questionStatement.setText(getString(R.string.question_var, mQuestionItem.getQuestionStatement()));

                        LinearLayout linearLayoutChoices = questionView.findViewById(R.id.linear_layout);


                        // A type starting with "S" gets one RadioGroup, so only one choice can be
                        // picked. Other types get independent checkboxes placed directly in the
                        // choices layout, which is where submit's instanceof checks look for them.
                        if (mQuestionItem.getQuestionType().startsWith("S")) {
                            RadioGroup radioGroup = new RadioGroup(this);
                            radioGroup.setOrientation(RadioGroup.VERTICAL);

                            for (PromotionalContentsApiModel.ContentData.ContentQuestion.QuestionChoice choice : mQuestionItem.getChoices()) {

                                RadioButton radioButton = new RadioButton(this);

                                ViewUtils.styleCheckBox(radioButton);

                                // RadioGroup tracks the checked button by view id, so using the
                                // choice id here lets submit read the selected choice back
                                // directly.
                                radioButton.setId(choice.getChoiceId());
                                radioButton.setText(choice.getChoiceText());

                                radioGroup.addView(radioButton);
                            }

                            linearLayoutChoices.addView(radioGroup);
                        } else {
                            for (PromotionalContentsApiModel.ContentData.ContentQuestion.QuestionChoice choice : mQuestionItem.getChoices()) {

                                CheckBox checkBox = new CheckBox(this);

                                ViewUtils.styleCheckBox(checkBox);

                                checkBox.setText(choice.getChoiceText());
                                checkBox.setId(choice.getChoiceId());

                                linearLayoutChoices.addView(checkBox);
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Preferences and intent extras come first, then the views. setupActionViews must follow the
     * view lookups, because it styles dateTextView and both edit texts.
     */
    public void initViews() {


        mSharedPreferences = AppUtils.getPrefs(this);
        editor = mSharedPreferences.edit();
        employeeReferenceId = mSharedPreferences.getString("EmployeeReferenceId", "");


        Intent intent = getIntent();


        callLog = intent.getParcelableExtra("startCall");
        locations = intent.getParcelableArrayListExtra("location");
        dateExtra = intent.getStringExtra("date");

        questionsLayout = findViewById(R.id.linear_layout_questions);
        dateTextView = findViewById(R.id.text_view_date);
        dateEditText = findViewById(R.id.edit_text_date);
        notesEditText = findViewById(R.id.edit_text_notes);
        requestEditText = findViewById(R.id.edit_text_request_type);


        TextView textViewProductName = findViewById(R.id.text_view_product_name);
        textViewProductName.setText(callLog.getProductName());
        ViewUtils.styleLabel(textViewProductName);
        dateEditText.setOnClickListener(this);
        requestEditText.setOnClickListener(this);
        // AppUtils.formatDate converts the visit date passed in the intent for display.
        dateTextView.setText(AppUtils.formatDate(dateExtra));

        mTextViewDoctorFeedback.setVisibility(View.GONE);


        setupTouchListeners();

        // Replaces the single product name set above with all product names joined by commas.
        textViewProductName.setText(TextUtils.join(",  ", callLog.getProductNames()));


        setupActionViews();
        // isCoachee and workPlan are read last; they are used only later, by onCreate and by the
        // location and follow-up paths.
        isCoachee = intent.getBooleanExtra("isCoachee", false);
        workPlan = (WorkPlan) intent.getSerializableExtra("workPlan");
    }

    /**
     * Writes the call log and its child rows in one transaction. An exception midway rolls back the
     * rows already written and only shows the contact-administrator message. Lists read without a
     * null check (accompanied by, sample items, contents, gifts) end up in that catch when null.
     */
    public void persistCallLog(CallLog callLog) {
        AppDb.getInstance().beginTransaction();
        try {
            // The call log row is written first; every child row below is keyed by the same event
            // key.
            AppDb.getInstance().callLogDao().saveCallLog(callLog);
            if (callLog.getLocations() != null) {
                for (CallLog.LocationsBean location : callLog.getLocations()) {
                    AppDb.getInstance().locationDao().insertLocation(callLog.getEventKey(), location.getDateTime(), location.getLocationOn(), String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getCellTowerInfo(), location.getDistance());
                }
            }
            for (String accompaniedBy : callLog.getAccompaniedBy()) {
                AppDb.getInstance().accompaniedByDao().insertAccompaniedBy(callLog.getEventKey(), accompaniedBy);
            }
            for (CallLog.SampleItemsBean sampleItem : callLog.getSampleItems()) {
                AppDb.getInstance().samplingItemDao().insertSamplingProduct(callLog.getEventKey(), sampleItem.getQuantity(), sampleItem.getProductId());
                // Sample stock is adjusted only for users below the manager level.
                if (!isManagerLevel) {
                    AppDb.getInstance().sampleInventoryDao().adjustQuantity(sampleItem.getProductId(), sampleItem.getQuantity());
                }
            }

            for (Contents content : callLog.getContents()) {
                AppDb.getInstance().contentDao().insertDetailingProduct(callLog.getEventKey(), content);
                if (content.getFeedback() != null) {
                    for (Contents.FeedbackBean feedback : content.getFeedback()) {
                        AppDb.getInstance().getFeedbackDao().insertQuestion(callLog.getEventKey(), Integer.valueOf(feedback.getQuestionId()), content.getProductReferencedId());
                        for (int choice : feedback.getChoices()) {
                            AppDb.getInstance().choiceDao().insertChoice(callLog.getEventKey(), Integer.valueOf(feedback.getQuestionId()), choice);
                        }
                    }
                }
                if (content.getDownloadedFilesList() != null) {
                    for (String files : content.getDownloadedFilesList()) {
                        AppDb.getInstance().getDownloadedFileDao().saveDownloadedFile(callLog.getEventKey(), content.getProductReferencedId(), files);
                    }
                }
            }
            if (callLog.getOpenBrands() != null) {
                AppDb.getInstance().openBrandDao().insertBrands(callLog.getOpenBrands());
            }
            if (callLog.getTeams() != null) {
                AppDb.getInstance().teamDao().insertTeams(callLog.getTeams());
            }

            for (CallLog.GiftItems giftItems : callLog.getGiftAndGiveawaysItems()) {
                try {
                    // A failure to adjust one gift's stock is printed and skipped, so the gift row
                    // is still inserted and the transaction continues.
                    AppDb.getInstance().giftDao().adjustGiftStock(Integer.parseInt(giftItems.getProductReferenceId()), giftItems.getQuantity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppDb.getInstance().giftItemDao().insertEventGift(callLog.getEventKey(), giftItems.getProductReferenceId(), giftItems.getQuantity(), giftItems.getProductId());
            }
            AppLogger.log("FinishingEventLog", "updateWorkPlanStatus: " + callLog.getEventKey());
            // Marks the planned event as happened, inside the same transaction as the log.
            AppDb.getInstance().getWorkPlanDao().markEventHappened(callLog.getEventKey());

            AppDb.getInstance().loggedPresentationDao().savePresentations(loggedPresentations);
            // Marked successful before navigation; the commit itself happens in endTransaction in
            // the finally block.
            AppDb.getInstance().setTransactionSuccessful();
            isCallLogSaved = true;
            // A coachee clears "campCoaching" and goes straight to the today list without the
            // end-call dialog; this activity is not finished here.
            if (isCoachee) {
                editor.putString("campCoaching", "");
                editor.commit();
                Intent intent = new Intent(FinishingEventLog.this, TodayEventsList.class)
                        .putExtra("date", isoDateFormat.print(DateTime.now())).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                showEndCallDialog();
            }
            Gson parser = new Gson();

            AppLogger.log("FinishingEventLog", parser.toJson(callLog));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.something_wrong_call_contact_administrator), Toast.LENGTH_SHORT).show();

        } finally {
            AppDb.getInstance().endTransaction();
        }

    }

    /**
     * Called from onLocationVerified once the location rules allow a save. It rebuilds the
     * contents from the views, adds an end location to a copy of the earlier points, fills in the
     * notes, date and employee id, and saves only if every question has an answer.
     */
    public void submitCallLog() {
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            return;
        }
        List<Contents> contentsList = new ArrayList<>();
        for (int x = 0; x < questionsLayout.getChildCount(); x++) {

            Contents contents = new Contents();
            View productView = questionsLayout.getChildAt(x);

            LinearLayout linearLayoutQuestions = productView.findViewById(R.id.linear_layout_questions);
            contents.setChoiceId(Integer.valueOf(((TextView) productView.findViewById(R.id.text_view_product_name)).getTag().toString()));

            ContentTag tag = (ContentTag) productView.getTag();

            contents.setProductReferencedId(tag.getProductReferencedId());
            contents.setDownloadedFilesList(tag.getDownloadedFiles());

            List<Contents.FeedbackBean> feedback = new ArrayList<>();
            for (int i = 0; i < linearLayoutQuestions.getChildCount(); ++i) {
                Contents.FeedbackBean feedbackBean = new Contents.FeedbackBean();


                View question = linearLayoutQuestions.getChildAt(i);
                contents.setStage(String.valueOf(question.getTag()));

                feedbackBean.setQuestionId(String.valueOf(question.getId()));
                LinearLayout linearLayoutChoices = question.findViewById(R.id.linear_layout);

                List<Integer> selectedChoices = new ArrayList<>();

                for (int j = 0; j < linearLayoutChoices.getChildCount(); ++j) {
                    View choice = linearLayoutChoices.getChildAt(j);

                    if (choice instanceof RadioGroup) {
                        int choiceId = ((RadioGroup) linearLayoutChoices.getChildAt(j)).getCheckedRadioButtonId();
                        if (choiceId > 0) {
                            selectedChoices.add(choiceId);
                        }
                    }

                    if (choice instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) linearLayoutChoices.getChildAt(j);
                        if (checkBox.isChecked()) {
                            selectedChoices.add(checkBox.getId());
                        }
                    }
                }
                contents.setFocus(productView.getId());
                feedbackBean.setChoices(selectedChoices);
                feedback.add(feedbackBean);
            }
            contents.setFeedback(feedback);

            contentsList.add(contents);
        }


        // Items without questions have no views, so they are carried over unchanged; null items
        // and items with a null question list are not.
        for (Contents contents : callLog.getContents()) {
            if (contents != null) {
                if (contents.getListQuestions() != null) {
                    if (contents.getListQuestions().size() == 0) {
                        contentsList.add(contents);
                    }
                }
            }
        }
        callLog.setContents(contentsList);

        // Each attempt adds its end location to a copy, so a refused attempt leaves none behind.
        ArrayList<CallLog.LocationsBean> callLocations = locations == null ? null : new ArrayList<>(locations);
        try {
            Location location = Home.getCurrentLocation();
            CallLog.LocationsBean callLogLocationsBean = new CallLog.LocationsBean();
            callLogLocationsBean.setDateTime(AppUtils.dateTimeFormat.print(DateTime.now()));
            if (location != null) {
                callLogLocationsBean.setLatitude(location.getLatitude());
                callLogLocationsBean.setLongitude(location.getLongitude());
            }

            callLogLocationsBean.setCellTowerInfo(CellTowerUtils.Companion.getCellTowerInfo(this));
            callLogLocationsBean.setLocationOn(AppUtils.locationOn);
            callLocations.add(callLogLocationsBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callLog.setLocations(callLocations);
        Gson parser = new Gson();
        callLog.setExpectedDate(expectedDate);
        callLog.setEmployeeReferenceId(employeeReferenceId);
        callLog.setComments(notesEditText.getText().toString());
        callLog.setDoctorRequestNotes(requestEditText.getText().toString());
        AppUtils.log("  call log json     " + parser.toJson(callLog));
        // Checks the contents just rebuilt; a single question with no choice blocks the save and
        // shows a toast instead.
        if (countIncompleteFeedback() == 0) {
            callLog.setStatus(0);
            persistCallLog(callLog);
        } else {
            Toast.makeText(this, getString(R.string.please_complete_feedback), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Styles the labels, fields and Save button, sets the feedback label's visibility, and wires
     * Save to the location check.
     */
    public void setupActionViews() {

        TextView labelProductCall = findViewById(R.id.text_view_product_call);
        TextView labelRequestFrom = findViewById(R.id.text_view_doctor_feedback);
        TextView labelDoctorRequest = findViewById(R.id.text_view_request_from);
        TextView labelExpectedDate = findViewById(R.id.text_view_expected_date);
        Button buttonSubmit = findViewById(R.id.btn_save);

        AppUtils.setButtonColor(buttonSubmit, Color.parseColor("#ffffff"));
        ViewUtils.styleLabel(dateTextView);
        ViewUtils.styleLabel(labelExpectedDate);
        ViewUtils.styleEditText(requestEditText);
        ViewUtils.styleEditText(notesEditText);

        ViewUtils.styleButton(buttonSubmit);

        ViewUtils.styleHeading(labelProductCall);
        ViewUtils.styleHeading(labelDoctorRequest);
        ViewUtils.styleHeading(labelRequestFrom);

        showDoctorFeedbackLabel();

        buttonSubmit.setOnClickListener(this::onSaveClicked);
    }

    /**
     * After a successful save, further taps do nothing. Otherwise the location check runs, and it
     * may end in submitCallLog or in a message.
     */
    private void onSaveClicked(View view) {
        if (isCallLogSaved) {
            return;
        }
        verifyLocation(Home.getCurrentLocation());
    }

    /**
     * Opens the follow-up date picker from the end-call dialog; picking a date starts the
     * follow-up screen.
     */
    private void onAddFollowUpClicked(View view) {
        showDatePicker();
    }

}
