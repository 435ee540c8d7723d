/*
 * Records either a contact-point visit or an absence for the current day, then opens today's
 * events list and closes. When a WorkPlan arrives in the "data" extra, its contact point is filled
 * in and locked; without one, a new unplanned contact-point plan is built at mark time.
 * onAttendanceLocation runs a chain of checks and then a distance gate driven by server settings
 * and radii, while onAbsentLocation asks for confirmation before markUnplanned runs. Both paths
 * end in saveCallLog, which writes the call log, its locations and any doctor requests locally.
 * The shared locations list holds the fix taken in onCreate plus the on/off entries added at save
 * time, so a saved log carries three entries.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.resources.MapDisplay;

import dialogs.ListPickerDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.model.ContactPointViewModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.network.simloc.CellTowerUtils;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Cities;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.ViewUtils;

import logging.AppLogger;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Locale;

import bolts.Task;

import sync.CallLogSync;

import json.JsonParser;

/**
 * Screen state lives in fields because the base class's location callbacks arrive separately from
 * onCreate and from the intent parsing.
 */
public class MarkContactPoint extends BaseAttendance {
    private WorkPlan workPlan;
    /**
     * alreadyMarked is set only on the paths that call initialize, from whether any plan exists
     * for today. marking is set true when an attempt starts and reset to false on each early exit.
     */
    private boolean alreadyMarked, marking;
    ArrayList<CallLog.LocationsBean> locations = new ArrayList<>();
    /**
     * Coordinates start at 0.0. Every later check treats a value that is not greater than 0 as
     * unavailable, so a point with zero or negative latitude or longitude counts as missing.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLng = 0.0;
    private double mContactPointLat = 0.0;
    private double mContactPointLng = 0.0;
    /**
     * Read once, when the activity is constructed, from the "Radius" preference. The value -1
     * means there is no server radius: the unrestricted branch then skips its distance check, and
     * the distance label stays hidden.
     */
    int mRadius = AppUtils.getPrefs(App.getAppContext()).getInt("Radius", -1);
    double mDistance = 0.0;

    private boolean cameFromAttend;
    /**
     * All three flags default to AppSettings.isCompany21(). At each mark attempt they are
     * overridden by any non-null value in the stored "app.valueSettings" JSON.
     */
    private Boolean mSettingRestrictCurrentLoc = AppSettings.isCompany21();
    private Boolean mSettingRestrictPracticePlace = AppSettings.isCompany21();
    private Boolean mSettingRadiusRestriction = AppSettings.isCompany21();
    private Cities.DataBean.ContactPointsBean contactPoint;
    /**
     * True only when the intent carried no WorkPlan. onAttendanceLocation then builds the plan,
     * and createAndSaveLog inserts it before the call log is written.
     */
    private boolean needsNewPlan;

    /**
     * Builds one location entry stamped with the current app time, the cell tower info and the
     * given key. Latitude, longitude and distance are filled only for a non-null location, so a
     * null fix still adds an entry that holds just the time, the tower info and the key.
     */
    public static void addLocation(ArrayList<CallLog.LocationsBean> locations, String key,
                                   Location location, double distance) {
        CallLog.LocationsBean locationsBean = new CallLog.LocationsBean();
        String datetime = AppUtils.dateTimeFormat.print(AppPrefs.getCurrentTime());
        locationsBean.setDateTime(datetime);
        if (location != null) {
            locationsBean.setLatitude(location.getLatitude());
            locationsBean.setLongitude(location.getLongitude());
            locationsBean.setDistance(distance);
        }
        locationsBean.setCellTowerInfo(CellTowerUtils.Companion.getCellTowerInfo(App.getAppContext()));
        locationsBean.setLocationOn(key);
        locations.add(locationsBean);
    }

