package com.belrarix.mrep.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import dialogs.ListPickerDialog;

import app.adapter.LocationPopupAdapter;

import sync.ClinicSyncDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.AppSettings;

/**
 * Screen for adding a new practice location for doctorId. Picking a suggestion from the
 * location-name dropdown fills the form from that existing location.
 */
public class AddManageLocation extends BaseManageLocation implements AdapterView.OnItemClickListener {
    private LocationPopupAdapter placeAdapter;
    private DoctorModel.LocationsBean selectedLocation;
    /**
     * A one-shot flag. It is set before the form's type is changed from code. The first of
     * onLocationTypeChecked or onTypeSelected to see it clears it and returns without acting.
     */
    private boolean suppressTypeCallback;
    /**
     * Stops a second sync dialog from opening. It is cleared only through resetSyncFlag, which is
     * passed to the dialog.
     */
    private boolean syncInProgress;

    /**
     * Clears the location data held in locationUpdate and hides the practice place id. It also
     * makes the picture and area fields editable again.
     */
    private void resetForm() {
        locationUpdate.setLocationType(null);
        locationUpdate.setPracticePlaceId(0);
        locationUpdate.setLocationName(null);
        locationUpdate.setLocationAddress(null);
        textViewPracticePlaceId.setVisibility(View.GONE);
        locationUpdate.setPhoneNumber(null);
        locationUpdate.setMobileNumber(null);
        locationUpdate.setImageUrl(null);
        setPictureListener(true);
        setAreaFieldsEnabled(true);
    }

    /**
     * Clears the inputs and sets whether they can be edited. imageBase64 is dropped so a picture
     * picked earlier is not saved with the new entry.
     */
    private void resetFields(boolean enabled) {
        mEditTextLocationName.getText().clear();
        mEditTextLocationName.setEnabled(enabled);
        mEditTextAddress.getText().clear();
        mEditTextAddress.setEnabled(enabled);
        mEditTextMobileNumber.getText().clear();
        mEditTextMobileNumber.setEnabled(enabled);
        mEditTextLandLineNumber.getText().clear();
        mEditTextLandLineNumber.setEnabled(enabled);
        mImageViewGetLocation.setEnabled(enabled);
        useCurrentLocation();
        imageBase64 = null;
        resetForm();
    }

    private void setPictureListener(boolean enabled) {
        if (enabled) {
            picture.setOnClickListener(this::onPictureClicked);
        } else {
            picture.setOnClickListener(null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRepresentative() {
        mCardViewRepresentative.setVisibility(View.VISIBLE);
        LoginResponse.DataBean loginData = AppUtils.getLoginData();
        // At designation level 1 the representative is fixed to the logged-in employee and added
        // to the list here. Other levels choose one through EmployeeDownHierarchy.
        if (loginData.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(loginData.getEmployeeName());

            SingleItem representative = new SingleItem();
            representative.setValue(loginData.getEmployeeId());
            representative.setTitle(loginData.getEmployeeName());
            representatives.add(representative);

        } else {
            mEditTextRepresentative.setOnClickListener(v -> onRepresentativeClicked(loginData, v));
        }

        mButtonDelete.setVisibility(View.GONE);
        // Delete is hidden on this screen, so Save takes the full row.
        mButtonSave.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        mEditTextLocationName.setOnItemClickListener(this);
        setupLocationAdapter();
        
        // This is checked before the listener is attached at the end of this method. Because of
        // that, the initial selection does not run resetFields.
        mRadioClinic.setChecked(true);
        editTextTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypeDialog();
            }
        });
        typeGroup.setOnCheckedChangeListener(this::onLocationTypeChecked);
        mImageViewGetLocation.setVisibility(View.GONE);
        mEditTextAddress.setOnFocusChangeListener(AddManageLocation::onAddressFocusChanged);
    }

    private void onRepresentativeClicked(LoginResponse.DataBean loginData, View v) {
        if (loginData.getDesignationLevel() == 1) {
            return;
        }

        mEditTextRepresentative.setText("");
        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        // Request code 789 is not handled in this class's onActivityResult. It is passed on to the
        // superclass.
        startActivityForResult(intent, 789);
    }

