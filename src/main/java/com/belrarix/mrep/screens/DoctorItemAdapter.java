/*
 * Opens the doctor detail screen when a row in the doctor list is tapped. It passes the tapped
 * doctor and the screen's read-only flag as extras, and the screen reached through the refresh
 * task serves as the launching context.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.model.DoctorModel;

import java.util.List;

import app.adapter.DoctorListAdapter;

public class DoctorItemAdapter extends DoctorListAdapter {

    final DoctorsRefreshTask refreshTask;

    @Override
    protected void onDoctorClick(DoctorModel doctor) {
        Intent doctorDetailView = new Intent(refreshTask.doctorsList, DoctorDetail.class);
        doctorDetailView.putExtra("Doctor", doctor);
        // Without this flag the detail screen would not know to open in read-only mode.
        doctorDetailView.putExtra("readOnly", refreshTask.doctorsList.readOnly);
        refreshTask.doctorsList.startActivity(doctorDetailView);
    }

    public DoctorItemAdapter(DoctorsRefreshTask refreshTask,
                             List<DoctorModel> doctors,
                             RecyclerView recyclerView) {
        super(doctors, recyclerView);
        this.refreshTask = refreshTask;
    }
}
