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

/**
 * Extends an inner class, so it needs a filter instance to bind to.
 */
class DoctorPicker extends GiftAndGiveawaysConsumptionFilter.DoctorListTask {
    final GiftAndGiveawaysConsumptionFilter outer;
    @Override
    protected void onDoctorsLoaded(List<SingleItem> list) {
        // Resetting the spinner and the flag lets the user try again.
        if (list == null) {
            Toast.makeText(outer, outer.getString(R.string.doctor_list_not_available), Toast.LENGTH_LONG).show();
            outer.mProgressBar.setVisibility(View.GONE);
            outer.loadingDoctors = false;
            return;
        }
        ListPickerDialog dialog = new ListPickerDialog(outer);
        dialog.setOnItemsSelectedListener(this::onDoctorsSelected);
        dialog.showMulti(list, outer.getString(R.string.choose_doctors_upper));
        // The flag is cleared once the dialog shows, not when it closes.
        outer.loadingDoctors = false;
        outer.mProgressBar.setVisibility(View.GONE);
    }

    private void onDoctorsSelected(DialogInterface dialog, List list) {
        // The selection is copied. An empty choice leaves the field blank, as cleared on click.
        outer.selectedDoctors = new ArrayList<>(list);

        if (outer.selectedDoctors.size() == 0) return;

        List doctorNames = new ArrayList<>();

        for (SingleItem s : outer.selectedDoctors)
            doctorNames.add(s.getTitle());

        outer.mEditTextDoctor.setText(TextUtils.join(", ", doctorNames));
    }

    DoctorPicker(GiftAndGiveawaysConsumptionFilter outer) {
        // Binds the enclosing filter instance that the inner superclass requires.
        outer.super();
        this.outer = outer;
    }
}
