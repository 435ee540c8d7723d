/*
 * Records the outcome of one scheduled visit from a work plan and lets the user end it. The screen
 * loads products, samples, gifts, persons, reasons and event types from the local database, and
 * the user builds detailing, sample, gift and team rows from them. A reference point for the
 * doctor or practice place is resolved off the UI thread and compared with the device fix; this
 * sets the location icon and decides, through the radius setting, whether ending the call goes
 * ahead, asks first or is blocked. Ending flows from onClickEndCallButton through submitCall or
 * handleRadiusState into saveCall. saveCall either writes not-met, leave and late calls straight
 * to the database with saveCallLog, or hands a fuller CallLog to FinishingEventLog through
 * startFinishing. Coaching events take their answers from the "campCoaching" preference, which is
 * cleared on pause and read again on resume.
 */
package com.belrarix.mrep.screens.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.CampChoices;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.SamplesInventoryResponse;
import com.belrarix.mrep.events.RestartApp;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.GeoLocation;
import com.belrarix.mrep.model.PersonsList;
import com.belrarix.mrep.model.PracticePlaceRadius;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.model.PromotionalContentsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.network.simloc.CellTowerUtils;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.CallLogPresentation;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.HtmlEdaActivity;
import com.belrarix.mrep.screens.PromotionalContents;
import com.belrarix.mrep.screens.filereaderpicker.PdfViewerActivity;
import com.belrarix.mrep.screens.fragments.LogQuestionsCampFragment;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Contents;
import com.belrarix.mrep.serialize.Gifts;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.Reasons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.DetailingProductView;
import com.belrarix.mrep.util.ParcelHolder;
import com.belrarix.mrep.util.SamplingProductView;
import com.belrarix.mrep.util.UniqueIdUtil;

import logging.AppLogger;

import prefs.AppPrefs;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import app.network.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import bolts.Task;
import bolts.Continuation;

import org.greenrobot.eventbus.ThreadMode;

import sync.CallLogSync;

import com.annimon.stream.Stream;

import selection.SelectionStore;

import json.JsonParser;

/**
 * onClick dispatches on view id for the fields and add buttons registered in initViews. The
 * coachee end button, the promotional-content button and the dialog callbacks use their own
 * lambdas or listeners instead.
 */
public class LogCallEvent extends BaseActivity implements View.OnClickListener, Serializable {

