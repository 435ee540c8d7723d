/*
 * Handles the area hierarchy loaded for the doctor location screen. It stores the list on the
 * screen, shows a message and stops if the list is null or empty, and otherwise rebuilds the
 * screen's district items. There is one item per distinct district name, each with id 0. applyArea
 * runs only after the new items are in place.
 */
package com.belrarix.mrep.screens;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

class DoctorAreaLoad extends BaseManageDoctorLocation.AreaHierarchyLoader {
    final BaseManageDoctorLocation location;

    @Override
    protected void onAreasLoaded(final List<AreaHierarchy> areaHierarchies) {
        location.areaHierarchies = areaHierarchies;
        // On null or empty the old district items are left as they were and applyArea is not
        // called.
        if (location.areaHierarchies == null || location.areaHierarchies.size() == 0) {
            AppUtils.showMessage(location, location.getString(R.string.area_information_is_found_please_sync));
            return;
        }
        location.districtItems.clear();

        // The set removes duplicates: rows for the same district in several areas give one item,
        // but the order follows the HashSet, not the input list.
        final Set<String> districtNames = new HashSet<>();
        for (final AreaHierarchy areaHierarchy : location.areaHierarchies) {
            districtNames.add(areaHierarchy.getDistrict());
        }

        final List<SingleItem> districtItems = Stream.of(districtNames)
                .map(DoctorAreaLoad::toSingleItem)
                .collect(Collectors.toList());

        location.districtItems.addAll(districtItems);

        location.applyArea();
    }

    DoctorAreaLoad(BaseManageDoctorLocation location) {
        // Qualified super call: the loader is an inner class of the screen.
        location.super();
        this.location = location;
    }

    /**
     * Every district item gets 0 as its number and the district name as its title.
     */
    private static SingleItem toSingleItem(final String d) {
        return new SingleItem(0, d);
    }
}
