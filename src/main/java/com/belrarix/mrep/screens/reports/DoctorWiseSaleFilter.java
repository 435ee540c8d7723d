package com.belrarix.mrep.screens.reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.belrarix.mrep.screens.BaseActivity;

/**
 * Doctor-wise sale filter, opened with the "workPlan" extra (EventOperations) or "TeamMemberId"
 * (TeamMemberOperationsFragment). Its DatePickerFragment is the date dialog that many screens
 * share: the caller builds the dialog, the fragment keeps it across rotation.
 */
public class DoctorWiseSaleFilter extends BaseActivity {

    public static class DatePickerFragment extends DialogFragment {
        private OnCreateDialogListener onCreateDialogListener;

        public void setOnCreateDialogListener(OnCreateDialogListener listener) {
            this.onCreateDialogListener = listener;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = onCreateDialogListener.createDialog(savedInstanceState);
            // "kMaxTime" (ms) in the arguments keeps later dates out of the picker.
            Bundle args = getArguments();
            if (args != null && args.containsKey("kMaxTime") && dialog instanceof DatePickerDialog) {
                ((DatePickerDialog) dialog).getDatePicker().setMaxDate(args.getLong("kMaxTime"));
            }
            return dialog;
        }

        public interface OnCreateDialogListener {
            Dialog createDialog(Bundle savedInstanceState);
        }
    }
}
