package com.belrarix.mrep.calls;

import static com.belrarix.mrep.calls.CallRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.CreatePlannedEvent;
import com.belrarix.mrep.screens.events.PlannedDoctors;
import com.belrarix.mrep.serialize.WorkPlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.StubServer;

/** Work Plan: a planned visit to a doctor picked from the rep's doctors. */
@RunWith(RobolectricTestRunner.class)
public class PlanVisitTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startPlanning();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansAVisitToAPickedDoctor() {
        Home home = CallRun.signIn();
        CallRun.eventTypes("1", "Planned Visit");

        LocalDate day = LocalDate.now().plusDays(2);
        CreatePlannedEvent form = CallRun.openPlanForm(home, day);
        tap(form.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(form.findViewById(R.id.edit_text_timings));
        StubRun.pick("Morning");
        tap(form.findViewById(R.id.edit_text_doctor));

        PlannedDoctors doctors = StubRun.next(form, PlannedDoctors.class);
        StubRun.waitFor("the rep's doctors", () -> StubRun.shows(doctors, "Dr. Bilal Ahmed"));
        CallRun.row(doctors.findViewById(R.id.recycler_view), "Dr. Bilal Ahmed").findViewById(R.id.check_box_selection).performClick();
        shadowOf(doctors).clickMenuItem(R.id.proceed);
        shadowOf(form).receiveResult(doctors.getIntent(), Activity.RESULT_OK, shadowOf(doctors).getResultIntent());
        tap(form.findViewById(R.id.button_proceed));

        StubRun.waitFor("the form to close", form::isFinishing);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day.toString(), true);
        assertEquals(1, plans.size());
        assertEquals("D-5002", plans.get(0).getDoctorReferenceId());
    }
}
