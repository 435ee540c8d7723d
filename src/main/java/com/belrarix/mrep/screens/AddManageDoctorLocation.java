/*
 * Builds a form for adding a doctor together with a practice location, and picks its starting
 * content in onCreate from the first positive id among suggestedId, offlineId, doctorInfo and
 * practicePlaceId, or starts blank. Server review and offline restore run their loading off the UI
 * thread through bolts Tasks, with continuations on the UI thread that fill the inherited doctor
 * and location models and then the widgets. Review mode locks every field and turns Save and
 * Delete into Accept and Reject. The map callback, the location-name dropdown and the options menu
 * all read the shared location, restored and isLocationLoaded state that these loading paths set.
 */
package com.belrarix.mrep.screens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.DoctorAndLocationResponse;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.model.AddDoctorAndLocation;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.LookupApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.serialize.ActionDoctorLocation;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import app.adapter.DoctorAdapter;
import app.adapter.LocationPopupAdapter;
import app.entity.OfflineDoctorLocationEntity;
import network.NetworkAccess;
import network.ServerUrls;
import sync.ClinicSyncDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bolts.Task;

import json.JsonParser;

/**
 * Screen for adding a doctor with a practice location. The same screen also reviews a pending
 * suggestion (suggestedId > 0), restores an offline draft (offlineId > 0), starts from an existing
 * doctor (doctorInfo > 0), or starts from an existing practice place (practicePlaceId > 0).
 */
public class AddManageDoctorLocation extends BaseManageDoctorLocation implements AdapterView.OnItemClickListener {


    /**
     * Built in setupLocationNameAdapter and read in onItemClick to resolve the tapped dropdown
     * row.
     */
    private LocationPopupAdapter locationNameAdapter;
    /**
     * The dropdown row last tapped; copyFromSelectedLocation copies its fields into location.
     */
    private DoctorModel.LocationsBean selectedLocation;
    /**
     * One progress dialog shared by both async loads; each load dismisses any earlier dialog
     * before showing a new one, so only one is on screen.
     */
    private ProgressDialog loadingDialog;
    /**
     * Captured in onCreateOptionsMenu; it can still be null when a load finishes first, hence the
     * null checks before hiding it.
     */
    private MenuItem clearMenuItem;
    /**
     * Set true when the form starts from an existing doctor or practice place; onCreateOptionsMenu
     * then keeps the clear action hidden.
     */
    private boolean isLocationLoaded;
    /**
     * Set true only in copyFromSelectedLocation, after the location was taken from a dropdown row.
     */
    private boolean fromSelectedLocation;
    /**
     * Guards startSync against opening a second sync dialog; the dialog's callback clears it
     * through resetSyncGuard.
     */
    private boolean syncInProgress;
    private DoctorAdapter doctorAdapter;

    /**
     * For a designation level of 1, the signed-in employee becomes the only representative and the
     * field is not clickable. For any other level, tapping the field opens the employee picker
     * instead.
     */
    private void initViews() {
        editTextName.setOnItemClickListener((parent, view, position, id) -> onDoctorSuggestionClick(parent, view, position, id));

        buttonDelete.setVisibility(View.GONE);

        mTextInputLayoutRepresentative.setVisibility(View.VISIBLE);
        LoginResponse.DataBean loginResponse = AppUtils.getLoginData();
        if (loginResponse.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(loginResponse.getEmployeeName());
            SingleItem representative = new SingleItem();
            representative.setValue(loginResponse.getEmployeeId());
            representative.setTitle(loginResponse.getEmployeeName());
            representative.setDescription2(loginResponse.getTerritoryCode());
            selectedRepresentatives.add(representative);
        } else {
            mEditTextRepresentative.setOnClickListener(v -> pickRepresentative(loginResponse, v));
        }
    }

    /**
     * The adapter is always created because onDoctorSuggestionClick reads from it, but it is
     * attached to the name field only when isCompany1 is false.
     */
    private void initDoctorAdapter() {
        doctorAdapter = new DoctorAdapter(this, AppSettings.isCompany1());
        if (!AppSettings.isCompany1()) {
            editTextName.setAdapter(doctorAdapter);
        }

    }

