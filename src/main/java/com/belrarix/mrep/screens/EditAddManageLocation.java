/*
 * Lets a reviewer accept or reject a suggested location. canProceed loads the suggestion named by
 * the intent's SuggestId and copies it into locationUpdate. onCreate then builds the base views
 * and wires representatives, accept and reject buttons, the name dropdown, the type picker and the
 * type radios, then shows brick mapping. Picking a dropdown row copies that location into
 * locationUpdate while suppressEvents is raised. Switching the radios refills the fields from the
 * suggestion. Accept sets the reference id, collects representatives, validates and submits.
 * Reject asks for remarks. A sync menu item confirms through a snackbar and then opens a sync
 * dialog guarded by syncRunning.
 */
package com.belrarix.mrep.screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import dialogs.ListPickerDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.model.SuggestData;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import db.SuggestRepository;
import sync.ClinicSyncDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LocationPopupAdapter;

public class EditAddManageLocation extends ManageLocation implements AdapterView.OnItemClickListener {

    /**
     * Loaded once in canProceed and read afterwards by fillFromSuggest, setupReviewViews and
     * copySuggestToLocation.
     */
    private SuggestData suggestion;
    private LocationPopupAdapter locationAdapter;
    private DoctorModel.LocationsBean selectedLocation;
    /**
     * Set from startSync until the dialog calls back, so repeated sync taps are ignored in
     * between.
     */
    private boolean syncRunning;
    /**
     * Raised by fillFromSelectedLocation while it changes the type controls. The first radio or
     * type-picker event seen while it is set is dropped, and that event clears the flag.
     */
    private boolean suppressEvents;

    @Override
    protected boolean canProceed() {
        // Only a positive SuggestId is looked up. Without a stored suggestion the screen does not
        // proceed, so later code can rely on suggestion being set.
        int suggestId = getIntent().getIntExtra("SuggestId", 0);
        // A zero or negative id skips the lookup, so suggestion stays null and false is returned.
        if (suggestId > 0) {
            this.suggestion = SuggestRepository.getSuggestion(suggestId);
        }
        if (this.suggestion == null) {
            return false;
        }
        locationUpdate.copyValues(this.suggestion);
        // the suggested brick, as AddManageLocation takes a picked location's
        brickId = this.suggestion.getBrickId();
        return true;
    }

    private void copySuggestToLocation() {
        // Only these eight fields are overwritten. All other values in locationUpdate keep what
        // copyValues set in canProceed.
        locationUpdate.setLocationType(this.suggestion.getLocationType());
        locationUpdate.setPracticePlaceId(this.suggestion.getPracticePlaceId());
        locationUpdate.setLocationName(this.suggestion.getLocationName());
        locationUpdate.setLocationAddress(this.suggestion.getAddress());
        locationUpdate.setLatitude(this.suggestion.getLatitude());
        locationUpdate.setLongitude(this.suggestion.getLongitude());
        locationUpdate.setPhoneNumber(this.suggestion.getLandLineNumber());
        locationUpdate.setMobileNumber(this.suggestion.getMobileNumber());
    }

    /**
     * The flag becomes each field's enabled state directly, so true makes the fields editable. The
     * call also overwrites locationUpdate with the suggestion's values, replacing any values from
     * an earlier dropdown pick.
     */
    private void fillFromSuggest(boolean locked) {
        mEditTextLocationName.setText(this.suggestion.getLocationName());
        mEditTextLocationName.setEnabled(locked);
        mEditTextAddress.setText(this.suggestion.getAddress());
        mEditTextAddress.setEnabled(locked);
        mEditTextMobileNumber.setText(this.suggestion.getMobileNumber());
        mEditTextMobileNumber.setEnabled(locked);
        mEditTextLandLineNumber.setText(this.suggestion.getLandLineNumber());
        mEditTextLandLineNumber.setEnabled(locked);
        setMapLocation(this.suggestion.getLatitude(), this.suggestion.getLongitude());
        copySuggestToLocation();
        textViewPracticePlaceId.setVisibility(View.GONE);
    }

    @Override
    protected void showSuggestions() {
    }

