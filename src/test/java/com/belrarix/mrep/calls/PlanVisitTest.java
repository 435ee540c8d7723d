package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.CreatePlannedEvent;
import com.belrarix.mrep.screens.events.CreateUnplannedEvent;
import com.belrarix.mrep.screens.events.PlannedDoctors;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsList;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Work Plan: a planned visit to a doctor picked from the rep's doctors; a follow-up visit to a called doctor. */
@RunWith(RobolectricTestRunner.class)
public class PlanVisitTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        JsonObject settings = server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings");
        settings.addProperty("EnableAddWorkPlan", true);
        settings.addProperty("AddWorkPlanMinVersion", 0);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void plansAVisitToAPickedDoctor() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        EventType.DataBean visit = new EventType.DataBean();
        visit.setValue("1");
        visit.setName("Planned Visit");
        new LookupDao().saveLookUpsByCategory(Collections.singletonList(visit), "Event Type", true);

        StubRun.drawer(home, 29);
        PlannedEventsCalendar calendar = StubRun.next(home, PlannedEventsCalendar.class);
        LocalDate day = LocalDate.now().plusDays(2);
        StubRun.shows(calendar, "");
        find(calendar.getWindow().getDecorView(), String.valueOf(day.getDayOfMonth()), true).performClick();
        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        list.findViewById(R.id.fab).performClick();
        CreatePlannedEvent form = StubRun.next(list, CreatePlannedEvent.class);
        tap(form.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(form.findViewById(R.id.edit_text_timings));
        StubRun.pick("Morning");
        tap(form.findViewById(R.id.edit_text_doctor));

        PlannedDoctors doctors = StubRun.next(form, PlannedDoctors.class);
        StubRun.waitFor("the rep's doctors", () -> StubRun.shows(doctors, "Dr. Bilal Ahmed"));
        View row = find(doctors.findViewById(R.id.recycler_view), "Dr. Bilal Ahmed", false);
        while (row.getParent() != doctors.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.findViewById(R.id.check_box_selection).performClick();
        shadowOf(doctors).clickMenuItem(R.id.proceed);
        shadowOf(form).receiveResult(doctors.getIntent(), Activity.RESULT_OK, shadowOf(doctors).getResultIntent());
        tap(form.findViewById(R.id.button_proceed));

        StubRun.waitFor("the form to close", form::isFinishing);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day.toString(), true);
        assertEquals(1, plans.size());
        assertEquals("D-5002", plans.get(0).getDoctorReferenceId());
    }

    /** The follow-up visit a rep books while finishing a call (the intent FinishingEventLog builds). */
    @Test
    public void booksAFollowUpVisitToTheSameDoctor() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        EventType.DataBean visit = new EventType.DataBean();
        visit.setValue("1");
        visit.setName("Planned Visit");
        new LookupDao().saveLookUpsByCategory(Collections.singletonList(visit), "Event Type", true);
        WorkPlan called = new WorkPlan();
        called.setDoctorName("Dr. Bilal Ahmed");
        called.setDoctorReferenceId("D-5002");
        String day = LocalDate.now().plusDays(3).toString();

        CreateUnplannedEvent form = Robolectric.buildActivity(CreateUnplannedEvent.class, new Intent(RuntimeEnvironment.getApplication(), CreateUnplannedEvent.class)
                .putExtra("workPlan", called).putExtra("date", day).putExtra("scheduleType", "FOLLOW_UP").putExtra("title", "Follow-up")).setup().get();
        assertEquals("Care Hospital", ((EditText) form.findViewById(R.id.edit_text_location)).getText().toString());
        tap(form.findViewById(R.id.edit_text_event_type));
        StubRun.pick("Planned Visit");
        tap(form.findViewById(R.id.btn_confirm));

        StubRun.waitFor("the form to close", form::isFinishing);
        List<WorkPlan> plans = (List) AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(day, true);
        assertEquals("D-5002", plans.get(0).getDoctorReferenceId());
        assertEquals("FOLLOW_UP", plans.get(0).getEventType());
    }

    private static void tap(View v) {
        StubRun.settle(100); // a tap right after another is dropped (debounced)
        v.performClick();
    }

    /** The shown view under v with exactly this text (a calendar day when day is set). */
    private static View find(View v, String text, boolean day) {
        if ((day ? v instanceof CheckedTextView : v instanceof android.widget.TextView) && v.isShown()
                && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, day);
                if (found != null) return found;
            }
        }
        return null;
    }
}
