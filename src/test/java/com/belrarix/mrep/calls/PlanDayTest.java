package com.belrarix.mrep.calls;

import static org.robolectric.Shadows.shadowOf;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.events.BrickEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsList;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.StubServer;

/** Work Plan: a day's plans, ticked all at once in the day list and deleted on the server; the bricks of a day. */
@RunWith(RobolectricTestRunner.class)
public class PlanDayTest {
    private static final LocalDate DAY = LocalDate.now().plusDays(4);
    private StubServer server;
    private JsonArray plans;

    @Before
    public void setUp() throws Exception {
        server = CallRun.start();
        plans = CallRun.serverPlan(server, "WP-DAY-1", 601, DAY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deletesTheDaysPlans() {
        PlannedEventsCalendar calendar = openCalendar();
        CallRun.day(calendar.getWindow().getDecorView(), DAY).performClick();
        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        StubRun.waitFor("the day's plan", () -> StubRun.shows(list, "Riaz Clinic"));
        shadowOf(list).clickMenuItem(R.id.select_all);
        shadowOf(list).clickMenuItem(R.id.delete);

        StubRun.waitFor("the plan gone from the server", () -> {
            synchronized (server.data) { return !plans.toString().contains("WP-DAY-1"); } // the server removes it under this lock
        });
    }

    @Test
    public void showsTheBricksVisitedOnADay() {
        server.data.companyByCode("DEMO12").add("BrickVisits", JsonParser.parseString("[{EmployeeId:1001,MeetingDate:'" + DAY
                + "',Bricks:[{BrickName:'Gulberg-1',Status:'HAPPENED'}]}]"));
        PlannedEventsCalendar calendar = openCalendar();
        shadowOf(calendar).clickMenuItem(R.id.action_bricks_view);
        BrickEventsCalendar bricks = StubRun.next(calendar, BrickEventsCalendar.class);
        StubRun.waitFor("the year's bricks", () -> server.log.contains("GET callevents/status/brick")
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        StubRun.settle(500); // parsed in the background
        StubRun.shows(bricks, "");
        CallRun.day(bricks.getWindow().getDecorView(), DAY).performClick();

        StubRun.waitFor("the day's bricks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubRun.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gulberg-1"));
    }

    private PlannedEventsCalendar openCalendar() {
        PlannedEventsCalendar calendar = CallRun.calendar(CallRun.signIn());
        StubRun.settle(500);
        StubRun.shows(calendar, "");
        return calendar;
    }
}
