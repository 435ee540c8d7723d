/*
 * Turns the area hierarchies found for the loaded doctors into the zone chips of the filter
 * drawer. The background part, inherited from the screen's area task, looks up one hierarchy per
 * doctor with a known base town. This method then runs on the UI thread. It replaces the screen's
 * hierarchy list and keeps one chip per non-empty district, sorted by title. It appends an
 * "others" chip when some doctor has no area, and hands the result to the zone adapter setup.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Extends an inner class of the screen, so each instance must be bound to a screen instance; the
 * constructor does this through the qualified super call.
 */
class AreaFilterTask extends DoctorsList.AreaLoadTask {
    final DoctorsList doctorsList;

    @Override
    protected void onAreasLoaded(final DoctorsList.AreaResult areaResult) {
        doctorsList.progressBarDocZone.setVisibility(View.GONE);
        if (doctorsList.areaHierarchies != null) {
            // Clears the old list before the reference is replaced, so any holder of the previous
            // list sees it emptied.
            doctorsList.areaHierarchies.clear();
        }
        doctorsList.areaHierarchies = areaResult.getAreas();

        doctorsList.zoneItems.clear();

        // A set lets equal items collapse to one entry, but its iteration order is unspecified,
        // which is why the list is sorted by title before it is used.
        HashSet<SingleItem> zones = new HashSet<>();
        for (AreaHierarchy a : doctorsList.areaHierarchies) {
            if (a.getDistrict() != null && !a.getDistrict().isEmpty()) {
                SingleItem z = new SingleItem();
                z.setTitle(a.getDistrict());
                z.setValue(a.getDistrictId());
                zones.add(z);
            }
        }

        Comparator<SingleItem> areaCompare = (a, b) -> a.getTitle().compareTo(b.getTitle());

        List<SingleItem> areaList = new ArrayList<>(zones);
        Collections.sort(areaList, areaCompare);
        doctorsList.zoneItems.addAll(areaList);

        // Added after sorting so the "others" chip always stays last, whatever its title.
        if (areaResult.hasUnknownArea) {
            SingleItem notAssignedZone = new SingleItem();
            notAssignedZone.setValue(doctorsList.notAssignedId);
            notAssignedZone.setTitle(doctorsList.othersTitle);
            doctorsList.zoneItems.add(notAssignedZone);
        }
        // With no districts and no unassigned doctors the list is empty, and the user is told to
        // sync before filtering by area.
        if (doctorsList.zoneItems == null || doctorsList.zoneItems.size() == 0) {
            AppUtils.showMessage(doctorsList, doctorsList.getString(R.string.area_information_is_found_please_sync));
        }

        doctorsList.setupZoneAdapter(doctorsList.zoneItems);
    }

    AreaFilterTask(DoctorsList doctorsList) {
        // Binds this task to the given screen as its outer instance, so the inherited background
        // step reads that screen's doctors.
        doctorsList.super();
        this.doctorsList = doctorsList;
    }
}