    /**
     * Three cases. A plan whose contact point is found fills and locks the field, shows the plan
     * time, loads the coordinates and computes the distance. A plan whose contact point is not
     * found, or no plan at all, checks for an existing plan today and calls initialize. Only the
     * no-plan case sets needsNewPlan and shows dynamicDrawableGroup.
     */
    private void initFromIntent() {
        setClickListeners();
        workPlan = (WorkPlan) getIntent().getSerializableExtra("data");
        if (workPlan != null) {
            dynamicDrawableGroup.setVisibility(View.GONE);
            ContactPointViewModel cpvm = AppDb.getInstance().contactPointDao().getContactPointModel(workPlan.getContactPointId());
            if (cpvm != null) {
                selectedContactPointId = workPlan.getContactPointId();
                mEditTextContactPoint.setText(cpvm.getContactPointName());
                mainTimeCp.setVisibility(View.VISIBLE);
                // The stored start time is parsed and then reformatted for display.
                cpTime.setText(DateUtils.formatTime(DateUtils.parseTime(workPlan.getStartTime())));
                mEditTextContactPoint.setEnabled(false);
                // loadContactPoint must run before updateDistance, because the distance is
                // computed from the coordinates it loads.
                loadContactPoint();
                updateDistance();
            } else {
                alreadyMarked = AppDb.getInstance().getWorkPlanDao().isPlannedOn(DateUtils.formatDate(AppPrefs.getCurrentTime()));
                initialize();
            }
        } else {
            dynamicDrawableGroup.setVisibility(View.VISIBLE);
            needsNewPlan = true;
            alreadyMarked = AppDb.getInstance().getWorkPlanDao().isPlannedOn(DateUtils.formatDate(AppPrefs.getCurrentTime()));
            initialize();
        }
    }

    // Meeting types listed in RestrictSyncEvent may only be marked once pending events are synced.
    private boolean isMeetingTypeAllowed(int meetingTypeId) {
        // Reads the RestrictSyncEvent list from the stored settings. A meeting type that is not in
        // the list, or any listed type when no pending records remain, is allowed. Otherwise the
        // user is asked to sync. For example, with "5, 12" and type 12, three pending records lead
        // to the sync prompt.
        JsonParser parser = new JsonParser();
        String appSetting = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        if (!appSetting.isEmpty()) {
            AppValueSettingsResponse appValueSettingsResponse = parser.fromJson(appSetting, AppValueSettingsResponse.class);
            String pastDate = appValueSettingsResponse.getData().getRestrictSyncEvent();
            if (pastDate == null || pastDate.isEmpty()) {
                return true;
            }
            ArrayList<Integer> speList = new ArrayList<>();
            // Splits on commas with any surrounding whitespace, so "3 , 7" gives 3 and 7. A
            // non-numeric entry throws NumberFormatException.
            for (String s : pastDate.split("\\s*,\\s*")) {
                speList.add(Integer.parseInt(s));
            }
            if (!speList.contains(meetingTypeId)) {
                return true;
            }
            int count = AppDb.getInstance().getWorkPlanDao().countPendingRecords();
            if (count == 0) {
                return true;
            } else if (count > 0) {
                return askSyncRequired();
            }
        }
        return false;
    }

    /**
     * Runs on a background thread through runSync. It uploads call logs first and then history
     * events, and reports failure as false after logging the exception instead of throwing it.
     */
    private static Boolean syncData() throws Exception {
        try {
            AppLogger.log("MarkContactPoint", "Call Sync ");
            CallLogSync.syncCallLogs(false);
            CallLogSync.syncHistoryEvents();
            return true;
        } catch (Exception e) {
            AppLogger.error("MarkContactPoint", "excep", e);
            AppUtils.logException(e);
            return false;
        }
    }

    /** Reads the selected contact point and its coordinates. */
    private void loadContactPoint() {
        contactPoint = AppDb.getInstance().contactPointDao().getContactPointBean(selectedContactPointId);
        if (contactPoint != null) {
            if (contactPoint.getCpLat() != null) {
                // parseDouble throws on non-numeric text. A null value leaves the field unchanged,
                // which is why the new-plan path resets both coordinates to 0.0 before calling
                // this method.
                mContactPointLat = Double.parseDouble(contactPoint.getCpLat());
            }
            if (contactPoint.getCpLong() != null) {
                mContactPointLng = Double.parseDouble(contactPoint.getCpLong());
            }
        }
    }

