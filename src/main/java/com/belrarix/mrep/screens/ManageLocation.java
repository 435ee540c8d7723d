/*
 * Drives a screen for viewing and editing one practice place of a doctor. canProceed loads the
 * place, either from the local database by LocationId or from a parcelable extra, and copies it
 * into locationUpdate, the working copy that the form, accept, undo and save steps change.
 * onCreate fills the area, type, patients count and opening hours, and locks fields or binds the
 * picture tap depending on feature settings and the user's designation level. For designation
 * levels 2 and 3 with edit status "P", the latest stored suggestion is shown field by field, and
 * each accept or reject hides its row and offers a snackbar undo. Nothing is saved while an
 * enabled, visible row tagged "suggest" remains; otherwise one of three validate-and-save paths is
 * chosen from the settings.
 */
package com.belrarix.mrep.screens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import dialogs.ListPickerDialog;

import butterknife.OnClick;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.model.SuggestData;
import com.belrarix.mrep.screens.fragments.DoctorChemistListFragment;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.NotificationHelper;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.SpanUtils;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.xtechlib.controls.TimePickerFragment;


import java.util.Calendar;

import com.github.dhaval2404.imagepicker.ImagePicker;

import bolts.Task;
import org.joda.time.DateTime;

/**
 * Keeps two copies of the place: doctorLocation as it was loaded, and locationUpdate, which the
 * accept, reject and undo handlers edit. Most view fields and the form helpers used here are
 * inherited.
 */
public class ManageLocation extends BaseManageLocation {

    /**
     * One Handler carries both delayed runnables, so the undo handlers can cancel a pending post
     * with removeCallbacks on the same instance.
     */
    private Handler handler = new Handler();
    /**
     * Holds the latest suggestion read in showSuggestions. It stays null until then, and also when
     * no suggestion exists for the place.
     */
    private SuggestData suggestData;

    /**
     * These six fields are filled only by applyAreaHierarchy from the suggested locality, and
     * applyBrickFields copies them into the form. Before that load completes, the ids are 0 and
     * the strings are null.
     */
    private int districtId;
    private int cityId;
    private int suggestedBrickId;
    private String district;
    private String city;
    private String brick;

