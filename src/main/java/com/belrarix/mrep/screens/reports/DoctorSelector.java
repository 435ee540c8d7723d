/*
 * Fetches the doctor list through the screen's background loader, shows it in a multi-choice
 * picker and writes the choice back into the filter screen's doctors list and doctor field. When
 * the list is null it shows a toast instead. Both paths clear loadingDoctors and hide the progress
 * bar, so the doctor field accepts a new click.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import dialogs.ListPickerDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.List;

class DoctorSelector extends InteractionHistoryFilter.DoctorLoader {

        final InteractionHistoryFilter filter;
        DoctorSelector(InteractionHistoryFilter filter) {
            // DoctorLoader is an inner class, so filter.super() makes the given screen its
            // enclosing instance.
            filter.super();
            this.filter = filter;
        }

        @Override
        protected void onDoctorsLoaded(List<SingleItem> doctors) {
            if(doctors == null) {
                Toast.makeText(filter, filter.getString(R.string.doctor_list_not_available), Toast.LENGTH_LONG).show();
                filter.loadingDoctors = false;
                filter.mProgressBar.setVisibility(View.GONE);
                return;
            }

            ListPickerDialog listPickerDialog = new ListPickerDialog(filter);
            listPickerDialog.setOnItemsSelectedListener(this::onDoctorsChosen);
            listPickerDialog.showMulti(doctors, filter.getString(R.string.choose_doctors_upper));
            filter.loadingDoctors = false;
            filter.mProgressBar.setVisibility(View.GONE);
        }

        private void onDoctorsChosen(DialogInterface dialog, List doctors){
            filter.doctors = new ArrayList<>(doctors);
            // An empty choice leaves filter.doctors empty and the field blank (the click listener
            // cleared it), so proceed() later asks for a doctor.
            if(filter.doctors.size() == 0)
                return;

            List<String> doctorNames = new ArrayList<>();
            for(SingleItem doctor : filter.doctors) {
                doctorNames.add(doctor.getTitle());
            }
            filter.mEditTextDoctor.setText(TextUtils.join(", ", doctorNames));
        }
    }
