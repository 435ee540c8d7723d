package com.belrarix.mrep.screens;

import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.belrarix.mrep.serialize.Attendance;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import prefs.AppPrefs;

public class MarkAttendance extends MarkContactPoint{
    @Override
    protected void onAttendanceLocation(Location location) {
        Attendance attendance=new Attendance();
        attendance.setContactPointId(Integer.valueOf(selectedContactPointId));
        attendance.setEmployeeReferenceId(AppUtils.getLoginData().getEmployeeReferenceId());
        attendance.setMarkedAt(DateUtils.formatDate(AppPrefs.getCurrentTime()));
        attendance.setLatitude(location.getLatitude());
        attendance.setLongitude(location.getLongitude());
        // Only the save is guarded: a failure is logged and the user is told
        // the attendance was not stored.
        try {
            attendance.setRowStatus(0);
            saveAttendance(attendance);
        }catch (Exception e){
            AppUtils.logException(e);
            Toast.makeText(MarkAttendance.this, "Attendance could not be saved. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MarkContactPoint's onCreate initializes the screen, given no plan, with its Present/Absent
        // switch; an absence is recorded there, the attendance here.
        super.onCreate(savedInstanceState);
    }
}