    /**
     * Runs on a background thread through fetchDoctorLocationFromServer and requests the
     * suggestion by suggestedId. Any exception from the request or the parsing ends up in the
     * task, and onLocationDetailLoaded then treats a null result as an error.
     */
    private DoctorAndLocationResponse fetchDoctorLocationDetail() throws Exception {
        String franchiseUrl = ServerUrls.getBaseUrl(this);
        String url = franchiseUrl + "doctors/doctorlocationdetail?id=" + suggestedId;
        InternalResponse response = NetworkAccess.get(url);
        JsonParser parser = new JsonParser();
        return parser.fromJson(response.getResponse(), DoctorAndLocationResponse.class);
    }

    /**
     * Runs on a background thread, reads the stored draft row for offlineId and parses its JSON
     * into doctor and location. It sets the shared location, doctor and both picture strings
     * before returning, so onLocalLocationLoaded can use them on the UI thread. It returns the row
     * only so the continuation can test whether anything was loaded.
     */
    private OfflineDoctorLocationEntity loadLocalLocation() throws Exception {
        OfflineDoctorLocationEntity offlineDraft = AppDb.getInstance().getOfflineDownloadDao().findDownload(offlineId);
        JsonParser parser = new JsonParser();
        AddDoctorAndLocation draft = parser.fromJson(offlineDraft.getData(), AddDoctorAndLocation.class);

        location = draft.getMLocation();
        doctor = DoctorModel.copy(draft.getDoctor());
        pictureFileDoc = draft.getDoctor().getImageBase64();
        pictureFile = location.getImageBase64();
        LookupDao lookupDao = new LookupDao();
        // The draft keeps only the specialty id, so the display name is looked up locally; an
        // unknown id leaves the specialty as it was copied.
        LookupApiModel.LookupData speciality = lookupDao.getDSpecByValue(doctor.getSpecialtyId());
        if (speciality != null) {
            doctor.setSpecialty(speciality.getName());
        }
        return offlineDraft;
    }


