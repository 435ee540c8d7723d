/*
 * Handles the result of a doctor lookup on the doctor location screen. If the result is not a
 * DoctorModel, it either starts an online search or shows an error, depending on the flag given at
 * construction. If it is a doctor, it closes the progress dialog, stores the doctor, fills the
 * form sections and marks the search as done by number.
 */
package com.belrarix.mrep.screens;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;

import bolts.Continuation;
import bolts.Task;

class DoctorLookupCallback implements Continuation<Object, Task<? extends Object>> {
    final BaseManageDoctorLocation screen;
    final boolean searchOnline;

    @Override
    public Task<? extends Object> then(final Task<Object> task) throws Exception {
        // A null result means the lookup failed and gives error_occurred; a non-null result of
        // another type gives no_record_found.
        if (task.getResult() == null || !(task.getResult() instanceof DoctorModel)) {
            // With searchOnline set, no error is shown and the online search takes over.
            if (searchOnline) {
                screen.searchPmdcOnline();
            } else {
                screen.showErrorDialog(screen.progressDialog,
                        screen.getString(task.getResult() == null ? R.string.error_occurred : R.string.no_record_found)
                );
            }
            return null;
        }

        // The dialog may be absent, so it is only dismissed when present.
        if (screen.progressDialog != null) screen.progressDialog.dismiss();

        screen.doctor = (DoctorModel) task.getResult();
        // The form, qualifications and location details are filled in this order from the stored
        // doctor.
        screen.fillDoctorForm(false);
        screen.fillQualifications();
        screen.fillLocationSpecialtyDetails(screen.doctor);

        screen.searchByPmdc = true;
        return null;
    }

    DoctorLookupCallback(BaseManageDoctorLocation screen, final boolean searchOnline) {
        this.screen = screen;
        this.searchOnline = searchOnline;
    }
}
