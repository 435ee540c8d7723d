/*
 * Applies a freshly loaded doctor set to the screen on the UI thread. It refills the shared doctor
 * list in place and stops the swipe spinner. It then builds the list adapter, starts the coverage,
 * qualification, specialty and grade loads, and sets the title and status counts. Finally it flags
 * unassigned doctors and loads the areas. An empty load returns right after refilling, so adapter,
 * chips and title keep their old state.
 */
package com.belrarix.mrep.screens;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;

class DoctorsRefreshTask extends DoctorsList.DoctorsLoadTask {
    final DoctorsList doctorsList;

    @Override
    protected void onDoctorsLoaded(final DoctorsList.DoctorsResult doctorsResult) {
        if (doctorsList.doctors != null) {
            doctorsList.doctors.clear();
        }

        if (doctorsList.mSwipeRefreshLayout != null
                && doctorsList.mSwipeRefreshLayout.isRefreshing()) {
            doctorsList.mSwipeRefreshLayout.setRefreshing(false);
        }

        // Filling the existing list object keeps the screen's other references to it pointing at
        // the new data.
        doctorsList.doctors.addAll(doctorsResult.getDoctors());
        if (doctorsList.doctors.size() == 0) {
            return;
        }

        doctorsList.doctorAdapter = new DoctorItemAdapter(this, doctorsList.doctors, doctorsList.mRecyclerView);
        doctorsList.mRecyclerView.setAdapter(doctorsList.doctorAdapter);
        doctorsList.loadCoverage();
        doctorsList.loadQualifications();
        doctorsList.loadSpecialties();
        doctorsList.loadGrades();
        doctorsList.setTitleSpan(doctorsList, doctorsList.getString(R.string.doctors_list_size_var, doctorsList.doctors.size()));
        doctorsList.setSubtitleSpan(doctorsList, doctorsList.getString(R.string.e_p_a_var, doctorsResult.getEditCount(), doctorsResult.getPendingCount(), doctorsResult.getClosedCount()));


        for (DoctorModel doc : doctorsList.doctors) {
            // Base town id -1 marks a doctor without an area; one such doctor is enough, so the
            // loop stops there.
            if (doc.getBaseTownId() == -1) {
                doctorsList.hasUnassignedDoctors = true;
                break;
            }
        }

        // Areas are loaded last; the area task reads the doctor list that was just filled.
        doctorsList.loadAreas();
    }

    DoctorsRefreshTask(DoctorsList doctorsList) {
        doctorsList.super();
        this.doctorsList = doctorsList;
    }
}
