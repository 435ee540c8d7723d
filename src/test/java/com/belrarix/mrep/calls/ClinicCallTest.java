package com.belrarix.mrep.calls;

import static com.belrarix.mrep.calls.CallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.events.CreateUnplannedEvent;
import com.belrarix.mrep.screens.events.FinishingEventLog;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.WorkPlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/**
 * On the company's own settings, today's visit at a seeded clinic: the device's fix near the clinic
 * reaches Home, End Call leads on to finishing the call (whose menu opens the follow-up form), and
 * saving it ends with the end-call dialog, whose follow-up button books a later visit to the same doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicCallTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void endsACallAtTheClinicWithTheDevicesPosition() {
        com.belrarix.mrep.screens.Home home = CallRun.signIn();
        WorkPlan plan = CallRun.todaysPlan("WP-CLINIC-1", 1, "Planned Visit", "Amina Qureshi", "City Heart Clinic");
        plan.setDoctorReferenceId("D-5001");
        plan.setDoctorLocationId(7001);
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        StubRun.fix(31.5499, 74.3438); // some 30 m from the clinic

        LogCallEvent log = CallRun.openLog(home, "City Heart Clinic");
        StubRun.settle(300);
        tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        tap(log.findViewById(R.id.btn_end_call));

        FinishingEventLog finish = StubRun.next(log, FinishingEventLog.class);
        shadowOf(finish).clickMenuItem(R.id.action_add_follow_up); // the menu's follow-up opens its form
        CreateUnplannedEvent followUp = StubRun.next(finish, CreateUnplannedEvent.class);
        assertEquals(finish.getString(R.string.follow_up_event), String.valueOf(followUp.getSupportActionBar().getTitle()));
        tap(finish.findViewById(R.id.btn_save));
        StubRun.waitFor("the end-call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up) != null);

        CallLog saved = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0);
        assertEquals("WP-CLINIC-1", saved.getEventKey());
        assertEquals(31.5499, saved.getLocations().get(0).getLatitude(), 0);
        assertEquals(74.3438, saved.getLocations().get(0).getLongitude(), 0);

        // The end-call dialog's follow-up books a visit to the same doctor on a picked later day.
        CallRun.eventTypes("1", "Planned Visit");
        LocalDate day = LocalDate.now().plusDays(3);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_follow_up));
        StubRun.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CreateUnplannedEvent booked = StubRun.next(finish, CreateUnplannedEvent.class);
        assertEquals("City Heart Clinic", ((EditText) booked.findViewById(R.id.edit_text_location)).getText().toString());
        tap(booked.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(booked.findViewById(R.id.btn_confirm));
        StubRun.waitFor("the follow-up form to close", booked::isFinishing);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day.toString(), true);
        assertEquals("D-5001", plans.get(0).getDoctorReferenceId());
        assertEquals("FOLLOW_UP", plans.get(0).getEventType());
    }
}
