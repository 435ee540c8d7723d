/*
 * Lets a reviewer accept or reject a pending doctor suggestion. onCreate loads the suggestion by
 * suggestedId, copies it into the inherited doctor model and fills the representatives list,
 * either with the logged-in user or with the employees the suggestion is tagged with. It then
 * redraws the form. Picking a name from the dropdown swaps in that doctor and locks the form.
 * Accept collects tagging ids and validates before submitNewDoctor. Reject asks for remarks and
 * passes them to rejectSuggestion.
 */
package com.belrarix.mrep.screens;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DoctorAdapter;

public class EditAddManageDoctor extends ManageDoctor {

    /**
     * Created in setupDoctorAdapter. onDoctorSelected reads the clicked row from it by position,
     * so the name field must be using this adapter.
     */
    private DoctorAdapter doctorAdapter;

    private void onDoctorSelected(final AdapterView parent, final View view, final int position, final long id) {
        // The picked row replaces the whole doctor model. The form is then redrawn from it and
        // locked, so a chosen existing doctor is not edited here.
        doctor = this.doctorAdapter.getItem(position);
        refreshForm();
        setFormEnabled(false);
    }

    /**
     * The team members that can be chosen are selected from the Employee Down Hierarchy
     * screen
     */
    private void onRepresentativeClick(final LoginResponse.DataBean dataBean, final View v) {

        // Level-1 users get their own name filled in onCreate. initViews attaches this listener
        // only above level 1, and this guard keeps the same rule.
        if (dataBean.getDesignationLevel() == 1) {
            return;
        }
        // The old names are cleared before the hierarchy screen is started under request code 789.
        this.mEditTextRepresentative.setText("");
        Intent intent = new Intent(this, EmployeeDownHierarchy.class);
        startActivityForResult(intent, 789);
    }

    private void setupDoctorAdapter() {
        this.doctorAdapter = new DoctorAdapter(this);
        this.nameEditText.setAdapter(this.doctorAdapter);
    }


    private void refreshForm() {

        populateFields();
        populateQualifications();
    }

    private void initViews() {

        // Picking a doctor from the list fills the form
        this.nameEditText.setEnabled(true);
        this.nameEditText.setOnItemClickListener((parent, view, position, id) -> {
            onDoctorSelected(parent, view, position, id);
        });

        // The buttons accept or reject the suggestion
        this.saveButton.setText(R.string.accept);
        this.deleteButton.setText(R.string.reject);
        // Buttons are made visible only when the screen is editable. In read-only mode they keep
        // their existing visibility.
        if (!this.readOnly) {
            this.deleteButton.setVisibility(View.VISIBLE);
            this.saveButton.setVisibility(View.VISIBLE);
        }

        // Representatives are picked from the employee hierarchy
        this.mTextInputLayoutRepresentative.setVisibility(View.VISIBLE);
        final LoginResponse.DataBean dataBean = AppUtils.getLoginData();
        // Only users above level 1 can pick representatives. Level 1 is auto-filled in onCreate
        // instead.
        if (dataBean.getDesignationLevel() > 1) {
            mEditTextRepresentative.setOnClickListener(v -> onRepresentativeClick(dataBean, v));
        }
    }

    /**
     * This function is called when the user rejects a doctor suggestion
     */
    @Override
    protected void onDeleteHook() {

        // Rejection needs remarks. The listener forwards the entered text through onRemarksEntered
        // to rejectSuggestion.
        InputRemarksDialog dialog = new InputRemarksDialog(this, null, false);
        dialog.setListener((remarksDialog, remarks) -> onRemarksEntered(remarksDialog, remarks));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A suggestedId of 0 returns after setup, leaving an empty form for a new entry with no
        // suggestion loaded.
        loadQualificationOptions();
        initViews();
        setupDoctorAdapter();

        if (this.suggestedId == 0) {
            return;
        }

        // Load the data while editing
        this.suggestData = AppDb.getInstance().doctorSuggestDao().getPendingSuggest(this.suggestedId);
        // With no pending row, a message is shown and doctor stays unset, so the form is not
        // refreshed.
        if (this.suggestData == null) {
            AppUtils.showMessage(this, getString(R.string.no_record_found));
            return;
        }

        // Setup doctor model from suggested data
        this.doctor = new DoctorModel();
        // Fields are copied into a fresh model. The practice place id is kept separately in
        // practicePlaceId.
        this.doctor.copy(this.suggestData);
        this.practicePlaceId = this.suggestData.getPracticePlaceId();

        if (this.doctor != null && !TextUtils.isEmpty(this.doctor.getDoctorReferenceId())) {
            // existing doctor, lock the fields
            setFormEnabled(false);
        }

        final LoginResponse.DataBean dataBean = AppUtils.getLoginData();

        // If his level is 1 then the user name and id is auto filled
        if (dataBean.getDesignationLevel() == 1) {
            this.mEditTextRepresentative.setText(dataBean.getEmployeeName());
            SingleItem item = new SingleItem();
            item.setValue(dataBean.getEmployeeId());
            item.setTitle(dataBean.getEmployeeName());
            // The logged-in user is the only entry added to representatives.
            this.representatives.add(item);

            // fetch the tagging employees
        } else if (this.suggestData.getTaggingWith() != null &&
                this.suggestData.getTaggingWith().size() > 0) {
            // All tagged ids are used to look up the team members.
            List<TeamMember.Data> data = AppDb.getInstance().teamMemberDao()
                    .getTeamMembersByIds(this.suggestData.getTaggingWith());

            // Names are collected in the same order as the added items. For example, two found
            // members A and B show "A,B". Ids with no stored member are skipped, and a null result
            // shows an empty text.
            List<String> names = new ArrayList<>();
            if (data != null) {
                for (TeamMember.Data d : data) {
                    SingleItem i = new SingleItem();
                    i.setValue(d.getEmployeeId());
                    i.setTitle(d.getEmployeeName());
                    names.add(d.getEmployeeName());
                    this.representatives.add(i);
                }
            }
            mEditTextRepresentative.setText(TextUtils.join(",", names));
        }

        // Force refresh the form for editing
        refreshForm();
    }

    private void onRemarksEntered(Dialog remarksDialog, String remarks) {
        rejectSuggestion(remarks);
    }

    @Override
    protected void onSaveHook() {

        // validateForm runs only if collectTaggingIds succeeds. Either failing stops the submit.
        if (!collectTaggingIds() || !validateForm()) {
            return;
        }

        // Submit the doctor
        submitNewDoctor();
    }
}