    /**
     * Any exception thrown here is caught in onCreate, which logs it and skips brick mapping.
     */
    private void setupReviewViews() throws Exception {
        mCardViewRepresentative.setVisibility(View.VISIBLE);
        final LoginResponse.DataBean user = AppUtils.getLoginData();
        if (user.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(user.getEmployeeName());
            SingleItem item = new SingleItem();
            item.setValue(user.getEmployeeId());
            item.setTitle(user.getEmployeeName());
            representatives.add(item);
        } else {
            List<TeamMember.Data> reps = AppDb.getInstance().teamMemberDao().getTeamMembersByIds(
                    java.util.Collections.singletonList(Integer.valueOf(this.suggestion.getEditById())));
            List<String> list = new ArrayList<>();
            if (reps != null) {
                for (TeamMember.Data d : reps) {
                    SingleItem item = new SingleItem();
                    item.setValue(d.getEmployeeId());
                    item.setTitle(d.getEmployeeName());
                    list.add(d.getEmployeeName());
                    representatives.add(item);
                }
            }
            mEditTextRepresentative.setText(TextUtils.join(",", list));
            // The chosen members come back through onActivityResult with request code 789.
            mEditTextRepresentative.setOnClickListener(v -> startActivityForResult(new android.content.Intent(this, EmployeeDownHierarchy.class), 789));
        }
        mButtonSave.setText(getString(R.string.accept));
        mButtonDelete.setText(getString(R.string.reject));
        if (readOnly) {
            mButtonSave.setVisibility(View.GONE);
            mButtonDelete.setVisibility(View.GONE);
        }
        mEditTextLocationName.setVisibility(View.VISIBLE);
        mEditTextLocationName.setOnItemClickListener(this);
        setupLocationAdapter();
        // A practice place id is shown only when it is positive.
        if (this.locationUpdate != null && this.locationUpdate.getPracticePlaceId() > 0) {
            showPracticeId(this.locationUpdate.getPracticePlaceId());
        }
        editTextTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePicker();
            }
        });
        typeGroup.setOnCheckedChangeListener((group, checkedId) -> onLocationTypeChanged(group, checkedId));
        // Area fields are editable only when isCompany6Or27 is true.
        setAreaFieldsEnabled(AppSettings.isCompany6Or27());
        // The location button is hidden, so the map shows the suggestion's coordinates or a picked
        // location's.
        mImageViewGetLocation.setVisibility(View.GONE);
        centerMapIfReady();
        mEditTextAddress.setOnFocusChangeListener((v, hasFocus) -> onAddressFocusChanged(v, hasFocus));
    }

    /**
     * Attached in setupReviewViews but does nothing.
     */
    private static void onAddressFocusChanged(View v, boolean hasFocus) {
    }

    private void onLocationTypeChanged(RadioGroup group, int checkedId) {
        if (this.suppressEvents) {
            this.suppressEvents = false;
            return;
        }
        // Choosing the clinic radio reloads the suggestion with editable fields. Any other radio
        // reloads it with the fields locked.
        if (checkedId == R.id.radio_clinic) {
            fillFromSuggest(true);
        } else {
            fillFromSuggest(false);
        }
    }

    /** Set up custom type selection */
    private void showTypePicker() {
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialogInterface, item) -> onTypeSelected(dialogInterface, item));
        // The chosen item goes into the static selectedLocationType shared with
        // BaseManageLocation.
        picker.show(BaseManageLocation.typeItems, getString(R.string.select_grade).toUpperCase(), false);
    }

    private void onTypeSelected(DialogInterface dialogInterface, SingleItem item) {
        // A pick while a programmatic fill runs is not applied; the fill clears the flag when it
        // ends.
        if (this.suppressEvents) {
            this.suppressEvents = false;
            return;
        }
        BaseManageLocation.selectedLocationType = item;
        this.editTextTypes.setText(selectedLocationType.getTitle());
        // Values 7, 6, 5 and 4 get fixed labels for every company, while 1, 2 and 8 do so only
        // when isCompany35. Values 7 and 1 lock the fields, and the rest unlock them. For example,
        // value 5 shows "Vet Doctor" with applyFieldPermissions(true). Any other value keeps the
        // item's title and leaves permissions unchanged.
        if (selectedLocationType.getValue() == 7) {
            this.editTextTypes.setText("Organization");
            applyFieldPermissions(false);
        }
        if (AppSettings.isCompany35() && selectedLocationType.getValue() == 1) {
            this.editTextTypes.setText("HOSPITAL");
            applyFieldPermissions(false);
        }
        if (AppSettings.isCompany35() && selectedLocationType.getValue() == 2) {
            this.editTextTypes.setText("CLINIC");
            applyFieldPermissions(true);
        }


        if (AppSettings.isCompany35() && selectedLocationType.getValue() == 8) {
            this.editTextTypes.setText("POULTRY FARM");
            applyFieldPermissions(true);
        }
        if (selectedLocationType.getValue() == 6) {
            this.editTextTypes.setText("Farmers");
            applyFieldPermissions(true);
        }
        if (selectedLocationType.getValue() == 5) {
            this.editTextTypes.setText("Vet Doctor");
            applyFieldPermissions(true);
        }
        if (selectedLocationType.getValue() == 4) {
            this.editTextTypes.setText("STORE");
            applyFieldPermissions(true);
        }
    }

    private void startSync() {
        if (this.syncRunning) {
            return;
        }
        this.syncRunning = true;
        // The callback runs onSyncFinished, which clears syncRunning so a later sync can start.
        ClinicSyncDialog.showSyncDialog(this, () -> onSyncFinished());
    }

    private void onSyncFinished() {
        this.syncRunning = false;
    }

    private void fillFromSelectedLocation() {
        // Raised before the type controls change, so radio and picker events fired meanwhile are
        // not applied.
        this.suppressEvents = true;
        locationUpdate.setLocationType(selectedLocation.getLocationType());
        locationUpdate.setPracticePlaceId(selectedLocation.getPracticePlaceId());
        locationUpdate.setLocationName(selectedLocation.getLocationName());
        locationUpdate.setLocationAddress(selectedLocation.getLocationAddress());
        locationUpdate.setLatitude(selectedLocation.getLatitude());
        locationUpdate.setLongitude(selectedLocation.getLongitude());
        locationUpdate.setPhoneNumber(selectedLocation.getPhoneNumber());
        locationUpdate.setMobileNumber(selectedLocation.getMobileNumber());

        updateLocationType();

        // For companies other than 42 and 35, the type comes from the radios, and a hospital type
        // checks the hospital radio. For companies 42 and 35, the same label table as
        // onTypeSelected is used, read from selectedLocationType.
        if (!AppSettings.isCompany42() && !AppSettings.isCompany35()) {
            if (this.isHospitalType) {
                this.mRadioHospital.setChecked(true);
            }
            applyFieldPermissions(this.mRadioClinic.isChecked());
        } else {
            if (selectedLocationType.getValue() == 7) {
                this.editTextTypes.setText("Organization");
                applyFieldPermissions(false);
            }
            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 1) {
                this.editTextTypes.setText("HOSPITAL");
                applyFieldPermissions(false);
            }
            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 2) {
                this.editTextTypes.setText("CLINIC");
                applyFieldPermissions(true);
            }
            if (AppSettings.isCompany35() && selectedLocationType.getValue() == 8) {
                this.editTextTypes.setText("POULTRY FARM");
                applyFieldPermissions(true);
            }
            if (selectedLocationType.getValue() == 6) {
                this.editTextTypes.setText("Farmers");
                applyFieldPermissions(true);
            }
            if (selectedLocationType.getValue() == 5) {
                this.editTextTypes.setText("Vet Doctor");
                applyFieldPermissions(true);
            }
            if (selectedLocationType.getValue() == 4) {
                this.editTextTypes.setText("STORE");
                applyFieldPermissions(true);
            }
        }

        // Cleared here even when no listener fired, so the next user change is not dropped.
        this.suppressEvents = false;

        // The map moves to the picked location's coordinates after the fill completes.
        updateMapLocation(locationUpdate.getLatitude(), locationUpdate.getLongitude(), true);
    }

    @Override
    protected void updateSaveButton() {
    }

    @Override
    protected void onDeleteRequested() {
        InputRemarksDialog dialog = new InputRemarksDialog(this, null, false);
        dialog.setListener((remarksDialog, remarks) -> onRemarksEntered(remarksDialog, remarks));
        dialog.show();
    }

    private void onRemarksEntered(Dialog remarksDialog, String remarks) {
        // Uses the suggest id that canProceed copied into locationUpdate.
        rejectSuggestion(locationUpdate.getSuggestId(), remarks, false);
    }

    @Override
    protected void resolveDoctorId() {
        // The doctor id comes from the location's reference id.
        doctorId = locationUpdate.getReferenceId();
    }

    /**
     * Sets up the adapter that suggests locations for the name field
     */
    public void setupLocationAdapter() {
        // The adapter is created with the doctorId current at this call.
        locationAdapter = new LocationPopupAdapter(this, doctorId);
        mEditTextLocationName.setAdapter(locationAdapter);
    }

    @Override
    protected void onSaveAccepted() {
        // Set the reference id
        locationUpdate.setReferenceId(doctorId);

        if (!collectRepresentatives() || !validateForm()) {
            return;
        }

        final LoginResponse.DataBean dataBean = AppUtils.getLoginData();
        // Users below level 2 submit with true, all others with false.
        submitNewLocation(dataBean.getDesignationLevel() < 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Base views must exist before setupReviewViews wires them. If setupReviewViews throws, the
        // error is logged and brick mapping is skipped.
        setupViews();

        try {
            setupReviewViews();
        } catch (Exception e) {
            AppUtils.logException(e);
            return;
        }

        // Brick mapping is shown only after setupReviewViews succeeds.
        showBrickMapping();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_location, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.selectedLocation = this.locationAdapter.getItem(position);
        fillFromSelectedLocation();
        showPracticeId(selectedLocation.getPracticePlaceId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // All other menu items go to the superclass.
        if (id != R.id.action_sync) {
            return super.onOptionsItemSelected(item);
        }

        // Tapping the snackbar's action calls onSyncClicked, which starts the sync.
        AppUtils.showActionSnackbar(this.root, getString(R.string.do_you_want_hospitals),
                getString(R.string.yes), (view) -> onSyncClicked(view));
        return true;
    }

    private void onSyncClicked(View view) {
        startSync();
    }
}
