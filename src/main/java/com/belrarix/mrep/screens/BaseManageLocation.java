/*
 * Backs the screen where a practice location is created, edited, reviewed, deleted or reassigned.
 * Bound views are filled from the DoctorLocationUpdate in locationUpdate, edited by the user,
 * checked by validateForm and then sent by one of the request methods. Each server call first
 * inserts a history event, posts JSON through an ApiRequestTask, then updates that event with the
 * reply; only the exact message "OK" leads to local table updates, EventBus events and finish. The
 * district, city and brick pickers all read areaHierarchies, which showBrickMapping loads in the
 * background, and a brick counts as chosen only once brickId is non-zero. Empty methods such as
 * onSaveAccepted, onDeleteRequested, canProceed and isSuggestionEditing are left for subclasses,
 * and onCreate must run before setupViews, populateFields or any dialog method because it binds
 * the views and creates mapHelper and the shared dialog.
 */
package com.belrarix.mrep.screens;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.LatLngCallback;
import callbacks.MapReadyCallback;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.deserialize.DoctorFrequencyChangeRequest;
import com.belrarix.mrep.deserialize.DoctorLocationUpdate;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.events.DoctorLocationUpdateEvent;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.events.RemovingObject;
import com.belrarix.mrep.events.RestartApp;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.Notification;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.serialize.Cities;
import com.belrarix.mrep.serialize.DeleteLocationRequest;
import com.belrarix.mrep.serialize.FakeGpsLog;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RejectRequest;
import com.belrarix.mrep.serialize.RequestUpdateTown;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.xtechlib.controls.TimePickerFragment;

import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.resources.LocationMapHelper;

import bolts.Task;

import network.ApiRequestTask;
import network.ServerUrls;

import db.FakeGpsStore;
import db.SuggestRepository;

import selection.SelectionStore;

import com.annimon.stream.Stream;

import com.google.gson.Gson;
import org.joda.time.DateTime;

/**
 * Implements the checkbox, click, location and map-ready callbacks itself, so onCreate can pass
 * this activity to LocationMapHelper for both the LatLngCallback and the MapReadyCallback.
 */