    /**
     * Clinic leaves the fields editable. Any other type clears them and disables them.
     */
    private void onLocationTypeChecked(RadioGroup group, int checkedId) {
        if (suppressTypeCallback) {
            suppressTypeCallback = false;
            return;
        }

        if (checkedId == R.id.radio_clinic) {
            resetFields(true);
        } else {
            resetFields(false);
        }
    }

    /**
     * The picked title is shown first, then replaced for some values. Values 7, 6, 5 and 4 are
     * replaced for every company; 1, 2 and 8 only when isCompany35. Values 7 and 1 disable the
     * fields; the others enable them.
     */
    private void onTypeSelected(DialogInterface di, SingleItem item) {
        if (suppressTypeCallback) {
            suppressTypeCallback = false;
            return;
        }

        selectedLocationType = new SingleItem();
        selectedLocationType = item;
        editTextTypes.setText(item.getTitle());
        if(selectedLocationType.getValue()== 7){
            editTextTypes.setText("Organization");
            applyFieldPermissions(false);
        }
        if(AppSettings.isCompany35() && selectedLocationType.getValue()== 1){
            editTextTypes.setText("HOSPITAL");
            applyFieldPermissions(false);
        }

        if(AppSettings.isCompany35() && selectedLocationType.getValue()== 2){
            editTextTypes.setText("CLINIC");
            applyFieldPermissions(true);
        }

        if(AppSettings.isCompany35() && selectedLocationType.getValue()== 8){
            editTextTypes.setText("POULTRY FARM");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue()== 6){
            editTextTypes.setText("Farmers");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue()== 5){
            editTextTypes.setText("Vet Doctor");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue()== 4){
            editTextTypes.setText("STORE");
            applyFieldPermissions(true);
        }
    }
    private void showTypeDialog() {
        ListPickerDialog typesDialog = new ListPickerDialog(this);
        typesDialog.setOnItemSelectedListener(this::onTypeSelected);
        typesDialog.show(typeItems, getString(R.string.select_grade).toUpperCase(), false);
    }

    private void startSync() {
        // Ignores repeated confirmations while a sync dialog is already running.
        if (syncInProgress) return;

        syncInProgress = true;
        ClinicSyncDialog.showSyncDialog(this, this::resetSyncFlag);
    }

    private void fillFromSelectedLocation() {
        // Set first so that checking a radio button below does not run resetFields and wipe the
        // values just filled. If no change event fires, the flag is cleared once the type is
        // shown.
        suppressTypeCallback = true;

        // set the fields with it.
        int brickId;

        locationUpdate.setLocationType(selectedLocation.getLocationType());
        locationUpdate.setPracticePlaceId(selectedLocation.getPracticePlaceId());
        locationUpdate.setLocationName(selectedLocation.getLocationName());
        locationUpdate.setLocationAddress(selectedLocation.getLocationAddress());
        locationUpdate.setLatitude(selectedLocation.getLatitude());
        locationUpdate.setLongitude(selectedLocation.getLongitude());
        locationUpdate.setPhoneNumber(selectedLocation.getPhoneNumber());
        locationUpdate.setMobileNumber(selectedLocation.getMobileNumber());
        locationUpdate.setImageUrl(selectedLocation.getImageUrl());
        // The picture can be changed only when the chosen location has no image URL yet.
        setPictureListener(TextUtils.isEmpty(selectedLocation.getImageUrl()));
        imageBase64 = null;

        // Runs before the branch below, which reads selectedLocationType and isHospitalType.
        updateLocationType();

        // For companies 42 and 35 the type is shown as a text label. For all others it is shown
        // through the hospital and clinic radio buttons.
        if (AppSettings.isCompany42() || AppSettings.isCompany35())
        {

            if(selectedLocationType.getValue()== 7){
                editTextTypes.setText("Organization");
                applyFieldPermissions(false);
            }
            if(AppSettings.isCompany35() && selectedLocationType.getValue()== 1){
                editTextTypes.setText("HOSPITAL");
                applyFieldPermissions(false);
            }

            if(AppSettings.isCompany35()&& selectedLocationType.getValue()== 2){
                editTextTypes.setText("CLINIC");
                applyFieldPermissions(true);
            }

            if(AppSettings.isCompany35() && selectedLocationType.getValue()== 8){
                editTextTypes.setText("POULTRY FARM");
                applyFieldPermissions(true);
            }

            if(selectedLocationType.getValue()== 6){
                editTextTypes.setText("Farmers");
                applyFieldPermissions(true);
            }

            if(selectedLocationType.getValue()== 5){
                editTextTypes.setText("Vet Doctor");
                applyFieldPermissions(true);
            }

            if(selectedLocationType.getValue()== 4){
                editTextTypes.setText("STORE");
                applyFieldPermissions(true);
            }
        } else {

            if (isHospitalType) {
                mRadioHospital.setChecked(true);
            } else {
                mRadioClinic.setChecked(true);
            }
        }
        suppressTypeCallback = false;

        // Runs after the branch above, so for companies other than 42 and 35 the permission set
        // here, taken from the clinic radio state, is the one that remains.
        if (!AppSettings.isCompany42() && !AppSettings.isCompany35()) {
            applyFieldPermissions(mRadioClinic.isChecked());
        }

        updateMapLocation(locationUpdate.getLatitude(), locationUpdate.getLongitude(), true);
        loadPicture(selectedLocation.getImageUrl());

        brickId = selectedLocation.getBrickId();
        boolean setBrick;

        // The brick is restored only for companies 6 and 27, and only when the location's edit
        // status is not "C".
        if (AppSettings.isCompany6Or27() && selectedLocation != null && !TextUtils.equals(selectedLocation.getEditStatus(),"C")) {
            setBrick = true;
        } else {
            setBrick = false;
        }
        restoreAreaSelection(brickId, setBrick);
    }

