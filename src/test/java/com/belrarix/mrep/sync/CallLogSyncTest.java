package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.CallLog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home's sync button sends the calls logged on the device to the server until none is pending. */
@RunWith(RobolectricTestRunner.class)
public class CallLogSyncTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void syncButtonUploadsThePendingCall() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        CallLog log = new CallLog();
        log.setEventKey("EV-77");
        log.setNotes("Discussed samples");
        AppDb.getInstance().callLogDao().saveCallLog(log);

        home.mLinearLayoutSyncMenu.performClick();
        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        StubRun.waitFor("the upload", () -> sent(lists, "EV-77") != null
                && AppDb.getInstance().callLogDao().loadPendingCallLogs(null).stream().noneMatch(c -> "EV-77".equals(c.getEventKey())));

        assertEquals("Discussed samples", sent(lists, "EV-77").get("Notes").getAsString());
        assertTrue(server.log.contains("POST reports/save/user/history"));
    }

    /** The call the server holds under this event key, or null. */
    private static JsonObject sent(JsonObject lists, String eventKey) {
        if (!lists.has("CallLogs")) return null;
        for (var e : lists.getAsJsonArray("CallLogs")) {
            if (eventKey.equals(e.getAsJsonObject().get("EventKey").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