public class BaseManageLocation extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        LatLngCallback,
        MapReadyCallback {

    @BindView(R.id.auto_complete_editable_text_location_name)
    AutoCompleteTextView mEditTextLocationName;
    @BindView(R.id.edit_text_representatives)
    EditText mEditTextRepresentative;
    @BindView(R.id.edit_text_edit_text_types)
    EditText editTextTypes;

    @BindView(R.id.text_map_view_zoom)
    ImageView mImageViewZoom;

    @BindView(R.id.text_location_name)
    LinearLayout mainLocationName;
    @BindView(R.id.text_location_type)
    LinearLayout mainLocationType;
    @BindView(R.id.text_location_brick)
    LinearLayout mainLocationBrick;
    @BindView(R.id.text_location_city)
    LinearLayout mainLocationCity;
    @BindView(R.id.main_mobile_number)
    LinearLayout mainMobileNumber;
    @BindView(R.id.main_land_line)
    LinearLayout mainLandLineNumber;
    @BindView(R.id.main_address)
    LinearLayout mainAddress;
    @BindView(R.id.main_patients_count)
    LinearLayout mainPatientsCount;
    @BindView(R.id.main_image_url)
    View mainImageUrl;
    @BindView(R.id.main_latlng)
    View mainLatLong;
    @BindView(R.id.main_monday)
    LinearLayout mainMonday;
    @BindView(R.id.main_tuesday)
    LinearLayout mainTuesday;
    @BindView(R.id.main_wednesday)
    LinearLayout mainWednesday;
    @BindView(R.id.main_thursday)
    LinearLayout mainThu;
    @BindView(R.id.main_fri)
    LinearLayout mainFri;
    @BindView(R.id.main_sat)
    LinearLayout mainSat;
    @BindView(R.id.main_sun)
    LinearLayout mainSun;

    /**
     * Its text is used as the location id by the territory delete, frequency update and macro
     * brick update requests, rather than the id on locationUpdate.
     */
    @BindView(R.id.active_location1)
    TextView textViewLocationId;
    @BindView(R.id.textViewPracticePlaceId)
    TextView textViewPracticePlaceId;
    @BindView(R.id.add_chemist)
    TextView addChemist;
    /**
     * Its visibility also serves as the flag that a brick is required: validateForm and
     * validateBaseTown reject brickId 0 only while this card is shown, and showBrickMapping
     * returns early when it is already visible.
     */
    @BindView(R.id.main_brick_mapping)
    CardView cardBrickMapping;
    @BindView(R.id.card_view_pick_lat_long_from_map)
    CardView location_card;
    @BindView(R.id.action_buttons)
    CardView mainActions;
    @BindView(R.id.card_view_representatives)
    View mCardViewRepresentative;
    @BindView(R.id.card_view_chemist)
    CardView cardViewChemist;
    @BindView(R.id.card_picture)
    CardView cardPicture;
    @BindView(R.id.linear_layout_suggest_location)
    LinearLayout linearLayoutArea;
    @BindView(R.id.button_accept_suggested_location)
    Button mButtonSave;
    @BindView(R.id.button_delete_location)
    Button mButtonDelete;

    @BindView(R.id.text_input_layout_location_name)
    TextInputLayout mTextInputLayoutLocationName;
    @BindView(R.id.text_input_layout_mobile_number)
    TextInputLayout mTextInputLayoutMobileNumber;
    @BindView(R.id.text_input_layout_land_line_number)
    TextInputLayout mTextInputLayoutLandLineNumber;
    @BindView(R.id.text_view_suggested_location_name)
    TextView mTextViewSuggestedLocationName;
    @BindView(R.id.text_view_suggested_location_address)
    TextView mTextViewSuggestedAddress;
    @BindView(R.id.text_view_suggested_location_mobile_number)
    TextView mTextViewSuggestedMobileNumber;
    @BindView(R.id.text_view_suggested_location_land_line_number)
    TextView mTextViewSuggestedLandLineNumber;
    @BindView(R.id.text_view_suggested_pateints_count)
    TextView mTextViewSuggestedPatientsCount;
    @BindView(R.id.text_view_suggested_location_type)
    TextView mTextViewSuggestedLocationType;
    @BindView(R.id.text_view_suggested_location_lat_lng)
    TextView mTextViewSuggestedLocationLatLong;
    @BindView(R.id.text_view_suggested_location_imageUrl)
    TextView mTextViewSuggestedLocationImageUrl;
    @BindView(R.id.text_view_suggested_brick)
    TextView textViewSuggestedBrick;
    @BindView(R.id.text_view_suggested_location_brick)
    TextView textViewSuggestedLocationBrick;
    @BindView(R.id.text_view_suggested_location_city)
    TextView textViewSuggestedLocationCity;

    @BindView(R.id.text_view_suggested_location_name_accept)
    TextView buttonSuggestedLocationNameAccept;
    @BindView(R.id.text_view_suggested_location_name_reject)
    TextView buttonSuggestedLocationNameReject;
    @BindView(R.id.text_view_suggested_location_mobile_accept)
    TextView buttonSuggestedMobileNumberAccept;
    @BindView(R.id.text_view_suggested_location_mobile_reject)
    TextView buttonSuggestedMobileNumberReject;
    @BindView(R.id.text_view_suggested_location_landline_accept)
    TextView buttonSuggestedLandLineNumberAccept;
    @BindView(R.id.text_view_suggested_location_landline_reject)
    TextView buttonSuggestedLandLineNumberReject;
    @BindView(R.id.text_view_suggested_location_address_accept)
    TextView buttonSuggestedAddressAccept;
    @BindView(R.id.text_view_suggested_location_address_reject)
    TextView buttonSuggestedAddressReject;
    @BindView(R.id.text_view_suggested_location_lat_long_accept)
    TextView buttonSuggestedLatLongAccept;
    @BindView(R.id.text_view_suggested_location_lat_long_reject)
    TextView buttonSuggestedLatLongReject;
    @BindView(R.id.text_view_suggested_location_imageUrl_accept)
    TextView buttonSuggestedImageUrlAccept;
    @BindView(R.id.text_view_suggested_location_imageUrl_reject)
    TextView buttonSuggestedImageUrlReject;
    @BindView(R.id.text_view_suggested_location_type_accept)
    TextView buttonSuggestedLocationTypeAccept;
    @BindView(R.id.text_view_suggested_location_type_reject)
    TextView buttonSuggestedLocationTypeReject;
    @BindView(R.id.text_view_suggested_location_pateints_accept)
    TextView buttonSuggestedLandPatientsCountAccept;
    @BindView(R.id.text_view_suggested_location_pateints_reject)
    TextView buttonSuggestedPatientsCountReject;
    @BindView(R.id.text_view_suggested_location_brick_accept)
    TextView buttonSuggestedLocationBrickAccept;
    @BindView(R.id.text_view_suggested_location_brick_reject)
    TextView buttonSuggestedLocationBrickReject;
    @BindView(R.id.text_view_suggested_location_city_accept)
    TextView buttonSuggestedLocationCityAccept;
    @BindView(R.id.text_view_suggested_location_city_reject)
    TextView buttonSuggestedLocationCityReject;
    /**
     * Each day has the same six bound views: checkbox, start and end time fields, a
     * suggested-value text and accept and reject buttons; onCheckedChanged, fillTimeField,
     * saveOpeningHours and onViewClicked each switch over these ids day by day.
     */
    @BindView(R.id.checkbox_monday)
    CheckBox mCheckboxMonday;
    @BindView(R.id.edit_text_start_time_monday)
    EditText mEditTextStartTimeMonday;
    @BindView(R.id.edit_text_end_time_monday)
    EditText mEditTextEndTimeMonday;
    @BindView(R.id.text_view_suggested_day_monday)
    TextView textViewSuggestedMonday;
    @BindView(R.id.suggest_accept_day_monday)
    TextView buttonSuggestedLandMondayAccept;
    @BindView(R.id.text_view_suggested_day_reject_monday)
    TextView buttonSuggestedPatientsMondayReject;

    @BindView(R.id.checkbox_tuesday)
    CheckBox mCheckboxTuesday;
    @BindView(R.id.edit_text_start_time_tuesday)
    EditText mEditTextStartTimeTuesday;
    @BindView(R.id.edit_text_end_time_tuesday)
    EditText mEditTextEndTimeTuesday;
    @BindView(R.id.text_view_suggested_day_tuesday)
    TextView textViewSuggestedTuesday;
    @BindView(R.id.suggest_accept_day_tuesday)
    TextView buttonSuggestedLandTuesdayAccept;
    @BindView(R.id.text_view_suggested_day_reject_tuesday)
    TextView buttonSuggestedPatientsTuesdayReject;

    @BindView(R.id.checkbox_wednesday)
    CheckBox mCheckboxWednesday;
    @BindView(R.id.edit_text_start_time_wednesday)
    EditText mEditTextStartTimeWednesday;
    @BindView(R.id.edit_text_end_time_wednesday)
    EditText mEditTextEndTimeWednesday;
    @BindView(R.id.text_view_suggested_day_wednesday)
    TextView textViewSuggestedWednesday;
    @BindView(R.id.suggest_accept_day_wednesday)
    TextView buttonSuggestedWednesdayAccept;
    @BindView(R.id.text_view_suggested_day_reject_wednesday)
    TextView buttonSuggestedWednesdayReject;

    @BindView(R.id.checkbox_thursday)
    CheckBox mCheckboxThursday;
    @BindView(R.id.edit_text_start_time_thursday)
    EditText mEditTextStartTimeThursday;
    @BindView(R.id.edit_text_end_time_thursday)
    EditText mEditTextEndTimeThursday;
    @BindView(R.id.text_view_suggested_day_thursday)
    TextView textViewSuggestedThu;
    @BindView(R.id.suggest_accept_day_thu)
    TextView buttonSuggestedThuAccept;
    @BindView(R.id.text_view_suggested_day_reject_thu)
    TextView buttonSuggestedThuReject;

    @BindView(R.id.checkbox_friday)
    CheckBox mCheckboxFriday;
    @BindView(R.id.edit_text_start_time_friday)
    EditText mEditTextStartTimeFriday;
    @BindView(R.id.edit_text_end_time_friday)
    EditText mEditTextEndTimeFriday;
    @BindView(R.id.text_view_suggested_day_fri)
    TextView textViewSuggestedFri;
    @BindView(R.id.suggest_accept_day_fri)
    TextView buttonSuggestedFriAccept;
    @BindView(R.id.text_view_suggested_day_reject_fri)
    TextView buttonSuggestedFriReject;

    @BindView(R.id.checkbox_saturday)
    CheckBox mCheckboxSaturday;
    @BindView(R.id.edit_text_start_time_saturday)
    EditText mEditTextStartTimeSaturday;
    @BindView(R.id.edit_text_end_time_saturday)
    EditText mEditTextEndTimeSaturday;
    @BindView(R.id.text_view_suggested_day_Sat)
    TextView textViewSuggestedSat;
    @BindView(R.id.suggest_accept_day_sat)
    TextView buttonSuggestedSatAccept;
    @BindView(R.id.text_view_suggested_day_reject_sat)
    TextView buttonSuggestedSatReject;

    @BindView(R.id.checkbox_sunday)
    CheckBox mCheckboxSunday;
    @BindView(R.id.edit_text_start_time_sunday)
    EditText mEditTextStartTimeSunday;
    @BindView(R.id.edit_text_end_time_sunday)
    EditText mEditTextEndTimeSunday;
    @BindView(R.id.text_view_suggested_day_Sun)
    TextView textViewSuggestedSun;
    @BindView(R.id.suggest_accept_day_sun)
    TextView buttonSuggestedSunAccept;
    @BindView(R.id.text_view_suggested_day_reject_sun)
    TextView buttonSuggestedSunReject;

    @BindView(R.id.text_view_doctor_name)
    TextView mTextViewDoctorName;

    @BindView(R.id.radio_group_platform_type)
    RadioGroup typeGroup;

    @BindView(R.id.text_view_area)
    TextView mTextViewArea;
    @BindView(R.id.auto_complete_text_view_district)
    AutoCompleteTextView mAutoCompleteDistrict;
    @BindView(R.id.text_input_layout_district)
    TextInputLayout textInputLayoutDistrict;
    @BindView(R.id.auto_complete_text_view_city)
    AutoCompleteTextView mAutoCompleteCity;
    @BindView(R.id.text_input_layout_city)
    TextInputLayout textInputLayoutCity;
    @BindView(R.id.auto_complete_text_view_brick)
    AutoCompleteTextView mAutoCompleteBrick;
    @BindView(R.id.text_input_layout_brick)
    TextInputLayout textInputLayoutBrick;
    @BindView(R.id.radio_button_clinic)
    RadioButton mRadioClinic;
    @BindView(R.id.radio_button_hospital)
    RadioButton mRadioHospital;
    @BindView(R.id.text_input_layout_address)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.edit_text_address)
    EditText mEditTextAddress;
    /**
     * Shows only the base town title; validateForm needs it non-empty, while the numeric city id
     * travels separately in baseTown.
     */
    @BindView(R.id.edit_text_location_city)
    EditText editTextLocationCity;
    @BindView(R.id.editCityUpdate)
    TextView buttonUpdateCity;
    @BindView(R.id.text_input_investigation_area)
    TextInputLayout textInputLayoutLocationCity;
    @BindView(R.id.edit_text_mobile_number)
    EditText mEditTextMobileNumber;
    @BindView(R.id.edit_text_land_line_number)
    EditText mEditTextLandLineNumber;
    @BindView(R.id.text_input_layout_types)
    TextInputLayout mTextInputLayoutTypes;
    @BindView(R.id.edit_text_patients_count)
    EditText mEditTextPatientsCount;
    @BindView(R.id.text_input_layout_patients_count)
    TextInputLayout mTextInputLayoutPatientsCount;
    @BindView(R.id.text_patient_head)
    TextView textPatientHead;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.image_view_picture)
    ImageView picture;

    @BindView(R.id.image_view_get_location)
    ImageView mImageViewGetLocation;
    @BindView(R.id.text_view_location_label)
    TextView mTextViewLocationLabel;
    @BindView(R.id.text_view_select_location_error)
    TextView mTextViewError;
    @BindView(R.id.progress_bar_investigation_area)
    ProgressBar progressBarLocationCity;
    /**
     * Anchor view for every Snackbar this screen shows, including the offline warning and the save
     * and delete confirmations.
     */
    @BindView(R.id.root)
    ViewGroup root;
    /**
     * Hidden once LocationAreaLoad has loaded the area rows.
     */
    @BindView(R.id.progress_bar_activity)
    ProgressBar doctorProgressBar;

    /**
     * When set, resolveDoctorId takes the doctor reference id from it instead of the DoctorId
     * intent extra.
     */
    protected DoctorModel.LocationsBean doctorLocation;
    protected String doctorId;
    /**
     * Last times picked for any start or end field by onTimeSet; getFallbackTime offers them to an
     * empty field when another day is ticked. Example: picking 09:00 for Monday's start and then
     * ticking Tuesday fills Tuesday's empty start with 09:00 if Tuesday has no stored opening.
     */
    protected String startTime;
    protected String endTime;
    /**
     * Selected base town, whose value is the city id; validateForm copies it into locationUpdate
     * and updateBaseTown sends it, and it is null when the location's base town id is 0.
     */
    protected SingleItem baseTown;
    /**
     * The one request model every form step reads and writes; onCreate replaces it with a fresh
     * instance each time the activity is created, validateForm copies the form into it and the
     * request methods serialize it.
     */
    protected DoctorLocationUpdate locationUpdate;
    // views of the delete / update frequency / macro brick dialog
    Dialog dialog;
    TextView dialogHeading;
    EditText dialogSearchText;
    EditText dialogFrequencyText;
    EditText dialogMacroBrickText;
    Button dialogOkButton;
    Button dialogNoneButton;
    /**
     * Holds the first selected representative's territory code after request 789; each cancel
     * button of the shared dialog clears it.
     */
    List<String> selectedTerritories = new ArrayList<>();
    /**
     * Flat district, city and brick rows loaded by LocationAreaLoad; it stays null until that load
     * finishes, and the helpers that iterate it run inside try blocks that log failures.
     */
    List<AreaHierarchy> areaHierarchies;
    List<SingleItem> districts = new ArrayList<>();
    /**
     * Backing lists for the city and brick pickers; they are cleared and refilled in place, so the
     * picker opened next reads the lists for the current district or city.
     */
    private List<SingleItem> cities = new ArrayList<>();
    private List<SingleItem> bricks = new ArrayList<>();
    /**
     * Raised when centering was asked for before the map was ready, and also in onDestroy;
     * markMapReady clears it and centers again.
     */
    private boolean mapCenterPending;
    private SingleItem selectedFrequency, selectedMacroBrick;
    protected boolean isHospitalType;
    protected ArrayList<SingleItem> representatives = new ArrayList<>();
    public boolean isApproved;
    /**
     * -1 means the intent extra was absent; onCreate reads EmployeeId, SuggestId, fcmId and
     * StatusId into employeeId, suggestId, notificationId and statusId.
     */
    protected int employeeId = -1;
    protected int suggestId = -1;
    private int notificationId = -1;
    private int statusId = -1;
    public boolean initialized = false;
    /**
     * Macro brick ids read in onCreate; a non-empty list is one of the conditions for showing and
     * handling the macro brick menu action.
     */
    private List<SingleItem> iqviaBricks = new ArrayList<>();
    protected boolean readOnly;
    public boolean isDeleted;
    /**
     * Id of the matched brick, 0 while none is matched; a district or city change resets it and
     * matchBrickToArea or restoreAreaSelection set it.
     */
    public int brickId;
    public boolean deletion;
    /**
     * Encoded picture from the image picker; validateForm copies it only when non-empty, and
     * validatePicture accepts it in place of an existing image URL.
     */
    protected String imageBase64;
    /**
     * Set to true by markMapReady and never cleared in this class.
     */
    private boolean mapReady;
    /**
     * Built in the constructor and attached to the save and delete buttons by setupViews.
     */
    private View.OnClickListener saveClickListener;
    private View.OnClickListener deleteClickListener;

    LocationMapHelper mapHelper;

    //Current location of gps
    Location currentLocation;

    /**
     * Method references to this are allowed here because they run only later, when a button that
     * setupViews wired up is clicked; the delete listener checks connectivity before handing over
     * to onDeleteRequested.
     */
    public BaseManageLocation() {
        saveClickListener = this::showSaveConfirmation;
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInternet()) {
                    onDeleteRequested();
                }
            }
        };
    }

    /**
     * True when the current company setting is one of those listed and no base town is chosen;
     * populateFields then opens base town editing. Example: a location with base town id 0 leaves
     * baseTown null, so on those settings the city field becomes editable with an update link.
     */
    public boolean isBaseTownMissing() {
        return (AppSettings.isCompany1()
                || AppSettings.isCompany17()
                || AppSettings.isCompany33()
                || AppSettings.isCompany41()
                || AppSettings.isCompany8()
                || AppSettings.isCompany10()
                || AppSettings.isCompany33()
        ) && baseTown == null;
    }

    /**
     * Asks for confirmation with a long Snackbar instead of saving at once; only its Yes action
     * reaches onSaveAccepted, and nothing is shown while offline.
     */
    private void showSaveConfirmation(View view) {
        if (!checkInternet())
            return;

        Snackbar.make(root, getString(R.string.save_now),
                Snackbar.LENGTH_LONG).setAction(getString(R.string.yes),
                this::onSaveConfirmed).show();
    }

    private void onSaveConfirmed(View view) {
        onSaveAccepted();
    }

    /**
     * Rebuilds the shared static typeItems list; clearing first keeps a second activity from
     * appending the same items again. Each item's value is the code later sent as the location
     * type, so picking Farmers sends "6". The items with values 1, 2 and 8 appear only under
     * isCompany35.
     */
    private void buildLocationTypes() {

        typeItems.clear();
        SingleItem organization = new SingleItem();
        organization.setValue(7);
        organization.setTitle("Organization");
        typeItems.add(organization);

        if (AppSettings.isCompany35()) {

            SingleItem hospital = new SingleItem();
            hospital.setValue(1);
            hospital.setTitle("HOSPITAL");
            typeItems.add(hospital);
        }

        SingleItem farmers = new SingleItem();
        farmers.setValue(6);
        farmers.setTitle("Farmers");
        typeItems.add(farmers);

        SingleItem vetDoctor = new SingleItem();
        vetDoctor.setValue(5);
        vetDoctor.setTitle("Vet Doctor");
        typeItems.add(vetDoctor);

        SingleItem store = new SingleItem();
        store.setValue(4);
        store.setTitle("STORE");
        typeItems.add(store);


        if (AppSettings.isCompany35()) {

            SingleItem clinic = new SingleItem();
            clinic.setValue(2);
            clinic.setTitle("CLINIC");
            typeItems.add(clinic);

            SingleItem poultryFarm = new SingleItem();
            poultryFarm.setValue(8);
            poultryFarm.setTitle("POULTRY FARM");
            typeItems.add(poultryFarm);
        }
    }
    /**
     * Static, so both outlive a single activity; onCreate resets selectedLocationType to null, and
     * validateForm requires it under isCompany42 or isCompany35.
     */
    public static SingleItem selectedLocationType;
    public static List<SingleItem> typeItems = new ArrayList<>();

    /**
     * Turns the chosen representatives into their integer values and stores them as taggingWith on
     * locationUpdate; with none chosen it shows a message, returns false and leaves taggingWith
     * unchanged.
     */
    protected boolean collectRepresentatives() {
        if (representatives == null || representatives.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.error_select_representative));
            return false;
        }
        List<Integer> selected = new ArrayList<>();
        for (int index = 0; index < representatives.size(); index++) {
            SingleItem item = representatives.get(index);
            selected.add(item.getValue());
        }
        locationUpdate.setTaggingWith(selected);
        return true;
    }

    /**
     * Joins the three area fields with " > ", the separator fillAreaFromLocation splits on;
     * district A, city B and brick C give "A > B > C".
     */
    public String getAreaPath() {
        return mAutoCompleteDistrict.getText().toString()
                + " > " + mAutoCompleteCity.getText().toString()
                + " > " + mAutoCompleteBrick.getText().toString();
    }

    /**
     * Ticking a day enables its two time fields and fills them; unticking disables them and clears
     * their text through fillTimeField. Any other id matches no case and has no effect.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_monday:
                setTimeFieldsEnabled(mEditTextStartTimeMonday, mEditTextEndTimeMonday, isChecked);
                break;
            case R.id.checkbox_tuesday:
                setTimeFieldsEnabled(mEditTextStartTimeTuesday, mEditTextEndTimeTuesday, isChecked);
                break;
            case R.id.checkbox_wednesday:
                setTimeFieldsEnabled(mEditTextStartTimeWednesday, mEditTextEndTimeWednesday, isChecked);
                break;
            case R.id.checkbox_thursday:
                setTimeFieldsEnabled(mEditTextStartTimeThursday, mEditTextEndTimeThursday, isChecked);
                break;
            case R.id.checkbox_friday:
                setTimeFieldsEnabled(mEditTextStartTimeFriday, mEditTextEndTimeFriday, isChecked);
                break;
            case R.id.checkbox_saturday:
                setTimeFieldsEnabled(mEditTextStartTimeSaturday, mEditTextEndTimeSaturday, isChecked);
                break;
            case R.id.checkbox_sunday:
                setTimeFieldsEnabled(mEditTextStartTimeSunday, mEditTextEndTimeSunday, isChecked);
                break;
        }
    }

    /**
     * Null checks allow a missing field; the start field is handled before the end one, each on
     * its own.
     */
    protected void setTimeFieldsEnabled(EditText start, EditText end, boolean isEnabled) {
        if (start != null) {
            start.setEnabled(isEnabled);
            fillTimeField(start, isEnabled);
        }
        if (end != null) {
            end.setEnabled(isEnabled);
            fillTimeField(end, isEnabled);
        }
    }

    /**
     * When disabled the value stays null, so setText(null) empties the field and saveOpeningHours
     * later stores no hours for that day. When enabled, the stored opening or closing time for
     * that field's day is used, and start records which remembered time the fallback should offer.
     */
    private void fillTimeField(EditText view, boolean isEnabled) {
        String value = null;

        if (isEnabled) {
            boolean start = true;
            switch (view.getId()) {
                case R.id.edit_text_start_time_monday:
                    value = locationUpdate.getMonOpening();
                    break;
                case R.id.edit_text_end_time_monday:
                    start = false;
                    value = locationUpdate.getMonClosing();
                    break;
                case R.id.edit_text_start_time_tuesday:
                    value = locationUpdate.getTueOpening();
                    break;
                case R.id.edit_text_end_time_tuesday:
                    start = false;
                    value = locationUpdate.getTueClosing();
                    break;
                case R.id.edit_text_start_time_wednesday:
                    value = locationUpdate.getWedOpening();
                    break;
                case R.id.edit_text_end_time_wednesday:
                    start = false;
                    value = locationUpdate.getWedClosing();
                    break;
                case R.id.edit_text_start_time_thursday:
                    value = locationUpdate.getThuOpening();
                    break;
                case R.id.edit_text_end_time_thursday:
                    start = false;
                    value = locationUpdate.getThuClosing();
                    break;
                case R.id.edit_text_start_time_friday:
                    value = locationUpdate.getFriOpening();
                    break;
                case R.id.edit_text_end_time_friday:
                    start = false;
                    value = locationUpdate.getFriClosing();
                    break;
                case R.id.edit_text_start_time_saturday:
                    value = locationUpdate.getSatOpening();
                    break;
                case R.id.edit_text_end_time_saturday:
                    start = false;
                    value = locationUpdate.getSatClosing();
                    break;
                case R.id.edit_text_start_time_sunday:
                    value = locationUpdate.getSunOpening();
                    break;
                case R.id.edit_text_end_time_sunday:
                    start = false;
                    value = locationUpdate.getSunClosing();
                    break;
                // An unknown id has no stored value and is treated as an end field for the
                // fallback.
                default:
                    start = false;
                    break;
            }
            // no stored time for this day: fall back to the last picked time
            if (value == null) {
                value = getFallbackTime(view, start);
            }
        }
        view.setText(value);
    }

    /**
     * Only an empty field takes the fallback; a field that already holds text gets null here, so
     * the caller clears it. Example: Tuesday has no stored opening, its start field is empty and
     * startTime is "09:00", so the field receives "09:00".
     */
    private String getFallbackTime(EditText view, boolean start) {
        if (view == null)
            return null;

        if (start && view.getText().length() == 0 && !TextUtils.isEmpty(startTime)) {
            return startTime;
        } else if (!start && view.getText().length() == 0 && !TextUtils.isEmpty(endTime)) {
            return endTime;
        }
        return null;
    }

    /**
     * Uses the position kept by Home; when that is null nothing changes, the coordinates stay
     * unset and validateForm keeps rejecting them.
     */
    protected void useCurrentLocation() {
        Location location = Home.getCurrentLocation();
        if (location != null) {
            setMapLocation(location.getLatitude(), location.getLongitude());
            locationUpdate.setLatitude(location.getLatitude());
            locationUpdate.setLongitude(location.getLongitude());
        }
    }

    /**
     * The reject request is stored as a history event before sending, so the attempt is recorded
     * even if no reply arrives; the event is then updated with the error detail or the reply
     * message. Only a reply whose message equals "OK" counts as success.
     */
    protected void rejectSuggestion(int suggestId, String reason, boolean fromPush) {
        RejectRequest request = new RejectRequest();
        request.setSuggestId(suggestId);
        request.setDeleteBy(String.valueOf(AppUtils.getLoginData().getEmployeeId()));
        request.setLocationName(locationUpdate.getLocationName());
        request.setReason(reason);

        String baseUrl = ServerUrls.getBaseUrl(this) + "doctors/reject/location";
        String body = new Gson().toJson(request, RejectRequest.class);
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), baseUrl,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), body, null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        new ApiRequestTask(this, baseUrl, body, getString(R.string.location_is_being_deleted)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    if (!TextUtils.equals(response1.getMessage(), "OK")) {
                        AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                        event.setResponse(response1.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    } else {
                        event.setResponse(response1.getMessage());
                        AppDb.getInstance().historyEventDao().update(event);
                        // A push-driven reject leaves the local suggestion, the notification
                        // status and the activity as they are; only the success message is shown.
                        if (!fromPush) {
                            SuggestRepository.delete(locationUpdate.getSuggestId());
                            BaseManageLocation.this.updateNotificationStatus();
                            EventBus.getDefault().post(new RemovingObject(4, BaseManageLocation.this.suggestId));
                            BaseManageLocation.this.finish();
                        }
                        AppUtils.showMessage(BaseManageLocation.this,
                                BaseManageLocation.this.getString(R.string.msg_successful));
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.error_doctor_not_success));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Sends the full model, image included, while the history event stores a clone with the image
     * removed so the stored body carries no encoded picture; if cloning fails the event body stays
     * null but the request still goes out.
     */
    protected void submitNewLocation(boolean isFromPush) {
        String baseUrl = ServerUrls.getBaseUrl(this) + "doctors/new/location";
        String data = new Gson().toJson(locationUpdate, DoctorLocationUpdate.class);
        String body = null;
        try {
            final DoctorLocationUpdate clone = locationUpdate.clone();
            clone.setImageBase64(null);
            body = new Gson().toJson(clone);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), baseUrl,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), body, null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        new ApiRequestTask(this, baseUrl, data, getString(R.string.location_is_being_uploaded)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    if (!TextUtils.equals(response1.getMessage(), "OK")) {
                        AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                        event.setResponse(response1.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    } else {
                        event.setResponse(response1.getMessage());
                        AppDb.getInstance().historyEventDao().update(event);

                        // The RemovingObject event, type 4 with this activity's suggest id, is
                        // posted only when the request did not come from a push.
                        if (!isFromPush) {
                            EventBus.getDefault().post(new RemovingObject(4, BaseManageLocation.this.suggestId));
                        }

                        // The notification status changes only when the model carries a suggestion
                        // id; 0 means there is none.
                        if (locationUpdate.getSuggestId() != 0) {
                            BaseManageLocation.this.updateNotificationStatus();
                        }
                        AppUtils.showMessage(BaseManageLocation.this,
                                BaseManageLocation.this.getString(R.string.your_request_submitted_waiting));
                        BaseManageLocation.this.finish();
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.doc_loc_info_not_saved));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Coordinates count as set only when both are positive, so latitude 0 or any negative value is
     * treated as unset. Example: (24.8, 67.0) stops location updates and moves the marker; (0,
     * 67.0) shows the label and, when applyDefault is true, falls back to the device position.
     */
    protected void updateMapLocation(double latitude, double longitude, boolean applyDefault) {
        if (latitude > 0 && longitude > 0) {
            try {
                // Stopping updates may fail; the exception is printed and the marker is still
                // moved.
                mapHelper.stopLocationUpdates();
            } catch (Exception e) {
                e.printStackTrace();
            }
            moveMap(latitude, longitude);
            mTextViewLocationLabel.setVisibility(View.GONE);
        } else {
            mTextViewLocationLabel.setVisibility(View.VISIBLE);
            if (applyDefault)
                useCurrentLocation();
        }
    }

    /**
     * The history body is taken before the company-specific fields below are set, so it holds
     * neither the image nor those fields.
     */
    protected void saveLocation(boolean isFromPush) {
        String baseUrl = ServerUrls.getBaseUrl(this) + "doctors/save/location";
        String body = null;

        try {
            final DoctorLocationUpdate clone = locationUpdate.clone();
            clone.setImageBase64(null);
            body = new Gson().toJson(clone);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), baseUrl,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), body, null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        // For isCompany21, isCompany25 and isCompany4 the image and user data are attached, and
        // above designation level 1 the suggestion id is linked as well.
        if (AppSettings.isCompany21() || AppSettings.isCompany25() || AppSettings.isCompany4()) {
            locationUpdate.setImageBase64(imageBase64);
            locationUpdate.setDesignationLevel(AppSettings.getCurrentUser().getDesignationLevel());
            LoginResponse.DataBean loginData = AppUtils.getLoginData();
            locationUpdate.setUserId(loginData.getEmployeeId());
            if (AppSettings.getCurrentUser().getDesignationLevel() > 1) {
                locationUpdate.setLocationSuggestId(suggestId);
            }
        }

        // isCompany20 gets the same user data and suggestion link but no image.
        if (AppSettings.isCompany20()) {
            LoginResponse.DataBean loginData = AppUtils.getLoginData();
            locationUpdate.setUserId(loginData.getEmployeeId());
            locationUpdate.setDesignationLevel(AppSettings.getCurrentUser().getDesignationLevel());
            if (AppSettings.getCurrentUser().getDesignationLevel() > 1) {
                locationUpdate.setLocationSuggestId(suggestId);
            }
        }


        final String data = new Gson().toJson(locationUpdate, DoctorLocationUpdate.class);
        new ApiRequestTask(this, baseUrl, data, getString(R.string.location_is_being_uploaded)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    if (!TextUtils.equals(response1.getMessage(), "OK")) {
                        AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                        event.setResponse(response1.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    } else {
                        event.setResponse(response1.getMessage());
                        AppDb.getInstance().historyEventDao().update(event);

                        // Levels 2 and 3 mark the edit as confirmed with editStatus "C" and
                        // accepted 1; other levels leave it pending with "P" and 0. The local
                        // suggest row and location row are updated before the events are posted
                        // and the activity finishes.
                        int accepted = 0;
                        String editStatus = "P";
                        if (AppUtils.getLoginData().getDesignationLevel() == 2 || AppUtils.getLoginData().getDesignationLevel() == 3) {
                            accepted = 1;
                            editStatus = "C";
                        }
                        locationUpdate.setEditStatus(editStatus);
                        AppDb.getInstance().locationSuggestDao().update_suggest_status(locationUpdate.getLocationId(), accepted);
                        AppDb.getInstance().doctorLocationDao().update_location(locationUpdate);
                        if (!isFromPush)
                            BaseManageLocation.this.updateNotificationStatus();

                        AppUtils.showMessage(BaseManageLocation.this,
                                BaseManageLocation.this.getString(R.string.doc_loc_saved_successfully));
                        EventBus.getDefault().post(new DoctorLocationUpdateEvent());
                        EventBus.getDefault().post(new NotificationRecieved());
                        BaseManageLocation.this.finish();
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.doc_loc_info_not_saved));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * The caller passes as sno the size of the full employee list the picker offered, and size is
     * the number actually chosen; the local location row is removed only when they match. Example:
     * three offered and all three chosen gives 3 == 3, so the mappings and the location row go;
     * choosing two removes only those two mappings. In checker role no local table or notification
     * changes.
     */
    private void sendDeleteLocation(List<Integer> employees, int sno, boolean isChekerRole) {

        int size = employees.size();
        DeleteLocationRequest deleteLocationRequest = new DeleteLocationRequest();
        deleteLocationRequest.setDesignationId(AppUtils.getLoginData().getDesignationId());
        deleteLocationRequest.setDeviceId(AppUtils.getDeviceId(getApplicationContext()));
        deleteLocationRequest.setLocationId(locationUpdate.getLocationId());
        deleteLocationRequest.setUserId(AppUtils.getLoginData().getEmployeeId());
        deleteLocationRequest.setEmployees(employees);
        deleteLocationRequest.setDesignationLevel(AppUtils.getLoginData().getDesignationLevel());
        String baseUrl = ServerUrls.getBaseUrl(this) + "doctors/delete/location";
        String body = new Gson().toJson(deleteLocationRequest, DeleteLocationRequest.class);
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), baseUrl,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), body, null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        new ApiRequestTask(this, baseUrl, body, getString(R.string.location_is_being_deleted)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    if (!TextUtils.equals(response1.getMessage(), "OK")) {
                        AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                        event.setResponse(response1.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    } else {
                        event.setResponse(response1.getMessage());
                        AppDb.getInstance().historyEventDao().update(event);
                        if (!isChekerRole) {
                            AppDb.getInstance().employeeDoctorMappingDao().deleteByLocation(employees, locationUpdate.getLocationId());
                            if (sno == size) {
                                AppDb.getInstance().doctorLocationDao().deleteByLocation(locationUpdate.getLocationId());
                            }
                            BaseManageLocation.this.updateNotificationStatus();
                            EventBus.getDefault().post(new NotificationRecieved());
                        }
                        AppUtils.showMessage(BaseManageLocation.this,
                                BaseManageLocation.this.getString(R.string.msg_successful));
                        BaseManageLocation.this.finish();
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.error_doctor_not_success));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Reuses the shared dialog: the heading is set, the frequency field hidden, and the search
     * field and both buttons get new listeners because the same views also serve the frequency and
     * macro brick dialogs.
     */
    private void showDeleteDialog() {
        dialogHeading.setText(getString(R.string.delete_doc));
        dialogFrequencyText.setVisibility(View.GONE);

        dialogSearchText.setOnClickListener(this::onDeleteEmployeesClicked);
        dialogOkButton.setOnClickListener(this::onDeleteTerritoryConfirmed);
        dialogNoneButton.setOnClickListener(this::onDeleteTerritoryCancelled);
        dialog.show();
    }

    /**
     * District, city and brick pickers are switched together.
     */
    protected void setAreaFieldsEnabled(boolean isEnabled) {
        mAutoCompleteDistrict.setEnabled(isEnabled);
        mAutoCompleteCity.setEnabled(isEnabled);
        mAutoCompleteBrick.setEnabled(isEnabled);
    }

    protected void moveMap(double latitude, double longitude) {
        mapHelper.showMarkerAt(latitude, longitude);
    }

    /**
     * Acts only under isCompany42 or isCompany35 with a stored type: the string code is parsed
     * into selectedLocationType, isHospitalType is derived, and the matching title is written
     * before applyFieldPermissions runs. Example: type "7" shows Organization, sets isHospitalType
     * and calls applyFieldPermissions(false); type "6" shows Farmers and calls
     * applyFieldPermissions(true). Other settings only derive isHospitalType from code "1".
     */
    protected void updateLocationType() {
        if ((AppSettings.isCompany42() || AppSettings.isCompany35()) && locationUpdate.getLocationType() != null) {
            // Created when null so the parsed value survives into validateForm, which requires a
            // selected type on these settings.
            if (selectedLocationType == null)
                selectedLocationType = new SingleItem();

            selectedLocationType.setValue(Integer.valueOf(locationUpdate.getLocationType()));
            if (AppSettings.isCompany42()) {
                isHospitalType = TextUtils.equals(locationUpdate.getLocationType(), String.valueOf(7));
            }
            if (AppSettings.isCompany35()) {
                isHospitalType = TextUtils.equals(locationUpdate.getLocationType(), String.valueOf(7)) ||
                        TextUtils.equals(locationUpdate.getLocationType(), String.valueOf(1));
            }

            if (selectedLocationType.getValue() == 7) {
                editTextTypes.setText("Organization");
                applyFieldPermissions(false);
            }
            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 1) {
                editTextTypes.setText("HOSPITAL");
                applyFieldPermissions(false);

            }

            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 2) {
                editTextTypes.setText("CLINIC");
                applyFieldPermissions(true);
            }

            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 8) {
                editTextTypes.setText("POULTRY FARM");
                applyFieldPermissions(true);

            }

            if (selectedLocationType.getValue() == 6) {
                editTextTypes.setText("Farmers");
                applyFieldPermissions(true);

            }

            if (selectedLocationType.getValue() == 5) {
                editTextTypes.setText("Vet Doctor");
                applyFieldPermissions(true);
            }

            if (selectedLocationType.getValue() == 4) {
                editTextTypes.setText("STORE");
                applyFieldPermissions(true);
            }
        } else {
            isHospitalType = TextUtils.equals(locationUpdate.getLocationType(), String.valueOf(1));
        }

    }

    /**
     * Centers on the given point without falling back to the device position.
     */
    protected void setMapLocation(double latitude, double longitude) {
        updateMapLocation(latitude, longitude, false);
    }

    /**
     * The listed settings may always edit; isCompany6Or27 may edit only while editStatus is not
     * "C", and there a null locationUpdate gives false.
     */
    protected boolean canEditLocation() {
        return AppSettings.isCompany25()
                || AppSettings.isCompany20()
                || AppSettings.isCompany41()
                || AppSettings.isCompany8()
                || AppSettings.isCompany10()
                || AppSettings.isCompany33()
                || ((AppSettings.isCompany6Or27() || AppSettings.isCompany20())
                && (locationUpdate != null && !TextUtils.equals(locationUpdate.getEditStatus(), "C")));
    }

    /**
     * The base town field and its suggestion controls are switched as one unit.
     */
    protected void setCityFieldEnabled(boolean isEnabled) {
        editTextLocationCity.setEnabled(isEnabled);
        textViewSuggestedLocationCity.setEnabled(isEnabled);
        buttonSuggestedLocationCityAccept.setEnabled(isEnabled);
        buttonSuggestedLocationCityReject.setEnabled(isEnabled);
    }

    /**
     * The get-location icon stays enabled while no coordinates are set, even with the address
     * locked, so a point can still be picked. Example: latitude 0 with isEnabled false still
     * enables it.
     */
    protected void setAddressEnabled(boolean isEnabled, boolean imageAllowed) {
        mImageViewGetLocation.setEnabled(isEnabled || !(locationUpdate.getLatitude() > 0 && locationUpdate.getLongitude() > 0));
        mEditTextAddress.setEnabled(isEnabled);
        mainAddress.setEnabled(isEnabled);
        mTextViewSuggestedAddress.setEnabled(isEnabled);
        buttonSuggestedAddressAccept.setEnabled(isEnabled);
        buttonSuggestedAddressReject.setEnabled(isEnabled);
    }

    /**
     * allowedImage unlocks only the field and its row; the suggested value and its accept and
     * reject buttons follow isEnabled alone.
     */
    protected void setLocationNameEnabled(boolean isEnabled, boolean allowedImage) {
        mEditTextLocationName.setEnabled(allowedImage || isEnabled);
        mainLocationName.setEnabled(allowedImage || isEnabled);
        mTextViewSuggestedLocationName.setEnabled(isEnabled);
        buttonSuggestedLocationNameAccept.setEnabled(isEnabled);
        buttonSuggestedLocationNameReject.setEnabled(isEnabled);
    }

    protected void setTypeEnabled(boolean isEnabled) {
        typeGroup.setEnabled(isEnabled);
        mRadioHospital.setEnabled(isEnabled);
        mRadioClinic.setEnabled(isEnabled);
        editTextTypes.setEnabled(isEnabled);
    }

    /**
     * The save and delete clicks check this first; with no network it shows a Snackbar and returns
     * false.
     */
    protected boolean checkInternet() {
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(root, R.string.error_msg_internet,
                    Snackbar.LENGTH_LONG).show();

            return false;
        }
        return true;
    }

    /**
     * Name, address and city become editable only in suggestion mode, for a company outside the
     * listed group, and when isHospital is true or a hospital-type location still has that field
     * empty. Example: in suggestion mode on an unlisted company, a hospital-type location with no
     * address unlocks the address even when isHospital is false. It ends by filling the fields
     * from locationUpdate, so it also refreshes the form.
     */
    protected void applyFieldPermissions(boolean isHospital) {
        hideKeyboard();
        boolean isSuggestMode = isSuggestionEditing();

        // Company ids 3, 8 and 4 are checked by number alongside the named settings.
        boolean isFromCompany = AppSettings.getCompanyId() == 3 || AppSettings.getCompanyId() == 8
                || AppSettings.getCompanyId() == 4 || AppSettings.isCompany25()
                || AppSettings.isCompany20() || AppSettings.isCompany42() || AppSettings.isCompany35();

        setLocationNameEnabled(isSuggestMode
                        && !isFromCompany
                        && (isHospital || (isHospitalType && TextUtils.isEmpty(locationUpdate.getLocationName())))
                , false);
        boolean addressAllowed = isSuggestMode && !isFromCompany
                && (isHospital || (isHospitalType && TextUtils.isEmpty(locationUpdate.getLocationAddress())));
        boolean cityAllowed = isSuggestMode && !isFromCompany
                && (isHospital || (isHospitalType && locationUpdate.getBaseTownId() == 0));
        setAddressEnabled(addressAllowed, false);
        setCityFieldEnabled(cityAllowed);
        // Outside suggestion mode the type controls keep whatever state they had.
        if (isSuggestMode)
            setTypeEnabled(!isFromCompany);

        // These settings lock the day checkboxes, both phone numbers and the patient count
        // whatever the mode.
        if (AppSettings.isCompany20() || AppSettings.isCompany25() || AppSettings.isCompany21()
                || AppSettings.isCompany4()) {
            disableDayCheckboxes();
            mEditTextMobileNumber.setEnabled(false);
            mEditTextLandLineNumber.setEnabled(false);
            mEditTextPatientsCount.setEnabled(false);
        }

        populateFields();
    }

    /**
     * Checks run in a fixed order and the first failure returns false with its own toast or field
     * error. Only after every check passes are the form values copied into locationUpdate, so a
     * failed validation leaves the model as it was.
     */
    protected boolean validateForm() {
        if (locationUpdate == null) {
            Toast.makeText(this, getString(R.string.location_invalid_data), Toast.LENGTH_LONG).show();
            return false;
        }

        // Same positive-coordinate rule as updateMapLocation.
        if (locationUpdate.getLatitude() <= 0 ||
                locationUpdate.getLongitude() <= 0) {
            Toast.makeText(this, getString(R.string.please_pick_location_point), Toast.LENGTH_LONG).show();
            return false;
        }
        if ((AppSettings.isCompany42() || AppSettings.isCompany35()) && selectedLocationType == null) {
            editTextTypes.setError(getString(R.string.selection_required));
            return false;
        }
        // One of the two radios must be checked; the error is shown on the clinic radio.
        if (!mRadioHospital.isChecked() && !mRadioClinic.isChecked()) {
            mRadioClinic.setError(getString(R.string.selection_required));
            return false;
        } else {
            mRadioClinic.setError(null);
        }

        // Names and addresses need at least three characters: "ABC" passes, "AB" fails.
        if (mEditTextLocationName.getText().length() < 3) {
            mEditTextLocationName.setError(getString(R.string.invalid_value));
            mEditTextLocationName.requestFocus();
            return false;
        } else {
            mEditTextLocationName.setError(null);
        }

        if (mEditTextAddress.getText().length() < 3) {
            mEditTextAddress.setError(getString(R.string.invalid_value));
            mEditTextAddress.requestFocus();
            return false;
        } else {
            mEditTextAddress.setError(null);
        }

        if (TextUtils.isEmpty(editTextLocationCity.getText())) {
            textInputLayoutLocationCity.setError(getString(R.string.error_base_town));
            return false;
        } else
            textInputLayoutLocationCity.setError(null);

        // The brick is required only while the brick mapping card is visible; 0 means no brick was
        // matched.
        if (cardBrickMapping.getVisibility() == View.VISIBLE && brickId == 0) {
            Toast.makeText(this, getString(R.string.area_is_not_selected), Toast.LENGTH_LONG).show();
            return false;
        }

        locationUpdate.setLocationId(locationUpdate.getLocationId());
        locationUpdate.setLocationName(mEditTextLocationName.getText().toString());
        locationUpdate.setLocationAddress(mEditTextAddress.getText().toString());
        if (baseTown != null) {
            locationUpdate.setBaseTownId(baseTown.getValue());
        }
        locationUpdate.setMobileNumber(mEditTextMobileNumber.getText().toString());
        locationUpdate.setPhoneNumber(mEditTextLandLineNumber.getText().toString());
        locationUpdate.setDeviceId(AppUtils.getDeviceId(this));
        locationUpdate.setLatitude(locationUpdate.getLatitude());
        locationUpdate.setLongitude(locationUpdate.getLongitude());
        // An empty count becomes 0; otherwise the text is parsed as an integer.
        locationUpdate.setPatientsCount(!TextUtils.isEmpty(mEditTextPatientsCount.getText().
                toString()) ? Integer.parseInt(mEditTextPatientsCount.getText().toString()) : 0);
        LoginResponse.DataBean loginData = AppUtils.getLoginData();
        locationUpdate.setUserId(loginData.getEmployeeId());
        locationUpdate.setBrickId(brickId);
        locationUpdate.setDesignationLevel(loginData.getDesignationLevel());
        locationUpdate.setDeviceId(AppUtils.getDeviceId(getApplicationContext()));

        // An empty image string leaves any image already on the model.
        if (!TextUtils.isEmpty(imageBase64)) {
            locationUpdate.setImageBase64(imageBase64);
        }

        // The type code comes from the picked item under isCompany42 or isCompany35; otherwise it
        // is 2 when clinic is checked and 1 for hospital.
        if ((AppSettings.isCompany42() || AppSettings.isCompany35()) && selectedLocationType != null) {
            locationUpdate.setLocationType(String.valueOf(selectedLocationType.getValue()));
        } else {
            locationUpdate.setLocationType(String.valueOf(mRadioClinic.isChecked() ? 2 : 1));
        }
        saveOpeningHours();
        return true;
    }

    // copies opening/closing times of each day, or clears them when a day is incomplete
    private void saveOpeningHours() {
        // A day is stored only when both of its times are filled; Monday with start "09:00" and an
        // empty end stores null for both.
        if (mEditTextEndTimeMonday.getText().length() > 0 && mEditTextStartTimeMonday.getText().length() > 0) {
            locationUpdate.setMonOpening(mEditTextStartTimeMonday.getText().toString());
            locationUpdate.setMonClosing(mEditTextEndTimeMonday.getText().toString());
        } else {
            locationUpdate.setMonOpening(null);
            locationUpdate.setMonClosing(null);
        }
        if (mEditTextEndTimeTuesday.getText().length() > 0 && mEditTextStartTimeTuesday.getText().length() > 0) {
            locationUpdate.setTueOpening(mEditTextStartTimeTuesday.getText().toString());
            locationUpdate.setTueClosing(mEditTextEndTimeTuesday.getText().toString());
        } else {
            locationUpdate.setTueOpening(null);
            locationUpdate.setTueClosing(null);
        }
        if (mEditTextEndTimeWednesday.getText().length() > 0 && mEditTextStartTimeWednesday.getText().length() > 0) {
            locationUpdate.setWedOpening(mEditTextStartTimeWednesday.getText().toString());
            locationUpdate.setWedClosing(mEditTextEndTimeWednesday.getText().toString());
        } else {
            locationUpdate.setWedOpening(null);
            locationUpdate.setWedClosing(null);
        }
        if (mEditTextEndTimeThursday.getText().length() > 0 && mEditTextStartTimeThursday.getText().length() > 0) {
            locationUpdate.setThuOpening(mEditTextStartTimeThursday.getText().toString());
            locationUpdate.setThuClosing(mEditTextEndTimeThursday.getText().toString());
        } else {
            locationUpdate.setThuOpening(null);
            locationUpdate.setThuClosing(null);
        }
        if (mEditTextEndTimeFriday.getText().length() > 0 && mEditTextStartTimeFriday.getText().length() > 0) {
            locationUpdate.setFriOpening(mEditTextStartTimeFriday.getText().toString());
            locationUpdate.setFriClosing(mEditTextEndTimeFriday.getText().toString());
        } else {
            locationUpdate.setFriOpening(null);
            locationUpdate.setFriClosing(null);
        }
        if (mEditTextEndTimeSaturday.getText().length() > 0 && mEditTextStartTimeSaturday.getText().length() > 0) {
            locationUpdate.setSatOpening(mEditTextStartTimeSaturday.getText().toString());
            locationUpdate.setSatClosing(mEditTextEndTimeSaturday.getText().toString());
        } else {
            locationUpdate.setSatOpening(null);
            locationUpdate.setSatClosing(null);
        }
        if (mEditTextEndTimeSunday.getText().length() > 0 && mEditTextStartTimeSunday.getText().length() > 0) {
            locationUpdate.setSunOpening(mEditTextStartTimeSunday.getText().toString());
            locationUpdate.setSunClosing(mEditTextEndTimeSunday.getText().toString());
        } else {
            locationUpdate.setSunOpening(null);
            locationUpdate.setSunClosing(null);
        }
    }

    /**
     * Only designation level 1 must have coordinates and a picture, either a stored image URL or a
     * newly picked one; other levels pass at once.
     */
    protected boolean validatePicture() {
        if (AppSettings.getCurrentUser().getDesignationLevel() == 1) {
            if (locationUpdate.getLatitude() <= 0 ||
                    locationUpdate.getLongitude() <= 0) {
                Toast.makeText(this, getString(R.string.please_pick_location_point), Toast.LENGTH_LONG).show();
                return false;
            }

            if (locationUpdate.getImageUrl() == null && imageBase64 == null) {
                Toast.makeText(this, getString(R.string.error_picture), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * A shorter check covering only the base town and brick; it writes just brickId into the
     * model.
     */
    protected boolean validateBaseTown() {
        if (TextUtils.isEmpty(editTextLocationCity.getText())) {
            textInputLayoutLocationCity.setError(getString(R.string.error_base_town));
            return false;
        } else
            textInputLayoutLocationCity.setError(null);

        if (cardBrickMapping.getVisibility() == View.VISIBLE && brickId == 0) {
            Toast.makeText(this, getString(R.string.area_is_not_selected), Toast.LENGTH_LONG).show();
            return false;
        }

        locationUpdate.setBrickId(brickId);
        return true;
    }

    protected void onDataLoaded() {

    }

    /**
     * Runs the deferred centering once; centerMapIfReady is called again only if a request was
     * waiting.
     */
    protected void markMapReady() {
        mapReady = true;
        if (mapCenterPending) {
            mapCenterPending = false;
            centerMapIfReady();
        }
    }

    /**
     * Base town id 0 clears baseTown; otherwise the city is looked up, and an unknown id shows an
     * empty title and leaves baseTown null.
     */
    protected void populateFields() {
        mEditTextLocationName.setText(locationUpdate.getLocationName());
        mEditTextLandLineNumber.setText(locationUpdate.getPhoneNumber());
        mEditTextAddress.setText(locationUpdate.getLocationAddress());
        mEditTextMobileNumber.setText(locationUpdate.getMobileNumber());
        if (locationUpdate.getBaseTownId() == 0) {
            baseTown = null;
        } else {
            SingleItem cityItem = LookupDao.getCityById(locationUpdate.getBaseTownId());
            baseTown = cityItem;
            editTextLocationCity.setText(cityItem != null ? cityItem.getTitle() : "");
        }
        // Checked after the lookup, so on the listed settings a failed lookup also opens base town
        // editing.
        if (isBaseTownMissing()) {
            enableBaseTownEditing();
        }

        loadPicture(locationUpdate.getImageUrl());
    }

    /**
     * Unlocks the city field and shows an underlined update link that sends the chosen base town.
     */
    public void enableBaseTownEditing() {
        editTextLocationCity.setEnabled(true);

        buttonUpdateCity.setText(AppUtils.underline(getString(R.string.update)));
        buttonUpdateCity.setVisibility(View.VISIBLE);
        buttonUpdateCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBaseTown();
            }
        });
    }

    /**
     * Needs both visible text and a picked town with a non-zero id; typing alone is not enough
     * because only the picker sets baseTown. On "OK" the new id is written to the model and the
     * local practice place row, and the activity stays open.
     */
    protected void updateBaseTown() {

        if (TextUtils.isEmpty(editTextLocationCity.getText())
                || baseTown == null || baseTown.getValue() == 0) {
            textInputLayoutLocationCity.setError(getString(R.string.error_base_town));
            return;
        } else
            textInputLayoutLocationCity.setError(null);


        String baseUrl = ServerUrls.getBaseUrl(this) + "doctors/UpdateLocationBaseTown";
        final RequestUpdateTown request = new RequestUpdateTown(
                Integer.valueOf(AppSettings.getCurrentUser().getEmployeeId()),
                Integer.valueOf(locationUpdate.getLocationId()),
                baseTown.getValue());
        String body = null;
        try {
            body = new Gson().toJson(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), baseUrl,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), body, null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        final String data = new Gson().toJson(request, RequestUpdateTown.class);
        new ApiRequestTask(this, baseUrl, data, getString(R.string.location_is_being_uploaded)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    if (!TextUtils.equals(response1.getMessage(), "OK")) {
                        AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                        event.setResponse(response1.getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                    } else {
                        event.setResponse(response1.getMessage());
                        AppDb.getInstance().historyEventDao().update(event);
                        locationUpdate.setBaseTownId(request.getBaseTownId());
                        AppDb.getInstance().practicePlaceStore().updateBaseTownId(locationUpdate);
                        AppUtils.showMessage(BaseManageLocation.this,
                                BaseManageLocation.this.getString(R.string.msg_successful));
                    }
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.doc_loc_info_not_saved));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Order matters: loadCitiesForDistrict and loadBricks clear the city and brick text, so the
     * three texts are set only after both lists are reloaded. An unknown brick id returns before
     * anything changes; a null hierarchy list throws in the search and is logged.
     */
    protected void restoreAreaSelection(int brickId, boolean isUserLocation) {
        try {
            AreaHierarchy selected = findAreaByBrickId(brickId);
            if (selected == null) {
                return;
            }

            String district = selected.getDistrict();
            loadCitiesForDistrict(district);

            String city = selected.getCity();
            loadBricks(city);

            String brick = selected.getBrick();
            mAutoCompleteDistrict.setText(district);
            mAutoCompleteCity.setText(city);
            mAutoCompleteBrick.setText(brick);
            // this is needed because the parameter hides the field.
            this.brickId = brickId;
            setAreaFieldsEnabled(isUserLocation);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Linear search returning the first row with that brick id, or null.
     */
    private AreaHierarchy findAreaByBrickId(int brickId) {
        for (AreaHierarchy areaHierarchy : areaHierarchies)
            if (brickId == areaHierarchy.getBrickId())
                return areaHierarchy;

        return null;
    }

    // fills district, city and brick from the "district > city > brick" area of the location
    final void fillAreaFromLocation() {
        // Example: area "North > Town > B1" reloads cities for North and bricks for Town, sets the
        // texts and matches B1 to a brick id. An area with fewer than three parts throws on the
        // index before any text is set and is logged; a brick of "[NOT ASSIGNED]" leaves the brick
        // field empty and brickId unchanged.
        try {
            if (locationUpdate != null && locationUpdate.getArea() != null) {
                String district = locationUpdate.getArea().split(" > ")[0];
                loadCitiesForDistrict(district);
                String city = locationUpdate.getArea().split(" > ")[1];
                loadBricks(city);
                String brick = locationUpdate.getArea().split(" > ")[2];
                mAutoCompleteDistrict.setText(district);
                mAutoCompleteCity.setText(city);
                if (!TextUtils.equals(brick, "[NOT ASSIGNED]")) {
                    mAutoCompleteBrick.setText(brick);
                    matchBrickToArea(brick);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Returns true here; a false result stops onCreate right after the intent extras are read.
     */
    protected boolean canProceed() {
        return true;
    }

    /**
     * False here, so applyFieldPermissions keeps name, address and city locked unless a subclass
     * returns true.
     */
    protected boolean isSuggestionEditing() {
        return false;
    }

    protected void onDeleteRequested() {
    }

    protected void onSaveAccepted() {
    }

    /**
     * Does nothing without a notification id or for designation id 1. Status 4 moves straight to
     * 5; any other status posts a NotificationRecieved for this id and sends both statuses 4 and 5
     * for the current employee.
     */
    private void updateNotificationStatus() {
        if (notificationId != -1) {
            if (AppSettings.getCurrentUser().getDesignationId() != 1) {
                if (statusId == 4) {
                    Notification.updateNotificationStatus(notificationId, 5, 5);
                } else {
                    int empId = AppSettings.getCurrentUser().getEmployeeId();
                    EventBus.getDefault().post(new NotificationRecieved(notificationId, 5));
                    Notification.updateNotificationStatus(Arrays.asList(
                            new Notification.NotifyStatus(empId, notificationId, 4),
                            new Notification.NotifyStatus(empId, notificationId, 5)));
                }
            }
        }
    }

    /**
     * A doctor with fewer than two locations cannot lose one. Levels 2 and 3 choose which
     * employees to detach; other levels confirm by Snackbar and detach only themselves in checker
     * role.
     */
    protected void onDeleteLocationClicked() {
        if (!TextUtils.isEmpty(doctorId) && AppDb.getInstance().doctorDao().getLocationsByDoctor(doctorId).size() < 2) {
            AppUtils.showMessage(this, getString(R.string.error_delete_doctor_location_only));
            return;
        }
        if (AppUtils.getLoginData().getDesignationLevel() == 2 || AppUtils.getLoginData().getDesignationLevel() == 3) {
            ListPickerDialog listPickerDialog = new ListPickerDialog(this);
            List<SingleItem> list = AppDb.getInstance().teamMemberDao().getEmployeeItemsByLocation(locationUpdate.getLocationId(), locationUpdate.getLocationName(), employeeId);
            // The offered count is captured so sendDeleteLocation can tell whether every employee
            // was chosen.
            int size = list.size();

            listPickerDialog.setOnItemsSelectedListener((dialogInterface, selection) -> {
                deleteSelectedEmployees(size, dialogInterface, selection);
            });
            listPickerDialog.showMulti(list, getString(R.string.choice_employees, locationUpdate.getLocationName()));
        } else {
            Snackbar.make(root, getString(R.string.delete_location),
                    Snackbar.LENGTH_LONG).setAction(getString(R.string.yes),
                    this::onDeleteLocationConfirmed).show();
        }
    }

    private void deleteSelectedEmployees(int size, DialogInterface dialogInterface, List selection) {
        sendDeleteLocation(toIntegerIds(selection), size, false);
    }

    /**
     * Keeps the selection order; an empty selection gives an empty list.
     */
    private List<Integer> toIntegerIds(List<SingleItem> selection) {
        List<Integer> ids = new ArrayList<>();

        for (int index = 0; index < selection.size(); index++) {
            ids.add(selection.get(index).getValue());
        }
        return ids;
    }

    /**
     * Sends only the current employee, with sno 0 and checker role, so no local table changes.
     */
    private void onDeleteLocationConfirmed(View view) {
        List<Integer> slist = new ArrayList<>();
        slist.add(Integer.valueOf(AppUtils.getLoginData().getEmployeeId()));
        sendDeleteLocation(slist, 0, true);
    }

    /**
     * Opens the map preview only for a stored positive latitude; otherwise nothing happens.
     */
    private void showLocationOnMap(View view) {
        ListPickerDialog picker = new ListPickerDialog(this);
        if (locationUpdate != null) {
            if (locationUpdate.getLatitude() > 0) {
                picker.showMap(locationUpdate.getLatitude(), locationUpdate.getLongitude(),
                        getString(R.string.doctor_location).toUpperCase());
            }
        }
    }

    private void disableDayCheckboxes() {
        mCheckboxFriday.setEnabled(false);
        mCheckboxSaturday.setEnabled(false);
        mCheckboxSunday.setEnabled(false);
        mCheckboxMonday.setEnabled(false);
        mCheckboxTuesday.setEnabled(false);
        mCheckboxWednesday.setEnabled(false);
        mCheckboxThursday.setEnabled(false);
    }

    /**
     * Clears the field and starts the hierarchy picker with request code 789, at most 2 selections
     * and no tri-state; onActivityResult writes the chosen territory code back.
     */
    private void onDeleteEmployeesClicked(View view) {
        dialogSearchText.setText("");
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class).putExtra("IntentMaxSelection", 2)
                .putExtra("triState", false), 789);
    }

    private void onMacroBrickClicked(View view) {
        loadMacroBricks();
    }

    private void onFrequencyClicked(View view) {
        loadFrequencies();
    }

    /**
     * The lookup runs off the UI thread and the picker is shown back on it.
     */
    private void loadFrequencies() {
        Task.callInBackground(BaseManageLocation::loadFrequencyItems)
                .continueWith(this::onFrequenciesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    private static List loadFrequencyItems() throws Exception {
        return new LookupDao().getDoctorFrequencies();
    }

    private Object onFrequenciesLoaded(Task result) throws Exception {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onFrequencySelected);
        listPickerDialog.show((List) result.getResult(), getString(R.string.select_frequency).toUpperCase(), false);
        return null;
    }

    private void loadMacroBricks() {
        Task.callInBackground(this::loadMacroBrickItems)
                .continueWith(this::onMacroBricksLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Macro bricks are looked up by the brick id already on the model, not by the form's brickId.
     */
    private List loadMacroBrickItems() throws Exception {
        return AppDb.getInstance().getBrickDao().getMacroBrickItems(locationUpdate.getBrickId());
    }

    private Object onMacroBricksLoaded(Task result) throws Exception {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onMacroBrickSelected);
        listPickerDialog.show((List) result.getResult(), getString(R.string.select_macroBrick).toUpperCase(), false);
        return null;
    }

    private void onMacroBrickSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        selectedMacroBrick = singleItem;
        dialogMacroBrickText.setText(singleItem.getTitle());
    }

    private void onFrequencySelected(DialogInterface dialogInterface, SingleItem singleItem) {
        selectedFrequency = singleItem;
        dialogFrequencyText.setText(singleItem.getTitle());
    }

    /**
     * The request is started before the dialog is dismissed; the reply arrives later through
     * SyncResponseCallback.
     */
    private void onDeleteTerritoryConfirmed(View view) {
        deleteTerritoryMapping();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Cancelling also drops the territory chosen for the dialog; the frequency and macro brick
     * cancels do the same.
     */
    private void onDeleteTerritoryCancelled(View view) {
        if (dialog != null)
            dialog.dismiss();
        selectedTerritories.clear();
    }

    private void onFrequencyConfirmed(View view) {
        updateLocationFrequency();
        if (dialog != null)
            dialog.dismiss();
    }

    private void onFrequencyCancelled(View view) {
        if (dialog != null)
            dialog.dismiss();
        selectedTerritories.clear();
    }

    private void onMacroBrickConfirmed(View view) {
        updateMacroBrick();
        if (dialog != null)
            dialog.dismiss();
    }

    private void onMacroBrickCancelled(View view) {
        if (dialog != null)
            dialog.dismiss();
        selectedTerritories.clear();
    }

    /**
     * The location id comes from the bound id text view and the territory code from the dialog's
     * search field.
     */
    private void deleteTerritoryMapping() {
        DoctorFrequencyChangeRequest request = new DoctorFrequencyChangeRequest();
        request.setEmployeeId(AppSettings.getCurrentUser().getEmployeeId());
        request.setLocationId(textViewLocationId.getText().toString());
        request.setTerritoryCode(dialogSearchText.getText().toString());
        String url = ServerUrls.getBaseUrl(this) + "doctors/DeleteTerritoryDoctorMapping";
        String data = new Gson().toJson(request, DoctorFrequencyChangeRequest.class);

        new SyncResponseCallback(this, url, data, getString(R.string.doc_is_being_deleted)).execute();
    }

    /**
     * Same picker as onDeleteEmployeesClicked but allowing up to 3 selections; the frequency
     * dialog uses it.
     */
    private void onSelectEmployeesClicked(View view) {
        dialogSearchText.setText("");
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class).putExtra("IntentMaxSelection", 3), 789);
    }


    /**
     * Stops with a message when no frequency was picked; the reply message is shown and the
     * activity finishes whatever it says.
     */
    private void updateLocationFrequency() {
        DoctorFrequencyChangeRequest request = new DoctorFrequencyChangeRequest();
        request.setEmployeeId(AppSettings.getCurrentUser().getEmployeeId());
        if (selectedFrequency == null) {
            AppUtils.showMessage(this, getString(R.string.select_frequency));
            return;
        }
        request.setFrequency(selectedFrequency.getValue());
        request.setLocationId(textViewLocationId.getText().toString());
        request.setTerritoryCode(dialogSearchText.getText().toString());
        String url = ServerUrls.getBaseUrl(this) + "doctors/UpdateLocationFrequency";
        String body = new Gson().toJson(request, DoctorFrequencyChangeRequest.class);
        new ApiRequestTask(this, url, body, getString(R.string.freq_is_being_updated)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                    BaseManageLocation.this.finish();
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.error_occurred));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Uses the same endpoint as the frequency update, sending the macro brick id and name instead
     * of a frequency.
     */
    private void updateMacroBrick() {
        DoctorFrequencyChangeRequest request = new DoctorFrequencyChangeRequest();
        request.setEmployeeId(AppSettings.getCurrentUser().getEmployeeId());

        request.setLocationId(textViewLocationId.getText().toString());
        if (selectedMacroBrick == null) {
            AppUtils.showMessage(this, getString(R.string.select_macroBrick));
            return;
        }
        request.setMacroBrickId(selectedMacroBrick.getValue());
        request.setMacroBrickname(selectedMacroBrick.getTitle());
        String url = ServerUrls.getBaseUrl(this) + "doctors/UpdateLocationFrequency";
        String body = new Gson().toJson(request, DoctorFrequencyChangeRequest.class);
        new ApiRequestTask(this, url, body, getString(R.string.freq_is_being_updated)) {
            @Override
            protected void onResponse(InternalResponse response) {
                try {
                    Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                    AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());

                    BaseManageLocation.this.finish();
                } catch (Exception e) {
                    AppUtils.showMessage(BaseManageLocation.this,
                            BaseManageLocation.this.getString(R.string.error_occurred));
                    AppUtils.logException(e);
                }
            }
        }.execute();
    }

    /**
     * Required by View.OnClickListener; clicks routed here do nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the frequency field and rewires all four controls of the shared dialog.
     */
    private void showUpdateFrequencyDialog() {
        dialogHeading.setText(getString(R.string.update_fre));
        dialogFrequencyText.setVisibility(View.VISIBLE);

        dialogFrequencyText.setOnClickListener(this::onFrequencyClicked);
        dialogSearchText.setOnClickListener(this::onSelectEmployeesClicked);
        dialogOkButton.setOnClickListener(this::onFrequencyConfirmed);
        dialogNoneButton.setOnClickListener(this::onFrequencyCancelled);
        dialog.show();
    }

    /**
     * Hides the frequency and search fields and shows the macro brick field.
     */
    private void showMacroBrickDialog() {
        dialogHeading.setText(getString(R.string.select_macroBrick));
        dialogFrequencyText.setVisibility(View.GONE);
        dialogSearchText.setVisibility(View.GONE);
        dialogMacroBrickText.setVisibility(View.VISIBLE);

        dialogMacroBrickText.setOnClickListener(this::onMacroBrickClicked);
        dialogOkButton.setOnClickListener(this::onMacroBrickConfirmed);
        dialogNoneButton.setOnClickListener(this::onMacroBrickCancelled);
        dialog.show();
    }

    /**
     * Built once in onCreate and reused by all three dialog flows; it cannot be closed by touching
     * outside or by back, only by its own buttons.
     */
    private void createDialog() {
        dialog = new Dialog(this);
        // Setting custom layout to dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_delete_doctor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialogHeading = dialog.findViewById(R.id.text_view_heading);
        dialogSearchText = dialog.findViewById(R.id.edit_text_search);
        dialogFrequencyText = dialog.findViewById(R.id.edit_text_fre_search);
        dialogMacroBrickText = dialog.findViewById(R.id.edit_text_macroBrick_search);
        dialogOkButton = dialog.findViewById(R.id.button_ok);
        dialogNoneButton = dialog.findViewById(R.id.button_none);
    }

    /**
     * A successful 789 result passes through two blocks: the first stores the first
     * representative's territory code for the dialog, the second lists every representative name
     * in the representative field. The image picker result is previewed and encoded, and request 1
     * copies the onCreate location snapshot into the model. Any other result reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 789 && resultCode == RESULT_OK) {
            representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();

            // An empty selection returns before super is called and before either text field
            // changes.
            if (representatives == null || representatives.size() == 0) {
                return;
            }

            selectedTerritories = new ArrayList<>();
            selectedTerritories.add(representatives.get(0).getDescription2());
            // the representative field's picker shares the code while no dialog is open
            if (dialogSearchText != null) dialogSearchText.setText(representatives.get(0).getDescription2());
        } else if (resultCode == RESULT_OK && com.github.dhaval2404.imagepicker.ImagePicker.REQUEST_CODE == requestCode) {
            Uri selectedImageUri = data.getData();
            showPicture(selectedImageUri);
            // encode image string
            try {
                // If encoding fails imageBase64 keeps its earlier value, while the preview already
                // shows the new image.
                imageBase64 = ImageUtils.getEncodedImage(selectedImageUri);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(this, getString(R.string.error_image_selection_try_again));
            }

        }

        // Uses the currentLocation snapshot from onCreate; a null snapshot throws here and is
        // logged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                mTextViewLocationLabel.setVisibility(View.GONE);
                if (locationUpdate == null) {
                    locationUpdate = new DoctorLocationUpdate();
                }
                locationUpdate.setLatitude(currentLocation.getLatitude());
                locationUpdate.setLongitude(currentLocation.getLongitude());

                if (locationUpdate.getLatitude() > 0 && locationUpdate.getLongitude() > 0) {
                    moveMap(locationUpdate.getLatitude(), locationUpdate.getLongitude());
                    mTextViewLocationLabel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        if (requestCode == 789 && resultCode == RESULT_OK) {
            representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();

            if (representatives == null || representatives.size() == 0) {
                return;
            }
            List<String> names = new ArrayList<>();
            for (SingleItem item : representatives) {
                names.add(item.getTitle());
            }
            mEditTextRepresentative.setText(TextUtils.join(", ", names));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An empty URL shows the placeholder; otherwise the placeholder shows while loading and the
     * error image on failure.
     */
    protected void loadPicture(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(picture);
            return;
        }
        com.bumptech.glide.Glide.with(this).load(imageUrl).placeholder(R.drawable.place_holder)
                .error(R.drawable.error_place_holder).into(picture);
    }

    /**
     * Runs only when a snapshot exists; the background task's result is read on the UI thread and
     * discarded.
     */
    public final void fetchCurrentLocation() {
        if (currentLocation != null) {
            Task.callInBackground(this::reportFakeGps)
                    .continueWith(BaseManageLocation::awaitLocation, Task.UI_THREAD_EXECUTOR);
        }
    }

    private static Object awaitLocation(Task result) throws Exception {
        result.getResult();
        return null;
    }

    // logs and records a mocked position once per distinct location, then asks the app to restart
    private Object reportFakeGps() throws Exception {
        // Compares with the last stored log by exact coordinates: the same point only asks for a
        // restart, while a new point is first logged to analytics and saved. In both cases
        // RestartApp is posted only when something subscribes to it.
        FakeGpsLog lastLog = FakeGpsStore.getLastLog();
        if (lastLog != null
                && lastLog.getLat() == currentLocation.getLatitude()
                && lastLog.getLng() == currentLocation.getLongitude()) {
            if (EventBus.getDefault().hasSubscriberForEvent(RestartApp.class)) {
                EventBus.getDefault().post(new RestartApp());
            }
            return null;
        }
        AnalyticsLogger.logEvent("FakeGps", AnalyticsLogger.buildEventParams("employeeId", String.valueOf(AppSettings.getCurrentUser().getEmployeeId())));
        FakeGpsStore.saveLocation(currentLocation);
        if (EventBus.getDefault().hasSubscriberForEvent(RestartApp.class)) {
            EventBus.getDefault().post(new RestartApp());
        }
        return null;
    }

    /**
     * A mock position shows a warning and starts the fake GPS check, which works on the onCreate
     * snapshot rather than this result; each non-null result is then forwarded on EventBus when a
     * Location subscriber exists. The argument is returned unchanged.
     */
    @Override
    public Location getLatLng(Location locationResult) {
        if (locationResult != null) {
            try {
                if (locationResult.isFromMockProvider()) {
                    Toast.makeText(this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
                    fetchCurrentLocation();
                }
                if (EventBus.getDefault().hasSubscriberForEvent(Location.class)) {
                    EventBus.getDefault().post(locationResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return locationResult;

    }

    /**
     * The layout is set and the views bound before anything touches them, and the intent extras
     * are read before canProceed runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_location);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // Copies Home's position into a new Location, so this snapshot does not share that object.
        if (Home.getCurrentLocation() != null)
            currentLocation = new Location(Home.getCurrentLocation());

        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        notificationId = getIntent().getIntExtra("fcmId", -1);
        isDeleted = getIntent().getBooleanExtra("isDeleted", false);
        isApproved = getIntent().getBooleanExtra("isApproved", false);
        statusId = getIntent().getIntExtra("StatusId", -1);
        suggestId = getIntent().getIntExtra("SuggestId", -1);
        deletion = getIntent().getBooleanExtra("deletion", false);
        locationUpdate = new DoctorLocationUpdate();
        // Reset because the field is static and would otherwise carry a choice from an earlier
        // screen.
        selectedLocationType = null;

        // Returning here leaves mapHelper and the shared dialog uncreated.
        if (!canProceed())
            return;

        showDoctorName();
        mainActions.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        if (AppSettings.isCompany43())
            location_card.setVisibility(View.GONE);
        else
            location_card.setVisibility(View.VISIBLE);

        // This activity is passed as both callbacks; the ready listener feeds isMapReady.
        mapHelper = new LocationMapHelper(this, true, R.id.image_map, this, this);
        mapHelper.setMapReadyListener(this::isMapReady);

        iqviaBricks = AppDb.getInstance().getBrickDao().getMacroBrickIds();

        // isCompany42 and isCompany35 pick the type from a text field backed by typeItems; other
        // settings use the hospital and clinic radios.
        if (AppSettings.isCompany42() || AppSettings.isCompany35()) {
            mTextInputLayoutTypes.setVisibility(View.VISIBLE);
            typeGroup.setVisibility(View.GONE);
            buildLocationTypes();
        } else {
            mTextInputLayoutTypes.setVisibility(View.GONE);
            typeGroup.setVisibility(View.VISIBLE);
        }

        createDialog();
    }

    /**
     * Not called from onCreate here; it wires the zoom view, the patient labels, the button tints
     * and the click listeners, and setupAreaFields starts the area load when editing is allowed.
     */
    protected void setupViews() {
        mImageViewZoom.setOnClickListener(this::showLocationOnMap);
        if (AppSettings.isCompany42()) {
            mEditTextPatientsCount.setHint(getString(R.string.custm_client_perday));
            textPatientHead.setText(getString(R.string.custm_client));
        } else {
            mEditTextPatientsCount.setHint(getString(R.string.patients_per_day));
            textPatientHead.setText(getString(R.string.patients_count_uppercase));
        }
        mButtonSave.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mButtonDelete.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        mEditTextAddress.setOnFocusChangeListener(BaseManageLocation::onAddressFocusChanged);
        setupAreaFields();
        mButtonSave.setOnClickListener(saveClickListener);
        mButtonDelete.setOnClickListener(deleteClickListener);
        mButtonDelete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    protected void showPracticeId(int practiceId) {
        textViewPracticePlaceId.setVisibility(View.VISIBLE);
        textViewPracticePlaceId.setText(getString(R.string.practice_id_var, String.valueOf(practiceId)));
    }

    private static void onAddressFocusChanged(View view, boolean isFocus) {

    }

    /**
     * Inflates the edit menu only for certain company settings and designation levels and shows a
     * subset of its three items; other users get no items from here. Example: isCompany4 at level
     * 2 shows the first two items, isCompany20 at level 3 only the first, and isCompany6Or27 at
     * level 1 or 2 with macro bricks only the third.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ((AppSettings.isCompany4() || AppSettings.isCompany25())
                && AppSettings.getCurrentUser().getDesignationLevel() == 2) {
            getMenuInflater().inflate(R.menu.menu_edit_location, menu);
            menu.getItem(0).setEnabled(true);
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setEnabled(true);
            menu.getItem(1).setVisible(true);
            menu.getItem(2).setEnabled(false);
            menu.getItem(2).setVisible(false);
        } else if ((AppSettings.isCompany20()
                && (AppSettings.getCurrentUser().getDesignationLevel() == 2
                || AppSettings.getCurrentUser().getDesignationLevel() == 3))
                || ((AppSettings.isCompany19() || AppSettings.isCompany43())
                && (AppSettings.getCurrentUser().getDesignationLevel() == 2))
                || (AppSettings.isCompany37()
                && (AppSettings.getCurrentUser().getDesignationLevel() == 2
                || AppSettings.getCurrentUser().getDesignationLevel() == 3))) {
            getMenuInflater().inflate(R.menu.menu_edit_location, menu);
            menu.getItem(0).setEnabled(true);
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setEnabled(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setEnabled(false);
            menu.getItem(2).setVisible(false);
        } else if ((AppSettings.isCompany6Or27()
                && AppSettings.getCurrentUser().getDesignationLevel() <= 2)
                && iqviaBricks.size() > 0) {
            getMenuInflater().inflate(R.menu.menu_edit_location, menu);
            menu.getItem(0).setEnabled(false);
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setEnabled(false);
            menu.getItem(1).setVisible(false);
            menu.getItem(2).setEnabled(true);
            menu.getItem(2).setVisible(true);
        }
        return true;
    }

    /**
     * Checks company setting and level before acting on an id: the first matching group handles
     * update and delete, the second only update, the third only the macro brick action; anything
     * unhandled goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if ((AppSettings.isCompany4() || AppSettings.isCompany25()
                || AppSettings.isCompany37())
                && AppSettings.getCurrentUser().getDesignationLevel() == 2) {
            if (id == R.id.action_update) {
                showUpdateFrequencyDialog();
                return true;
            }
            if (id == R.id.action_delete) {
                showDeleteDialog();
                return true;
            }
        } else if ((AppSettings.isCompany20()
                && (AppSettings.getCurrentUser().getDesignationLevel() == 2
                || AppSettings.getCurrentUser().getDesignationLevel() == 3))
                || ((AppSettings.isCompany19() || AppSettings.isCompany43())
                && AppSettings.getCurrentUser().getDesignationLevel() == 2)
                || (AppSettings.isCompany37()
                && (AppSettings.getCurrentUser().getDesignationLevel() == 2
                || AppSettings.getCurrentUser().getDesignationLevel() == 3))) {
            if (id == R.id.action_update) {
                showUpdateFrequencyDialog();
                return true;
            }
        } else if ((AppSettings.isCompany6Or27()
                && AppSettings.getCurrentUser().getDesignationLevel() <= 2)
                && iqviaBricks.size() > 0
                && id == R.id.action_add_iqviaBrick) {
            showMacroBrickDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only a ready signal is acted on; false is ignored.
     */
    @Override
    public void isMapReady(boolean isReady) {
        if (isReady) {
            markMapReady();
        }
    }

    /**
     * Raises the pending flag and stops location updates; a failure there, including a mapHelper
     * that was never created, is printed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AppUtils.log("BML:destroy");
            mapCenterPending = true;

            mapHelper.stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start or end field opens a time picker; the boolean tells onTimeSet which remembered
     * time to update.
     */
    @OnClick({R.id.edit_text_start_time_monday, R.id.edit_text_end_time_monday,
            R.id.edit_text_start_time_tuesday, R.id.edit_text_end_time_tuesday,
            R.id.edit_text_start_time_wednesday, R.id.edit_text_end_time_wednesday,
            R.id.edit_text_start_time_thursday, R.id.edit_text_end_time_thursday,
            R.id.edit_text_start_time_friday, R.id.edit_text_end_time_friday,
            R.id.edit_text_start_time_saturday, R.id.edit_text_end_time_saturday,
            R.id.edit_text_start_time_sunday, R.id.edit_text_end_time_sunday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_end_time_friday:
                showTimePicker(mEditTextEndTimeFriday, false);
                break;
            case R.id.edit_text_end_time_monday:
                showTimePicker(mEditTextEndTimeMonday, false);
                break;
            case R.id.edit_text_end_time_saturday:
                showTimePicker(mEditTextEndTimeSaturday, false);
                break;
            case R.id.edit_text_end_time_sunday:
                showTimePicker(mEditTextEndTimeSunday, false);
                break;
            case R.id.edit_text_end_time_thursday:
                showTimePicker(mEditTextEndTimeThursday, false);
                break;
            case R.id.edit_text_end_time_tuesday:
                showTimePicker(mEditTextEndTimeTuesday, false);
                break;
            case R.id.edit_text_end_time_wednesday:
                showTimePicker(mEditTextEndTimeWednesday, false);
                break;
            case R.id.edit_text_start_time_friday:
                showTimePicker(mEditTextStartTimeFriday, true);
                break;
            case R.id.edit_text_start_time_monday:
                showTimePicker(mEditTextStartTimeMonday, true);
                break;
            case R.id.edit_text_start_time_saturday:
                showTimePicker(mEditTextStartTimeSaturday, true);
                break;
            case R.id.edit_text_start_time_sunday:
                showTimePicker(mEditTextStartTimeSunday, true);
                break;
            case R.id.edit_text_start_time_thursday:
                showTimePicker(mEditTextStartTimeThursday, true);
                break;
            case R.id.edit_text_start_time_tuesday:
                showTimePicker(mEditTextStartTimeTuesday, true);
                break;
            case R.id.edit_text_start_time_wednesday:
                showTimePicker(mEditTextStartTimeWednesday, true);
                break;
            default:
                break;
        }
    }

    /**
     * The field's current text is parsed and passed as the picker's starting time.
     */
    private void showTimePicker(final EditText editText, final boolean isStart) {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setOnTimeSetByUserListener((timePicker1, hourOfDay, minute) -> onTimeSet(editText, isStart, timePicker1, hourOfDay, minute));
        Bundle bundle = new Bundle();
        bundle.putSerializable("time1", DateUtils.parseTime(editText.getText().toString()).toDate());
        timePicker.setArguments(bundle);
        timePicker.show(getSupportFragmentManager(), "TimePicker1");
    }

    /**
     * Only hour and minute matter: they are placed on a fixed calendar day and formatted as HH:mm,
     * so hour 9 and minute 5 give "09:05", which is shown and remembered for the fallback.
     */
    private void onTimeSet(EditText editText, boolean isStart, TimePicker timePicker, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.set(2016, 9 - 1, 1, hour, minute);
        String time = new DateTime(cal.getTime()).toString("HH:mm");
        editText.setText(time);
        storeTime(time, isStart);
    }

    private void storeTime(String time, boolean isStart) {
        if (isStart) {
            startTime = time;
        } else {
            endTime = time;
        }
    }

    protected void centerMapIfReady() {
        // Requires positive coordinates on the model; otherwise nothing happens and no pending
        // flag is raised.
        if (locationUpdate != null && locationUpdate.getLatitude() > 0 && locationUpdate.getLongitude() > 0) {
            // When the map is not ready, the pending flag is raised and the marker is still
            // requested. markMapReady runs this again once the map reports ready.
            if (!mapReady) {
                mapCenterPending = true;
            }
            setMapLocation(locationUpdate.getLatitude(), locationUpdate.getLongitude());
        }
    }

    /**
     * A missing doctor name hides the doctor area instead of showing an empty name.
     */
    private void showDoctorName() {
        resolveDoctorId();

        String doctorName = AppDb.getInstance().doctorDao().getDoctorName(doctorId);
        if (TextUtils.isEmpty(doctorName)) {
            linearLayoutArea.setVisibility(View.GONE);
        } else {
            mTextViewDoctorName.setText(DoctorModel.replaceDr(this, doctorName));
        }
    }

    /**
     * Prefers the loaded doctorLocation's reference id, otherwise the DoctorId intent extra, which
     * may be null.
     */
    protected void resolveDoctorId() {
        doctorId = doctorLocation != null ? doctorLocation.getDoctorReferenceId() : getIntent().getStringExtra("DoctorId");
    }

    /**
     * The three area fields open pickers on click; brick mapping, and with it the area load,
     * starts only when canEditLocation allows it.
     */
    protected void setupAreaFields() {
        mAutoCompleteDistrict.setOnClickListener(this::showDistrictPicker);
        mAutoCompleteCity.setOnClickListener(this::showCityPicker);
        mAutoCompleteBrick.setOnClickListener(this::showBrickPicker);
        if (canEditLocation()) {
            showBrickMapping();
        }
    }

    /**
     * Shows whatever districts holds; before the area load finishes it is empty.
     */
    private void showDistrictPicker(View view) {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onDistrictSelected);
        listPickerDialog.show(districts, getString(R.string.province_district_name), false);
    }

    private void showCityPicker(View view) {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onCityPickerSelected);
        listPickerDialog.show(cities, getString(R.string.distributor_city), false);
    }

    private void showBrickPicker(View view) {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onBrickSelected);
        listPickerDialog.show(bricks, getString(R.string.brick_name), false);
    }

    /**
     * Choosing a district reloads its cities and resets brickId, so a brick from the earlier
     * district cannot be saved with the new one.
     */
    private void onDistrictSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        try {
            mAutoCompleteDistrict.setText(singleItem.getTitle());
            loadCitiesForDistrict(singleItem.getTitle());
            brickId = 0;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Choosing a city reloads its bricks and resets brickId, just as a district change does.
     */
    private void onCityPickerSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        try {
            mAutoCompleteCity.setText(singleItem.getTitle());
            loadBricks(singleItem.getTitle());
            brickId = 0;
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    /**
     * A null URI shows the placeholder; otherwise the chosen image loads with the same placeholder
     * and error images as loadPicture.
     */
    protected void showPicture(Uri selectedImageUri) {
        if (selectedImageUri == null) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(picture);
            return;
        }
        com.bumptech.glide.Glide.with(this).load(selectedImageUri).placeholder(R.drawable.place_holder)
                .error(R.drawable.error_place_holder).into(picture);
    }

    /**
     * The progress bar stays visible until the city list arrives on the UI thread.
     */
    private void showBaseTownPicker() {
        progressBarLocationCity.setVisibility(View.VISIBLE);
        Task.callInBackground(BaseManageLocation::fetchCityItems)
                .continueWith(this::onCitiesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Each city becomes an item whose value is the city id, which later serves as baseTown's id.
     */
    private static List fetchCityItems() throws Exception {
        return Stream.of(new LookupDao().getCities())
                .map(bean -> toBaseTownItem(bean))
                .toList();
    }

    private static SingleItem toBaseTownItem(Cities.DataBean cities) {
        return new SingleItem(cities.getCityId(), cities.getCityName());
    }

    private Object onCitiesLoaded(Task result) throws Exception {
        progressBarLocationCity.setVisibility(View.GONE);
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onBaseTownSelected);
        listPickerDialog.show((List) result.getResult(), getString(R.string.select_city).toUpperCase(), false);
        return null;
    }

    private void onBaseTownSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        baseTown = singleItem;
        editTextLocationCity.setText(singleItem.getTitle());
    }

    /**
     * Clears the city and brick text first, then lists one entry per hierarchy row of the
     * district, sorted by city; no match sets an error on the district field.
     */
    private void loadCitiesForDistrict(String district) {
        try {
            mAutoCompleteCity.setText("");
            mAutoCompleteBrick.setText("");
            cities.clear();

            cities.addAll(Stream.of(areaHierarchies)
                    .filter(hierarchy -> matchesDistrict(district, hierarchy))
                    .sortBy(AreaHierarchy::getCity)
                    .map(hierarchy -> toCityItem(hierarchy))
                    .collect(com.annimon.stream.Collectors.toList()));

            if (cities.size() == 0) {
                textInputLayoutDistrict.setError(getString(R.string.invalid_selection));
            } else {
                textInputLayoutDistrict.setError(null);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private static boolean matchesDistrict(String district, AreaHierarchy hierarchy) {
        return TextUtils.equals(hierarchy.getDistrict(), district);
    }

    /**
     * Value 0: only the title is used, and brick ids come from matchBrickToArea.
     */
    private static SingleItem toCityItem(AreaHierarchy data) {
        return new SingleItem(0, data.getCity());
    }

    /**
     * Clears the brick text, then lists one entry per hierarchy row of the city, sorted by brick;
     * no match sets an error on the city field.
     */
    private void loadBricks(String city) {
        try {
            mAutoCompleteBrick.setText("");
            bricks.clear();
            bricks.addAll(Stream.of(areaHierarchies)
                    .filter(hierarchy -> matchesCity(city, hierarchy))
                    .sortBy(AreaHierarchy::getBrick)
                    .map(hierarchy -> toBrickItem(hierarchy))
                    .collect(com.annimon.stream.Collectors.toList()));
            if (bricks.size() == 0) {
                textInputLayoutCity.setError(getString(R.string.invalid_selection));
            } else {
                textInputLayoutCity.setError(null);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private static boolean matchesCity(String city, AreaHierarchy hierarchy) {
        return TextUtils.equals(hierarchy.getCity(), city);
    }

    private static SingleItem toBrickItem(AreaHierarchy brick) {
        return new SingleItem(0, brick.getBrick());
    }

    private void onBrickSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        try {
            mAutoCompleteBrick.setText(singleItem.getTitle());
            matchBrickToArea(singleItem.getTitle());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * A brick title alone may occur in several places, so the full district, city and brick triple
     * must match a row, and the first match sets brickId. No match shows a toast and leaves
     * brickId as it was, which is 0 after a district or city change.
     */
    private void matchBrickToArea(String brick) {
        // validate whole selection
        try {
            for (AreaHierarchy areaHierarchy : areaHierarchies) {
                if (TextUtils.equals(mAutoCompleteDistrict.getText().toString(), areaHierarchy.getDistrict())
                        && TextUtils.equals(mAutoCompleteCity.getText().toString(), areaHierarchy.getCity())
                        && TextUtils.equals(brick, areaHierarchy.getBrick())) {
                    brickId = areaHierarchy.getBrickId();
                    return;
                }
            }
            Toast.makeText(this, getString(R.string.error_msg_bricl_fields), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Guarded by visibility, so the areas load at most once while the card stays visible.
     */
    protected void showBrickMapping() {
        if (cardBrickMapping.getVisibility() == View.VISIBLE)
            return;

        cardBrickMapping.setVisibility(View.VISIBLE);
        new LocationAreaLoad().load();
    }

    /**
     * Builds the sorted district list without repeats from the loaded rows, then swaps the area
     * label for the three pickers.
     */
    private class LocationAreaLoad extends AreaHierarchyLoader {

        @Override
        protected void onAreasLoaded(List<AreaHierarchy> hierarchies) {
            try {
                areaHierarchies = hierarchies;

                List<String> names = new ArrayList<>();
                for (AreaHierarchy hierarchy : hierarchies) {
                    if (!names.contains(hierarchy.getDistrict())) {
                        names.add(hierarchy.getDistrict());
                    }
                }
                Collections.sort(names);

                districts.clear();
                for (String name : names) {
                    districts.add(new SingleItem(0, name));
                }

                mTextViewArea.setVisibility(View.GONE);
                textInputLayoutDistrict.setVisibility(View.VISIBLE);
                textInputLayoutCity.setVisibility(View.VISIBLE);
                textInputLayoutBrick.setVisibility(View.VISIBLE);

                doctorProgressBar.setVisibility(View.GONE);

            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Treats any parsed reply as done, showing its message and finishing whatever it says; a reply
     * that fails to parse shows a generic error and is logged.
     */
    private class SyncResponseCallback extends ApiRequestTask {

        SyncResponseCallback(BaseManageLocation activity, String url, String body, String message) {
            super(activity, url, body, message);
        }

        @Override
        protected void onResponse(InternalResponse response) {
            try {
                Response response1 = new Gson().fromJson(response.getResponse(), Response.class);
                AppUtils.showMessage(BaseManageLocation.this, response1.getMessage());
                BaseManageLocation.this.finish();
            } catch (Exception e) {
                AppUtils.showMessage(BaseManageLocation.this,
                        BaseManageLocation.this.getString(R.string.error_occurred));
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Runs the query in the background and hands a non-null result to onAreasLoaded on the UI
     * thread; a null result calls nothing.
     */
    private abstract static class AreaHierarchyLoader {

        AreaHierarchyLoader() {
        }

        public void load() {
            Task.callInBackground(AreaHierarchyLoader::fetchAreas)
                    .continueWith(this::handleAreasResult, Task.UI_THREAD_EXECUTOR);
        }

        private static List fetchAreas() throws Exception {
            return AppDb.getInstance().getBrickDao().getAllVisibleAreas();
        }

        private Object handleAreasResult(Task result) throws Exception {
            if (result.getResult() != null) {
                onAreasLoaded((List) result.getResult());
            }
            return null;
        }

        protected abstract void onAreasLoaded(List<AreaHierarchy> hierarchies);
    }

    /**
     * The id check repeats the binding; only this field opens the base town picker.
     */
    @OnClick(R.id.edit_text_location_city)
    public void onCityClicked(View view) {
        if (view.getId() == R.id.edit_text_location_city) {
            showBaseTownPicker();
        }
    }

    /**
     * The map reported ready; a subclass that overrides isMapReady calls this for the default
     * handling.
     */
    protected void onMapReady() {
        markMapReady();
    }

    /**
     * Hook for a subclass to fill the form again from locationUpdate.
     */
    protected void onFormRefresh() {
    }
}