    /**
     * The plan is inserted only when this screen built it, so a plan that came from the intent is
     * not inserted a second time. The ON and OFF entries share the same location and distance.
     */
    private void createAndSaveLog(String curDate, Location currentLocation, Double distanceM) {
        if (needsNewPlan) {
            AppDb.getInstance().getWorkPlanDao().insertWorkPlan(workPlan);
        }
        CallLog callLog = new CallLog();
        callLog.setEventKey(workPlan.getEventKey());
        callLog.setMeetingTypeId(workPlan.getMeetingTypeId());
        callLog.setEmployeeId(AppUtils.getLoginData().getEmployeeId());
        addLocation(locations, AppUtils.LOCATION_ON_STATUS, currentLocation, distanceM);
        addLocation(locations, AppUtils.LOCATION_OFF_STATUS, currentLocation, distanceM);
        callLog.setLocations(locations);
        callLog.setStatus(0);
        saveCallLog(callLog);
    }

    /**
     * Refuses the action when a plan already exists for today. Otherwise it shows a snackbar
     * warning that the action cannot be undone, and markUnplanned runs only when the user taps its
     * yes action.
     */
    @Override
    public void onAbsentLocation(Location location) {
        ViewUtils.resetView(main);
        if (alreadyMarked) {
            Toast.makeText(this, getString(R.string.error_msg_already_mark_attendance), Toast.LENGTH_LONG).show();
            marking = false;
            return;
        }

        AppUtils.showActionSnackbar(main, getString(R.string.ask_mark_absent_cannot_undo), getString(R.string.yes), v -> {
            onAbsentConfirmed(location, v);
        });
    }

    private void onAbsentConfirmed(Location location, View v) {
        markUnplanned(location);
    }

