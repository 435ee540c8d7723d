/*
 * Stores the loaded contact points on the attendance screen, closes the screen when there are
 * none, and otherwise attaches its click listeners.
 */
package com.belrarix.mrep.screens;

import com.belrarix.mrep.model.ContactPointViewModel;

import java.util.ArrayList;

class ContactPointsLoad extends BaseAttendance.ContactPointsTask {
    final BaseAttendance attendance;

    @Override
    protected void onContactPointsLoaded(final ArrayList<ContactPointViewModel> contactPoints) {
        attendance.contactPoints = contactPoints;
        if (!attendance.hasContactPoints()) {
            attendance.finish();
            return;
        }
        attendance.setClickListeners();
    }

    ContactPointsLoad(BaseAttendance attendance) {
        // The superclass is an inner class of BaseAttendance, so it needs the screen as its
        // enclosing instance.
        attendance.super();
        this.attendance = attendance;
    }
}
