package com.belrarix.mrep.calls;

import static org.junit.Assert.assertTrue;


import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.events.PlannedEventsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/**
 * Work Plan: a visit planned on this device is uploaded when its day is pasted onto another, and the
 * server's copy of it comes back in the other day's list.
 */
@RunWith(RobolectricTestRunner.class)
public class PostedPlanTest {
    private static final LocalDate FROM = LocalDate.now().plusDays(8), TO = FROM.plusDays(1);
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
    public void aPostedPlanComesBackInTheDayList() throws Exception {
        Home home = CallRun.signIn();
        CallRun.planVisit(home, FROM);

        PlannedEventsCalendar calendar = CallRun.calendar(home);
        StubRun.settle(1000);
        CallRun.choose(calendar, FROM, "Copy");
        CallRun.choose(calendar, TO, "Paste");
        StubRun.waitFor("the paste", () -> server.log.contains("GET callevents/copycalls"));
        StubRun.waitFor("the pasted plan kept on the device", () -> !AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(TO.toString(), false).isEmpty());
        CallRun.day(calendar.getWindow().getDecorView(), TO).performClick();

        PlannedEventsList list = StubRun.next(calendar, PlannedEventsList.class);
        StubRun.waitFor("the copied plan", () -> StubRun.shows(list, "Care Hospital"));
        // The server's copy names its doctor by code and name, "Dr." once.
        assertTrue(StubRun.shows(list, "D-5002-Dr. Bilal Ahmed"));
    }
}
