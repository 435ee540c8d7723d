package com.belrarix.mrep.screens;

import android.app.Activity;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AreaHierarchy;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

/**
 * Handles the area hierarchy loaded for the location screen. It stores the list, shows a message
 * and stops if the list is null or empty, and otherwise replaces the screen's districts. There is
 * one entry per distinct district name, each numbered 0. populateAreaFields then runs with the new
 * list in place.
 */
class LocationAreaLoad extends BaseManageLocation.AreaHierarchyLoader {
    final BaseManageLocation location;

    @Override
    protected void onAreasLoaded(final List<AreaHierarchy> areaHierarchies) {
        location.areaHierarchies = areaHierarchies;
        // On null or empty, districts keeps its old contents and populateAreaFields is skipped.
        if (location.areaHierarchies == null || location.areaHierarchies.size() == 0) {
            final Activity ctx = location;
            AppUtils.showMessage(ctx, ctx.getString(R.string.area_information_is_found_please_sync));
            return;
        }
        location.districts.clear();

        // Deduplicates district names across hierarchy rows; the resulting order comes from the
        // HashSet.
        final Set<String> districtNames = new HashSet<>();
        for (final AreaHierarchy areaHierarchy : location.areaHierarchies) {
            districtNames.add(areaHierarchy.getDistrict());
        }

        final List<SingleItem> districtItems = Stream.of(districtNames)
                .map(LocationAreaLoad::toSingleItem)
                .collect(Collectors.toList());

        location.districts.addAll(districtItems);

        location.populateAreaFields();

    }

    LocationAreaLoad(BaseManageLocation location) {
        // The loader is an inner class of BaseManageLocation, so construction needs the screen as
        // its outer instance.
        location.super();
        this.location = location;
    }

    /**
     * Each item carries 0 as its number and the district name as its title.
     */
    private static SingleItem toSingleItem(final String d) {
        return new SingleItem(0, d);
    }
}
