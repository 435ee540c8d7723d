/*
 * Runs a base screen that gathers one doctor's details and one practice location, and sends both
 * in a single request or stores them offline. The data can come from intent extras, saved state, a
 * server lookup by code or number, or the local lookup tables. onCreate reads the extras, creates
 * the map helper and an empty DoctorLocationUpdate, then, when shouldLoadOnCreate allows, calls
 * initViews and loadQualificationAdapter, which chains into fillQualifications and
 * loadSpecialties. Pickers write shared fields such as selectedBrickId, selectedSpecialtyId,
 * selectedGrade and the two selected cities. validateForm checks the form and copies it into
 * location before submitDoctorAndLocation builds the JSON.
 */
package com.belrarix.mrep.screens;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.deserialize.DoctorLocationUpdate;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.events.NotificationRecieved;
import com.belrarix.mrep.events.RefreshOfflineList;
import com.belrarix.mrep.events.RemovingObject;
import com.belrarix.mrep.events.RestartApp;
import com.belrarix.mrep.model.AddDoctorAndLocation;
import com.belrarix.mrep.model.DoctorAddEditSuggestApiModel;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.Doctors;
import com.belrarix.mrep.model.GeoLocation;
import com.belrarix.mrep.model.LookupApiModel;
import com.belrarix.mrep.model.Notification;
import com.belrarix.mrep.model.PendingEditSuggest;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.model.SuggestData;
import com.belrarix.mrep.screens.fragments.DoctorGradesListFragment;
import com.belrarix.mrep.screens.fragments.EditAddFenviNixFragment;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.serialize.ActionDoctorLocation;
import com.belrarix.mrep.serialize.Cities;
import com.belrarix.mrep.serialize.FakeGpsLog;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.ImageLoader;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.RegexPatterns;
import com.belrarix.mrep.util.TokenAutoComplete;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.xtechlib.controls.TimePickerFragment;

import network.ApiRequestTask;
import network.NetworkAccess;
import network.ServerUrls;

import org.joda.time.DateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.resources.LocationMapHelper;

import bolts.Continuation;
import bolts.Task;

import com.annimon.stream.Stream;

import selection.SelectionStore;

import com.google.gson.Gson;

import db.FakeGpsStore;

import app.entity.OfflineDoctorLocationEntity;
import org.joda.time.DateTime;

/**
 * Serves as a base for concrete screens, which override the protected hooks further down. It
 * listens to its own day checkboxes through onCheckedChanged, receives positions through getLatLng
 * and learns that the map is ready through isMapReady. The map helper built in onCreate is handed
 * this activity for all of these callbacks.
 */
@SuppressLint("Registered")
public class BaseManageDoctorLocation extends BaseActivity implements CompoundButton.OnCheckedChangeListener, callbacks.LatLngCallback, callbacks.MapReadyCallback {

