/*
 * Shows one doctor's record for viewing, editing, deleting or reviewing a suggested change,
 * depending on the user's designation level and the flags held by BaseManageDoctor. onCreate loads
 * the qualification options and then calls updateViewState. updateViewState fills the form and
 * decides which buttons show; when a pending suggestion exists it calls showSuggestedChanges to
 * place the suggested value beside each field that differs. Save and delete clicks come back
 * through onSaveHook and onDeleteHook, which check connectivity and, except for a fromSource save,
 * ask for confirmation in a snackbar before calling saveDoctorEdit or deleteDoctor. With
 * fromSource set, both buttons send doctors/delete with a reason code.
 */
package com.belrarix.mrep.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RequestDoctorDelete;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.SpanUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequestTask;
import network.ServerUrls;

import json.JsonParser;

/**
 * Activity deemed responsible to provide an interface to the user to manage
 * the data of available doctors.
 */
public class ManageDoctor extends BaseManageDoctor {
    // Helpers:

    private void showSuggestedChanges() {
        // Reads the pending suggestion with id suggestedId; the field-by-field comparison below
        // runs only when one exists and the login designation level is 2 or 3.
        suggestData = AppDb.getInstance().doctorSuggestDao().getPendingSuggest(suggestedId);
        LoginResponse.DataBean mLoginData = AppUtils.getLoginData();
        if (suggestData != null && (mLoginData.getDesignationLevel() == 2 || mLoginData.getDesignationLevel() == 3)) {
            // A suggested name is shown only when isEditAllowed holds, while every other field
            // below is checked regardless of it.
            if (isEditAllowed()) {
                // Each block shows a suggestion only when the suggested value is set (non-empty
                // text or a non-zero id) and differs from the doctor's current value;
                // TextUtils.equals counts two nulls as equal.
                if (!TextUtils.isEmpty(suggestData.getDoctorName()) && !TextUtils.equals(doctor.getDoctorName(), suggestData.getDoctorName())) {
                    mTextViewSuggestedTextName.setVisibility(View.VISIBLE);
                    mTextViewSuggestedTextName.setText(getString(R.string.suggested_vars, suggestData.getDoctorName(), suggestData.getEditBy()));
                    mainLocationName.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(suggestData.getPmdcNumber()) && !TextUtils.equals(doctor.getPmdcNumber(), suggestData.getPmdcNumber())) {
                mTextViewSuggestedTextPmdc.setText(SpanUtils.suggestionText(this, suggestData.getPmdcNumber(), suggestData.getEditBy()));
                mainLocationPmdc.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getQualification()) && !TextUtils.equals(suggestData.getQualification(), doctor.getQualification())) {
                mTextViewSuggestedTextQualification.setText(SpanUtils.suggestionText(this, suggestData.getQualification(), suggestData.getEditBy()));
                mainLocationQualification.setVisibility(View.VISIBLE);
            }
            if (suggestData.getSpecialityId() != 0 && suggestData.getSpecialityId() != doctor.getSpecialtyId()) {
                mTextViewSuggestedTextSpecialty.setText(SpanUtils.suggestionText(this, suggestData.getSpecialtyName(), suggestData.getEditBy()));
                mainLocationSpecialty.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getMobileNumber()) && !TextUtils.equals(suggestData.getMobileNumber(), doctor.getMobileNumber())) {
                mTextViewSuggestedTextMobileNumber.setText(SpanUtils.suggestionText(this, suggestData.getMobileNumber(), suggestData.getEditBy()));
                mainMobileNumber.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getEmailAddress()) && !TextUtils.equals(suggestData.getEmailAddress(), doctor.getEmail())) {
                mTextViewSuggestedTextEmail.setText(SpanUtils.suggestionText(this, suggestData.getEmailAddress(), suggestData.getEditBy()));
                mainEmail.setVisibility(View.VISIBLE);
            }
            // Both ids are compared as strings, so 12 and 12 match; a city id that LookupDao does
            // not find shows an empty title instead of failing.
            if (suggestData.getBaseTownId() != 0 && !TextUtils.equals(String.valueOf(suggestData.getBaseTownId()),
                    String.valueOf(doctor.getBaseTownId()))) {
                SingleItem item = LookupDao.getCityById(suggestData.getBaseTownId());
                textViewSuggestedTextCity.setText(SpanUtils.suggestionText(this, item == null ? "" : item.getTitle(), suggestData.getEditBy()));
                mainDocCity.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getGrade()) && !TextUtils.equals(suggestData.getGrade(), doctor.getGrade())) {
                textViewSuggestedTextGrade.setText(SpanUtils.suggestionText(this, suggestData.getGrade(), suggestData.getEditBy()));
                mainDocGrade.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getCnicNumber()) && !TextUtils.equals(suggestData.getCnicNumber(), doctor.getCnicNumber())) {
                mTextViewSuggestedTextCnic.setText(SpanUtils.suggestionText(this, suggestData.getCnicNumber(), suggestData.getEditBy()));
                mainCnic.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getDateOfBirth()) && !TextUtils.equals(suggestData.getDateOfBirth(), doctor.getDateOfBirth())) {
                // Dates are compared as the stored strings but displayed after
                // DateUtils.formatDisplayDate and formatValue.
                textViewSuggestedTextDob.setText(SpanUtils.suggestionText(this, formatValue(DateUtils.formatDisplayDate(suggestData.getDateOfBirth())), suggestData.getEditBy()));
                mainDob.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(suggestData.getDateOfMarriage()) && !TextUtils.equals(suggestData.getDateOfMarriage(), doctor.getDateOfMarriage())) {
                textViewSuggestedTextDom.setText(SpanUtils.suggestionText(this, formatValue(DateUtils.formatDisplayDate(suggestData.getDateOfMarriage())), suggestData.getEditBy()));
                mainDom.setVisibility(View.VISIBLE);
            }
            // The doctor's gender is held as text, so the suggested id is turned into a string
            // before comparing; id 1 displays as MALE and any other non-zero id as Female.
            if (suggestData.getGenderId() != 0 && !TextUtils.equals(String.valueOf(suggestData.getGenderId()), doctor.getGender())) {
                mTextViewSuggestedTextGender.setText(SpanUtils.suggestionText(this,
                        suggestData.getGenderId() == 1 ? "MALE" : "Female", suggestData.getEditBy()));
                mainGender.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateViewState() {

        // Can run with doctor null; then no fields are filled or suggestions shown, and delete is
        // hidden at first.
        nameEditText.setEnabled(isEditAllowed());
        // The frequency field starts hidden and is shown again below only for designation level 1
        // with at least one frequency setting on.
        textInputLayoutDocFrequency.setVisibility(View.GONE);

        final Button saveAction = findViewById(R.id.button_doc_save);
        final Button deleteAction = findViewById(R.id.button_doc_delete);
        AppUtils.setButtonColor(saveAction, Color.WHITE);
        AppUtils.setButtonColor(deleteAction, Color.RED);
        if (doctor != null) {
            populateFields();
            if (hasSuggestion()) {
                showSuggestedChanges();
            }
        } else {
            deleteAction.setVisibility(View.GONE);
        }
        picture.setEnabled(false);
        int designationLevel = AppUtils.getLoginData().getDesignationLevel();
        if (!fromSource) {
            // Save is hidden when readOnly, at level 4 or above, or at level 1 or below when the
            // level is not 1 or the doctor has status 1. For example, level 1 editing a doctor
            // with status 1 hides it, level 1 with another status shows it, and levels 2 and 3 see
            // it unless readOnly.
            saveAction.setVisibility(
                    readOnly || designationLevel >= 4
                            || (designationLevel != 1 || doctor != null && doctor.getStatus() == 1) && designationLevel <= 1 ? View.GONE : View.VISIBLE
            );
            if (designationLevel > 1) {
                deleteAction.setVisibility(View.GONE);
            } else {
                deleteAction.setVisibility(readOnly ? View.GONE : View.VISIBLE);
            }
            // The grade row shows when either grade setting is on, but its field is enabled only
            // when both are off, so whenever the row shows here, the field is disabled.
            mainEditDocGrade.setVisibility(isQualificationEditable() && (AppSettings.isGradeDisplayed() || AppSettings.isGradeShownReadOnly()) ? View.VISIBLE : View.GONE);
            editTextGrade.setEnabled(isQualificationEditable() && !AppSettings.isGradeDisplayed() && !AppSettings.isGradeShownReadOnly());
            // This level comes from AppSettings.getCurrentUser, while the checks above use the
            // login data.
            if (AppSettings.getCurrentUser().getDesignationLevel() == 1) {
                if (AppSettings.isFrequencyEditable() || AppSettings.isFrequencyManaged() || AppSettings.isFrequencyAdjustable() || AppSettings.isFrequencyUpdatable()) {
                    textInputLayoutDocFrequency.setVisibility(View.VISIBLE);
                    editTextDocFrequency.setEnabled(true);
                    buttonUpdateFrequecy.setText(AppUtils.underline(getString(R.string.update)));
                    buttonUpdateFrequecy.setVisibility(View.VISIBLE);
                    // Tapping the underlined Update sends the typed frequency through
                    // submitFrequencyUpdate.
                    buttonUpdateFrequecy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitFrequencyUpdate();
                        }
                    });
                }
            }
            if (doctor != null) {
                // The frequency is read from the local doctor table by reference id; a missing
                // value shows as 0.
                Integer frequecyValue = AppDb.getInstance().doctorDao().getFrequency(doctor.getDoctorReferenceId());
                doctor.setFrequency(frequecyValue != null ? frequecyValue : 0);
                editTextDocFrequency.setText(String.valueOf(doctor.getFrequency()));
            }
        } else {
            // With fromSource set the whole form is read-only; save and delete turn into accept
            // and reject unless hideActions hides both.
            setFormEnabled(false);
            if (!hideActions) {
                saveAction.setText(R.string.accept);
                deleteAction.setText(R.string.reject);
                deleteAction.setVisibility(View.VISIBLE);
            } else {
                saveAction.setVisibility(View.GONE);
                deleteAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDeleteHook() {
        // Offline, only a message is shown; online, the delete waits for the Yes action of a long
        // snackbar and does not happen if it is not tapped.
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(root, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).show();
            return;
        }
        Snackbar.make(root, getString(R.string.ask_delete_doctor), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteConfirmed(v);
                    }
                }).show();
    }

    @Override
    protected void onSaveHook() {
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(root, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).show();
            return;
        }
        // Normally the confirmation appears only when notifyIfSuggested returns false and the form
        // is valid; because of the short-circuit, validateForm does not run when notifyIfSuggested
        // returns true. With fromSource set, save sends reason A at once, without confirmation.
        if (!fromSource) {
            if (!ManageLocation.notifyIfSuggested(root) &&
                    validateForm()) {
                Snackbar.make(root, getString(R.string.save_now), Snackbar.LENGTH_LONG).setAction(getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSaveConfirmed(v);
                    }
                }).show();
            }
        } else {
            deleteDoctor("A");
        }
    }

    /**
     * Sends a doctors/delete request carrying this doctor's reference id, the login employee id as
     * text, the designation level, the device id, the reason code, suggestedId and the territory
     * code. The request is written as a history event before it is sent, and the response is
     * stored on that event when one arrives, so a call with no response leaves the event with a
     * null response.
     */
    private void deleteDoctor(String rejectionReason) {
        // doctor must be non-null here, or the call to getDoctorReferenceId fails.
        RequestDoctorDelete mRequestDoctorDelete = new RequestDoctorDelete(doctor.getDoctorReferenceId(),
                "" + AppUtils.getLoginData().getEmployeeId(), AppSettings.getCurrentUser().getDesignationLevel(), AppUtils.getDeviceId(App.getAppContext()), rejectionReason,
                suggestedId, AppUtils.getLoginData().getTerritoryCode());
        String url = ServerUrls.getBaseUrl(this) + "doctors/delete";
        JsonParser gson = new JsonParser();
        String data = gson.toJson(mRequestDoctorDelete);
        final PostHistoryEvent.HistoryEvents historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), AppUtils.getLoginData().getEmployeeId(), data
                , null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvent);
        new ApiRequestTask(this, url, data, getString(R.string.location_is_being_deleted)) {
            @Override
            protected void onResponse(InternalResponse responseObject) {
                // Success is any body containing OK anywhere, not an exact match; the activity
                // then finishes.
                if (responseObject != null && responseObject.getResponse().contains("OK")) {
                    AppUtils.showMessage(ManageDoctor.this, getString(R.string.doctor_information_saved_successfully));
                    historyEvent.setResponse(responseObject.getResponse());
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                    finish();
                } else if (responseObject != null) {
                    historyEvent.setResponse(responseObject.getResponse());
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                    try {
                        final JsonParser parser = new JsonParser();
                        // A body that is not OK is stored first and then parsed for its message.
                        // An unparseable body is shown as it was received.
                        final com.belrarix.mrep.deserialize.Response response = parser.fromJson(responseObject.getResponse(), com.belrarix.mrep.deserialize.Response.class);
                        AppUtils.showMessage(ManageDoctor.this, response.getMessage());
                    } catch (final Exception ex) {
                        // A response that cannot be parsed is shown as received.
                        AppUtils.showMessage(ManageDoctor.this, responseObject.getResponse());
                    }
                }
            }
        }.execute();
    }


    // Listeners:
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Qualification options are loaded before updateViewState fills the form from the doctor.
        loadQualificationOptions();
        updateViewState();
    }


    private void onDeleteConfirmed(View v) {
        // A normal delete at a designation level above 1 sends a null reason; level 1 and below,
        // and every delete with fromSource set, send R.
        deleteDoctor(!fromSource && AppSettings.getCurrentUser().getDesignationLevel() > 1 ? null : "R");
    }

    private void onSaveConfirmed(View v) {
        saveDoctorEdit();
    }


    protected boolean isEditAllowed() {
        // Either the name-editable or the grade-displayed setting enables the name field and
        // allows a suggested name to show.
        return AppSettings.isNameEditable() || AppSettings.isGradeDisplayed();
    }

    protected boolean isQualificationEditable() {
        // Always true here, which leaves the grade row's visibility and its field's state to the
        // grade settings alone.
        return true;
    }

    protected boolean hasSuggestion() {
        // A suggestion is shown only for a positive suggestedId and only when fromSource is not
        // set.
        return suggestedId > 0 && !fromSource;
    }

}
