/*
 * Finishes a doctor load for the filter screen on the main thread. A non-null list is copied into
 * the screen's doctor items. A null list shows a toast instead. Either way the doctor progress bar
 * is hidden and the loading flag is cleared, so a later load can start.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.List;

class DoctorLoadCallback extends SampleConsumptionFilter.DoctorLoadTask {
    final SampleConsumptionFilter screen;

    DoctorLoadCallback(SampleConsumptionFilter screen) {
        // The qualified super call binds the inner task class to this same screen as its enclosing
        // instance.
        screen.super();
        this.screen = screen;
    }

    @Override
    protected void onDoctorsLoaded(List<SingleItem> list) {
        if (list != null) {
            screen.doctorItems = new ArrayList<>(list);
            screen.doctorLoading = false;
            screen.mProgressBarDoctor.setVisibility(View.GONE);
            return;
        }

        Toast.makeText(screen, screen.getString(R.string.doctors_list_not_available), Toast.LENGTH_LONG).show();
        screen.mProgressBarDoctor.setVisibility(View.GONE);
        screen.doctorLoading = false;
    }

}
