/*
 * Screen for planning a work-plan event on one date, taken from the "date" and "scheduleType"
 * intent extras. onCreate loads lookup lists, wires the click listeners and registers with
 * EventBus. Picking an event type first hides every optional card and then shows the ones that
 * type needs. Picker dialogs and results from other activities then fill shared fields such as
 * doctors, chemists, representatives, city, hospital and timing. Proceed runs
 * checkQueryThenSubmit, sometimes through an EventBus Query/CpQuery round trip, then
 * validateAndSubmit. That method builds one WorkPlan per target and passes each to addWorkPlan,
 * which applies the planning-window and duplicate checks before saveWorkPlan inserts the row and
 * closes the screen.
 */
package com.belrarix.mrep.screens.events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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
import com.belrarix.mrep.events.CpQuery;
import com.belrarix.mrep.events.Query;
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
import java.util.Locale;


import bolts.Task;

import selection.SelectionStore;

import com.annimon.stream.Stream;

import com.google.gson.Gson;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class CreatePlannedEvent extends BaseActivity {

    /**
     * Parses the plan date string into a DateTime for the start and end dates passed to
     * addWorkPlan. isWithinWorkPlanWindow also uses it to print tomorrow's date for comparison.
     * The fixed English locale keeps parsing and printing the same on any device locale.
     */
    private static DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.text_input_layout_event_type)
    TextInputLayout mTextInputLayoutEventType;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.text_input_layout_doctor)
    TextInputLayout mTextInputLayoutDoctor;
    @BindView(R.id.text_input_layout_notes)
    TextInputLayout mTextInputLayoutNotes;
    @BindView(R.id.text_input_layout_timings)
    TextInputLayout mTextInputLayoutTimings;
    @BindView(R.id.text_input_layout_reason)
    TextInputLayout mTextInputLayoutReason;
    @BindView(R.id.edit_text_event_type)
    EditText mEditTextEventType;
    @BindView(R.id.edit_text_city)
    EditText mEditTextCity;
    @BindView(R.id.text_view_date)
    TextView mTextViewDate;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.edit_text_doctor)
    EditText mEditTextDoctor;
    @BindView(R.id.edit_text_notes)
    EditText mEditTextNotes;
    @BindView(R.id.edit_text_reason)
    EditText mEditTextReason;
    @BindView(R.id.edit_text_timings)
    EditText mEditTextTimings;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;
    @BindView(R.id.main_location)
    View mainLocation;
    @BindView(R.id.card_view_date_criteria)
    View mainDateLayout;
    @BindView(R.id.edit_text_location)
    EditText mEditTextLocation;
    @BindView(R.id.card_view_doctor)
    CardView mCardViewDoctor;
    @BindView(R.id.card_view_city)
    CardView mCardViewCity;
    @BindView(R.id.card_view_reason)
    CardView mCardViewReason;
    @BindView(R.id.card_view_representative)
    CardView mCardViewRepresentative;
    @BindView(R.id.card_view_cp_names)
    CardView mCardViewCpNames;
    @BindView(R.id.notes)
    CardView mCardViewNotes;
    @BindView(R.id.text_input_layout_city)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.text_view_city_hint)
    TextView textViewCityHint;
    @BindView(R.id.edit_text_contact_point)
    EditText mEditTextContactPoint;
    @BindView(R.id.card_view_time_criteria)
    CardView mCardViewTimeCriteria;
    @BindView(R.id.text_view_input_notes)
    TextView textViewInputNotes;
    @BindView(R.id.title_select_doctor)
    TextView mTitleSelectDoctor;
    @BindView(R.id.team_detail)
    LinearLayout mTeamDetail;
    @BindView(R.id.main_location_opd)
    LinearLayout mainLocationOpd;
    @BindView(R.id.text_input_layout_contact_point)
    TextInputLayout mTextInputLayoutContactPoint;
    @BindView(R.id.text_input_layout_location)
    TextInputLayout mTextInputLayoutLocation;
    @BindView(R.id.text_input_layout_from_date)
    TextInputLayout textInputLayoutFromDate;
    @BindView(R.id.text_input_layout_to_date)
    TextInputLayout textInputLayoutToDate;
    @BindView(R.id.edit_text_time_date)
    EditText editTextFromDate;
    @BindView(R.id.edit_text_date_to)
    EditText editTextDateTo;
    @BindView(R.id.mainCampType)
    CardView cardViewCampType;
    @BindView(R.id.text_input_layout_camp_type)
    TextInputLayout textInputLayoutCampType;
    @BindView(R.id.edit_text_camp_type)
    EditText editTextCampType;

    @BindView(R.id.text_input_layout_from_time)
    TextInputLayout textInputLayoutFromTime;//for time from
    @BindView(R.id.text_input_layout_to_time)
    TextInputLayout textInputLayoutToTime;//for time to
    @BindView(R.id.edit_text_time_From)
    EditText editTextTimeFrom;
    @BindView(R.id.edit_text_time_to)
    EditText editTextTimeTo;
    @BindView(R.id.linear_layout_time)
    LinearLayout linearLayoutTime;
    @BindView(R.id.edit_text_team)
    EditText editTextTeam;
    @BindView(R.id.text_input_layout_team)
    TextInputLayout textInputLayoutTeam;
    @BindView(R.id.card_view_distributor)
    CardView cardViewDistributor;
    @BindView(R.id.card_view_team)
    CardView cardViewTeam;
    @BindView(R.id.text_input_layout_distributor)
    TextInputLayout textInputLayoutDistributor;
    @BindView(R.id.edit_text_distributor)
    EditText editTextDistributor;
    @BindView(R.id.progress_bar_locations)
    ProgressBar progressBarLocations;
    @BindView(R.id.edit_text_hospital)
    TokenAutoComplete editTextHospital;
    @BindView(R.id.text_input_layout_hospital)
    TextInputLayout textInputLayoutHospital;
    @BindView(R.id.card_view_hospitals)
    CardView cardViewHospitals;
    @BindView(R.id.edit_text_location_opd)
    EditText editTextLocationOpd;
    @BindView(R.id.edit_text_coaching_types)
    EditText editTextCoachingType;
    @BindView(R.id.edit_text_end_city)
    EditText editTextEndCity;
    @BindView(R.id.edit_text_location_opd_number)
    EditText editTextLocationOpdNumber;
    @BindView(R.id.card_view_chemist)
    CardView cardViewChemist;
    @BindView(R.id.card_view_coaching_types)
    CardView cardViewCoaching;
    @BindView(R.id.text_input_layout_chemist)
    TextInputLayout textInputLayoutChemist;
    @BindView(R.id.text_input_layout_coaching_types)
    TextInputLayout textInputLayoutCoachingType;
    @BindView(R.id.edit_text_chemist)
    EditText editTextChemist;
    @BindView(R.id.text_input_layout_location_opd)
    TextInputLayout textInputLayoutLocationOpd;
    @BindView(R.id.text_input_layout_end_city)
    TextInputLayout textInputLayoutEndCity;
    @BindView(R.id.edit_text_event_duration)
    EditText editTextEventDuration;
    @BindView(R.id.text_input_layout_event_duration)
    TextInputLayout textInputLayoutEventDuration;
    @BindView(R.id.text_input_layout_location_opd_number)
    TextInputLayout textInputLayoutLocationOpdNumber;
    /**
     * Plan date from the "date" extra, in the yyyy-MM-dd form DATE_FORMATTER expects. It becomes
     * every row's meeting date, the start date of leave rows, and the key for the DAO pending and
     * duplicate queries.
     */
    private String date;
    /**
     * Schedule kind from the "scheduleType" extra. A value starting with "U" hides the time
     * criteria for several event types, and saveWorkPlan uses it to decide whether to open a
     * follow-up screen after inserting.
     */
    private String scheduleType;
    /**
     * Numeric value of the chosen event-type item. It stays 0 until a type is picked, and
     * validateAndSubmit refuses to submit while it is 0.
     */
    private int eventTypeId;
    /**
     * Chosen event-type item. validateEventType only checks this for null, so every picker except
     * the city, team, notes and doctor fields is blocked until a type is chosen.
     */
    private SingleItem eventType;
    /**
     * Timing dropdown choice. It is reset to null whenever the event type changes, and its
     * referenceId is parsed as an int into EventTimeId.
     */
    private SingleItem timing;
    /**
     * City ids from the city pickers. 0 means nothing picked, and the validation treats 0 as
     * missing even when the text field holds a name.
     */
    private int cityId = 0;
    private int endCityId = 0;
    /**
     * Representatives chosen in EmployeeDownHierarchy (request 789), or only the logged-in
     * employee when their designation level is 1. The list is passed to PlannedDoctors and used to
     * filter names after a doctor result.
     */
    private ArrayList<SingleItem> representatives = new ArrayList<>();
    /**
     * Doctors returned by PlannedDoctors for any non-chemist event. In the face-to-face branch
     * each entry with a location becomes its own WorkPlan row.
     */
    private ArrayList<SingleItem> doctors = new ArrayList<>();
    /**
     * Employees returned alongside the PlannedDoctors result. They are read only to narrow the
     * representative names shown for companies 20 and 28.
     */
    private ArrayList<SingleItem> selectedEmployees = new ArrayList<>();
    /**
     * Chemists returned by PlannedDoctors when the event type is a chemist call. Each entry with a
     * location becomes its own row.
     */
    private ArrayList<SingleItem> chemists = new ArrayList<>();
    /**
     * Event types offered in the type picker, filled once by populateEventTypes during onCreate.
     */
    private List<SingleItem> eventTypeItems = new ArrayList<>();
    /**
     * allTimeOptions holds every timing lookup. timeOptions holds the same SingleItem objects
     * minus the last one, and only timeOptions feeds the timing picker.
     */
    private List<SingleItem> allTimeOptions = new ArrayList<>();
    private List<SingleItem> timeOptions = new ArrayList<>();
    /**
     * City list shared by both city pickers and by findKarachiCity. It is filled synchronously in
     * onCreate.
     */
    private List<SingleItem> cities = new ArrayList<>();
    /**
     * Lookup caches filled lazily by their load methods. Each is queried only while empty, so the
     * database is read at most once per screen instance.
     */
    private List<SingleItem> hospitals = new ArrayList<>();
    private List<SingleItem> distributors = new ArrayList<>();
    private List<SingleItem> placeholderItems = new ArrayList<>();
    private List<SingleItem> campTypes = new ArrayList<>();
    private List<SingleItem> coachingTypes = new ArrayList<>();
    private List<SingleItem> teams = new ArrayList<>();
    /**
     * Contact points loaded on a background task started in onCreate. The field stays null until
     * that task finishes, which showContactPointPicker treats the same as an empty list.
     */
    private List<SingleItem> contactPoints;
    /**
     * Single doctor picked through request 751. value holds the location id and description the
     * location name. onDoctorResult replaces it with a fresh item on every result, so the field is
     * never null, but referenceId stays null until a doctor is returned.
     */
    private SingleItem doctor = new SingleItem();
    /**
     * Set together by the contact-point picker. radius keeps "-1" until a contact point is chosen,
     * and both values are written into rows of the doctor-optional branch.
     */
    private String contactPointId, radius = "-1";
    /**
     * Team choice (used for corporate calls and passed to PlannedDoctors), plus the OPD type and
     * number chosen for group calls.
     */
    private SingleItem team, opdType, opdNumber;
    /**
     * Picker choices. practicePlace is the hospital, and its value and description1 become the
     * group-call practice place and radius. campType and coachingReason are optional and are
     * copied only when set.
     */
    private SingleItem distributor, practicePlace, campType, coachingReason;
    /**
     * The last representative from the request-789 result, or the designation-level-1 employee;
     * the coaching branch reads it.
     */
    private SingleItem wpRepresentative;
    /**
     * Locations of the picked doctor. The list is filled only when the doctor has more than one
     * location, and it backs the location picker wired in onDoctorResult.
     */
    private ArrayList<SingleItem> doctorLocations = new ArrayList<>();

    /**
     * Proceed is disabled first so a second tap cannot start a second submission. When
     * EventBus.getDefault().hasSubscriberForEvent(Query.class) is true and the event involves contact points (the contact-point
     * card is shown, or the type is an FTF or chemist call), submission is deferred. A Query is
     * handed to EventBus, and validateAndSubmit is reached again only through onEventQueried.
     */
    private void checkQueryThenSubmit() {
        setProceedEnabled(false);
        if (EventBus.getDefault().hasSubscriberForEvent(Query.class) && (mCardViewCpNames.getVisibility() == View.VISIBLE
                || EventType.isFTFCall(eventTypeId) || EventType.isChemistCall(eventTypeId))) {
            EventBus.getDefault().post(new Query());
        } else {
            validateAndSubmit();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure sets its field error, re-enables Proceed
     * and returns, so only one field is flagged per tap. Once every check passes, the branch for
     * the event type builds rows and calls addWorkPlan. RefreshCalender is then posted, even when
     * addWorkPlan declined to save.
     */
    private void validateAndSubmit() {
        // Disabled again here because onEventQueried calls this method directly, so the button
        // stays off on both entry paths.
        setProceedEnabled(false);
        // The planning-window checks and edit timestamps below read the device clock through
        // DateTime.now(), so nothing is saved unless AppUtils.isAutoTimeEnabled reports true.
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            setProceedEnabled(true);
            return;
        }
        // A type with id 0 counts as missing just like no selection at all.
        if (eventType == null || eventTypeId == 0) {
            mTextInputLayoutEventType.setError(getString(R.string.event_type_required));
            setProceedEnabled(true);
            return;
        }
        mTextInputLayoutEventType.setError(null);

        // The contact-point card is shown only for CONTACT_POINT events, and a blank
        // contactPointId means the picker was never used.
        if (mCardViewCpNames.getVisibility() == View.VISIBLE && TextUtils.isEmpty(contactPointId)) {
            mTextInputLayoutContactPoint.setError(getString(R.string.cp_required));
            setProceedEnabled(true);
            return;
        }
        mTextInputLayoutContactPoint.setError(null);
        // showEventTypePicker shows the coaching card only for coaching events when
        // AppSettings.isCompany43() is true.
        if (cardViewCoaching.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editTextCoachingType.getText())) {
                textInputLayoutCoachingType.setError(getString(R.string.coaching_required));
                setProceedEnabled(true);
                return;
            }
            textInputLayoutCoachingType.setError(null);
        }

        if (mCardViewCpNames.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(contactPointId)) {
                mTextInputLayoutContactPoint.setError(getString(R.string.cp_required));
                setProceedEnabled(true);
                return;
            }
            mTextInputLayoutContactPoint.setError(null);
        }
        // The hospital card is shown for group calls. validateHospital checks hospital, then OPD,
        // then OPD number, and flags the first one that is empty.
        if (cardViewHospitals.getVisibility() == View.VISIBLE) {
            if (!validateHospital()) {
                setProceedEnabled(true);
                return;
            }
        }
        // Both the text and cityId are required. A name left in the field with cityId still 0
        // fails, and so does an id with cleared text.
        if (mCardViewCity.getVisibility() == View.VISIBLE && (mEditTextCity.getText().length() == 0 || cityId == 0)) {
            mTextInputLayoutCity.setError(getString(R.string.city_required));
            setProceedEnabled(true);
            return;
        }
        mTextInputLayoutCity.setError(null);
        // Only the text is checked here, while the distributor item itself is copied only when
        // non-null in the final branch.
        if (cardViewDistributor.getVisibility() == View.VISIBLE &&
                editTextDistributor.getText().length() == 0) {
            textInputLayoutDistributor.setError(getString(R.string.distributor_select_required));
            setProceedEnabled(true);
            return;
        }
        textInputLayoutDistributor.setError(null);
        LoginResponse.DataBean employeeModel = AppUtils.getLoginData();
        // Applies when the timing dropdown is the visible time control, that is, setTimeCriteria
        // was called with isStringTime true and the card is showing.
        if ((mCardViewTimeCriteria.getVisibility() == View.VISIBLE && mTextInputLayoutTimings.getVisibility() == View.VISIBLE) &&
                (timing == null || TextUtils.isEmpty(timing.getReferenceId()))) {
            mTextInputLayoutTimings.setError(getString(R.string.event_timing_required));
            setProceedEnabled(true);
            return;
        }
        mTextInputLayoutTimings.setError(null);
        // The team card is shown only for corporate calls, and a team picked and then cleared from
        // the text still counts as chosen here.
        if ((cardViewTeam.getVisibility() == View.VISIBLE && textInputLayoutTeam.getVisibility() == View.VISIBLE) &&
                (team == null || TextUtils.isEmpty(team.getReferenceId()))) {
            textInputLayoutTeam.setError(getString(R.string.select_team));
            setProceedEnabled(true);
            return;
        }
        textInputLayoutTeam.setError(null);
        // The two flags record which optional sections passed, so the builder below copies dates
        // and times only when they were shown. toTimeEmpty is assigned on every path before it is
        // read.
        boolean withinDateFlag = false, withinTimeFlag = false, toTimeEmpty;
        // Shown for leave and holiday types. setupViews prefills the from date from the plan date,
        // so usually only the to date can be missing.
        if (mainDateLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(editTextFromDate.getText().toString())) {
                textInputLayoutFromDate.setError(getString(R.string.error_msg_start_date));
                setProceedEnabled(true);
                return;
            }
            textInputLayoutFromDate.setError(null);
            if (TextUtils.isEmpty(editTextDateTo.getText().toString())) {
                textInputLayoutToDate.setError(getString(R.string.error_msg_end_date));
                setProceedEnabled(true);
                return;
            }
            textInputLayoutToDate.setError(null);

            withinDateFlag = true;
        }
        // The duration field is shown only for ADMINISTRATIVE_DAY.
        if (textInputLayoutEventDuration.getVisibility() == View.VISIBLE && editTextEventDuration.getText().length() == 0) {
            textInputLayoutEventDuration.setError(getString(R.string.error_msg_fields));
            setProceedEnabled(true);
            return;
        }
        textInputLayoutEventDuration.setError(null);

        // For ADMINISTRATIVE_DAY the times are checked even while hidden. onDurationSelected
        // prefills 9:00 and 23:59 when it hides them, so this check passes in that case.
        if (((mCardViewTimeCriteria.getVisibility() == View.VISIBLE && linearLayoutTime.getVisibility() == View.VISIBLE) ||
                eventTypeId == EventType.ADMINISTRATIVE_DAY)) {
            if (TextUtils.isEmpty(editTextTimeFrom.getText().toString())) {
                textInputLayoutFromTime.setError(getString(R.string.error_msg_start_date));
                setProceedEnabled(true);
                return;
            }
            textInputLayoutFromTime.setError(null);
            // The "to" field is hidden in single-time mode, which CONTACT_POINT sets through
            // setTimeFieldsVisibility. In that mode the end time below is copied from the start
            // time.
            toTimeEmpty = textInputLayoutToTime.getVisibility() == View.GONE;
            if ((!toTimeEmpty || eventTypeId == EventType.ADMINISTRATIVE_DAY) && TextUtils.isEmpty(editTextTimeTo.getText().toString())) {
                textInputLayoutToTime.setError(getString(R.string.error_msg_end_date));
                setProceedEnabled(true);
                return;
            }
            textInputLayoutToTime.setError(null);
            withinTimeFlag = true;
        } else {
            toTimeEmpty = true;
        }

        // doctor is never null, so this fails exactly when no doctor has come back through request
        // 751 yet.
        if (EventType.isNoFTFDoctorMandatory(eventTypeId)) {
            if (doctor == null || doctor.getReferenceId() == null) {
                AppUtils.showMessage(this, getString(R.string.error_select_doctor));
                setProceedEnabled(true);
                return;
            }
        }
        // The coaching doctor is enforced only when needsDoctorSelection is true (companies 25 or
        // 21) and the doctor card is on screen.
        if (EventType.isCoachingEvent(eventTypeId) && mCardViewDoctor.getVisibility() == View.VISIBLE
                && needsDoctorSelection() && mEditTextDoctor.getText().length() == 0) {
            AppUtils.showMessage(this, getString(R.string.error_select_doctor));
            setProceedEnabled(true);
            return;
        }
        // Once a doctor is chosen, a location must be filled. It is filled automatically for a
        // single-location doctor; otherwise the user picks one from doctorLocations.
        if (!EventType.isFTFCall(eventTypeId) && mCardViewDoctor.getVisibility() == View.VISIBLE) {
            if (mEditTextDoctor.getText().length() != 0 && mEditTextLocation.getText().length() == 0) {
                mTextInputLayoutLocation.setError(getString(R.string.location_required));
                setProceedEnabled(true);
                return;
            }
            mTextInputLayoutLocation.setError(null);
        }
        if (cardViewCampType.getVisibility() == View.VISIBLE && editTextCampType.getText().length() == 0) {
            textInputLayoutCampType.setError(getString(R.string.error_msg_fields));
            setProceedEnabled(true);
            return;
        }
        textInputLayoutCampType.setError(null);
        if (isNotesRequired()) {
            if (mEditTextNotes.getText().length() == 0) {
                mTextInputLayoutNotes.setError(getString(R.string.error_msg_fields));
                setProceedEnabled(true);
                return;
            }
            mTextInputLayoutNotes.setError(null);
        }
        // One WorkPlan instance is built here and, in the doctor and chemist loops, mutated and
        // passed again for each row with a fresh EventKey. Each row therefore depends on every
        // needed field being reset inside the loop.
        WorkPlan workPlan = new WorkPlan();
        if (withinDateFlag) {
            // Start date is the plan date itself. The end date is converted from the displayed
            // to-date text into ISO form by DateUtils.toIsoDateFromDisplay.
            workPlan.setStartDate(date);
            workPlan.setEndDate(DateUtils.toIsoDateFromDisplay(editTextDateTo.getText().toString()));
        }
        if (withinTimeFlag) {
            // Displayed 12-hour times are parsed and converted to the storage form. With the "to"
            // field hidden, the start text is used for both ends.
            workPlan.setStartTime(DateUtils.toStorageTime(DateUtils.parse12HourTime(editTextTimeFrom.getText().toString())));
            workPlan.setEndTime(DateUtils.toStorageTime(DateUtils.parse12HourTime(
                    toTimeEmpty ? editTextTimeFrom.getText().toString() : editTextTimeTo.getText().toString())));
        }
        // Sets or clears the event-type error and returns the text. An empty result does not stop
        // submission.
        String eventTypeText = validateTextField(mTextInputLayoutEventType, mEditTextEventType, getString(R.string.select_event_type));
        // Leave and late rows pass the plan date as both start and end to addWorkPlan, so the
        // window check sees only the plan date even when a to date was chosen.
        if (EventType.haveLeaveAndLateEvents(eventTypeId)) {
            DateTime startDate = DATE_FORMATTER.parseDateTime(date);
            DateTime endDate = DATE_FORMATTER.parseDateTime(date);
            workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                    "EventKey"));
            workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
            // Both sub-branches set the same fields with the same values, and the employee is the
            // logged-in user.
            if (eventTypeId == EventType.LATE_OR_HALF_DAY) {

                workPlan.setMeetingDate(date);
                workPlan.setEventTimeId(0);
                workPlan.setMeetingTypeId(eventTypeId);
                workPlan.setEventType(scheduleType);
                workPlan.setMeetingType(mEditTextEventType.getText().toString());
                workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
                workPlan.setDoctorLocationId(0);
                workPlan.setDescription(mEditTextNotes.getText().toString());

                addWorkPlan(startDate, endDate, workPlan);
            } else {
                workPlan.setMeetingDate(date);
                workPlan.setMeetingTypeId(eventTypeId);
                workPlan.setMeetingType(mEditTextEventType.getText().toString());
                workPlan.setEventType(scheduleType);
                workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
                workPlan.setDoctorLocationId(0);
                workPlan.setEventTimeId(0);
                workPlan.setDescription(mEditTextNotes.getText().toString());

                addWorkPlan(startDate, endDate, workPlan);
            }
        } else if (EventType.isFTFCall(eventTypeId)) {
            // Face-to-face calls are refused while a contact point is still pending on this date,
            // but only if any contact points exist for this event type.
            int cpCount = AppDb.getInstance().contactPointDao().getContactPointCount(eventTypeId);
            if (AppDb.getInstance().getWorkPlanDao().isContactPointPending(date) && cpCount > 0) {
                AppUtils.showMessage(this, getString(R.string.error_msg_contact_point));
                setProceedEnabled(true);
                return;
            }
            // Doctors are optional only for coaching events in companies 33, 40, 6/27 or 43. Every
            // other face-to-face call needs at least one doctor.
            if ((!AppSettings.isCompany33() && !AppSettings.isCompany40() && !AppSettings.isCompany6Or27()
                    && !AppSettings.isCompany43()) || !EventType.isCoachingEvent(eventTypeId)) {
                if (doctors == null || doctors.size() == 0) {
                    AppUtils.showMessage(this, getString(R.string.error_select_doctor));
                    setProceedEnabled(true);
                    return;
                }
            }
            // Coaching with no doctors in those companies becomes one row without a doctor,
            // attributed to wpRepresentative.
            if (EventType.isCoachingEvent(eventTypeId) && doctors.size() == 0 && (
                    AppSettings.isCompany33() || AppSettings.isCompany40() || AppSettings.isCompany6Or27() || AppSettings.isCompany43())) {
                DateTime startDate = DATE_FORMATTER.parseDateTime(date);
                DateTime endDate = DATE_FORMATTER.parseDateTime(date);
                workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                        "EventKey"));
                workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
                workPlan.setMeetingDate(date);
                workPlan.setDescription(mEditTextNotes.getText().toString());
                workPlan.setDoctorReferenceId(null);
                workPlan.setDoctorLocationId(0);
                // wpRepresentative is set by the request-789 result, or prefilled for a
                // designation-level-1 employee; without it the plan is refused.
                if (wpRepresentative == null) {
                    AppUtils.showMessage(this, getString(R.string.error_msg_fields));
                    setProceedEnabled(true);
                    return;
                }
                workPlan.setWpEmpRefId(wpRepresentative.getReferenceId());
                workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
                if (timing != null && timing.getReferenceId() != null) {
                    // Timing reference ids come from the lookup values loaded in loadTimeOptions,
                    // and Integer.parseInt throws NumberFormatException if one is not numeric.
                    workPlan.setEventTimeId(Integer.parseInt(timing.getReferenceId()));
                }
                if (coachingReason != null)
                    workPlan.setCoachingReason(coachingReason.getValue().toString());
                workPlan.setMeetingTypeId(eventTypeId);
                workPlan.setMeetingType(eventTypeText);
                workPlan.setEventType(scheduleType);
                addWorkPlan(startDate, endDate, workPlan);
            } else {
                // One row per doctor. An entry with a name but an empty location is skipped with
                // no message; for example, three doctors of which one has no location yield two
                // rows.
                for (SingleItem ref : doctors) {
                    String doctorName = ref.getTitle();
                    String location = ref.getDescription();
                    if (!TextUtils.isEmpty(doctorName) && TextUtils.isEmpty(location))
                        continue;
                    DateTime startDate = DATE_FORMATTER.parseDateTime(date);
                    DateTime endDate = DATE_FORMATTER.parseDateTime(date);
                    workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                            "EventKey"));
                    workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
                    workPlan.setMeetingDate(date);
                    workPlan.setDoctorReferenceId(ref.getReferenceId());
                    workPlan.setDescription(mEditTextNotes.getText().toString());
                    // These ids come from the items PlannedDoctors returned. value is the location
                    // id and description2 the employee the row is planned for.
                    workPlan.setDoctorLocationId(ref.getValue());
                    workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
                    workPlan.setWpEmpRefId(ref.getDescription2());
                    if (timing != null && timing.getReferenceId() != null) {
                        workPlan.setEventTimeId(Integer.parseInt(timing.getReferenceId()));
                    }
                    workPlan.setMeetingTypeId(eventTypeId);
                    workPlan.setDoctorName(doctorName);
                    workPlan.setMeetingType(eventTypeText);
                    workPlan.setLocationName(location);
                    workPlan.setEventType(scheduleType);
                    addWorkPlan(startDate, endDate, workPlan);
                }
            }
        } else if (EventType.isChemistCall(eventTypeId)) {
            // Same pending-contact-point refusal as face-to-face calls, then at least one chemist
            // is required.
            int cpCount = AppDb.getInstance().contactPointDao().getContactPointCount(eventTypeId);
            if (AppDb.getInstance().getWorkPlanDao().isContactPointPending(date) && cpCount > 0) {
                AppUtils.showMessage(this, getString(R.string.error_msg_contact_point));
                setProceedEnabled(true);
                return;
            }
            if (chemists == null || chemists.size() == 0) {
                AppUtils.showMessage(this, getString(R.string.error_select_chemist));
                setProceedEnabled(true);
                return;
            }
            for (SingleItem ref : chemists) {
                String doctorName = ref.getTitle();
                // Chemists carry their location name in description1, where doctors use
                // description.
                String location = ref.getDescription1();
                if (!TextUtils.isEmpty(doctorName) && TextUtils.isEmpty(location))
                    continue;
                DateTime startDate = DATE_FORMATTER.parseDateTime(date);
                DateTime endDate = DATE_FORMATTER.parseDateTime(date);
                workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                        "EventKey"));
                workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
                workPlan.setMeetingDate(date);
                workPlan.setDescription(mEditTextNotes.getText().toString());
                // chemistId is the key addWorkPlan uses in its duplicate count for chemist calls.
                workPlan.setChemistId(ref.getValue());
                workPlan.setWpEmpRefId(ref.getDescription2());
                workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
                if (timing != null && timing.getReferenceId() != null) {
                    workPlan.setEventTimeId(Integer.parseInt(timing.getReferenceId()));
                }

                workPlan.setMeetingTypeId(eventTypeId);
                workPlan.setChemistName(doctorName);
                workPlan.setMeetingType(eventTypeText);
                workPlan.setLocationName(location);
                workPlan.setEventType(scheduleType);

                addWorkPlan(startDate, endDate, workPlan);
            }
        } else if (eventTypeId == EventType.GROUP_CALL || eventTypeId == EventType.GROUP_CALL_WARD) {
            // Relies on practicePlace, opdType and opdNumber being set. The pickers set them
            // together with the text fields that validateHospital checked; the hospital's
            // description1 becomes the row's radius.
            DateTime startDate = DATE_FORMATTER.parseDateTime(date);
            DateTime endDate = DATE_FORMATTER.parseDateTime(date);
            workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                    "EventKey"));
            workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
            workPlan.setMeetingDate(date);
            workPlan.setPracticePlaceId(practicePlace.getValue());
            workPlan.setRadius(practicePlace.getDescription1());
            workPlan.setOpdId(opdType.getValue());
            workPlan.setOpdNumber(opdNumber.getValue());
            workPlan.setDescription(mEditTextNotes.getText().toString());
            workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
            if (timing != null && timing.getReferenceId() != null) {
                workPlan.setEventTimeId(Integer.parseInt(timing.getReferenceId()));
            }
            workPlan.setMeetingTypeId(eventTypeId);
            workPlan.setMeetingType(eventTypeText);
            workPlan.setEventType(scheduleType);

            addWorkPlan(startDate, endDate, workPlan);
        } else if (eventTypeId == EventType.SEMINAR_OR_CONFERENCE || eventTypeId == EventType.CME || eventTypeId == EventType.LSP_OR_RTD || eventTypeId == EventType.SPM
                || eventTypeId == EventType.MONTHLY_MEETING || eventTypeId == EventType.WEEKLY_MEETING || eventTypeId == EventType.OTHER_ACTIVITY || eventTypeId == EventType.ACTIVITY_OR_CAMP
                || eventTypeId == EventType.COACHING_EVENT || eventTypeId == EventType.CONTACT_POINT) {
            // Doctor is optional in this branch. If none was picked, doctor is an empty
            // SingleItem, so name, reference id and location are null and the location id is
            // whatever its default value is.
            String doctorName = doctor.getTitle();
            String location = doctor.getDescription();
            DateTime startDate = DATE_FORMATTER.parseDateTime(date);
            DateTime endDate = DATE_FORMATTER.parseDateTime(date);
            workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
            workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                    "EventKey"));
            workPlan.setMeetingDate(date);
            workPlan.setDoctorReferenceId(doctor.getReferenceId());
            workPlan.setDescription(mEditTextNotes.getText().toString());
            workPlan.setDoctorLocationId(doctor.getValue());
            if (campType != null) {
                workPlan.setCampType(campType.getValue());
            }
            workPlan.setEmployeeReferenceId(employeeModel.getEmployeeReferenceId());
            workPlan.setEventTimeId(0);
            workPlan.setMeetingTypeId(eventTypeId);
            workPlan.setDoctorName(doctorName);
            workPlan.setMeetingType(eventTypeText);
            workPlan.setLocationName(location);
            workPlan.setCityId(cityId);
            // Contact-point id and radius are copied for every type in this branch, so types other
            // than CONTACT_POINT store null and "-1" unless a contact point was picked.
            workPlan.setContactPointId(contactPointId);
            workPlan.setRadius(radius);
            workPlan.setEventType(scheduleType);

            addWorkPlan(startDate, endDate, workPlan);
        } else {
            // Travel needs an end city in both text and endCityId, checked only here.
            if (eventTypeId == EventType.VISIT_OR_TOUR_OR_TRAVELLING) {
                if (editTextEndCity.getText().length() == 0 || endCityId == 0) {
                    textInputLayoutEndCity.setError(getString(R.string.city_required));
                    setProceedEnabled(true);
                    return;
                }
                textInputLayoutEndCity.setError(null);
            }
            workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans",
                    "EventKey"));
            DateTime startDate = DATE_FORMATTER.parseDateTime(date);
            DateTime endDate = DATE_FORMATTER.parseDateTime(date);
            workPlan.setMeetingDate(date);
            workPlan.setEditDateTime(DateUtils.formatDateTime(DateTime.now()));
            workPlan.setDoctorReferenceId("");
            workPlan.setDescription(mEditTextNotes.getText().toString());
            workPlan.setDoctorLocationId(0);
            // Rows from this branch store empty doctor and location names and an empty employee
            // reference id, unlike the other branches, which store the logged-in employee's id.
            workPlan.setEmployeeReferenceId("");
            workPlan.setEventTimeId(0);
            workPlan.setMeetingTypeId(eventTypeId);
            workPlan.setDoctorName("");
            workPlan.setMeetingType(eventTypeText);
            workPlan.setLocationName("");
            workPlan.setCityId(cityId);
            workPlan.setEndCityId(endCityId);
            // The distributor id is copied whenever a distributor was picked, even if the current
            // type no longer shows that card.
            if (distributor != null) {
                workPlan.setDistributorId(distributor.getValue());
                if (distributor.getTitle() != null) {
                    workPlan.setDistributorName(distributor.getTitle());
                }
            }
            workPlan.setEventType(scheduleType);

            addWorkPlan(startDate, endDate, workPlan);
        }
        // Tells calendar subscribers to reload once all rows for this submission have been handed
        // to addWorkPlan.
        EventBus.getDefault().post(new RefreshCalender());
    }

    private void onDoctorLocationClicked(View x) {
        showDoctorLocationPicker();
    }

    private void onEventTypeClicked(View x) {
        showEventTypePicker();
    }

    private void onTeamClicked(View x) {
        showTeamPicker();
    }

    private void onCityClicked(View x) {
        showCityPicker(mEditTextCity, false);
    }

    private void onEndCityClicked(View x) {
        showCityPicker(editTextEndCity, true);
    }

    private void onProceedClicked(View x) {
        checkQueryThenSubmit();
    }

    private void onNotesClicked(View x) {
        mEditTextNotes.setFocusable(true);
        mEditTextNotes.setFocusableInTouchMode(true);
        mEditTextNotes.requestFocus();
        BaseActivity.showKeyboard(mEditTextNotes);
    }

    /**
     * Face-to-face calls open the multi-select PlannedDoctors screen. Every other type opens the
     * single-doctor dialog, whose result arrives under request 751.
     */
    private void onDoctorClicked(View view) {
        if (EventType.isFTFCall(eventTypeId)) openDoctorSelection();
        else ActivityLauncher.openDoctorsListDialogForResult(this, 751, true);
    }

    /**
     * The timing picker needs an event type first, since its visibility and choices follow the
     * type.
     */
    private void onTimingClicked(View v) {
        if (!validateEventType(eventType)) return;
        showTimingPicker();
    }

    /**
     * A designation-level-1 employee is fixed as their own representative, so the tap does
     * nothing. The text is cleared before the picker opens, and the picked names are written back
     * in onActivityResult.
     */
    private void onRepresentativeClicked(LoginResponse.DataBean employeeModel, View v) {
        if (employeeModel.getDesignationLevel() == 1) return;
        // Corporate calls pass the team to the employee picker, so a team must be chosen first.
        if (cardViewTeam.getVisibility() == View.VISIBLE && (team == null || TextUtils.isEmpty(editTextTeam.getText()))) {
            textInputLayoutTeam.setError(getString(R.string.select_team));
            return;
        }
        textInputLayoutTeam.setError(null);
        mEditTextRepresentative.setText("");
        // Event type id 85 requires a network connection before opening the picker; the same check
        // guards openDoctorSelection.
        if (85 == eventTypeId && !AppUtils.isNetworkAvailable(this)) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
            return;
        }
        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        // Corporate calls with a team ask for an online, team-filtered tri-state list. Coaching
        // events allow one selection with tri-state off. All other types use tri-state with no
        // limit.
        if (EventType.isCorporateCall(eventTypeId) && team != null) {
            intent.putExtra("EmployeeOnline", true);
            intent.putExtra("TeamId", team.getReferenceId());
            intent.putExtra("triState", true);
        } else if (EventType.isCoachingEvent(eventTypeId)) {
            intent.putExtra("IntentMaxSelection", 1);
            intent.putExtra("triState", false);
        } else {
            intent.putExtra("triState", true);
        }
        startActivityForResult(intent, 789);
    }

    @OnClick({R.id.edit_text_end_city, R.id.edit_text_hospital, R.id.edit_text_location_opd_number, R.id.edit_text_location_opd, R.id.edit_text_distributor, R.id.edit_text_chemist, R.id.edit_text_coaching_types,
            R.id.edit_text_contact_point, R.id.edit_text_date_to, R.id.edit_text_time_From, R.id.edit_text_time_to, R.id.edit_text_camp_type, R.id.edit_text_event_duration})
    public void onEditViewsClicked(View v) {
        if (!validateEventType(eventType)) return;
        switch (v.getId()) {
            case R.id.edit_text_hospital:
                openHospitalPicker();
                break;
            case R.id.edit_text_location_opd:
                showOpdPicker();
                break;
            case R.id.edit_text_location_opd_number:
                showOpdNumberPicker();
                break;
            case R.id.edit_text_distributor:
                openDistributorPicker();
                break;
            case R.id.edit_text_coaching_types:
                openCoachingPicker();
                break;
            case R.id.edit_text_chemist:
                openDoctorSelection();
                break;
            case R.id.edit_text_event_duration:
                showDurationPicker();
                break;
            case R.id.edit_text_contact_point:
                showContactPointPicker();
                break;
            case R.id.edit_text_date_to:
                showDatePicker(editTextDateTo);
                break;
            case R.id.edit_text_camp_type:
                openCampTypePicker();
                break;
            case R.id.edit_text_time_From:
                showTimePicker(editTextTimeFrom);
                break;
            case R.id.edit_text_time_to:
                showTimePicker(editTextTimeTo);
                break;
        }

    }

    /**
     * The lookup runs on a background thread, then the dialog opens on the UI thread with the
     * cached list. The same load-then-show pattern is used for coaching, distributor and hospital
     * pickers.
     */
    private void openCampTypePicker() {
        Task.callInBackground(this::loadCampTypes)
                .continueWith(this::showCampTypeDialog, Task.UI_THREAD_EXECUTOR);
    }

    private void openCoachingPicker() {
        Task.callInBackground(this::loadCoachingTypes)
                .continueWith(this::showCoachingDialog, Task.UI_THREAD_EXECUTOR);
    }

    private void openDistributorPicker() {
        Task.callInBackground(this::loadDistributors)
                .continueWith(this::showDistributorDialog, Task.UI_THREAD_EXECUTOR);
    }

    private void openHospitalPicker() {
        // The progress bar is hidden again at the start of showHospitalDialog, once the background
        // load has finished.
        progressBarLocations.setVisibility(View.VISIBLE);
        Task.callInBackground(this::loadHospitals)
                .continueWith(this::showHospitalDialog, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sends the representatives, plan date, optional team, event type and multi-select mode to
     * PlannedDoctors. A timing title starting with "E" sends "E"; any other title, including
     * empty, sends "M".
     */
    private void openDoctorSelection() {
        if (85 == eventTypeId && !AppUtils.isNetworkAvailable(this)) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
            return;
        }
        Intent intent = new Intent(this, PlannedDoctors.class);
        intent.putExtra("Representatives", representatives);
        intent.putExtra("Date", date);
        if (team != null) intent.putExtra("TeamId", team.getReferenceId());
        intent.putExtra("MeetingTypeId", eventTypeId);
        intent.putExtra("SingleSelection", false);
        intent.putExtra("Timing", mEditTextTimings.getText().toString().startsWith("E") ? "E" : "M");
        startActivityForResult(intent, PlannedDoctors.requestCode);
    }

    /**
     * Runs on the UI thread after findKarachiCity. A match fills the city and locks the field, and
     * clearCity unlocks it on the next type change. No match leaves the field as it was.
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
     * Only company 20 gets a default city, and the search runs over the already loaded cities on a
     * background thread.
     */
    private void loadDefaultCity() {
        if (AppSettings.isCompany20()) {
            Task.callInBackground(this::findKarachiCity)
                    .continueWith(this::applyDefaultCity, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Stores the picked camp type and clears the field error. The row copies campType.getValue()
     * only when it is non-null.
     */
    private Void showCampTypeDialog(Task task) throws Exception {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            campType = item;
            editTextCampType.setText(item.getTitle());
            textInputLayoutCampType.setError(null);
        });
        listPickerDialog.show(campTypes, getString(R.string.choose_an_item), false);
        return null;
    }

    /**
     * The picked coaching reason is written as the string form of its value in the coaching
     * branch.
     */
    private Void showCoachingDialog(Task task) throws Exception {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            coachingReason = item;
            editTextCoachingType.setText(item.getTitle());
            textInputLayoutCoachingType.setError(null);
        });
        listPickerDialog.show(coachingTypes, getString(R.string.choose_an_item), false);
        return null;
    }

    /**
     * Called after loadHospitals finishes, so it first hides the spinner shown by
     * openHospitalPicker.
     */
    private Void showHospitalDialog(Task task) throws Exception {
        progressBarLocations.setVisibility(View.GONE);
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            practicePlace = item;
            editTextHospital.setText(item.getTitle());
            textInputLayoutHospital.setError(null);
        });
        listPickerDialog.show(hospitals, getString(R.string.select_hospital), false);
        return null;
    }

    private Void showDistributorDialog(Task task) throws Exception {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            distributor = item;
            editTextDistributor.setText(item.getTitle());
            textInputLayoutDistributor.setError(null);
        });
        listPickerDialog.show(distributors, getString(R.string.select_distributor), false);
        return null;
    }

    private Void loadHospitals() throws Exception {
        // Reuses the cached list once filled. Passing 1 to getPracticePlaces is how the hospitals
        // are selected.
        if (hospitals.size() == 0) hospitals = AppDb.getInstance().doctorLocationDao().getPracticePlaces(1);
        return null;
    }

    private Void loadDistributors() throws Exception {
        if (distributors.size() == 0) distributors = new LookupDao().getDistributors();
        return null;
    }

    private Void loadCampTypes() throws Exception {
        // Camp types are the lookup items of type "63", loaded once.
        if (campTypes.size() == 0) campTypes = new LookupDao().getItemsByType("63");
        return null;
    }

    private Void loadCoachingTypes() throws Exception {
        if (coachingTypes.size() == 0) coachingTypes = new LookupDao().getCoachingTypes();
        return null;
    }

    /**
     * Reloads on each call, unlike the other loaders; onCreate calls it once on a background task.
     */
    private Void loadContactPoints() throws Exception {
        contactPoints = AppDb.getInstance().contactPointDao().getContactPointItems();
        return null;
    }

    /**
     * The team list was filled synchronously by loadTeams in setupViews.
     */
    private void showTeamPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            team = item;
            editTextTeam.setText(item.getTitle());
        });
        listPickerDialog.show(teams, getString(R.string.choose_team), false);
    }

    /**
     * On selection the listener records the type, clears the timing, hides every optional card,
     * clears the city, and recomputes the notes and doctor hints. The switch then shows the cards
     * this type needs. Doctors, chemists, representatives and other picker choices are not reset.
     */
    private void showEventTypePicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            mEditTextEventType.setText(item.getTitle());
            mEditTextTimings.setText(null);
            timing = null;
            eventTypeId = item.getValue();
            eventType = item;
            mCardViewDoctor.setVisibility(View.GONE);
            mCardViewRepresentative.setVisibility(View.GONE);
            mCardViewCity.setVisibility(View.GONE);
            cardViewCoaching.setVisibility(View.GONE);
            cardViewCampType.setVisibility(View.GONE);
            clearCity();
            mCardViewNotes.setVisibility(View.VISIBLE);
            mCardViewTimeCriteria.setVisibility(View.GONE);
            mainDateLayout.setVisibility(View.GONE);
            cardViewChemist.setVisibility(View.GONE);
            cardViewHospitals.setVisibility(View.GONE);
            cardViewDistributor.setVisibility(View.GONE);
            cardViewTeam.setVisibility(View.GONE);
            mTitleSelectDoctor.setText(getString(R.string.select_doctor));
            setTimeVisibility(View.GONE);
            mTextInputLayoutDoctor.setHint(getDoctorHint());
            textViewInputNotes.setText(getString(isNotesRequired() ?
                    R.string.input_notes_uppercase : R.string.input_notes_optional_uppercase));
            mTextInputLayoutNotes.setHint
                    (getString(!isNotesRequired() ? R.string.input_notes_optional_uppercase : R.string.input_notes_uppercase));
            mCardViewCpNames.setVisibility(View.GONE);
            textInputLayoutEventDuration.setVisibility(View.GONE);
            // Cards not shown by a case stay hidden from the reset above. The notes card is the
            // only one always left visible.
            switch (eventTypeId) {
                case EventType.FACE_TO_FACE_CALL:
                case EventType.INSTITUTIONAL_CALL:
                case EventType.CALENDAR_DISTRIBUTION:
                case EventType.CORPORATE_WORK:
                    // Schedule types starting with "U" hide the whole time card, but the dropdown
                    // mode is still set, so later visibility checks see the timings field as the
                    // chosen control.
                    setTimeCriteriaVisibility(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE, true);
                    mCardViewDoctor.setVisibility(View.VISIBLE);
                    mCardViewRepresentative.setVisibility(View.VISIBLE);
                    if (EventType.isChemistAndInstutCall(eventTypeId)) {
                        setDoctorTitle();
                    }
                    if (EventType.isCorporateCall(eventTypeId)) {
                        cardViewTeam.setVisibility(View.VISIBLE);
                    }
                    break;
                // Company 20 plans distributor visits by distributor. Every other company uses the
                // single-city field.
                case EventType.DISTRIBUTOR_VISIT:
                    setTimeVisibility(View.VISIBLE);
                    if (AppSettings.isCompany20()) {
                        cardViewDistributor.setVisibility(View.VISIBLE);
                    } else {
                        setCityFieldMode(true);
                    }
                    break;
                // Travel is the only type that shows start and end cities.
                case EventType.VISIT_OR_TOUR_OR_TRAVELLING:
                    setCityFieldMode(false);
                    break;
                case EventType.SICK_LEAVE:
                case EventType.CASUAL_LEAVE:
                case EventType.PRIVILEGE_LEAVE:
                case EventType.GAZETTED_HOLIDAY:
                    mainDateLayout.setVisibility(View.VISIBLE);
                    break;
                case EventType.LATE_OR_HALF_DAY:
                    setTimeVisibility(View.VISIBLE);
                    break;
                case EventType.TRAINING_OR_PRODUCT_LAUNCH:
                case EventType.HALF_DAY_TRANING:
                    setTimeVisibility(View.VISIBLE);
                    setCityFieldMode(true);
                    break;
                case EventType.HEAD_OFFICE_VISIT:
                case EventType.OFFICE_WORK:
                case EventType.INSTITUTION_VISIT:
                case EventType.DISTURBANCE_EVENT:
                    setTimeVisibility(View.VISIBLE);
                    setCityFieldMode(true);
                    loadDefaultCity();
                    break;
                // The coaching card follows company 43. Companies 33, 40, 6/27 and 43 hide the
                // doctor card, which matches the doctor-free coaching row built in
                // validateAndSubmit.
                case EventType.COACHING_EVENT:
                    cardViewCoaching.setVisibility(AppSettings.isCompany43() ? View.VISIBLE : View.GONE);
                    mCardViewRepresentative.setVisibility(View.VISIBLE);
                    if (AppSettings.isCompany33() || AppSettings.isCompany40() || AppSettings.isCompany6Or27() || AppSettings.isCompany43())
                        mCardViewDoctor.setVisibility(View.GONE);
                    else mCardViewDoctor.setVisibility(View.VISIBLE);
                    setTimeVisibility(View.GONE);
                    break;
                case EventType.GROUP_CALL:
                case EventType.GROUP_CALL_WARD:
                    setTimeCriteriaVisibility(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE, true);
                    setOpdHints(eventTypeId == EventType.GROUP_CALL);
                    cardViewHospitals.setVisibility(View.VISIBLE);
                    break;
                // Only the duration field is shown here; onDurationSelected decides whether the
                // time fields appear.
                case EventType.ADMINISTRATIVE_DAY:
                    textInputLayoutEventDuration.setVisibility(View.VISIBLE);
                    break;
                // Contact points use one time field with the "to" field hidden.
                case EventType.CONTACT_POINT:
                    mCardViewCpNames.setVisibility(View.VISIBLE);
                    setTimeFieldsVisibility(View.VISIBLE, true);
                    break;
                case EventType.CHEMIST_CALL:
                    setTimeCriteriaVisibility(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE, true);
                    mCardViewRepresentative.setVisibility(View.VISIBLE);
                    cardViewChemist.setVisibility(View.VISIBLE);
                    break;
                // Remaining types get a single city, times unless the schedule type starts with
                // "U", and an optional doctor. Camp activities also show the camp-type card.
                default:
                    setCityFieldMode(true);
                    setTimeVisibility(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE);
                    mCardViewDoctor.setVisibility(View.VISIBLE);
                    if (isCampActivity()) {
                        cardViewCampType.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        listPickerDialog.show(eventTypeItems, getString(R.string.choose_event_type), false);
    }

    /**
     * GROUP_CALL gets the OPD hints and GROUP_CALL_WARD the ward hints, while both share the same
     * OPD pickers.
     */
    private void setOpdHints(boolean isCamp) {
        textInputLayoutLocationOpd.setHint(getString(isCamp ? R.string.opd : R.string.ward));
        textInputLayoutLocationOpdNumber.setHint(getString(isCamp ? R.string.opd_number : R.string.ward_number));
    }

    /**
     * Relabels the doctor card: chemist for CHEMIST_CALL, institute for any other type that
     * reaches it.
     */
    private void setDoctorTitle() {
        int title = R.string.institute;
        if (eventTypeId == EventType.CHEMIST_CALL) {
            title = R.string.chemist;
        }
        mTitleSelectDoctor.setText(getString(title));
    }

    private void showOpdPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            opdType = item;
            editTextLocationOpd.setText(item.getTitle());
            textInputLayoutLocationOpd.setError(null);
        });
        listPickerDialog.show(OPDData.generateData(), getString(R.string.select_opd_type), false);
    }

    /**
     * Keeps the chosen item so its value becomes the row's OPD number.
     */
    private void onOpdNumberSelected(DialogInterface dialog, SingleItem item) {
        opdNumber = item;
        editTextLocationOpdNumber.setText(item.getTitle());
        textInputLayoutLocationOpdNumber.setError(null);
    }

    private void showOpdNumberPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            onOpdNumberSelected(dialog, item);
        });
        listPickerDialog.show(OPDData.generateNumberData(), getString(R.string.select_opd_number), false);
    }

    private boolean isDoctorRequired() {
        return EventType.isDoctorMandatory(eventTypeId);
    }

    private boolean isCampActivity() {
        return EventType.isNewCampActivity(eventTypeId);
    }

    private boolean isNotesRequired() {
        return EventType.isInputNotesMandatory(eventTypeId);
    }

    /**
     * Both city fields share one list. isEndCity decides whether the pick goes to endCityId or
     * cityId.
     */
    private void showCityPicker(EditText citySelect, boolean isEndCity) {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> onCitySelected(citySelect, isEndCity, dialog, item));
        listPickerDialog.show(cities, getString(R.string.choose_city), false);
    }

    private void showTimingPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            mEditTextTimings.setText(item.getTitle());
            timing = item;
        });
        listPickerDialog.show(timeOptions, getString(R.string.choose_time), false);
    }

    /**
     * Only checks for a non-null item and never looks at eventTypeId. The error is set or cleared
     * on every call.
     */
    private boolean validateEventType(SingleItem eventType) {
        boolean isValid = eventType != null;
        if (!isValid) mTextInputLayoutEventType.setError(getString(R.string.event_type_required));
        else mTextInputLayoutEventType.setError(null);
        return isValid;
    }

    private void onCitySelected(EditText citySelect, boolean isEndCity, DialogInterface dialog, SingleItem item) {
        citySelect.setText(item.getTitle());
        if (isEndCity) endCityId = item.getValue();
        else cityId = item.getValue();
    }

    /**
     * Runs on a background thread. It returns the first city whose title equals "Karachi" exactly,
     * case included, or null when none matches.
     */
    private SingleItem findKarachiCity() throws Exception {
        List<SingleItem> karachi = Stream.of(cities)
                .filter(CreatePlannedEvent::isKarachi)
                .toList();
        if (karachi != null && karachi.size() > 0) return karachi.get(0);
        return null;
    }

    private static boolean isKarachi(SingleItem city) {
        return TextUtils.equals(city.getTitle(), "Karachi");
    }

    /**
     * Unlocks the field in case applyDefaultCity locked it, and resets cityId so a stale id cannot
     * pass validation.
     */
    private void clearCity() {
        mEditTextCity.setEnabled(true);
        mEditTextCity.getText().clear();
        cityId = 0;
    }

    /**
     * true shows one city labelled as where the event happened. false relabels it as the start
     * city and reveals the end-city field.
     */
    private void setCityFieldMode(boolean isHappenedEvent) {
        mCardViewCity.setVisibility(View.VISIBLE);
        if (isHappenedEvent) {
            textViewCityHint.setText(R.string.event_happened_city);
            mTextInputLayoutCity.setHint(getString(R.string.city));
            textInputLayoutEndCity.setVisibility(View.GONE);
        } else {
            textViewCityHint.setText(R.string.select_cities);
            mTextInputLayoutCity.setHint(getString(R.string.start_city_simple));
            textInputLayoutEndCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Institutional and chemist calls relabel the doctor field. Otherwise the hint shows whether a
     * doctor is mandatory for the type.
     */
    private String getDoctorHint() {
        if (eventTypeId == EventType.INSTITUTIONAL_CALL) {
            return getString(R.string.institute);
        }
        if (eventTypeId == EventType.CHEMIST_CALL) {
            return getString(R.string.chemist);
        }
        return getString(isDoctorRequired() ? R.string.doctor : R.string.doctor_as_optional);
    }

    /**
     * Doctor-not-available and obligation types are never offered, and corporate work is hidden
     * from designation-level-1 users. Coaching is offered only in companies 33, 21, 25, 40, 6/27
     * or 43 and to designation levels of 2 or more. The try wraps the whole loop, so a value that
     * fails Integer.parseInt stops all later types from being added.
     */
    private void populateEventTypes(List<EventType.DataBean> eventTypes) {
        try {
            for (EventType.DataBean eventType : eventTypes) {
                if (!TextUtils.equals(eventType.getValue(), String.valueOf(EventType.DOCTOR_NOT_AVAILABLE))) {
                    if (!TextUtils.equals(eventType.getValue(), String.valueOf(EventType.OBLIGATION))) {
                        if (!TextUtils.equals(eventType.getValue(), String.valueOf(EventType.CORPORATE_WORK))
                                || AppSettings.getCurrentUser().getDesignationLevel() != 1) {
                            SingleItem entry = new SingleItem();
                            entry.setTitle(eventType.getName());
                            entry.setValue(Integer.parseInt(eventType.getValue()));
                            entry.setReferenceId(eventType.getValue());
                            if (eventType.getValue().equalsIgnoreCase(String.valueOf(EventType.COACHING_EVENT))) {
                                if (!(AppSettings.isCompany33() || AppSettings.isCompany21() || AppSettings.isCompany25() ||
                                        AppSettings.isCompany40() || AppSettings.isCompany6Or27() || AppSettings.isCompany43())
                                        || AppSettings.getCurrentUser().getDesignationLevel() < 2)
                                    continue;
                                eventTypeItems.add(entry);
                                continue;
                            }
                            eventTypeItems.add(entry);
                        }
                    }
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Runs on the calling thread from onCreate. A null list leaves the picker empty.
     */
    private void loadEventTypes() {
        try {
            List<EventType.DataBean> list = new LookupDao().getEventTypes();
            if (list != null) populateEventTypes(list);

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Appends to the existing list, so calling it twice would duplicate the teams.
     */
    private void loadTeams() {
        try {
            this.teams.addAll(LookupDao.getAteams());
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Builds a fresh doctor from the returned DoctorModel and clears any old location. No doctor
     * hides the location row. More than one location makes the field open a picker. Exactly one
     * fills it automatically. With zero locations locations.get(0) throws, the inner catch absorbs
     * it, and the location stays empty, so validateAndSubmit's location check then fails.
     */
    private void onDoctorResult(Intent data) {
        try {
            DoctorModel doc = data.getParcelableExtra("Doctor");
            mEditTextLocation.setText("");
            doctor = new SingleItem();
            if (doc == null) {
                mEditTextDoctor.setText("");
                mainLocation.setVisibility(View.GONE);
                mEditTextLocation.setOnClickListener(null);
                return;
            }
            doctor.setTitle(doc.getDoctorName());
            doctor.setReferenceId(doc.getDoctorReferenceId());
            mEditTextDoctor.setText(doc.getDoctorName());
            mainLocation.setVisibility(View.VISIBLE);
            List<DoctorModel.LocationsBean> locations = AppDb.getInstance()
                    .doctorLocationDao()
                    .getLocationsForDoctor(doc.getDoctorReferenceId());
            if (locations.size() > 1) {
                doctorLocations.clear();
                for (DoctorModel.LocationsBean location : locations) {
                    SingleItem l = new SingleItem();
                    l.setTitle(location.getLocationName());
                    l.setValue(location.getLocationId());
                    doctorLocations.add(l);
                }
                mEditTextLocation.setOnClickListener(this::onDoctorLocationClicked);
            } else {
                try {
                    mEditTextLocation.setOnClickListener(null);
                    doctor.setValue(locations.get(0).getLocationId());
                    doctor.setDescription(locations.get(0).getLocationName());
                    mEditTextLocation.setText(doctor.getDescription());
                } catch (Exception s) {
                    s.printStackTrace();
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Every early return in the submit path calls this with true, so Proceed comes back after any
     * refusal.
     */
    private void setProceedEnabled(boolean mEnabled) {
        mButtonProceed.setEnabled(mEnabled);
    }

    /**
     * Views must be bound before setupViews and the scheduleType check touch them. The final hide
     * of the time card overrides the earlier scheduleType-based setting, so the card stays hidden
     * until an event type is picked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_planned_event);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        scheduleType = intent.getStringExtra("scheduleType");
        mCardViewTimeCriteria.setVisibility(scheduleType.startsWith("U") ? View.GONE : View.VISIBLE);
        setupViews();
        loadEventTypes();
        loadTimeOptions();
        loadCities();
        // Started without waiting, so contactPoints may still be null when the screen first shows.
        startContactPointLoad();
        // Paired with the unregister(this) call in onDestroy; keep both or remove both.
        EventBus.getDefault().register(this);
        mCardViewTimeCriteria.setVisibility(View.GONE);
    }

    /**
     * Joins hour and minute without padding, so 9 and 0 become "9:0" before DateUtils parses and
     * reformats them.
     */
    private void setTimeText(EditText view, int hourOfDay, int minute) {
        view.setText(DateUtils.formatTime(DateUtils.parseTime(hourOfDay + ":" + minute)));
    }

    /**
     * Designation-level-1 employees are prefilled as the only representative and as
     * wpRepresentative. The from date shows the plan date. Listeners are wired by method
     * reference, and teams are loaded synchronously.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        mTextViewDate.setText(AppUtils.formatDate(date));
        LoginResponse.DataBean employee = AppUtils.getLoginData();
        if (employee.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(employee.getEmployeeName());
            SingleItem representative = new SingleItem();
            representative.setValue(employee.getEmployeeId());
            representative.setTitle(employee.getEmployeeName());
            representative.setReferenceId(employee.getEmployeeReferenceId());
            representatives.add(representative);
            wpRepresentative = representative;
        }
        mEditTextRepresentative.setOnClickListener((view) -> onRepresentativeClicked(employee, view));
        mEditTextEventType.setOnClickListener(this::onEventTypeClicked);
        mEditTextTimings.setOnClickListener(this::onTimingClicked);
        mEditTextCity.setOnClickListener(this::onCityClicked);
        editTextEndCity.setOnClickListener(this::onEndCityClicked);
        editTextTeam.setOnClickListener(this::onTeamClicked);
        mEditTextNotes.setOnClickListener(this::onNotesClicked);
        mEditTextDoctor.setOnClickListener(this::onDoctorClicked);
        editTextFromDate.setText(DateUtils.formatDisplayDate(DateUtils.parseDate(date)));
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        mButtonProceed.setOnClickListener(this::onProceedClicked);
        loadTeams();
    }

    /**
     * Results other than RESULT_OK are ignored, so cancelling a picker keeps the previous state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 789) {
            // The representative selection is read from SelectionStore rather than the result
            // intent. An empty or null selection still replaces representatives, but it returns
            // before the text is set.
            ArrayList<SingleItem> selectedItems = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            representatives = selectedItems;
            if (representatives == null || representatives.size() == 0)
                return;
            List<String> representativeNames = new ArrayList<>();
            for (SingleItem item : representatives) {
                // Overwritten on each pass, so wpRepresentative ends up as the last selected
                // entry; for example, picking A then B leaves B.
                wpRepresentative = item;
                representativeNames.add(item.getTitle());
            }
            mEditTextRepresentative.setText(TextUtils.join(", ", representativeNames));
        } else if (requestCode == PlannedDoctors.requestCode) {
            selectedEmployees = data.getParcelableArrayListExtra(
                    "SelectedEmployees");
            // For companies 20 and 28 the representative text shrinks to the distinct names whose
            // referenceId matches a returned employee, compared case-insensitively. For example,
            // representatives A and B with only B's employees returned shows just "B".
            if ((AppSettings.isCompany20() || AppSettings.isCompany28()) && !(
                    representatives == null || representatives.size() == 0)) {
                List<String> reps = new ArrayList<>();
                for (SingleItem e : selectedEmployees) {
                    for (SingleItem re : representatives) {
                        if (e.getReferenceId().equalsIgnoreCase(re.getReferenceId())) {
                            if (!reps.contains(re.getTitle())) reps.add(re.getTitle());
                        }
                    }
                }
                mEditTextRepresentative.setText(TextUtils.join(", ", reps));
            }
            // The same "SelectedDoctors" extra is stored as chemists for chemist calls and as
            // doctors for every other type.
            if (!EventType.isChemistCall(eventTypeId)) {
                doctors = data.getParcelableArrayListExtra("SelectedDoctors");
                showDoctorSummary();
            } else {
                chemists = data.getParcelableArrayListExtra("SelectedDoctors");
                showChemistSummary();
            }
        } else if (requestCode == 751) {
            onDoctorResult(data);
        }
    }

    private void showDoctorSummary() {
        List<String> doctorList = new ArrayList<>();
        for (SingleItem item : doctors)
            doctorList.add("<b>" + item.getTitle() + "</b>" + " " + "<font "
                    + "color='grey'>" + "@" + item.getDescription() + "</font>");
        mEditTextDoctor.setText(Html.fromHtml(TextUtils.join("<br>", doctorList)));
    }

    /**
     * Same layout as the doctor summary, but the location comes from description1.
     */
    private void showChemistSummary() {
        List<String> list = new ArrayList<>();
        for (SingleItem item : chemists)
            list.add("<b>" + item.getTitle() + "</b>" + " " + "<font "
                    + "color='grey'>" + "@" + item.getDescription1() + "</font>");
        editTextChemist.setText(Html.fromHtml(TextUtils.join("<br>", list)));
    }

    /**
     * Stores the picked location on the current doctor, where validateAndSubmit copies value as
     * the location id and description as the location name.
     */
    private void onDoctorLocationSelected(DialogInterface dialog, SingleItem item) {
        mEditTextLocation.setText(item.getTitle());
        doctor.setValue(item.getValue());
        doctor.setDescription(item.getTitle());
        mEditTextLocation.setText(doctor.getDescription());
    }

    /**
     * Reply to the Query posted by checkQueryThenSubmit, delivered on the posting thread under
     * EventBus's default thread mode. Face-to-face and chemist calls need a contact point on the
     * query when any exist for the type, and CONTACT_POINT is refused once the maximum is reached.
     * Otherwise submission continues.
     */
    @Subscribe
    public void onEventQueried(CpQuery query) {
        int cpCount = AppDb.getInstance().contactPointDao().getContactPointCount(eventTypeId);
        if ((EventType.isFTFCall(eventTypeId) || EventType.isChemistCall(eventTypeId)) &&
                !query.haveCP() && cpCount > 0) {
            AppUtils.showMessage(this, getString(R.string.error_msg_contact_point));
            setProceedEnabled(true);
            return;
        }
        if (eventTypeId == EventType.CONTACT_POINT && query.haveMaxCP()) {
            AppUtils.showMessage(this, getString(R.string.error_max_contact_Points, 2));
            setProceedEnabled(true);
            return;
        }
        validateAndSubmit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A return of 1 from isWithinWorkPlanWindow blocks the save. Otherwise the DAO counts visits
     * for this date, for the chemist id on chemist calls or the doctor location id for every other
     * type, and for the screen's event type. Only a count of 0 saves the row.
     */
    public void addWorkPlan(DateTime startDate, DateTime endDate, WorkPlan workPlan) {
        if (isWithinWorkPlanWindow(startDate, endDate) == 0) {
            int wpCount = AppDb.getInstance().getWorkPlanDao()
                    .countLocationVisits(date, EventType.isChemistCall(workPlan.getMeetingTypeId()) ? workPlan.getChemistId()
                            : workPlan.getDoctorLocationId(), eventTypeId);
            if (wpCount == 0) {
                workPlan.setRowStatus(0);
                logWorkPlan(workPlan);
                saveWorkPlan(workPlan);
            } else {
                Snackbar.make(mRoot, getString(R.string.error_workplan_already_saved), Snackbar.LENGTH_LONG).show();
                setProceedEnabled(true);
            }
        } else {
            Snackbar.make(mRoot, getString(R.string.error_date_add_workplan_at_this_time), Snackbar.LENGTH_LONG).show();
            setProceedEnabled(true);
        }
    }

    /**
     * The last timing lookup is dropped from the picker list but kept in allTimeOptions. An empty
     * lookup makes remove(-1) throw IndexOutOfBoundsException, which the catch absorbs.
     */
    private void loadTimeOptions() {
        try {
            LookupDao lookupDao = new LookupDao();
            List<EventType.DataBean> time = lookupDao.getEventTimings();
            SingleItem item = null;
            for (EventType.DataBean timeOption : time) {
                item = new SingleItem();
                item.setTitle(timeOption.getName());
                item.setReferenceId(timeOption.getValue());
                allTimeOptions.add(item);
                timeOptions.add(item);
            }
            timeOptions.remove(timeOptions.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDurationPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> onDurationSelected(dialog, item));
        listPickerDialog.show(OptionLists.getDayPeriods(this), getString(R.string.choose_duration).toUpperCase(), false);
    }

    /**
     * A value of 1 shows the time fields and empties them for manual entry. Any other value hides
     * them and fills 9:00 to 23:59, which satisfies the ADMINISTRATIVE_DAY time checks.
     */
    private void onDurationSelected(DialogInterface dialog, SingleItem item) {
        editTextEventDuration.setText(item.getTitle());
        textInputLayoutEventDuration.setError(null);
        if (item.getValue() == 1) {
            setTimeVisibility(View.VISIBLE);
            editTextTimeFrom.getText().clear();
            editTextTimeTo.getText().clear();
        } else {
            setTimeVisibility(View.GONE);
            setTimeText(editTextTimeFrom, 9, 0);
            setTimeText(editTextTimeTo, 23, 59);
        }
    }

    private void setTimeVisibility(int visibility) {
        setTimeCriteriaVisibility(visibility, false);
    }

    /**
     * Single-time mode: the time row with only the from field, labelled as a time.
     */
    private void setTimeFieldsVisibility(int visibility, boolean isCPCall) {
        setTimeCriteria(visibility, false, isCPCall);
    }

    /**
     * Logs the row as JSON under this screen's tag before it is inserted.
     */
    private void logWorkPlan(WorkPlan workPlan) {
        logging.AppLogger.log("CreatePlannedEvent", new Gson().toJson(workPlan));
    }

    /**
     * Rows are inserted as not happened. An id of 0 is treated as a failed insert, which
     * re-enables Proceed and keeps the screen open. Otherwise the new id becomes the event id, and
     * face-to-face rows with a doctor increment that doctor's visit count for the plan date.
     */
    private void saveWorkPlan(WorkPlan workPlan) {
        workPlan.setStatus("NOT HAPPENED");
        long id = AppDb.getInstance().getWorkPlanDao().insertWorkPlan(workPlan);
        if (id == 0) {
            AppUtils.showMessage(this, getString(R.string.error_create_work_plan));
            setProceedEnabled(true);
            return;
        }
        workPlan.setEventId((int) id);
        if (EventType.isFTFCall(workPlan.getMeetingTypeId()) && workPlan.getDoctorReferenceId() != null) {
            AppDb.getInstance()
                    .frequencyDao()
                    .incrementVisitCount(workPlan.getDoctorReferenceId(), DateUtils.parseDate(date));
        }
        // Only "U" schedules open a follow-up screen. Contact points go to marking. Rows without a
        // doctor name that are not chemist calls go to the other-events log, unless the company is
        // 33, 40 or 6/27. The last condition is true for every row, so all remaining rows open
        // EventOperations.
        if (scheduleType.startsWith("U")) {
            if (eventTypeId == EventType.CONTACT_POINT) {
                ActivityLauncher.openMarkContactPoint(this, workPlan);

            } else if (TextUtils.isEmpty(workPlan.getDoctorName()) && !EventType.isChemistCall(
                    workPlan.getMeetingTypeId()) && (!TextUtils.isEmpty(workPlan.getDoctorName()) ||
                    !AppSettings.isCompany33() && !AppSettings.isCompany40() && !AppSettings.isCompany6Or27())) {
                ActivityLauncher.openLogCallEventOthers(this, workPlan);
            } else if (!EventType.isFTFCall(workPlan.getMeetingTypeId()) || EventType.isFTFCall(workPlan.getMeetingTypeId())
                    || (EventType.isChemistCall(workPlan.getMeetingTypeId()) && AppDb.getInstance().getWorkPlanDao()
                    .hasWorkPlans(workPlan.getMeetingDate()))) {
                startActivity(new Intent(this, EventOperations.class)
                        .putExtra("workPlan", workPlan)
                        .putExtra("date", DateUtils.formatDate(DateTime.now())));
            }
        }
        // Reached after every successful insert. In the doctor and chemist loops, later iterations
        // still run after this call.
        finish();
    }

    /**
     * Returns 1 when the plan date falls where the employee's work-plan basis forbids adding plans
     * now, and 0 otherwise, including when any step throws. Times are compared at second
     * precision, because the current time is printed and re-parsed without milliseconds.
     */
    public int isWithinWorkPlanWindow(DateTime planDateFrom, DateTime planDateTo) {
        DateTimeFormatter ISO_DATE = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        DateTimeFormatter ISO_DATE_TIME = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.ENGLISH);
        boolean status = false;
        try {
            LoginResponse.DataBean employee = AppSettings.getCurrentUser();
            String basis = employee.getWorkPlanBasis();
            String day = employee.getWorkPlanUploadBefore();
            DateTime currDate = ISO_DATE_TIME.parseDateTime(ISO_DATE_TIME
                    .print(DateTime.now()));
            // One-day basis, also used for corporate work when AppSettings.isOneDayPlanForCall()
            // is true. The day setting is read as an HH:mm:ss cutoff for today. A plan for
            // tomorrow is blocked once now is past that cutoff; for example, with a cutoff of
            // 18:00:00, at 19:00 tomorrow's date gives 1 while the day after gives 0.
            if (TextUtils.equals(basis, "ONE DAY") || (
                    eventTypeId == EventType.CORPORATE_WORK && AppSettings.isOneDayPlanForCall())) {
                DateTime planDate = ISO_DATE_TIME.parseDateTime(ISO_DATE.print(currDate) + " " + day);
                planDateFrom.withTimeAtStartOfDay();
                if (TextUtils.equals(DATE_FORMATTER.print(currDate.plusDays(1)), date) &&
                        currDate.isAfter(planDate))
                    status = true;
            } else if (TextUtils.equals(basis, "ONE WEEK")) {
                // Weekly basis: counts days from today to this week's named weekday and moves zero
                // or negative results a week ahead. For example, on a Wednesday with "FRIDAY" that
                // is 2, so plans dated before Friday midnight are blocked; with "WEDNESDAY" it
                // becomes 7.
                LocalDate now = new LocalDate(System.currentTimeMillis());
                int weekDay = Days.daysBetween(now, now.withDayOfWeek(getWeekdayNumber(day)))
                        .getDays();
                if (weekDay < 1) weekDay += 7;
                AppUtils.log(now.plusDays(weekDay));
                DateTime nextMonthFrom = currDate.plusDays(weekDay);
                status = planDateFrom.isBefore(nextMonthFrom.withTimeAtStartOfDay());
            } else if (TextUtils.equals(basis, "15 DAYS")) {
                // The window starts at midnight on the configured day of this month, where "1st
                // Day" means 1 and "Last Day" means the month's last day, and it runs 15 days. A
                // plan is blocked only when its start or end lies strictly inside and now is also
                // inside. Plan dates parse to midnight, so a plan on the start day itself is not
                // inside; with day "1", a plan on the 10th made on the 5th gives 1.
                if (TextUtils.equals(day, "1st Day")) day = "1";
                DateTime nextMonthFrom = currDate.withDayOfMonth(Integer.valueOf(TextUtils.equals(day, "Last Day")
                        ? "" + currDate.dayOfMonth().withMaximumValue().get(DateTimeFieldType.dayOfMonth()) : day)).withTimeAtStartOfDay();
                DateTime nextMonthTo = nextMonthFrom.plusDays(15);
                if (
                        (planDateFrom.isAfter(nextMonthFrom) && planDateFrom.isBefore(nextMonthTo)) ||
                                ((planDateTo.isAfter(nextMonthFrom) && planDateTo.isBefore(nextMonthTo)))) {
                    if (currDate.isAfter(nextMonthFrom) && currDate.isBefore(nextMonthTo)) status = true;
                }
            } else if (TextUtils.equals(basis, "MONTH")) {
                // Same day normalisation as the 15 DAYS branch. Here the window end comes from
                // plusMonths(1) instead of plusDays(15).
                if (TextUtils.equals(day, "1st Day")) day = "1";
                DateTime nextMonthFrom = currDate.withDayOfMonth(Integer.parseInt(TextUtils.equals(day, "Last Day")
                        ? "" + currDate.dayOfMonth().withMaximumValue().get(DateTimeFieldType.dayOfMonth()) : day)).withTimeAtStartOfDay();
                // With day "1", the window runs from midnight on the 1st to midnight on the 1st of
                // next month.
                DateTime nextMonthTo = nextMonthFrom.plusMonths(1);
                if (
                        (planDateFrom.isAfter(nextMonthFrom) && planDateFrom.isBefore(nextMonthTo)) ||
                                ((planDateTo.isAfter(nextMonthFrom) && planDateTo.isBefore(nextMonthTo)))) {
                    if (currDate.isAfter(nextMonthFrom) && currDate.isBefore(nextMonthTo)) status = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status ? 1 : 0;
    }

    /**
     * Uses ISO numbering, Monday 1 through Sunday 7, which is what Joda's withDayOfWeek expects.
     * Any other text gives 0, which withDayOfWeek rejects by throwing, so the weekly check falls
     * through to 0.
     */
    private int getWeekdayNumber(String day) {
        int monthDay;
        switch (day) {
            case "MONDAY":
                monthDay = 1;
                break;
            case "TUESDAY":
                monthDay = 2;
                break;
            case "WEDNESDAY":
                monthDay = 3;
                break;
            case "THURSDAY":
                monthDay = 4;
                break;
            case "FRIDAY":
                monthDay = 5;
                break;
            case "SATURDAY":
                monthDay = 6;
                break;
            case "SUNDAY":
                monthDay = 7;
                break;
            default:
                monthDay = 0;
                break;
        }
        return monthDay;
    }

    /**
     * Only sets or clears the error and never blocks, so callers get the text back even when it is
     * empty.
     */
    public String validateTextField(TextInputLayout textInputLayout, EditText editText, String error) {
        try {
            if (TextUtils.isEmpty(editText.getText().toString()))
                textInputLayout.setError(error);
            else
                textInputLayout.setError(null);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return editText.getText().toString();
    }

    /**
     * Each lookup value is parsed as the city id. The catch sits outside the loop, so a
     * non-numeric value stops the remaining cities from loading.
     */
    public void loadCities() {
        try {
            LookupDao lookupDao = new LookupDao();
            List<EventType.DataBean> cityLookups = lookupDao.getCityLookups();
            for (EventType.DataBean cityOption : cityLookups) {
                SingleItem item = new SingleItem();
                item.setValue(Integer.parseInt(cityOption.getValue()));
                item.setTitle(cityOption.getName());
                cities.add(item);
            }
        } catch (Exception s) {
            s.printStackTrace();
        }
    }

    /**
     * The item's description becomes radius and its referenceId becomes contactPointId. An empty
     * or not-yet-loaded list shows a toast instead of the dialog.
     */
    public void showContactPointPicker() {
        if (contactPoints == null || contactPoints.size() == 0) {
            Toast.makeText(this,
                    getString(R.string.error_msg_no_contact_points), Toast.LENGTH_LONG).show();
            return;
        }
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) -> {
            contactPointId = item.getReferenceId();
            radius = item.getDescription();
            mEditTextContactPoint.setText(item.getTitle());
            mTextInputLayoutContactPoint.setError(null);

        });
        listPickerDialog.show(contactPoints,
                getString(R.string.choose_contact_points), false);
    }

    /**
     * The local date shadows the field; this.date is the plan date extra. DatePickerDialog takes a
     * 0-based month (January is 0), hence the - 1. The selectable range starts at the plan's own
     * date and ends at planCurrent.plusDays(14).
     */
    public void showDatePicker(EditText editText) {
        AbstractDateTime date = DateUtils.parseDisplayDate(editText.getText().toString());
        DatePickerDialog.OnDateSetListener dateSetListener =
                (view, year, month, dayOfMonth) -> setPickedDate(editText, view, year, month, dayOfMonth);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener,
                date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());

        DateTime planCurrent = DateUtils.parseDate(this.date).withTimeAtStartOfDay();
        BaseDateTime planfuture = planCurrent.plusDays
                (14);

        datePickerDialog.getDatePicker().setMinDate
                (planCurrent
                        .getMillis());
        datePickerDialog.getDatePicker().setMaxDate(planfuture
                .getMillis());
        datePickerDialog.show();
    }

    /**
     * The picker's month is already 0-based, like Calendar's. Calendar.set keeps the current
     * time-of-day fields, which formatDisplayDate is expected to drop.
     */
    private static void setPickedDate(EditText editText, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        editText.setText(DateUtils.formatDisplayDate(new DateTime(calendar.getTimeInMillis())));
    }

    public void showDoctorLocationPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((dialog, item) ->
                        onDoctorLocationSelected(dialog, item)
        );
        listPickerDialog.show(doctorLocations, getString(R.string.choose_doctors_upper), false);
    }

    /**
     * Opens at the current hour and minute in 12-hour mode, and writes the choice through
     * setTimeText.
     */
    public void showTimePicker(EditText editTextTime) {
        Calendar mcurrentTime = Calendar.getInstance();
        TimePickerDialog mTimePicker = new TimePickerDialog(this, (view, hourOfDay, minute) -> onTimeSet(editTextTime, view, hourOfDay, minute), mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), false);
        mTimePicker.show();
    }

    private void onTimeSet(EditText editTextTime, TimePicker view, int hourOfDay, int minute) {
        setTimeText(editTextTime, hourOfDay, minute);
    }

    /**
     * Stops at the first empty field and sets its error, so hospital, OPD and OPD number are
     * reported one at a time.
     */
    private boolean validateHospital() {
        if (TextUtils.isEmpty(editTextHospital.getText())) {
            textInputLayoutHospital.setError(getString(R.string.please_select_hospital));
            return false;
        }
        textInputLayoutHospital.setError(null);
        if (TextUtils.isEmpty(editTextLocationOpd.getText())) {
            textInputLayoutLocationOpd.setError(getString(R.string.please_select_opd));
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
     * Two-argument form without single-time mode, so in field mode both from and to are shown.
     */
    private void setTimeCriteriaVisibility(int visibility, boolean isStringTime) {
        setTimeCriteria(visibility, isStringTime, false);
    }

    // Shows either the timing dropdown or the from/to time fields; a single time hides the "to" field.
    private void setTimeCriteria(int visibility, boolean isStringTime, boolean isSingleTime) {
        mCardViewTimeCriteria.setVisibility(visibility);
        if (isStringTime) {
            mTextInputLayoutTimings.setVisibility(View.VISIBLE);
            linearLayoutTime.setVisibility(View.GONE);
        } else {
            mTextInputLayoutTimings.setVisibility(View.GONE);
            linearLayoutTime.setVisibility(View.VISIBLE);
            textInputLayoutToTime.setVisibility(isSingleTime ? View.GONE : View.VISIBLE);
            textInputLayoutFromTime.setHint(getString(isSingleTime ? R.string.time : R.string.from));
        }
    }

    /**
     * Only companies 25 and 21 require a doctor for coaching when the doctor card is shown.
     */
    private boolean needsDoctorSelection() {
        return AppSettings.isCompany25() || AppSettings.isCompany21();
    }

    /**
     * The result task is not kept. contactPoints is assigned from the background thread when the
     * query returns.
     */
    private void startContactPointLoad() {
        Task.callInBackground(this::loadContactPoints);
    }
}
