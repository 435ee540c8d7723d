package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.Persons;
import com.belrarix.mrep.serialize.Reasons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * Home's "Today's Events": the rep opens today's planned visit, logs it from its hub as "Not Met" with
 * a reason, ends the call and is back on today's list with the visit done.
 */
@RunWith(RobolectricTestRunner.class)
public class LogCallTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        // radius mode 0: a call is taken wherever the rep stands
        server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings").addProperty("PopUpRadiusRestriction", 0);
        Context app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsTodaysPlannedVisitAsNotMet() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-TODAY-1");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(1);
        plan.setMeetingType("Planned Visit");
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        plan.setDoctorName("Amna Riaz");
        plan.setDoctorReferenceId("D-2001");
        plan.setLocationName("Riaz Clinic");
        plan.setStartTime("10:00");
        plan.setEndTime("10:30");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan); // as the day's sync stores them
        new LookupDao().saveLookUpsByCategory(Arrays.asList(type("1", "Planned Visit"), type("6", "Not Met")), "Event Type", true);
        Reasons.DataBean leave = new Reasons.DataBean();
        leave.setValue("3");
        leave.setName("Doctor on leave");
        new LookupDao().saveReasonLookUps(Collections.singletonList(leave));
        Persons.DataBean manager = new Persons.DataBean();
        manager.setEmployeeReferenceId("E2001");
        manager.setFullName("Nadia Khan");
        manager.setDesignation("Area Manager");
        AppDb.getInstance().getPersonDao().insertPersonRows(Collections.singletonList(manager));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.52);
        fix.setLongitude(74.35);
        Home.setCurrentLocation(fix);

        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's plan", () -> StubRun.shows(today, "Riaz Clinic"));
        row(today.findViewById(R.id.recycler_view), "Riaz Clinic").performClick();
        EventOperations hub = StubRun.next(today, EventOperations.class);
        hub.findViewById(R.id.btn_log_event).performClick();
        LogCallEvent log = StubRun.next(hub, LogCallEvent.class);

        assertEquals("Planned Visit", ((EditText) log.findViewById(R.id.edit_text_event_type)).getText().toString());

        log.findViewById(R.id.edit_text_event_type).performClick();
        StubRun.pick("Not Met");
        StubRun.settle(100);
        log.findViewById(R.id.btn_end_call).performClick(); // no reason yet: refused on the screen
        assertEquals(log.getString(R.string.select_reason), String.valueOf(((TextInputLayout) log.findViewById(R.id.text_input_layout_reason)).getError()));
        assertNull(shadowOf(log).peekNextStartedActivity());
        StubRun.settle(100);
        log.findViewById(R.id.edit_text_reason).performClick();
        StubRun.pick("Doctor on leave");
        StubRun.settle(100);
        log.findViewById(R.id.edit_text_person).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // "None"
        StubRun.settle(100);
        log.findViewById(R.id.btn_end_call).performClick();

        TodayEventsList after = StubRun.next(log, TodayEventsList.class);
        StubRun.waitFor("the visit done", () -> StubRun.shows(after, "HAPPENED"));
    }

    private static EventType.DataBean type(String value, String name) {
        EventType.DataBean t = new EventType.DataBean();
        t.setValue(value);
        t.setName(name);
        return t;
    }

    /** The list row (a direct child of the list) that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
