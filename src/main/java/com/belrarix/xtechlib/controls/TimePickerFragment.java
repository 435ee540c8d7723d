/*
 * Shows a time picker dialog in 12-hour format, preset from a Date passed in the fragment
 * arguments under KEY_TIME, and forwards the user's chosen hour and minute to a registered
 * listener. onAttach loads the hour and minute fields before onCreateDialog builds the dialog from
 * them.
 */
package com.belrarix.xtechlib.controls;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public static final String KEY_TIME = "time1";
    private OnTimeSetByUserListener mOnTimeSetByUserListener;
    private int hour;
    private int minute;

    private void setTime(Date date) {
        final Calendar calendar = Calendar.getInstance();
        // A null date, such as when no value is stored under KEY_TIME, keeps the current hour and
        // minute.
        if (date != null)
            calendar.setTime(date);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments, hour and minute stay 0, so the dialog opens at midnight.
        if (bundle != null) {
            try {
                Date date = (Date) bundle.getSerializable(KEY_TIME);
                setTime(date);
            } catch (Exception ex) {
                ex.printStackTrace();
                setTime(new Date());
            }
        }
    }

    /**
     * Passes the time chosen by the user on to the listener, if one is set.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (mOnTimeSetByUserListener != null)
            mOnTimeSetByUserListener.onTimeSetByUser(view, hourOfDay, minute);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), this, hour, minute, false);
    }

    public void setOnTimeSetByUserListener(OnTimeSetByUserListener listener) {
        this.mOnTimeSetByUserListener = listener;
    }

    public interface OnTimeSetByUserListener {
        void onTimeSetByUser(TimePicker view, int hourOfDay, int minute);
    }
}
