/*
 * Builds and saves one work-plan event for the date passed in the intent, showing only the fields
 * that the chosen event type needs. onCreate reads the date, schedule type and an optional
 * existing WorkPlan, then initViews loads the lookup lists and wires the click handlers.
 * onEventTypeSelected hides every optional field and shows again the ones that fit the chosen
 * meeting type. Because of this, the visibility of each layout later decides which checks
 * onConfirm runs. Pickers and child activities store the user's choices in the selected* fields,
 * onConfirm copies them into a WorkPlan, and checkDuplicateAndSave inserts it and opens the next
 * screen before the activity finishes.
 */
package com.belrarix.mrep.screens.events;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.events.RefreshCalender;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.OPDData;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.OptionLists;
import com.belrarix.mrep.util.TokenAutoComplete;
import com.belrarix.mrep.util.UniqueIdUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import logging.AppLogger;

import prefs.AppPrefs;

import selection.SelectionStore;

import bolts.Task;

import com.annimon.stream.Stream;

import json.JsonParser;

/**
 * Form activity for a single event. Its fields hold the user's picks between dialogs and child
 * activities, and the visibility of each input layout records which inputs are active for the
 * current type. onClick sends clicks to the right picker by view id, for the views registered in
 * initViews.
 */
public class CreateUnplannedEvent extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.main_hospital)
    LinearLayout mainHospital;
    @BindView(R.id.progress_bar_locations)
    ProgressBar progressBarLocations;
    @BindView(R.id.edit_text_location_opd)
    EditText editTextLocationOpd;
    @BindView(R.id.edit_text_location_opd_number)
    EditText editTextLocationOpdNumber;
    @BindView(R.id.linear_layout_date)
    LinearLayout mainDateLayout;
    @BindView(R.id.card_view_representative)
    LinearLayout mCardViewRepresentative;
    @BindView(R.id.card_view_team)
    View cardViewTeam;
    @BindView(R.id.edit_text_team)
    EditText editTextTeam;
    @BindView(R.id.edit_text_coaching_types)
    EditText editTextCoachingType;
    @BindView(R.id.text_input_layout_coaching_types)
    TextInputLayout textInputLayoutCoachingType;
    @BindView(R.id.edit_text_event_time)
    EditText mEditTextEventTime;
    @BindView(R.id.text_input_layout_from_date)
    TextInputLayout textInputLayoutFromDate;
    @BindView(R.id.text_input_layout_to_date)
    TextInputLayout textInputLayoutToDate;
    @BindView(R.id.edit_text_time_date)
    EditText editTextFromDate;
    @BindView(R.id.edit_text_date_to)
    EditText editTextDateTo;
    @BindView(R.id.text_input_layout_from_time)
    TextInputLayout textInputLayoutFromTime;
    @BindView(R.id.text_input_layout_to_time)
    TextInputLayout textInputLayoutToTime;
    @BindView(R.id.text_input_layout_team)
    TextInputLayout textInputLayoutTeam;
    @BindView(R.id.edit_text_city)
    EditText mEditTextCity;
    @BindView(R.id.edit_text_end_city)
    EditText editTextEndCity;
    @BindView(R.id.edit_text_contact_point)
    EditText editTextContactPoint;
    @BindView(R.id.edit_text_event_duration)
    EditText editTextEventDuration;
    @BindView(R.id.edit_text_distributor)
    EditText editTextDistributor;
    @BindView(R.id.edit_text_camp_type)
    EditText editTextCampType;
    @BindView(R.id.text_input_layout_contact_point)
    TextInputLayout textInputLayoutContactPoint;
    @BindView(R.id.text_input_layout_chemist)
    TextInputLayout textInputLayoutChemist;
    @BindView(R.id.edit_text_chemist)
    EditText editTextChmeist;
    @BindView(R.id.text_input_layout_camp_type)
    TextInputLayout textInputLayoutCampType;
    @BindView(R.id.edit_text_reason)
    EditText mEditTextReason;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.edit_text_hospital)
    TokenAutoComplete editTextHospital;
    @BindView(R.id.text_input_layout_end_city)
    TextInputLayout textInputLayoutEndCity;
    @BindView(R.id.text_input_layout_city)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.text_input_layout_reason)
    TextInputLayout mTextInputLayoutReason;
    @BindView(R.id.text_input_layout_hospital)
    TextInputLayout textInputLayoutHospital;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.text_input_layout_dsitributor)
    TextInputLayout mTextInputLayoutDsitributor;
    @BindView(R.id.text_input_layout_event_time)
    TextInputLayout mTextInputLayoutEventTime;
    @BindView(R.id.text_input_layout_location_opd)
    TextInputLayout textInputLayoutLocationOpd;
    @BindView(R.id.text_input_layout_location_opd_number)
    TextInputLayout textInputLayoutLocationOpdNumber;
    @BindView(R.id.text_input_layout_event_duration)
    TextInputLayout textInputLayoutEventDuration;
    @BindView(R.id.text_input_layout_notes)
    TextInputLayout textInputLayoutNotes;
    /**
     * Location text stored on the plan. It comes from a doctor location, the description of a
     * planned-doctor row or the description of a chemist, and clearDoctorSelection or clearChemist
     * reset it to null.
     */
    private String locationName = "";
    /**
     * Value of the chosen start city. 0 means none; clearCity sets it back to 0 each time the city
     * rows are reset.
     */
    private int cityId;
    /**
     * Value of the chosen end city, set only by onCitySelected. clearCity does not reset it, so
     * the last pick stays.
     */
    private int endCityId;
    /**
     * These views and the inputs below are found with findViewById in initViews instead of by
     * ButterKnife, so they are null until initViews runs.
     */
    private TextInputLayout doctorInputLayout;
    private TextInputLayout locationInputLayout;
    private TextInputLayout eventTypeInputLayout;
    private LinearLayout doctorLocationLayout;
    /**
     * doctorInput shows the chosen doctor or doctors as text, and onConfirm tests its length to
     * decide whether a doctor was chosen.
     */
    private EditText timeFromInput, timeToInput, doctorInput, locationInput, notesInput, eventTypeInput;
    private SingleItem selectedEventType;
    /**
     * True when an existing WorkPlan came in the intent. It limits the event types to
     * FACE_TO_FACE_CALL, locks the doctor input, keeps the doctor when rows are hidden, and skips
     * the contact-point gate in onConfirm.
     */
    private boolean hasWorkPlan;
    private LinearLayout timeLayout;
    private Button confirmButton;
    /**
     * meetingTypeId stays 0 until an event type is picked, and onConfirm rejects 0.
     * doctorLocationId is reset to 0 by clearDoctorSelection.
     */
    private int meetingTypeId, doctorLocationId;
    /**
     * From the intent, or from shared preferences when the intent carries none; copied to the
     * saved plan.
     */
    private String employeeReferenceId;
    private DoctorModel doctor;
    private WorkPlan workPlan;
    /**
     * distributorItems, chemistItems and campTypeItems start empty and are filled on the first
     * open of their picker. The other lists are created in initViews.
     */
    private List<SingleItem> locationItems, eventTypeItems, timeItems, distributorItems = new ArrayList<>(), chemistItems = new ArrayList<>(), campTypeItems = new ArrayList<>();
    /**
     * Every event timing from the lookup. timeItems holds the same items without the last one; see
     * loadTimeItems.
     */
    private List<SingleItem> timeOfDayItems;
    private List<SingleItem> cityItems;
    private SingleItem selectedEventTime;
    private List<SingleItem> contactPoints;
    /**
     * date is the meeting date string from the intent, used in DAO checks, passed to
     * PlannedDoctors and stored. scheduleType is checked by its first letter to choose the time
     * fields and the routing after save.
     */
    private String date, scheduleType;
    private String contactPointId;
    /**
     * Radius stored on the plan. It stays "-1" unless a contact point pick or, later in onConfirm,
     * a hospital pick replaces it.
     */
    private String radius = "-1";
    private List<SingleItem> hospitalItems = new ArrayList<>();
    /**
     * Each of these stays null until its picker returns. onConfirm copies only the non-null ones
     * onto the plan.
     */
    private SingleItem selectedHospital, selectedOpd, selectedOpdNumber, selectedDistributor, selectedChemist, selectedCampType, selectedTeam, selectedRepresentative, selectedCoachingType;
    /**
     * Seeded with the user in onCreate for designation level 1. Otherwise it is replaced by the
     * SelectionStore result in onActivityResult.
     */
    private ArrayList<SingleItem> representatives = new ArrayList<>();
    private List<SingleItem> teamItems = new ArrayList<>();
    /**
     * Rows returned by PlannedDoctors. The first one becomes the doctor on the plan.
     */
    private ArrayList<SingleItem> selectedDoctors = new ArrayList<>();
    private List<SingleItem> coachingTypeItems = new ArrayList<>();

    private void showSelectedDoctors() {
        List<String> doctors = new ArrayList<>();
        for (SingleItem item : selectedDoctors) {
            doctors.add("<b>" + item.getTitle() + "</b> <font color='grey'>@" + item.getDescription() + "</font>");
            this.doctorLocationId = item.getBrand();
            this.locationName = item.getDescription();
            locationInput.setText(item.getDescription());
            locationInput.setOnClickListener(null);
        }
        doctorInput.setText(Html.fromHtml(TextUtils.join("<br>", doctors)));
    }

    /**
     * Coaching events do not need a doctor for elevated roles. For every other case EventType
     * decides by meeting type.
     */
    private boolean isDoctorMandatory() {
        if (EventType.isCoachingEvent(meetingTypeId) && hasElevatedRole()) {
            return false;
        }
        return EventType.isDoctorMandatory(meetingTypeId);
    }

    /**
     * Picker over the teams loaded once in loadTeams. The choice feeds openPlannedDoctors,
     * openRepresentativeSelection and the team check in onConfirm.
     */
    private void showTeamPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> {
            onTeamSelected(dialog, which);
        });
        picker.show(teamItems, getString(R.string.choose_team), false);
    }

    /**
     * Stores the team and shows its title. Its reference id is what gets passed on to the child
     * activities.
     */
    private void onTeamSelected(DialogInterface dialog, SingleItem which) {
        this.selectedTeam = which;
        editTextTeam.setText(which.getTitle());
    }

    /**
     * Loads the lookup items of type "63" on a background thread, only while the list is empty,
     * then shows the picker on the UI thread. bolts continueWith runs after success or failure, so
     * the picker opens even if the load failed, with whatever the list holds.
     */
    private void selectCampType() {
        Task.callInBackground(() -> {
            if (campTypeItems.size() == 0) {
                campTypeItems = new LookupDao().getItemsByType("63");
            }
            return null;
        }).continueWith(task -> {
            ListPickerDialog picker = new ListPickerDialog(this);
            picker.setOnItemSelectedListener((dialog, which) -> onCampTypeSelected(dialog, which));
            picker.show(campTypeItems, getString(R.string.choose_an_item), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Clears the error as well, so the camp-type check in onConfirm passes once both the text and
     * selectedCampType are set.
     */
    private void onCampTypeSelected(DialogInterface dialog, SingleItem which) {
        this.selectedCampType = which;
        editTextCampType.setText(which.getTitle());
        textInputLayoutCampType.setError(null);
    }

    /**
     * Same lazy background load as the camp types, but over every chemist item. The picker opens
     * on the UI thread after the load finishes.
     */
    private void selectChemist() {
        Task.callInBackground(() -> {
            if (chemistItems.size() == 0) {
                chemistItems = AppDb.getInstance().chemistDao().getAllChemistItems(true);
            }
            return null;
        }).continueWith(task -> {
            ListPickerDialog picker = new ListPickerDialog(this);
            picker.setOnItemSelectedListener((dialog, which) -> onChemistSelected(dialog, which));
            picker.show(chemistItems, getString(R.string.select_chemist), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The chemist's description becomes the plan's location name. For chemist calls,
     * checkDuplicateAndSave uses chemistId in place of the doctor location.
     */
    private void onChemistSelected(DialogInterface dialog, SingleItem which) {
        selectedChemist = which;
        editTextChmeist.setText(which.getTitle());
        this.locationName = which.getDescription();
        textInputLayoutChemist.setError(null);
    }

    /**
     * The checks run in order: network for CORPORATE_WORK, then the team if its card is shown,
     * then at least one representative if that card is shown, then the event time if that field is
     * shown. The first one that fails sets its error and stops. Timing is "E" when the event-time
     * text starts with "E" and "M" otherwise, so empty text gives "M". The result comes back
     * through PlannedDoctors.requestCode.
     */
    private void openPlannedDoctors() {
        if (EventType.CORPORATE_WORK == meetingTypeId && !AppUtils.isNetworkAvailable(this)) {
            AppUtils.showMessage(CreateUnplannedEvent.this, getString(R.string.error_msg_internet));
            return;
        }

        if (cardViewTeam.getVisibility() == View.VISIBLE && selectedTeam == null) {
            textInputLayoutTeam.setError(getString(R.string.select_team));
            return;
        }
        textInputLayoutTeam.setError(null);

        if (mCardViewRepresentative.getVisibility() == View.VISIBLE) {
            if (representatives == null || representatives.size() == 0) {
                mTextInputLayoutRepresentative.setError(getString(R.string.select_representative));
                return;
            }
        }
        mTextInputLayoutRepresentative.setError(null);

        if (mTextInputLayoutEventTime.getVisibility() == View.VISIBLE && mEditTextEventTime.getText().toString().isEmpty()) {
            mTextInputLayoutEventTime.setError(getString(R.string.select_time_criteria_upper));
            return;
        }
        mTextInputLayoutEventTime.setError(null);
        Intent intent = new Intent(this, PlannedDoctors.class);
        intent.putExtra("Representatives", representatives);
        intent.putExtra("Date", date);
        if (selectedTeam != null)
            intent.putExtra("TeamId", selectedTeam.getReferenceId());
        intent.putExtra("MeetingTypeId", meetingTypeId);
        intent.putExtra("SingleSelection", true);
        intent.putExtra("Timing", !mEditTextEventTime.getText().toString().startsWith("E") ? "M" : "E");
        startActivityForResult(intent, PlannedDoctors.requestCode);
    }

    /**
     * Only Karachi-team users get a default city. The lookup runs in the background and
     * applyDefaultCity fills the field on the UI thread.
     */
    private void loadDefaultCity() {
        if (!AppSettings.isKarachiTeam())
            return;

        Task.callInBackground(this::findKarachiCity)
                .continueWith(this::applyDefaultCity, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * isCity picks the target: true for the start city and cityId, false for the end city and
     * endCityId.
     */
    private void onCitySelected(boolean isCity, DialogInterface dialog, SingleItem which) {
        if (isCity) {
            mEditTextCity.setText(which.getTitle());
            cityId = which.getValue();
        } else {
            editTextEndCity.setText(which.getTitle());
            endCityId = which.getValue();
        }
    }

    /**
     * Level 1 users return at once, because onCreate already set them as their own representative.
     * The representative text is cleared before the network check, so it stays empty even when
     * that check stops the flow. The extras depend on the type: a corporate call with a team gets
     * online mode, the team and tri-state; a coaching event gets one selection at most with
     * tri-state off; any other type gets tri-state only. The result arrives under request code
     * 789.
     */
    private void openRepresentativeSelection(LoginResponse.DataBean employee, View v) {
        if (employee.getDesignationLevel() == 1)
            return;

        if (cardViewTeam.getVisibility() == View.VISIBLE) {
            if (selectedTeam == null || TextUtils.isEmpty(editTextTeam.getText())) {
                textInputLayoutTeam.setError(getString(R.string.select_team));
                return;
            }
        }
        textInputLayoutTeam.setError(null);
        mEditTextRepresentative.setText("");
        if (EventType.CORPORATE_WORK == meetingTypeId && !AppUtils.isNetworkAvailable(this)) {
            AppUtils.showMessage(CreateUnplannedEvent.this, getString(R.string.error_msg_internet));
            return;
        }

        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        if (EventType.isCorporateCall(meetingTypeId) && selectedTeam != null) {
            intent.putExtra("EmployeeOnline", true);
            intent.putExtra("TeamId", selectedTeam.getReferenceId());
            intent.putExtra("triState", true);
        } else if (EventType.isCoachingEvent(meetingTypeId)) {
            intent.putExtra("IntentMaxSelection", 1);
            intent.putExtra("triState", false);
        } else {
            intent.putExtra("triState", true);
        }
        startActivityForResult(intent, 789);
    }

    /**
     * The database read runs on the calling thread. With more than one location, the list fills
     * the picker and the location field becomes clickable. With one location, that location is
     * applied directly. With none, get(0) throws and the catch leaves the location fields
     * unchanged and the field not clickable.
     */
    private void showDoctorLocations(String doctorName, String doctorId) {
        doctorInput.setText(doctorName);
        locationInputLayout.setVisibility(View.VISIBLE);
        List<DoctorModel.LocationsBean> locationsData = AppDb.getInstance().doctorLocationDao().getLocationsForDoctor(doctorId);
        if (locationsData.size() > 1) {
            locationItems.clear();
            for (DoctorModel.LocationsBean location : locationsData) {
                SingleItem item = new SingleItem();
                item.setTitle(location.getLocationName());
                item.setValue(location.getLocationId());
                locationItems.add(item);
            }
            locationInput.setOnClickListener(this);
        } else {
            try {
                locationInput.setOnClickListener(null);
                doctorLocationId = locationsData.get(0).getLocationId();
                locationName = locationsData.get(0).getLocationName();
                locationInput.setText(locationName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazy background load of the coaching types, then the picker opens on the UI thread. It is
     * used only when the coaching-type field is shown, which is for training managers.
     */
    private void selectCoachingType() {
        Task.callInBackground(() -> {
            if (coachingTypeItems.size() == 0) {
                coachingTypeItems = new LookupDao().getCoachingTypes();
            }
            return null;
        }).continueWith(task -> {
            ListPickerDialog picker = new ListPickerDialog(this);
            picker.setOnItemSelectedListener((dialog, which) -> onCoachingTypeSelected(dialog, which));
            picker.show(coachingTypeItems, getString(R.string.choose_an_item), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The options come from OPDData on each open. The hint, OPD or ward, is set by setOpdHints.
     */
    private void showOpdTypePicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onOpdSelected(dialog, which));
        picker.show(OPDData.generateData(), getString(R.string.select_opd_type), false);
    }

    /**
     * The number options also come from OPDData on each open, and the pick is stored as
     * selectedOpdNumber.
     */
    private void showOpdNumberPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onOpdNumberSelected(dialog, which));
        picker.show(OPDData.generateNumberData(), getString(R.string.select_opd_number), false);
    }

    /**
     * The hint names an institute or a chemist for those two call types. For other types it shows
     * doctor, marked optional when isDoctorMandatory is false.
     */
    private String getDoctorLabel() {
        if (meetingTypeId == EventType.INSTITUTIONAL_CALL) {
            return getString(R.string.institute);
        } else if (meetingTypeId == EventType.CHEMIST_CALL) {
            return getString(R.string.chemist);
        }
        return getString(isDoctorMandatory() ? R.string.doctor : R.string.doctor_as_optional);
    }

    /**
     * Runs after initViews, because it needs doctorInput and the location views. The doctor comes
     * from the passed plan and the doctor input is disabled so it can't change; the locations are
     * then loaded as for a picked doctor.
     */
    private void prefillFromWorkPlan() {
        if (hasWorkPlan) {
            doctorLocationLayout.setVisibility(View.VISIBLE);
            doctor = new DoctorModel();
            doctor.setDoctorReferenceId(workPlan.getDoctorReferenceId());
            doctor.setDoctorName(workPlan.getDoctorName());
            doctorInput.setEnabled(false);
            showDoctorLocations(doctor.getDoctorName(), doctor.getDoctorReferenceId());
        }
    }

    /**
     * Also clears the start city and gives the start city the same visibility, with its start-city
     * hint. So hiding the end city hides the start city too. Callers that need the start city call
     * setCityVisible after this.
     */
    private void setEndCityVisible(int visibility) {
        clearCity();
        setCityVisible(visibility, false);
        textInputLayoutEndCity.setVisibility(visibility);
    }

    /**
     * The hint is refreshed on every call. Hiding the row clears the doctor unless the form was
     * opened with a work plan, whose doctor must stay.
     */
    private void setDoctorRowVisible(int visibility, boolean resetOnHide) {
        doctorLocationLayout.setVisibility(visibility);
        doctorInputLayout.setHint(getDoctorLabel());
        if (!hasWorkPlan && visibility == View.GONE) {
            clearDoctorSelection();
        }
    }

    /**
     * Plain from/to mode: updateTimeRows with event-time-only and single-time both off.
     */
    private void setTimeRowsVisible(int visibility) {
        setTimeRowsVisibleWithReset(visibility, false);
    }

    /**
     * Also hides the chemist field and sets locationName to null, so a chemist's location does not
     * carry into another event type.
     */
    private void clearChemist() {
        this.editTextChmeist.setText("");
        this.textInputLayoutChemist.setVisibility(View.GONE);
        this.selectedChemist = null;
        this.locationName = null;
    }

    /**
     * Enables the field again, because applyDefaultCity disables it after filling the default
     * city.
     */
    private void clearCity() {
        mEditTextCity.setEnabled(true);
        this.mEditTextCity.getText().clear();
        this.cityId = 0;
    }

    /**
     * true gives the hint for the city where the event happened, false the hint for the start
     * city.
     */
    private void setCityVisible(int visibility, boolean isEventHappened) {
        this.mTextInputLayoutCity.setHint(getString(isEventHappened ? R.string.event_happened_city : R.string.start_city_simple));
        this.mTextInputLayoutCity.setVisibility(visibility);
    }

    /**
     * Replaces doctor with an empty DoctorModel rather than null, so the reads of doctor fields in
     * onConfirm still have an object.
     */
    private void clearDoctorSelection() {
        this.doctorInput.setText("");
        this.locationInputLayout.setVisibility(View.GONE);
        this.locationInput.setOnClickListener(null);
        this.doctor = new DoctorModel();
        this.locationItems.clear();
        this.locationName = null;
        this.doctorLocationId = 0;
    }

    /**
     * There are three modes. GONE hides both the event-time field and the time rows.
     * Event-time-only hides the rows and shows the event-time field only for corporate calls;
     * otherwise its visibility is left unchanged. The last mode shows the rows, and singleTime
     * drops the to-time and labels the from-time row as time. For example, (VISIBLE, false, true)
     * shows one row with the hint time.
     */
    private void updateTimeRows(int visibility, boolean showEventTimeOnly, boolean singleTime) {
        if (visibility == View.GONE) {
            mTextInputLayoutEventTime.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            return;
        }

        if (showEventTimeOnly) {
            if (EventType.isCorporateCall(meetingTypeId)) {
                mTextInputLayoutEventTime.setVisibility(View.VISIBLE);
            }
            timeLayout.setVisibility(View.GONE);
            return;
        }

        mTextInputLayoutEventTime.setVisibility(View.GONE);
        timeLayout.setVisibility(View.VISIBLE);
        textInputLayoutToTime.setVisibility(singleTime ? View.GONE : View.VISIBLE);
        textInputLayoutFromTime.setHint(getString(singleTime ? R.string.time : R.string.from));
    }

    /**
     * Expects date to be set already, since it is formatted for the day label, and hasWorkPlan
     * too, since loadEventTypeItems filters on it. Lists are created before the loaders fill them.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        locationItems = new ArrayList<>();
        eventTypeItems = new ArrayList<>();
        doctor = new DoctorModel();
        timeOfDayItems = new ArrayList<>();

        timeItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        selectedEventTime = new SingleItem();

        timeFromInput = findViewById(R.id.edit_text_time_From);
        timeToInput = findViewById(R.id.edit_text_time_to);
        doctorInput = findViewById(R.id.edit_text_doctor);
        locationInput = findViewById(R.id.edit_text_location);
        notesInput = findViewById(R.id.edit_text_notes);
        eventTypeInput = findViewById(R.id.edit_text_event_type);
        TextView textViewDay = findViewById(R.id.text_view_day);
        confirmButton = findViewById(R.id.btn_confirm);
        // The confirm button gets the colour white.
        AppUtils.setButtonColor(confirmButton, Color.parseColor("#ffffff"));
        textViewDay.setText(AppUtils.formatDate(date));
        doctorInputLayout = findViewById(R.id.text_input_layout_doctor);
        locationInputLayout = findViewById(R.id.text_input_layout_location);
        eventTypeInputLayout = findViewById(R.id.text_input_layout_event_type);
        doctorLocationLayout = findViewById(R.id.linear_layout_doctor_location);
        timeLayout = findViewById(R.id.linear_layout_time);
        selectedEventType = new SingleItem();

        // Reason, end city and, through setEndCityVisible, the start city all start hidden until
        // an event type is chosen.
        mTextInputLayoutReason.setVisibility(View.GONE);
        setEndCityVisible(View.GONE);
        mEditTextReason.setVisibility(View.GONE);

        eventTypeInput.setOnClickListener(this);
        timeFromInput.setOnClickListener(this);
        timeToInput.setOnClickListener(this);
        doctorInput.setOnClickListener(this);
        mEditTextReason.setOnClickListener(this);
        locationInput.setOnClickListener(this);
        mEditTextEventTime.setOnClickListener(this);
        notesInput.setOnClickListener(this);
        mEditTextCity.setOnClickListener(this);
        editTextEndCity.setOnClickListener(this);
        editTextContactPoint.setOnClickListener(this);
        editTextEventDuration.setOnClickListener(this);
        editTextDistributor.setOnClickListener(this);
        editTextChmeist.setOnClickListener(this);
        editTextCoachingType.setOnClickListener(this);


        // Both date fields default to today's date from AppPrefs in display format. onConfirm
        // converts them to ISO dates later.
        editTextFromDate.setText(DateUtils.formatDisplayDate(AppPrefs.getCurrentTime()));
        editTextDateTo.setText(DateUtils.formatDisplayDate(AppPrefs.getCurrentTime()));
        // The notes field focuses and asks for the keyboard on touch, because the generic click
        // listener on it is also set.
        notesInput.setOnTouchListener((v, event) -> onNotesTouch(v, event));
        editTextTeam.setOnClickListener(this::onTeamFieldClick);

        // These loaders read the lookups on the UI thread before the user can open any picker.
        // Each catches its own failure, so one empty lookup does not stop the others.
        loadEventTypeItems();
        initTimeItems();
        initCityItems();
        loadTeams();
    }

    /**
     * Returns true, which takes the touch event, so the keyboard and focus are handled here and
     * not by the default touch handling.
     */
    private boolean onNotesTouch(View v, MotionEvent event) {
        notesInput.setFocusable(true);
        notesInput.requestFocus();
        notesInput.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(notesInput, InputMethodManager.SHOW_IMPLICIT);
        return true;
    }

    /**
     * A failure is printed and leaves teamItems as it was, so the team picker then shows an empty
     * or partial list.
     */
    private void loadTeams() {
        try {
            teamItems.addAll(LookupDao.getAteams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same cityItems list serves the start and the end city. isCity is passed through to
     * onCitySelected.
     */
    public void openCityPicker(boolean isCity) {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onCitySelected(isCity, dialog, which));
        picker.show(cityItems, getString(R.string.choose_city), false);
    }

    /**
     * Runs on a background thread. It returns the first city whose title equals "Karachi", or null
     * when no city matches.
     */
    private SingleItem findKarachiCity() throws Exception {
        List filteredCity = Stream.of(cityItems).filter(city -> isKarachi(city)).toList();
        return filteredCity != null && filteredCity.size() > 0 ? (SingleItem) filteredCity.get(0) : null;
    }

    /**
     * Runs on the UI thread. A null result leaves the city field editable and empty. A match fills
     * cityId and the text and locks the field until clearCity enables it again.
     */
    private Object applyDefaultCity(Task task) throws Exception {
        if (task.getResult() != null) {
            cityId = ((SingleItem) task.getResult()).getValue();
            mEditTextCity.setText(((SingleItem) task.getResult()).getTitle());
            mEditTextCity.setEnabled(false);
        }
        return null;
    }

    /**
     * Exact, case-sensitive title match. "karachi" does not match.
     */
    private static boolean isKarachi(SingleItem city) {
        return TextUtils.equals(city.getTitle(), "Karachi");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        // Representatives come from SelectionStore rather than from the intent.
        // selectedRepresentative ends as the last item, and all titles are joined with commas.
        if (requestCode == 789) {
            representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            if (representatives == null || representatives.size() == 0)
                return;

            List<String> employeeTitles = new ArrayList<>();
            for (SingleItem item : representatives) {
                selectedRepresentative = item;
                employeeTitles.add(item.getTitle());
            }
            mEditTextRepresentative.setText(TextUtils.join(", ", employeeTitles));
        } else if (requestCode == 420) {
            // A null doctor means none was chosen, so the doctor and location are cleared.
            // Otherwise the doctor's locations are loaded as in showDoctorLocations.
            try {
                DoctorModel doctor = data.getParcelableExtra("Doctor");
                this.doctor = doctor;
                locationInput.setText("");
                if (this.doctor == null) {
                    clearDoctorSelection();
                    return;
                }

                this.showDoctorLocations(doctor.getDoctorName(), doctor.getDoctorReferenceId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PlannedDoctors.requestCode) {
            this.selectedDoctors = data.getParcelableArrayListExtra("SelectedDoctors");
            if (selectedDoctors.isEmpty())
                return;
            DoctorModel model = new DoctorModel();
            model.setDoctorName(selectedDoctors.get(0).getTitle());
            model.setDoctorReferenceId(selectedDoctors.get(0).getReferenceId());
            this.doctor = model;
            showSelectedDoctors();
        }
    }

    /**
     * contactPoints is filled by a background task started in onCreate. If the list is still null
     * or empty when this runs, only a toast is shown.
     */
    public void openContactPointPicker() {
        if (contactPoints == null || contactPoints.size() == 0) {
            Toast.makeText(this, getString(R.string.error_msg_no_contact_points), Toast.LENGTH_LONG).show();
            return;
        }

        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onContactPointSelected(dialog, which));
        picker.show(contactPoints, getString(R.string.choose_contact_points), false);
    }

    /**
     * The periods come from OptionLists. onDurationSelected uses the picked value to decide
     * whether the user enters the times.
     */
    public void openDurationPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onDurationSelected(dialog, which));
        picker.show(OptionLists.getDayPeriods(this), getString(R.string.choose_duration).toUpperCase(), false);
    }

    /**
     * eventTypeItems was filtered in addEventTypeItems by work plan, designation level and role.
     */
    public void openEventTypePicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onEventTypeSelected(dialog, which));
        picker.show(eventTypeItems, getString(R.string.choose_event_type), false);
    }

    /**
     * locationItems holds entries only when the doctor has more than one location. Otherwise this
     * listener is removed.
     */
    public void openLocationPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onLocationSelected(dialog, which));
        picker.show(locationItems, getString(R.string.choose_location_uppper), false);
    }

    /**
     * Starts at the device's current hour and minute. The false argument selects the 12-hour
     * display, matching parse12HourTime in onConfirm.
     */
    public void openTimePicker(EditText editText) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, (view, hourOfDay, minutes) -> onTimeSet(editText, view, hourOfDay, minutes), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /**
     * timeItems is the timing list without its last entry.
     */
    public void openTimeItemPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onTimeSelected(dialog, which));
        picker.show(timeItems, getString(R.string.choose_time), false);
    }

    /**
     * timeOfDayItems is the full timing list, used for the visit and office event types in
     * onClick.
     */
    public void openTimeOfDayPicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onTimeOfDaySelected(dialog, which));
        picker.show(timeOfDayItems, getString(R.string.select_time).toUpperCase(), false);
    }

    /**
     * First every optional field is reset to hidden, the chemist is cleared unless the type is a
     * chemist call, and the event time is blanked. The switch then shows what the type needs.
     * Because onConfirm only checks visible fields, this reset is what stops fields of the
     * previous type from being checked or saved.
     */
    private void onEventTypeSelected(DialogInterface dialog, SingleItem which) {
        textInputLayoutNotes.setVisibility(View.VISIBLE);
        eventTypeInput.setText(which.getTitle());
        mEditTextEventTime.setText(null);
        meetingTypeId = which.getValue();
        selectedEventType = which;
        mainDateLayout.setVisibility(View.GONE);
        textInputLayoutContactPoint.setVisibility(View.GONE);
        textInputLayoutChemist.setVisibility(View.GONE);
        textInputLayoutCoachingType.setVisibility(View.GONE);
        setTimeRowsVisible(View.GONE);
        mEditTextReason.setVisibility(View.GONE);
        setEndCityVisible(View.GONE);
        setDoctorRowVisible(View.GONE, false);
        mTextInputLayoutDsitributor.setVisibility(View.GONE);
        textInputLayoutCampType.setVisibility(View.GONE);
        mainHospital.setVisibility(View.GONE);
        mCardViewRepresentative.setVisibility(View.GONE);
        doctorInputLayout.setHint(getDoctorLabel());
        textInputLayoutNotes.setHint(getString(isNotesMandatory() ? R.string.input_notes_uppercase : R.string.input_notes_optional_uppercase));
        textInputLayoutEventDuration.setVisibility(View.GONE);
        if (!EventType.isChemistCall(meetingTypeId))
            clearChemist();
        switch (meetingTypeId) {
            // Leave and holiday types need only the date range and a reason.
            case EventType.GAZETTED_HOLIDAY:
                mainDateLayout.setVisibility(View.VISIBLE);
                mTextInputLayoutReason.setVisibility(View.VISIBLE);
                break;
            case EventType.CASUAL_LEAVE:
            case EventType.PRIVILEGE_LEAVE:
                mainDateLayout.setVisibility(View.VISIBLE);
                mTextInputLayoutReason.setVisibility(View.VISIBLE);
                break;
            // setEventTimeVisible with true gives the single-time mode: one row labelled time and
            // no to-time.
            case EventType.CONTACT_POINT:
                textInputLayoutContactPoint.setVisibility(View.VISIBLE);
                setEventTimeVisible(View.VISIBLE, true);
                break;
            // Doctor row plus the event-time-only mode. setEndCityVisible(GONE) also hides the
            // start city. Corporate calls also show the team and representative cards.
            case EventType.FACE_TO_FACE_CALL:
            case EventType.INSTITUTIONAL_CALL: // Institutes
            case EventType.CALENDAR_DISTRIBUTION:
            case EventType.CORPORATE_WORK:
                setDoctorRowVisible(View.VISIBLE, false);
                setTimeRowsVisibleWithReset(View.VISIBLE, true);
                setEndCityVisible(View.GONE);
                if (EventType.isCorporateCall(this.meetingTypeId)) {
                    cardViewTeam.setVisibility(View.VISIBLE);
                    mCardViewRepresentative.setVisibility(View.VISIBLE);
                }
                break;
            // The city is shown with the hint for where the event happened, plus from/to times,
            // and no doctor.
            case EventType.HALF_DAY_TRANING:
                setDoctorRowVisible(View.GONE, false);
                setCityVisible(View.VISIBLE, true);
                setTimeRowsVisible(View.VISIBLE);
                break;
            case EventType.SICK_LEAVE:
                mainDateLayout.setVisibility(View.VISIBLE);
                mTextInputLayoutReason.setVisibility(View.VISIBLE);
                break;
            // The only type that shows both start and end cities. onConfirm checks the end city
            // for it.
            case EventType.VISIT_OR_TOUR_OR_TRAVELLING:
                setTimeRowsVisible(View.VISIBLE);
                setEndCityVisible(View.VISIBLE);
                setDoctorRowVisible(View.GONE, false);
                break;
            case EventType.TRAINING_OR_PRODUCT_LAUNCH:
                setDoctorRowVisible(View.GONE, false);
                setCityVisible(View.VISIBLE, true);
                setTimeRowsVisible(View.VISIBLE);
                break;
            // Karachi-team users pick a distributor and no city. Everyone else enters a city
            // instead.
            case EventType.DISTRIBUTOR_VISIT:
                setDoctorRowVisible(View.GONE, false);
                setTimeRowsVisible(View.VISIBLE);
                if (!AppSettings.isKarachiTeam()) {
                    setCityVisible(View.VISIBLE, true);
                    break;
                }
                mTextInputLayoutDsitributor.setVisibility(View.VISIBLE);
                break;
            // Sets timeLayout directly, so the to-time row and the from-time hint keep whatever
            // state an earlier type left.
            case EventType.LATE_OR_HALF_DAY:
                timeLayout.setVisibility(View.VISIBLE);
                break;
            // These types fill the Karachi default city when it applies. loadDefaultCity runs
            // after setCityVisible shows the field.
            case EventType.HEAD_OFFICE_VISIT:
            case EventType.OFFICE_WORK:
            case EventType.INSTITUTION_VISIT:
            case EventType.DISTURBANCE_EVENT:
                setDoctorRowVisible(View.GONE, false);
                setCityVisible(View.VISIBLE, true);
                setTimeRowsVisible(View.VISIBLE);
                loadDefaultCity();
                break;
            // A schedule type starting with "U" hides the time rows. Otherwise the event-time-only
            // mode shows the event-time field only for corporate calls. The hints switch between
            // OPD and ward.
            case EventType.GROUP_CALL: // Opd
            case EventType.GROUP_CALL_WARD: // Ward
                setTimeRowsVisibleWithReset(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE, true);
                setOpdHints(EventType.GROUP_CALL == meetingTypeId);
                mainHospital.setVisibility(View.VISIBLE);
                break;
            // Only the duration is shown. onDurationSelected then shows the times or fills them.
            case EventType.ADMINISTRATIVE_DAY:
                textInputLayoutEventDuration.setVisibility(View.VISIBLE);
                break;
            case EventType.CHEMIST_CALL: // Chemists
                textInputLayoutChemist.setVisibility(View.VISIBLE);
                break;
            // Training managers also pick a coaching type. Elevated roles get no doctor row, and
            // the representative card is shown for everyone.
            case EventType.COACHING_EVENT: // Coaching
                textInputLayoutCoachingType.setVisibility(AppSettings.isTrainingManager() ? View.VISIBLE : View.GONE);
                if (hasElevatedRole())
                    setDoctorRowVisible(View.GONE, false);
                else setDoctorRowVisible(View.VISIBLE, false);
                setTimeRowsVisibleWithReset(View.GONE, false);
                setEndCityVisible(View.GONE);
                mCardViewRepresentative.setVisibility(View.VISIBLE);
                break;
            // Any type not listed gets doctor, time rows and city. New camp activities also get
            // the camp-type field.
            default:
                mEditTextReason.setVisibility(View.GONE);
                mTextInputLayoutReason.setVisibility(View.GONE);
                doctorLocationLayout.setVisibility(View.VISIBLE);
                setDoctorRowVisible(View.VISIBLE, !isDoctorMandatory());
                setTimeRowsVisible(View.VISIBLE);
                setCityVisible(View.VISIBLE, true);
                if (EventType.isNewCampActivity(meetingTypeId))
                    textInputLayoutCampType.setVisibility(View.VISIBLE);
        }
    }

    private void setOpdHints(boolean opdSelected) {
        textInputLayoutLocationOpd.setHint(getString(opdSelected ? R.string.opd : R.string.ward));
        textInputLayoutLocationOpdNumber.setHint(getString(opdSelected ? R.string.opd_number : R.string.ward_number));
    }

    /**
     * Also used for the notes hint, so the hint and the check in onConfirm always agree.
     */
    private boolean isNotesMandatory() {
        return EventType.isInputNotesMandatory(meetingTypeId);
    }

    private void onCoachingTypeSelected(DialogInterface dialog, SingleItem which) {
        this.selectedCoachingType = which;
        editTextCoachingType.setText(which.getTitle());
        textInputLayoutCoachingType.setError(null);
    }

    /**
     * Applies only when the doctor has several locations and the user picked one of them.
     */
    private void onLocationSelected(DialogInterface dialog, SingleItem which) {
        locationInput.setText(which.getTitle());
        doctorLocationId = which.getValue();
        locationName = which.getTitle();
    }

    /**
     * Same fields as onTimeOfDaySelected. Only the source list differs.
     */
    private void onTimeSelected(DialogInterface dialog, SingleItem which) {
        mEditTextEventTime.setText(which.getTitle());
        selectedEventTime = which;
    }

    /**
     * Clears the error so validateHospitalFields can pass once the OPD text is set.
     */
    private void onOpdSelected(DialogInterface dialog, SingleItem which) {
        this.selectedOpd = which;
        editTextLocationOpd.setText(which.getTitle());
        textInputLayoutLocationOpd.setError(null);

    }

    private void onOpdNumberSelected(DialogInterface dialog, SingleItem which) {
        this.selectedOpdNumber = which;
        editTextLocationOpdNumber.setText(which.getTitle());
        textInputLayoutLocationOpdNumber.setError(null);
    }

    private void onTimeOfDaySelected(DialogInterface dialog, SingleItem which) {
        mEditTextEventTime.setText(which.getTitle());
        selectedEventTime = which;
    }

    /**
     * The contact point's description is stored as radius. A hospital pick later in onConfirm
     * replaces it.
     */
    private void onContactPointSelected(DialogInterface dialog, SingleItem which) {
        this.contactPointId = which.getReferenceId();
        this.radius = which.getDescription();
        this.editTextContactPoint.setText(which.getTitle());
        textInputLayoutContactPoint.setError(null);
    }

    /**
     * Value 1 lets the user enter both times. Any other value hides the rows and fills 9:00 to
     * 23:59. onConfirm still reads these times because ADMINISTRATIVE_DAY forces the time check
     * even with the rows hidden.
     */
    private void onDurationSelected(DialogInterface dialog, SingleItem which) {
        this.editTextEventDuration.setText(which.getTitle());
        textInputLayoutEventDuration.setError(null);
        if (which.getValue() == 1) {
            timeFromInput.getText().clear();
            timeToInput.getText().clear();
            setTimeRowsVisible(View.VISIBLE);
        } else {
            setTimeRowsVisible(View.GONE);
            setTimeText(timeFromInput, 9, 0);
            setTimeText(timeToInput, 23, 59);
        }
    }

    /**
     * Lazy background load of the distributors on the first open, then the picker on the UI
     * thread.
     */
    private void selectDistributor() {
        Task.callInBackground(() -> {
            if (distributorItems.size() == 0) {
                distributorItems = new LookupDao().getDistributors();
            }
            return null;
        }).continueWith(task -> {
            ListPickerDialog picker = new ListPickerDialog(this);
            picker.setOnItemSelectedListener((dialog, which) -> onDistributorSelected(dialog, which));
            picker.show(distributorItems, getString(R.string.select_distributor), false);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sets the text the distributor check in onConfirm tests. The value and title are copied onto
     * the plan.
     */
    private void onDistributorSelected(DialogInterface dialog, SingleItem which) {
        selectedDistributor = which;
        editTextDistributor.setText(which.getTitle());
        this.mTextInputLayoutDsitributor.setError(null);
    }

    /**
     * The button is disabled first so a double tap can't save twice. Every early return enables it
     * again. The checks run in a fixed order and stop at the first failure, showing only that
     * error.
     */
    public void onConfirm(View view) {
        setConfirmEnabled(false);
        // Events are refused unless automatic time is on, since dates and times come from the
        // device clock.
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            setConfirmEnabled(true);
            return;
        }

        // 0 means no event type has been picked yet.
        if (meetingTypeId == 0) {
            eventTypeInputLayout.setError(getString(R.string.event_type_required));
            setConfirmEnabled(true);
            return;
        }

        eventTypeInputLayout.setError(null);
        // At most a set number of contact points per date; the message shows the limit as 2. A
        // contact point must be picked too.
        if (textInputLayoutContactPoint.getVisibility() == View.VISIBLE) {
            if (AppDb.getInstance().getWorkPlanDao().hasMaxContactPoints(date)) {
                AppUtils.showMessage(this, getString(R.string.error_max_contact_Points, 2));
                setConfirmEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(contactPointId)) {
                textInputLayoutContactPoint.setError(getString(R.string.cp_required));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutContactPoint.setError(null);
        }
        // The team is needed only when both its card and its input are shown, which is for
        // corporate calls.
        if (cardViewTeam.getVisibility() == View.VISIBLE && textInputLayoutTeam.getVisibility() == View.VISIBLE) {
            if (selectedTeam == null || TextUtils.isEmpty(selectedTeam.getReferenceId())) {
                textInputLayoutTeam.setError(getString(R.string.select_team));
                setConfirmEnabled(true);
                return;
            }
        }
        textInputLayoutTeam.setError(null);


        // These flags record which groups were checked, so only those dates and times are written
        // to the plan.
        boolean day = false;
        boolean time = false;

        // Both dates are checked only when the date block is visible. Both default to today, so
        // they fail only if the user cleared them.
        if (mainDateLayout.getVisibility() == View.VISIBLE) {
            day = true;
            if (TextUtils.isEmpty(editTextFromDate.getText().toString())) {
                textInputLayoutFromDate.setError(getString(R.string.error_msg_start_date));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutFromDate.setError(null);
            if (TextUtils.isEmpty(editTextDateTo.getText().toString())) {
                textInputLayoutToDate.setError(getString(R.string.error_msg_end_date));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutToDate.setError(null);
        }

        // ADMINISTRATIVE_DAY forces the time check even with the rows hidden, because
        // onDurationSelected fills them. The to-time is needed only when its row is shown.
        if (timeLayout.getVisibility() == View.VISIBLE || meetingTypeId == EventType.ADMINISTRATIVE_DAY) {
            time = true;
            if (TextUtils.isEmpty(timeFromInput.getText().toString())) {
                textInputLayoutFromTime.setError(getString(R.string.error_msg_start_date));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutFromTime.setError(null);
            if (textInputLayoutToTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(timeToInput.getText().toString())) {
                textInputLayoutToTime.setError(getString(R.string.error_msg_end_date));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutToTime.setError(null);
        }

        // City, duration, distributor, chemist and camp type are each required only while their
        // field is visible.
        if (mTextInputLayoutCity.getVisibility() == View.VISIBLE && mEditTextCity.getText().length() == 0) {
            mTextInputLayoutCity.setError(getString(R.string.city_required));
            setConfirmEnabled(true);
            return;
        }
        mTextInputLayoutCity.setError(null);

        if (textInputLayoutEventDuration.getVisibility() == View.VISIBLE && editTextEventDuration.getText().length() == 0) {
            textInputLayoutEventDuration.setError(getString(R.string.choose_duration));
            setConfirmEnabled(true);
            return;
        }
        textInputLayoutEventDuration.setError(null);
        if (mTextInputLayoutDsitributor.getVisibility() == View.VISIBLE && editTextDistributor.getText().length() == 0) {
            mTextInputLayoutDsitributor.setError(getString(R.string.distributor_select_required));
            setConfirmEnabled(true);
            return;
        }
        mTextInputLayoutDsitributor.setError(null);

        if (textInputLayoutChemist.getVisibility() == View.VISIBLE && editTextChmeist.getText().length() == 0) {
            textInputLayoutChemist.setError(getString(R.string.select_chemist));
            setConfirmEnabled(true);
            return;
        }
        textInputLayoutChemist.setError(null);

        if (textInputLayoutCampType.getVisibility() == View.VISIBLE && (editTextCampType.getText().length() == 0 || selectedCampType == null)) {
            textInputLayoutCampType.setError(getString(R.string.select_chemist));
            setConfirmEnabled(true);
            return;
        }
        textInputLayoutCampType.setError(null);

        // The plan is created here but filled only after every check has passed.
        WorkPlan plan = new WorkPlan();
        if (isDoctorMandatory() && doctorInput.getText().length() == 0) {
            doctorInputLayout.setError(getString(R.string.doctor_required));
            setConfirmEnabled(true);
            return;
        }
        // Coaching for area or district managers needs a doctor even though isDoctorMandatory can
        // be false for this type.
        if (EventType.isCoachingEvent(meetingTypeId) && doctorInput.getText().length() == 0 && requiresRepresentative()) {
            doctorInputLayout.setError(getString(R.string.doctor_required));
            setConfirmEnabled(true);
            return;
        }
        doctorInputLayout.setError(null);
        // A chosen doctor needs a location. The location field stays empty when the doctor has
        // several locations and none was picked.
        if (doctorInputLayout.getVisibility() == View.VISIBLE && doctorInput.getText().length() != 0 && locationInput.getText().length() == 0) {
            locationInputLayout.setError(getString(R.string.location_required));
            setConfirmEnabled(true);
            return;
        }
        locationInputLayout.setError(null);

        if (mainHospital.getVisibility() == View.VISIBLE) {
            if (!validateHospitalFields()) {
                setConfirmEnabled(true);
                return;
            }
        }
        // Notes are required per meeting type, as shown by the notes hint.
        if (isNotesMandatory()) {
            if (notesInput.getText().length() == 0) {
                textInputLayoutNotes.setError(getString(R.string.error_msg_fields));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutNotes.setError(null);
        }


        // Visit-type events run through contact-point and frequency checks.
        if (EventType.isFTFCall(meetingTypeId) || meetingTypeId == EventType.SEMINAR_OR_CONFERENCE || meetingTypeId == EventType.CME || meetingTypeId == EventType.OTHER_ACTIVITY || EventType.isChemistCall(meetingTypeId) || meetingTypeId == EventType.ACTIVITY_OR_CAMP) {
            int noOfContactPoints = AppDb.getInstance().contactPointDao().getContactPointCount(meetingTypeId);
            // Without a work plan, calls of the FTF and chemist types need a contact point marked
            // on this date, but only when any contact points exist for the type. With zero
            // configured, the check is skipped.
            if (((EventType.isFTFCall(meetingTypeId) || EventType.isChemistCall(meetingTypeId)) && !hasWorkPlan) && (!AppDb.getInstance().getWorkPlanDao().hasMarkedContactPoint(date) && noOfContactPoints > 0)) {
                AppUtils.showMessage(this, getString(R.string.error_msg_contact_point));
                setConfirmEnabled(true);
                return;
            }

            // Level 1 users under the non-plan restriction are blocked once queryVisitCount gives
            // 0 or less for this doctor and month. The third argument is always 1 here, because
            // the enclosing condition already requires that restriction.
            if (EventType.isFTFCall(meetingTypeId) && (!EventType.isCoachingEvent(meetingTypeId) || !hasElevatedRole())) {
                if (AppSettings.getCurrentUser().getDesignationLevel() == 1 && AppSettings.getCurrentUser().isRestrictNonPlanEvents() && AppDb.getInstance().frequencyDao().queryVisitCount(doctor.getDoctorReferenceId(), DateUtils.parseDate(date).getMonthOfYear(), AppSettings.getCurrentUser().isRestrictNonPlanEvents() ? 1 : 0, AppSettings.getCurrentUser().isRestrictPlanEvents() ? 1 : 0) <= 0) {
                    AppUtils.showMessage(CreateUnplannedEvent.this, getString(R.string.error_frequency_completed));
                    setConfirmEnabled(true);
                    return;
                }
            }
        } else if (meetingTypeId == EventType.VISIT_OR_TOUR_OR_TRAVELLING) {
            if (editTextEndCity.getText().length() == 0) {
                textInputLayoutEndCity.setError(getString(R.string.city_required));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutEndCity.setError(null);
        }

        // Coaching needs a representative. selectedRepresentative is set only through the 789
        // result, so a level 1 user's own seeded entry does not count.
        if (EventType.isCoachingEvent(meetingTypeId) && selectedRepresentative == null) {
            mTextInputLayoutRepresentative.setError(getString(R.string.select_representative));
            setConfirmEnabled(true);
            return;
        } else {
            mTextInputLayoutRepresentative.setError(null);
        }

        if (textInputLayoutCoachingType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editTextCoachingType.getText())) {
                textInputLayoutCoachingType.setError(getString(R.string.coaching_required));
                setConfirmEnabled(true);
                return;
            }
            textInputLayoutCoachingType.setError(null);
        }

        // Display dates are turned into ISO dates only when the date block was checked.
        if (day) {
            plan.setStartDate(DateUtils.toIsoDateFromDisplay(editTextFromDate.getText().toString()));
            plan.setEndDate(DateUtils.toIsoDateFromDisplay(editTextDateTo.getText().toString()));
        }

        // The 12-hour text is parsed and turned into the storage time format. Times are written
        // only when the time group was checked.
        if (time) {
            plan.setStartTime(DateUtils.toStorageTime(DateUtils.parse12HourTime(timeFromInput.getText().toString())));
            plan.setEndTime(DateUtils.toStorageTime(DateUtils.parse12HourTime(timeToInput.getText().toString())));
        }
        // The event key comes from UniqueIdUtil for the WorkPlans table's EventKey column.
        plan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans", "EventKey"));
        plan.setEditDateTime(DateUtils.formatDateTime(AppPrefs.getCurrentTime()));
        plan.setMeetingDate(date);
        plan.setDoctorReferenceId(doctor.getDoctorReferenceId());
        if (selectedRepresentative != null)
            plan.setWpEmpRefId(selectedRepresentative.getReferenceId());
        plan.setDescription(notesInput.getText().toString());
        // Leave and late events store location 0 whatever was picked before.
        plan.setDoctorLocationId(EventType.haveLeaveAndLateEvents(meetingTypeId) ? 0 : doctorLocationId);
        plan.setEmployeeReferenceId(employeeReferenceId);
        plan.setDoctorName(doctor.getDoctorName());
        plan.setMeetingType(eventTypeInput.getText().toString());
        plan.setLocationName(locationName);
        // 1 for FTF calls, 0 for all others.
        plan.setEventTimeId(EventType.isFTFCall(meetingTypeId) ? 1 : 0);
        plan.setCityId(cityId);
        plan.setEndCityId(endCityId);
        if (selectedDistributor != null) {
            plan.setDistributorId(selectedDistributor.getValue());
            if (selectedDistributor.getTitle() != null) {
                plan.setDistributorName(selectedDistributor.getTitle());

            }
        }
        if (selectedCampType != null) {
            plan.setCampType(selectedCampType.getValue());
            if (selectedCampType.getTitle() != null) {
                plan.setCampTypeName(selectedCampType.getTitle());

            }
        }
        plan.setMeetingTypeId(meetingTypeId);
        plan.setEventType(scheduleType);
        plan.setContactPointId(contactPointId);
        // The contact point radius set here is replaced below when a hospital was picked.
        plan.setRadius(radius);
        if (this.selectedCoachingType != null) {
            plan.setCoachingReason(selectedCoachingType.getValue().toString());
        }
        // A hospital supplies the practice place and its own radius from description1.
        if (selectedHospital != null) {
            plan.setPracticePlaceId(selectedHospital.getValue());
            plan.setRadius(selectedHospital.getDescription1());
        }
        if (selectedOpd != null) {
            plan.setOpdId(selectedOpd.getValue());
        }
        if (selectedOpdNumber != null) {
            plan.setOpdNumber(selectedOpdNumber.getValue());
        }
        if (selectedChemist != null) {
            plan.setChemistId(selectedChemist.getValue());
        }
        if (selectedChemist != null) {
            plan.setChemistName(selectedChemist.getTitle());
        }
        // RefreshCalender is posted after the save attempt, including when the duplicate check
        // stops the insert.
        checkDuplicateAndSave(plan);
        EventBus.getDefault().post(new RefreshCalender());

    }

    /**
     * Used only for coaching events, to require a doctor for area and district managers.
     */
    private boolean requiresRepresentative() {
        return AppSettings.isAreaManager() || AppSettings.isDistrictManager();
    }

    /**
     * Hospital, then OPD or ward type, then number. The first empty one gets the error and false
     * is returned, leaving the later ones unchecked.
     */
    private boolean validateHospitalFields() {
        if (TextUtils.isEmpty(editTextHospital.getText())) {
            textInputLayoutHospital.setError(getString(R.string.please_select_hospital));
            return false;
        }
        textInputLayoutHospital.setError(null);
        if (TextUtils.isEmpty(editTextLocationOpd.getText())) {
            textInputLayoutLocationOpd.setError(getString(R.string.select_opd_type));
            return false;
        }
        textInputLayoutLocationOpd.setError(null);

        if (TextUtils.isEmpty(editTextLocationOpdNumber.getText())) {
            textInputLayoutLocationOpdNumber.setError(getString(R.string.please_select_opd_number));
            return false;
        }
        textInputLayoutLocationOpdNumber.setError(null);
        return true;
    }

    /**
     * The progress bar shows while the practice places load. showHospitalPicker hides it on the UI
     * thread.
     */
    private void loadHospitals() {
        progressBarLocations.setVisibility(View.VISIBLE);
        Task.callInBackground(this::fetchHospitals)
                .continueWith(this::showHospitalPicker, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Runs after the load whatever its outcome, so the progress bar is always hidden and the
     * picker shows the current list.
     */
    private Void showHospitalPicker(Task task) throws Exception {
        progressBarLocations.setVisibility(View.GONE);
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, which) -> onHospitalSelected(dialog, which));
        picker.show(hospitalItems, getString(R.string.select_hospital), false);
        return null;
    }

    /**
     * Loads practice places with argument 1 only while the list is empty, so later opens reuse the
     * first result.
     */
    private Void fetchHospitals() throws Exception {
        if (hospitalItems.size() == 0) {
            hospitalItems = AppDb.getInstance().doctorLocationDao().getPracticePlaces(1);
        }
        return null;
    }

    /**
     * Also sets the hospital text that validateHospitalFields tests.
     */
    private void onHospitalSelected(DialogInterface dialog, SingleItem which) {
        selectedHospital = which;
        editTextHospital.setText(which.getTitle());
        textInputLayoutHospital.setError(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_unplanned_event);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        Intent intent = getIntent();
        // With no id in the intent, the id in shared preferences is used, defaulting to an empty
        // string.
        employeeReferenceId = intent.getStringExtra("EmployeeReferenceId");
        if (TextUtils.isEmpty(employeeReferenceId))
            employeeReferenceId = AppUtils.getPrefs(this).getString("EmployeeReferenceId", "");
        date = intent.getStringExtra("date");
        workPlan = (WorkPlan) intent.getSerializableExtra("workPlan");
        hasWorkPlan = workPlan != null;
        setTitleSpan(this, intent.getStringExtra("title"));

        // The intent is expected to carry scheduleType, since startsWith is called on it here and
        // later. A value starting with "U" or "F" hides the event-time field at start.
        scheduleType = intent.getStringExtra("scheduleType");
        if (scheduleType.startsWith("U") || scheduleType.startsWith("F")) {
            mTextInputLayoutEventTime.setVisibility(View.GONE);
        } else
            mTextInputLayoutEventTime.setVisibility(View.VISIBLE);

        LoginResponse.DataBean employee = AppUtils.getLoginData();
        // A level 1 user becomes their own single representative, and openRepresentativeSelection
        // returns at once for them.
        if (employee.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(employee.getEmployeeName());
            SingleItem singleItem = new SingleItem();
            singleItem.setValue(employee.getEmployeeId());
            singleItem.setTitle(employee.getEmployeeName());
            singleItem.setReferenceId(employee.getEmployeeReferenceId());
            representatives.add(singleItem);
        }

        mEditTextRepresentative.setOnClickListener(view -> openRepresentativeSelection(employee, view));

        // The views must exist before contact points load and before prefillFromWorkPlan fills the
        // doctor.
        initViews();
        initContactPoints();
        prefillFromWorkPlan();
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private void onTeamFieldClick(View v) {
        showTeamPicker();
    }

    public void initCityItems() {
        loadCities();
    }

    /**
     * Each city value is parsed as an int. A value that does not parse stops the loop in the
     * catch, keeping the cities added before it.
     */
    public void loadCities() {
        try {
            for (EventType.DataBean item : new LookupDao().getCityLookups()) {
                SingleItem singleItem = new SingleItem();
                singleItem.setValue(Integer.parseInt(item.getValue()));
                singleItem.setTitle(item.getName());
                cityItems.add(singleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initTimeItems() {
        loadTimeItems();
    }

    /**
     * Runs on a background thread. contactPoints stays null until it completes.
     */
    private Void loadContactPoints() throws Exception {
        contactPoints = AppDb.getInstance().contactPointDao().getContactPointItems();
        return null;
    }

    /**
     * The task is not awaited. openContactPointPicker handles a list that is not yet loaded.
     */
    private void initContactPoints() {
        Task.callInBackground(this::loadContactPoints);
    }

    /**
     * Both lists share the same SingleItem objects, and only timeItems drops the last one. For
     * example, timings A, B, C give time-of-day A, B, C and time items A, B. An empty lookup makes
     * the remove throw; the catch leaves both lists empty.
     */
    public void loadTimeItems() {
        try {
            for (EventType.DataBean item : new LookupDao().getEventTimings()) {
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(item.getName());
                singleItem.setReferenceId(item.getValue());
                timeOfDayItems.add(singleItem);
                timeItems.add(singleItem);
            }
            timeItems.remove(timeItems.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife binds these clicks. The other fields go through onClick, registered in
     * initViews.
     */
    @OnClick({R.id.edit_text_hospital, R.id.edit_text_location_opd, R.id.edit_text_location_opd_number, R.id.edit_text_camp_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_hospital:
                loadHospitals();
                break;
            case R.id.edit_text_location_opd:
                showOpdTypePicker();
                break;
            case R.id.edit_text_location_opd_number:
                showOpdNumberPicker();
                break;
            case R.id.edit_text_camp_type:
                selectCampType();
        }
    }

    /**
     * Writes the time chosen in the dialog into the field that opened it.
     */
    private void onTimeSet(EditText editText, TimePicker timePicker, int hourOfDay, int minutes) {
        setTimeText(editText, hourOfDay, minutes);
    }

    /**
     * Builds "hour:minute" without zero padding. For example, 9 and 0 give "9:0", which DateUtils
     * parses and then formats for display.
     */
    private void setTimeText(EditText editText, int hourOfDay, int minutes) {
        editText.setText(DateUtils.formatTime(DateUtils.parseTime(hourOfDay + ":" + minutes)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_time_to:
                openTimePicker(timeToInput);
                break;
            case R.id.edit_text_time_From:
                openTimePicker(timeFromInput);
                break;
            case R.id.edit_text_location:
                openLocationPicker();
                break;
            case R.id.edit_text_city:
                openCityPicker(true);
                break;
            case R.id.edit_text_end_city:
                openCityPicker(false);
                break;
            case R.id.edit_text_event_time:
                if (TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.VISIT_OR_TOUR_OR_TRAVELLING)) ||
                        TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.DISTRIBUTOR_VISIT)) ||
                        TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.HEAD_OFFICE_VISIT)) ||
                        TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.INSTITUTION_VISIT)) ||
                        TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.OFFICE_WORK)) ||
                        TextUtils.equals(selectedEventType.getReferenceId(), String.valueOf(EventType.DISTURBANCE_EVENT))) {
                    openTimeOfDayPicker();
                } else {
                    openTimeItemPicker();
                }
                break;
            case R.id.edit_text_event_type:
                openEventTypePicker();
                break;
            // Corporate calls pick from planned doctors through PlannedDoctors. Other types open
            // the doctor list under request code 420, passing whether the type is an FTF call.
            case R.id.edit_text_doctor:
                if (EventType.isCorporateCall(meetingTypeId)) {
                    openPlannedDoctors();
                } else {
                    ActivityLauncher.openDoctorsListDialogForResult(this, 420, EventType.isFTFCall(meetingTypeId));
                }
                break;
            case R.id.edit_text_contact_point:
                openContactPointPicker();
                break;
            case R.id.edit_text_event_duration:
                openDurationPicker();
                break;
            case R.id.edit_text_distributor:
                selectDistributor();
                break;
            case R.id.edit_text_chemist:
                selectChemist();
                break;
            case R.id.edit_text_coaching_types:
                selectCoachingType();
        }
    }

    /**
     * Skips OBLIGATION and DOCTOR_NOT_AVAILABLE. With a work plan only FACE_TO_FACE_CALL is kept.
     * Level 1 users lose CORPORATE_WORK and COACHING_EVENT, and coaching is added only for
     * elevated roles. A value that does not parse stops the loop, keeping the items added so far.
     */
    public void addEventTypeItems(List<EventType.DataBean> parsedResponse) {
        try {
            for (EventType.DataBean item : parsedResponse) {
                if (TextUtils.equals(item.getValue(), String.valueOf(EventType.OBLIGATION)) || TextUtils.equals(item.getValue(), String.valueOf(EventType.DOCTOR_NOT_AVAILABLE))) {
                    continue;
                }

                if (hasWorkPlan && !TextUtils.equals(item.getValue(), String.valueOf(EventType.FACE_TO_FACE_CALL))) {
                    continue;
                }
                if (TextUtils.equals(item.getValue(), String.valueOf(EventType.CORPORATE_WORK)) && AppSettings.getCurrentUser().getDesignationLevel() == 1) {
                    continue;
                }
                if (TextUtils.equals(item.getValue(), String.valueOf(EventType.COACHING_EVENT)) && AppSettings.getCurrentUser().getDesignationLevel() == 1) {
                    continue;
                }
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(item.getName());
                singleItem.setValue(Integer.parseInt(item.getValue()));
                singleItem.setReferenceId(item.getValue());
                if (item.getValue().equalsIgnoreCase(String.valueOf(EventType.COACHING_EVENT))) {
                    if (hasElevatedRole())
                        eventTypeItems.add(singleItem);
                } else
                    eventTypeItems.add(singleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show2One is passed as the single-time flag, so true shows one time row labelled time.
     */
    private void setEventTimeVisible(int visible, boolean show2One) {
        updateTimeRows(visible, false, show2One);
    }

    /**
     * eventTimeOnly picks the event-time mode. Single time is always off here.
     */
    private void setTimeRowsVisibleWithReset(int visibility, boolean eventTimeOnly) {
        updateTimeRows(visibility, eventTimeOnly, false);
    }


    /**
     * The local list shadows the field of the same name and is added into the field by
     * addEventTypeItems. A null result adds nothing.
     */
    public void loadEventTypeItems() {
        try {
            List<EventType.DataBean> eventTypeItems = new LookupDao().getEventTypes();
            if (eventTypeItems != null) {
                addEventTypeItems(eventTypeItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    /**
     * Counts the events already on this date with the same meeting type and the same place. For
     * chemist calls the place is the chemist id, for other types the doctor location. Only a count
     * of 0 leads to the save; otherwise a snackbar shows and the button is enabled again.
     */
    public void checkDuplicateAndSave(WorkPlan plan) {
        int count = AppDb.getInstance().getWorkPlanDao().countLocationVisits(date, EventType.isChemistCall(plan.getMeetingTypeId()) ? plan.getChemistId() : plan.getDoctorLocationId(), plan.getMeetingTypeId());
        if (count == 0) {
            plan.setRowStatus(0);
            logWorkPlan(plan);
            savePlan(plan);
        } else {
            Snackbar.make(findViewById(R.id.content_add_work_plan), getString(R.string.error_workplan_already_saved), Snackbar.LENGTH_LONG).show();
            setConfirmEnabled(true);
        }
    }

    /**
     * The insert id is cast to int and becomes the event id. An id of 0 counts as failure and
     * keeps the activity open.
     */
    public void savePlan(WorkPlan plan) {
        plan.setStatus("NOT HAPPENED");
        long id = AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        if (id == 0) {
            AppUtils.showMessage(this, getString(R.string.error_create_work_plan));
            setConfirmEnabled(true);
            return;
        } else {
            plan.setEventId((int) id);
        }
        // FTF calls raise the doctor's unplanned count for the meeting date's month. Failures
        // there are ignored, so the saved plan stands.
        if (EventType.isFTFCall(meetingTypeId)) {
            try {
                AppDb.getInstance().frequencyDao().incrementUnplannedCount(plan.getDoctorReferenceId(), DateUtils.parseDate(plan.getMeetingDate()));
            } catch (Exception e) {

            }
        }
        // Only schedule types starting with "U" go to a follow-up screen. Every other case just
        // finishes.
        if (scheduleType.startsWith("U")) {
            if (this.meetingTypeId == EventType.CONTACT_POINT) {
                ActivityLauncher.openMarkContactPointFromAttend(CreateUnplannedEvent.this, plan);
            } else if (TextUtils
                    .isEmpty(plan.getDoctorName()) && plan.getMeetingTypeId() != EventType.GROUP_CALL && plan.getMeetingTypeId() != EventType.GROUP_CALL_WARD && !EventType.isChemistCall(meetingTypeId)) {
                if (EventType.isCoachingEvent(meetingTypeId) && hasElevatedRole()) {
                    startActivity(new Intent(this, EventOperations.class)
                            .putExtra("workPlan", plan)
                            .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
                } else
                    ActivityLauncher.openLogCallEventOthers(CreateUnplannedEvent.this, plan);
            } else {
                int noOfContactPoints = AppDb.getInstance().contactPointDao().getContactPointCount(meetingTypeId);
                // Since && binds tighter than ||, every non-FTF type opens EventOperations. FTF,
                // group and chemist calls open it only if a check-in exists for the date or no
                // contact points are configured for the type. For example, an FTF call with 2
                // contact points and no check-in just finishes.
                if (!EventType.isFTFCall(plan.getMeetingTypeId()) || (EventType.isFTFCall(plan.getMeetingTypeId()) || plan.getMeetingTypeId() == EventType.GROUP_CALL || EventType.isChemistCall(meetingTypeId) || plan.getMeetingTypeId() == EventType.GROUP_CALL_WARD) && (AppDb.getInstance().getWorkPlanDao().hasCheckInOn(plan.getMeetingDate()) || noOfContactPoints == 0)) {
                    startActivity(new Intent(this, EventOperations.class)
                            .putExtra("workPlan", plan)
                            .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
                }
            }

        }
        // Only the work-plan flow shows a confirmation message. Every path that reaches here
        // finishes the activity.
        if (hasWorkPlan) {
            AppUtils.showMessage(this, getString(R.string.event_created));
        }
        finish();
    }

    /**
     * Logs the whole plan as JSON under this class's tag before the insert.
     */
    private void logWorkPlan(WorkPlan plan) {
        AppLogger.log("CreateUnplannedEvent", new JsonParser().toJson(plan));
    }

    /**
     * National, zonal, regional and training managers. This role set lets coaching skip the doctor
     * and allows the coaching event type.
     */
    public boolean hasElevatedRole() {
        return AppSettings.isNationalManager() || AppSettings.isZonalManager() || AppSettings.isRegionalManager() || AppSettings.isTrainingManager();
    }

}