    /**
     * Assigned in onCreate. The lint warning about keeping an Activity in a static field is
     * suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static LogCallEvent instance;
    @BindView(R.id.btn_end_call_coachee)
    Button btnEnd_callCoachee;
    @BindView(R.id.text_view_territory_code)
    TextView textTCode;
    @BindView(R.id.text_view_gifts)
    TextView textViewGifts;
    @BindView(R.id.text_view_accompanied_by)
    TextView textaccompaniedBy;
    /**
     * Keys of the team rows already chosen. isAlreadySelected checks for a key and records it in
     * the same call; clearing a row removes that row's product name again.
     */
    private List<String> teamKeys;
    /**
     * Gate for the coachee end button. It becomes true when feedback answers are restored from
     * "campCoaching", or when the stored coaching score total is zero.
     */
    private boolean coachingDone = false;
    @BindView(R.id.icon_location)
    ImageView iconLocation;
    private List<SingleItem> reasons;
    /**
     * Product choices for detailing rows, rebuilt by populateProducts with a trailing NONE entry.
     * Every DetailingProductView gets this same list, and removing a row can append its product
     * back into it.
     */
    private List<SingleItem> detailingItems = new ArrayList<>();
    private List<SamplingProductView> giftViews;
    private List<SamplingProductView> teamViews;
    private List<SamplingProductView> sampleViews;
    /**
     * Gift records cached by loadGiftItems after the first non-empty database read, so later calls
     * only rebuild the picker items.
     */
    private List<Gifts.GiftData> giftItems;
    private List<DetailingProductView> detailingViews;
    @BindView(R.id.rep_Name)
    EditText textRepName;
    /**
     * Taken from the work plan in initViews and never changed afterwards; it decides which
     * controls are shown and which labels are used.
     */
    private int meetingTypeId;
    /**
     * The event type picked for this call. loadEventTypes seeds it from the work plan's type name
     * and onEventTypeSelected replaces it; saveCall and submitCall branch on it.
     */
    private int eventTypeId;
    private String employeeReferenceId;
    private List<Products> productList;
    private List<SingleItem> eventTypeItems;
    private List<Persons.DataBean> personList;
    private List<String> personNames;
    /**
     * Employee reference ids of the accompanying persons. Each picker or hierarchy selection
     * replaces the whole list, and saveCall copies it into the CallLog.
     */
    private List<String> accompaniedByIds = new ArrayList<>();
    private EditText eventTypeEditText;
    private EditText personEditText;
    private List<String> productKeys;
    private List<String> giftKeys;
    private TextInputLayout personLayout;
    private TextInputLayout eventTypeLayout;
    private LinearLayout samplingLayout;
    private EditText callNotesEditText;
    private TextInputLayout callNotesLayout;
    @BindView(R.id.button_add_coaching_feedback)
    Button coaching_Feedback;
    @BindView(R.id.btn_end_call)
    Button btnEndCall;
    @BindView(R.id.obtained_score)
    TextView obtainScore;
    @BindView(R.id.text_view_destination)
    TextView textDesignation;
    /**
     * Evaluated once, when the activity object is constructed. It is true only for a manager at
     * designation level 2; such users sample from the detailing list and skip inventory decrements
     * in saveCallLog.
     */
    private boolean isLevelTwoUser = AppSettings.isManager() && AppSettings.getCurrentUser().getDesignationLevel() == 2;
    private WorkPlan workPlan;
    /**
     * Filled in place by loadPromotionalContent rather than reassigned. Detailing rows created
     * before the response arrives therefore hold the same object and still see the loaded data.
     */
    private PromotionalContentsApiModel promotionalContent = new PromotionalContentsApiModel();
    @BindView(R.id.linear_layout_patient_add_control)
    View mViewPatientAddControl;
    @BindView(R.id.linear_layout_product_add_control)
    View mViewProductAddControl;
    @BindView(R.id.linear_layout_team_add_control)
    View mViewTeamAddControl;
    @BindView(R.id.linear_layout_sample_add_control)
    View mViewSampleAddControl;
    @BindView(R.id.linear_layout_gift_add_control)
    View mViewGiftAddControl;
    @BindView(R.id.btn_add_patient)
    Button mButtonPatient;
    @BindView(R.id.btn_add_gift)
    Button mBtnAddGift;
    @BindView(R.id.edit_text_reason)
    EditText mEditTextReason;
    @BindView(R.id.btn_add_team)
    Button mButtonAddTeam;
    @BindView(R.id.linear_layout_accompanied_by)
    LinearLayout mLinearLayoutAccompaniedBy;
    @BindView(R.id.linear_layout_gifts)
    LinearLayout mLinearLayoutGifts;
    @BindView(R.id.linear_layout_sampling_detailing)
    LinearLayout mLinearLayoutSamplingDetailing;
    @BindView(R.id.layout_coching)
    LinearLayout cochingLayout;
    @BindView(R.id.text_view_detailing)
    TextView mTextViewDetailingHead;
    @BindView(R.id.button_add_detailing_products)
    Button mButtonAddDetailingProducts;
    @BindView(R.id.linear_layout_detailing_products)
    LinearLayout mLinearLayoutDetailingProducts;
    @BindView(R.id.linear_layout_teams)
    LinearLayout mLinearLayoutTeams;
    @BindView(R.id.button_eda_all)
    Button mButtonEdaAll;
    @BindView(R.id.log_count)
    TextView mTextViewlogCount;
    /**
     * Default preferences obtained in initViews; prefsEditor is used to clear "campCoaching" on
     * pause and on back.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String eventKey;
    private String visitDate;
    /**
     * loggedPresentations collects every ParcelHolder returned under request code 7758, and is
     * forwarded to FinishingEventLog and to the coaching feedback frame.
     */
    private ArrayList<ParcelHolder> presentationHolders = new ArrayList<>();
    private ArrayList<ParcelHolder> loggedPresentations = new ArrayList<>();
    private ArrayList<SingleItem> selectedPersons = new ArrayList<>();
    /**
     * Holds the last CallLog passed to startFinishing; openCoachingFeedback sends it on, so before
     * any finishing it is an empty CallLog.
     */
    private CallLog callLog = new CallLog();
    private JsonParser jsonHelper;
    /**
     * Doctor reference coordinates, where zero means unknown. onLocationResolved sets them on
     * every resolution, and once both are positive resolveGeoLocation returns them directly
     * instead of querying the database again.
     */
    private double doctorLatitude = 0.0;
    private double doctorLongitude = 0.0;
    /**
     * The last person chosen in the employee hierarchy screen. Its reference id fills in any
     * coaching answer that has no coachee id.
     */
    private SingleItem coachee;
    @BindView(R.id.content_start_call)
    LinearLayout mContentStartCall;
    /**
     * Location rows received in the "location" intent extra. saveCall appends new rows to this
     * same list and passes it on with the call.
     */
    private ArrayList<CallLog.LocationsBean> locations;
    @BindView(R.id.location_view)
    CardView locationView;
    @BindView(R.id.text_input_layout_reason)
    TextInputLayout mTextInputLayoutReason;
    private List<SingleItem> samplingItems = new ArrayList<>();
    private SingleItem selectedReason;
    /**
     * Reference point from resolveGeoLocation, never null after the first resolution. Before that
     * it is null, and onClickEndCallButton only shows a toast.
     */
    private GeoLocation currentGeoLocation;
    /**
     * Assigned only when the end-call distance check passes. The location rows built in saveCall
     * get coordinates and distance only when this is non-null.
     */
    private Location lastLocation;
    /**
     * Last device fix passed to onLocationResolved, replaced by a (0,0) location when the fix was
     * null.
     */
    private Location currentLocation;
    /**
     * True for the work plan meeting types that EventType.isNewCampActivity accepts. It hides
     * product, sample, gift and team controls, shows patient logging, and makes back navigation
     * immediate.
     */
    private boolean isCampActivity = false;
    private LinearLayout coachingLayoutContainer;
    /**
     * Coaching answers parsed from the "campCoaching" JSON preference. The coachee end button
     * stamps each answer with a coachee id and inserts it into the camp question table.
     */
    private List<CampChoices> campChoices = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_call_event);
        // Binding has to happen before any @BindView field is touched, which includes the uses
        // inside initData below.
        ButterKnife.bind(this);


        Button buttonEnd = findViewById(R.id.btn_end_call);
        AppUtils.setButtonColor(buttonEnd, Color.parseColor("#ff0900"));

        Button buttonEndCallCoachee = findViewById(R.id.btn_end_call_coachee);
        AppUtils.setButtonColor(buttonEndCallCoachee, Color.parseColor("#ff0900"));

        // Set before initData so the static reference exists while the screen builds its views.
        instance = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        // Starts an asynchronous request; the detailing rows created later pick up its data
        // through the shared promotionalContent object.
        loadPromotionalContent();
        // initData must run before resolveLocation, because onLocationResolved reads workPlan,
        // which initViews reads from the intent.
        initData();

        if (AppSettings.isLocationHidden()) {
            locationView.setVisibility(View.GONE);
        } else {
            locationView.setVisibility(View.VISIBLE);
        }

        // Home's last known fix gives the icon a first state. Later fixes arrive through
        // onEvent(Location) once the bus registration below is in place.
        Location lastKnownLocation = Home.getCurrentLocation();
        resolveLocation(lastKnownLocation);
        EventBus.getDefault().register(this);
        jsonHelper = new JsonParser();
        // The coachee end button submits only after the coaching answers exist. Every answer is
        // first given a coachee id and inserted, and the call is validated only when all of them
        // had one.
        btnEnd_callCoachee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coachingDone) {
                    boolean isCoacheePresent = true;
                    boolean canSubmit = false;
                    try {
                        // With an empty campChoices list the loop does nothing, so canSubmit
                        // becomes true and the call goes on to validateAndSubmit.
                        for (CampChoices data : campChoices) {
                            int questionId = data.getQuestionId();
                            if (data.getCoacheeId() == null) {
                                // When no coachee was picked, calling getReferenceId on null
                                // throws. The catch then leaves canSubmit false, and the
                                // select-coachee message is shown instead.
                                data.setCoacheeId(coachee.getReferenceId());
                            }
                            // An answer that still has no coachee id is skipped, not inserted, and
                            // blocks submission. Answers earlier in the list have already been
                            // inserted by then.
                            if (data.getCoacheeId() == null) {
                                isCoacheePresent = false;
                                continue;
                            }
                            AppDb.getInstance().campQuestionDao().insertCampChoice(data.getEventKey(), questionId, data.getThreadId(), data.getAnswer(), data.getAnswerText(), data.getScore(), data.getCoacheeId());
                        }
                        canSubmit = isCoacheePresent;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!canSubmit) {
                        AppUtils.showMessage(App.getAppContext(), getString(R.string.select_coachee));
                        return;
                    }
                    validateAndSubmit();
                } else {
                    AppUtils.showMessage(App.getAppContext(), getString(R.string.feedback_error));
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        prefsEditor.putString("", "");
        prefsEditor.apply();
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no more Location or
        // RestartApp events reach this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bus delivers this on the main thread for each Location posted to the default bus, and
     * each one triggers a fresh reference-point resolution.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Location location) {
        resolveLocation(location);
    }

    /**
     * Reads the same cached "app.valueSettings" JSON as isSyncRestricted. The result is false when
     * nothing is stored, when data is missing or when the flag is null.
     */
    private boolean isCoachingModuleEnabled() {
        JsonParser jsonHelper = new JsonParser();
        boolean isCoachingModuleEnabled = false;
        String appValueSettings = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        if (!appValueSettings.isEmpty()) {
            AppValueSettingsResponse appValueSettingsResponse = jsonHelper.fromJson(appValueSettings, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = appValueSettingsResponse.getData();
            if (data != null) {
                try {
                    if (data.getEnableCoachingModule() != null)
                        isCoachingModuleEnabled = data.getEnableCoachingModule();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isCoachingModuleEnabled;
    }

    /**
     * Reads the cached "app.valueSettings" JSON. restrictSyncEvent is a comma list of event ids,
     * and whitespace around commas is ignored, so "1, 6,86" gives [1, 6, 86]. The method returns
     * true when the list is empty or missing, when eventId is not in the list, or when no work
     * plan syncs are pending. It also returns true when no settings JSON is stored at all.
     */
    private boolean isSyncRestricted(int eventId) {
        JsonParser jsonHelper = new JsonParser();
        String appValueSettings = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        if (!appValueSettings.isEmpty()) {
            AppValueSettingsResponse appValueSettingsResponse = jsonHelper.fromJson(appValueSettings, AppValueSettingsResponse.class);
            // getData() is dereferenced without a null check, so settings JSON that has no data
            // object throws to the caller.
            String restrictSyncEvent = appValueSettingsResponse.getData().getRestrictSyncEvent();
            if (restrictSyncEvent != null && !restrictSyncEvent.isEmpty()) {
                List<Integer> list = new ArrayList<>();
                // The regex removes spaces around each comma. An entry that is not an integer
                // makes parseInt throw NumberFormatException, which is not caught here or in
                // onClickEndCallButton.
                for (String ele : restrictSyncEvent.split("\\s*,\\s*")) {
                    list.add(Integer.parseInt(ele));
                }
                if (!list.contains(eventId)) {
                    return true;
                }
                int c = AppDb.getInstance().getWorkPlanDao().countPendingRecords();
                if (c == 0) {
                    return true;
                } else if (c > 0) {
                    // With pending work-plan records and a listed event id, the result comes from
                    // showSyncDialog, whose flag is written by the sync callbacks.
                    return showSyncDialog();
                }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Runs on the UI thread once resolveGeoLocation finishes. It stores the reference point and
     * device fix, refreshes the doctor coordinates, then picks the on, near or off icon from the
     * practice place radii.
     */
    private Void onLocationResolved(Location location, Task<GeoLocation> task) throws Exception {
        currentGeoLocation = task.getResult();

        // A failed or null background result becomes (0,0), so the getCoordinates calls below
        // always have an object; the coordinate test then treats it as unavailable.
        if (currentGeoLocation == null) {
            currentGeoLocation = new GeoLocation();
            currentGeoLocation.set(0, 0);
        }

        currentLocation = location;
        // A null device fix becomes a location at 0,0, so currentLocation is never null after the
        // first resolution; the check below then shows the off icon.
        if (currentLocation == null) {
            currentLocation = new Location("empty");
            currentLocation.setLatitude(0);
            currentLocation.setLongitude(0);
        }
        // For corporate work the doctor coordinates are parsed from strings stored on the work
        // plan row, and parseDouble throws on a null or non-numeric value.
        if (workPlan.getMeetingTypeId() == EventType.CORPORATE_WORK) {
            doctorLatitude = Double.parseDouble(AppDb.getInstance().getWorkPlanDao().getLatByEventKey(workPlan.getEventKey()));
            doctorLongitude = Double.parseDouble(AppDb.getInstance().getWorkPlanDao().getLongByEventKey(workPlan.getEventKey()));
        } else {
            doctorLatitude = currentGeoLocation.getCoordinates().latitude;
            doctorLongitude = currentGeoLocation.getCoordinates().longitude;
        }
        AppUtils.refreshLocation(this);
        PracticePlaceRadius practicePlace = getPracticePlaceRadius(workPlan.getPracticePlaceId());
        // Any coordinate at or below zero counts as unavailable, for both the device fix and the
        // reference point.
        if (currentLocation.getLatitude() <= 0 || currentLocation.getLongitude() <= 0) {
            iconLocation.setImageResource(R.drawable.ic_location_off_whit_bg);
        } else if (currentGeoLocation.getCoordinates().latitude <= 0 || currentGeoLocation.getCoordinates().longitude <= 0) {
            iconLocation.setImageResource(R.drawable.ic_location_off_whit_bg);
        } else {
            double distance = AppUtils.roundDistance(AppUtils.calculateDistance(currentGeoLocation.getCoordinates().latitude, currentGeoLocation.getCoordinates().longitude, currentLocation.getLatitude(), currentLocation.getLongitude(), 'm'));
            // Example with the default radii of 200 and 800: a rounded distance of 150 gives the
            // on icon, 500 gives near, and 900 or exactly 0 gives off. Near is used only when the
            // near radius is positive.
            if (distance > 0 && distance <= practicePlace.getOnRadius()) {
                iconLocation.setImageResource(R.drawable.ic_location_on_whit_bg);
            } else if (practicePlace.getNearRadius() > 0 && distance > practicePlace.getOnRadius() && distance <= practicePlace.getNearRadius()) {
                iconLocation.setImageResource(R.drawable.ic_location_near_whit_bg);
            } else {
                iconLocation.setImageResource(R.drawable.ic_location_off_whit_bg);
            }

        }
        return null;
    }

    /**
     * Runs on a background thread. It tries, in order, the cached doctor coordinates, then the
     * doctor location record, then the practice place record, and falls back to (0,0).
     */
    private GeoLocation resolveGeoLocation() throws Exception {

        // With no work plan, or with neither a doctor location id nor a practice place id, there
        // is nothing to look up.
        if (workPlan == null || (workPlan.getDoctorLocationId() == 0 && workPlan.getPracticePlaceId() == 0)) {
            GeoLocation result = new GeoLocation();
            result.set(0, 0);

            return result;
        }

        if (doctorLatitude > 0 && doctorLongitude > 0) {
            GeoLocation result = new GeoLocation();
            result.set(doctorLatitude, doctorLongitude);
            return result;
        }

        // A doctor location id takes priority over a practice place id. The found record also
        // overwrites the work plan's practice place id, which getPracticePlaceRadius later reads
        // for the radii.
        if (workPlan.getDoctorLocationId() != 0) {

            DoctorModel.LocationsBean locationsBean = AppDb.getInstance().doctorLocationDao().findById(workPlan.getDoctorLocationId());
            if (locationsBean != null) {
                workPlan.setPracticePlaceId(locationsBean.getPracticePlaceId());
                GeoLocation result = new GeoLocation();
                result.set(locationsBean.getLatitude(), locationsBean.getLongitude());

                return result;
            }
        } else if (workPlan.getPracticePlaceId() != 0) {

            DoctorModel.LocationsBean locationsBean = AppDb.getInstance().practicePlaceStore().getLocation(workPlan.getPracticePlaceId());
            if (locationsBean != null) {
                workPlan.setPracticePlaceId(locationsBean.getPracticePlaceId());
                GeoLocation result = new GeoLocation();
                result.set(locationsBean.getLatitude(), locationsBean.getLongitude());

                return result;
            }

        }

        // Reached when the chosen record is missing; callers treat (0,0) as an unknown reference
        // point.
        GeoLocation result = new GeoLocation();
        result.set(0, 0);
        return result;
    }

    /**
     * Request code 7758 brings the result back into onActivityResult, which can chain further
     * viewer screens under the same code.
     */
    private void openPromotionalContents(View view) {
        Intent intent = new Intent(this, PromotionalContents.class);
        intent.putExtra("EventId", eventKey);
        startActivityForResult(intent, 7758);
    }

    /**
     * Returning true consumes the touch, so the field's default handling does not run. The method
     * therefore takes focus and asks for the soft keyboard itself.
     */
    private boolean showKeyboardOnTouch(View v, MotionEvent event) {
        callNotesEditText.setFocusable(true);
        callNotesEditText.requestFocus();
        callNotesEditText.setFocusableInTouchMode(true);
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.showSoftInput(callNotesEditText, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    /**
     * The brand slot of a sample item carries the closing stock, not a brand id; detailing items
     * use that slot for the brand id instead.
     */
    private static SingleItem toSingleItem(SamplesInventoryResponse.DataItem item) {
        SingleItem result = new SingleItem(item.getProductId(), item.getProductName());
        result.setBrand(item.getClosingStock());
        result.setReferenceId(item.getProductReferenceId());
        return result;
    }

    /**
     * Not-available calls show the reason field, leave and late events hide everything except
     * notes (relabelled as reason), and all other types show the sampling and detailing section.
     */
    private void onEventTypeSelected(DialogInterface dialog, SingleItem singleItem) {

        eventTypeEditText.setText(singleItem.getTitle());
        eventTypeId = singleItem.getValue();
        if (TextUtils.equals(String.valueOf(singleItem.getValue()), String.valueOf(EventType.DOCTOR_NOT_AVAILABLE))) {
            mLinearLayoutSamplingDetailing.setVisibility(View.GONE);
            mTextInputLayoutReason.setVisibility(View.VISIBLE);
            callNotesLayout.setHint(getString(R.string.call_notes));
            mLinearLayoutAccompaniedBy.setVisibility(View.VISIBLE);
        } else if (EventType.haveLeaveAndLateEvents(singleItem.getValue())) {
            mLinearLayoutSamplingDetailing.setVisibility(View.GONE);
            mTextInputLayoutReason.setVisibility(View.GONE);
            callNotesLayout.setHint(getString(R.string.reason));
            mLinearLayoutAccompaniedBy.setVisibility(View.GONE);
        } else {
            callNotesLayout.setHint(getString(R.string.call_notes));
            mLinearLayoutSamplingDetailing.setVisibility(View.VISIBLE);
            mTextInputLayoutReason.setVisibility(View.GONE);
            mLinearLayoutAccompaniedBy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picker result replaces the accompanying ids. The name, designation and code labels are
     * overwritten per item, so they end up showing the last selected person.
     */
    private void onRepresentativesSelected(DialogInterface dialogInterface, List<SingleItem> singleItems) {


        accompaniedByIds = new ArrayList<>();
        List<String> personsNames = new ArrayList<>();
        for (SingleItem item : singleItems) {
            personsNames.add(item.getTitle());
            accompaniedByIds.add(item.getReferenceId());

            textRepName.setText(item.getTitle());
            textDesignation.setText(item.getDescription2());
            textTCode.setText("" + item.getTag());
        }

        setPersonNamesText(personsNames);
        if (isCampActivity) {
            // Camp activities persist the selection under the event key plus "P", and
            // populatePersonNames restores it when the screen is recreated.
            AppSettings.setObjectPref(workPlan.getEventKey() + "P", new PersonsList(personsNames, accompaniedByIds));
        }
    }

    /**
     * Sets the field to the none text and closes the picker; accompaniedByIds keeps whatever it
     * held before.
     */
    private void onRepresentativeNone(ListPickerDialog listPickerDialog, View none) {

        personEditText.setText(R.string.none);
        listPickerDialog.dismiss();
    }

    /**
     * The user accepted going ahead despite the location check, so the call continues with the
     * distance that was measured.
     */
    private void onLocationConfirmed(SweetAlertDialog dialog, View v, Double distance, SweetAlertDialog confirmDialog) {

        dialog.dismiss();
        submitCall(v, distance);
    }

    /**
     * Syncs call logs and then history events. Any exception is logged and reported and gives
     * false; it does not reach the caller.
     */
    private static Boolean runCallLogSync() throws Exception {

        try {
            AppLogger.log("Log Call Event", "Call Sync ");
            CallLogSync.syncCallLogs(false);
            CallLogSync.syncHistoryEvents();
            return true;
        } catch (Exception e) {
            AppLogger.error("LogCallEvent", "excep", e);
            AppUtils.logException(e);
        }

        return false;
    }

    /**
     * Runs on the UI thread: it stores the sync outcome in the shared one-element array and closes
     * the progress dialog.
     */
    private static Object onSyncTaskDone(Boolean[] isSynced, SweetAlertDialog sweetAlertDialog, Task<Boolean> task) throws Exception {

        isSynced[0] = task.getResult();
        sweetAlertDialog.dismiss();
        return null;
    }

    /**
     * Without a network it only shows the internet error. Otherwise it shows a progress dialog
     * that cannot be cancelled, runs the sync in the background and closes the dialog on the UI
     * thread.
     */
    private void onSyncConfirmed(SweetAlertDialog dialog, Boolean[] isSynced, SweetAlertDialog sweetAlertDialog) {

        dialog.dismiss();
        if (AppUtils.isNetworkAvailable(this)) {
            SweetAlertDialog progressDialog = new SweetAlertDialog(this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.app_name));
            progressDialog.setTitleText(getString(R.string.sync_));

            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            Task.callInBackground(() -> runCallLogSync())
                    .continueWith(task -> onSyncTaskDone(isSynced, progressDialog, task), Task.UI_THREAD_EXECUTOR);

        } else {

            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
        }
    }

    /**
     * Loads promotional contents for the logged-in employee through a cached request under the key
     * "PromotionalContents". On an "OK" message it fills the shared promotionalContent and enables
     * the EDA button.
     */
    private void loadPromotionalContent() {
        try {
            ApiClient apiRequest = new ApiRequest(this, true, false) {
                @Override
                protected void onResponse(String response, boolean isFresh) {
                    try {
                        JsonParser jsonParser = new JsonParser();
                        PromotionalContentsApiModel promotionalContentsApiModel = jsonParser.fromJson(response, PromotionalContentsApiModel.class);
                        if (TextUtils.equals(promotionalContentsApiModel.getResponse().getMessage(), "OK")) {
                            promotionalContent.setData(promotionalContentsApiModel.getContentData());
                            promotionalContent.setDoctorCallChoices(promotionalContentsApiModel.getDoctorCallChoices());
                            promotionalContent.setResponse(promotionalContentsApiModel.getResponse());
                            mButtonEdaAll.setEnabled(true);
                        } else {
                            // Any message other than "OK" only shows a snackbar, leaving
                            // promotionalContent empty and the EDA button as it was.
                            Snackbar.make(mContentStartCall, LogCallEvent.this.getString(R.string.promo_content_added), Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }

                @Override
                protected void onError(String errorResponse) {
                    // Errors are passed to NetworkAccess.checkSessionMessage for session handling,
                    // and nothing on this screen changes.
                    NetworkAccess.checkSessionMessage(LogCallEvent.this, errorResponse);
                }
            };
            LoginResponse.DataBean loginBean = AppUtils.getLoginData();
            apiRequest.loadJsonObjectCached(ServerUrls.getBaseUrl(this) + "callevents/contentsv2?employee=" + loginBean.getEmployeeId(), true, "PromotionalContents");
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * The mode integer that the PracticePlaceRadius.Companion predicates classify as continue,
     * show popup or block.
     */
    int getRadiusSetting() {
        return sync.AppSettings.Companion.getInstance().getPopUpRadius();
    }

    /**
     * Each message builder returns an empty string when the mode is neither popup nor block. In
     * continue mode handleRadiusState does not use the message at all.
     */
    private String getLocationErrorMessage(int radiusSetting) {
        String message = "";
        if (PracticePlaceRadius.Companion.isCallShowPopup(radiusSetting)) {
            message = getString(R.string.unable_to_fetch_your_location_confirm_if_you_d_like_to_continue_without_location);
        } else if (PracticePlaceRadius.Companion.isCallBlock(radiusSetting)) {
            message = getString(R.string.practice_place_location_error);
        }
        return message;
    }

    private String getPracticeLocationMessage(int radiusSetting) {
        String message = "";
        if (PracticePlaceRadius.Companion.isCallShowPopup(radiusSetting)) {
            message = getString(R.string.practice_place_location_not_found_confirm_if_you_d_like_to_continue_without_location);
        } else if (PracticePlaceRadius.Companion.isCallBlock(radiusSetting)) {
            message = getString(R.string.practice_place_location_error);
        }
        return message;
    }

    /**
     * In popup mode the message shows the measured distance. In block mode it shows absDistance,
     * which the caller computes as the gap between the distance and the on radius.
     */
    private String getDistanceMessage(int radiusSetting, Double distance, Double absDistance) {
        String message = "";
        if (PracticePlaceRadius.Companion.isCallShowPopup(radiusSetting)) {
            message = getString(R.string.you_are_offsite_the_location_central_distance_confirm_if_you_d_like_to_proceed_with_this_location, distance + "");
        } else if (PracticePlaceRadius.Companion.isCallBlock(radiusSetting)) {
            message = getString(R.string.too_away_loation) + ". you are " + absDistance + " meters away.";
        }
        return message;
    }

    /**
     * Used by the coachee end button. Not-available, leave and late events save straight away;
     * other types save only when every detailing row is complete. The distance is always 0.
     */
    private void validateAndSubmit() {


        try {
            if (!AppUtils.isAutoTimeEnabled(this)) {
                Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
                return;
            }
            if (this.eventTypeId == EventType.DOCTOR_NOT_AVAILABLE || EventType.haveLeaveAndLateEvents(this.eventTypeId)) {
                saveCall(0d);
            } else {
                if (!hasIncompleteDetailing()) {
                    saveCall(0d);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: initViews creates the lists and reads the work plan, and loadEventTypes
     * matches against the event type text that initViews has just set.
     */
    private void initData() {
        initViews();
        loadProducts();
        loadEventTypes();
        loadReasons();
        loadPersons();
    }

    /**
     * After the message, onViewClicked opens the map dialog, or shows the GPS warning when Home
     * has no fix.
     */
    private void showLocationError() {
        AppUtils.showMessage(this, getString(R.string.location_error));
        onViewClicked();
    }

    /**
     * Each row shares detailingItems, detailingViews and promotionalContent with the activity.
     * Removal asks for confirmation in a snackbar, and every add or remove is followed by
     * refreshDetailingViews so all rows sort again.
     */
    private DetailingProductView addDetailingView() {
        DetailingProductView detailingProductView = new DetailingProductView(this, detailingItems, false, detailingViews, promotionalContent, eventKey, meetingTypeId, mContentStartCall) {
            @Override
            public void onClear(DetailingProductView detailingProductView) {
                Snackbar.make(mContentStartCall, LogCallEvent.this.getString(R.string.ask_remove), Snackbar.LENGTH_SHORT).setAction(LogCallEvent.this.getString(R.string.yes), view -> onRemoveConfirmed(detailingProductView, view)).show();
            }

            private void onRemoveConfirmed(DetailingProductView detailingProductView, View view) {
                mLinearLayoutDetailingProducts.removeView(detailingProductView.getRootView());
                detailingViews.remove(detailingProductView);
                // For users who are neither managers nor at level 2, the removed row's product
                // goes back into detailingItems so other rows can pick it again.
                if (!AppSettings.isManager() && AppSettings.getCurrentUser().getDesignationLevel() != 2) {
                    if (getSelectedProduct() != null) {
                        detailingItems.add(getSelectedProduct());
                        sortProductsAsync();
                    }
                }
                refreshDetailingViews();
            }
        };

        mLinearLayoutDetailingProducts.addView(detailingProductView.getRootView());
        detailingViews.add(detailingProductView);
        return detailingProductView;
    }

    /**
     * Coaching events logged by a line manager, trainer or manager save at distance 0.
     * Not-available, leave and late events keep the measured distance, and all other types must
     * pass hasIncompleteDetailing first.
     */
    private void submitCall(View v, Double distance) {


        try {
            if (!AppUtils.isAutoTimeEnabled(this)) {
                Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
                return;
            }
            if (EventType.isCoachingEvent(this.eventTypeId)
                    && (AppSettings.isLineManager() || AppSettings.isTrainer() || AppSettings.isManager())) {
                saveCall(0d);
            } else if (this.eventTypeId == EventType.DOCTOR_NOT_AVAILABLE || EventType.haveLeaveAndLateEvents(this.eventTypeId)) {
                saveCall(distance);
            } else {
                if (!hasIncompleteDetailing()) {
                    saveCall(distance);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores a history row for later sync through CallLogSync.syncHistoryEvents; the OS version is
     * appended to the message.
     */
    void logHistoryEvent(String eventType, String eventName, String message) {
        PostHistoryEvent.HistoryEvents historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), eventType, getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), eventName, message + " OS version = " + AppUtils.getOsVersion(), "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvent);
    }

    /**
     * A cancelable-false error dialog: Yes submits with the given distance and No only closes it.
     */
    private void showLocationConfirmDialog(String message, View v, Double distance) {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getString(R.string.alert));
        pDialog.setContentText(message);
        pDialog.setConfirmText(getString(R.string.yes));
        pDialog.setCancelText(getString(R.string.no));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setConfirmClickListener(di -> onLocationConfirmed(pDialog, v, distance, di));
        pDialog.setCancelClickListener(di -> dismissDialog(pDialog, di));
        pDialog.show();
    }

    /**
     * Every call resolves the reference point again on a background thread and updates the icon on
     * the UI thread, so repeated location events each schedule their own pair of tasks.
     */
    private void resolveLocation(Location currentLocation) {
        Task.callInBackground(this::resolveGeoLocation)
                .continueWith(task -> onLocationResolved(currentLocation, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Practice places with no stored radius record, or with null radii, get defaults: 200 for the
     * on radius and 800 for the near radius.
     */
    private PracticePlaceRadius getPracticePlaceRadius(int practicePlaceId) {
        PracticePlaceRadius practicePlace = AppDb.getInstance().practicePlaceStore().getRadius(practicePlaceId);
        if (practicePlace == null) {
            practicePlace = new PracticePlaceRadius();
        }
        if (practicePlace.getOnRadius() == null) {
            practicePlace.setOnRadius(200);
        }
        if (practicePlace.getNearRadius() == null) {
            practicePlace.setNearRadius(800);
        }

        return practicePlace;
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog, SweetAlertDialog clickedDialog) {
        sweetAlertDialog.dismiss();
    }

    /**
     * Asks the user to sync pending work-plan data. isSynced is a one-element array so the click
     * and task lambdas can write the outcome into it.
     */
    private boolean showSyncDialog() {
        final Boolean[] isSynced = {false};

        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.sync_required));
        sweetAlertDialog.setContentText(getString(R.string.sync_data_error));
        sweetAlertDialog.setConfirmText("Sync");
        sweetAlertDialog.setCancelText("Cancel");

        sweetAlertDialog.show();
        sweetAlertDialog.setConfirmClickListener(di -> onSyncConfirmed(sweetAlertDialog, isSynced, di));
        sweetAlertDialog.setCancelClickListener(di -> dismissDialog(sweetAlertDialog, di));
        return isSynced[0];
    }

    /**
     * Shows the names joined by ", ", so ["A", "B"] becomes "A, B".
     */
    private void setPersonNamesText(List<String> personNames) {
        String persons = TextUtils.join(", ", personNames);
        personEditText.setText(persons);
    }

    /**
     * Every detailing row sees every activity result before the 7758 handling below, whatever the
     * request code.
     */
    private void forwardResultToViews(int requestCode, int resultCode, Intent data) {
        for (DetailingProductView view : detailingViews) {
            view.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the question frame with camp key 14 and passes the current call state so the feedback
     * screen can carry it on.
     */
    private void openCoachingFeedback() {
        Bundle bundle = new Bundle();
        bundle.putString("Event Type", eventKey);
        bundle.putInt(LogQuestionsCampFragment.Companion.getCampKey(), 14);
        ActivityLauncher.openCallLogFrame(this, "Feedback", LogQuestionsCampFragment.Companion.getLogTag(), bundle, callLog, visitDate, locations, loggedPresentations, workPlan);
    }

    /**
     * The camp key comes from the work plan's camp type; refreshLogCount later counts the answers
     * logged under this event key.
     */
    private void openLogPatient() {
        Bundle bundle = new Bundle();
        bundle.putString("Event Type", eventKey);
        bundle.putInt(LogQuestionsCampFragment.Companion.getCampKey(), workPlan.getCampType());
        ActivityLauncher.openFrameWithBundle(this, "Log Patient", LogQuestionsCampFragment.Companion.getLogTag(), bundle);
    }

    /**
     * Code 789 is the employee hierarchy result and code 7758 is the promotional content result. A
     * 789 result without data returns at once, while every other code continues to the forwarding
     * step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String stage = "";
        if (requestCode != 789 || data == null) {

            if (requestCode == 789) {
                return;
            }
        } else {
            selectedPersons = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            // An empty or null selection leaves the previous coachee and labels unchanged.
            if (selectedPersons == null || selectedPersons.size() == 0) {
                return;
            }
            accompaniedByIds = new ArrayList<>();
            List<String> personsNames = new ArrayList<>();
            if (selectedPersons != null) {
                // Only the last selected representative is used: it becomes the coachee, the
                // single accompanying id and the work plan's employee reference.
                personsNames.add(selectedPersons.get(selectedPersons.size() - 1).getTitle());
                accompaniedByIds.add(selectedPersons.get(selectedPersons.size() - 1).getReferenceId());

                textRepName.setText(selectedPersons.get(selectedPersons.size() - 1).getTitle());
                // The designation label is cut from the description: the text after a fixed
                // offset, up to the first hyphen. A description shorter than that offset throws,
                // which leaves this method without the catch below.
                textDesignation.setText(selectedPersons.get(selectedPersons.size() - 1).getDescription().substring(13).split("-")[0]);
                textTCode.setText("" + selectedPersons.get(selectedPersons.size() - 1).getDescription2());
                coachee = selectedPersons.get(selectedPersons.size() - 1);
                workPlan.setWpEmpRefId(selectedPersons.get(selectedPersons.size() - 1).getReferenceId());
            }

            personEditText.setText(textRepName.getText().toString());
            if (isCampActivity) {
                AppSettings.setObjectPref(workPlan.getEventKey() + "P", new PersonsList(personsNames, accompaniedByIds));
            }
        }
        try {
            // From here the code runs inside a try, so a failure while handling a presentation
            // result is only logged.
            forwardResultToViews(requestCode, resultCode, data);
            if (resultCode == RESULT_OK) {
                if (requestCode == 7758) {
                    ParcelHolder parcelHolder = data.getParcelableExtra("LoggedPresentations");
                    int selectedProductId = data.getIntExtra("PresentedBrand", -1);
                    SingleItem item = null;
                    // A header sequence at or below zero means the content was chosen by brand.
                    // The detailing item whose brand equals "PresentedBrand" gets a new row and
                    // the presented stage; a missing brand id of -1 shows a "not logged" toast
                    // instead.
                    if (parcelHolder.getHeader().getSequence() <= 0) {
                        if (selectedProductId > 0) {

                            for (SingleItem tmp : detailingItems) {
                                if (tmp.getBrand() != null && tmp.getBrand() == selectedProductId) {

                                    item = tmp;
                                    break;
                                }
                            }
                            if (item == null) {
                                Toast.makeText(this, getString(R.string.you_have_selected_all_products), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            DetailingProductView detailingProductView = addDetailingView();
                            refreshDetailingViews();
                            detailingProductView.selectProduct(item, data.getStringExtra("PresentedStage"));
                        } else {
                            Toast.makeText(this, getString(R.string.sorry_eda_not_logged), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Every returned holder is kept, including one whose brand could not be
                    // matched above; in that case the method returns before reaching this line.
                    loggedPresentations.add(parcelHolder);
                    PromotionalContentsApiModel.ContentData contentData = new PromotionalContentsApiModel.ContentData();
                    int position = 0;
                    // A positive header index together with a tag names one content item and one
                    // presentation. The loop finds the content whose id equals the index, the
                    // presentation position whose code equals the tag, and the detailing item with
                    // that content's brand.
                    if (parcelHolder.getHeader().getIndex() > 0 && !TextUtils.isEmpty(parcelHolder.getHeader().getTag())) {
                        ArrayList<PromotionalContentsApiModel.ContentData> allContents = data.getParcelableArrayListExtra("AllContents");
                        for (PromotionalContentsApiModel.ContentData cd : allContents) {
                            if (cd.getContentId() == parcelHolder.getHeader().getIndex()) {
                                int temp = 0;
                                int brandId = cd.getBrandId();
                                stage = cd.getStage();

                                // position records the last matching presentation. For example,
                                // codes [A, B, A] with tag A give position 2.
                                for (PromotionalContentsApiModel.ContentData.ContentPresentation presentation : cd.getPresentations()) {
                                    if (TextUtils.equals(presentation.getPresentationCode(), parcelHolder.getHeader().getTag())) {
                                        contentData = cd;
                                        position = temp;
                                    }
                                    temp++;
                                }
                                for (SingleItem tmp : detailingItems) {
                                    if (tmp.getBrand() != null && tmp.getBrand() == brandId) {

                                        item = tmp;
                                        break;
                                    }
                                }
                            }
                        }
                        if (item == null) {
                            Toast.makeText(this, getString(R.string.you_have_selected_all_products), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DetailingProductView detailingProductView = addDetailingView();
                        refreshDetailingViews();
                        detailingProductView.selectProduct(item, stage);
                        String mType = data.getStringExtra("mType");
                        // The viewer is reopened under 7758 so the next presentation result comes
                        // back here again. Video, Html and Pdf go to their own screens, and an
                        // empty or "Image" type goes to CallLogPresentation.
                        if (!TextUtils.isEmpty(mType) && !mType.equals("Image")) {
                            String mLink = "";
                            if (mType.equals("Video")) {
                                mLink = data.getStringExtra("mLink");
                                Uri uri = Uri.parse(mLink);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("Content", contentData);
                                returnIntent.putExtra("AllContents", allContents);
                                returnIntent.putExtra("PresentationIndex", position);
                                returnIntent.putExtra("ProductId", item.getValue());
                                returnIntent.putExtra("EventId", eventKey);
                                startActivityForResult(ActivityLauncher.buildVideoIntent(this, uri, returnIntent), 7758);
                            } else if (mType.equals("Html")) {
                                Intent returnIntent = new Intent(this, HtmlEdaActivity.class);
                                returnIntent.putExtra("Content", contentData);
                                returnIntent.putExtra("AllContents", allContents);
                                returnIntent.putExtra("PresentationIndex", position);
                                returnIntent.putExtra("ProductId", item.getValue());
                                returnIntent.putExtra("EventId", eventKey);
                                returnIntent.putExtra(HtmlEdaActivity.LINK, PromotionalContents.htmlFile(parcelHolder.getHeader().getTag()).getAbsolutePath());
                                startActivityForResult(returnIntent, 7758);
                            } else if (mType.equals("Pdf")) {
                                mLink = data.getStringExtra("mLink");
                                Intent returnIntent = new Intent(this, PdfViewerActivity.class);
                                returnIntent.putExtra("Content", contentData);
                                returnIntent.putExtra("AllContents", allContents);
                                returnIntent.putExtra("PresentationIndex", position);
                                returnIntent.putExtra("ProductId", item.getValue());
                                returnIntent.putExtra("EventId", eventKey);
                                returnIntent.putExtra("FILE_PATH", mLink);
                                startActivityForResult(returnIntent, 7758);

                            }
                        } else {
                            Intent returnIntent = new Intent(this, CallLogPresentation.class);
                            returnIntent.putExtra("Content", contentData);
                            returnIntent.putExtra("AllContents", allContents);
                            returnIntent.putExtra("PresentationIndex", position);
                            returnIntent.putExtra("ProductId", item.getValue());
                            returnIntent.putExtra("EventId", eventKey);
                            startActivityForResult(returnIntent, 7758);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * Draws a route when both doctor coordinates are positive, otherwise only the device position.
     * Without a fix from Home it shows the GPS warning and returns.
     */
    @OnClick(R.id.location_view)
    public void onViewClicked() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);

        Location currentLocation = Home.getCurrentLocation();
        if (currentLocation == null) {
            AppUtils.showMessage(this, getString(R.string.error_msg_turn_on_gps));
            return;
        } else {

            if (this.doctorLatitude > 0 && doctorLongitude > 0) {
                listPickerDialog.showRouteMap(currentLocation.getLatitude(), currentLocation.getLongitude(), getString(R.string.call_location).toUpperCase(), doctorLatitude, doctorLongitude, getString(R.string.doctor_location).toUpperCase());
            } else
                listPickerDialog.showMap(currentLocation.getLatitude(), currentLocation.getLongitude(), getString(R.string.call_location).toUpperCase());
        }
    }

    /**
     * Clears "campCoaching" so stale answers are not restored next time. Camp activities leave at
     * once; other calls ask for confirmation in a snackbar.
     */
    @Override
    public void onBackPressed() {
        prefsEditor.putString("campCoaching", "");
        prefsEditor.apply();
        if (isCampActivity) {
            super.onBackPressed();

        } else {
            Snackbar.make(mContentStartCall, getString(R.string.are_you_want_exit), Snackbar.LENGTH_LONG).setAction(getString(R.string.yes), view -> onExitConfirmed(view)).show();
        }
    }

    private void onExitConfirmed(View view) {
        finish();
    }

    /**
     * isSyncRestricted has to return true to go on. The code then checks that a device fix and a
     * reference point exist before applying the role and radius rules.
     */
    public void onClickEndCallButton(View v) {

        if (!isSyncRestricted(eventTypeId)) {
            return;
        }

        PracticePlaceRadius practicePlace = getPracticePlaceRadius(workPlan.getPracticePlaceId());

        int radiusSetting = getRadiusSetting();

        // Both fields stay null until the first location resolution finishes, so tapping before
        // then shows an error instead of saving.
        if (currentLocation == null) {
            showLocationError();
        } else if (currentGeoLocation == null) {
            Toast.makeText(this, getString(R.string.practice_place_location_error), Toast.LENGTH_LONG).show();
        } else if ((EventType.isCoachingEvent(this.eventTypeId))
                && (AppSettings.isLineManager() || AppSettings.isTrainer() || AppSettings.isManager() || AppSettings.isCoach())) {
            submitCall(v, 0d);
        } else if ((EventType.isCoachingEvent(this.eventTypeId))
                && (AppSettings.isLineManager() || AppSettings.isTrainer() || AppSettings.isManager())) {
            submitCall(v, 0d);
        } else if (this.eventTypeId == EventType.FACE_TO_FACE_CALL || this.eventTypeId == EventType.DOCTOR_NOT_AVAILABLE) {
            if (currentLocation.getLatitude() <= 0 || currentLocation.getLongitude() <= 0) {
                // A missing device fix uses the location-error path, so block mode shows the
                // location error and opens the map.
                handleRadiusState(radiusSetting, getLocationErrorMessage(radiusSetting), v, 0d, true);
            } else if (currentGeoLocation.getCoordinates().latitude <= 0 || currentGeoLocation.getCoordinates().longitude <= 0) {
                handleRadiusState(radiusSetting, getPracticeLocationMessage(radiusSetting), v, 0d, false);
            } else {
                // Example: with an on radius of 200, a rounded distance of 350 gives an offset of
                // |200 − 350| = 150.
                double distanceB = AppUtils.roundDistance(AppUtils.calculateDistance(this.currentGeoLocation.getCoordinates().latitude, this.currentGeoLocation.getCoordinates().longitude, currentLocation.getLatitude(), currentLocation.getLongitude(), 'm'));
                double distanceOffset = Math.abs(practicePlace.getOnRadius() - distanceB);

                // Inside the on radius, or inside a valid near radius, the call goes ahead. For
                // instance 350 passes with a near radius of 800, while 900 goes to
                // handleRadiusState with 900 and an offset of 700.
                if ((distanceB <= practicePlace.getOnRadius()) || (PracticePlaceRadius.isNearRadiusValid(practicePlace.getNearRadius()) && distanceB <= practicePlace.getNearRadius())) {

                    // lastLocation is captured only on this path, and saveCall writes its
                    // coordinates into the location rows.
                    lastLocation = Home.getCurrentLocation();

                    logHistoryEvent("FTF or Doctor Not Available", "radius from db", "Radius=" + workPlan.getRadius() + "distance=" + distanceB + "dataLocation=" + currentGeoLocation.getCoordinates().latitude + "," + currentGeoLocation.getCoordinates().longitude + "Location=" + doctorLatitude + "," + doctorLongitude + "Object" + lastLocation.getLatitude() + "," + lastLocation.getLongitude());
                    submitCall(v, distanceB);

                } else {
                    handleRadiusState(radiusSetting, getDistanceMessage(radiusSetting, distanceB, distanceOffset), v, distanceB, false);
                }

            }
        } else {
            submitCall(v, 0d);
        }
    }

    /**
     * Continue submits straight away, popup asks through a dialog, and block either shows the
     * location error or toasts the message. A mode that matches none of these does nothing.
     */
    private void handleRadiusState(int radiusState, String message, View v, Double distance, boolean showError) {
        if (PracticePlaceRadius.Companion.isCallContinue(radiusState)) {
            submitCall(v, distance);
        } else if (PracticePlaceRadius.Companion.isCallShowPopup(radiusState)) {
            showLocationConfirmDialog(message, v, distance);
        } else if (PracticePlaceRadius.Companion.isCallBlock(radiusState)) {
            if (showError) {
                showLocationError();
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * With no thread mode given, this runs on the thread that posts RestartApp, and it sends the
     * user back to the home screen.
     */
    @Subscribe
    public void onEvent(RestartApp event) {
        ActivityLauncher.openHome(LogCallEvent.this, true);
    }

    /**
     * Reads the work plan and visit data from the intent, creates the lists that the load methods
     * fill, and sets which controls are visible for the meeting type and the user's role.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        prefs = AppUtils.getPrefs(this);
        employeeReferenceId = prefs.getString("EmployeeReferenceId", "");
        prefsEditor = prefs.edit();
        productList = new ArrayList<>();
        eventTypeItems = new ArrayList<>();
        personNames = new ArrayList<>();
        personList = new ArrayList<>();
        productKeys = new ArrayList<>();
        giftKeys = new ArrayList<>();
        teamKeys = new ArrayList<>();
        detailingViews = new ArrayList<>();
        sampleViews = new ArrayList<>();
        giftViews = new ArrayList<>();
        teamViews = new ArrayList<>();
        reasons = new ArrayList<>();
        Intent intent = getIntent();
        visitDate = intent.getStringExtra("date");
        // The work plan extra is required: its event key, meeting type and ids are read here
        // without a null check.
        workPlan = (WorkPlan) intent.getSerializableExtra("workPlan");
        eventKey = workPlan.getEventKey();

        locations = intent.getParcelableArrayListExtra("location");

        TextView textViewDate = findViewById(R.id.text_view_date);
        textViewDate.setText(AppUtils.formatDate(visitDate));

        eventTypeEditText = findViewById(R.id.edit_text_event_type);
        callNotesEditText = findViewById(R.id.edit_text_call_notes);
        personEditText = findViewById(R.id.edit_text_person);
        personEditText.setOnClickListener(this);

        personLayout = findViewById(R.id.text_input_layout_person);
        eventTypeLayout = findViewById(R.id.text_input_layout_event_type);
        callNotesLayout = findViewById(R.id.text_input_layout_call_notes);
        samplingLayout = findViewById(R.id.linear_layout_sampling);


        Button btnAddProduct = findViewById(R.id.btn_add_product);
        TextView totalScore = findViewById(R.id.total_score);

        eventTypeEditText.setOnClickListener(this);
        callNotesEditText.setOnClickListener(this);
        mButtonAddDetailingProducts.setOnClickListener(this);
        mEditTextReason.setOnClickListener(this);
        btnAddProduct.setOnClickListener(this);
        mButtonPatient.setOnClickListener(this);
        mBtnAddGift.setOnClickListener(this);
        if (AppSettings.isDistributionMode()) {
            mBtnAddGift.setText(R.string.giveaways);
            textViewGifts.setText(getString(R.string.giveaways) + ":");
        }
        mButtonAddTeam.setOnClickListener(this);

        meetingTypeId = workPlan.getMeetingTypeId();
        isCampActivity = EventType.isNewCampActivity(meetingTypeId);

        mTextInputLayoutReason.setVisibility(View.GONE);
        eventTypeEditText.setText(workPlan.getMeetingType());
        // Only face-to-face calls let the user change the event type; the picker list itself is
        // built by loadEventTypes.
        eventTypeEditText.setEnabled(meetingTypeId == EventType.FACE_TO_FACE_CALL);

        coachingLayoutContainer = findViewById(R.id.layout_coching);
        // Chemist calls relabel detailing as product availability and hide teams. In distribution
        // mode they also hide samples, gifts and the EDA button and use the notes field for the
        // booker name.
        if (meetingTypeId == EventType.CHEMIST_CALL) {
            mButtonEdaAll.setVisibility(AppSettings.isDistributionMode() ? View.INVISIBLE : View.VISIBLE);
            mTextViewDetailingHead.setText(getString(R.string.product_availability));
            mViewSampleAddControl.setVisibility(AppSettings.isDistributionMode() ? View.GONE : View.VISIBLE);
            mViewGiftAddControl.setVisibility(AppSettings.isDistributionMode() ? View.GONE : View.VISIBLE);
            mViewTeamAddControl.setVisibility(View.GONE);
            if (AppSettings.isDistributionMode()) {
                callNotesLayout.setHint(getString(R.string.booker_name));
            }
        }

        // Institutional calls replace products, samples and gifts with team selection, and the
        // notes field becomes "work with".
        if (meetingTypeId == EventType.INSTITUTIONAL_CALL) {
            mViewProductAddControl.setVisibility(View.GONE);
            mViewSampleAddControl.setVisibility(View.GONE);
            mViewGiftAddControl.setVisibility(View.GONE);
            mViewTeamAddControl.setVisibility(View.VISIBLE);
            callNotesLayout.setHint(getString(R.string.work_with));
        }


        // Coaching events with the module enabled swap in the coachee end button and hide sampling
        // and accompanying persons. They then load the coachee and any answers saved in
        // preferences.
        if (meetingTypeId == EventType.COACHING_EVENT && isCoachingModuleEnabled()) {
            coachingLayoutContainer.setVisibility(View.VISIBLE);
            btnEndCall.setVisibility(View.GONE);
            btnEnd_callCoachee.setVisibility(View.VISIBLE);
            mLinearLayoutSamplingDetailing.setVisibility(View.GONE);
            // The sum of the camp score for key 14 and the coaching score. A total of 0 disables
            // the feedback button and marks coaching as done, so the coachee end button can
            // submit.
            int totalScoreMyCoaching = AppDb.getInstance().campQuestionDao().getTotalScore(14) + AppDb.getInstance().questionDao().getTotalCoachingScore();
            totalScore.setText(totalScoreMyCoaching + "");
            if (totalScoreMyCoaching == 0) {
                coaching_Feedback.setEnabled(false);
                coachingDone = true;
            }
            coaching_Feedback.setOnClickListener(this);


            mLinearLayoutAccompaniedBy.setVisibility(View.GONE);


            List<SingleItem> personsMap = AppDb.getInstance().getPersonDao().buildSingleItems(this);
            if (workPlan != null) {
                // A work plan that already names an employee fixes the coachee labels and locks
                // the name field. Otherwise coaching roles may pick someone from the hierarchy by
                // tapping the name.
                if (workPlan.getWpEmpRefId() != null) {
                    for (SingleItem item : personsMap) {
                        if (workPlan.getWpEmpRefId().equalsIgnoreCase(item.getReferenceId())) {
                            accompaniedByIds.add(item.getReferenceId());
                            textRepName.setText(item.getTitle());
                            textDesignation.setText(item.getDescription2());
                            textTCode.setText("" + item.getDescription());
                            textRepName.setEnabled(false);
                        }
                    }
                } else if (EventType.isCoachingEvent(workPlan.getMeetingTypeId()) && (AppSettings.isLineManager() || AppSettings.isTrainer() || AppSettings.isManager() || AppSettings.isLocationHidden())) {
                    textRepName.setOnClickListener(this);
                    textRepName.setEnabled(true);
                } else {
                    AppUtils.showMessage(this, getString(R.string.missing_id));
                }
            }
            try {
                // Restores answers saved under "campCoaching". Non-empty answers mark coaching as
                // done and fill the obtained score label.
                String tmp = prefs.getString("campCoaching", "");
                if (tmp != null && !tmp.isEmpty()) {
                    Type type = new TypeToken<List<CampChoices>>() {
                    }.getType();
                    campChoices = new ArrayList<>();
                    campChoices = (List<CampChoices>) jsonHelper.fromJson(tmp, type);
                    if (campChoices != null) {
                        if (campChoices.size() > 0) {
                            btnEnd_callCoachee.setVisibility(View.VISIBLE);
                            coaching_Feedback.setEnabled(false);
                            coachingDone = true;
                            int scoreTmp = 0;
                            try {
                                // Only positive scores are added, so "2", "0", "3" give 5. A
                                // non-numeric score stops the loop, and the sum so far is still
                                // shown.
                                for (CampChoices data : campChoices) {
                                    if (Integer.parseInt(data.getScore()) > 0)
                                        scoreTmp += Integer.parseInt(data.getScore());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            obtainScore.setText(scoreTmp + "");
                        } else {
                            coachingDone = false;
                        }
                    } else {
                        coachingDone = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            coachingLayoutContainer.setVisibility(View.GONE);
        }

        // Camp activities show only patient logging among the add controls; refreshLogCount
        // depends on that control being visible.
        if (isCampActivity) {
            mViewProductAddControl.setVisibility(View.GONE);
            mViewSampleAddControl.setVisibility(View.GONE);
            mViewGiftAddControl.setVisibility(View.GONE);
            mViewTeamAddControl.setVisibility(View.GONE);
            mViewPatientAddControl.setVisibility(View.VISIBLE);
        }
        mButtonEdaAll.setOnClickListener(view -> openPromotionalContents(view));
        callNotesEditText.setOnTouchListener((view, event) -> showKeyboardOnTouch(view, event));
    }

    /**
     * Returns true, and marks the first failing row, when detailing is missing data. Users above
     * level 1 with no rows, camp activities and institutional calls (apart from their team rule)
     * pass without row checks.
     */
    public boolean hasIncompleteDetailing() {

        if (AppUtils.getLoginData().getDesignationLevel() > 1 && detailingViews.size() == 0) {
            return false;
        }

        if (isCampActivity) {
            return false;
        }

        if (meetingTypeId == EventType.INSTITUTIONAL_CALL) {
            // Level-1 users on institutional calls need at least one team row; higher levels pass
            // with none.
            if (AppUtils.getLoginData().getDesignationLevel() == 1 && teamViews.size() == 0) {
                Snackbar.make(mContentStartCall, R.string.error_team_selection, Snackbar.LENGTH_LONG).show();
                return true;
            }
            return false;
        }


        // With no rows, a blank row is added. The loop below then fails it on the empty product
        // name, which shows the select-product error on the new row.
        if (detailingViews.size() == 0) {
            addDetailingView();
        }

        for (DetailingProductView view : detailingViews) {
            // Each row is checked in order: a chemist row marked as available needs a quantity,
            // then a product, a stage and a doctor response. The first failure returns at once.
            if (meetingTypeId == EventType.CHEMIST_CALL
                    && view.buildDetail().isPromoted()
                    && view.buildDetail().getQuantity() == 0) {
                view.showQuantityError();
                return true;
            }
            if (TextUtils.isEmpty(view.buildDetail().getProductName())) {
                view.setProductError(getString(R.string.select_product));
                return true;
            }
            if (TextUtils.isEmpty(view.buildDetail().getStage())) {
                view.setStageError(getString(R.string.select_stage));
                return true;
            }
            if (view.buildDetail().getDoctorResponse() == 0) {
                view.showChoiceError();
                return true;
            }
            view.setProductError(null);
            view.setStageError(null);
        }
        return false;
    }

    /**
     * Checks sample rows in order. The first row with no product or with quantity 0 gets an error
     * and stops the check.
     */
    public boolean hasIncompleteSamples() {
        for (SamplingProductView view : sampleViews) {
            SamplingProductView.SampleEntry selection = view.buildSampleEntry();
            if (TextUtils.isEmpty(selection.getProductName())) {
                view.setProductError(getString(R.string.select_product));
                return true;
            }
            if (TextUtils.isEmpty(String.valueOf(selection.getQuantity())) || selection.getQuantity() == 0) {
                view.setQuantityError(getString(R.string._qty_dot));
                return true;
            }

            view.setProductError(null);
            view.setQuantityError(null);
        }
        return false;
    }

    /**
     * A team row only needs a chosen name; errors on earlier valid rows are cleared as the loop
     * passes them.
     */
    public boolean hasIncompleteTeams() {
        for (SamplingProductView view : teamViews) {
            SamplingProductView.SampleEntry selection = view.buildSampleEntry();

            if (TextUtils.isEmpty(selection.getProductName())) {
                view.setProductError(getString(R.string.select_team));
                return true;
            }

            view.setProductError(null);
        }
        return false;
    }

    /**
     * Same rules as samples: each gift row needs a name and a quantity other than 0.
     */
    public boolean hasIncompleteGifts() {
        for (SamplingProductView view : giftViews) {
            SamplingProductView.SampleEntry selection = view.buildSampleEntry();
            if (TextUtils.isEmpty(selection.getProductName())) {
                view.setProductError(getString(R.string.select_gift));
                return true;
            }

            if (TextUtils.isEmpty(String.valueOf(selection.getQuantity())) || selection.getQuantity() == 0) {
                view.setQuantityError(getString(R.string._qty_dot));
                return true;
            }

            view.setProductError(null);
            view.setQuantityError(null);
        }
        return false;
    }


    /**
     * Always keeps at least one entry: a size of 3 becomes 2, while a size of 1 stays unchanged.
     */
    public void removeLastLocation() {
        if (locations.size() > 1)
            locations.remove(locations.size() - 1);
    }

    /**
     * The preference is cleared whenever the screen pauses, so answers are read again only if the
     * feedback screen writes them before this screen resumes.
     */
    @Override
    public void onPause() {
        prefsEditor.putString("campCoaching", "");
        prefsEditor.apply();
        super.onPause();
    }

    /**
     * Coaching events read "campCoaching" again to update the buttons and score; other events only
     * refresh the patient log count.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (meetingTypeId == EventType.COACHING_EVENT) {
            try {
                String tmp = prefs.getString("campCoaching", "");
                if (tmp != null && !tmp.isEmpty()) {
                    Type type = new TypeToken<List<CampChoices>>() {
                    }.getType();
                    // Unlike initViews, this sums every score, including zero and negative ones.
                    List<CampChoices> cc = (List<CampChoices>) jsonHelper.fromJson(tmp, type);
                    campChoices = cc;
                    if (campChoices != null) {
                        if (campChoices.size() > 0) {
                            btnEnd_callCoachee.setVisibility(View.VISIBLE);
                            btnEndCall.setVisibility(View.GONE);
                            coaching_Feedback.setEnabled(false);
                            coachingDone = true;
                            int scoreTmp = 0;
                            try {
                                for (CampChoices data : campChoices) {
                                    data.getQuestionId();

                                    scoreTmp += Integer.parseInt(data.getScore());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            obtainScore.setText(scoreTmp + "");
                        } else {
                            coachingDone = false;
                        }
                    } else {
                        // When the stored JSON parses to null, the camp score for key 14 decides:
                        // a total of 0 disables feedback and marks coaching as done.
                        int cou = AppDb.getInstance().campQuestionDao().getTotalScore(14);
                        if (cou == 0) {
                            coaching_Feedback.setEnabled(false);
                            coachingDone = true;
                        } else {
                            coachingDone = false;
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            refreshLogCount();
        }

    }

    /**
     * Runs only when the patient control is visible, which initViews sets for camp activities. The
     * count is read off the UI thread and a null result is shown as 0.
     */
    private void refreshLogCount() {
        if (mViewPatientAddControl.getVisibility() == View.GONE) return;
        Task.callInBackground(new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                return AppDb.getInstance().campQuestionDao().countCampChoices(eventKey);
            }
        }).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {

                mTextViewlogCount.setText(getString(R.string.log_patient_var, task.getResult() == null ? 0 : task.getResult()));
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Not-available, leave and late events are saved straight to the database. Every other type is
     * built into a full CallLog and passed to startFinishing after validation.
     */
    public void saveCall(Double distance) {


        if (this.eventTypeId == EventType.DOCTOR_NOT_AVAILABLE || EventType.haveLeaveAndLateEvents(this.eventTypeId)) {
            if (eventTypeId == EventType.DOCTOR_NOT_AVAILABLE) {

                // Both fields show an error when empty, but their text is returned either way, and
                // the check below decides whether to go on.
                String reason = validateRequiredField(mTextInputLayoutReason, mEditTextReason, getString(R.string.select_reason));
                String accompaniedByName = validateRequiredField(personLayout, personEditText, getString(R.string.select_persons));

                if (!TextUtils.isEmpty(reason) &&
                        !TextUtils.equals(reason, null) &&
                        !TextUtils.isEmpty(accompaniedByName) &&
                        !TextUtils.equals(accompaniedByName, null)) {
                    CallLog callLog = new CallLog();
                    callLog.setAccompaniedBy(accompaniedByIds);
                    callLog.setEventKey(eventKey);
                    callLog.setMeetingTypeId(this.eventTypeId);
                    callLog.setCompetitor(null);
                    callLog.setFeedback(null);
                    // The reason's reference id must be numeric. selectedReason is set only by the
                    // reason picker, and the field being non-empty shows that it was used.
                    callLog.setNotMetReasonId(Integer.valueOf(selectedReason.getReferenceId()));
                    callLog.setNotes(callNotesEditText.getText().toString());


                    // The GPS check comes after the CallLog is built but before any location row
                    // is added, so turning GPS on and tapping again starts over cleanly.
                    if (!AppUtils.isGpsEnabled(this)) {
                        Snackbar.make(findViewById(R.id.content_call_log), getString(R.string.error_msg_turn_on_gps), Snackbar.LENGTH_SHORT).show();
                        return;
                    }

                    // Two rows with the same time and cell tower info are added, one marked on and
                    // one marked off, which closes the location pair for a call that was not held.
                    CallLog.LocationsBean location = new CallLog.LocationsBean();
                    if (lastLocation != null) {
                        location.setLatitude(lastLocation.getLatitude());
                        location.setLongitude(lastLocation.getLongitude());
                        location.setDistance(distance);
                    }
                    location.setDateTime(AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime()));
                    location.setLocationOn(AppUtils.LOCATION_ON_STATUS);
                    String cellInfo = CellTowerUtils.Companion.getCellTowerInfo(this);
                    location.setCellTowerInfo(cellInfo);
                    locations.add(location);

                    CallLog.LocationsBean locationOff = new CallLog.LocationsBean();

                    locationOff.setDateTime(AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime()));
                    locationOff.setCellTowerInfo(cellInfo);
                    if (lastLocation != null) {
                        locationOff.setLatitude(lastLocation.getLatitude());
                        locationOff.setLongitude(lastLocation.getLongitude());
                        locationOff.setDistance(distance);
                    }
                    locationOff.setLocationOn(AppUtils.LOCATION_OFF_STATUS);
                    locations.add(locationOff);
                    callLog.setLocations(locations);
                    // Only saved when the persons field has text; saveCallLog also sets the status
                    // to 0 again.
                    if (!TextUtils.isEmpty(personEditText.getText())) {
                        callLog.setStatus(0);
                        saveCallLog(callLog);
                    }
                }
            }
            // Leave and late events skip reason and person validation but still save only when the
            // persons field has text; their rows follow the same on/off pair pattern.
            if (EventType.haveLeaveAndLateEvents(this.eventTypeId)) {
                CallLog callLog = new CallLog();
                callLog.setEventKey(eventKey);
                callLog.setMeetingTypeId(this.eventTypeId);
                callLog.setNotes(callNotesEditText.getText().toString());
                callLog.setEmployeeReferenceId(employeeReferenceId);
                callLog.setEmployeeId(AppUtils.getLoginData().getEmployeeId());
                CallLog.LocationsBean location = new CallLog.LocationsBean();
                location.setDateTime(AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime()));
                if (lastLocation != null) {
                    location.setLatitude(lastLocation.getLatitude());
                    location.setLongitude(lastLocation.getLongitude());
                    location.setDistance(distance);
                }
                location.setLocationOn(AppUtils.LOCATION_ON_STATUS);
                String cellInfo = CellTowerUtils.Companion.getCellTowerInfo(this);
                location.setCellTowerInfo(cellInfo);
                CallLog.LocationsBean locationOff = new CallLog.LocationsBean();
                locationOff.setDateTime(AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime()));
                if (lastLocation != null) {
                    locationOff.setLatitude(lastLocation.getLatitude());
                    locationOff.setLongitude(lastLocation.getLongitude());
                    locationOff.setDistance(distance);
                }
                locationOff.setLocationOn(AppUtils.LOCATION_OFF_STATUS);
                locationOff.setCellTowerInfo(cellInfo);
                locations.add(location);
                locations.add(locationOff);
                callLog.setLocations(locations);
                if (!TextUtils.isEmpty(personEditText.getText())) {
                    callLog.setStatus(0);

                    saveCallLog(callLog);
                }
            }
        } else {

            // Full calls need GPS on. Without it only a snackbar appears and nothing is built or
            // saved.
            if (!AppUtils.isGpsEnabled(this)) {
                Snackbar.make(mContentStartCall, getString(R.string.error_msg_turn_on_gps), Snackbar.LENGTH_LONG).show();
            } else {
                List<String> productNames = new ArrayList<>();
                List<Contents> productBeans = new ArrayList<>();
                List<CallLog.SampleItemsBean> sampleItems = new ArrayList<>();
                List<CallLog.GiftItems> giftItemsBeanList = new ArrayList<>();


                // Drops the newest location row, as long as more than one is left, before the on
                // row below is appended.
                removeLastLocation();

                CallLog callLog = new CallLog();
                // Both validations only set or clear the field errors; their returned text is
                // checked together with samples and gifts before finishing.
                String eventType = validateField(
                        eventTypeLayout, eventTypeEditText, getString(R.string.select_event_type).toUpperCase());
                String person = validateField(
                        personLayout, personEditText, getString(R.string.select_persons));

                callLog.setMeetingTypeId(this.eventTypeId);
                callLog.setEmployeeReferenceId(employeeReferenceId);
                callLog.setEmployeeId(AppUtils.getLoginData().getEmployeeId());
                List<CallLog.BrandsItem> openBrandItems = new ArrayList<>();
                // Detailing rows get focus numbers 1, 2, 3 in the order they appear on screen.
                int position = 1;
                for (DetailingProductView view : detailingViews) {
                    view.getSalesTrend();
                    Contents productBean = new Contents();
                    DetailingProductView.ProductDetail selection = view.buildDetail();
                    productBean.setProductReferencedId(selection.getReferenceId());
                    productBean.setAvailability(selection.isPromoted());
                    productBean.setStage(selection.getStage());
                    // Sold-packs mode stores the row quantity as sold packs; otherwise it goes
                    // into the plain quantity.
                    if (AppSettings.isSoldPacksMode()) {
                        productBean.setSoldPacks(selection.getQuantity());
                    } else
                        productBean.setQuantity(selection.getQuantity());

                    productBean.setListQuestions(selection.getQuestions());
                    productBean.setProductName(selection.getProductName());
                    productBean.setFocus(position);
                    productBean.setProductId(selection.getProductValue());
                    productBean.setDownloadedFilesList(view.buildDetail().getContentFiles());
                    productBean.setChoiceId(view.buildDetail().getDoctorResponse());
                    productBean.setSalesTrend(view.getSalesTrend());
                    productBeans.add(productBean);
                    productNames.add(productBean.getProductName());
                    openBrandItems.addAll(view.collectBrandItems());
                    position++;
                }
                callLog.setContents(productBeans);
                callLog.setProductNames(productNames);
                callLog.setOpenBrands(openBrandItems);
                for (SamplingProductView view : sampleViews) {
                    SamplingProductView.SampleEntry selection = view.buildSampleEntry();
                    CallLog.SampleItemsBean sample = new CallLog.SampleItemsBean();
                    sample.setQuantity(selection.getQuantity());
                    sample.setProductId(selection.getValue());
                    sampleItems.add(sample);
                }

                List<CallLog.Team> teams = new ArrayList<>();
                for (SamplingProductView view : teamViews) {
                    SamplingProductView.SampleEntry selection = view.buildSampleEntry();
                    CallLog.Team item = new CallLog.Team();
                    item.setEventKey(eventKey);
                    item.setName(selection.getProductName());
                    item.setReferenceId(selection.getReferenceId());
                    teams.add(item);
                }

                for (SamplingProductView view : giftViews) {
                    SamplingProductView.SampleEntry selection = view.buildSampleEntry();
                    CallLog.GiftItems giftItemsBean = new CallLog.GiftItems();
                    giftItemsBean.setProductReferenceId(selection.getReferenceId());
                    giftItemsBean.setQuantity(selection.getQuantity());
                    giftItemsBeanList.add(giftItemsBean);
                }

                // Only an on row is appended here; FinishingEventLog receives the list through
                // startFinishing.
                CallLog.LocationsBean location = new CallLog.LocationsBean();
                if (lastLocation != null) {
                    location.setLatitude(lastLocation.getLatitude());
                    location.setLongitude(lastLocation.getLongitude());
                    location.setDistance(distance);
                }
                location.setDateTime(AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime()));
                location.setLocationOn(AppUtils.LOCATION_ON_STATUS);
                location.setCellTowerInfo(CellTowerUtils.Companion.getCellTowerInfo(this));
                locations.add(location);

                callLog.setSampleItems(sampleItems);
                // The notes field goes into withMe for institutional calls, into bookerName for
                // chemist calls in distribution mode, and into notes otherwise, matching the hints
                // set in initViews.
                if (meetingTypeId == EventType.INSTITUTIONAL_CALL) {
                    callLog.setWithMe(callNotesEditText.getText().toString());
                } else if (EventType.isChemistCall(meetingTypeId) && AppSettings.isDistributionMode()) {
                    callLog.setBookerName(callNotesEditText.getText().toString());
                } else {
                    callLog.setNotes(callNotesEditText.getText().toString());
                }
                callLog.setAccompaniedBy(accompaniedByIds);
                callLog.setGiftAndGiveawaysItems(giftItemsBeanList);
                callLog.setTeams(teams);
                callLog.setEventKey(eventKey);

                // The sample and gift checks run only when both fields are filled, and each marks
                // its first failing row.
                if (!TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(person) && !hasIncompleteSamples() && !hasIncompleteGifts()) {
                    startFinishing(callLog);
                }

            }
        }

    }

    /**
     * Each row sorts its product choices again after the shared detailingItems or the set of rows
     * has changed.
     */
    public void refreshDetailingViews() {
        if (detailingViews.size() > 0)
            for (DetailingProductView view : detailingViews) {
                view.sortProductsAsync();
            }
    }

    public void openEventTypePicker() {
        ListPickerDialog listPicker = new ListPickerDialog(this);
        listPicker.setOnItemSelectedListener((dialog, item) -> onEventTypeSelected(dialog, item));
        listPicker.show(eventTypeItems, getString(R.string.choose_event_type), false);
    }

    /**
     * Sets or clears the field error and always returns the current text, so callers decide by
     * checking for emptiness.
     */
    public String validateField(TextInputLayout layout, EditText textInput,
                                String errorMessage) {

        if (textInput.getText().toString().equals("")) {
            layout.setError(errorMessage);
        } else {
            layout.setError(null);
        }
        return textInput.getText().toString();

    }

    /**
     * Same as validateField, except that emptiness is tested with TextUtils.isEmpty.
     */
    public String validateRequiredField(TextInputLayout layout, EditText textInput,
                                        String errorMessage) {

        if (TextUtils.isEmpty(textInput.getText().toString())) {
            layout.setError(errorMessage);
        } else {
            layout.setError(null);
        }
        return textInput.getText().toString();

    }

    /**
     * Team rows draw from LookupDao.getAteams; an empty list shows a snackbar and adds no row.
     */
    public void addTeamView() {

        List<SingleItem> teamItems = LookupDao.getAteams();
        if (teamItems.size() == 0) {
            Snackbar.make(mContentStartCall, getString(R.string.no_team_available), Snackbar.LENGTH_SHORT).show();
            return;
        }

        SamplingProductView view = new SamplingProductView(this, true, teamItems, getString(R.string.team), getString(R.string.team), true) {
            @Override
            public boolean isAlreadySelected(String key) {
                // The first call for a key records it and returns false, and a second call returns
                // true, which is how the row rejects a duplicate team.
                if (teamKeys.contains(key)) {
                    return true;
                }

                teamKeys.add(key);
                return false;
            }

            @Override
            public void onClearProduct(SamplingProductView item) {
                mLinearLayoutTeams.removeView(item.getRootView());
                teamViews.remove(item);
                teamKeys.remove(item.buildSampleEntry().getProductName());
            }
        };

        mLinearLayoutTeams.addView(view.getRootView());
        teamViews.add(view);
    }

    /**
     * loadGiftItems is called twice here: once for the emptiness check and again for the row's
     * item list.
     */
    public void addGiftView() {
        List<SingleItem> giftItems = loadGiftItems();

        if (giftItems == null || giftItems.size() == 0) {
            Snackbar.make(mContentStartCall, getString(R.string.no_gift_available), Snackbar.LENGTH_SHORT).show();
            return;
        }

        SamplingProductView view = new SamplingProductView(this, true, loadGiftItems(), getString(R.string.gift), getString(R.string.gift), false) {

            @Override
            public boolean isAlreadySelected(String key) {
                if (giftKeys.contains(key)) {
                    return true;
                }

                giftKeys.add(key);
                return false;
            }

            @Override
            public void onClearProduct(SamplingProductView item) {
                mLinearLayoutGifts.removeView(item.getRootView());
                giftViews.remove(item);
                giftKeys.remove(item.buildSampleEntry().getProductName());
            }
        };

        mLinearLayoutGifts.addView(view.getRootView());
        giftViews.add(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_patient: {
                openLogPatient();
            }
            break;
            case R.id.btn_add_product: {
                // A new sample row needs inventory items, and every existing sample row must be
                // complete first.
                if (samplingItems == null || samplingItems.size() == 0) {
                    Snackbar.make(mContentStartCall, getString(R.string.no_sample_available), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (hasIncompleteSamples())
                    return;
                // Sample rows share productKeys, so a product already taken in one row is reported
                // as selected in another.
                SamplingProductView view = new SamplingProductView(this, true, samplingItems, getString(R.string.product), getString(R.string.product), false) {
                    @Override
                    public boolean isAlreadySelected(String key) {
                        if (productKeys.contains(key)) {
                            return true;
                        }

                        productKeys.add(key);
                        return false;
                    }

                    @Override
                    public void onClearProduct(SamplingProductView item) {
                        samplingLayout.removeView(item.getRootView());
                        sampleViews.remove(item);
                        productKeys.remove(item.buildSampleEntry().getProductName());
                    }
                };

                samplingLayout.addView(view.getRootView());
                sampleViews.add(view);
            }
            break;
            case R.id.btn_add_team: {
                if (hasIncompleteTeams()) {
                    return;
                }
                addTeamView();
            }
            break;
            case R.id.btn_add_gift: {
                List<SingleItem> giftItems = loadGiftItems();
                if (giftItems == null || giftItems.size() == 0) {
                    Snackbar.make(mContentStartCall, getString(R.string.no_gift_available), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (hasIncompleteGifts()) {
                    return;
                }
                addGiftView();
            }
            break;
            case R.id.button_add_coaching_feedback: {
                openCoachingFeedback();
            }
            break;
            case R.id.button_add_detailing_products: {
                // A new detailing row is added only when all current rows are complete; adding
                // also re-sorts every row.
                if (hasIncompleteDetailing()) {
                    return;
                }
                addDetailingView();
                refreshDetailingViews();
            }
            break;

            case R.id.edit_text_person:
                openPersonPicker();
                break;

            case R.id.edit_text_event_type: {
                openEventTypePicker();
                break;
            }

            case R.id.edit_text_reason: {
                openReasonPicker();
                break;
            }

            // Tapping the coachee name is handled here only after initViews has registered the
            // listener for coaching roles.
            case R.id.rep_Name:
                openEmployeeHierarchy();
                break;

            default:
                break;
        }
    }

    public void openReasonPicker() {
        ListPickerDialog listPicker = new ListPickerDialog(this);
        listPicker.setOnItemSelectedListener((dialog, item) -> onReasonSelected(dialog, item));
        listPicker.show(reasons, getString(R.string.choose_reason), false);
    }

    /**
     * The selected item is kept whole; saveCall later parses its reference id as the not-met
     * reason id.
     */
    private void onReasonSelected(DialogInterface dialog, SingleItem singleItem) {
        selectedReason = new SingleItem();
        mEditTextReason.setText(singleItem.getTitle());
        selectedReason = singleItem;
    }

    /**
     * Only runs while the name field is enabled. Up to 2 selections are allowed, and the result
     * returns under request code 789.
     */
    public void openEmployeeHierarchy() {
        if (textRepName.isEnabled()) {
            Intent intent = new Intent(this, EmployeeDownHierarchy.class);
            intent.putExtra("IntentMaxSelection", 2);
            intent.putExtra("triState", false);
            startActivityForResult(intent, 789);
        }
    }

    /**
     * Shows a not-applicable snackbar when there are no person names. Otherwise it lists every
     * person with their id and designation, with a none action.
     */
    public void openPersonPicker() {
        if (personNames.toArray(new String[personNames.size()]).length == 0) {
            Snackbar.make(mContentStartCall, getString(R.string.not_applicable), Snackbar.LENGTH_LONG).show();
            return;
        }
        List<SingleItem> singleItems = new ArrayList<>();
        for (Persons.DataBean person : personList) {
            SingleItem item = new SingleItem();
            item.setReferenceId(person.getEmployeeReferenceId());
            item.setTitle(person.getFullName());
            item.setDescription1(getString(R.string.id_var, person.getEmployeeReferenceId()));
            item.setDescription2(getString(R.string.design_user, person.getDesignation()));
            singleItems.add(item);
        }
        ListPickerDialog listPicker = new ListPickerDialog(this);
        listPicker.setOnItemsSelectedListener((dialog, items) -> onRepresentativesSelected(dialog, items));
        listPicker.showWithAction(singleItems, getString(R.string.choose_representative_upper), getString(R.string.none), view -> onRepresentativeNone(listPicker, view));
    }

    /**
     * Keeps the CallLog and opens FinishingEventLog with the call, date, locations, presentations
     * and work plan. Coaching events add the isCoachee flag, and this screen stays in the back
     * stack.
     */
    public void startFinishing(CallLog callLog) {
        Log.v("Start Call Json Is ", new JsonParser().toJson(callLog));
        this.callLog = callLog;
        if (meetingTypeId == EventType.COACHING_EVENT) {

            startActivity(new Intent(this, FinishingEventLog.class)
                    .putExtra("startCall", callLog)
                    .putExtra("date", visitDate)
                    .putParcelableArrayListExtra("location", locations)
                    .putParcelableArrayListExtra("LoggedPresentations", loggedPresentations)
                    .putExtra("isCoachee", true)
                    .putExtra("workPlan", workPlan));
        } else {
            startActivity(new Intent(this, FinishingEventLog.class)
                    .putExtra("startCall", callLog)
                    .putExtra("date", visitDate)
                    .putParcelableArrayListExtra("location", locations)
                    .putParcelableArrayListExtra("LoggedPresentations", loggedPresentations)
                    .putExtra("workPlan", workPlan));
        }
    }

    /**
     * Writes the call and then each child collection keyed by the event key, then marks the work
     * plan event as happened and returns to today's events list. The list is opened whether or not
     * a write fails.
     */
    public void saveCallLog(CallLog callLog) {

        try {
            callLog.setStatus(0);
            AppDb.getInstance().callLogDao().saveCallLog(callLog);

            if (callLog.getDoctorRequest() != null) {
                for (int data : callLog.getDoctorRequest()) {
                    AppDb.getInstance().getDoctorRequestDao().insertDoctorRequest(callLog.getCallEventId(), data);
                }
            }

            if (callLog.getLocations() != null) {
                for (CallLog.LocationsBean data : callLog.getLocations()) {
                    AppDb.getInstance().locationDao().insertLocation(callLog.getEventKey(), data.getDateTime(), data.getLocationOn(), String.valueOf(data.getLatitude()), String.valueOf(data.getLongitude()), data.getCellTowerInfo(), data.getDistance());
                }
            }
            if (callLog.getAccompaniedBy() != null) {
                for (String data : callLog.getAccompaniedBy()) {
                    AppDb.getInstance().accompaniedByDao().insertAccompaniedBy(callLog.getEventKey(), data);
                }
            }
            if (callLog.getSampleItems() != null) {
                for (CallLog.SampleItemsBean data : callLog.getSampleItems()) {
                    AppDb.getInstance().samplingItemDao().insertSamplingProduct(callLog.getEventKey(), data.getQuantity(), data.getProductId());
                    // Sample rows always lower inventory except for level-two users, who sample
                    // from the detailing list.
                    if (!isLevelTwoUser)
                        AppDb.getInstance().sampleInventoryDao().adjustQuantity(data.getProductId(), data.getQuantity());
                }
            }
            if (callLog.getGiftAndGiveawaysItems() != null) {
                for (CallLog.GiftItems data : callLog.getGiftAndGiveawaysItems()) {
                    AppDb.getInstance().giftItemDao().insertEventGift(callLog.getEventKey(), data.getProductReferenceId(), data.getQuantity(), data.getProductId());
                    // Gift stock is adjusted for every gift row, whatever the user level.
                    AppDb.getInstance().giftDao().adjustGiftStock(data.getProductId(), data.getQuantity());
                }
            }
            if (callLog.getContents() != null) {
                for (Contents data : callLog.getContents()) {
                    AppDb.getInstance().contentDao().insertDetailingProduct(callLog.getEventKey(), data);
                    if (data.getFeedback() != null) {
                        for (Contents.FeedbackBean feedback : data.getFeedback()) {
                            AppDb.getInstance().getFeedbackDao().insertQuestion(callLog.getEventKey(), Integer.valueOf(feedback.getQuestionId()), data.getProductReferencedId());
                            for (Integer choice : feedback.getChoices()) {
                                int choiceId = choice;
                                AppDb.getInstance().choiceDao().insertChoice(callLog.getEventKey(), Integer.valueOf(feedback.getQuestionId()), choiceId);
                            }
                        }
                    }
                    if (data.getDownloadedFilesList() != null) {
                        for (String path : data.getDownloadedFilesList()) {
                            AppDb.getInstance().getDownloadedFileDao().saveDownloadedFile(callLog.getEventKey(), data.getProductReferencedId(), path);
                        }
                    }
                }
            }
            if (callLog.getTeams() != null) {
                AppDb.getInstance().teamDao().insertTeams(callLog.getTeams());
            }
            if (callLog.getOpenBrands() != null) {
                AppDb.getInstance().openBrandDao().insertBrands(callLog.getOpenBrands());
            }

            // Marks the event as happened only after every insert has succeeded; an exception
            // jumps to the catch, which skips this step.
            AppDb.getInstance().getWorkPlanDao().markEventHappened(callLog.getEventKey());
            AppLogger.log("LogCallEvent", "updateWorkPlanStatus: " + callLog.getEventKey());
            // Clear-top with single-top brings back an existing events screen and removes the
            // screens above it, this one included.
            startActivity(new Intent(this, TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("LogCallEvent", "updateWorkPlanStatus:", e);
            startActivity(new Intent(this, TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
        }

    }

    public void loadProducts() {
        productList = AppDb.getInstance().productDao().getAllProducts();
        // Converts the inventory into picker items whose brand slot holds the closing stock.
        samplingItems = Stream.of(AppDb.getInstance().sampleInventoryDao().getItemList()).map(item -> toSingleItem(item)).toList();

        populateProducts();
    }

    public void loadPersons() {
        personList = AppDb.getInstance().getPersonDao().queryPersons();
        populatePersonNames();
    }

    /**
     * Appends to the reasons list that initViews created; calling it twice would duplicate every
     * reason.
     */
    public void loadReasons() {
        LookupDao lookupDao = new LookupDao();
        List<Reasons.DataBean> reasons = lookupDao.getReasons();
        for (Reasons.DataBean dataBean : reasons) {
            SingleItem item = new SingleItem();
            item.setTitle(dataBean.getName());
            item.setReferenceId(dataBean.getValue());
            this.reasons.add(item);
        }
    }

    /**
     * Sets eventTypeId from the entry whose name equals the work plan's type text. The picker
     * keeps only that entry and the entry whose value is "6".
     */
    public void loadEventTypes() {
        LookupDao lookupDao = new LookupDao();
        List<EventType.DataBean> eventTypes = lookupDao.getEventTypes();
        for (EventType.DataBean dataBean : eventTypes) {
            if (TextUtils.equals(eventTypeEditText.getText().toString(), dataBean.getName())) {
                eventTypeId = Integer.parseInt(dataBean.getValue());
            }

            // An entry passes when its value is "6" or its name matches the current text;
            // everything else is skipped. A value that is not numeric throws in parseInt.
            if (!TextUtils.equals(dataBean.getValue(), String.valueOf(6)) &&
                    !TextUtils.equals(
                            eventTypeEditText.getText().toString(), dataBean.getName())) {
                continue;
            }

            SingleItem item = new SingleItem();
            item.setTitle(dataBean.getName());
            item.setValue(Integer.parseInt(dataBean.getValue()));
            eventTypeItems.add(item);
        }
    }

    /**
     * Rebuilds detailingItems from productList, skipping items already present by
     * SingleItem.equals, then appends a NONE item with reference "0". A null productList leaves
     * the list empty without NONE.
     */
    public void populateProducts() {
        detailingItems.clear();
        if (productList != null) {
            for (Products product : productList) {
                SingleItem item = new SingleItem();
                item.setTitle(product.getProductName());
                item.setReferenceId(product.getProductReferenceId());
                item.setValue(product.getProductId());
                item.setBrand(product.getBrandId());
                if (!detailingItems.contains(item)) {
                    detailingItems.add(item);
                }
            }
            SingleItem item = new SingleItem();
            item.setTitle("NONE");
            item.setReferenceId("0");
            detailingItems.add(item);
        }

        // For level-two users the sampling choices become the same list object as detailingItems,
        // so later changes to one show in both.
        if (isLevelTwoUser) {
            samplingItems = detailingItems;
        }
    }

    /**
     * Camp activities restore the saved accompanying ids and names first. Every person's full name
     * is then collected for openPersonPicker's emptiness check.
     */
    public void populatePersonNames() {
        PersonsList personsList = AppSettings.getObjectPref(workPlan.getEventKey() + "P", PersonsList.class);
        if (isCampActivity && personsList != null) {
            if (personsList.getSelectedPersonsIdList() != null) {
                accompaniedByIds = personsList.getSelectedPersonsIdList();
                setPersonNamesText(personsList.getList());
            }
        }

        for (Persons.DataBean person : personList) {
            SingleItem item = new SingleItem();
            item.setTitle(person.getDesignation() + "-" + person.getFullName());
            item.setReferenceId(person.getEmployeeReferenceId());
            personNames.add(person.getFullName());
        }
    }

    /**
     * Compares only reference ids with TextUtils.equals, so two null ids also count as a match.
     */
    public boolean containsReference(List<SingleItem> singleItems, SingleItem singleItem) {
        for (SingleItem item : singleItems) {
            if (TextUtils.equals(item.getReferenceId(), singleItem.getReferenceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds gift picker items from the cached gift records, storing closing stock in the brand
     * slot and dropping repeated gift ids. A database error is logged and gives the items built so
     * far.
     */
    public List<SingleItem> loadGiftItems() {

        List<SingleItem> singleItems = new ArrayList<>();
        try {
            // The database is read again only while the cache is null or empty, so an empty result
            // is fetched again on the next call.
            if (giftItems == null || giftItems.size() == 0) {
                giftItems = AppDb.getInstance().giftDao().loadGifts(true);
            }
            for (Gifts.GiftData giftItem : giftItems) {
                SingleItem singleItem = new SingleItem();
                singleItem.setReferenceId(String.valueOf(giftItem.getGiftId()));
                singleItem.setBrand(giftItem.getClosingStock());
                singleItem.setValue(giftItem.getGiftId());
                singleItem.setTitle(giftItem.getGiftName());
                if (!containsReference(singleItems, singleItem)) {
                    singleItems.add(singleItem);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return singleItems;
    }

}