    @Override
    protected void onAttendanceLocation(Location currentLocation) {
        // Each early return below resets marking, so a refused attempt does not leave the screen
        // stuck in the marking state.
        marking = true;
        // Uses the meeting type of the existing plan, or 72 when there is no plan yet.
        if (!isMeetingTypeAllowed(workPlan != null ? workPlan.getMeetingTypeId() : 72)) {
            marking = false;
            return;
        }
        if (alreadyMarked) {
            Toast.makeText(this, getString(R.string.error_msg_already_mark_attendance), Toast.LENGTH_LONG).show();
            marking = false;
            return;
        }
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            marking = false;
            return;
        }
        if (!AppUtils.isGpsEnabled(this)) {
            Snackbar.make(main, R.string.error_msg_turn_on_gps, Snackbar.LENGTH_SHORT).show();
            marking = false;
            return;
        }
        String curDate = DateUtils.formatDate(AppPrefs.getCurrentTime());
        // Opened with "came_from_attend", only hasCheckInOn blocks the mark; otherwise the broader
        // hasAnyCheckInOn check blocks it. Either way, a second mark on the same date is refused.
        if (cameFromAttend) {
            if (AppDb.getInstance().getWorkPlanDao().hasCheckInOn(curDate)) {
                AppUtils.showMessage(this, getString(R.string.error_mark_two));
                marking = false;
                return;
            }
        } else {
            if (AppDb.getInstance().getWorkPlanDao().hasAnyCheckInOn(curDate)) {
                AppUtils.showMessage(this, getString(R.string.error_mark_two));
                marking = false;
                return;
            }
        }
        // Builds an unplanned contact-point plan with start and end both set to now and an
        // EventKey generated for the WorkPlans table.
        if (needsNewPlan) {
            workPlan = new WorkPlan();
            workPlan.setContactPointId(selectedContactPointId);
            workPlan.setStartTime(AppPrefs.getCurrentTime().toString("HH:mm", Locale.ENGLISH));
            workPlan.setEndTime(AppPrefs.getCurrentTime().toString("HH:mm", Locale.ENGLISH));
            workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans", "EventKey"));
            workPlan.setMeetingTypeId(EventType.CONTACT_POINT);
            workPlan.setMeetingType("CONTACT POINT");
            workPlan.setMeetingDate(curDate);
            workPlan.setEventType("UNPLANNED");
            workPlan.setRowStatus(0);
            workPlan.setEditDateTime(AppPrefs.getCurrentTime().toString("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));
            selectedContactPointId = workPlan.getContactPointId();
            // Resetting first keeps a contact point without stored coordinates from inheriting the
            // values of an earlier selection.
            mContactPointLat = 0.0;
            mContactPointLng = 0.0;
            loadContactPoint();
            // The picked contact point's radius, as a planned visit reads it from ContactPoints.
            for (ContactPointViewModel cpm : AppDb.getInstance().contactPointDao().getAllContactPointModels()) {
                // If several models share the id, the last match's radius wins.
                if (TextUtils.equals(cpm.getContactPointId(), selectedContactPointId)) {
                    workPlan.setRadius(cpm.getRadius());
                }
            }
            mainTimeCp.setVisibility(View.VISIBLE);
            cpTime.setText(AppPrefs.getCurrentTime().toString("hh:mm aa", Locale.ENGLISH));
        }

        // With no fix, a Location at 0,0 is substituted. It fails every greater-than-zero check,
        // so it counts as missing, yet createAndSaveLog still receives a non-null location and
        // records 0.0 coordinates.
        Location currentLocations = Home.getCurrentLocation();
        if (currentLocations == null) {
            mCurrentLat = 0.0;
            mCurrentLng = 0.0;
            currentLocations = new Location("service Provider");
            currentLocations.setLatitude(0.0);
            currentLocations.setLongitude(0);
        } else {
            mCurrentLat = currentLocations.getLatitude();
            mCurrentLng = currentLocations.getLongitude();
        }
        JsonParser parser = new JsonParser();
        String appSetting = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        // Settings are re-read on every attempt, so a change that arrives after the screen opens
        // takes effect at the next mark.
        if (!appSetting.isEmpty()) {
            AppValueSettingsResponse appValueSettingsResponse = parser.fromJson(appSetting, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = appValueSettingsResponse.getData();
            if (data.getRestrictCurrentLocation() != null)
                mSettingRestrictCurrentLoc = data.getRestrictCurrentLocation();
            if (data.getRestrictPracticePlaceLocation() != null)
                mSettingRestrictPracticePlace = data.getRestrictPracticePlaceLocation();
            if (data.getPracticePlaceRadiusRestriction() != null)
                mSettingRadiusRestriction = data.getPracticePlaceRadiusRestriction();
        }
        Location finalCurrentLocations = currentLocations;
        // The distance gate applies only to contact-point meetings; any other meeting type is
        // saved directly with a distance of 0.
        if (workPlan != null && workPlan.getMeetingTypeId() == EventType.CONTACT_POINT) {
            // With radius restriction on, both positions are required and the plan's own radius
            // string applies. For example, radius "100" with mDistance 85 saves the visit, while
            // 120, or a null radius, shows the too-far toast.
            if (mSettingRadiusRestriction) {
                if (mCurrentLat > 0 && mCurrentLng > 0) {// current location available
                    if (mContactPointLat > 0 && mContactPointLng > 0) {// contact point location available
                        updateDistance();
                        if (workPlan.getRadius() != null && mDistance <= Integer.parseInt(workPlan.getRadius())) {
                            // History events record which branch allowed the mark, with the
                            // radius, the distance and both positions, so an accepted mark can be
                            // traced later.
                            saveHistoryEvent("ContactPoint  CP", "radius from db", ("Radius=" + workPlan.getRadius() + "distance=" + mDistance + "dataLocation=" + mContactPointLat + "," + mContactPointLng + "Location=" + mCurrentLat + "," + mCurrentLng + "Object" + finalCurrentLocations.getLatitude() + "," + finalCurrentLocations.getLongitude()));
                            createAndSaveLog(curDate, finalCurrentLocations, mDistance);
                        } else
                            Toast.makeText(MarkContactPoint.this, getString(R.string.too_away_loation), Toast.LENGTH_LONG).show();

                    } else
                        Toast.makeText(MarkContactPoint.this, getString(R.string.contact_point_location_error), Toast.LENGTH_LONG).show();
                } else {
                    showLocationError();
                }
            } else {
                // Without radius restriction, the server radius mRadius applies only when it is
                // not -1. A missing contact-point position blocks the mark only if
                // RestrictPracticePlace is set, and a missing current position only if
                // RestrictCurrentLoc is set.
                if (mCurrentLat > 0 && mCurrentLng > 0) {// current location available
                    if (mContactPointLat > 0 && mContactPointLng > 0) {// contact point location available
                        if (mRadius != -1) {
                            updateDistance();
                            if (mDistance <= mRadius) {
                                saveHistoryEvent("ContactPoint  CP", "radius not -1 from Server Both checks true", ("Radius=" + mRadius + "distance=" + mDistance + "dataLocation=" + mContactPointLat + "," + mContactPointLng + "Location=" + mCurrentLat + "," + mCurrentLng + "Object" + finalCurrentLocations.getLatitude() + "," + finalCurrentLocations.getLongitude()));
                                createAndSaveLog(curDate, finalCurrentLocations, mDistance);
                            } else
                                Toast.makeText(MarkContactPoint.this, getString(R.string.too_away_loation), Toast.LENGTH_LONG).show();
                        } else {
                            saveHistoryEvent("ContactPoint  CP", "radius not -1 from Server", ("Radius=" + mRadius + "distance=" + mDistance + "dataLocation=" + mContactPointLat + "," + mContactPointLng + "Location=" + mCurrentLat + "," + mCurrentLng + "Object" + finalCurrentLocations.getLatitude() + "," + finalCurrentLocations.getLongitude()));
                            // A distance of 0 is recorded whenever no radius comparison ran.
                            createAndSaveLog(curDate, finalCurrentLocations, 0D);
                        }
                    } else {// contact point location missing
                        if (mSettingRestrictPracticePlace) {
                            Toast.makeText(MarkContactPoint.this, getString(R.string.contact_point_location_error), Toast.LENGTH_LONG).show();
                        } else {
                            saveHistoryEvent("ContactPoint  CP", "radius from Server RestrictPracticePlaceLocation false", ("Radius=" + mRadius + "distance=" + mDistance + "dataLocation=" + mContactPointLat + "," + mContactPointLng + "Location=" + mCurrentLat + "," + mCurrentLng + "Object" + finalCurrentLocations.getLatitude() + "," + finalCurrentLocations.getLongitude()));
                            createAndSaveLog(curDate, finalCurrentLocations, 0D);
                        }
                    }
                } else {// current location missing
                    if (mSettingRestrictCurrentLoc) {
                        showLocationError();
                    } else {
                        saveHistoryEvent("ContactPoint  CP", "radius from Server RestrictCurrentLocation false", ("Radius=" + mRadius + "distance=" + mDistance + "dataLocation=" + mContactPointLat + "," + mContactPointLng + "Location=" + mCurrentLat + "," + mCurrentLng + "Object" + finalCurrentLocations.getLatitude() + "," + finalCurrentLocations.getLongitude()));
                        createAndSaveLog(curDate, finalCurrentLocations, 0D);
                    }
                }
            }
        } else {
            createAndSaveLog(curDate, finalCurrentLocations, 0D);
        }
    }

    /**
     * After the message, the map opens through onViewClicked. That method only shows the GPS
     * message when no current fix exists.
     */
    private void showLocationError() {
        AppUtils.showMessage(this, getString(R.string.location_error));
        onViewClicked();
    }

    /**
     * Unlike the attendance path, this checks only auto time and the two form fields before
     * writing. The plan takes the picked leave type's value and title, it is always inserted, and
     * the saved distance is 0.
     */
    private void markUnplanned(Location location) {
        marking = true;
        String dateStr;
        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            marking = false;
            return;
        }
        if (TextUtils.isEmpty(editTextLeaves.getText())) {
            textInputLayoutLeaves.setError(getString(R.string.error_msg_select_leave_type));
            marking = false;
            return;
        }
        // Errors are cleared field by field, so only the first missing field shows an error at a
        // time.
        textInputLayoutLeaves.setError(null);
        if (TextUtils.isEmpty(editTextReason.getText())) {
            textInputLayoutReason.setError(getString(R.string.error_msg_enter_reason));
            marking = false;
            return;
        }
        textInputLayoutReason.setError(null);

        dateStr = DateUtils.formatDate(AppPrefs.getCurrentTime());
        workPlan = new WorkPlan();
        workPlan.setStartTime(AppPrefs.getCurrentTime().toString("HH:mm", Locale.ENGLISH));
        workPlan.setEndTime(AppPrefs.getCurrentTime().toString("HH:mm", Locale.ENGLISH));
        workPlan.setEventKey(UniqueIdUtil.generateUniqueId("WorkPlans", "EventKey"));
        workPlan.setMeetingTypeId(selectedLeaveType.getValue());
        workPlan.setMeetingType(selectedLeaveType.getTitle());
        workPlan.setDescription(editTextReason.getText().toString());
        workPlan.setMeetingDate(dateStr);
        workPlan.setEventType("UNPLANNED");
        workPlan.setRowStatus(0);
        workPlan.setEditDateTime(AppPrefs.getCurrentTime().toString("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));

        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(workPlan);
        CallLog callLog = new CallLog();
        callLog.setEventKey(workPlan.getEventKey());
        callLog.setMeetingTypeId(workPlan.getMeetingTypeId());
        callLog.setEmployeeId(AppUtils.getLoginData().getEmployeeId());
        // The location may be null, in which case addLocation records only the time, the tower
        // info and the key.
        addLocation(locations, AppUtils.LOCATION_ON_STATUS, location, 0);
        addLocation(locations, AppUtils.LOCATION_OFF_STATUS, location, 0);
        callLog.setLocations(locations);
        callLog.setStatus(0);
        saveCallLog(callLog);
    }

    /**
     * Shows the sync prompt: confirm leads to runSync and cancel only dismisses. The one-element
     * array lets the sync callback store its result from inside a lambda.
     */
    private boolean askSyncRequired() {
        final Boolean[] syncResult = {false};
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(getString(R.string.sync_required));
        dialog.setContentText(getString(R.string.sync_data_error));
        dialog.setConfirmText("Sync.");
        dialog.setCancelText("Cancel");

        dialog.show();
        dialog.setConfirmClickListener(confirmed -> runSync(syncResult, confirmed));
        dialog.setCancelClickListener(MarkContactPoint::dismissDialog);
        return syncResult[0];
    }

    /**
     * The prompt is dismissed first. With a network, a non-cancelable progress dialog blocks the
     * screen while syncData runs on a background thread, and the continuation runs on the UI
     * thread. Without a network, only an error message is shown.
     */
    private void runSync(Boolean[] syncResult, SweetAlertDialog dialog) {
        dialog.dismiss();
        if (AppUtils.isNetworkAvailable(this)) {
            SweetAlertDialog progress = new SweetAlertDialog(this);
            progress.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progress.setTitle(getResources().getString(R.string.app_name));
            progress.setTitleText(getString(R.string.sync_));
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            Task.callInBackground(() -> MarkContactPoint.syncData()).continueWith(result -> onSyncResult(syncResult, progress, result), Task.UI_THREAD_EXECUTOR);
        } else {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet));
        }
    }

    /**
     * getResult is the Boolean returned by syncData, which already turns exceptions into false.
     */
    private static Object onSyncResult(Boolean[] syncResult, SweetAlertDialog progress, Task result) throws Exception {
        syncResult[0] = (Boolean) result.getResult();
        progress.dismiss();
        return null;
    }

    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Saves the log with status 0, then stores each doctor request under the call event id and
     * each location under the event key, with coordinates stored as strings. It then marks the
     * event as happened. Both the success path and the exception path open today's TodayEventsList
     * with CLEAR_TOP and SINGLE_TOP, reusing an existing instance and dropping the screens above
     * it, then finish.
     */
    public void saveCallLog(CallLog callLog) {

        try {
            callLog.setStatus(0);
            AppDb.getInstance().callLogDao().saveCallLog(callLog);
            if (callLog.getDoctorRequest() != null) {
                for (int docId : callLog.getDoctorRequest()) {
                    AppDb.getInstance().getDoctorRequestDao().insertDoctorRequest(callLog.getCallEventId(), docId);
                }
            }
            if (callLog.getLocations() != null) {
                for (CallLog.LocationsBean loc : callLog.getLocations()) {
                    AppDb.getInstance().locationDao().insertLocation(callLog.getEventKey(), loc.getDateTime(), loc.getLocationOn(),
                            String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), loc.getCellTowerInfo(), loc.getDistance());
                }
            }
            AppDb.getInstance().getWorkPlanDao().markEventHappened(callLog.getEventKey());
            startActivity(new Intent(this, TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            startActivity(new Intent(this, TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("date", DateUtils.formatDate(AppPrefs.getCurrentTime())));
            finish();
        }
    }

    /**
     * initFromIntent runs first so that contactPoint is loaded before the map is built. With a
     * server radius, the map gets the contact point marker; a null contact point or unparseable
     * coordinates is caught and printed, and no map is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent();
        if(mRadius==-1){
            new MapDisplay(this, map.getId());
        } else {
            try {
                new MapDisplay(this, map.getId(), contactPoint.getContactPointName(), Double.parseDouble(contactPoint.getCpLat()), Double.parseDouble(contactPoint.getCpLong()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Read after the intent is parsed; it is used only at mark time to choose the check-in
        // query.
        cameFromAttend = getIntent().getBooleanExtra("came_from_attend", false);
        // The map is made visible unless isCompany43 is set.
        if (!AppSettings.isCompany43()) {
            map.setVisibility(View.VISIBLE);
        }
        Location currentLocation = Home.getCurrentLocation();
        // Records the fix taken when the screen opens under the AppUtils.locationOn key, before
        // any mark; a null fix still adds an entry.
        addLocation(locations, AppUtils.locationOn, currentLocation, 0);
    }

    /**
     * Shows a route from the current fix to the contact point when both of the point's coordinates
     * are positive, and otherwise shows only the current position. With no current fix, it shows
     * the GPS message instead.
     */
    public void onViewClicked() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        Location currentLoc = Home.getCurrentLocation();
        if (currentLoc == null) {
            AppUtils.showMessage(this, getString(R.string.error_msg_turn_on_gps));
            return;
        }

        if (mContactPointLat > 0 && mContactPointLng > 0) {
            listPickerDialog.showRouteMap(currentLoc.getLatitude(), currentLoc.getLongitude(), getString(R.string.call_location).toUpperCase(), mContactPointLat, mContactPointLng, getString(R.string.doctor_location).toUpperCase());
        } else {
            listPickerDialog.showMap(currentLoc.getLatitude(), currentLoc.getLongitude(), getString(R.string.call_location).toUpperCase());
        }
    }

    /**
     * Stores a local history row with a new UUID, the screen title, the employee id, the given
     * state and message, a fixed app label and the current timestamp.
     */
    void saveHistoryEvent(String screen, String state, String message) {
        PostHistoryEvent.HistoryEvents historyEvents = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(),
                screen, getTitleText(), AppUtils.getLoginData().getEmployeeId(),
                state, message, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvents);
    }

    /**
     * Computes the distance by passing 'm' to calculateDistance, then rounds it. The label is made
     * visible only when a server radius exists. A distance of 0 shows a not-available message:
     * when both positions are missing, the "your location" text wins because it is set last. A
     * positive distance shows the formatted value in black.
     */
    void updateDistance() {

        mDistance = AppUtils.calculateDistance(mContactPointLat, mContactPointLng, mCurrentLat, mCurrentLng, 'm');
        mDistance = AppUtils.roundDistance(mDistance);
        if (mRadius != -1) {
            currentDistance.setVisibility(View.VISIBLE);
        }
        if (mDistance == 0 && mContactPointLat <= 0 && mContactPointLng <= 0) {
            currentDistance.setText(getString(R.string.contact_location_not_available));
            currentDistance.setTextColor(getResources().getColor(R.color.color_pending));
        }
        if (mDistance == 0 && (mCurrentLat <= 0 || mCurrentLng <= 0)) {
            currentDistance.setText(getString(R.string.your_location_not_available));
            currentDistance.setTextColor(getResources().getColor(R.color.color_pending));
        }
        if (mDistance > 0) {
            currentDistance.setText(getString(R.string.current_distance_1_s, AppUtils.formatDistance(mDistance)));
            currentDistance.setTextColor(getResources().getColor(R.color.black));
        }

    }
}
