package com.belrarix.mrep.calls;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/** Work Plan calendar: a day's plans copied (long press, Copy) and pasted onto a later day (long press, Paste). */
@RunWith(RobolectricTestRunner.class)
public class CopyPlansTest {
    private static final LocalDate FROM = LocalDate.now().plusDays(6), TO = FROM.plusDays(1);
    private StubServer server;
    private JsonArray plans;

    @Before
    public void setUp() throws Exception {
        server = CallRun.start();
        plans = CallRun.serverPlan(server, "WP-COPY-1", 701, FROM);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pastesADaysPlansOntoAnotherDay() throws Exception {
        PlannedEventsCalendar calendar = CallRun.calendar(CallRun.signIn());
        StubRun.waitFor("the year's plans", () -> server.log.contains("GET callevents/status"));
        StubRun.settle(1000);

        CallRun.choose(calendar, FROM, "Copy");
        CallRun.choose(calendar, TO, "Paste");

        StubRun.waitFor("the plan copied on the server", () -> plans.asList().stream().map(JsonObject.class::cast).anyMatch(p ->
                p.get("MeetingDate").getAsString().equals(TO.toString()) && p.get("DoctorName").getAsString().equals("Amna Riaz")));
    }
}