    public void setupLocationAdapter() {
        placeAdapter = new LocationPopupAdapter(this, doctorId);
        mEditTextLocationName.setAdapter(placeAdapter);
    }

    @Override
    protected void onSaveAccepted() {
        // a picture is required, either already uploaded or newly picked
        if (TextUtils.isEmpty(locationUpdate.getImageUrl()) && TextUtils.isEmpty(imageBase64)) {
            AppUtils.showMessage(this, getString(R.string.error_place_picture));
            return;
        }

        locationUpdate.setReferenceId(doctorId);

        if (collectRepresentatives() && validateForm()) {
            // Passes true when the user's designation level is 0 or 1.
            submitNewLocation(AppUtils.getLoginData().getDesignationLevel() < 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2404 is treated as a picked image. Every result still reaches super
        // below.
        if (resultCode == Activity.RESULT_OK && com.github.dhaval2404.imagepicker.ImagePicker.REQUEST_CODE == requestCode) {
            //
            // show it on screen
            //
            Uri uri = data.getData();

            showPicture(uri);
            try {
                //
                // set the attachment data now.
                //
                imageBase64 = ImageUtils.getEncodedImage(uri);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showMessage(this, getString(R.string.error_image_selection_try_again));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the representative and brick setup use them.
        setupViews();
        setupRepresentative();
        showBrickMapping();
        setPictureListener(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_new_location, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedLocation = placeAdapter.getItem(position);
        fillFromSelectedLocation();
        showPracticeId(selectedLocation.getPracticePlaceId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sync) {
            AppUtils.showActionSnackbar(root,
                    getString(R.string.msg_do_you_sync_doctors),
                    getString(R.string.yes),
                    this::onSyncConfirmed);
        } else {
            return super.onOptionsItemSelected(item);
        }

        // The sync item is consumed here. Every other item goes to super.
        return true;
    }

    private void onPictureClicked(View view) {
        requestImage();
    }

    private static void onAddressFocusChanged(View v, boolean hasFocus) {
    }


    private void onSyncConfirmed(View view) {
        startSync();
    }

    private void resetSyncFlag() {
        syncInProgress = false;
    }

    /**
     * Opens the image picker for the place picture.
     */
    private void requestImage() {
        openImagePicker();
    }

    private void openImagePicker() {
        com.github.dhaval2404.imagepicker.ImagePicker.with(this).crop().start();
    }

    @Override
    public void isMapReady(boolean isready) {
        // The current location is applied only once the map reports it is ready.
        if (isready) useCurrentLocation();
    }
}
