package com.belrarix.mrep.calls;

import static com.belrarix.mrep.calls.CallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.DoctorsListDialog;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.CreateUnplannedEvent;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Today's Events' add button: the rep records an unplanned visit to a doctor of the list at the
 * doctor's clinic, logs it from its hub as "Not Met" and is back on today's list with the visit done.
 */
@RunWith(RobolectricTestRunner.class)
public class UnplannedVisitTest {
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
    public void recordsAnUnplannedVisitAndLogsIt() {
        Home home = CallRun.signIn();
        StubRun.fix(31.5497, 74.3436); // at City Heart Clinic

        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        today.findViewById(R.id.fab).performClick();
        CreateUnplannedEvent form = StubRun.next(today, CreateUnplannedEvent.class);
        assertEquals(form.getString(R.string.unplanned_event), String.valueOf(form.getSupportActionBar().getTitle()));
        tap(form.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(form.findViewById(R.id.edit_text_doctor));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        DoctorsListDialog doctors = Robolectric.buildActivity(DoctorsListDialog.class, request.intent).setup().get();
        StubRun.waitFor("the rep's doctors", () -> StubRun.shows(doctors, "D-5001"));
        View row = StubRun.findText(doctors.getWindow().getDecorView(), "D-5001");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(form).receiveResult(request.intent, shadowOf(doctors).getResultCode(), shadowOf(doctors).getResultIntent());
        assertEquals("City Heart Clinic", ((EditText) form.findViewById(R.id.edit_text_location)).getText().toString());
        tap(form.findViewById(R.id.btn_confirm));

        EventOperations hub = StubRun.next(form, EventOperations.class);
        hub.findViewById(R.id.btn_log_event).performClick();
        LogCallEvent log = StubRun.next(hub, LogCallEvent.class);
        StubRun.settle(300);
        tap(log.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Not Met");
        tap(log.findViewById(R.id.edit_text_reason));
        StubRun.pick("Doctor on leave");
        tap(log.findViewById(R.id.edit_text_person));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        tap(log.findViewById(R.id.btn_end_call));

        TodayEventsList after = StubRun.next(log, TodayEventsList.class);
        StubRun.waitFor("the visit done", () -> StubRun.shows(after, "City Heart Clinic") && StubRun.shows(after, "HAPPENED"));
    }
}
