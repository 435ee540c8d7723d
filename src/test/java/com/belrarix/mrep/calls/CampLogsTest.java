package com.belrarix.mrep.calls;

import static org.junit.Assert.assertTrue;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.camplogger.CampLoggerActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubData;
import stubserver.StubServer;

/** Home's "Camp Logs": today's coaching session of the signed-in rep, with its coach, score and answers. */
@RunWith(RobolectricTestRunner.class)
public class CampLogsTest {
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
    public void showsTodaysCampLog() {
        JsonObject log = StubData.list(server.data.companyByCode("DEMO12"), "CampLogs").get(0).getAsJsonObject().deepCopy();
        log.addProperty("Date", LocalDate.now().toString());
        StubData.list(server.data.companyByCode("DEMO12"), "CampLogs").add(log);

        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.drawer(home, 57);
        CampLoggerActivity camp = StubRun.next(home, CampLoggerActivity.class);

        StubRun.waitFor("the camp log", () -> StubRun.shows(camp, "Nadia Khan (Area Manager)"));
        assertTrue(StubRun.shows(camp, "4.0/5"));
        assertTrue(StubRun.shows(camp, "Handled the doctor's objection?"));
    }
}