    /**
     * Posted 4000 ms after a suggested latitude and longitude are accepted. If the user does not
     * undo within that time, it hides the location label and moves the map to the accepted
     * coordinates. undoLatLong removes it.
     */
    private Runnable mapTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AppUtils.log(" runnable map image");
            mTextViewLocationLabel.setVisibility(View.GONE);
            moveMap(locationUpdate.getLatitude(), locationUpdate.getLongitude());
        }
    };

    /**
     * Posted 4000 ms after a suggested address is accepted. It calls onDataLoaded unless
     * undoAddress removes it first.
     */
    private Runnable addressTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AppUtils.log(" runnable address");
            onDataLoaded();

        }
    };



    /**
     * Returns false after showing a message when no place can be found, and true once
     * locationUpdate and brickId are set from the loaded place.
     */
    @Override
    protected boolean canProceed() {

        // A missing extra gives 0, so a missing, zero or negative id makes the place come from the
        // "Location" parcelable instead of the database.
        int locationId = getIntent().getIntExtra("LocationId", 0);

        if(locationId > 0){

            doctorLocation = AppDb.getInstance().practicePlaceStore().getLocation(locationId);
            // A place row holds no doctor; the place is opened for the doctor the caller names.
            if (doctorLocation != null) doctorLocation.setDoctorReferenceId(getIntent().getStringExtra("DoctorId"));
        }else{

            doctorLocation = getIntent().getParcelableExtra("Location");
        }

        if (doctorLocation == null) {
            AppUtils.showMessage(this, getString(R.string.location_not_found));
            return false;
        }

        // locationUpdate is filled before brickId is read and before the edit status is inspected,
        // so both later steps see the loaded values.
        locationUpdate.copyValues(doctorLocation);
        brickId = doctorLocation.getBrickId();

        // Only the working copy changes from "C" to "E", and only when suggestion review or base
        // town is enabled. doctorLocation keeps its original status.
        if((AppSettings.isSuggestionReviewEnabled() || AppSettings.isBaseTownEnabled()) && TextUtils.equals(locationUpdate.getEditStatus(), "C")){

            locationUpdate.setEditStatus("E");
        }
        // The chemist card is shown or hidden from a setting, and the link text is underlined
        // either way.
        cardViewChemist.setVisibility(AppSettings.isChemistCardHidden()?View.GONE:View.VISIBLE);
        addChemist.setText(AppUtils.underline(getString(R.string.view_chemists)));
        return true;
    }

    /**
     * Routes each of the fourteen day time fields to the picker, passing true for the start fields
     * and false for the end fields. The addChemist link opens the chemist list for this place.
     */
    @Override
    @OnClick({R.id.edit_text_start_time_monday, R.id.edit_text_end_time_monday, R.id.edit_text_start_time_tuesday, R.id.edit_text_end_time_tuesday, R.id.edit_text_start_time_wednesday, R.id.edit_text_end_time_wednesday, R.id.edit_text_start_time_thursday, R.id.edit_text_end_time_thursday, R.id.edit_text_start_time_friday, R.id.edit_text_end_time_friday, R.id.edit_text_start_time_saturday, R.id.edit_text_end_time_saturday, R.id.edit_text_start_time_sunday, R.id.edit_text_end_time_sunday, R.id.addChemist})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.addChemist:
                // With no loaded place there is nothing to pass to the chemist list, so the tap is
                // ignored.
                if (doctorLocation == null) {
                    return;

                }
                Bundle bundle = new Bundle();
                // The whole doctorLocation is passed under the fragment's data key. The edited
                // locationUpdate is not passed.
                bundle.putParcelable(DoctorChemistListFragment.getKEY_DATA(), doctorLocation);
                ActivityLauncher.openFrameWithBundle(this, getString(R.string.chemist_list), DoctorChemistListFragment.getTAG(), bundle);
                break;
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

        }

    }

    /**
     * Save is hidden in three cases: read-only mode, the save-hidden setting, or a place whose
     * working status is "C" opened by a designation level 1 user. A null locationUpdate skips only
     * the status test.
     */
    protected void updateSaveButton() {
        mButtonSave.setVisibility(readOnly || AppSettings.isSaveHidden() || (locationUpdate != null && TextUtils.equals(locationUpdate.getEditStatus(), "C") && AppUtils.getLoginData().getDesignationLevel() == 1) ?
                View.GONE : View.VISIBLE);
    }


    /**
     * Keeps only the most recently picked start and end time in the shared fields, with no record
     * of which day they came from.
     */
    private void storeTime(String time, boolean startTime) {

        if (startTime) {
            this.startTime = time;
        } else {
            this.endTime = time;
        }
    }

    /**
     * Seeds the picker with the time parsed from the field's current text. When the user picks a
     * time, both the field and the shared start or end time are updated.
     */
    private void showTimePicker(EditText view, boolean startTime) {

        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setOnTimeSetByUserListener((v, hours, minutes) -> {
            Calendar calendar = Calendar.getInstance();
            // Only hours and minutes matter here. The fixed date (month 8 is September in
            // Calendar's zero-based months) is discarded by the "HH:mm" format, so picking 9 hours
            // 5 minutes yields "09:05".
            calendar.set(2016, 8, 1, hours, minutes);

            String time = new DateTime(calendar.getTime()).toString("HH:mm");
            view.setText(time);
            storeTime(time, startTime);
        });
        Bundle b = new Bundle();
        b.putSerializable("time1", DateUtils.parseTime(view.getText().toString()).toDate());
        fragment.setArguments(b);
        fragment.show(this.getSupportFragmentManager(), "TimePicker1");
    }

    /**
     * Once the map is ready, it shows the suggested point when a suggestion is loaded and picture
     * tagging, suggestion review or picture review is on. Otherwise it takes the normal onMapReady
     * path. In the first branch onMapReady is not called, even when updateSuggestedMap moves
     * nothing.
     */
    @Override
    public void isMapReady(boolean mapReady){

        if(mapReady){

            if(suggestData != null && (AppSettings.isPictureTaggingEnabled() || AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureReviewEnabled())){
                updateSuggestedMap();
            }else{

                onMapReady();
            }
        }
    }

    /**
     * Lists typeItems under an upper-cased title, and the chosen item goes to onTypeSelected.
     */
    private void showTypePicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((dialogInterface, data) -> onTypeSelected(dialogInterface, data));
        dialog.show(typeItems, getString(R.string.select_grade).toUpperCase(), false);

    }

    private void openPictureDialog() {
        openImagePicker();
    }

    /**
     * Opens the camera only, with cropping. The result comes back to onActivityResult under 2404,
     * the request code this image picker library uses by default.
     */
    private void openImagePicker() {
        ImagePicker.with(this).cameraOnly().crop().start();
    }

    /**
     * Shows the map dialog only when the working latitude is above 0. An unset latitude of 0, or
     * any southern-hemisphere value, opens nothing.
     */
    private void openMap(View mImageViewZoom) {
        ListPickerDialog dialog = new ListPickerDialog(this);
        if(locationUpdate != null && locationUpdate.getLatitude() > 0){

            dialog.showMap(locationUpdate.getLatitude(), locationUpdate.getLongitude(), "DOCTOR LOCATION");
        }
    }

    /**
     * Fills the place-specific parts of the form. The day checkbox listeners are attached last,
     * after populateOpeningHours, so the setChecked calls made while filling the hours do not
     * reach the activity's onCheckedChanged.
     */
    private void setupLocationViews() {

        mImageViewZoom.setOnClickListener(v->openMap(mImageViewZoom));

        mCardViewRepresentative.setVisibility(View.GONE);

        // Id 0 means the place has no id yet, so the id label stays in its default state.
        if(locationUpdate.getLocationId() != 0){

            textViewLocationId.setVisibility(View.VISIBLE);
            textViewLocationId.setText(String.valueOf(locationUpdate.getLocationId()));
        }

        if (doctorLocation != null) {

            mTextViewArea.setText(doctorLocation.getArea());

            // Only the "[NOT ASSIGNED]" part of the area text is coloured red. The rest of the
            // area keeps its normal colour.
            if(doctorLocation.getArea().contains("[NOT ASSIGNED]")){

                AppUtils.highlightText(mTextViewArea, "[NOT ASSIGNED]", Color.RED);
            }
        }

        // In list mode the type is chosen through the picker. In radio mode the hospital or clinic
        // radio reflects isHospitalType. Both modes first apply field permissions with the inverse
        // of isHospitalType.
        if(AppSettings.isTypeListEnabled() || AppSettings.isExtendedTypesEnabled()){

            applyFieldPermissions(!isHospitalType);

            editTextTypes.setOnClickListener(v -> showTypePicker());
        }else{

            applyFieldPermissions(!isHospitalType);

            if (!isHospitalType) {

                mRadioClinic.setChecked(true);
            } else {

                mRadioHospital.setChecked(true);
            }

            // A later radio change recomputes the permissions through setTypeChecked, so switching
            // to clinic enables the fields and switching to hospital disables them.
            typeGroup.setOnCheckedChangeListener((group, checkedId) -> setTypeChecked(checkedId));
        }


        populateFields();

        // The patients count is written after populateFields, so this value is the one the field
        // ends up showing.
        mEditTextPatientsCount.setText(String.valueOf(locationUpdate.getPatientsCount()));

        // Suggestions are looked up only when a positive suggestId is set. showSuggestions applies
        // further level and status checks of its own.
        if(suggestId > 0){

            showSuggestions();
        }

        // Delete is hidden in read-only mode and for designation level 4 and above, so for example
        // a level 3 user sees it.
        mButtonDelete.setVisibility(readOnly || AppUtils.getLoginData().getDesignationLevel() >= 4 ? View.GONE : View.VISIBLE);

        centerMapIfReady();

        populateOpeningHours();


        registerDayCheckListeners();
    }

    /**
     * Only the clinic radio enables the permission-controlled fields. Any other checked id
     * disables them.
     */
    protected void setTypeChecked(int checkedId){

        applyFieldPermissions(checkedId == R.id.radio_clinic);
    }

    /**
     * Writes each day's stored opening and closing times, then lets applyHoursFields decide the
     * checkbox and whether the texts stay.
     */
    private void populateOpeningHours() {

        mEditTextStartTimeMonday.setText(locationUpdate.getMonOpening());
        mEditTextEndTimeMonday.setText(locationUpdate.getMonClosing());

        applyHoursFields(locationUpdate.getMonOpening(), locationUpdate.getMonClosing(), mCheckboxMonday, mEditTextStartTimeMonday, mEditTextEndTimeMonday);

        mEditTextStartTimeTuesday.setText(locationUpdate.getTueOpening());
        mEditTextEndTimeTuesday.setText(locationUpdate.getTueClosing());
        applyHoursFields(locationUpdate.getTueOpening(), locationUpdate.getTueClosing(), mCheckboxTuesday, mEditTextStartTimeTuesday, mEditTextEndTimeTuesday);

        mEditTextStartTimeWednesday.setText(locationUpdate.getWedOpening());
        mEditTextEndTimeWednesday.setText(locationUpdate.getWedClosing());
        applyHoursFields(locationUpdate.getWedOpening(), locationUpdate.getWedClosing(), mCheckboxWednesday, mEditTextStartTimeWednesday, mEditTextEndTimeWednesday);

        mEditTextStartTimeThursday.setText(locationUpdate.getThuOpening());
        mEditTextEndTimeThursday.setText(locationUpdate.getThuClosing());
        applyHoursFields(locationUpdate.getThuOpening(), locationUpdate.getThuClosing(), mCheckboxThursday, mEditTextStartTimeThursday, mEditTextEndTimeThursday);

        mEditTextStartTimeFriday.setText(locationUpdate.getFriOpening());
        mEditTextEndTimeFriday.setText(locationUpdate.getFriClosing());
        applyHoursFields(locationUpdate.getFriOpening(), locationUpdate.getFriClosing(), mCheckboxFriday, mEditTextStartTimeFriday, mEditTextEndTimeFriday);

        mEditTextStartTimeSaturday.setText(locationUpdate.getSatOpening());
        mEditTextEndTimeSaturday.setText(locationUpdate.getSatClosing());
        applyHoursFields(locationUpdate.getSatOpening(), locationUpdate.getSatClosing(), mCheckboxSaturday, mEditTextStartTimeSaturday, mEditTextEndTimeSaturday);

        mEditTextStartTimeSunday.setText(locationUpdate.getSunOpening());
        mEditTextEndTimeSunday.setText(locationUpdate.getSunClosing());
        applyHoursFields(locationUpdate.getSunOpening(), locationUpdate.getSunClosing(), mCheckboxSunday, mEditTextStartTimeSunday, mEditTextEndTimeSunday);
    }

    /**
     * Used for all seven days despite the Monday parameter names. When both times are present, the
     * checkbox is ticked and the fields are enabled. When either time is empty, both texts are
     * cleared and the checkbox is left unchanged. For example, "09:00" with an empty closing time
     * leaves both fields blank.
     */
    private void applyHoursFields(String opening, String closing, CheckBox checkboxMonday, EditText mEditTextStartTimeMonday, EditText mEditTextEndTimeMonday) {

        if (!TextUtils.isEmpty(opening) && !TextUtils.isEmpty(closing)) {

            checkboxMonday.setChecked(true);
            setTimeFieldsEnabled(mEditTextStartTimeMonday, mEditTextEndTimeMonday, true);
        } else {

            mEditTextStartTimeMonday.getText().clear();
            mEditTextEndTimeMonday.getText().clear();
        }
    }

    /**
     * Returns true unless both the opening and closing pairs match. TextUtils.equals treats two
     * nulls as equal but null and "" as different, so current "09:00"-"17:00" against suggested
     * "09:00"-"18:00" gives true.
     */
    private boolean isDifferent(String currentOpening, String currentClosing, String suggestedOpening, String suggestedClosing) {

        return !(TextUtils.equals(suggestedOpening, currentOpening) && TextUtils.equals(suggestedClosing, currentClosing));
    }

    /**
     * Shows the day's row only when the suggestion differs from the current hours. An empty
     * suggested opening is shown as a removal, and anything else as a start-end range credited to
     * editByRepName. A row is never hidden here.
     */
    private void applyDaySuggestion(String currentOpening, String currentClosing, String suggestedOpening, String suggestedClosing, TextView textView, String editByRepName, View main) {

        if(isDifferent(currentOpening, currentClosing, suggestedOpening, suggestedClosing)){
            main.setVisibility(View.VISIBLE);
            textView.setText(TextUtils.isEmpty(suggestedOpening) ? SpanUtils.formatStartEndTimeRemoved(this, editByRepName) : SpanUtils.formatStartEndTime(this, suggestedOpening, suggestedClosing, editByRepName));
        }
    }

    /**
     * Compares each of the seven days of the working copy against the suggestion, with one row and
     * label per day.
     */
    private void showSuggestedHours(SuggestData data) {

        applyDaySuggestion(locationUpdate.getMonOpening(), locationUpdate.getMonClosing(), data.getMonOpening(), data.getMonClosing(), textViewSuggestedMonday, data.getEditBy(), mainMonday);
        applyDaySuggestion(locationUpdate.getTueOpening(), locationUpdate.getTueClosing(), data.getTueOpening(), data.getTueClosing(), textViewSuggestedTuesday, data.getEditBy(), mainTuesday);
        applyDaySuggestion(locationUpdate.getWedOpening(), locationUpdate.getWedClosing(), data.getWedOpening(), data.getWedClosing(), textViewSuggestedWednesday, data.getEditBy(), mainWednesday);
        applyDaySuggestion(locationUpdate.getThuOpening(), locationUpdate.getThuClosing(), data.getThuOpening(), data.getThuClosing(), textViewSuggestedThu, data.getEditBy(), mainThu);
        applyDaySuggestion(locationUpdate.getFriOpening(), locationUpdate.getFriClosing(), data.getFriOpening(), data.getFriClosing(), textViewSuggestedFri, data.getEditBy(), mainFri);
        applyDaySuggestion(locationUpdate.getSatOpening(), locationUpdate.getSatClosing(), data.getSatOpening(), data.getSatClosing(), textViewSuggestedSat, data.getEditBy(), mainSat);
        applyDaySuggestion(locationUpdate.getSunOpening(), locationUpdate.getSunClosing(), data.getSunOpening(), data.getSunClosing(), textViewSuggestedSun, data.getEditBy(), mainSun);
    }

    /**
     * Kept as a thin wrapper so the public notifyIfSuggested goes through one entry point into the
     * recursive search.
     */
    private static boolean hasSuggestions(ViewGroup parent){

        return hasSuggestionView(parent);
    }

    // A visible, enabled view tagged "suggest" is a suggestion still waiting to be accepted or rejected.
    private static boolean hasSuggestionView(ViewGroup parent) {

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The instanceof String test runs before the cast, so the cast cannot fail for tags of
            // another type.
            if (child.getTag() != null && child.getTag() instanceof String
                    && TextUtils.equals((CharSequence) child.getTag(), "suggest") && child.getVisibility() == View.VISIBLE
                    && child.isEnabled()) {
                return true;
            }
            if (child instanceof ViewGroup && hasSuggestionView((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the accept-or-reject message once, using the parent's own context, and returns whether
     * any suggestion is still pending.
     */
    public static boolean notifyIfSuggested(ViewGroup parent){

        boolean hasSuggestions = hasSuggestions(parent);

        if(hasSuggestions){

            AppUtils.showMessage(parent.getContext(), parent.getContext().getString(R.string.msg_suggest_accept_reject));
        }

        return hasSuggestions;
    }

    /**
     * Runs at most one of three saves, chosen by the settings. With none of the four settings on,
     * it runs validateForm and saves with level < 2. With only base town on, it runs
     * validateBaseTown and saves with level < 2. With tagging, review or picture review on and
     * base town off, it runs validatePicture and saves with level < 3. Base town together with any
     * of the other three saves nothing. A level 2 user thus passes true only on the third path.
     */
    @Override
    protected void onSaveAccepted() {

        // The pending check runs once, before any validator, and because of short-circuiting a
        // validator runs only when its path's setting test has already passed.
        boolean pendingSuggestion = notifyIfSuggested(root);
        if (!pendingSuggestion && !AppSettings.isBaseTownEnabled() && !AppSettings.isSuggestionReviewEnabled()
                && !AppSettings.isPictureTaggingEnabled() && !AppSettings.isPictureReviewEnabled() && validateForm()) {

            saveLocation(AppUtils.getLoginData().getDesignationLevel() < 2);
        }

        if (!pendingSuggestion && AppSettings.isBaseTownEnabled() && !AppSettings.isSuggestionReviewEnabled()
                && !AppSettings.isPictureTaggingEnabled() && !AppSettings.isPictureReviewEnabled() && validateBaseTown()) {

            saveLocation(AppUtils.getLoginData().getDesignationLevel() < 2);
        }

        if (!pendingSuggestion && (AppSettings.isPictureTaggingEnabled() || AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureReviewEnabled()) && !AppSettings.isBaseTownEnabled() && validatePicture()) {

            saveLocation(AppUtils.getLoginData().getDesignationLevel() < 3);
        }
    }

    /**
     * Handles only a successful camera result. Every result, handled or not, still goes on to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (2404 == requestCode) {

                Uri imageUri = data.getData();

                // The picture is shown and the current location is taken before encoding, so both
                // happen even if encoding then fails and only the error message is shown.
                showPicture(imageUri);

                useCurrentLocation();

                try {
                    imageBase64 = ImageUtils.getEncodedImage(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(this, getString(R.string.error_image_selection_try_again));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. The notification is cleared first, then the area fields, general views
     * and place views are filled, and updateSaveButton runs. The later setting-based blocks can
     * then override button and field state that those calls set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleNotifyIntent();


        setupAreaFields();
        setupViews();
        setupLocationViews();
        updateSaveButton();

        // Only designation level 1 users get base town editing, and only when that setting is on.
        if(AppSettings.isBaseTownEnabled() && AppSettings.getCurrentUser().getDesignationLevel() == 1){

            enableBaseTownEditing();
        }

        // For designation levels 1 and 2, when review, tagging, picture review or field lock is
        // on, the area, name, address, city and type fields are locked and get-location is hidden.
        if((AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureTaggingEnabled() || AppSettings.isPictureReviewEnabled() || AppSettings.isFieldLockEnabled())
                && (AppSettings.getCurrentUser().getDesignationLevel() == 1 || AppSettings.getCurrentUser().getDesignationLevel()==2)){

            // This tests the coordinates of doctorLocation as loaded, not the working copy. When
            // review or tagging is on and a point is already stored, tapping the picture only
            // shows the "location marked" message. Otherwise a tap opens the camera.
            if((AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureTaggingEnabled()) && doctorLocation != null && (doctorLocation.getLatitude() !=0 || doctorLocation.getLongitude() != 0)){

                bindPictureAction(false);
            }else{

                bindPictureClick(true);
            }

            mAutoCompleteDistrict.setEnabled(false);
            mAutoCompleteCity.setEnabled(false);
            mAutoCompleteBrick.setEnabled(false);
            mEditTextLocationName.setEnabled(false);
            mEditTextAddress.setEnabled(false);
            editTextLocationCity.setEnabled(false);
            setTypeEnabled(false);
            mImageViewGetLocation.setVisibility(View.GONE);
        }

        // Attaching the same listener again replaces the one set in setupLocationViews, so each
        // checkbox ends up with a single listener.
        registerDayCheckListeners();



        // This runs after updateSaveButton, so for a deleted place it hides Save for users above
        // level 1 whenever deleted-save-hidden or suggestion review is on, whatever
        // updateSaveButton decided.
        if((AppSettings.isDeletedSaveHidden() || AppSettings.isSuggestionReviewEnabled()) && AppSettings.getCurrentUser().getDesignationLevel() > 1 && isDeleted){

            mButtonSave.setVisibility(View.GONE);
        }
    }

    private void handleNotifyIntent() {

        try {
            // NotifyId is an int from ActivityLauncher and a long from NotificationHelper; a
            // missing one gives -1. The long is narrowed to int before the cancel call. Any
            // failure is only logged, so opening the screen never fails here.
            NotificationHelper.cancelNotification(this, (int) getIntent().getLongExtra("NotifyId", getIntent().getIntExtra("NotifyId", -1)));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Always reports suggestion editing as active for this screen.
     */
    @Override
    protected boolean isSuggestionEditing() {

        return true;
    }

    /**
     * The refresh path only re-runs populateFields. Opening hours, patients count and suggestion
     * rows are not reloaded here.
     */
    @Override
    protected void onFormRefresh() {

        refreshForm();
    }

    /**
     * The activity itself is the listener, so all seven day checkboxes share one onCheckedChanged.
     */
    private void registerDayCheckListeners(){

        mCheckboxFriday.setOnCheckedChangeListener(this);
        mCheckboxSaturday.setOnCheckedChangeListener(this);
        mCheckboxSunday.setOnCheckedChangeListener(this);
        mCheckboxMonday.setOnCheckedChangeListener(this);
        mCheckboxTuesday.setOnCheckedChangeListener(this);
        mCheckboxWednesday.setOnCheckedChangeListener(this);
        mCheckboxThursday.setOnCheckedChangeListener(this);
    }

    /**
     * true binds the camera to the picture, and false clears any click listener. Only the true
     * form is called here.
     */
    private void bindPictureClick(boolean bind){

        if(bind){

            picture.setOnClickListener(v -> openPictureDialog());
        }else{

            picture.setOnClickListener(null);
        }
    }

    /**
     * true opens the camera on tap, and false replaces that with the "location marked" message.
     */
    private void bindPictureAction(boolean pick){

        if (pick) {

            picture.setOnClickListener(v -> openPictureDialog());
        }else{

            picture.setOnClickListener(v -> AppUtils.showMessage(ManageLocation.this, getString(R.string.location_marked)));
        }
    }

    /**
     * Shows suggestions only to designation level 2 or 3 users and only when the working status is
     * "P". The latest suggestion for this location id is then shown row by row, and a row appears
     * only when its suggested value is present.
     */
    protected void showSuggestions(){

        if ((AppUtils.getLoginData().getDesignationLevel() == 2 || AppUtils.getLoginData().getDesignationLevel() == 3) && TextUtils.equals(locationUpdate.getEditStatus(), "P")) {

            suggestData = AppDb.getInstance().locationSuggestDao().get_latest_suggest(locationUpdate.getLocationId());

            if (suggestData != null) {

                if (!TextUtils.isEmpty(suggestData.getLocationType())) {

                    mainLocationType.setVisibility(View.VISIBLE);
                    mTextViewSuggestedLocationType.setText(SpanUtils.formatSuggestedBy(this, suggestData.getLocationType(), suggestData.getEditBy()));
                }

                if (!TextUtils.isEmpty(suggestData.getLocationName())) {

                    mainLocationName.setVisibility(View.VISIBLE);
                    mTextViewSuggestedLocationName.setText(SpanUtils.formatSuggestedBy(this, suggestData.getLocationName(), suggestData.getEditBy()));
                }

                if (!TextUtils.isEmpty(suggestData.getAddress())) {

                    mainAddress.setVisibility(View.VISIBLE);
                    mTextViewSuggestedAddress.setText(SpanUtils.formatSuggestedBy(this, suggestData.getAddress(), suggestData.getEditBy()));
                }

                if (!TextUtils.isEmpty(suggestData.getMobileNumber())) {

                    mainMobileNumber.setVisibility(View.VISIBLE);
                    mTextViewSuggestedMobileNumber.setText(SpanUtils.formatSuggestedBy(this, suggestData.getMobileNumber(), suggestData.getEditBy()));
                }
                if (!TextUtils.isEmpty(suggestData.getLandLineNumber())) {

                    mainLandLineNumber.setVisibility(View.VISIBLE);
                    mTextViewSuggestedLandLineNumber.setText(SpanUtils.formatSuggestedBy(this, suggestData.getLandLineNumber(), suggestData.getEditBy()));
                }

                // The suggestion id is copied to the working copy only in this branch, so a
                // suggestion without a picture, or with all three picture settings off, leaves it
                // unset here.
                if((AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureTaggingEnabled() || AppSettings.isPictureReviewEnabled()) && !suggestData.getImageUrl().isEmpty()){


                    loadPicture(suggestData.getImageUrl());

                    mainImageUrl.setVisibility(View.VISIBLE);
                    mTextViewSuggestedLocationImageUrl.setText(SpanUtils.formatSuggestedBy(this, "New picture uploaded by", suggestData.getEditBy()));

                    locationUpdate.setSuggestId(suggestData.getSuggestId());
                }

                // Only a positive count counts as suggested, so a suggested 0 shows no row.
                if(suggestData.getPatientsCount() > 0){

                    mainPatientsCount.setVisibility(View.VISIBLE);
                    mTextViewSuggestedPatientsCount.setText(SpanUtils.formatSuggestedBy(this, Integer.valueOf(suggestData.getPatientsCount()), suggestData.getEditBy()));
                }


                // The area hierarchy query runs on a background thread and its result is applied
                // on the UI thread, so the row and buttons are touched only there. If the query
                // throws, the task result is null and nothing is shown.
                if(suggestData.getLocalityId() != 0 && (AppSettings.isSuggestionReviewEnabled() || AppSettings.isBaseTownEnabled())){

                    Task.callInBackground(() -> loadLocalityHierarchy()).continueWith(r -> applyAreaHierarchy(r), Task.UI_THREAD_EXECUTOR);
                }

                // Both coordinates must be above 0. For example, 24.8 and 67.0 are shown, but any
                // negative longitude or an unset 0 is not.
                if(suggestData.getLatitude() > 0 && suggestData.getLongitude() > 0){

                    setMapLocation(suggestData.getLatitude(), suggestData.getLongitude());
                    mainLatLong.setVisibility(View.VISIBLE);
                    mTextViewSuggestedLocationLatLong.setText(SpanUtils.formatSuggestedLatLong(this, Double.valueOf(suggestData.getLatitude()), Double.valueOf(suggestData.getLongitude()), suggestData.getEditBy()));
                }

                // Hours are compared last and run even when none of the fields above had a value.
                showSuggestedHours(suggestData);
            }
        }
    }

    /**
     * Moves the map to the suggested point under the same three settings as isMapReady, and only
     * when both suggested coordinates are above 0.
     */
    private void updateSuggestedMap() {

        if (suggestData != null && (AppSettings.isPictureTaggingEnabled() || AppSettings.isSuggestionReviewEnabled() || AppSettings.isPictureReviewEnabled()) && suggestData.getLatitude() > 0 && suggestData.getLongitude() > 0) {


            setMapLocation(suggestData.getLatitude(), suggestData.getLongitude());
        }
    }

    /**
     * Runs off the UI thread. The suggested locality id is used as the brick id for the area
     * lookup.
     */
    private AreaHierarchy loadLocalityHierarchy() throws Exception {

        return AppDb.getInstance().getAreaDao().getHierarchyByBrick(suggestData.getLocalityId());
    }

    /**
     * Stores the district, city and brick names and ids for a later accept, and shows them as
     * "District > City > Brick" in the brick row. The accept and reject buttons are enabled only
     * here. Returns null because the continuation's own result is not used.
     */
    private Object applyAreaHierarchy(Task result) throws Exception {

        if(result.getResult() != null){

            AreaHierarchy data = (AreaHierarchy) result.getResult();

            if (data != null) {

                district = data.getDistrict();
                districtId = data.getDistrictId();

                city = data.getCity();
                cityId = data.getCityId();

                brick = data.getBrick();
                suggestedBrickId = data.getBrickId();

                mainLocationBrick.setVisibility(View.VISIBLE);
                textViewSuggestedLocationBrick.setText(district + " > " + city + " > " + brick);
                buttonSuggestedLocationBrickAccept.setEnabled(true);
                buttonSuggestedLocationBrickReject.setEnabled(true);
            }
        }

        return null;
    }

    /**
     * Each accept copies one suggested value into the form or working copy, hides its row and
     * offers undo. Name and address accepts do nothing while a hospital-type place has the
     * hospital radio checked. Name, address, picture and coordinates also need a connection.
     */
    @OnClick({R.id.button_suggested_location_type_accept, R.id.button_suggested_location_name_accept, R.id.button_suggested_latlong_accept, R.id.button_suggested_location_brick_accept, R.id.button_suggested_address_accept, R.id.button_suggested_mobile_number_accept, R.id.button_suggested_land_line_number_accept, R.id.button_suggested_land_patients_count_accept, R.id.button_suggested_land_monday_accept, R.id.button_suggested_land_tuesday_accept, R.id.button_suggested_wednesday_accept, R.id.button_suggested_thu_accept, R.id.button_suggested_fri_accept, R.id.button_suggested_sat_accept, R.id.button_suggested_sun_accept, R.id.button_suggested_location_city_accept, R.id.button_suggested_imageurl_accept})
    public void onAcceptViewClicked(View view) {

        switch (view.getId()){

            case R.id.button_suggested_location_city_accept:
                // The suggestion's base town id is resolved to a city item inside
                // applyCitySuggestion.
                applyCitySuggestion(mainLocationCity, suggestData.getBaseTownId(), editTextLocationCity);
                break;
            case R.id.button_suggested_location_name_accept:
                if (isHospitalType && mRadioHospital.isChecked()) {
                    return;
                }
                if (!checkInternet()) {
                    return;
                }
                applyTextSuggestion(mainLocationName, suggestData.getLocationName(), mEditTextLocationName);
                break;
            case R.id.button_suggested_location_type_accept:

                applyTypeSuggestion();
                break;
            case R.id.button_suggested_address_accept:
                if (isHospitalType && mRadioHospital.isChecked()) {
                    return;
                }
                if (!checkInternet()) {
                    return;
                }
                applyAddressSuggestion(mainAddress, suggestData.getAddress());

                break;
            case R.id.button_suggested_mobile_number_accept:
                applyTextSuggestion(mainMobileNumber, suggestData.getMobileNumber(), mEditTextMobileNumber);
                break;
            case R.id.button_suggested_land_line_number_accept:
                applyTextSuggestion(mainLandLineNumber, suggestData.getLandLineNumber(), mEditTextLandLineNumber);
                break;

            case R.id.button_suggested_imageurl_accept:

                if (!checkInternet()) {
                    return;
                }
                applyImageSuggestion(mainImageUrl, suggestData.getImageUrl());
                break;

            case R.id.button_suggested_latlong_accept:
                if (!checkInternet()) {
                    return;
                }
                applyLatLongSuggestion(mainLatLong, suggestData.getLatitude(), suggestData.getLongitude());
                break;

            case R.id.button_suggested_location_brick_accept:
                // applyBrickFields takes district, city, brick and suggestedBrickId from the
                // fields applyAreaHierarchy filled, so this accept depends on that load having
                // finished. The buttons are enabled only there.
                applyBrickSuggestion(mainLocationBrick, suggestData.getLocalityId(), mAutoCompleteDistrict, mAutoCompleteCity, mAutoCompleteBrick);
                break;
            case R.id.button_suggested_land_patients_count_accept:

                // The count is sent as text into the count field, so 25 becomes "25".
                applyTextSuggestion(mainPatientsCount, String.valueOf(suggestData.getPatientsCount()), mEditTextPatientsCount);
                break;
            case R.id.button_suggested_land_monday_accept:

                applyHoursSuggestion(mainMonday, suggestData.getMonOpening(), suggestData.getMonClosing(), mEditTextStartTimeMonday, mEditTextEndTimeMonday, mCheckboxMonday);
                break;
            case R.id.button_suggested_land_tuesday_accept:

                applyHoursSuggestion(mainTuesday, suggestData.getTueOpening(), suggestData.getTueClosing(), mEditTextStartTimeTuesday, mEditTextEndTimeTuesday, mCheckboxTuesday);
                break;
            case R.id.button_suggested_wednesday_accept:
                applyHoursSuggestion(mainWednesday, suggestData.getWedOpening(), suggestData.getWedClosing(), mEditTextStartTimeWednesday, mEditTextEndTimeWednesday, mCheckboxWednesday);
                break;
            case R.id.button_suggested_thu_accept:

                applyHoursSuggestion(mainThu, suggestData.getThuOpening(), suggestData.getThuClosing(), mEditTextStartTimeThursday, mEditTextEndTimeThursday, mCheckboxThursday);
                break;
            case R.id.button_suggested_fri_accept:

                applyHoursSuggestion(mainFri, suggestData.getFriOpening(), suggestData.getFriClosing(), mEditTextStartTimeFriday, mEditTextEndTimeFriday, mCheckboxFriday);
                break;
            case R.id.button_suggested_sat_accept:
                applyHoursSuggestion(mainSat, suggestData.getSatOpening(), suggestData.getSatClosing(), mEditTextStartTimeSaturday, mEditTextEndTimeSaturday, mCheckboxSaturday);
                break;
            case R.id.button_suggested_sun_accept:
                applyHoursSuggestion(mainSun, suggestData.getSunOpening(), suggestData.getSunClosing(), mEditTextStartTimeSunday, mEditTextEndTimeSunday, mCheckboxSunday);
                break;


        }
    }

    /**
     * Each reject hides its row behind a snackbar undo. Rejecting the picture or the coordinates
     * also sets the matching rejected flag on the working copy, and undoing a reject only shows
     * the row again without clearing that flag.
     */
    @OnClick({R.id.button_suggested_location_type_reject, R.id.button_suggested_location_name_reject, R.id.button_suggested_address_reject, R.id.button_suggested_mobile_number_reject, R.id.button_suggested_latlong_reject, R.id.button_suggested_imageurl_reject, R.id.button_suggested_land_line_number_reject, R.id.button_suggested_patients_count_reject, R.id.button_suggested_patients_monday_reject, R.id.button_suggested_patients_tuesday_reject, R.id.button_suggested_wednesday_reject, R.id.button_suggested_thu_reject, R.id.button_suggested_fri_reject, R.id.button_suggested_sat_reject, R.id.button_suggested_sun_reject, R.id.button_suggested_location_city_reject, R.id.button_suggested_location_brick_reject})
    public void onRejectViewClicked(View view) {

        switch (view.getId()){

            case R.id.button_suggested_location_city_reject:
                hideSuggestion(mainLocationCity);
                break;

            case R.id.button_suggested_location_name_reject:
                hideSuggestion(mainLocationName);
                break;
            case R.id.button_suggested_address_reject:
                hideSuggestion(mainAddress);
                break;
            case R.id.button_suggested_mobile_number_reject:
                hideSuggestion(mainMobileNumber);
                break;
            case R.id.button_suggested_land_line_number_reject:
                hideSuggestion(mainLandLineNumber);
                break;
            case R.id.button_suggested_imageurl_reject:
                hideSuggestion(mainImageUrl);
                locationUpdate.setRejected(true);
                break;

            case R.id.button_suggested_latlong_reject:
                hideSuggestion(mainLatLong);
                locationUpdate.setLatLongRejected(true);
                break;
            case R.id.button_suggested_location_type_reject:
                hideSuggestion(mainLocationType);
                break;
            case R.id.button_suggested_location_brick_reject:
                hideSuggestion(mainLocationBrick);
                break;
            case R.id.button_suggested_patients_count_reject:
                hideSuggestion(mainPatientsCount);
                break;
            case R.id.button_suggested_patients_monday_reject:
                hideSuggestion(mainMonday);
                break;
            case R.id.button_suggested_patients_tuesday_reject:
                hideSuggestion(mainTuesday);
                break;
            case R.id.button_suggested_wednesday_reject:
                hideSuggestion(mainWednesday);
                break;
            case R.id.button_suggested_thu_reject:
                hideSuggestion(mainThu);
                break;
            case R.id.button_suggested_fri_reject:
                hideSuggestion(mainFri);
                break;
            case R.id.button_suggested_sat_reject:
                hideSuggestion(mainSat);
                break;
            case R.id.button_suggested_sun_reject:
                hideSuggestion(mainSun);
                break;
        }
    }

    /**
     * A null row is ignored. Once the row is GONE, hasSuggestionView no longer counts it, and undo
     * makes it VISIBLE again.
     */
    private void hideSuggestion(View view) {

        if(view == null){

            return;
        }
        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> showView(view, newView));
    }

    /**
     * Static because it only needs the row. The snackbar's view argument is not read.
     */
    private static void showView(View view, View newView) {

        view.setVisibility(View.VISIBLE);
    }

    /**
     * Captures the current address text before it is overwritten. The suggested address goes into
     * both the field and the working copy.
     */
    private void applyAddressSuggestion(View view, String address) {

        String oldLocationName = mEditTextAddress.getText().toString();
        view.setVisibility(View.GONE);
        mEditTextAddress.setText(address);
        locationUpdate.setLocationAddress(address);

        // Each accept posts another callback. removeCallbacks in undo removes every pending post
        // of this runnable.
        handler.postDelayed(addressTimeoutRunnable, 4000);

        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoAddress(oldLocationName, view, newView));
    }

    /**
     * Cancels the pending onDataLoaded and restores the old address in both the working copy and
     * the field. The location label is shown again only when the place has no coordinates, meaning
     * both are exactly 0.
     */
    private void undoAddress(String oldLocationName, View view, View newView) {


        handler.removeCallbacks(addressTimeoutRunnable);
        if(locationUpdate.getLatitude() == 0 && locationUpdate.getLongitude() == 0){

            mTextViewLocationLabel.setVisibility(View.VISIBLE);
        }
        locationUpdate.setLocationAddress(oldLocationName);
        mEditTextAddress.setText(oldLocationName);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the current area string and brickId before they are replaced, so the undo can put both
     * back.
     */
    private void applyBrickSuggestion(View view, int locality, EditText mAutoCompleteDistrict, EditText mAutoCompleteCity, EditText mAutoCompleteBrick) {

        String oldArea = locationUpdate.getArea();
        int oldBrickId = brickId;

        applyBrickFields(locality, mAutoCompleteDistrict, mAutoCompleteCity, mAutoCompleteBrick);

        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoBrick(oldBrickId, mAutoCompleteDistrict, mAutoCompleteCity, mAutoCompleteBrick, view, oldArea, newView));
    }

    /**
     * Sets brickId and the area together, so that, for example, district "D", city "C" and brick
     * "B" give the area "D > C > B".
     */
    private void applyBrickFields(int locality, EditText mAutoCompleteDistrict, EditText mAutoCompleteCity, EditText mAutoCompleteBrick) {
        brickId = suggestedBrickId;

        mAutoCompleteDistrict.setText(district);
        mAutoCompleteCity.setText(city);
        mAutoCompleteBrick.setText(brick);

        locationUpdate.setArea(district + " > " + city + " > " + brick);
    }

    /**
     * The brick id and the area string from before the accept are put back first, and the fields
     * are filled from that area. It must split on " > " into at least three parts, e.g.
     * "A > B > C".
     */
    private void undoBrick(int oldBrickId, EditText mAutoCompleteDistrict, EditText mAutoCompleteCity, EditText mAutoCompleteBrick, View view, String oldArea, View newView) {

        brickId = oldBrickId;
        locationUpdate.setArea(oldArea);

        // If the old area was null, the fields keep the accepted values and the row stays hidden,
        // although brickId and the area were already restored.
        if (locationUpdate == null || locationUpdate.getArea() == null) {

            return;
        }
        // Splitting "A > B > C > D" gives four parts, and only the first three are used, so the
        // brick field gets "C".
        mAutoCompleteDistrict.setText(locationUpdate.getArea().split(" > ")[0]);
        mAutoCompleteCity.setText(locationUpdate.getArea().split(" > ")[1]);
        mAutoCompleteBrick.setText(locationUpdate.getArea().split(" > ")[2]);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Inside this method, city is the suggested base town id and hides the city name field. An id
     * with no match gives a null base town and an empty text.
     */
    private void applyCitySuggestion(View view, int city, EditText editTextLocationCity) {
        SingleItem old = baseTown;
        baseTown = LookupDao.getCityById(city);
        editTextLocationCity.setText(baseTown != null ? baseTown.getTitle() : "");
        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoCity(old, editTextLocationCity, view, newView));
    }

    /**
     * Restores the previous base town item, even when it was null, and shows its title or an empty
     * text.
     */
    private void undoCity(SingleItem old, EditText editTextLocationCity, View view, View newView) {

        baseTown = old;
        editTextLocationCity.setText(baseTown != null ? baseTown.getTitle() : "");
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the previous URL for undo. Accepting clears the rejected flag and loads the suggested
     * picture at once.
     */
    private void applyImageSuggestion(View view, String imageUrl) {

        String oldImageUrl = locationUpdate.getImageUrl();
        locationUpdate.setImageUrl(imageUrl);
        locationUpdate.setRejected(false);
        loadPicture(imageUrl);

        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoImage(oldImageUrl, view, newView));
    }

    /**
     * Undo always sets rejected to true, whatever the flag was before the accept.
     */
    private void undoImage(String oldImageUrl, View view, View newView) {

        loadPicture(oldImageUrl);
        locationUpdate.setImageUrl(oldImageUrl);
        locationUpdate.setRejected(true);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The working coordinates change at once, but the map moves only when mapTimeoutRunnable fires
     * 4000 ms later.
     */
    private void applyLatLongSuggestion(View view, double latitude, double longitude) {

        double prevLatitude = locationUpdate.getLatitude();
        double prevLongitude = locationUpdate.getLongitude();

        locationUpdate.setLatitude(latitude);
        locationUpdate.setLongitude(longitude);


        locationUpdate.setLatLongRejected(false);

        view.setVisibility(View.GONE);
        handler.postDelayed(mapTimeoutRunnable, 4000);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoLatLong(prevLatitude, prevLongitude, view, newView));
    }

    /**
     * Cancels the pending map move, restores the previous coordinates and marks them rejected. The
     * map is not moved back, so after the 4000 ms have passed it keeps showing the accepted point.
     */
    private void undoLatLong(double prevLatitude, double prevLongitude, View view, View newView) {

        handler.removeCallbacks(mapTimeoutRunnable);

        locationUpdate.setLatitude(prevLatitude);
        locationUpdate.setLongitude(prevLongitude);
        locationUpdate.setLatLongRejected(true);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by name, mobile, landline and patients count. Only the EditText changes, and the
     * working copy is not touched, unlike in the address accept.
     */
    private void applyTextSuggestion(View view, String mobileNumber, EditText editTextMobileNumber) {

        String oldMobileNumber = editTextMobileNumber.getText().toString();
        editTextMobileNumber.setText(mobileNumber);
        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoText(editTextMobileNumber, oldMobileNumber, view, newView));
    }

    /**
     * Static because it only touches the field and the row handed to it.
     */
    private static void undoText(EditText editTextMobileNumber, String oldMobileNumber, View view, View newView) {

        editTextMobileNumber.setText(oldMobileNumber);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The checkbox is ticked only when both suggested times are present. It is set before the
     * texts, so anything the shared onCheckedChanged does to the fields happens first and the
     * suggested times are written last.
     */
    private void applyHoursSuggestion(View view, String opening, String closing, EditText mEditTextStartTimeMonday, EditText mEditTextEndTimeMonday, CheckBox mCheckboxMonday) {

        String oldOpeningTime = mEditTextStartTimeMonday.getText().toString();
        String oldClosingTime = mEditTextEndTimeMonday.getText().toString();
        boolean oldChecked = mCheckboxMonday.isChecked();
        mCheckboxMonday.setChecked(!TextUtils.isEmpty(opening) && !TextUtils.isEmpty(closing));
        mEditTextStartTimeMonday.setText(opening);
        mEditTextEndTimeMonday.setText(closing);
        view.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), newView -> undoHours(mCheckboxMonday, oldChecked, mEditTextStartTimeMonday, oldOpeningTime, mEditTextEndTimeMonday, oldClosingTime, view, newView));
    }

    /**
     * Restores the checkbox first and the texts after it, in the same order as the accept, so the
     * old times are the ones left in the fields.
     */
    private static void undoHours(CheckBox mCheckboxMonday, boolean oldChecked, EditText mEditTextStartTimeMonday, String oldOpeningTime, EditText mEditTextEndTimeMonday, String oldClosingTime, View view, View newView) {

        mCheckboxMonday.setChecked(oldChecked);
        mEditTextStartTimeMonday.setText(oldOpeningTime);
        mEditTextEndTimeMonday.setText(oldClosingTime);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Records the current type for undo. In list mode with a chosen type, this is its value.
     * Otherwise it is 1 when the hospital radio is checked and 2 when it is not, so a
     * clinic-checked form stores 2.
     */
    private void applyTypeSuggestion() {

        int prevType = (AppSettings.isTypeListEnabled() || AppSettings.isExtendedTypesEnabled()) && selectedLocationType != null ? selectedLocationType.getValue() : (mRadioHospital.isChecked() ? 1 : 2);
        setLocationType(suggestData.getLocationTypeId());
        mainLocationType.setVisibility(View.GONE);
        AppUtils.showActionSnackbar(root, getString(R.string.do_want_undo), getString(R.string.undo), view -> undoType(prevType, view));
    }

    /**
     * In list mode, ids 4, 5, 6 and 7 always set a label, while 1, 2 and 8 do so only with
     * extended types. Any other id changes nothing, and selectedLocationType is never updated. In
     * radio mode, 1 checks hospital and any other id checks clinic. Only 7 and 1 disable the
     * permission-controlled fields.
     */
    private void setLocationType(int locationTypeId) {

        if(AppSettings.isTypeListEnabled() || AppSettings.isExtendedTypesEnabled()){
            if(locationTypeId == 7){
                editTextTypes.setText("Organization");
                applyFieldPermissions(false);
            }
            if (AppSettings.isExtendedTypesEnabled() && locationTypeId == 1){
                editTextTypes.setText("HOSPITAL");
                applyFieldPermissions(false);
            }
            if (AppSettings.isExtendedTypesEnabled() && locationTypeId == 2){
                editTextTypes.setText("CLINIC");
                applyFieldPermissions(true);
            }
            if (AppSettings.isExtendedTypesEnabled() && locationTypeId == 8){
                editTextTypes.setText("POULTRY FARM");
                applyFieldPermissions(true);
            }
            if (locationTypeId == 6){
                editTextTypes.setText("Farmers");
                applyFieldPermissions(true);
            }
            if (locationTypeId == 5){
                editTextTypes.setText("Vet Doctor");
                applyFieldPermissions(true);
            }
            if (locationTypeId == 4){
                editTextTypes.setText("STORE");
                applyFieldPermissions(true);
            }
        }else{
            if(locationTypeId == 1){
                mRadioHospital.setChecked(true);
                applyFieldPermissions(false);
            }else{

                mRadioClinic.setChecked(true);
                applyFieldPermissions(true);
            }
        }

    }

    /**
     * Reapplies the type recorded before the accept and shows the type suggestion row again.
     */
    private void undoType(int prevType, View view) {

        setLocationType(prevType);

        mainLocationType.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the picked item, shows its title, then replaces that title for known ids. For
     * example, value 5 becomes "Vet Doctor" and enables the fields. Ids not listed keep the item's
     * title and leave the permissions as they were.
     */
    private void onTypeSelected(DialogInterface dialogInterface, SingleItem data) {

        selectedLocationType = new SingleItem();
        selectedLocationType = data;
        editTextTypes.setText(data.getTitle());

        if(selectedLocationType.getValue() != null && selectedLocationType.getValue() == 7 ){
            editTextTypes.setText("Organization");
            applyFieldPermissions(false);
        }
        if(AppSettings.isExtendedTypesEnabled() && selectedLocationType.getValue() == 1 ){
            editTextTypes.setText("HOSPITAL");
            applyFieldPermissions(false);
        }
        if(AppSettings.isExtendedTypesEnabled() && selectedLocationType.getValue() == 2 ){
            editTextTypes.setText("CLINIC");
            applyFieldPermissions(true);
        }
        if(AppSettings.isExtendedTypesEnabled() && selectedLocationType.getValue() == 8){
            editTextTypes.setText("POULTRY FARM");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue() == 6 ){
            editTextTypes.setText("Farmers");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue() == 5 ){
            editTextTypes.setText("Vet Doctor");
            applyFieldPermissions(true);
        }

        if(selectedLocationType.getValue() == 4 ){
            editTextTypes.setText("STORE");
            applyFieldPermissions(true);
        }

    }

    /**
     * Re-runs only populateFields, the inherited field filler.
     */
    private void refreshForm() {
        populateFields();
    }
}
