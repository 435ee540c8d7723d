/*
 * Keeps the filter chips in step with the last Apply when the drawer closes. If a chip was toggled
 * since then, each group's adapter is reset to its saved list when the saved and selected sizes
 * differ, and grade chip selection is rebuilt from the saved grades. If nothing was toggled,
 * current selections are copied into saved lists that are non-empty and differ in size. Only the
 * close event does any work.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrarix.mrep.model.SingleItem;

class FilterDrawerListener implements DrawerLayout.DrawerListener {

    private final DoctorsList doctorsList;

    FilterDrawerListener(DoctorsList doctorsList) {
        this.doctorsList = doctorsList;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // After an Apply, the area lists and any non-empty group lists share objects with the
        // selected lists, so their sizes match and those adapters are left alone.
        if (doctorsList.filterChanged) {
            if (doctorsList.savedCityFilters.size() != doctorsList.selectedCityFilters.size()) {
                // The saved city list holds zone chips, which is why it goes to the zone adapter;
                // brick filters hold city chips and town filters hold brick chips.
                doctorsList.zoneAdapter.setItems(doctorsList.savedCityFilters);
            }
            if (doctorsList.savedBrickFilters.size() != doctorsList.selectedBrickFilters.size()) {
                doctorsList.cityAdapter.setItems(doctorsList.savedBrickFilters);
            }
            if (doctorsList.savedTownFilters.size() != doctorsList.selectedTownFilters.size()) {
                doctorsList.brickAdapter.setItems(doctorsList.savedTownFilters);
            }
            if (doctorsList.savedQualificationFilters.size() != doctorsList.selectedQualificationFilters.size()) {
                doctorsList.qualificationAdapter.setItems(doctorsList.savedQualificationFilters);
            }
            if (doctorsList.savedSpecialtyFilters.size() != doctorsList.selectedSpecialtyFilters.size()) {
                doctorsList.specialtyAdapter.setItems(doctorsList.savedSpecialtyFilters);
            }
            // With no saved grades, or saved and selected grades of equal size, every grade chip
            // is shown unpicked and the selection is set back to the saved grades, which empties
            // it when nothing was saved.
            if (doctorsList.savedGradeFilters.size() <= 0 || doctorsList.savedGradeFilters.size() == doctorsList.selectedGradeFilters.size()) {
                for (SingleItem singleItem : doctorsList.gradeItems) {
                    singleItem.setSelected(false);
                    doctorsList.gradeAdapter.notifyDataSetChanged();
                }
                doctorsList.gradeAdapter.setItems(doctorsList.gradeItems);
                doctorsList.selectedGradeFilters.clear();
                doctorsList.selectedGradeFilters.addAll(doctorsList.savedGradeFilters);
            } else {

                // While the first saved grade is checked, every chip with another title is
                // unpicked. Later saved grades only set their own chip, so earlier ones keep their
                // state. For example, saved A and B over chips A, B, C: the first pass sets A and
                // clears B and C, and the second pass sets B.
                boolean firstGrade = true;
                for (SingleItem singleItem : doctorsList.savedGradeFilters) {
                    for (int i = 0; i < doctorsList.gradeItems.size(); i++) {
                        if (singleItem.getTitle().equals(doctorsList.gradeItems.get(i).getTitle())) {
                            doctorsList.gradeItems.get(i).setSelected(singleItem.isSelected());
                            doctorsList.gradeAdapter.notifyDataSetChanged();

                        } else if (firstGrade) {
                            doctorsList.gradeItems.get(i).setSelected(false);
                            doctorsList.gradeAdapter.notifyDataSetChanged();
                        }
                    }
                    firstGrade = false;
                }
                doctorsList.selectedGradeFilters.clear();
                doctorsList.selectedGradeFilters.addAll(doctorsList.savedGradeFilters);
                doctorsList.mGradeRV.setVisibility(View.VISIBLE);
            }


            if (doctorsList.savedPlanningFilters.size() != doctorsList.selectedPlanningFilters.size()) {
                doctorsList.planningAdapter.setItems(doctorsList.savedPlanningFilters);
            }

            if (doctorsList.savedCoverageFilters.size() != doctorsList.selectedCoverageFilters.size()) {
                doctorsList.coverageAdapter.setItems(doctorsList.savedCoverageFilters);
            }

            // Cleared so the next close, without new toggles, takes the store branch below.
            doctorsList.filterChanged = false;

        } else {
            // Only lists that hold something and differ in size from the selection take on the
            // current selection; empty saved lists stay empty.
            if (doctorsList.savedCityFilters.size() > 0 && doctorsList.savedCityFilters.size() != doctorsList.selectedCityFilters.size()) {
                doctorsList.savedCityFilters.clear();
                doctorsList.savedCityFilters.addAll(doctorsList.selectedCityFilters);
            }
            if (doctorsList.savedBrickFilters.size() > 0 && doctorsList.savedBrickFilters.size() != doctorsList.selectedBrickFilters.size()) {
                doctorsList.savedBrickFilters.clear();
                doctorsList.savedBrickFilters.addAll(doctorsList.selectedBrickFilters);
            }
            if (doctorsList.savedTownFilters.size() > 0 && doctorsList.savedTownFilters.size() != doctorsList.selectedTownFilters.size()) {
                doctorsList.savedTownFilters.clear();
                doctorsList.savedTownFilters.addAll(doctorsList.selectedTownFilters);
            }
            if (doctorsList.savedQualificationFilters.size() > 0 && doctorsList.savedQualificationFilters.size() != doctorsList.selectedQualificationFilters.size()) {
                doctorsList.savedQualificationFilters.clear();
                doctorsList.savedQualificationFilters.addAll(doctorsList.selectedQualificationFilters);
            }
            if (doctorsList.savedSpecialtyFilters.size() > 0 && doctorsList.savedSpecialtyFilters.size() != doctorsList.selectedSpecialtyFilters.size()) {
                doctorsList.savedSpecialtyFilters.clear();
                doctorsList.savedSpecialtyFilters.addAll(doctorsList.selectedSpecialtyFilters);
            }
            if (doctorsList.savedGradeFilters.size() > 0 && doctorsList.savedGradeFilters.size() != doctorsList.selectedGradeFilters.size()) {
                doctorsList.savedGradeFilters.clear();
                doctorsList.savedGradeFilters.addAll(doctorsList.selectedGradeFilters);
            }

            if (doctorsList.savedPlanningFilters.size() > 0 && doctorsList.savedPlanningFilters.size() != doctorsList.selectedPlanningFilters.size()) {
                doctorsList.savedPlanningFilters.clear();
                doctorsList.savedPlanningFilters.addAll(doctorsList.selectedPlanningFilters);
            }

            if (doctorsList.savedCoverageFilters.size() > 0 && doctorsList.savedCoverageFilters.size() != doctorsList.selectedCoverageFilters.size()) {
                doctorsList.savedCoverageFilters.clear();
                doctorsList.savedCoverageFilters.addAll(doctorsList.selectedCoverageFilters);
            }

        }

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
