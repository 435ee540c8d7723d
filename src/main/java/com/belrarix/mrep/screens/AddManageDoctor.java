/*
 * Adds a doctor on top of BaseManageDoctor's form. Choosing a suggestion from the name field loads
 * that doctor and locks the form, and the Clear button unlocks it again. Save collects tagging
 * ids, validates, then submits. Designation level 1 users get themselves filled in as
 * representative, while other users pick one through EmployeeDownHierarchy. A nonzero suggestedId
 * prefills the form from a pending suggestion in the local database.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import app.adapter.DoctorAdapter;

public class AddManageDoctor extends BaseManageDoctor {

    /**
     * Feeds suggestions to nameEditText; onItemClick reads the chosen doctor back from it by
     * position.
     */
    private DoctorAdapter adapter;

    /**
     * The picked doctor replaces the current one and is shown read-only, with its picture hidden.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        doctor = adapter.getItem(position);
        refreshDoctorData();
        setFormEnabled(false);
        picture.setVisibility(View.GONE);
    }

    private void onRepresentativeClick(LoginResponse.DataBean manager, View view) {
        // Level 1 users already have themselves filled in by initViews, so the picker is skipped.
        if (manager.getDesignationLevel() == 1)//Hide clickability to Representative
            return;
        mEditTextRepresentative.setText("");
        // The text is cleared before the picker opens; request code 789 identifies the returned
        // result.
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class), 789);
    }

    private void initAdapter() {
        adapter = new DoctorAdapter(this);
        nameEditText.setAdapter(adapter);
    }

    private void refreshDoctorData() {
        populateFields();
        populateQualifications();
    }

    private void initViews() {
        nameEditText.setOnItemClickListener(this::onItemClick);

        deleteButton.setText(R.string.clear);
        deleteButton.setVisibility(View.VISIBLE);

        mTextInputLayoutRepresentative.setVisibility(View.VISIBLE);
        LoginResponse.DataBean manager = AppUtils.getLoginData();
        if (manager.getDesignationLevel() == 1) {
            //This is Representative so Fill it Directly
            mEditTextRepresentative.setText(manager.getEmployeeName());
            SingleItem singleItem = new SingleItem();
            singleItem.setValue(manager.getEmployeeId());
            singleItem.setTitle(manager.getEmployeeName());
            // Adding the user to representatives lets a level 1 user submit without ever opening
            // the picker.
            representatives.add(singleItem);
        } else {
            mEditTextRepresentative.setOnClickListener((view) -> onRepresentativeClick(manager, view));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdapter();
        // Zero means no pending suggestion; otherwise its data is copied into a fresh DoctorModel
        // before the fields are filled.
        if (suggestedId != 0) {
            suggestData = AppDb.getInstance().doctorSuggestDao().getPendingSuggest(suggestedId);
            doctor = new DoctorModel();
            doctor.copy(suggestData);
            refreshDoctorData();
        }
    }

    @Override
    protected void onDeleteHook() {
        // Clear reverses the lock set in onItemClick so the form can be edited again.
        setFormEnabled(true);
    }

    @Override
    protected void onSaveHook() {
        // The nested ifs short-circuit: validation runs only if tagging ids were collected, and
        // submission only if both steps return true.
        if (collectTaggingIds())
            if (validateForm())
                submitNewDoctor();
    }
}
