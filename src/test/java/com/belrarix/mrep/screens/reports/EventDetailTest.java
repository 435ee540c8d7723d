package com.belrarix.mrep.screens.reports;

import static com.belrarix.mrep.screens.reports.ReportsServer.shown;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.WorkPlan;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Event detail: a done call tapped in Today's Events shows what was logged on it. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void doneCallOfTheDayShowsItsLog() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // Today's done call on Bilal Ahmed, as the day's sync stores it; the server holds its log.
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-1001-2");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(1);
        plan.setMeetingType("Planned Visit");
        plan.setEventType("PLANNED");
        plan.setStatus("HAPPENED");
        plan.setDoctorName("Bilal Ahmed");
        plan.setLocationName("City Hospital");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        View list = today.findViewById(R.id.recycler_view);
        StubRun.waitFor("today's call", () -> StubRun.shows(today, "City Hospital"));
        View row = StubRun.findText(list, "City Hospital");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();

        EventDetail detail = StubRun.next(today, EventDetail.class);
        StubRun.waitFor("the call's log", () -> shown(detail).contains("Bilal Ahmed"));
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.contains("Notes: Asked for trial packs"));
        assertTrue(shown.toString(), shown.contains("Happened at: Monday, January 12 2026, 11:05AM"));
        assertTrue(shown.toString(), shown.contains("1)  Cardiol pen - Qty: 2"));
        assertTrue(shown.toString(), shown.contains("1)  P-601 - Cardiol 10mg - Qty: 3"));
        assertTrue(shown.toString(), shown.contains("Cardiol launch deck") && shown.contains("5/6"));
    }
}