    /**
     * Shows a progress dialog that cannot be cancelled, then chains the background fetch to
     * onLocationDetailLoaded on the UI thread. It returns true as soon as the work is queued, not
     * when it finishes.
     */
    protected boolean fetchDoctorLocationFromServer() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.wait_sync_inprogress), true, false);
        Task.callInBackground(this::fetchDoctorLocationDetail)
                .continueWith(this::onLocationDetailLoaded, Task.UI_THREAD_EXECUTOR);
        return true;
    }

    /**
     * Runs on the UI thread after the suggestion fetch. A null response, or a message other than
     * "OK", shows an error and closes the screen. Otherwise the status decides the buttons:
     * PENDING, when not read-only, gives Accept and Reject. Any other status hides all actions,
     * and Approved also shows a notice and returns before anything is filled in. The status is
     * compared case-insensitively by lowercasing both sides.
     */
    private Void onLocationDetailLoaded(Task<DoctorAndLocationResponse> task) throws Exception {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        DoctorAndLocationResponse doctorResponse = task.getResult();
        if (doctorResponse == null || !TextUtils.equals(doctorResponse.getResponse().getMessage(), "OK")) {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
            finish();
        } else {
            buttonDelete.setVisibility(View.GONE);
            if (!readOnly && TextUtils.equals(doctorResponse.getData().getStatus().toLowerCase(), "PENDING".toLowerCase())) {
                mButtonDelete.setVisibility(View.VISIBLE);
                AppUtils.setButtonColor(mButtonDelete, Color.RED);
                mButtonSave.setText(getString(R.string.accept));
                mButtonDelete.setText(getString(R.string.reject));
            } else {
                mainActions.setVisibility(View.GONE);
                mButtonSave.setVisibility(View.GONE);
                mButtonDelete.setVisibility(View.GONE);
                if (TextUtils.equals(doctorResponse.getData().getStatus().toLowerCase(), "Approved".toLowerCase())) {
                    AppUtils.showMessage(this, getString(R.string.item_already_approved));
                    return null;
                }
            }
            // doctorSuggest keeps the server's doctor record while doctor gets its own copy;
            // populateRepresentatives later reads the tagging list from doctorSuggest.
            doctorSuggest = doctorResponse.getData().getDoctor();
            doctor = new DoctorModel();
            doctor.copy(doctorSuggest);
            setEditable(false);

            // location must be filled before populateRepresentatives, which falls back to the
            // location's tagging list.
            suggestData = doctorResponse.getData().getLocation();
            location.copyValues(suggestData);
            mImageViewGetLocation.setVisibility(View.GONE);
            populateRepresentatives(false);
            enableAreaFields(false);
            enableLocationNameFields(false, false);
            enableAddressFields(false, false);
            enableCityFields(false);
            enableTypeFields(false);
            picture.setEnabled(false);
            pictureDoc.setEnabled(false);
            editTextLocationCity.setEnabled(false);
            editTextDocCity.setEnabled(false);
            editTextDocFrequency.setEnabled(false);
            mEditTextRepresentative.setEnabled(false);
            cardBrickMapping.setVisibility(View.GONE);
            mEditTextLandLineNumber.setEnabled(false);
            mEditTextMobileNumber.setEnabled(false);
            if (!AppSettings.isCompany39()) {
                if (suggestData != null) {
                    mTextViewArea.setText(suggestData.getArea());
                    // An area carrying the "[NOT ASSIGNED]" marker has that text highlighted in
                    // red.
                    if (suggestData.getArea() != null && suggestData.getArea().contains("[NOT ASSIGNED]")) {
                        AppUtils.highlightText(mTextViewArea, "[NOT ASSIGNED]", Color.RED);
                    }
                }
            }

            fillLocationForm(false);

            fillDoctorForm(true);

            fillQualifications();

            mEditTextPatientsCount.setText(String.valueOf(location.getPatientsCount()));

            // The location type id chooses between hospital and clinic, and the matching radio
            // button is then checked.
            setHospitalFlag(suggestData.getLocationTypeId());
            setHospitalOrClinicChecked();

            //working hours
            fillWorkingHours();
            // Time fields are locked after fillWorkingHours because applyDayHours enables the hour
            // fields of every day that has both times.
            setTimeFieldsEnabled(false);
            // The stored coordinates center the map here; onMapReady also re-centers on location
            // if the map becomes ready later.
            if (location != null) {
                updateLocationLatLng(location.getLatitude(), location.getLongitude());
            }
        }
        if (clearMenuItem != null) {
            clearMenuItem.setVisible(false);
        }
        return null;
    }

    /**
     * Runs on the UI thread after the draft load. A null row shows an error but leaves the form
     * empty, and the saved pictures are still loaded if the background step had set them.
     */
    private Object onLocalLocationLoaded(Task<OfflineDoctorLocationEntity> task) throws Exception {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (task.getResult() != null) {
            // Fills the doctor form, keeping the draft's own frequency, then the qualifications.
            fillDoctorAndQualifications(true);

            // Location and specialty details are filled only when the draft refers to an existing
            // doctor that has a reference id.
            if (doctor.getDoctorReferenceId() != null) {
                fillLocationSpecialtyDetails(doctor);
            }
            restoreFromLocation();
            showPracticePlaceId(location.getPracticePlaceId());
            fillWorkingHours();
            mEditTextPatientsCount.setText(String.valueOf(location.getPatientsCount()));
            fillLocationForm(false);
            // true makes populateRepresentatives resolve the whole tagging list saved in the draft
            // instead of only its first entry.
            populateRepresentatives(true);
        } else {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
        }
        if (pictureFileDoc != null) {
            loadImageAsync(pictureFileDoc, pictureDoc);
        }
        if (pictureFile != null) {
            loadImageAsync(pictureFile, picture);
        }

        return null;
    }


    @Override
    protected void onDeleteRequested() {
        // Only review mode can reject; the remarks dialog passes its text to rejectWithRemarks,
        // which sends the reject action with those remarks.
        if (suggestedId > 0) {
            //Delete call for approval
            InputRemarksDialog dialog = new InputRemarksDialog(AddManageDoctorLocation.this, "Rejection Reason", false);
            dialog.setListener((dialog1, inputValue) -> rejectWithRemarks(dialog1, inputValue));
            dialog.show();
        }
    }


    /**
     * Chooses where the map starts. A new entry that has not been restored uses the device's
     * current position. Otherwise it centers on location when present, or on the saved latLng when
     * restored. For example, a practice place with coordinates 24.8 and 67.0 sets restored and
     * copies them into location, so the second branch centers there.
     */
    @Override
    protected void onMapReady() {
        super.onMapReady();
        //Enter practice, offline, approval process
        if (suggestedId == 0 && !restored) {
            AppUtils.log("map: onMapLoadedCall: " + suggestedId + restored);
            loadCurrentLatLng();
        } else if (location != null) {
            AppUtils.log("map: onMapLoadedCall L: " + suggestedId + restored);
            updateLocationLatLng(location.getLatitude(), location.getLongitude());
        } else if (restored) {
            if (latLng != null) {
                AppUtils.log("map: onMapLoadedCall: " + suggestedId + restored);
                updateLocationLatLng(latLng.getCoordinates().latitude, latLng.getCoordinates().longitude);
            }
        }
        // restored is used up once the map is ready, so a later map callback on a new entry falls
        // back to the current position.
        restored = false;
    }


    /**
     * A second tap while the dialog is open does nothing; the flag is cleared only when the dialog
     * calls resetSyncGuard.
     */
    private void startSync() {
        if (syncInProgress) return;
        syncInProgress = true;

        ClinicSyncDialog.showSyncDialog(this, this::resetSyncGuard);
    }

    /**
     * Adapters and views are prepared first, then one start mode is chosen by the first positive
     * id in this order: suggestedId, offlineId, doctorInfo, practicePlaceId. With none positive,
     * the form stays blank for a new entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            AppUtils.log("bundle:  onCreate " + savedInstanceState.toString());
        }

        loadQualificationAdapter();

        initViews();
        initDoctorAdapter();
        setupViews(savedInstanceState);
        showBrickMapping();

        setPictureClickable(true);
        // PMDC search is offered only outside review mode and only when the stored value settings
        // allow it.
        if (suggestedId == 0 && isPmdcSearchAllowed()) {
            layoutSearchPMDC.setVisibility(View.VISIBLE);
        }
        if (suggestedId > 0) {
            fetchDoctorLocationFromServer();
        } else if (offlineId > 0) {
            fetchLocalLocationAsync();
        } else if (doctorInfo > 0) {
            // The existing-doctor path fills anything only when a reference id was passed in; an
            // empty id leaves a blank form.
            if (!intentDoctorRefId.isEmpty()) {
                doctor = AppDb.getInstance().doctorDao().findByReferenceId(intentDoctorRefId);
                fillFromDoctorModel(doctor);
                // The qualification adapter is loaded again after the doctor is filled, so it
                // reflects that doctor's data.
                loadQualificationAdapter();
                fillLocationSpecialtyDetails(doctor);
                fillWorkingHours();
                isLocationLoaded = true;
            }

        } else if (practicePlaceId > 0 && practicePlaceId != 0) {
            // Starts from a stored practice place: its location fields are filled and locked, and
            // the doctor fields stay editable.
            DoctorModel.LocationsBean locations = AppDb.getInstance().doctorLocationDao().findById(practicePlaceId);
            if (locations != null) {
                setEditable(false);
                isLocationLoaded = true;
                mImageViewGetLocation.setVisibility(View.GONE);

                populateRepresentatives(false);
                enableLocationNameFields(false, false);
                enableAddressFields(false, false);
                enableCityFields(false);
                enableTypeFields(false);

                if (locations.getArea() != null) {
                    mTextViewArea.setText(locations.getArea());

                    if (locations.getArea().contains("[NOT ASSIGNED]")) {
                        AppUtils.highlightText(mTextViewArea, "[NOT ASSIGNED]", Color.RED);
                    }
                }
                // The stored location type must be a numeric string, because Integer.parseInt
                // throws on anything else.
                int locationType = Integer.parseInt(locations.getLocationType());

                fillLocationFieldsFromBean(true, locations);
                setHospitalFlag(locationType);
                setHospitalOrClinicChecked();
                fillWorkingHours();
                setTimeFieldsEnabled(true);
                // Coordinates are copied only when both are greater than zero. Setting restored
                // then lets onMapReady center on this place instead of the device position.
                if (locations.getLatitude() > 0 && locations.getLongitude() > 0) {
                    restored = true;
                    location.setLatitude(locations.getLatitude());
                    location.setLongitude(locations.getLongitude());
                    location.setArea(locations.getArea());
                    location.setImageUrl(locations.getImageUrl());
                    updateLocationLatLng(locations.getLatitude(), locations.getLongitude());

                }
                setDoctorFieldsEnabled(true);
            }
        }

    }

    /**
     * Reads the value settings JSON saved in preferences under "app.valueSettings". An empty
     * string, null data or a missing or non-positive pmdcSearchAllowed all return false. Only the
     * flag check sits inside the try, so a parsing failure is not caught here.
     */
    private boolean isPmdcSearchAllowed() {
        JsonParser parser = new JsonParser();
        SharedPreferences settings = AppUtils.getPrefs(App.getAppContext());
        String valueSettings = settings.getString("app.valueSettings", "");
        if (!valueSettings.isEmpty()) {
            AppValueSettingsResponse appSettings = parser.fromJson(valueSettings, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = appSettings.getData();
            if (data != null) {
                try {
                    if (data.getPmdcSearchAllowed() != null && data.getPmdcSearchAllowed() > 0) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Same dialog handling as the server fetch, but it loads the offline draft and continues in
     * onLocalLocationLoaded on the UI thread.
     */
    private void fetchLocalLocationAsync() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        loadingDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.wait_sync_inprogress), true, false);
        Task.callInBackground(this::loadLocalLocation)
                .continueWith(this::onLocalLocationLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * For each day it writes the opening and closing times from location into the fields, then
     * lets applyDayHours set the checkbox and field state for that day.
     */
    private void fillWorkingHours() {
        mEditTextStartTimeMonday.setText(location.getMonOpening());
        mEditTextEndTimeMonday.setText(location.getMonClosing());
        applyDayHours(location.getMonOpening(), location.getMonClosing(), mCheckboxMonday, mEditTextStartTimeMonday, mEditTextEndTimeMonday);

        mEditTextStartTimeTuesday.setText(location.getTueOpening());
        mEditTextEndTimeTuesday.setText(location.getTueClosing());
        applyDayHours(location.getTueOpening(), location.getTueClosing(), mCheckboxTuesday, mEditTextStartTimeTuesday, mEditTextEndTimeTuesday);

        mEditTextStartTimeWednesday.setText(location.getWedOpening());
        mEditTextEndTimeWednesday.setText(location.getWedClosing());
        applyDayHours(location.getWedOpening(), location.getWedClosing(), mCheckboxWednesday, mEditTextStartTimeWednesday, mEditTextEndTimeWednesday);

        mEditTextStartTimeThursday.setText(location.getThuOpening());
        mEditTextEndTimeThursday.setText(location.getThuClosing());
        applyDayHours(location.getThuOpening(), location.getThuClosing(), mCheckboxThursday, mEditTextStartTimeThursday, mEditTextEndTimeThursday);

        mEditTextStartTimeFriday.setText(location.getFriOpening());
        mEditTextEndTimeFriday.setText(location.getFriClosing());
        applyDayHours(location.getFriOpening(), location.getFriClosing(), mCheckboxFriday, mEditTextStartTimeFriday, mEditTextEndTimeFriday);

        mEditTextStartTimeSaturday.setText(location.getSatOpening());
        mEditTextEndTimeSaturday.setText(location.getSatClosing());
        applyDayHours(location.getSatOpening(), location.getSatClosing(), mCheckboxSaturday, mEditTextStartTimeSaturday, mEditTextEndTimeSaturday);

        mEditTextStartTimeSunday.setText(location.getSunOpening());
        mEditTextEndTimeSunday.setText(location.getSunClosing());
        applyDayHours(location.getSunOpening(), location.getSunClosing(), mCheckboxSunday, mEditTextStartTimeSunday, mEditTextEndTimeSunday);
    }

    /**
     * A day counts as open only when both times are non-empty; it is then checked and its hour
     * fields are enabled. Otherwise both fields are cleared and the checkbox is left as it was.
     * For example, opening "09:00" with an empty closing time clears both fields.
     */
    private void applyDayHours(String opening, String closing, CheckBox day, EditText start, EditText end) {
        if (!TextUtils.isEmpty(opening) && !TextUtils.isEmpty(closing)) {
            day.setChecked(true);
            setHourFieldsEnabled(start, end, true);
        } else {
            start.getText().clear();
            end.getText().clear();
        }

    }

    /**
     * Copies the place's identity, address, contacts, coordinates, image URL, town, brick and edit
     * status from the tapped row. Patients count and working hours are not copied. The form is
     * then redrawn from location, and any locally picked picture is dropped.
     */
    private void copyFromSelectedLocation() {
        fromSelectedLocation = true;
        location.setLocationType(selectedLocation.getLocationType());
        location.setPracticePlaceId(selectedLocation.getPracticePlaceId());
        location.setLocationName(selectedLocation.getLocationName());
        location.setLocationAddress(selectedLocation.getLocationAddress());
        location.setLatitude(selectedLocation.getLatitude());
        location.setLongitude(selectedLocation.getLongitude());
        location.setPhoneNumber(selectedLocation.getPhoneNumber());
        location.setMobileNumber(selectedLocation.getMobileNumber());
        location.setImageUrl(selectedLocation.getImageUrl());
        location.setBaseTownId(selectedLocation.getBaseTownId());
        location.setBrickId(selectedLocation.getBrickId());
        location.setEditStatus(selectedLocation.getEditStatus());

        restoreFromLocation();
        pictureFile = null;
    }

    /**
     * Fills selectedRepresentatives and the representative field. A level-1 user is always the
     * representative. For other levels, the tagging lists of doctorSuggest or location are used,
     * and nothing happens when both are empty.
     */
    private void populateRepresentatives(boolean saved) {
        LoginResponse.DataBean loginResponse = AppSettings.getCurrentUser();
        if (loginResponse.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(loginResponse.getEmployeeName());
            SingleItem representative = new SingleItem();
            representative.setValue(loginResponse.getEmployeeId());
            representative.setTitle(loginResponse.getEmployeeName());
            representative.setDescription2(loginResponse.getTerritoryCode());
            selectedRepresentatives.add(representative);
        } else {
            if ((doctorSuggest != null && doctorSuggest.getTaggingWith() != null && doctorSuggest.getTaggingWith().size() > 0) || (location.getTaggingWith() != null && location.getTaggingWith().size() > 0)) {
                List<TeamMember.Data> memberList;
                // Without saved, only the first tagged id is looked up, and the doctor
                // suggestion's list comes before the location's.
                if (!saved) {
                    StringBuilder taggedIds = new StringBuilder();
                    if (doctorSuggest != null && doctorSuggest.getTaggingWith() != null && doctorSuggest.getTaggingWith().size() > 0) {
                        taggedIds.append(doctorSuggest.getTaggingWith().get(0));
                    } else if (location.getTaggingWith() != null && location.getTaggingWith().size() > 0) {
                        taggedIds.append(location.getTaggingWith().get(0));
                    } else {
                        taggedIds.append("0");
                    }

                    memberList = AppDb.getInstance().teamMemberDao().getTeamMembersByIds(Collections.singletonList(Integer.valueOf(taggedIds.toString())));
                } else {
                    // With saved, every id in the location's tagging list is looked up.
                    memberList = AppDb.getInstance().teamMemberDao().getTeamMembersByIds(location.getTaggingWith());
                }
                List<String> names = new ArrayList<>();
                if (memberList != null) for (TeamMember.Data member : memberList) {
                    SingleItem representative = new SingleItem();
                    representative.setValue(member.getEmployeeId());
                    representative.setTitle(member.getEmployeeName());
                    // Every tagged member gets the signed-in user's territory code, not a code of
                    // their own.
                    representative.setDescription2(loginResponse.getTerritoryCode());
                    // Representatives already selected are skipped, and the field then shows only
                    // the newly added names. For example, if tags 12 and 15 are resolved and 12 is
                    // already selected, the field shows just member 15's name.
                    if (!selectedRepresentatives.contains(representative)) {
                        names.add(member.getEmployeeName());
                        selectedRepresentatives.add(representative);
                    }
                }
                mEditTextRepresentative.setText(TextUtils.join(",", names));
            }
        }
    }

    /**
     * Takes the tapped doctor from the adapter; false marks the data as coming from the suggestion
     * list, not from a stored draft.
     */
    private void onDoctorSuggestionClick(AdapterView<?> parent, View view, int position, long id) {
        doctor = doctorAdapter.getItem(position);
        fillDoctorAndQualifications(false);
        fillLocationSpecialtyDetails(doctor);
    }

    private void fillDoctorAndQualifications(boolean isFromDao) {
        fillDoctorForm(isFromDao);
        fillQualifications();
    }

    /**
     * Listener for the location-name dropdown, registered in setupViews; it copies the tapped
     * place into location and shows its practice place id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedLocation = locationNameAdapter.getItem(position);
        copyFromSelectedLocation();
        showPracticePlaceId(selectedLocation.getPracticePlaceId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_location, menu);
        clearMenuItem = menu.findItem(R.id.clear);
        if (clearMenuItem != null) {
            // Clear is offered only when not reviewing a suggestion and when no existing doctor or
            // place was loaded.
            clearMenuItem.setVisible(suggestedId < 1 && !isLocationLoaded);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Resets the location model to an empty new place, and takes the edit status default from a
     * fresh bean. Coordinates are not touched here; resetForm reloads the current position first.
     */
    private void clearLocationFields() {
        location.setLocationType(null);
        location.setPracticePlaceId(0);
        location.setLocationName(null);
        location.setLocationAddress(null);
        textViewPracticePlaceId.setVisibility(View.GONE);
        location.setPhoneNumber(null);
        location.setMobileNumber(null);
        location.setPatientsCount(0);
        location.setBaseTownId(0);
        location.setBrickId(0);
        location.setImageUrl(null);
        location.setEditStatus(new DoctorModel.LocationsBean().getEditStatus());
        setPictureClickable(true);
        enableAreaFields(true);
    }

    /**
     * Clears and sets the enabled state of every location widget, sets the type back to clinic,
     * requests the current position, drops the picture, and finally resets the model through
     * clearLocationFields.
     */
    private void resetForm(boolean editable) {

        mEditTextLocationName.getText().clear();
        mEditTextLocationName.setEnabled(editable);

        mEditTextAddress.getText().clear();
        mEditTextAddress.setEnabled(editable);

        mEditTextMobileNumber.getText().clear();
        mEditTextMobileNumber.setEnabled(editable);

        mEditTextLandLineNumber.getText().clear();
        mEditTextLandLineNumber.setEnabled(editable);

        editTextLocationCity.getText().clear();
        editTextLocationCity.setEnabled(editable);

        mImageViewGetLocation.setEnabled(editable);

        mRadioClinic.setChecked(true);
        enableTypeFields(editable);

        loadCurrentLatLng();

        pictureFile = null;
        picture.setImageDrawable(null);

        mAutoCompleteDistrict.getText().clear();
        mAutoCompleteCity.getText().clear();
        mAutoCompleteBrick.getText().clear();

        clearLocationFields();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Sync asks for confirmation in a snackbar first; only its Yes action starts the sync
        // dialog.
        if (id == R.id.action_sync) {
            AppUtils.showActionSnackbar(root, getString(R.string.msg_do_you_sync_doctors), getString(R.string.yes), this::onSyncClicked);

            return true;
        } else if (id == R.id.clear) {
            // Clear makes the form editable again before resetting, so fields locked by a loaded
            // place can be edited.
            setEditable(true);
            resetForm(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onSyncClicked(View view) {
        startSync();
    }

    @Override
    protected void onSaveRequested() {
        // In review mode Save means accept, and it is sent without remarks.
        if (suggestedId > 0) {
            submitLocationApproval(ActionDoctorLocation.Companion.getACTION_ACCEPT(), null);
            return;
        }
        // Submit new doctor and location
        location.setReferenceId(doctorReferenceId);

        // collectTaggedRepresentatives runs first, and validation is skipped when it returns
        // false. For isCompany19, a new doctor with no CNIC needs confirmation through the
        // snackbar's Yes action before it is submitted.
        if (collectTaggedRepresentatives() && validateForm()) {
            if (AppSettings.isCompany19() && doctor == null && TextUtils.isEmpty(editTextCnic.getText())) {
                Snackbar
                        .make(root, getString(R.string.ask_without_cnic), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.yes), this::onConfirmWithoutCnic)
                        .show();
            } else {
                submitDoctorAndLocation();
            }
        }
    }

    private void onConfirmWithoutCnic(View view) {
        submitDoctorAndLocation();
    }

    private void resetSyncGuard() {
        syncInProgress = false;
    }

    /**
     * The adapter is built with doctorReferenceId as it is when this is called.
     */
    public void setupLocationNameAdapter() {
        locationNameAdapter = new LocationPopupAdapter(this, doctorReferenceId);
        mEditTextLocationName.setAdapter(locationNameAdapter);
    }

    private void rejectWithRemarks(Dialog dialog, String remarks) {
        submitLocationApproval(ActionDoctorLocation.Companion.getACTION_REJECT(), remarks);
    }

    /**
     * One switch for the patients count, every day checkbox and every start and end time field.
     */
    private void setTimeFieldsEnabled(boolean b) {
        mEditTextPatientsCount.setEnabled(b);

        mCheckboxMonday.setEnabled(b);
        mCheckboxTuesday.setEnabled(b);
        mCheckboxWednesday.setEnabled(b);
        mCheckboxThursday.setEnabled(b);
        mCheckboxFriday.setEnabled(b);
        mCheckboxSaturday.setEnabled(b);
        mCheckboxSunday.setEnabled(b);

        mEditTextStartTimeMonday.setEnabled(b);
        mEditTextEndTimeMonday.setEnabled(b);
        mEditTextStartTimeTuesday.setEnabled(b);
        mEditTextEndTimeTuesday.setEnabled(b);
        mEditTextStartTimeWednesday.setEnabled(b);
        mEditTextEndTimeWednesday.setEnabled(b);
        mEditTextStartTimeThursday.setEnabled(b);
        mEditTextEndTimeThursday.setEnabled(b);
        mEditTextStartTimeFriday.setEnabled(b);
        mEditTextEndTimeFriday.setEnabled(b);
        mEditTextStartTimeSaturday.setEnabled(b);
        mEditTextEndTimeSaturday.setEnabled(b);
        mEditTextStartTimeSunday.setEnabled(b);
        mEditTextEndTimeSunday.setEnabled(b);

    }


    /**
     * Sets up the representative field the same way as initViews, and widens Save to full width
     * with weight 2 when Delete is hidden outside review mode. The current position is requested
     * only on a fresh start, not when state is being restored.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(Bundle savedInstanceState) {
        mCardViewRepresentative.setVisibility(View.VISIBLE);

        LoginResponse.DataBean loginResponse = AppUtils.getLoginData();
        if (loginResponse.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(loginResponse.getEmployeeName());
            SingleItem representative = new SingleItem();
            representative.setValue(loginResponse.getEmployeeId());
            representative.setTitle(loginResponse.getEmployeeName());
            representative.setDescription2(loginResponse.getTerritoryCode());
            selectedRepresentatives.add(representative);
        } else {
            mEditTextRepresentative.setOnClickListener(v -> pickRepresentativeField(loginResponse, v));
        }
        if (suggestedId < 1) {
            mButtonDelete.setVisibility(View.GONE);

            mButtonSave.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
        }

        mEditTextLocationName.setOnItemClickListener(this);
        setupLocationNameAdapter();
        mRadioClinic.setChecked(true);

        mImageViewGetLocation.setVisibility(View.GONE);

        mEditTextAddress.setOnFocusChangeListener((v, hasFocus) -> onAddressFocusChanged(v, hasFocus));

        if (savedInstanceState == null) {
            loadCurrentLatLng();
        }

    }

    private static void onAddressFocusChanged(View v, boolean hasFocus) {
    }

    /**
     * Level-1 users cannot change the representative. For others, the field is cleared and the
     * employee picker opens with vacant_check false, and request code 789 marks its result.
     */
    private void pickRepresentative(LoginResponse.DataBean loginResponse, View v) {
        if (loginResponse.getDesignationLevel() == 1) {
            return;
        }

        mEditTextRepresentative.setText("");
        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        intent.putExtra("vacant_check", false);
        startActivityForResult(intent, 789);
    }

    /**
     * Same picker launch as pickRepresentative; setupViews wires it to the representative field
     * for users above level 1.
     */
    private void pickRepresentativeField(LoginResponse.DataBean loginResponse, View v) {
        if (loginResponse.getDesignationLevel() == 1) {
            return;
        }

        mEditTextRepresentative.setText("");
        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        intent.putExtra("vacant_check", false);
        startActivityForResult(intent, 789);

    }

    @Override
    protected void pickImage(int requestCode) {
        super.pickImage(requestCode);
    }


}