    public static SingleItem selectedLocationType;
    private EditText editTextSearchPmdc;
    /**
     * Brick id picked in the area card, where 0 means none. validateForm refuses 0 while the brick
     * card is visible. Picking a new district or city sets it back to 0, so a brick from the old
     * city cannot be sent.
     */
    private int selectedBrickId;
    protected String doctorReferenceId;
    protected String intentDoctorRefId;
    protected GeoLocation latLng;
    /**
     * Last times picked for an opening and for a closing field. restoreTimeField uses them to
     * prefill a day that gets ticked when its stored hours are empty. Example: pick 09:00 as
     * Monday opening, then tick Tuesday with no stored hours, and the Tuesday opening field shows
     * 09:00.
     */
    protected String lastStartTime, lastEndTime;
    /**
     * True when the location type counts as a hospital for the current company.
     * setLocationTypeFlags or setHospitalFlag sets it, and setHospitalOrClinicChecked turns it
     * into the radio choice.
     */
    protected boolean haveHospital;
    protected boolean readOnly;
    protected boolean mapLoaded;
    /**
     * Encoded camera images from onActivityResult: pictureFile belongs to the practice place and
     * pictureFileDoc to the doctor. Both are sent with the request, kept in saved state, and
     * decoded again with loadImageAsync after a re-creation.
     */
    protected String pictureFile, pictureFileDoc;
    protected DoctorModel doctor;
    /**
     * Specialty lookup rows, filled on a background thread by loadLookupData. onSpecialtiesLoaded
     * turns them into specialtyTitles for the picker, and selectedSpecialtyId holds the chosen id;
     * a value of 0 or less fails validateForm.
     */
    private ArrayList<LookupApiModel.LookupData> specialties;
    private ArrayList<SingleItem> specialtyTitles;
    private int selectedSpecialtyId;
    /**
     * Suggested doctor values shown beside each field. The accept handlers and acceptGender read
     * it directly when a button is tapped.
     */
    protected PendingEditSuggest.Doctor.SuggestData doctorSuggest;
    @BindView(R.id.image_view_clear_pmdc)
    TextView btnClearPMDC;
    @BindView(R.id.image_view_search_pmdc)
    TextView btnSearchPMDC;
    @BindView(R.id.button_delete)
    protected Button buttonDelete;
    @BindView(R.id.button_save)
    protected Button buttonSave;
    @BindView(R.id.button_suggested_address_accept)
    TextView buttonSuggestedAddressAccept;
    @BindView(R.id.button_suggested_address_reject)
    TextView buttonSuggestedAddressReject;
    @BindView(R.id.button_suggested_cnic_accept)
    TextView buttonSuggestedCnicAccept;
    @BindView(R.id.button_suggested_cnic_reject)
    TextView buttonSuggestedCnicReject;
    @BindView(R.id.button_suggested_dob_accept)
    TextView buttonSuggestedDobAccept;
    @BindView(R.id.button_suggested_dob_reject)
    TextView buttonSuggestedDobReject;
    @BindView(R.id.button_suggested_doc_city_accept)
    TextView buttonSuggestedDocCityAccept;
    @BindView(R.id.button_suggested_doc_city_reject)
    TextView buttonSuggestedDocCityReject;
    @BindView(R.id.button_suggested_docFrequency_accept)
    TextView buttonSuggestedDocFrequencyAccept;
    @BindView(R.id.button_suggested_docFrequency_reject)
    TextView buttonSuggestedDocFrequencyReject;
    @BindView(R.id.button_suggested_location_name_accept)
    TextView buttonSuggestedDocLocationNameAccept;
    @BindView(R.id.button_suggested_location_name_reject)
    TextView buttonSuggestedDocLocationNameReject;
    @BindView(R.id.button_suggested_docMobileNo_accept)
    TextView buttonSuggestedDocMobileNumberAccept;
    @BindView(R.id.button_suggested_docMobileNo_reject)
    TextView buttonSuggestedDocMobileNumberReject;
    @BindView(R.id.button_suggested_dom_accept)
    TextView buttonSuggestedDomAccept;
    @BindView(R.id.button_suggested_dom_reject)
    TextView buttonSuggestedDomReject;
    @BindView(R.id.button_suggested_email_accept)
    TextView buttonSuggestedEmailAccept;
    @BindView(R.id.button_suggested_email_reject)
    TextView buttonSuggestedEmailReject;
    @BindView(R.id.button_suggested_fri_acceptance)
    TextView buttonSuggestedFriAccept;
    @BindView(R.id.button_suggested_fri_rejection)
    TextView buttonSuggestedFriReject;
    @BindView(R.id.button_suggested_gender_accept)
    TextView buttonSuggestedGenderAccept;
    @BindView(R.id.button_suggested_gender_reject)
    TextView buttonSuggestedGenderReject;
    @BindView(R.id.button_suggested_landLineNumber_accept)
    TextView buttonSuggestedLandLineNumberAccept;
    @BindView(R.id.button_suggested_landLineNumber_reject)
    TextView buttonSuggestedLandLineNumberReject;
    @BindView(R.id.button_suggested_landMom_accept)
    TextView buttonSuggestedLandMondayAccept;
    @BindView(R.id.button_suggested_landPatients_accept)
    TextView buttonSuggestedLandPatientsCountAccept;
    @BindView(R.id.button_suggested_tuesday_acceptance)
    TextView buttonSuggestedLandTuesdayAccept;
    @BindView(R.id.button_suggested_location_lat_long_accept)
    TextView buttonSuggestedLatLongAccept;
    @BindView(R.id.button_suggested_location_lat_long_reject)
    TextView buttonSuggestedLatLongReject;
    @BindView(R.id.button_suggested_location_city_accept)
    TextView buttonSuggestedLocationCityAccept;
    @BindView(R.id.button_suggested_location_city_reject)
    TextView buttonSuggestedLocationCityReject;
    @BindView(R.id.button_suggested_place_name_accept)
    TextView buttonSuggestedLocationNameAccept;
    @BindView(R.id.button_suggested_place_name_reject)
    TextView buttonSuggestedLocationNameReject;
    @BindView(R.id.button_suggested_location_type_accept)
    TextView buttonSuggestedLocationTypeAccept;
    @BindView(R.id.button_suggested_location_type_reject)
    TextView buttonSuggestedLocationTypeReject;
    @BindView(R.id.button_suggested_mobile_number_accept)
    TextView buttonSuggestedMobileNumberAccept;
    @BindView(R.id.button_suggested_mobile_number_reject)
    TextView buttonSuggestedMobileNumberReject;
    @BindView(R.id.button_suggested_patients_count_rejection)
    TextView buttonSuggestedPatientsCountReject;
    @BindView(R.id.button_suggested_patients_monday_rejection)
    TextView buttonSuggestedPatientsMondayReject;
    @BindView(R.id.button_suggested_patients_tuesday_rejection)
    TextView buttonSuggestedPatientsTuesdayReject;
    @BindView(R.id.button_suggested_pmdc_accept)
    TextView buttonSuggestedPmdcAccept;
    @BindView(R.id.button_suggested_pmdc_reject)
    TextView buttonSuggestedPmdcReject;
    @BindView(R.id.button_suggested_qualification_accept)
    TextView buttonSuggestedQualificationAccept;
    @BindView(R.id.button_suggested_qualification_reject)
    TextView buttonSuggestedQualificationReject;
    @BindView(R.id.button_suggested_sat_acceptance)
    TextView buttonSuggestedSatAccept;
    @BindView(R.id.button_suggested_sat_rejection)
    TextView buttonSuggestedSatReject;
    @BindView(R.id.button_suggested_specialty_accept)
    TextView buttonSuggestedSpecialtyAccept;
    @BindView(R.id.button_suggested_specialty_reject)
    TextView buttonSuggestedSpecialtyReject;
    @BindView(R.id.button_suggested_sun_acceptance)
    TextView buttonSuggestedSunAccept;
    @BindView(R.id.button_suggested_sun_rejection)
    TextView buttonSuggestedSunReject;
    @BindView(R.id.button_suggested_thu_acceptance)
    TextView buttonSuggestedThuAccept;
    @BindView(R.id.button_suggested_thu_rejection)
    TextView buttonSuggestedThuReject;
    @BindView(R.id.button_suggested_wednesday_acceptance)
    TextView buttonSuggestedWednesdayAccept;
    @BindView(R.id.button_suggested_wednesday_rejection)
    TextView buttonSuggestedWednesdayReject;
    @BindView(R.id.card_brick_mapping)
    CardView cardBrickMapping;
    @BindView(R.id.doctor_id)
    TextView doctorId;
    @BindView(R.id.doctor_progress_bar)
    ProgressBar doctorProgressBar;
    private SingleItem selectedLocationCity;
    @BindView(R.id.edit_text_dob)
    EditText editTextDob;
    @BindView(R.id.edit_text_doc_city)
    EditText editTextDocCity;
    @BindView(R.id.edit_text_doc_frequency)
    EditText editTextDocFrequency;
    @BindView(R.id.edit_text_dom)
    EditText editTextDom;
    @BindView(R.id.edit_text_grade)
    EditText editTextGrade;
    @BindView(R.id.edit_text_location_city)
    EditText editTextLocationCity;
    @BindView(R.id.edit_text_types)
    EditText editTextTypes;
    private SingleItem selectedDocCity;
    protected boolean restored;
    @BindView(R.id.layout_grades_products)
    TextView gradesWiseProducts;
    SweetAlertDialog progressDialog;
    protected SuggestData suggestData;
    protected int locationId;
    /**
     * Practice place being edited. onCreate creates an empty one, onRestoreInstanceState replaces
     * it from saved state, and validateForm writes the form values into it just before submitting.
     */
    protected DoctorLocationUpdate location;
    private String title;
    /**
     * Every visible district, city and brick row, stored by DoctorAreaLoad. Until that load
     * finishes it is null, and findAreaByBrickId returns null for any id.
     */
    List<AreaHierarchy> areaHierarchies;
    /**
     * Grade and frequency pairs, loaded by loadGradeList only for companies 25 and 28.
     * onGradePicked and onFrequencyPicked use them to keep the grade and frequency fields in step.
     */
    private List<SingleItem> gradeFrequencies;
    private List<SingleItem> frequencies;
    @BindView(R.id.layout_search_pmdc)
    LinearLayout layoutSearchPMDC;
    @BindView(R.id.main_add_doctor)
    LinearLayout linearLayoutArea;
    private List<SingleItem> grades;
    @BindView(R.id.auto_complete_brick)
    AutoCompleteTextView mAutoCompleteBrick;
    @BindView(R.id.auto_complete_city)
    AutoCompleteTextView mAutoCompleteCity;
    @BindView(R.id.auto_complete_district)
    AutoCompleteTextView mAutoCompleteDistrict;
    @BindView(R.id.button_delete_location)
    Button mButtonDelete;
    @BindView(R.id.button_save_location)
    Button mButtonSave;
    @BindView(R.id.card_representative)
    View mCardViewRepresentative;
    @BindView(R.id.checkbox_friday)
    CheckBox mCheckboxFriday;
    @BindView(R.id.checkbox_monday)
    CheckBox mCheckboxMonday;
    @BindView(R.id.checkbox_saturday)
    CheckBox mCheckboxSaturday;
    @BindView(R.id.checkbox_sunday)
    CheckBox mCheckboxSunday;
    @BindView(R.id.checkbox_thursday)
    CheckBox mCheckboxThursday;
    @BindView(R.id.checkbox_tuesday)
    CheckBox mCheckboxTuesday;
    @BindView(R.id.checkbox_wednesday)
    CheckBox mCheckboxWednesday;
    @BindView(R.id.editTextAddress)
    EditText mEditTextAddress;
    @BindView(R.id.editTextEmail)
    EditText mEditTextEmail;
    @BindView(R.id.edit_text_end_time_friday)
    EditText mEditTextEndTimeFriday;
    @BindView(R.id.edit_text_end_time_monday)
    EditText mEditTextEndTimeMonday;
    @BindView(R.id.edit_text_end_time_saturday)
    EditText mEditTextEndTimeSaturday;
    @BindView(R.id.edit_text_end_time_sunday)
    EditText mEditTextEndTimeSunday;
    @BindView(R.id.edit_text_end_time_thursday)
    EditText mEditTextEndTimeThursday;
    @BindView(R.id.edit_text_end_time_tuesday)
    EditText mEditTextEndTimeTuesday;
    @BindView(R.id.edit_text_end_time_wednesday)
    EditText mEditTextEndTimeWednesday;
    @BindView(R.id.editTextLandline)
    EditText mEditTextLandLineNumber;
    @BindView(R.id.autoCompleteLocationName)
    AutoCompleteTextView mEditTextLocationName;
    @BindView(R.id.editTextMobile)
    EditText mEditTextMobileNumber;
    @BindView(R.id.editTextPatientsCount)
    EditText mEditTextPatientsCount;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.edit_text_start_time_friday)
    EditText mEditTextStartTimeFriday;
    @BindView(R.id.edit_text_start_time_monday)
    EditText mEditTextStartTimeMonday;
    @BindView(R.id.edit_text_start_time_saturday)
    EditText mEditTextStartTimeSaturday;
    @BindView(R.id.edit_text_start_time_sunday)
    EditText mEditTextStartTimeSunday;
    @BindView(R.id.edit_text_start_time_thursday)
    EditText mEditTextStartTimeThursday;
    @BindView(R.id.edit_text_start_time_tuesday)
    EditText mEditTextStartTimeTuesday;
    @BindView(R.id.edit_text_start_time_wednesday)
    EditText mEditTextStartTimeWednesday;
    @BindView(R.id.ic_get_location)
    ImageView mImageViewGetLocation;
    @BindView(R.id.ic_map_zoom)
    ImageView mImageViewZoom;
    @BindView(R.id.rdBtnClinic)
    RadioButton mRadioClinic;
    @BindView(R.id.rdBtnHospital)
    RadioButton mRadioHospital;
    @BindView(R.id.text_input_layout_address)
    TextInputLayout mTextInputLayoutAddress;
    @BindView(R.id.text_input_layout_location_email)
    TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.text_input_layout_landline_number)
    TextInputLayout mTextInputLayoutLandLineNumber;
    @BindView(R.id.text_input_layout_location_name)
    TextInputLayout mTextInputLayoutLocationName;
    @BindView(R.id.text_input_layout_location_mobile)
    TextInputLayout mTextInputLayoutMobileNumber;
    @BindView(R.id.text_input_layout_name)
    TextInputLayout mTextInputLayoutName;
    @BindView(R.id.text_input_layout_patients_count)
    TextInputLayout mTextInputLayoutPatientsCount;
    @BindView(R.id.text_input_layout_pmdc)
    TextInputLayout mTextInputLayoutPmdcNumber;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.text_input_layout_types)
    TextInputLayout mTextInputLayoutTypes;
    @BindView(R.id.text_brick_mapping)
    TextView mTextViewArea;
    @BindView(R.id.text_view_doctor_name)
    TextView mTextViewDoctorName;
    @BindView(R.id.text_view_error)
    TextView mTextViewError;
    @BindView(R.id.text_view_location_label)
    TextView mTextViewLocationLabel;
    @BindView(R.id.text_suggested_address)
    TextView mTextViewSuggestedAddress;
    @BindView(R.id.text_suggested_landLineNumber)
    TextView mTextViewSuggestedLandLineNumber;
    @BindView(R.id.text_suggested_location_lat_long)
    TextView mTextViewSuggestedLocationLatLong;
    @BindView(R.id.text_suggested_location_name)
    TextView mTextViewSuggestedLocationName;
    @BindView(R.id.text_suggested_location_type)
    TextView mTextViewSuggestedLocationType;
    @BindView(R.id.text_suggested_location_mobile_number)
    TextView mTextViewSuggestedMobileNumber;
    @BindView(R.id.text_suggested_patients_count)
    TextView mTextViewSuggestedPatientsCount;
    @BindView(R.id.text_suggested_cnic)
    TextView mTextViewSuggestedTextCnic;
    @BindView(R.id.text_suggested_email)
    TextView mTextViewSuggestedTextEmail;
    @BindView(R.id.text_suggested_gender)
    TextView mTextViewSuggestedTextGender;
    @BindView(R.id.text_suggested_mobile_number)
    TextView mTextViewSuggestedTextMobileNumber;
    @BindView(R.id.text_suggested_text_name)
    TextView mTextViewSuggestedTextName;
    @BindView(R.id.text_suggested_pmdc)
    TextView mTextViewSuggestedTextPmdc;
    @BindView(R.id.text_suggested_qualification)
    TextView mTextViewSuggestedTextQualification;
    @BindView(R.id.text_suggested_specialty)
    TextView mTextViewSuggestedTextSpecialty;
    @BindView(R.id.main_actions)
    View mainActions;
    @BindView(R.id.main_actions_location)
    View mainActionsLocation;
    @BindView(R.id.main_address)
    LinearLayout mainAddress;
    @BindView(R.id.main_cnic)
    LinearLayout mainCnic;
    @BindView(R.id.main_dob)
    LinearLayout mainDob;
    @BindView(R.id.main_doc_city)
    LinearLayout mainDocCity;
    @BindView(R.id.main_doc_frequency)
    LinearLayout mainDocFrequency;
    @BindView(R.id.main_location_name)
    LinearLayout mainDocLocationName;
    @BindView(R.id.main_doctor_mobile_number)
    LinearLayout mainDocMobileNumber;
    @BindView(R.id.main_dom)
    LinearLayout mainDom;
    @BindView(R.id.main_email)
    LinearLayout mainEmail;
    @BindView(R.id.main_fri)
    LinearLayout mainFri;
    @BindView(R.id.main_gender)
    LinearLayout mainGender;
    @BindView(R.id.main_land_line_number)
    LinearLayout mainLandLineNumber;
    @BindView(R.id.main_lat_long)
    View mainLatLong;
    @BindView(R.id.main_location_city)
    LinearLayout mainLocationCity;
    @BindView(R.id.main_place_name)
    LinearLayout mainLocationName;
    @BindView(R.id.main_location_pmdc)
    LinearLayout mainLocationPmdc;
    @BindView(R.id.main_location_qualification)
    LinearLayout mainLocationQualification;
    @BindView(R.id.main_location_specialty)
    LinearLayout mainLocationSpecialty;
    @BindView(R.id.main_location_type)
    LinearLayout mainLocationType;
    @BindView(R.id.main_mobile_number)
    LinearLayout mainMobileNumber;
    @BindView(R.id.main_monday)
    LinearLayout mainMonday;
    @BindView(R.id.main_patients_count)
    LinearLayout mainPatientsCount;
    @BindView(R.id.main_sat)
    LinearLayout mainSat;
    @BindView(R.id.main_sun)
    LinearLayout mainSun;
    @BindView(R.id.main_thu)
    LinearLayout mainThu;
    @BindView(R.id.main_tuesday)
    LinearLayout mainTuesday;
    @BindView(R.id.main_wednesday)
    LinearLayout mainWednesday;
    private Location currentLocation;
    private ProgressBar mProgressBar;
    LocationMapHelper mapController;
    protected AutoCompleteTextView editTextName;
    /**
     * True when the doctor was taken from the search box rather than typed. It is sent with the
     * doctor, and it lets submitDoctorAndLocation send a doctor without a reference id even when
     * the addition limit is 0 or less.
     */
    boolean searchByPmdc;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.doc_picture)
    ImageView pictureDoc;
    @BindView(R.id.progress_bar_doc_city)
    ProgressBar progressBarDocCity;
    @BindView(R.id.progress_bar_location_city)
    ProgressBar progressBarLocationCity;
    private EditText editTextPmdc;
    private EditText editTextSpecialty;
    @BindView(R.id.root)
    ViewGroup root;
    private EditText editTextMobile;
    protected EditText editTextCnic;
    @BindView(R.id.text_input_layout_brick)
    TextInputLayout textInputLayoutBrick;
    @BindView(R.id.text_input_layout_city)
    TextInputLayout textInputLayoutCity;
    @BindView(R.id.text_input_layout_cnic_number)
    TextInputLayout textInputLayoutCnicNumber;
    @BindView(R.id.text_input_layout_district)
    TextInputLayout textInputLayoutDistrict;
    @BindView(R.id.text_input_layout_dob)
    TextInputLayout textInputLayoutDob;
    @BindView(R.id.text_input_layout_doc_city)
    TextInputLayout textInputLayoutDocCity;
    @BindView(R.id.text_input_layout_frequency)
    TextInputLayout textInputLayoutDocFrequency;
    @BindView(R.id.text_input_layout_dom)
    TextInputLayout textInputLayoutDom;
    @BindView(R.id.text_input_layout_grade)
    TextInputLayout textInputLayoutGrade;
    @BindView(R.id.text_input_layout_location_city)
    TextInputLayout textInputLayoutLocationCity;
    @BindView(R.id.text_strength)
    TextView textPatientHead;
    @BindView(R.id.text_doctorId)
    TextView textViewLocationId;
    @BindView(R.id.text_view_picture_title)
    TextView textViewPictureTitle;
    @BindView(R.id.text_practice_id)
    TextView textViewPracticePlaceId;
    @BindView(R.id.text_suggested_brick)
    TextView textViewSuggestedBrick;
    @BindView(R.id.text_suggested_fri)
    TextView textViewSuggestedFri;
    @BindView(R.id.text_suggested_doctor_location_city)
    TextView textViewSuggestedLocationCity;
    @BindView(R.id.text_suggested_monday)
    TextView textViewSuggestedMonday;
    @BindView(R.id.text_suggested_sat)
    TextView textViewSuggestedSat;
    @BindView(R.id.text_suggested_sun)
    TextView textViewSuggestedSun;
    @BindView(R.id.text_suggested_doctor_city)
    TextView textViewSuggestedTextCity;
    @BindView(R.id.text_suggested_dob)
    TextView textViewSuggestedTextDob;
    @BindView(R.id.text_suggested_dom)
    TextView textViewSuggestedTextDom;
    @BindView(R.id.text_suggested_frequency)
    TextView textViewSuggestedTextFrequency;
    @BindView(R.id.text_suggested_thu)
    TextView textViewSuggestedThu;
    @BindView(R.id.text_suggested_tuesday)
    TextView textViewSuggestedTuesday;
    @BindView(R.id.text_suggested_wednesday)
    TextView textViewSuggestedWednesday;
    @BindView(R.id.layout_enabled_view)
    RadioGroup typeGroup;
    private TokenAutoComplete qualificationInput;
    private RadioButton radioMale;
    private RadioButton radioFemale;
    private TextInputLayout layoutQualification;
    private TextInputLayout layoutSpecialty;
    private TextInputLayout layoutMobile;
    /**
     * Picker lists for the area card: districts from every hierarchy row, cities for the chosen
     * district and bricks for the chosen city. Each item has value 0, so the picked title, not the
     * value, identifies the choice.
     */
    List<SingleItem> districtItems = new ArrayList<>();
    private List<SingleItem> cityItems = new ArrayList<>();
    private List<SingleItem> brickItems = new ArrayList<>();
    /**
     * Representatives picked on the selection screen and read back in onActivityResult for request
     * code 789. collectTaggedRepresentatives turns them into taggedWith and taggedCodes.
     */
    protected ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    /**
     * -1 unless the intent carries "EmployeeId"; it is also kept across re-creation.
     */
    protected int employeeId = -1;
    /**
     * Notification id and status from the intent. An id of -1 means the screen was not opened from
     * a notification, and markNotificationHandled then does nothing.
     */
    private int fcmId = -1, fcmStatus = -1;
    /**
     * Ids from the intent. suggestedId is sent with the doctor and with approval actions. An
     * offlineId above 0 makes a successful submit refresh the offline list.
     */
    protected int practicePlaceId = 0, suggestedId = 0, offlineId = 0;
    protected int doctorInfo = 0;
    protected int keyLocation = 0;
    /**
     * Ids of tagged representatives, and id-with-territory pairs. collectTaggedRepresentatives
     * appends to both, and submitDoctorAndLocation removes duplicates with distinct() before
     * sending.
     */
    protected ArrayList<Integer> taggedWith = new ArrayList<>();
    protected ArrayList<DoctorAddEditSuggestApiModel.tagWithTCodes> taggedCodes = new ArrayList<>();
    /**
     * Chosen grade and frequency, each starting as an empty item. setEditable(true) sets
     * selectedGrade to null, and the submit step only sends a grade when it is not null.
     */
    protected SingleItem selectedGrade = new SingleItem();
    protected SingleItem selectedFrequency = new SingleItem();
    /**
     * While true, getLatLng keeps each new position and posts it on the event bus.
     * showPracticePlaceId, restoreLocationOnResume and setEditable(false) turn it off.
     */
    private boolean locationUpdatesEnabled = true;
    /**
     * Location types for companies 42 and 35, built once per screen by buildTypeItems and shown by
     * showTypePicker.
     */
    List<SingleItem> typeItems = new ArrayList<>();
    /**
     * Both save buttons share this listener and both delete buttons share the next one, so a
     * subclass overrides onSaveRequested or onDeleteRequested once to cover both forms.
     */
    private View.OnClickListener saveClickListener = view -> onSaveRequested();
    private View.OnClickListener deleteClickListener = view -> onDeleteRequested();

    /**
     * Sets company-specific hints and visibility, looks up the views that ButterKnife does not
     * bind, and wires the listeners. It reads bound fields, so it has to run after
     * ButterKnife.bind in onCreate. Fields it assigns with findViewById, such as editTextName and
     * qualificationInput, stay null until it has run.
     */
    private void initViews() {
        if (AppSettings.isCompany6Or27()) {
            textInputLayoutDocCity.setHint(getString(R.string.doctor_brick));
        } else {
            textInputLayoutDocCity.setHint(getString(R.string.base_town_doctor));
        }
        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);
        editTextName = findViewById(R.id.edit_text_name);
        editTextPmdc = findViewById(R.id.edit_text_pmdc);
        editTextSpecialty = findViewById(R.id.edit_text_specialty);
        editTextMobile = findViewById(R.id.edit_text_doc_mobile_number);
        editTextCnic = findViewById(R.id.edit_text_cnic_number);
        buttonSave.setVisibility(View.GONE);
        radioMale = findViewById(R.id.radio_male);
        radioFemale = findViewById(R.id.radio_female);
        qualificationInput = findViewById(R.id.edit_text_qualification);
        editTextSearchPmdc = findViewById(R.id.edit_text_search_pmdc);
        // Qualifications are entered as tokens split on spaces, with no repeats and at most five.
        // fillQualifications and the submit step use the same space separator.
        qualificationInput.allowDuplicates(false);
        qualificationInput.setSplitChar(' ');
        qualificationInput.setTokenLimit(5);
        qualificationInput.setOnClickListener(this::onQualificationsClicked);
        AppUtils.setButtonColor(buttonSave, Color.WHITE);
        AppUtils.setButtonColor(buttonDelete, Color.RED);
        mainActionsLocation.setVisibility(View.GONE);
        layoutQualification = findViewById(R.id.text_input_layout_qualification);
        layoutSpecialty = findViewById(R.id.text_input_layout_specialty);
        layoutMobile = findViewById(R.id.text_input_layout_doc_mobile_number);
        if (AppSettings.isCompany17()) {
            mTextInputLayoutPmdcNumber.setHint(getString(R.string.pmdc_number));
        }
        if (AppSettings.isCompany19()) {
            layoutMobile.setHint(getString(R.string.mobile_number_phermevo));
            textInputLayoutCnicNumber.setHint(getString(R.string.cnic_number_pharmevo));
        } else if (AppSettings.isCompany20()) {
            layoutMobile.setHint(getString(R.string.mobile_number_optional));
            textViewPictureTitle.setText(getString(R.string.picture_of_champ));
        } else if (AppSettings.isCompany8()) {
            layoutMobile.setHint(getString(R.string.mobile_number_optional));
        }
        // Companies 42 and 35 pick a location type from typeItems instead of the hospital and
        // clinic radios. validateForm then sends the picked type's value instead of 1 or 2.
        if (AppSettings.isCompany42() || AppSettings.isCompany35()) {
            mTextInputLayoutTypes.setVisibility(View.VISIBLE);
            typeGroup.setVisibility(View.GONE);
            if (AppSettings.isCompany42()) {
                textPatientHead.setText(getString(R.string.custm_client));
                mEditTextPatientsCount.setHint(getString(R.string.custm_client_perday));
                mTextInputLayoutPmdcNumber.setVisibility(View.GONE);
                layoutQualification.setVisibility(View.GONE);
            }
            if (AppSettings.isCompany35()) {
                textPatientHead.setText(getString(R.string.patients_count_uppercase));
                mEditTextPatientsCount.setHint(getString(R.string.patients_per_day));
            }
        } else {
            mTextInputLayoutTypes.setVisibility(View.GONE);
            typeGroup.setVisibility(View.VISIBLE);
            textPatientHead.setText(getString(R.string.patients_count_uppercase));
            mEditTextPatientsCount.setHint(getString(R.string.patients_per_day));
            mTextInputLayoutPmdcNumber.setVisibility(View.VISIBLE);
            layoutQualification.setVisibility(View.VISIBLE);
        }
        // Company 37 relabels the city and brick fields. The brick picker title in showBrickPicker
        // follows the same rule.
        if (AppSettings.isCompany37()) {
            textInputLayoutCity.setHint(getString(R.string.city_name));
            textInputLayoutBrick.setHint(getString(R.string.point_city));
        } else {
            textInputLayoutCity.setHint(getString(R.string.distributor_s_city));
            textInputLayoutBrick.setHint(getString(R.string.brick_name));
        }
        // Users above designation level 1 do not see the frequency row.
        if (AppSettings.getCurrentUser().getDesignationLevel() > 1) {
            mainDocFrequency.setVisibility(View.GONE);
        }
        editTextSpecialty.setOnClickListener(this::showSpecialtyPicker);
        buttonSave.setOnClickListener(saveClickListener);
        buttonDelete.setOnClickListener(deleteClickListener);
        gradesWiseProducts.setVisibility(View.GONE);
        gradesWiseProducts.setText(AppUtils.underline(getString(R.string.view_products_by_grade)));
        gradesWiseProducts.setOnClickListener(this::openGradeProducts);
        mImageViewZoom.setOnClickListener(this::showLocationOnMap);
        mButtonSave.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        mButtonDelete.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        mEditTextAddress.setOnFocusChangeListener((view, hasFocus) -> {

        });
        mAutoCompleteDistrict.setOnClickListener(this::showDistrictPicker);
        mAutoCompleteCity.setOnClickListener(this::showCityPicker);
        mAutoCompleteBrick.setOnClickListener(this::showBrickPicker);
        // When isLocationEditable is true, the area card is shown and the hierarchy load starts
        // here.
        if (isLocationEditable()) {
            showBrickMapping();
        }
        mButtonSave.setOnClickListener(saveClickListener);
        mButtonDelete.setOnClickListener(deleteClickListener);
        mButtonDelete.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        mImageViewGetLocation.setOnClickListener(v -> {

        });
        setupDayCheckboxes();
        setupDoctorIdSearch();
        // Only companies 25 and 28 load the grade and frequency tables, which the two pickers need
        // to fill each other.
        if (AppSettings.isCompany25() || AppSettings.isCompany28()) {
            loadGradeList();
        }
        btnSearchPMDC.setOnClickListener(this::onSearchPmdc);
        btnClearPMDC.setOnClickListener(this::clearPmdcSearch);
    }

    private void setupDayCheckboxes() {
        mCheckboxFriday.setOnCheckedChangeListener(this);
        mCheckboxSaturday.setOnCheckedChangeListener(this);
        mCheckboxSunday.setOnCheckedChangeListener(this);
        mCheckboxMonday.setOnCheckedChangeListener(this);
        mCheckboxTuesday.setOnCheckedChangeListener(this);
        mCheckboxWednesday.setOnCheckedChangeListener(this);
        mCheckboxThursday.setOnCheckedChangeListener(this);
    }

    /**
     * Returns the form to manual entry after a search. It clears the search flag, empties name,
     * qualification and number, and re-enables the fields that fillLocationSpecialtyDetails
     * locked. Specialty, mobile and the other doctor fields keep their values and their lock
     * state.
     */
    private void clearPmdcSearch(View v) {
        searchByPmdc = false;
        radioMale.setChecked(false);
        radioMale.setEnabled(true);
        radioFemale.setChecked(false);
        radioFemale.setEnabled(true);
        editTextName.setText("");
        editTextName.setEnabled(true);
        qualificationInput.clear();
        qualificationInput.setEnabled(true);
        editTextPmdc.setText("");
        editTextPmdc.setEnabled(true);
        editTextSearchPmdc.setText("");
    }

    /**
     * Runs the search chosen by the stored setting. 1 calls searchPmdcOnline, 2 searches by code
     * and marks the result as a number search, 3 searches by code without that mark, and any other
     * value does nothing. The flag is set first, before the network and empty-text checks.
     */
    private void onSearchPmdc(View v) {
        searchByPmdc = true;
        if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
            return;
        }
        if (!editTextSearchPmdc.getText().toString().trim().isEmpty() && !editTextSearchPmdc.getText().toString().trim().equalsIgnoreCase("")) {
            int searchSetting = getPmdcSearchSetting();
            if (searchSetting == 1) {
                searchPmdcOnline();
            }
            if (searchSetting == 2) {
                searchDoctorByCode(true);
            }
            if (searchSetting == 3) {
                searchDoctorByCode(false);
            }
        } else {
            AppUtils.showMessage(this, getString(R.string.error_pmdc_req));
        }
    }

    /**
     * Parses the cached value-settings JSON and returns its doctor-addition value. It returns 0
     * when the cache is empty, the data block is missing or the value is null.
     * submitDoctorAndLocation refuses a doctor without a reference id when this is 0 or less,
     * unless the doctor came from a search. Example: a cached value of 2 lets new doctors through,
     * and no cached settings gives 0.
     */
    private int getDoctorAdditionLimit() {
        Gson jsonParser = new Gson();
        SharedPreferences prefs = AppUtils.getPrefs(App.getAppContext());
        String appSet = prefs.getString("app.valueSettings", "");
        AppValueSettingsResponse allValueSetting = null;
        int dataValue = 0;
        if (!appSet.isEmpty()) {
            allValueSetting = jsonParser.fromJson(appSet, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = allValueSetting.getData();
            if (data != null) {
                try {
                    if (data.getDoctorAdditionAllowed() != null) {
                        dataValue = data.getDoctorAdditionAllowed();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return dataValue;
    }

    /**
     * Returns the cached search setting, with the same fallbacks to 0 as getDoctorAdditionLimit.
     * onSearchPmdc maps 1, 2 and 3 to a search type, and setEditable shows the search row only for
     * values above 0.
     */
    private int getPmdcSearchSetting() {
        Gson jsonParser = new Gson();
        SharedPreferences prefs = AppUtils.getPrefs(App.getAppContext());
        String appSet = prefs.getString("app.valueSettings", "");
        AppValueSettingsResponse allValueSetting = null;
        int dataValue = 0;
        if (!appSet.isEmpty()) {
            allValueSetting = jsonParser.fromJson(appSet, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = allValueSetting.getData();
            if (data != null) {
                try {
                    if (data.getPmdcSearchAllowed() != null) {
                        dataValue = data.getPmdcSearchAllowed();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return dataValue;
    }

    /**
     * Shows the picked brick name and then resolves its id. The lookup also compares the district
     * and city text already on screen.
     */
    private void onBrickPicked(DialogInterface di, SingleItem item) {
        try {
            mAutoCompleteBrick.setText(item.getTitle());
            selectBrickId(item.getTitle());
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * The list comes from brickItems, so it is empty until a city has been picked or applied.
     */
    private void showBrickPicker(View v) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onBrickPicked(di, item));
        if (AppSettings.isCompany37()) {
            dialog.show(brickItems, getString(R.string.point_city), false);
        } else {
            dialog.show(brickItems, getString(R.string.brick_name), false);
        }
    }

    /**
     * Stores the brick id of the first hierarchy row whose district, city and brick match the two
     * fields and the given name. With no match a toast appears and selectedBrickId keeps its old
     * value, which is 0 after a district or city pick. Example: fields D and C with brick B match
     * the row {D, C, B, id 55}, giving 55.
     */
    private void selectBrickId(String brickName) {
        try {
            for (AreaHierarchy s : areaHierarchies) {
                if (TextUtils.equals(mAutoCompleteDistrict.getText().toString(), s.getDistrict()) && TextUtils.equals(mAutoCompleteCity.getText().toString(), s.getCity()) && TextUtils.equals(brickName, s.getBrick())) {
                    selectedBrickId = s.getBrickId();
                    return;
                }
            }
            Toast.makeText(this, getString(R.string.error_msg_bricl_fields), Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Sets the city and rebuilds the brick list, which also empties the brick field. It then
     * resets the brick id so a brick from the previous city cannot be sent.
     */
    private void onCityPicked(DialogInterface di, SingleItem item) {
        try {
            mAutoCompleteCity.setText(item.getTitle());
            loadBricksForCity(item.getTitle());
            selectedBrickId = 0;
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    private void showCityPicker(View v) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onCityPicked(di, item));
        if (AppSettings.isCompany37()) {
            dialog.show(cityItems, getString(R.string.city_name), false);
        } else {
            dialog.show(cityItems, getString(R.string.distributor_city), false);
        }
    }

    /**
     * Sets the district and rebuilds the city list, which empties the city and brick fields. It
     * then resets the brick id, so the user has to pick city and brick again.
     */
    private void onDistrictPicked(DialogInterface di, SingleItem item) {
        try {
            mAutoCompleteDistrict.setText(item.getTitle());
            loadCitiesForDistrict(item.getTitle());
            selectedBrickId = 0;
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    private void showDistrictPicker(View v) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onDistrictPicked(di, item));
        dialog.show(districtItems, getString(R.string.province_district_name), false);
    }

    /**
     * Rebuilds brickItems from the hierarchy rows of the given city, sorted by brick name. The
     * brick text is emptied first, so callers that want a brick on screen set it afterwards, as
     * applyArea and applyHierarchy do. No matching rows puts an error on the city field; otherwise
     * its error is cleared.
     */
    private void loadBricksForCity(String cityName) {
        try {
            mAutoCompleteBrick.setText("");
            brickItems.clear();
            brickItems.addAll(Stream.of(areaHierarchies).filter(s -> {
                return TextUtils.equals(s.getCity(), cityName);
            }).sortBy(s -> {
                return s.getBrick();
            }).map(s -> {
                return new SingleItem(0, s.getBrick());
            }).collect(com.annimon.stream.Collectors.toList()));
            if (brickItems.size() == 0) {
                textInputLayoutCity.setError(getString(R.string.invalid_selection));
                return;
            }
            textInputLayoutCity.setError(null);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Rebuilds cityItems from the rows of the given district, sorted by city, and empties both the
     * city and brick text. No matching rows puts an error on the district field.
     */
    private void loadCitiesForDistrict(String districtName) {
        try {
            mAutoCompleteCity.setText("");
            mAutoCompleteBrick.setText("");
            cityItems.clear();
            cityItems.addAll(Stream.of(areaHierarchies).filter(s -> {
                return TextUtils.equals(s.getDistrict(), districtName);
            }).sortBy(s -> {
                return s.getCity();
            }).map(s -> {
                return new SingleItem(0, s.getCity());
            }).collect(com.annimon.stream.Collectors.toList()));
            if (cityItems.size() == 0) {
                textInputLayoutDistrict.setError(getString(R.string.invalid_selection));
                return;
            }
            textInputLayoutDistrict.setError(null);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Starts from a fresh grade, then for companies 25 and 28 finds the pair whose value equals
     * the picked frequency's value and uses its title as the grade. It then matches that title in
     * grades to get the grade id. The loops do not stop early, so the last match wins. Example:
     * frequency value 4 with pair {title "A", value 4} shows grade A; a grades entry {"A", 12}
     * makes selectedGrade value 12.
     */
    private void onFrequencyPicked(DialogInterface di, SingleItem item) {
        selectedGrade = new SingleItem();
        selectedFrequency = item;
        editTextDocFrequency.setText(item.getTitle());
        if (AppSettings.isCompany28() || AppSettings.isCompany25()) {
            for (int i = 0; i < gradeFrequencies.size(); i++) {
                if (gradeFrequencies.get(i).getValue() == selectedFrequency.getValue()) {
                    editTextGrade.setText("" + gradeFrequencies.get(i).getTitle());
                    selectedGrade.setTitle(gradeFrequencies.get(i).getTitle());
                }
            }
            for (SingleItem s : grades) {
                if (s.getTitle().equalsIgnoreCase(selectedGrade.getTitle())) {
                    selectedGrade.setValue(s.getValue());
                }
            }
        }
    }

    /**
     * Runs on the UI thread after LookupDao has returned the frequency list, and shows it as a
     * single-choice picker.
     */
    private Object onFrequenciesLoaded(Task r) throws Exception {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onFrequencyPicked(di, item));
        dialog.show((List) r.getResult(), getString(R.string.select_frequency).toUpperCase(), false);
        return null;
    }

    /**
     * Reverse of onFrequencyPicked. The pair whose title equals the picked grade gives the
     * frequency number, stored as the title. The frequencies list is then matched on that title to
     * get the frequency's value. Example: grade "A" with pair {title "A", value 4} shows frequency
     * 4, and the frequencies entry titled "4" supplies selectedFrequency's value.
     */
    private void onGradePicked(DialogInterface di, SingleItem item) {
        selectedFrequency = new SingleItem();
        selectedGrade = item;
        editTextGrade.setText(item.getTitle());
        if (AppSettings.isCompany28() || AppSettings.isCompany25()) {
            for (int i = 0; i < gradeFrequencies.size(); i++) {
                if (gradeFrequencies.get(i).getTitle().equalsIgnoreCase(selectedGrade.getTitle())) {
                    selectedFrequency.setTitle(gradeFrequencies.get(i).getValue().toString());
                    editTextDocFrequency.setText("" + gradeFrequencies.get(i).getValue());
                }
            }
            for (SingleItem s : frequencies) {
                if (s.getTitle().equalsIgnoreCase(selectedFrequency.getTitle())) {
                    selectedFrequency.setValue(s.getValue());
                }
            }
        }
    }

    /**
     * Runs on the UI thread with the grade list from LookupDao and shows it as a single-choice
     * picker.
     */
    private Object onGradesLoaded(Task r) throws Exception {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onGradePicked(di, item));
        dialog.show((List) r.getResult(), getString(R.string.select_grade).toUpperCase(), false);
        return null;
    }

    /**
     * Hides both city spinners whichever list was requested, then shows the cities. A doctor-city
     * pick sets the doctor's base town. A location-city pick sets selectedLocationCity and may,
     * through setBaseTownIfNeeded, also fill the doctor's base town with the same city.
     */
    private Object onCitiesLoaded(final boolean isDocCity, Task r) throws Exception {
        progressBarDocCity.setVisibility(View.GONE);
        progressBarLocationCity.setVisibility(View.GONE);
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> {
            if (isDocCity) {
                selectedDocCity = item;
                editTextDocCity.setText(item.getTitle());
            } else {
                selectedLocationCity = item;
                editTextLocationCity.setText(item.getTitle());
                setBaseTownIfNeeded(selectedLocationCity.getValue());
            }
        });
        dialog.show((List) r.getResult(), getString(R.string.select_city).toUpperCase(), false);
        return null;
    }

    /**
     * Reads all cities on a background thread and maps each one to an item of city id and name.
     * The list goes to onCitiesLoaded on the UI thread. The flag picks which spinner shows and
     * which field receives the choice.
     */
    private void loadCityItems(boolean isDocCity) {
        if (isDocCity) {
            progressBarDocCity.setVisibility(View.VISIBLE);
        } else {
            progressBarLocationCity.setVisibility(View.VISIBLE);
        }
        Task.callInBackground(() -> {
            List<Cities.DataBean> cityList = new LookupDao().getCities();
            return Stream.of(cityList).map(s -> {
                return new SingleItem(s.getCityId(), s.getCityName());
            }).toList();
        }).continueWith(r -> onCitiesLoaded(isDocCity, r), Task.UI_THREAD_EXECUTOR);
    }

    private void onTypePicked(DialogInterface dialog, SingleItem item) {
        // The field is static, so the picked type survives a re-creation; onCreate clears it for a
        // new screen. validateForm reads it for isCompany42 and isCompany35.
        BaseManageDoctorLocation.selectedLocationType = item;
        editTextTypes.setText(item.getTitle());
    }

    private void showTypePicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onTypePicked(di, item));
        dialog.show(typeItems, getString(R.string.select_type).toUpperCase(), false);
    }

    /**
     * DatePicker months are zero-based, as Calendar.set expects, so month 0 is January and passes
     * straight through. The result is formatted with DateUtils.formatDate and written to the birth
     * field or the other date field.
     */
    private void onDateSet(boolean isDocDob, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        String dateString = DateUtils.formatDate(new DateTime(cal.getTimeInMillis()));
        if (isDocDob)
            editTextDob.setText(dateString);
        else
            editTextDom.setText(dateString);
    }

    /**
     * Opens at the date already in the field, parsed with DateUtils.parseDate, or at today when
     * the field is empty.
     */
    private Dialog createDatePickerDialog(String text, boolean isDocDob, Bundle b) {
        Calendar cal = Calendar.getInstance();
        if (!TextUtils.isEmpty(text)) {
            cal.setTime(DateUtils.parseDate(text).toDate());
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> onDateSet(isDocDob, view, year1, monthOfYear, dayOfMonth), year, month, day);
    }

    /**
     * Passes the current time to the fragment as kMaxTime. The fragment builds its dialog through
     * createDatePickerDialog, so the field text and the target field travel in the listener.
     */
    private void showDatePicker(String currentDate, boolean isDocDob) {
        Bundle b = new Bundle();
        Calendar calendar = Calendar.getInstance();
        long maxTime = calendar.getTimeInMillis();
        b.putLong("kMaxTime", maxTime);
        DoctorWiseSaleFilter.DatePickerFragment datePickerFragment = new DoctorWiseSaleFilter.DatePickerFragment();
        datePickerFragment.setArguments(b);
        datePickerFragment.setOnCreateDialogListener(args -> createDatePickerDialog(currentDate, isDocDob, args));
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Loads doctor grades off the UI thread and shows them through onGradesLoaded.
     */
    private void loadGradeOptions() {
        Task.callInBackground(() -> {
            return new LookupDao().getDoctorGrades();
        }).continueWith(this::onGradesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Loads doctor frequencies off the UI thread and shows them through onFrequenciesLoaded.
     */
    private void loadFrequencyOptions() {
        Task.callInBackground(() -> {
            return new LookupDao().getDoctorFrequencies();
        }).continueWith(this::onFrequenciesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Opens the picker at the time currently in the field, passed in the fragment arguments as
     * time1. If parsing or showing throws, the exception message is shown and no picker opens. A
     * chosen time goes through onTimeSet.
     */
    private void showTimePicker(EditText text, boolean isStart) {
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOnTimeSetByUserListener((view, hour, minute) -> onTimeSet(text, isStart, view, hour, minute));
        try {
            Bundle b = new Bundle();
            b.putSerializable("time1", DateUtils.parseTime(text.getText().toString()).toDate());
            timePickerFragment.setArguments(b);
            timePickerFragment.show(getSupportFragmentManager(), "TimePicker1");
        } catch (Exception ex) {
            AppUtils.showMessage(this, ex.getMessage());
        }
    }

    /**
     * Opens the grade product list for the loaded doctor's reference id. updateProductsVisibility
     * only shows the link while a doctor with a reference id is loaded.
     */
    private void openGradeProducts(View v) {
        Bundle b = new Bundle();
        b.putString(EditAddFenviNixFragment.ARG_PARAM1, doctor.getDoctorReferenceId());
        ActivityLauncher.openFrameWithBundle(this, getString(R.string.grade), DoctorGradesListFragment.class.getName(), b);
    }

    /**
     * Shows the stored point in a map dialog, but only when a location exists and its latitude is
     * above 0. Otherwise the tap does nothing.
     */
    private void showLocationOnMap(View v) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        if (location != null && location.getLatitude() > 0.0) {
            dialog.showMap(location.getLatitude(), location.getLongitude(), getString(R.string.doctor_location).toUpperCase());
        }
    }

    /**
     * Refills the screen from location, in order: doctor base town, picture tap (allowed only when
     * no image is stored), type flags before the radios, form fields, map point, then image.
     * Outside company 39 the area is taken from the in-memory hierarchy by brick id. The area
     * stays editable when the place has no practice id, or for company 6/27 when its edit status
     * is not "C". Example: practice id 15 at another company locks the area fields.
     */
    protected void restoreFromLocation() {
        setBaseTownIfNeeded(location.getBaseTownId());
        setPictureClickable(TextUtils.isEmpty(location.getImageUrl()));
        setLocationTypeFlags();
        setHospitalOrClinicChecked();
        fillLocationForm(false);
        updateLocationView(location.getLatitude(), location.getLongitude(), true);
        loadImage(location.getImageUrl(), picture);
        if (!AppSettings.isCompany39()) {
            int brickId = location.getBrickId();
            boolean enabledAfterWards = !(location == null || location.getPracticePlaceId() > 0)
                    || (AppSettings.isCompany6Or27() && location != null && !TextUtils.equals(location.getEditStatus(), "C"));
            applyAreaForBrick(brickId, enabledAfterWards);
        }
    }

    /**
     * Fills the doctor's base town from a location city, but only for company 19, a non-zero town
     * and no doctor loaded. The doctor city field is then locked when the lookup found a city; an
     * unknown id leaves it editable.
     */
    protected void setBaseTownIfNeeded(int baseTown) {
        if (AppSettings.isCompany19() && baseTown != 0 && doctor == null) {
            setBaseTown(baseTown);
            editTextDocCity.setEnabled(selectedDocCity == null);
        }
    }

    /**
     * Returns at once when the card is already visible, so the hierarchy is not loaded twice. For
     * company 39 the card stays hidden, but the hierarchy is still loaded.
     */
    protected void showBrickMapping() {
        if (cardBrickMapping.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!AppSettings.isCompany39()) {
            cardBrickMapping.setVisibility(View.VISIBLE);
        }
        new DoctorAreaLoad().load();
    }

    protected void loadCurrentLatLng() {
        AppUtils.log("map: loadCurrentLatLng");

        // The position from Home is preferred; the last position kept by this screen is used only
        // when Home has none.
        Location location = Home.getCurrentLocation();
        // Falls back to the last fix kept by getLatLng. With neither available, location keeps its
        // coordinates.
        if (location == null) {
            if (currentLocation != null) {
                updateLocationLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                this.location.setLatitude(currentLocation.getLatitude());
                this.location.setLongitude(currentLocation.getLongitude());
            }
        } else {
            // updateLocationLatLng passes shouldUpdateCurrent as false, so a zero position here
            // cannot lead back into loadCurrentLatLng.
            updateLocationLatLng(location.getLatitude(), location.getLongitude());
            this.location.setLatitude(location.getLatitude());
            this.location.setLongitude(location.getLongitude());
        }
    }

    /**
     * Called for an existing place: shows its practice id above the form.
     */
    protected void showPracticePlaceId(int practicePlaceId) {
        textViewPracticePlaceId.setVisibility(View.VISIBLE);
        textViewPracticePlaceId.setText(getString(R.string.practice_id_var, String.valueOf(practicePlaceId)));
        // An existing place keeps its stored point. getLatLng stops storing fixes while
        // locationUpdatesEnabled is false.
        mapController.stopLocationUpdates();
        locationUpdatesEnabled = false;
    }

    /**
     * Rebuilds the screen after a re-creation for a place with a practice id. Unlike
     * restoreFromLocation, it only overwrites fields with non-empty stored values and stops
     * location updates before drawing the stored point. It reads the brick's area straight from
     * the brick DAO on a background thread, so it does not wait for areaHierarchies. The area lock
     * rule matches restoreFromLocation.
     */
    protected void restoreLocationOnResume() {
        setBaseTownIfNeeded(location.getBaseTownId());
        setPictureClickable(TextUtils.isEmpty(location.getImageUrl()));
        setLocationTypeFlags();
        setHospitalOrClinicChecked();
        fillLocationForm(true);
        AppUtils.log("map: : updateLocationRestore" + suggestedId + restored);
        mapController.stopLocationUpdates();
        locationUpdatesEnabled = false;
        updateLocationView(location.getLatitude(), location.getLongitude(), true);
        loadImage(location.getImageUrl(), picture);
        int brickId = location.getBrickId();
        boolean enabledAfterWards = !(location == null || location.getPracticePlaceId() > 0)
                || (AppSettings.isCompany6Or27() && location != null && !TextUtils.equals(location.getEditStatus(), "C"));
        loadAreaForBrickAsync(brickId, enabledAfterWards);
    }

    /**
     * Turns haveHospital into the radio choice; setLocationTypeFlags or setHospitalFlag has to run
     * first.
     */
    protected void setHospitalOrClinicChecked() {
        if (haveHospital) {
            mRadioHospital.setChecked(true);
        } else {
            mRadioClinic.setChecked(true);
        }
    }

    /**
     * Shows the spinner and loads qualifications off the UI thread; onQualificationsLoaded hides
     * the spinner and opens the multi-select picker.
     */
    protected void showQualificationPicker() {
        mProgressBar.setVisibility(View.VISIBLE);
        Task.callInBackground(() -> new LookupDao().getQualifications()).continueWith(this::onQualificationsLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * moveMapTo ignores every request until this flag is set.
     */
    protected void onMapReady() {
        mapLoaded = true;
        AppUtils.log("map: onMapLoadedCall: " + mapLoaded);
    }

    /**
     * Empty hook; both save buttons call it through saveClickListener.
     */
    protected void onSaveRequested() {
    }

    /**
     * Empty hook; both delete buttons call it through deleteClickListener.
     */
    protected void onDeleteRequested() {
    }

    /**
     * True only for companies 6 or 27 when a location exists and its edit status is not "C". The
     * same test appears inside the area-lock expressions of restoreFromLocation and
     * restoreLocationOnResume.
     */
    protected boolean isLocationEditable() {
        return AppSettings.isCompany6Or27() && location != null && !TextUtils.equals(location.getEditStatus(), "C");
    }

    /**
     * Identity hook applied to suggested dates before they are accepted into a field; subclasses
     * may reformat them.
     */
    protected String formatForDisplay(String raw) {
        return raw;
    }

    /**
     * Hook that decides whether the doctor id label acts as a code search link.
     */
    protected boolean isDoctorIdSearchEnabled() {
        return true;
    }

    /**
     * The tap handler in setupDoctorIdSearch compares the label with this prompt, so an empty
     * label, or one showing a loaded code, ignores taps.
     */
    protected void setDoctorIdHint() {
        doctorId.setText(isDoctorIdSearchEnabled() ? AppUtils.underline(getString(R.string.search_doctor_by)) : "");
    }

    /**
     * Hook: when a subclass returns false, onCreate stops before filling the screen.
     */
    protected boolean shouldLoadOnCreate() {
        return true;
    }

    /**
     * Starts three independent background loads whose results arrive in any order. Each list stays
     * null until its own load finishes, and the grade and frequency pickers need all three to fill
     * each other.
     */
    private void loadGradeList() {
        Task.callInBackground(() -> {
            return new LookupDao().getItems60();
        }).continueWith((r) -> {
            gradeFrequencies = (List<SingleItem>) r.getResult();
            return null;
        }, Task.UI_THREAD_EXECUTOR);

        Task.callInBackground(() -> {
            return new LookupDao().getDoctorGrades();
        }).continueWith((r) -> {
            grades = (List<SingleItem>) r.getResult();
            return null;
        }, Task.UI_THREAD_EXECUTOR);

        Task.callInBackground(() -> {
            return new LookupDao().getDoctorFrequencies();
        }).continueWith((r) -> {
            frequencies = (List<SingleItem>) r.getResult();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Moves the map without falling back to the current position when the point is zero.
     */
    protected void updateLocationLatLng(double lat, double lng) {
        updateLocationView(lat, lng, false);
    }

    /**
     * Map helper callback; only a ready map is passed on to onMapReady.
     */
    @Override
    public void isMapReady(boolean isReady) {
        if (isReady) {
            onMapReady();
        }
    }

    /**
     * Does nothing until onMapReady has run. A point asked for earlier is not replayed.
     */
    protected void moveMapTo(double lat, double lng) {
        if (!mapLoaded) {
            return;
        }
        mapController.showMarkerAt(lat, lng);
    }

    /**
     * Looks up the brick's area row off the UI thread, then applies it on the UI thread.
     */
    protected void loadAreaForBrickAsync(int brickId, final boolean enabledAfterWards) {
        Task.callInBackground(() -> {
            return loadAreaForBrick(brickId);
        }).continueWith(r -> applyAreaForBrickResult(enabledAfterWards, r), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Uses the in-memory hierarchy. When it is not loaded yet or has no such brick, applyHierarchy
     * gets null and changes nothing.
     */
    protected void applyAreaForBrick(int brickId, final boolean enabledAfterWards) {
        applyHierarchy(findAreaByBrickId(brickId), enabledAfterWards);
    }

    /**
     * A null result, from no row or a failed query, leaves the area fields as they are.
     */
    private Object applyAreaForBrickResult(boolean enabledAfterWards, Task r) throws Exception {
        if (r.getResult() != null) {
            applyHierarchy((AreaHierarchy) r.getResult(), enabledAfterWards);
        }
        return null;
    }

    /**
     * Static so it can run on a background thread without touching the activity's fields.
     */
    private static AreaHierarchy loadAreaForBrick(int brickId) throws Exception {
        return AppDb.getInstance().getBrickDao().getAreaByBrickId(brickId);
    }

    /**
     * Splits location.getArea() on " > " into district, city and brick. The two list loads clear
     * the field text, so the fields are set after them. Each level is locked when it has a value.
     * A brick of "[NOT ASSIGNED]" is left empty and editable. Example: "North > Town > [NOT
     * ASSIGNED]" locks district North and city Town and leaves the brick open. An area with fewer
     * than three parts throws inside the try and is logged.
     */
    final void applyArea() {
        try {
            if (location != null && location.getArea() != null) {
                String district = location.getArea().split(" > ")[0];
                loadCitiesForDistrict(district);
                String city = location.getArea().split(" > ")[1];
                loadBricksForCity(city);
                String brick = location.getArea().split(" > ")[2];
                mAutoCompleteDistrict.setText(district);
                mAutoCompleteCity.setText(city);
                if (!TextUtils.equals(brick, "[NOT ASSIGNED]")) {
                    mAutoCompleteBrick.setText(brick);
                    selectBrickId(brick);
                }

                if (!TextUtils.equals(brick, "[NOT ASSIGNED]")) {
                    mAutoCompleteBrick.setEnabled(false);
                } else {
                    mAutoCompleteBrick.setEnabled(true);
                }
                if (city.isEmpty()) {
                    mAutoCompleteCity.setEnabled(true);
                } else {
                    mAutoCompleteCity.setEnabled(false);
                }
                if (district.isEmpty()) {
                    mAutoCompleteDistrict.setEnabled(true);
                } else {
                    mAutoCompleteDistrict.setEnabled(false);
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Linear scan that returns the first row with the brick id, or null when the hierarchy is not
     * loaded or holds no such brick.
     */
    private AreaHierarchy findAreaByBrickId(int brickId) {
        if (areaHierarchies == null) {
            return null;
        }
        for (AreaHierarchy s : areaHierarchies) {
            if (brickId == s.getBrickId()) {
                return s;
            }
        }
        return null;
    }

    /**
     * Fills district, city and brick from one hierarchy row, loading the lists before setting the
     * text because the loads clear it. The brick id is taken from the row itself.
     * enabledAfterWards then decides whether all three fields stay editable.
     */
    private void applyHierarchy(AreaHierarchy hierarchy, final boolean enabledAfterWards) {
        if (hierarchy == null) {
            return;
        }
        try {
            String district = hierarchy.getDistrict();
            loadCitiesForDistrict(district);
            String city = hierarchy.getCity();
            loadBricksForCity(city);
            String brick = hierarchy.getBrick();
            mAutoCompleteDistrict.setText(district);
            mAutoCompleteCity.setText(city);
            mAutoCompleteBrick.setText(brick);
            selectedBrickId = hierarchy.getBrickId();
            enableAreaFields(enabledAfterWards);
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Static query for every visible area row, run off the UI thread by AreaHierarchyLoader.
     */
    private static List loadAreaHierarchies() throws Exception {
        return AppDb.getInstance().getBrickDao().getAllVisibleAreas();
    }

    /**
     * Stops the helper's location updates when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapController.stopLocationUpdates();
    }

    /**
     * Request code 0 makes launchImagePicker use the library's default code, which
     * onActivityResult routes to the place picture.
     */
    private void onPictureClicked(View v) {
        pickImage(0);
    }

    /**
     * The place picture opens the camera only when enabled; callers enable it when no image is
     * stored.
     */
    protected void setPictureClickable(boolean enabled) {
        if (enabled) {
            picture.setOnClickListener(this::onPictureClicked);
        } else {
            picture.setOnClickListener(null);
        }
    }

    /**
     * Compares the stored type string with the company's hospital codes: "7" for company 42, "1"
     * or "7" for company 35, "1" otherwise. Example: company 35 with type "7" sets haveHospital
     * true. setHospitalFlag applies the same rule to an int.
     */
    protected void setLocationTypeFlags() {
        if (AppSettings.isCompany42()) {
            haveHospital = TextUtils.equals(location.getLocationType(), String.valueOf(7));
        } else if (AppSettings.isCompany35()) {
            haveHospital = TextUtils.equals(location.getLocationType(), String.valueOf(1)) || TextUtils.equals(location.getLocationType(), String.valueOf(7));
        } else {
            haveHospital = TextUtils.equals(location.getLocationType(), String.valueOf(1));
        }
    }

    /**
     * When enabled, a tap on the prompt opens a text dialog. The typed code clears the search flag
     * and goes to fetchDoctorByCode, so a doctor found this way is not marked as a number search.
     */
    public void setupDoctorIdSearch() {
        if (isDoctorIdSearchEnabled()) {
            setDoctorIdHint();
            doctorId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getString(R.string.search_doctor_by).equalsIgnoreCase(doctorId.getText().toString())) {
                        InputRemarksDialog input = new InputRemarksDialog(BaseManageDoctorLocation.this, getString(R.string.doctor_search), getString(R.string.doctor_code), false);
                        input.setListener((dlg, remarks) -> {
                            hideKeyboard();
                            dlg.dismiss();
                            searchByPmdc = false;
                            fetchDoctorByCode(remarks);
                        });
                        input.show();
                    }
                }
            });
        }
    }

    /**
     * Turns the open loading dialog into an error dialog in place. With no dialog, nothing is
     * shown.
     */
    final void showErrorDialog(SweetAlertDialog dialog, String msg) {
        if (dialog != null) {
            dialog.setTitleText(getString(R.string.oops_));
            dialog.setContentText(msg);
            dialog.setConfirmText(getString(R.string.ok));
            dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    /**
     * Dismisses any previous progress dialog so only one is open, then shows one the user cannot
     * cancel.
     */
    private void showLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.app_name));
        progressDialog.setTitleText(getString(R.string.loading));
        progressDialog.getProgressHelper().setCircleRadius(80);
        progressDialog.show();
    }

    /**
     * Fetches a doctor by code. The background step returns null when the response message is not
     * "OK", a bare Object when it is OK but lists no doctors, and otherwise the first doctor
     * converted to a DoctorModel. Without a network a message is shown and no request is made.
     */
    private void fetchDoctorByCode(final String code) {
        if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
            return;
        }
        showLoadingDialog();
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                InternalResponse response = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/get?code=" + code);
                Doctors doctors = new Gson().fromJson(response.getResponse(), Doctors.class);
                if (!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
                    return null;
                }
                if (doctors.getDoctors().size() == 0) {
                    return new Object();
                }
                return Stream.of(doctors.getDoctors()).map(bean -> bean.convertDoctorModel()).findFirst().get();
            }
        }).continueWith(new Continuation<Object, Task<? extends Object>>() {
            @Override
            public Task<? extends Object> then(Task<Object> t) throws Exception {
                // Only a DoctorModel fills the form and locks its known fields. null, from a
                // non-OK reply or a failed task, shows error_occurred; the bare Object shows
                // no_record_found; both appear in the loading dialog.
                if (t.getResult() != null && t.getResult() instanceof DoctorModel) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    doctor = (DoctorModel) t.getResult();
                    fillDoctorForm(false);
                    fillQualifications();
                    fillLocationSpecialtyDetails(doctor);
                } else {
                    showErrorDialog(progressDialog, getString(t.getResult() == null ? R.string.error_occurred : R.string.no_record_found));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same request and three-way result as fetchDoctorByCode, but the code comes from the search
     * box. DoctorLookupCallback decides whether a found doctor counts as a number search.
     */
    public void searchDoctorByCode(boolean isPmdc) {
        showLoadingDialog();
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                InternalResponse response = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/get?code="
                        + editTextSearchPmdc.getText().toString().trim());
                Doctors doctors = new Gson().fromJson(response.getResponse(), Doctors.class);
                if (!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
                    return null;
                }
                if (doctors.getDoctors().size() == 0) {
                    return new Object();
                }
                return Stream.of(doctors.getDoctors()).map(bean -> bean.convertDoctorModel()).findFirst().get();
            }
        }).continueWith(new DoctorLookupCallback(isPmdc), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Queries the validation service with the search box text, using the same three-way result. On
     * success it fills the form and sets searchByPmdc.
     */
    public void searchPmdcOnline() {
        showLoadingDialog();
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                InternalResponse response = NetworkAccess.get(AppConstants.validationUrl + "mrep/pmdcv1?pmdc="
                        + editTextSearchPmdc.getText().toString().trim());
                Doctors doctors = new Gson().fromJson(response.getResponse(), Doctors.class);
                if (!TextUtils.equals(doctors.getResponse().getMessage(), "OK")) {
                    return null;
                }
                if (doctors.getDoctors().size() == 0) {
                    return new Object();
                }
                return Stream.of(doctors.getDoctors()).map(bean -> bean.convertDoctorModel()).findFirst().get();
            }
        }).continueWith(new Continuation<Object, Task<? extends Object>>() {
            @Override
            public Task<? extends Object> then(Task<Object> t) throws Exception {
                if (t.getResult() != null && t.getResult() instanceof DoctorModel) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    doctor = (DoctorModel) t.getResult();
                    fillDoctorForm(false);
                    fillQualifications();
                    fillLocationSpecialtyDetails(doctor);
                    searchByPmdc = true;
                } else {
                    showErrorDialog(progressDialog, getString(t.getResult() == null ? R.string.error_occurred : R.string.no_record_found));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns false with a message when no representative is picked. Otherwise it appends each id
     * to taggedWith and adds an id-with-territory pair, with the territory taken from
     * getDescription2, to taggedCodes. A pair is skipped when contains finds it. Calling it again
     * appends the ids again; the submit step removes duplicates with distinct().
     */
    protected boolean collectTaggedRepresentatives() {
        if (selectedRepresentatives == null || selectedRepresentatives.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.error_select_representative));
            return false;
        } else {
            List<Integer> tagged = new ArrayList<>();
            for (int i = 0; i < selectedRepresentatives.size(); i++) {
                DoctorAddEditSuggestApiModel.tagWithTCodes taggedCode = new DoctorAddEditSuggestApiModel.tagWithTCodes();
                tagged.add(selectedRepresentatives.get(i).getValue());
                taggedCode.setEmployeeId(selectedRepresentatives.get(i).getValue());
                taggedCode.setTerritoryCode(selectedRepresentatives.get(i).getDescription2());
                if (!taggedCodes.contains(taggedCode)) {
                    taggedCodes.add(taggedCode);
                }
            }
            taggedWith.addAll(tagged);
            return true;
        }
    }

    /**
     * Locks or unlocks district, city and brick together.
     */
    protected void enableAreaFields(boolean enabled) {
        mAutoCompleteDistrict.setEnabled(enabled);
        mAutoCompleteCity.setEnabled(enabled);
        mAutoCompleteBrick.setEnabled(enabled);
    }

    /**
     * The get-location button stays enabled while the stored point has a latitude or longitude not
     * above 0, even when the address is locked, so a missing point can still be set.
     */
    protected void enableAddressFields(boolean enabled, boolean show) {
        mImageViewGetLocation.setEnabled(enabled || !(location.getLatitude() > 0) || !(location.getLongitude() > 0));
        mEditTextAddress.setEnabled(enabled);
        mainAddress.setEnabled(enabled);
        mTextViewSuggestedAddress.setEnabled(enabled);
        buttonSuggestedAddressAccept.setEnabled(enabled);
        buttonSuggestedAddressReject.setEnabled(enabled);
    }

    /**
     * The name field and its row are enabled when either flag is true; the suggestion controls
     * follow only enabled.
     */
    protected void enableLocationNameFields(boolean enabled, boolean show) {
        mEditTextLocationName.setEnabled(show || enabled);
        mainLocationName.setEnabled(show || enabled);
        mTextViewSuggestedLocationName.setEnabled(enabled);
        buttonSuggestedLocationNameAccept.setEnabled(enabled);
        buttonSuggestedLocationNameReject.setEnabled(enabled);
    }

    /**
     * Locks or unlocks the location city field together with its suggestion controls.
     */
    protected void enableCityFields(boolean enabled) {
        editTextLocationCity.setEnabled(enabled);
        textViewSuggestedLocationCity.setEnabled(enabled);
        buttonSuggestedLocationCityAccept.setEnabled(enabled);
        buttonSuggestedLocationCityReject.setEnabled(enabled);
    }

    /**
     * Locks or unlocks the hospital and clinic radios and their group.
     */
    protected void enableTypeFields(boolean enabled) {
        typeGroup.setEnabled(enabled);
        mRadioHospital.setEnabled(enabled);
        mRadioClinic.setEnabled(enabled);
    }

    /**
     * Undo for acceptGender: puts back the earlier gender and shows the suggestion row again.
     */
    private void restoreGender(final int currentGender, final View v) {
        setGender(currentGender);
        mainGender.setVisibility(View.VISIBLE);
    }

    /**
     * Records the current gender (male 1, otherwise 2) before applying the suggestion, so undo can
     * put it back. With neither radio checked the recorded value is 2, and undo selects female.
     */
    private void acceptGender() {
        final int currentGender = radioMale.isChecked() ? 1 : 2;
        setGender(doctorSuggest.getGenderId());
        mainGender.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), v -> {
            restoreGender(currentGender, v);
        });
    }

    /**
     * Any id other than 1 selects female.
     */
    private void setGender(int genderId) {
        if (genderId == 1) {
            radioMale.setChecked(true);
        } else {
            radioFemale.setChecked(true);
        }
    }

    /**
     * loadLookupData stores the specialty rows in the field on a background thread, then
     * onSpecialtiesLoaded builds the picker list on the UI thread.
     */
    private void loadSpecialties() {
        mProgressBar.setVisibility(View.VISIBLE);
        Task.callInBackground(() -> {
            return loadLookupData();
        }).continueWith(this::onSpecialtiesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * With no specialty rows it shows a message and returns, leaving specialtyTitles unchanged.
     * Otherwise it builds id and name items and, when a doctor is loaded, shows that doctor's
     * specialty and id.
     */
    private Void onSpecialtiesLoaded(Task r) throws Exception {
        if (specialties == null || specialties.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.error_speciality_info_is_not_downloaded));
            mProgressBar.setVisibility(View.GONE);
            return null;
        }
        specialtyTitles = new ArrayList<>();
        for (LookupApiModel.LookupData e : specialties) {
            specialtyTitles.add(new SingleItem(e.getValue(), e.getName()));
        }
        if (doctor != null) {
            editTextSpecialty.setText(doctor.getSpecialty());
            selectedSpecialtyId = doctor.getSpecialtyId();
        }
        mProgressBar.setVisibility(View.GONE);
        return null;
    }

    /**
     * Third step of the start-up chain: sets the qualification suggestions, adds the loaded
     * doctor's qualifications as tokens, then loads specialties.
     */
    private Void onQualificationsAdapterLoaded(Task r) throws Exception {
        List ql = (List) r.getResult();
        qualificationInput.setAdapter(new ArrayAdapter<>(this, R.layout.layout_item_popup, ql));
        fillQualifications();
        loadSpecialties();
        return null;
    }

    /**
     * Writes specialties on the background thread; the continuation reads the field only after
     * this returns.
     */
    private Void loadLookupData() throws Exception {
        LookupDao dao = new LookupDao();
        specialties = new ArrayList<>(dao.getDSpecs());
        return null;
    }

    /**
     * Offers the qualification names as a multi-select list. Confirming replaces all current
     * tokens with the picked titles.
     */
    private Void onQualificationsLoaded(Task r) throws Exception {
        mProgressBar.setVisibility(View.GONE);
        List list = (List) r.getResult();
        ListPickerDialog alertDialogQualification = new ListPickerDialog(this);
        alertDialogQualification.setOnItemsSelectedListener((dialog, selected) -> {
            qualificationInput.getObjects().clear();
            qualificationInput.getText().clear();

            for (SingleItem s : (List<SingleItem>) selected) {
                qualificationInput.addObject(s.getTitle());
            }
        });
        alertDialogQualification.showMulti((List) Stream.of(list).map((s) -> {
            return new SingleItem(0, (String) s);
        }).collect(com.annimon.stream.Collectors.toList()), getString(R.string.please_choose_qulifications_upper));
        return null;
    }

    // Restores the saved opening/closing time for a day field when it gets enabled, clears it otherwise.
    private void restoreTimeField(EditText field, boolean enabled) {
        String value = null;
        if (enabled) {
            boolean isStart;
            switch (field.getId()) {
                case R.id.edit_text_end_time_friday:
                    value = location.getFriClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_monday:
                    value = location.getMonClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_saturday:
                    value = location.getSatClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_sunday:
                    value = location.getSunClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_thursday:
                    value = location.getThuClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_tuesday:
                    value = location.getTueClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_end_time_wednesday:
                    value = location.getWedClosing();
                    isStart = false;
                    break;
                case R.id.edit_text_start_time_friday:
                    value = location.getFriOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_monday:
                    value = location.getMonOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_saturday:
                    value = location.getSatOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_sunday:
                    value = location.getSunOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_thursday:
                    value = location.getThuOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_tuesday:
                    value = location.getTueOpening();
                    isStart = true;
                    break;
                case R.id.edit_text_start_time_wednesday:
                    value = location.getWedOpening();
                    isStart = true;
                    break;
                default:
                    isStart = false;
                    break;
            }
            // When the location has no stored time for this field, the last picked time of the
            // same kind fills it, if the field is empty. Example: Monday closing not stored,
            // lastEndTime "18:00" and an empty field give "18:00". When disabled, value stays null
            // and the field is cleared.
            if (value == null) {
                value = getLastTime(field, isStart);
            }
        }
        field.setText(value);
    }

    /**
     * Returns the last start or end time only when the field is empty and such a time exists;
     * otherwise null.
     */
    private String getLastTime(EditText vi, boolean isStart) {
        String value = null;
        if (vi == null) {
            return value;
        }
        if (isStart && vi.getText().length() == 0 && !TextUtils.isEmpty(lastStartTime)) {
            value = lastStartTime;
        } else if (!isStart && vi.getText().length() == 0 && !TextUtils.isEmpty(lastEndTime)) {
            value = lastEndTime;
        }
        return value;
    }

    /**
     * Stored from onTimeSet, so later days can reuse the latest choice.
     */
    private void setLastTime(String value, boolean isStart) {
        if (isStart) {
            lastStartTime = value;
        } else {
            lastEndTime = value;
        }
    }

    /**
     * For a place with a practice id, each of name, address, city and type is locked when the
     * place already has a value and left open when it is empty. The form is filled afterwards.
     */
    protected void fillLocationForm(boolean isLocationEditable) {
        hideKeyboard();
        if (location.getPracticePlaceId() > 0) {
            enableLocationNameFields(TextUtils.isEmpty(location.getLocationName()), false);
            enableAddressFields(TextUtils.isEmpty(location.getLocationAddress()), false);
            enableCityFields((location.getBaseTownId()) == 0);
            enableTypeFields((TextUtils.isEmpty(location.getLocationType())));
        }
        fillLocationFields(isLocationEditable);
    }

    /**
     * In editable mode only non-empty stored values overwrite the fields, so text the user typed
     * is kept. Otherwise every value is copied, empty ones included. loadSelectedCity runs in both
     * modes before the city text is set.
     */
    protected void fillLocationFields(boolean isLocationEditable) {
        if (isLocationEditable && location != null) {
            if (!TextUtils.isEmpty(location.getLocationName()))
                mEditTextLocationName.setText(location.getLocationName());
            if (!TextUtils.isEmpty(location.getPhoneNumber()))
                mEditTextLandLineNumber.setText(location.getPhoneNumber());
            if (!TextUtils.isEmpty(location.getLocationAddress()))
                mEditTextAddress.setText(location.getLocationAddress());
            if (!TextUtils.isEmpty(location.getMobileNumber()))
                mEditTextMobileNumber.setText(location.getMobileNumber());
            loadSelectedCity(location.getBaseTownId());
            editTextLocationCity.setText(selectedLocationCity != null ? selectedLocationCity.getTitle() : "");
            if (!TextUtils.isEmpty(location.getImageUrl()))
                loadImage(location.getImageUrl(), picture);
        } else if (location != null) {
            mEditTextLocationName.setText(location.getLocationName());
            mEditTextLandLineNumber.setText(location.getPhoneNumber());
            mEditTextAddress.setText(location.getLocationAddress());
            mEditTextMobileNumber.setText(location.getMobileNumber());
            loadSelectedCity(location.getBaseTownId());
            editTextLocationCity.setText(selectedLocationCity != null ? selectedLocationCity.getTitle() : "");
            loadImage(location.getImageUrl(), picture);
        }
    }

    /**
     * Same fill rules as fillLocationFields, applied to a location row from a doctor record.
     */
    protected void fillLocationFieldsFromBean(boolean isLocationEditable, DoctorModel.LocationsBean bean) {
        if (isLocationEditable && bean != null) {
            if (!TextUtils.isEmpty(bean.getLocationName()))
                mEditTextLocationName.setText(bean.getLocationName());
            if (!TextUtils.isEmpty(bean.getPhoneNumber()))
                mEditTextLandLineNumber.setText(bean.getPhoneNumber());
            if (!TextUtils.isEmpty(bean.getLocationAddress()))
                mEditTextAddress.setText(bean.getLocationAddress());
            if (!TextUtils.isEmpty(bean.getMobileNumber()))
                mEditTextMobileNumber.setText(bean.getMobileNumber());
            loadSelectedCity(bean.getBaseTownId());
            editTextLocationCity.setText(selectedLocationCity != null ? selectedLocationCity.getTitle() : "");
            if (!TextUtils.isEmpty(bean.getImageUrl()))
                loadImage(bean.getImageUrl(), picture);
        } else if (bean != null) {
            mEditTextLocationName.setText(bean.getLocationName());
            mEditTextLandLineNumber.setText(bean.getPhoneNumber());
            mEditTextAddress.setText(bean.getLocationAddress());
            mEditTextMobileNumber.setText(bean.getMobileNumber());
            loadSelectedCity(bean.getBaseTownId());
            editTextLocationCity.setText(selectedLocationCity != null ? selectedLocationCity.getTitle() : "");
            loadImage(bean.getImageUrl(), picture);
        }
    }

    /**
     * Int form of setLocationTypeFlags: 7 for company 42, 7 or 1 for company 35, 1 otherwise.
     */
    protected void setHospitalFlag(int locType) {
        if (AppSettings.isCompany42()) {
            haveHospital = locType == 7;
        } else if (AppSettings.isCompany35()) {
            haveHospital = locType == 7 || locType == 1;
        } else {
            haveHospital = locType == 1;
        }
    }

    /**
     * Either field may be null, which onCheckedChanged passes for an unknown checkbox id.
     */
    protected void setHourFieldsEnabled(EditText from, EditText to, boolean enabled) {
        if (from != null) {
            from.setEnabled(enabled);
            restoreTimeField(from, enabled);
        }
        if (to != null) {
            to.setEnabled(enabled);
            restoreTimeField(to, enabled);
        }
    }

    /**
     * Keeps the new position only while updates are enabled, then checks the kept position for a
     * mock provider; a mock position shows a warning and starts refreshLocation. The kept position
     * is posted on the event bus only when enabled and when something subscribes to Location. Any
     * exception is printed, and the incoming position is returned unchanged.
     */
    @Override
    public Location getLatLng(Location location) {
        if (location != null) {
            try {
                if (locationUpdatesEnabled) {
                    currentLocation = location;
                }
                if (currentLocation.isFromMockProvider()) {
                    Toast.makeText(BaseManageDoctorLocation.this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
                    refreshLocation();
                }
                if (EventBus.getDefault().hasSubscriberForEvent(Location.class) && locationUpdatesEnabled)
                    EventBus.getDefault().post(currentLocation);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return location;
    }

    /**
     * Runs on a background thread. When the last logged fake position has the same coordinates, it
     * skips logging and only posts RestartApp. Otherwise it logs an analytics event for the
     * employee and saves the position before posting RestartApp. RestartApp is posted only when a
     * subscriber exists.
     */
    private Object reportFakeGps() throws Exception {
        FakeGpsLog lastLog = FakeGpsStore.getLastLog();
        if (lastLog != null && lastLog.getLat() == currentLocation.getLatitude() && lastLog.getLng() == currentLocation.getLongitude()) {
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
     * Writes only non-empty or positive values, so fields that already have text after a
     * re-creation keep it where the doctor has nothing. Gender "1" selects male and any other
     * non-empty value female. The products link is updated at the end.
     */
    protected void fillPartialDoctor() {
        if (doctor != null) {
            if (!TextUtils.isEmpty(doctor.getDoctorReferenceId())) {
                this.doctorId.setText(getString(R.string.code_var, doctor.getDoctorReferenceId()));
            }

            if (!TextUtils.isEmpty(doctor.getDoctorName()))
                editTextName.setText(doctor.getDoctorName());

            if (!TextUtils.isEmpty(doctor.getPmdcNumber()))
                editTextPmdc.setText(doctor.getPmdcNumber());

            if (!TextUtils.isEmpty(doctor.getSpecialty()))
                editTextSpecialty.setText(doctor.getSpecialty());

            if (!TextUtils.isEmpty(doctor.getMobileNumber()))
                editTextMobile.setText(doctor.getMobileNumber());

            if (!TextUtils.isEmpty(doctor.getCnicNumber()))
                editTextCnic.setText(doctor.getCnicNumber());

            if (doctor.getBaseTownId() > 0) {
                setBaseTown(doctor.getBaseTownId());
            }
            if (doctor.getFrequency() > 0)
                editTextDocFrequency.setText(String.valueOf(doctor.getFrequency()));

            if (!TextUtils.isEmpty(doctor.getEmail()))
                mEditTextEmail.setText(doctor.getEmail());

            if (!TextUtils.isEmpty(doctor.getDateOfBirth()))
                editTextDob.setText(DateUtils.formatDisplayDate(doctor.getDateOfBirth()));

            if (!TextUtils.isEmpty(doctor.getDateOfMarriage()))
                editTextDom.setText(DateUtils.formatDisplayDate(doctor.getDateOfMarriage()));

            if (!TextUtils.isEmpty(doctor.getImageUrl()))
                loadImage(doctor.getImageUrl(), pictureDoc);

            if (!TextUtils.isEmpty(doctor.getGender())) {
                if (TextUtils.equals(doctor.getGender(), String.valueOf(1))) {
                    radioMale.setChecked(true);
                } else {
                    radioFemale.setChecked(true);
                }
            }
            if (doctor.getSpecialtyId() > 0) {
                selectedSpecialtyId = doctor.getSpecialtyId();
            }
            if (!TextUtils.isEmpty(doctor.getGrade())) {
                editTextGrade.setText(doctor.getGrade());
                selectedGrade = LookupDao.getItemByName(doctor.getGrade());
            }
            updateProductsVisibility();
        }
    }

    /**
     * The local frequency table wins over the model's frequency, and the model keeps its own value
     * when the table has none. Example: table 4 gives 4; no table row and model 6 gives 6.
     * fillDoctorForm(false) would give 0 in the second case.
     */
    protected void fillFromDoctorModel(DoctorModel model) {
        if (model != null) {
            doctorId.setText(getString(R.string.code_var, model.getDoctorReferenceId()));
            editTextName.setText(model.getDoctorName());
            editTextPmdc.setText(model.getPmdcNumber());
            editTextSpecialty.setText(model.getSpecialty());
            editTextMobile.setText(model.getMobileNumber());
            editTextCnic.setText(model.getCnicNumber());
            setBaseTown(model.getBaseTownId());
            Integer frequnecy = AppDb.getInstance().doctorFrequencyDao().findFrequencyId(model.getDoctorReferenceId());
            model.setFrequency(frequnecy != null ? frequnecy : model.getFrequency());
            editTextDocFrequency.setText(String.valueOf(model.getFrequency()));
            mEditTextEmail.setText(model.getEmail());
            if (!TextUtils.isEmpty(model.getDateOfBirth()))
                editTextDob.setText(DateUtils.formatDisplayDate(model.getDateOfBirth()));
            if (!TextUtils.isEmpty(model.getDateOfMarriage()))
                editTextDom.setText(DateUtils.formatDisplayDate(model.getDateOfMarriage()));
            loadImage(model.getImageUrl(), pictureDoc);
            if (TextUtils.equals(model.getGender(), String.valueOf(1))) {
                radioMale.setChecked(true);
            } else {
                radioFemale.setChecked(true);
            }
            selectedSpecialtyId = model.getSpecialtyId();
            if (!TextUtils.isEmpty(model.getGrade())) {
                editTextGrade.setText(model.getGrade());
                selectedGrade = LookupDao.getItemByName(model.getGrade());
            }
            updateProductsVisibility();
        }
    }

    /**
     * An unknown id leaves selectedDocCity null and the field empty, which validateForm flags
     * while the field is enabled.
     */
    protected void setBaseTown(int baseTownId) {
        SingleItem item = LookupDao.getCityById(baseTownId);
        selectedDocCity = item;
        editTextDocCity.setText(item != null ? item.getTitle() : "");
    }

    /**
     * Writes every doctor value, empty ones included. A gender other than "1" selects female.
     */
    protected void fillDoctorForm(boolean isFromDao) {
        if (doctor != null) {
            doctorId.setText(getString(R.string.code_var, doctor.getDoctorReferenceId()));
            editTextName.setText(doctor.getDoctorName());
            editTextPmdc.setText(doctor.getPmdcNumber());
            editTextSpecialty.setText(doctor.getSpecialty());
            editTextMobile.setText(doctor.getMobileNumber());
            editTextCnic.setText(doctor.getCnicNumber());
            setBaseTown(doctor.getBaseTownId());
            // Unless the doctor came from the local database, its frequency is replaced by the
            // local table's value, or 0 when there is none.
            if (!isFromDao) {
                Integer frequnecy = AppDb.getInstance().doctorFrequencyDao().findFrequencyId(doctor.getDoctorReferenceId());
                doctor.setFrequency(frequnecy != null ? frequnecy : 0);
            }
            editTextDocFrequency.setText(String.valueOf(doctor.getFrequency()));
            mEditTextEmail.setText(doctor.getEmail());
            if (!TextUtils.isEmpty(doctor.getDateOfBirth()))
                editTextDob.setText(DateUtils.formatDisplayDate(doctor.getDateOfBirth()));
            if (!TextUtils.isEmpty(doctor.getDateOfMarriage()))
                editTextDom.setText(DateUtils.formatDisplayDate(doctor.getDateOfMarriage()));
            loadImage(doctor.getImageUrl(), pictureDoc);
            if (TextUtils.equals(doctor.getGender(), String.valueOf(1))) {
                radioMale.setChecked(true);
            } else {
                radioFemale.setChecked(true);
            }
            selectedSpecialtyId = doctor.getSpecialtyId();
            if (!TextUtils.isEmpty(doctor.getGrade())) {
                editTextGrade.setText(doctor.getGrade());
                selectedGrade = LookupDao.getItemByName(doctor.getGrade());
            }
            updateProductsVisibility();
        }
    }

    /**
     * The grade products link is shown only while a doctor with a non-null reference id is loaded.
     */
    private void updateProductsVisibility() {
        gradesWiseProducts.setVisibility((doctor == null || doctor.getDoctorReferenceId() == null) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides a suggestion row and offers a snackbar undo that shows it again. A null row is
     * ignored.
     */
    private void offerUndoHide(final View v) {
        if (v == null) {
            return;
        }
        v.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), vi -> {
            showView(v, vi);
        });
    }

    /**
     * Snackbar undo target; the clicked view is not used.
     */
    private static void showView(View v, View vi) {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Undo for acceptTextChange: puts back the earlier text and shows the suggestion row.
     */
    private static void restoreTextAndShow(EditText editText, String text, final View v, View vi) {
        editText.setText(text);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the current text before overwriting it with the suggestion, so the snackbar undo can
     * put it back. The suggestion row is hidden meanwhile.
     */
    private void acceptTextChange(final View v, String text, final EditText editText) {
        final String _text = editText.getText().toString();
        editText.setText(text);
        v.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), vi -> {
            restoreTextAndShow(editText, _text, v, vi);
        });
    }

    /**
     * Undo for acceptSpecialtyChange: puts back the earlier text, specialty id and row.
     */
    private void restoreSpecialtyUndo(EditText editText, String text, int specialtyId, final View v, View vi) {
        editText.setText(text);
        selectedSpecialtyId = specialtyId;
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Like acceptTextChange, but it also swaps selectedSpecialtyId, so validation and submit use
     * the suggested id until undone.
     */
    private void acceptSpecialtyChange(View v, String text, int specialtyId, final EditText editText) {
        final String _text = editText.getText().toString();
        int _speciality = selectedSpecialtyId;
        editText.setText(text);
        selectedSpecialtyId = specialtyId;
        v.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), vi -> {
            restoreSpecialtyUndo(editText, _text, _speciality, v, vi);
        });
    }

    /**
     * Copies the current tokens before replacing them with the suggested ones, so undo can rebuild
     * the earlier list.
     */
    private void acceptQualificationChange(final View v, String[] values, final TokenAutoComplete input) {
        final List previous = new ArrayList<>(input.getObjects());
        input.clear();
        for (String s : values) {
            input.addObject(s);
        }
        v.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), vi -> {
            restoreQualificationsUndo(input, previous, v, vi);
        });
    }

    /**
     * The copied tokens were added as strings, so they are read back as strings.
     */
    private static void restoreQualificationsUndo(TokenAutoComplete input, List previous, View v, View vi) {
        input.clear();
        for (String s : (List<String>) previous) {
            input.addObject(s);
        }
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the reject buttons for the suggestion rows.
     */
    @OnClick({R.id.button_suggested_cnic_reject, R.id.button_suggested_dob_reject, R.id.button_suggested_dom_reject, R.id.button_suggested_email_reject, R.id.button_suggested_gender_reject,
            R.id.button_suggested_location_name_reject, R.id.button_suggested_mobile_number_reject, R.id.button_suggested_pmdc_reject, R.id.button_suggested_qualification_reject, R.id.button_suggested_specialty_reject})
    public void onViewRejectClicked(final View v) {
        LinearLayout field;
        switch (v.getId()) {
            case R.id.button_suggested_cnic_reject:
                field = mainCnic;
                break;
            case R.id.button_suggested_dob_reject:
                field = mainDob;
                break;
            case R.id.button_suggested_dom_reject:
                field = mainDom;
                break;
            case R.id.button_suggested_email_reject:
                field = mainEmail;
                break;
            case R.id.button_suggested_gender_reject:
                field = mainGender;
                break;
            case R.id.button_suggested_location_name_reject:
                field = mainDocLocationName;
                break;
            case R.id.button_suggested_mobile_number_reject:
                field = mainDocMobileNumber;
                break;
            case R.id.button_suggested_pmdc_reject:
                field = mainLocationPmdc;
                break;
            case R.id.button_suggested_qualification_reject:
                field = mainLocationQualification;
                break;
            case R.id.button_suggested_specialty_reject:
                field = mainLocationSpecialty;
                break;
            default:
                field = null;
                break;
        }
        // Reject only hides the row, with undo; field values are untouched. An unknown id gives
        // null, which offerUndoHide ignores.
        offerUndoHide(field);
    }

    /**
     * Locks or unlocks every doctor field together, including the id label and the doctor picture.
     */
    protected void setDoctorFieldsEnabled(boolean enabled) {
        doctorId.setEnabled(enabled);
        editTextName.setEnabled(enabled);
        editTextPmdc.setEnabled(enabled);
        editTextSpecialty.setEnabled(enabled);
        editTextMobile.setEnabled(enabled);
        editTextCnic.setEnabled(enabled);
        mEditTextEmail.setEnabled(enabled);
        editTextDob.setEnabled(enabled);
        editTextDom.setEnabled(enabled);
        editTextDocFrequency.setEnabled(enabled);
        editTextDocCity.setEnabled(enabled);
        editTextGrade.setEnabled(enabled);
        radioMale.setEnabled(enabled);
        radioFemale.setEnabled(enabled);
        qualificationInput.setEnabled(enabled);
        pictureDoc.setEnabled(enabled);
    }

    /**
     * After a lookup, each doctor field stays editable only when the doctor lacks that value: a
     * specialty id of 0, an empty string or a frequency of 0. The name is locked whatever its
     * value. The number field is left alone when the doctor's number is null. The picture stays
     * open when its URL is empty or "0". The search row hides once a name is present.
     */
    protected void fillLocationSpecialtyDetails(DoctorModel doctor) {
        if (!doctor.getDoctorName().isEmpty()) {
            layoutSearchPMDC.setVisibility(View.GONE);
        }
        editTextName.setEnabled(false);
        if (doctor.getPmdcNumber() != null) {
            editTextPmdc.setEnabled(TextUtils.isEmpty(doctor.getPmdcNumber()));
        }

        editTextSpecialty.setEnabled((doctor.getSpecialtyId() == 0));
        editTextMobile.setEnabled(TextUtils.isEmpty(doctor.getMobileNumber()));
        editTextCnic.setEnabled(TextUtils.isEmpty(doctor.getCnicNumber()));
        mEditTextEmail.setEnabled(TextUtils.isEmpty(doctor.getEmail()));
        editTextDob.setEnabled(TextUtils.isEmpty(doctor.getDateOfBirth()));
        editTextDom.setEnabled(TextUtils.isEmpty(doctor.getDateOfMarriage()));
        editTextDocFrequency.setEnabled((doctor.getFrequency() == 0));
        editTextDocCity.setEnabled((doctor.getBaseTownId() == 0));
        editTextGrade.setEnabled((doctor.getGradeId() == 0));
        radioMale.setEnabled(TextUtils.isEmpty(doctor.getGender()));
        radioFemale.setEnabled(TextUtils.isEmpty(doctor.getGender()));
        qualificationInput.setEnabled(TextUtils.isEmpty(doctor.getQualification()));
        pictureDoc.setEnabled(TextUtils.isEmpty(doctor.getImageUrl()) || TextUtils.equals("0", doctor.getImageUrl()));
    }

    /**
     * Also switches location updates. true resets the doctor part to blank: empty fields, no
     * doctor, no grade or doctor city, a placeholder picture, and the search row when the setting
     * allows. It then unlocks every field. false only locks them and keeps their values.
     */
    protected void setEditable(boolean isEditable) {
        locationUpdatesEnabled = isEditable;
        if (isEditable) {
            if (getPmdcSearchSetting() > 0) {
                layoutSearchPMDC.setVisibility(View.VISIBLE);
                editTextPmdc.setText("");
                editTextPmdc.setEnabled(true);
                editTextSearchPmdc.setText("");
            }
            setDoctorIdHint();
            editTextName.getText().clear();
            editTextPmdc.getText().clear();
            editTextSpecialty.getText().clear();
            editTextMobile.getText().clear();
            editTextCnic.getText().clear();
            mEditTextEmail.getText().clear();
            editTextDob.getText().clear();
            editTextDom.getText().clear();
            editTextGrade.getText().clear();
            selectedSpecialtyId = 0;
            qualificationInput.getText().clear();
            editTextDocCity.getText().clear();
            editTextDocFrequency.getText().clear();
            selectedGrade = null;
            selectedDocCity = null;
            doctor = null;
            updateProductsVisibility();
            pictureDoc.setImageResource(0);
            pictureDoc.setBackgroundResource(R.drawable.place_holder);
            pictureDoc.setVisibility(View.VISIBLE);
        }
        doctorId.setEnabled(isEditable);
        editTextName.setEnabled(isEditable);
        editTextPmdc.setEnabled(isEditable);
        editTextSpecialty.setEnabled(isEditable);
        editTextMobile.setEnabled(isEditable);
        editTextCnic.setEnabled(isEditable);
        mEditTextEmail.setEnabled(isEditable);
        editTextDob.setEnabled(isEditable);
        editTextDom.setEnabled(isEditable);
        editTextDocFrequency.setEnabled(isEditable);
        editTextDocCity.setEnabled(isEditable);
        editTextGrade.setEnabled(isEditable);
        radioMale.setEnabled(isEditable);
        radioFemale.setEnabled(isEditable);
        qualificationInput.setEnabled(isEditable);
        pictureDoc.setEnabled(isEditable);
    }

    /**
     * Companies 28 and 25 need exactly 14 characters starting with "0092", for example "0092" plus
     * ten digits, even when the field is locked. Company 19 matches the first pattern, and other
     * companies need 10 to 14 characters, both only while the field is enabled. Companies 20 and 8
     * accept any value.
     */
    private boolean isMobileValid() {
        if (AppSettings.isCompany28() || AppSettings.isCompany25()) {
            if (((editTextMobile.getText().length() != 14) || !editTextMobile.getText().toString().startsWith("0092"))) {
                return false;
            }
        } else if (AppSettings.isCompany19()) {
            if (editTextMobile.isEnabled()) {
                Pattern numberPattern = Pattern.compile(RegexPatterns.INSTANCE.getFirstPattern());
                Matcher numberMatcher = numberPattern.matcher(editTextMobile.getText());
                if (!numberMatcher.matches()) {
                    return false;
                }
            }
        } else if (!AppSettings.isCompany20() && !AppSettings.isCompany8()) {
            if (editTextMobile.isEnabled()) {
                if (editTextMobile.getText().length() > 9 && editTextMobile.getText().length() < 15) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only company 19 checks the value, and only when the field is enabled and not empty.
     */
    private boolean isCnicValid() {
        if (AppSettings.isCompany19()) {
            if (editTextCnic.isEnabled() && !TextUtils.isEmpty(editTextCnic.getText())) {
                Pattern cnicPattern = Pattern.compile(RegexPatterns.INSTANCE.getSecondPattern());
                Matcher cnicMatcher = cnicPattern.matcher(editTextCnic.getText());
                if (!cnicMatcher.matches()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does nothing until a position has been kept. Otherwise it runs reportFakeGps off the UI
     * thread and discards the result.
     */
    public final void refreshLocation() {
        if (currentLocation != null) {
            Task.callInBackground(() -> reportFakeGps()).continueWith((r) -> {
                r.getResult();
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Shows the doctor's name from the local database, hiding the area when none is known.
     */
    private void loadDoctorName() {
        // The id comes from suggestData when it is set, else from the "DoctorId" extra; no name
        // found hides the doctor area.
        resolveDoctorReferenceId();
        String doctorName = AppDb.getInstance().doctorDao().getDoctorName(doctorReferenceId);
        if (TextUtils.isEmpty(doctorName)) {
            linearLayoutArea.setVisibility(View.GONE);
            return;
        }
        mTextViewDoctorName.setText(DoctorModel.replaceDr(this, doctorName));
    }

    /**
     * The fixed date only carries the hour and minute into a DateTime for "HH:mm" formatting; the
     * date part is dropped. Example: 9 and 5 give "09:05", which is also stored as the last start
     * or end time.
     */
    private void onTimeSet(EditText text, boolean isStart, TimePicker view, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2016, 8, 1, hour, minute);
        final String hhmmString = new DateTime(calendar.getTime()).toString("HH:mm");
        text.setText(hhmmString);
        setLastTime(hhmmString, isStart);
    }

    /**
     * suggestData takes priority over the intent extra.
     */
    protected void resolveDoctorReferenceId() {
        doctorReferenceId = suggestData != null ? suggestData.getDoctorReferenceId() : getIntent().getStringExtra("DoctorId");
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing that field's error;
     * each passing check clears its error. Only when every check passes does it copy the form into
     * location and the hours, then return true. Callers should submit only after a true result,
     * since location is updated only then.
     */
    protected boolean validateForm() {
        if (editTextName.getText().length() < 3) {
            mTextInputLayoutName.setError(getString(R.string.invalid_doctor_name));
            return false;
        }
        mTextInputLayoutName.setError(null);
        if (AppSettings.isCompany17() && editTextPmdc.getText().length() < 3) {
            mTextInputLayoutPmdcNumber.setError(getString(R.string.invalid_pmdc));
            return false;
        }
        mTextInputLayoutPmdcNumber.setError(null);
        if (!AppSettings.isCompany42() && qualificationInput.getText().length() < 3) {
            layoutQualification.setError(getString(R.string.invalid_qualification));
            return false;
        }
        layoutQualification.setError(null);
        if (selectedSpecialtyId <= 0) {
            layoutSpecialty.setError(getString(R.string.invalid_speciality));
            return false;
        }
        layoutSpecialty.setError(null);
        if (!isMobileValid() && !AppSettings.isCompany37()) {
            layoutMobile.setError(getString(R.string.invalid_mobile_no));
            return false;
        }
        layoutMobile.setError(null);
        // Email is optional but must be valid when given.
        if (!TextUtils.isEmpty(mEditTextEmail.getText()) && !AppUtils.isValidEmail(mEditTextEmail.getText())) {
            mTextInputLayoutEmail.setError(getString(R.string.error_msg_email));
            return false;
        }
        mTextInputLayoutEmail.setError(null);
        if (!isCnicValid()) {
            textInputLayoutCnicNumber.setError(getString(R.string.invalid_cnic_number));
            return false;
        }
        textInputLayoutCnicNumber.setError(null);
        if (editTextDocCity.isEnabled() && TextUtils.isEmpty(editTextDocCity.getText())) {
            textInputLayoutDocCity.setError(getString(R.string.error_base_town));
            return false;
        }
        textInputLayoutDocCity.setError(null);
        // Only while the field is enabled: empty, "0" or a value above 10 fails. Example: "7"
        // passes, "11" fails.
        if (editTextDocFrequency.isEnabled() &&
                (TextUtils.isEmpty(editTextDocFrequency.getText()) || TextUtils.equals(editTextDocFrequency.getText(), "0")
                        || Integer.parseInt(editTextDocFrequency.getText().toString()) > 10)) {
            textInputLayoutDocFrequency.setError(getString(R.string.error_doc_frequency));
            return false;
        }
        textInputLayoutDocFrequency.setError(null);

        if (textInputLayoutGrade.getVisibility() == View.VISIBLE && editTextGrade.isEnabled() && TextUtils.isEmpty(editTextGrade.getText())) {
            textInputLayoutGrade.setError(getString(R.string.error_msg_fields));
            return false;
        }
        textInputLayoutGrade.setError(null);
        // The doctor picture is required while its view is enabled and no new picture was taken,
        // except for companies 37, 33 and 39.
        if (pictureDoc.isEnabled() && TextUtils.isEmpty(pictureFileDoc) && !AppSettings.isCompany37() && !AppSettings.isCompany33() && !AppSettings.isCompany39()) {
            AppUtils.showMessage(this, getString(R.string.error_doctor_picture));
            return false;
        }
        if (!radioMale.isChecked() && !radioFemale.isChecked()) {
            radioMale.setError(getString(R.string.selection_required));
            return false;
        }
        radioMale.setError(null);

        if (location == null) {
            Toast.makeText(this, getString(R.string.location_invalid_data), Toast.LENGTH_LONG).show();
            return false;
        }
        // Both coordinates must be above 0, so a point with a zero or negative coordinate is
        // refused.
        if (location.getLatitude() <= 0 || location.getLongitude() <= 0) {
            Toast.makeText(this, getString(R.string.please_pick_location_point), Toast.LENGTH_LONG).show();
            return false;
        }
        if (!(mRadioHospital.isChecked() || mRadioClinic.isChecked())) {
            mRadioClinic.setError(getString(R.string.selection_required));
            return false;
        } else {
            mRadioClinic.setError(null);
        }
        if (mEditTextLocationName.getText().length() < 3) {
            mEditTextLocationName.setError(getString(R.string.invalid_value));
            mEditTextLocationName.requestFocus();
            return false;
        }
        mEditTextLocationName.setError(null);
        if (mEditTextAddress.getText().length() < 3) {
            mEditTextAddress.setError(getString(R.string.invalid_value));
            mEditTextAddress.requestFocus();
            return false;
        }
        mEditTextAddress.setError(null);
        if (TextUtils.isEmpty(editTextLocationCity.getText())) {
            textInputLayoutLocationCity.setError(getString(R.string.error_base_town));
            return false;
        }
        textInputLayoutLocationCity.setError(null);
        // The brick is required only while the area card is visible, and never for company 39.
        if (!AppSettings.isCompany39()) {
            if (cardBrickMapping.getVisibility() == View.VISIBLE && selectedBrickId == 0) {
                Toast.makeText(this, getString(R.string.area_is_not_selected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The place picture is required when none is stored and none was taken, with the same
        // three company exceptions.
        if (TextUtils.isEmpty(location.getImageUrl()) && TextUtils.isEmpty(pictureFile) && !AppSettings.isCompany37() && !AppSettings.isCompany33() && !AppSettings.isCompany39()) {
            AppUtils.showMessage(this, getString(R.string.error_place_picture));
            return false;
        }

        location.setLocationId(location.getLocationId());
        location.setLocationName(mEditTextLocationName.getText().toString());
        location.setLocationAddress(mEditTextAddress.getText().toString());
        location.setMobileNumber(mEditTextMobileNumber.getText().toString());
        location.setPhoneNumber(mEditTextLandLineNumber.getText().toString());
        location.setDeviceId(AppUtils.getDeviceId(this));
        location.setLatitude(location.getLatitude());
        location.setLongitude(location.getLongitude());
        // An empty patients count is sent as 0.
        location.setPatientsCount(!TextUtils.isEmpty(mEditTextPatientsCount.getText().toString()) ? Integer.parseInt(mEditTextPatientsCount.getText().toString()) : 0);
        final LoginResponse.DataBean currentUser = AppUtils.getLoginData();
        location.setUserId(currentUser.getEmployeeId());
        // 0 is sent when no brick was resolved, for example when the area card is hidden.
        location.setBrickId(selectedBrickId);
        // The location's stored base town is kept when no city was picked.
        if (selectedLocationCity != null) {
            location.setBaseTownId(selectedLocationCity.getValue());
        }

        location.setDesignationLevel(currentUser.getDesignationLevel());
        location.setDeviceId(AppUtils.getDeviceId(getApplicationContext()));
        if (!TextUtils.isEmpty(pictureFile)) {
            location.setImageBase64(pictureFile);
        }
        // A picked type is sent as its value for companies 42 and 35; otherwise the clinic radio
        // gives 2 and anything else 1.
        if ((AppSettings.isCompany42() || AppSettings.isCompany35()) && BaseManageDoctorLocation.selectedLocationType != null) {
            location.setLocationType(String.valueOf(BaseManageDoctorLocation.selectedLocationType.getValue()));
        } else {
            location.setLocationType(String.valueOf(mRadioClinic.isChecked() ? 2 : 1));
        }
        saveHours();
        return true;
    }

    /**
     * A day is saved only when both its opening and closing fields have text; otherwise both are
     * set to null. Example: Monday opening "09:00" with an empty closing clears Monday.
     */
    private void saveHours() {
        if (mEditTextEndTimeMonday.getText().length() > 0 && mEditTextStartTimeMonday.getText().length() > 0) {
            location.setMonOpening(mEditTextStartTimeMonday.getText().toString());
            location.setMonClosing(mEditTextEndTimeMonday.getText().toString());
        } else {
            location.setMonOpening(null);
            location.setMonClosing(null);
        }
        if (mEditTextEndTimeTuesday.getText().length() > 0 && mEditTextStartTimeTuesday.getText().length() > 0) {
            location.setTueOpening(mEditTextStartTimeTuesday.getText().toString());
            location.setTueClosing(mEditTextEndTimeTuesday.getText().toString());
        } else {
            location.setTueOpening(null);
            location.setTueClosing(null);
        }

        if (mEditTextEndTimeWednesday.getText().length() > 0 && mEditTextStartTimeWednesday.getText().length() > 0) {
            location.setWedOpening(mEditTextStartTimeWednesday.getText().toString());
            location.setWedClosing(mEditTextEndTimeWednesday.getText().toString());
        } else {
            location.setWedOpening(null);
            location.setWedClosing(null);
        }

        if (mEditTextEndTimeThursday.getText().length() > 0 && mEditTextStartTimeThursday.getText().length() > 0) {
            location.setThuOpening(mEditTextStartTimeThursday.getText().toString());
            location.setThuClosing(mEditTextEndTimeThursday.getText().toString());
        } else {
            location.setThuOpening(null);
            location.setThuClosing(null);
        }
        if (mEditTextEndTimeFriday.getText().length() > 0 && mEditTextStartTimeFriday.getText().length() > 0) {
            location.setFriOpening(mEditTextStartTimeFriday.getText().toString());
            location.setFriClosing(mEditTextEndTimeFriday.getText().toString());
        } else {
            location.setFriOpening(null);
            location.setFriClosing(null);
        }
        if (mEditTextEndTimeSaturday.getText().length() > 0 && mEditTextStartTimeSaturday.getText().length() > 0) {
            location.setSatOpening(mEditTextStartTimeSaturday.getText().toString());
            location.setSatClosing(mEditTextEndTimeSaturday.getText().toString());
        } else {
            location.setSatOpening(null);
            location.setSatClosing(null);
        }
        if (mEditTextEndTimeSunday.getText().length() > 0 && mEditTextStartTimeSunday.getText().length() > 0) {
            location.setSunOpening(mEditTextStartTimeSunday.getText().toString());
            location.setSunClosing(mEditTextEndTimeSunday.getText().toString());
        } else {
            location.setSunOpening(null);
            location.setSunClosing(null);
        }
    }

    /**
     * Sends an approval action for suggestedId with the current employee and remarks. The request
     * is written to the history table before it is sent, and its row is updated with the reply
     * message or the error detail.
     */
    protected void submitLocationApproval(final String action, String remarks) {
        try {
            final LoginResponse.DataBean currentUser = AppUtils.getLoginData();
            ActionDoctorLocation approval = new ActionDoctorLocation(action, Integer.valueOf(currentUser.getEmployeeId()), Integer.valueOf(suggestedId), remarks);
            String urlLocationApproval = ServerUrls.getBaseUrl(this) + "doctors/doctorlocationapproval";
            final String request = new Gson().toJson(approval, ActionDoctorLocation.class);
            final PostHistoryEvent.HistoryEvents h = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), urlLocationApproval, getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), request, null, "Android - 2.9.42", DateUtils.formatNow());
            AppDb.getInstance().historyEventDao().insert(h);
            new ApiRequestTask(this, urlLocationApproval, request, getString(R.string.information_being_uploaded)) {
                @Override
                protected void onResponse(InternalResponse response) {
                    try {
                        Response r = new Gson().fromJson(response.getResponse(), Response.class);
                        if (TextUtils.equals(r.getMessage(), "OK")) {
                            h.setResponse(r.getMessage());
                            AppDb.getInstance().historyEventDao().update(h);
                            AppUtils.showMessage(BaseManageDoctorLocation.this, getString(R.string.doctor_information_saved_successfully));
                            // Users at designation level 1 stay on the screen after success.
                            // Others mark the notification handled, post the refresh and removal
                            // events for suggestedId, and close the screen.
                            if (currentUser.getDesignationLevel() != 1) {
                                markNotificationHandled();
                                EventBus.getDefault().post(new NotificationRecieved());
                                EventBus.getDefault().post(new RemovingObject(2, suggestedId));
                                finish();
                            }
                        } else {
                            AppUtils.showMessage(BaseManageDoctorLocation.this, r.getMessage());
                            h.setResponse(r.getErrorDetail());
                            AppDb.getInstance().historyEventDao().update(h);
                        }
                    } catch (Exception ex) {
                        AppUtils.showMessage(BaseManageDoctorLocation.this, getString(R.string.error_doctor_info_not_saved_succesfully));
                        AppUtils.logException(ex);
                    }
                }
            }.execute();
        } catch (Exception ex) {
            AppUtils.logException(ex);
            AppUtils.showMessage(this, ex.getMessage());
        }
    }

    // Marks the notification that opened this screen as handled.
    private void markNotificationHandled() {
        if (fcmId != -1 && AppSettings.getCurrentUser().getDesignationId() != 1) {
            // Status 4 is moved straight to 5. Other statuses post a NotificationRecieved event
            // and write both status 4 and status 5 for this employee.
            if (fcmStatus == 4) {
                Notification.updateNotificationStatus(fcmId, 5, 5);
            } else {
                int empId = AppSettings.getCurrentUser().getEmployeeId();
                EventBus.getDefault().post(new NotificationRecieved(fcmId, 5));
                Notification.updateNotificationStatus(Arrays.asList(new Notification.NotifyStatus(empId, fcmId, 4), new Notification.NotifyStatus(empId, fcmId, 5)));
            }
        }
    }

    /**
     * Builds the doctor part from the form, joins it with location into one request, and posts it;
     * without a network it offers an offline save instead. validateForm has to run first, because
     * location is used as it stands.
     */
    protected void submitDoctorAndLocation() {
        try {
            final DoctorAddEditSuggestApiModel.Doctor doc = new DoctorAddEditSuggestApiModel.Doctor();
            if (doctor != null) {
                doc.setDoctorReferenceId(doctor.getDoctorReferenceId());
                doctorReferenceId = doctor.getDoctorReferenceId();
                doc.setImageUrl(doctor.getImageUrl());
            }
            // A doctor without a reference id, not from a search, is blocked while the addition
            // limit is 0 or less. Example: limit 0 with a typed-in doctor shows
            // new_doc_not_allowed; limit 0 with a doctor found by code carries on.
            if (getDoctorAdditionLimit() <= 0 && (doc.getDoctorReferenceId() == null || doc.getDoctorReferenceId().isEmpty()) && !searchByPmdc) {
                AppUtils.showMessage(this, getString(R.string.new_doc_not_allowed));
                return;
            }
            doc.setDoctorName(doctor != null && !TextUtils.isEmpty(doctor.getDoctorName()) ? doctor.getDoctorName() : editTextName.getText().toString());
            doc.setDeviceId(AppUtils.getDeviceId(this));
            doc.setSuggestedBy(String.valueOf(AppUtils.getLoginData().getEmployeeId()));
            doc.setCnicNumber(editTextCnic.getText().toString());
            doc.setDoctorName(editTextName.getText().toString());
            doc.setGenderId(radioMale.isChecked() ? 1 : 2);
            doc.setMobileNumber(editTextMobile.getText().toString());
            doc.setEmailAddress(mEditTextEmail.getText().toString());
            if (pictureFileDoc != null) {
                doc.setImageBase64(pictureFileDoc);
            }
            // A frequency that does not parse leaves the doctor's frequency unset.
            try {
                doc.setFrequency(Integer.parseInt(editTextDocFrequency.getText().toString()));
            } catch (Exception ignored) {
            }
            if (selectedDocCity != null) {
                doc.setBaseTownId(selectedDocCity.getValue());
            }
            doc.setPmdcNumber(editTextPmdc.getText().toString());
            doc.setSuggestedDate(DateTime.now().toString("yyyy-MM-dd HH:mm:ss"));
            // Tokens are joined with single spaces, the same separator fillQualifications splits
            // on.
            doc.setQualification(TextUtils.join(" ", qualificationInput.getObjects()));
            if (editTextDob.getText().length() != 0)
                doc.setDateOfBirth(DateUtils.toIsoDateFromDisplay(editTextDob.getText().toString()));
            if (editTextDom.getText().length() != 0)
                doc.setDateOfMarriage(DateUtils.toIsoDateFromDisplay(editTextDom.getText().toString()));
            doc.setSpecialityId(selectedSpecialtyId);
            if (selectedGrade != null) {
                doc.setGradeId(selectedGrade.getValue());
                doc.setGrade(selectedGrade.getTitle());
            }
            doc.setSearchByPMDC(searchByPmdc);

            final LoginResponse.DataBean currentUser = AppUtils.getLoginData();
            final boolean isDesignationOne = (currentUser.getDesignationLevel() == 1);
            doc.setEditBy(String.valueOf(currentUser.getEmployeeId()));
            doc.setAddedBy(String.valueOf(currentUser.getEmployeeId()));
            doc.setUserId(currentUser.getEmployeeId());
            doc.setDesignationLevel(currentUser.getDesignationLevel());
            if (location != null) {
                doc.setPracticePlaceId(location.getPracticePlaceId());
            }
            // Duplicate representative ids and pairs are removed here; the pairs go only to
            // companies 42, 25 and 35.
            doc.setTaggingWith(Stream.of(taggedWith).distinct().toList());
            if (AppSettings.isCompany42() || AppSettings.isCompany25() || AppSettings.isCompany35()) {
                doc.setTaggingWithTCodes(Stream.of(taggedCodes).distinct().toList());
            }
            location.setTaggingWith(Stream.of(taggedWith).distinct().toList());
            if (AppSettings.isCompany42() || AppSettings.isCompany25() || AppSettings.isCompany35()) {
                location.setTaggingWithTCodes(Stream.of(taggedCodes).distinct().toList());
            }
            doc.setSuggestId(suggestedId);
            final AddDoctorAndLocation request = new AddDoctorAndLocation(AppUtils.getLoginData().getEmployeeId(), doc, location);
            final String json = new Gson().toJson(request);
            // Without a network, and while isCompany3Or9Or50 is false, nothing is sent: a snackbar
            // offers to keep the full request offline.
            if (!AppUtils.isNetworkAvailable(this) && (!AppSettings.isCompany3Or9Or50())) {
                hideKeyboard();
                AppUtils.showActionSnackbar(root, getString(R.string.do_want_save_offline), getString(R.string.yes), view -> {
                    saveOfflineOnClick(json, doc, view);
                });
                return;
            }

            String newRequest;
            // The history row stores clones with both images removed, while the posted json still
            // carries them.
            DoctorLocationUpdate _location = location.clone();
            _location.setImageBase64(null);
            final DoctorAddEditSuggestApiModel.Doctor _doctor = (DoctorAddEditSuggestApiModel.Doctor) doc.clone();
            _doctor.setImageBase64(null);
            AddDoctorAndLocation loggedRequest = new AddDoctorAndLocation(AppUtils.getLoginData().getEmployeeId(), _doctor, _location);

            String url = ServerUrls.getBaseUrl(this) + "doctors/savedoctorandlocation";
            newRequest = new Gson().toJson(loggedRequest);
            final PostHistoryEvent.HistoryEvents h = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), newRequest, null, "Android - 2.9.42", DateUtils.formatNow());
            AppDb.getInstance().historyEventDao().insert(h);
            new ApiRequestTask(this, url, json, getString(R.string.information_being_uploaded)) {
                @Override
                protected void onResponse(InternalResponse response) {
                    try {
                        Response r = new Gson().fromJson(response.getResponse(), Response.class);
                        if (TextUtils.equals(r.getMessage(), "OK")) {
                            h.setResponse(r.getMessage());
                            AppDb.getInstance().historyEventDao().update(h);
                            AppUtils.showMessage(BaseManageDoctorLocation.this, getString(R.string.doctor_information_saved_successfully));
                            // For users above level 1, success also marks the notification handled
                            // and removes suggestedId from lists.
                            if (!isDesignationOne) {
                                doc.setEditStatus("C");
                                markNotificationHandled();
                                EventBus.getDefault().post(new RemovingObject(2, suggestedId));
                            }
                            // A screen opened from an offline entry also asks the offline list to
                            // refresh.
                            if (offlineId > 0) {
                                AppDb.getInstance().getOfflineDownloadDao().getDownloadStatus(offlineId);
                                EventBus.getDefault().post(new RefreshOfflineList());
                            }
                            EventBus.getDefault().post(new NotificationRecieved());
                            finish();
                        } else {
                            AppUtils.showMessage(BaseManageDoctorLocation.this, r.getMessage());
                            h.setResponse(r.getErrorDetail());
                            AppDb.getInstance().historyEventDao().update(h);
                        }
                    } catch (Exception ex) {
                        AppUtils.showMessage(BaseManageDoctorLocation.this, getString(R.string.error_doctor_info_not_saved_succesfully));
                        AppUtils.logException(ex);
                    }
                }
            }.execute();
        } catch (Exception ex) {
            AppUtils.logException(ex);
            AppUtils.showMessage(this, ex.getMessage());
        }
    }

    /**
     * Snackbar action; the clicked view is not used.
     */
    private void saveOfflineOnClick(final String json, final DoctorAddEditSuggestApiModel.Doctor doc, View v) {
        saveOfflineDoctor(json, doc);
    }

    /**
     * Stores the full request, images included, labelled with the doctor name and "location name -
     * address". An insert result of 0 is treated as failure and the screen stays open; otherwise
     * it closes.
     */
    private void saveOfflineDoctor(final String json, final DoctorAddEditSuggestApiModel.Doctor doc) {
        OfflineDoctorLocationEntity offline = new OfflineDoctorLocationEntity();
        offline.setDoctorName(doc.getDoctorName());
        offline.setLocationName(location.getLocationName() + " - " + location.getLocationAddress());
        offline.setData(json);
        offline.setCreated(DateUtils.formatDateTime(DateTime.now()));
        if (AppDb.getInstance().getOfflineDownloadDao().insertDownload(offline) == 0L) {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
        } else {
            finish();
        }
    }

    /**
     * A point with both coordinates above 0 moves the map and hides the "no location" label.
     * Otherwise the label shows and, when asked, the current position is fetched.
     */
    protected void updateLocationView(double lat, double lng, boolean shouldUpdateCurrent) {
        if (lat > 0 && lng > 0) {
            moveMapTo(lat, lng);
            mTextViewLocationLabel.setVisibility(View.GONE);
        } else {
            mTextViewLocationLabel.setVisibility(View.VISIBLE);
            if (shouldUpdateCurrent) {
                loadCurrentLatLng();
            }
        }
    }

    /**
     * Each accept copies one suggested value into its field with undo. Dates pass through
     * formatDisplayDate and then the formatForDisplay hook. Qualifications are split on spaces.
     * The location-name accept writes the suggested doctor name into editTextName.
     */
    @OnClick({R.id.button_suggested_cnic_accept, R.id.button_suggested_dob_accept, R.id.button_suggested_dom_accept, R.id.button_suggested_email_accept, R.id.button_suggested_gender_accept,
            R.id.button_suggested_location_name_accept, R.id.button_suggested_mobile_number_accept, R.id.button_suggested_pmdc_accept, R.id.button_suggested_qualification_accept, R.id.button_suggested_specialty_accept})
    public void onViewAcceptClicked(View v) {
        switch (v.getId()) {
            case R.id.button_suggested_cnic_accept:
                acceptTextChange(mainCnic, doctorSuggest.getCnicNumber(), editTextCnic);
                break;
            case R.id.button_suggested_dob_accept:
                acceptTextChange(mainDob, formatForDisplay(DateUtils.formatDisplayDate(doctorSuggest.getDateOfBirth())), editTextDob);
                break;
            case R.id.button_suggested_dom_accept:
                acceptTextChange(mainDom, formatForDisplay(DateUtils.formatDisplayDate(doctorSuggest.getDateOfMarriage())), editTextDom);
                break;
            case R.id.button_suggested_email_accept:
                acceptTextChange(mainEmail, doctorSuggest.getEmailAddress(), mEditTextEmail);
                break;
            case R.id.button_suggested_gender_accept:
                acceptGender();
                break;
            case R.id.button_suggested_location_name_accept:
                acceptTextChange(mainDocLocationName, doctorSuggest.getDoctorName(), editTextName);
                break;
            case R.id.button_suggested_mobile_number_accept:
                acceptTextChange(mainDocMobileNumber, doctorSuggest.getMobileNumber(), editTextMobile);
                break;
            case R.id.button_suggested_pmdc_accept:
                acceptTextChange(mainLocationPmdc, doctorSuggest.getPmdcNumber(), editTextPmdc);
                break;
            case R.id.button_suggested_qualification_accept:
                acceptQualificationChange(mainLocationQualification, doctorSuggest.getQualification().split(" "), qualificationInput);
                break;
            case R.id.button_suggested_specialty_accept:
                acceptSpecialtyChange(mainLocationSpecialty, doctorSuggest.getSpecialtyName(), doctorSuggest.getSpecialityId(), editTextSpecialty);
                break;
            default:
                break;
        }
    }

    /**
     * Routes taps on the doctor picture, dates, cities, frequency, grade and type fields to their
     * pickers. Request code 4213 marks the doctor picture for onActivityResult.
     */
    @OnClick({R.id.doc_picture, R.id.edit_text_dob, R.id.edit_text_doc_city, R.id.edit_text_doc_frequency, R.id.edit_text_dom, R.id.edit_text_grade, R.id.edit_text_location_city, R.id.edit_text_types})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doc_picture:
                pickImage(4213);
                break;
            case R.id.edit_text_dob:
                showDatePicker(editTextDob.getText().toString(), true);
                break;
            case R.id.edit_text_doc_city:
                loadCityItems(true);
                break;
            case R.id.edit_text_doc_frequency:
                loadFrequencyOptions();
                break;
            case R.id.edit_text_dom:
                showDatePicker(editTextDom.getText().toString(), false);
                break;
            case R.id.edit_text_grade:
                loadGradeOptions();
                break;
            case R.id.edit_text_location_city:
                loadCityItems(false);
                break;
            case R.id.edit_text_types:
                showTypePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Start fields pass true and end fields false, which decides whether the chosen time becomes
     * lastStartTime or lastEndTime.
     */
    @OnClick({R.id.edit_text_start_time_monday, R.id.edit_text_end_time_monday, R.id.edit_text_start_time_tuesday, R.id.edit_text_end_time_tuesday, R.id.edit_text_start_time_wednesday, R.id.edit_text_end_time_wednesday,
            R.id.edit_text_start_time_thursday, R.id.edit_text_end_time_thursday, R.id.edit_text_start_time_friday, R.id.edit_text_end_time_friday, R.id.edit_text_start_time_saturday, R.id.edit_text_end_time_saturday,
            R.id.edit_text_start_time_sunday, R.id.edit_text_end_time_sunday})
    public void onLocationViewClicked(View v) {
        switch (v.getId()) {
            case R.id.edit_text_start_time_monday:
                showTimePicker(mEditTextStartTimeMonday, true);
                break;
            case R.id.edit_text_end_time_monday:
                showTimePicker(mEditTextEndTimeMonday, false);
                break;
            case R.id.edit_text_start_time_tuesday:
                showTimePicker(mEditTextStartTimeTuesday, true);
                break;
            case R.id.edit_text_end_time_tuesday:
                showTimePicker(mEditTextEndTimeTuesday, false);
                break;
            case R.id.edit_text_start_time_wednesday:
                showTimePicker(mEditTextStartTimeWednesday, true);
                break;
            case R.id.edit_text_end_time_wednesday:
                showTimePicker(mEditTextEndTimeWednesday, false);
                break;
            case R.id.edit_text_start_time_thursday:
                showTimePicker(mEditTextStartTimeThursday, true);
                break;
            case R.id.edit_text_end_time_thursday:
                showTimePicker(mEditTextEndTimeThursday, false);
                break;
            case R.id.edit_text_start_time_friday:
                showTimePicker(mEditTextStartTimeFriday, true);
                break;
            case R.id.edit_text_end_time_friday:
                showTimePicker(mEditTextEndTimeFriday, false);
                break;
            case R.id.edit_text_start_time_saturday:
                showTimePicker(mEditTextStartTimeSaturday, true);
                break;
            case R.id.edit_text_end_time_saturday:
                showTimePicker(mEditTextEndTimeSaturday, false);
                break;
            case R.id.edit_text_start_time_sunday:
                showTimePicker(mEditTextStartTimeSunday, true);
                break;
            case R.id.edit_text_end_time_sunday:
                showTimePicker(mEditTextEndTimeSunday, false);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the doctor's qualifications split on spaces. The token field refuses repeats and
     * stops at five, as set in initViews.
     */
    protected void fillQualifications() {
        if (doctor != null && doctor.getQualification() != null) {
            String[] qual = doctor.getQualification().split(" ");
            for (String s : qual) {
                qualificationInput.addObject(s);
            }
        }
    }

    /**
     * First step of the start-up chain: loads qualification names off the UI thread for
     * onQualificationsAdapterLoaded.
     */
    protected void loadQualificationAdapter() {
        mProgressBar.setVisibility(View.VISIBLE);
        Task.callInBackground(() -> {
            return new LookupDao().getQualifications();
        }).continueWith(this::onQualificationsAdapterLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * specialtyTitles is filled by onSpecialtiesLoaded, so it is null before the specialties have
     * loaded.
     */
    private void showSpecialtyPicker(View v) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, item) -> onSpecialtyPicked(di, item));
        dialog.show(specialtyTitles, getString(R.string.choose_speciality_upper), false);
    }

    /**
     * The id is parsed from the item's reference id string, so a non-numeric value throws
     * NumberFormatException.
     */
    private void onSpecialtyPicked(DialogInterface dialog, SingleItem i) {
        editTextSpecialty.setText(i.getTitle());
        selectedSpecialtyId = Integer.parseInt(i.getReferenceId());
    }

    private void onQualificationsClicked(View v) {
        showQualificationPicker();
    }

    /**
     * An empty path shows the placeholder. Otherwise Glide loads the path, with a placeholder
     * while loading and an error image on failure.
     */
    protected void loadImage(String path, ImageView target) {
        if (TextUtils.isEmpty(path)) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(target);
            return;
        }
        com.bumptech.glide.Glide.with(this).load(path).placeholder(R.drawable.place_holder).error(R.drawable.error_place_holder).into(target);
    }

    /**
     * Decodes the base64 string off the UI thread; a null bitmap leaves the view unchanged.
     */
    protected void loadImageAsync(String path, final ImageView target) {
        Task.callInBackground(() -> {
            return ImageUtils.decodeBase64Bitmap(path);
        }).continueWith((r) -> {
            if (r.getResult() != null) {
                setBitmap((Bitmap) r.getResult(), target);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A null bitmap shows the placeholder; otherwise Glide shows the bitmap with the same
     * placeholder and error images as loadImage.
     */
    protected void setBitmap(Bitmap bitmap, ImageView target) {
        if (bitmap == null) {
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(target);
            return;
        }
        com.bumptech.glide.Glide.with(this).load(bitmap).placeholder(R.drawable.place_holder).error(R.drawable.error_place_holder).into(target);
    }

    protected void pickImage(int requestCode) {
        launchImagePicker(requestCode);
    }

    /**
     * Opens the camera only. Code 0 uses the library's default request code, and any other code is
     * passed through so the result can tell the pictures apart.
     */
    private void launchImagePicker(int requestCode) {
        if (requestCode == 0) {
            com.github.dhaval2404.imagepicker.ImagePicker.with(this).cameraOnly().start();
        } else {
            com.github.dhaval2404.imagepicker.ImagePicker.with(this).cameraOnly().start(requestCode);
        }
    }

    /**
     * Code 789 reads the picked representatives from SelectionStore, falling back to the selected
     * list, and shows their titles joined by ", ". An empty or null selection returns early. An
     * image result goes to the doctor picture for code 4213 and to the place picture otherwise.
     * super is called on every other path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            SelectionStore store = SelectionStore.INSTANCE;
            selectedRepresentatives = store.getSelection().getRepresentatives();
            if (selectedRepresentatives == null || selectedRepresentatives.size() == 0) {
                selectedRepresentatives = store.getSelection().getSelectedRepresentatives();
                if (selectedRepresentatives == null || selectedRepresentatives.size() == 0) {
                    return;
                }
            }
            List<String> stringList = new ArrayList<>();
            for (SingleItem s : selectedRepresentatives) {
                stringList.add(s.getTitle());
            }
            mEditTextRepresentative.setText(TextUtils.join(", ", stringList));
        } else if ((com.github.dhaval2404.imagepicker.ImagePicker.REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) || (resultCode == Activity.RESULT_OK && requestCode == 4213)) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    ImageLoader.loadImage((requestCode == 4213) ? pictureDoc : picture, uri, false);
                    try {
                        if (requestCode == 4213) {
                            pictureFileDoc = ImageUtils.getEncodedImage(uri);
                        } else {
                            pictureFile = ImageUtils.getEncodedImage(uri);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppUtils.showMessage(BaseManageDoctorLocation.this, getString(R.string.an_error_occurred_image));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps each day checkbox to its opening and closing fields; an unknown id gives two nulls,
     * which setHourFieldsEnabled ignores.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText from = null;
        EditText to;
        switch (buttonView.getId()) {
            case R.id.checkbox_friday:
                from = mEditTextStartTimeFriday;
                to = mEditTextEndTimeFriday;
                break;
            case R.id.checkbox_monday:
                from = mEditTextStartTimeMonday;
                to = mEditTextEndTimeMonday;
                break;
            case R.id.checkbox_saturday:
                from = mEditTextStartTimeSaturday;
                to = mEditTextEndTimeSaturday;
                break;
            case R.id.checkbox_sunday:
                from = mEditTextStartTimeSunday;
                to = mEditTextEndTimeSunday;
                break;
            case R.id.checkbox_thursday:
                from = mEditTextStartTimeThursday;
                to = mEditTextEndTimeThursday;
                break;
            case R.id.checkbox_tuesday:
                from = mEditTextStartTimeTuesday;
                to = mEditTextEndTimeTuesday;
                break;
            case R.id.checkbox_wednesday:
                from = mEditTextStartTimeWednesday;
                to = mEditTextEndTimeWednesday;
                break;
            default:
                to = null;
                break;
        }
        setHourFieldsEnabled(from, to, isChecked);
    }

    /**
     * Reads the intent extras, builds the map helper and an empty location, then fills the screen
     * in order: doctor name, action buttons, type items, title, views, and the qualification
     * chain. A doctorInfo above 0 titles the screen as adding a location rather than a new doctor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_doctor_location);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        doctor = getIntent().getParcelableExtra("Doctor");
        doctorInfo = getIntent().getIntExtra("DoctorInfo", 0);
        keyLocation = getIntent().getIntExtra("KeyLocation", 0);
        intentDoctorRefId = getIntent().getStringExtra("doctorRefId");
        readOnly = getIntent().getBooleanExtra("readOnly", false);
        practicePlaceId = getIntent().getIntExtra("practicePlaceId", 0);
        suggestedId = getIntent().getIntExtra("suggested", 0);
        offlineId = getIntent().getIntExtra("offline", 0);
        fcmId = getIntent().getIntExtra("fcmId", -1);
        fcmStatus = getIntent().getIntExtra("StatusId", -1);
        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        locationId = getIntent().getIntExtra("LocationId", 0);
        title = getIntent().getStringExtra("title");
        mapController = new LocationMapHelper(this, true, R.id.image_map, this, this);
        mapController.setMapReadyListener(this::isMapReady);
        location = new DoctorLocationUpdate();
        if (savedInstanceState == null) {
            selectedLocationType = null;
        }
        // When a subclass returns false, the doctor name, type list, views and qualification chain
        // are left for it to set up; the map helper and empty location already exist.
        if (!shouldLoadOnCreate()) {
            return;
        }
        loadDoctorName();
        mainActions.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        buildTypeItems();
        setTitleSpan(this, getString(doctorInfo > 0 ? R.string.add_location : R.string.add_new_doctor));
        initViews();
        loadQualificationAdapter();
    }

    /**
     * Builds the type list in display order. Company 35 also gets HOSPITAL after Organization, and
     * CLINIC and POULTRY FARM at the end. Each value is what validateForm sends as the location
     * type.
     */
    private void buildTypeItems() {
        SingleItem itOrg = new SingleItem();
        itOrg.setValue(7);
        itOrg.setTitle("Organization");
        typeItems.add(itOrg);
        if (AppSettings.isCompany35()) {
            SingleItem itHospital = new SingleItem();
            itHospital.setValue(1);
            itHospital.setTitle("HOSPITAL");
            typeItems.add(itHospital);
        }
        SingleItem itFarmer = new SingleItem();
        itFarmer.setValue(6);
        itFarmer.setTitle("Farmers");
        typeItems.add(itFarmer);
        SingleItem itVet = new SingleItem();
        itVet.setValue(5);
        itVet.setTitle("Vet Doctor");
        typeItems.add(itVet);
        SingleItem itStore = new SingleItem();
        itStore.setValue(4);
        itStore.setTitle("STORE");
        typeItems.add(itStore);
        if (AppSettings.isCompany35()) {
            SingleItem itClinic = new SingleItem();
            itClinic.setValue(2);
            itClinic.setTitle("CLINIC");
            typeItems.add(itClinic);
            SingleItem itPoultryFarm = new SingleItem();
            itPoultryFarm.setValue(8);
            itPoultryFarm.setTitle("POULTRY FARM");
            typeItems.add(itPoultryFarm);
        }
    }

    /**
     * Runs after onCreate and reads the same keys that onSaveInstanceState writes, so the two must
     * change together. It then redraws: location only when it has a practice id, doctor fields
     * only when a reference id is present, and each taken picture decoded again.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restored = true;
        location = savedInstanceState.getParcelable("Location");
        doctor = savedInstanceState.getParcelable("Doctor");
        selectedBrickId = savedInstanceState.getInt("mSelectedBrick", selectedBrickId);
        doctorReferenceId = savedInstanceState.getString("mDoctorReferenceId", doctorReferenceId);
        latLng = savedInstanceState.getParcelable("mLatLng");
        selectedRepresentatives = savedInstanceState.getParcelableArrayList("mSelectedRepresentatives");
        lastStartTime = savedInstanceState.getString("lastStartTime");
        lastEndTime = savedInstanceState.getString("lastEndTime");
        haveHospital = savedInstanceState.getBoolean("haveHospital");
        employeeId = savedInstanceState.getInt("employeeId");
        readOnly = savedInstanceState.getBoolean("readOnly");
        pictureFile = savedInstanceState.getString("pictureFile");
        pictureFileDoc = savedInstanceState.getString("pictureFileDoc");
        fcmId = savedInstanceState.getInt("mFcmId");
        fcmStatus = savedInstanceState.getInt("mFcmStatus");
        specialties = savedInstanceState.getParcelableArrayList("mListSpecialties");
        specialtyTitles = savedInstanceState.getParcelableArrayList("mListSpecialtyTitles");
        selectedSpecialtyId = savedInstanceState.getInt("mSelectedSpecialtyId");
        practicePlaceId = savedInstanceState.getInt("mPracticePlaceId");
        suggestedId = savedInstanceState.getInt("mSuggested");
        offlineId = savedInstanceState.getInt("mOfflineId");
        doctorSuggest = savedInstanceState.getParcelable("doctorSuggest");
        taggedWith = savedInstanceState.getIntegerArrayList("taggedWith");
        selectedGrade = savedInstanceState.getParcelable("selectedGrade");
        selectedFrequency = savedInstanceState.getParcelable("selectedFrequency");
        selectedLocationCity = savedInstanceState.getParcelable("selectedLocationCity");
        selectedDocCity = savedInstanceState.getParcelable("selectedDocCity");
        if (location != null && location.getPracticePlaceId() != 0) {
            restoreLocationOnResume();
        }
        if (doctor != null && !TextUtils.isEmpty(doctor.getDoctorReferenceId())) {
            fillPartialDoctor();
            fillLocationSpecialtyDetails(doctor);
        }
        if (pictureFileDoc != null) {
            loadImageAsync(pictureFileDoc, pictureDoc);
        }
        if (pictureFile != null) {
            loadImageAsync(pictureFile, picture);
        }
    }

    /**
     * Every key here has a matching read in onRestoreInstanceState; a key renamed in only one
     * place restores as null or 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("Location", location);
        outState.putParcelable("Doctor", doctor);
        outState.putInt("mSelectedBrick", selectedBrickId);
        outState.putString("mDoctorReferenceId", doctorReferenceId);
        outState.putParcelable("mLatLng", latLng);
        outState.putParcelableArrayList("mSelectedRepresentatives", selectedRepresentatives);
        outState.putString("lastStartTime", lastStartTime);
        outState.putString("lastEndTime", lastEndTime);
        outState.putBoolean("haveHospital", haveHospital);
        outState.putInt("employeeId", employeeId);
        outState.putBoolean("readOnly", readOnly);
        outState.putString("pictureFile", pictureFile);
        outState.putString("pictureFileDoc", pictureFileDoc);
        outState.putInt("mFcmId", fcmId);
        outState.putInt("mFcmStatus", fcmStatus);
        outState.putParcelableArrayList("mListSpecialties", specialties);
        outState.putParcelableArrayList("mListSpecialtyTitles", specialtyTitles);
        outState.putInt("mSelectedSpecialtyId", selectedSpecialtyId);
        outState.putInt("mPracticePlaceId", practicePlaceId);
        outState.putInt("mSuggested", suggestedId);
        outState.putInt("mOfflineId", offlineId);
        outState.putParcelable("doctorSuggest", doctorSuggest);
        outState.putIntegerArrayList("taggedWith", taggedWith);
        outState.putParcelable("selectedGrade", selectedGrade);
        outState.putParcelable("selectedFrequency", selectedFrequency);
        outState.putParcelable("selectedLocationCity", selectedLocationCity);
        outState.putParcelable("selectedDocCity", selectedDocCity);
        super.onSaveInstanceState(outState);
    }

    /**
     * A tap on the coordinates row opens the camera for the place picture.
     */
    @OnClick(R.id.main_lat_long)
    public void onViewClicked() {
        pickImage(0);
    }

    /**
     * Id 0 gives null. An unknown non-zero id gives a "not available" item that keeps the id, so
     * the city is still sent.
     */
    private void loadSelectedCity(int cityId) {
        selectedLocationCity = LookupDao.getCityById(cityId);
        if (selectedLocationCity == null && cityId != 0) {
            selectedLocationCity = new SingleItem(cityId, getString(R.string.not_available));
        }
    }

    /**
     * Template loader: load runs the hierarchy query in the background and passes a non-null list
     * to onAreasLoaded on the UI thread. A null or failed result is ignored.
     */
    abstract class AreaHierarchyLoader {

        public void load() {
            Task.callInBackground(BaseManageDoctorLocation::loadAreaHierarchies).continueWith(r -> {
                return onLoaded(r);
            }, Task.UI_THREAD_EXECUTOR);
        }

        private Object onLoaded(Task r) throws Exception {
            if (r.getResult() != null) {
                onAreasLoaded((List<AreaHierarchy>) r.getResult());
            }
            return null;
        }

        protected abstract void onAreasLoaded(List<AreaHierarchy> areaHierarchies);
    }

    /**
     * Completion for searchDoctorByCode. It fills the form like fetchDoctorByCode, and marks the
     * doctor as a number search only when created with isPmdc true.
     */
    private class DoctorLookupCallback implements Continuation<Object, Task<? extends Object>> {
        private final boolean isPmdc;

        DoctorLookupCallback(boolean isPmdc) {
            this.isPmdc = isPmdc;
        }

        @Override
        public Task<? extends Object> then(Task<Object> t) throws Exception {
            if ((t.getResult() != null) && (t.getResult() instanceof DoctorModel)) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                doctor = (DoctorModel) t.getResult();
                fillDoctorForm(false);
                fillQualifications();
                fillLocationSpecialtyDetails(doctor);
                if (isPmdc)
                    searchByPmdc = true;
            } else {
                showErrorDialog(progressDialog, getString(t.getResult() == null ? R.string.error_occurred : R.string.no_record_found));
            }
            return null;
        }
    }

    /**
     * Stores the loaded hierarchy, builds the district list from every row sorted by district,
     * then applyArea prefills the card from the location's area text.
     */
    private class DoctorAreaLoad extends AreaHierarchyLoader {

        @Override
        protected void onAreasLoaded(List<AreaHierarchy> list) {
            areaHierarchies = list;
            districtItems.clear();
            districtItems.addAll(Stream.of(list).sortBy(s -> {
                return s.getDistrict();
            }).map(s -> {
                return new SingleItem(0, s.getDistrict());
            }).collect(com.annimon.stream.Collectors.toList()));
            applyArea();
        }
    }
}
