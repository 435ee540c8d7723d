package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.LogCallEventOthersActivity;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Today's Events: an event with no doctor (office work) is logged from its own screen with the rep's position. */
@RunWith(RobolectricTestRunner.class)
public class OtherEventTest {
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
    public void logsTodaysOfficeWork() {
        Home home = CallRun.signIn();
        CallRun.seed(CallRun.todaysPlan("WP-OFFICE-1", 64, "Office Work", null, null));

        LogCallEventOthersActivity event = StubRun.next(CallRun.openToday(home, "Office Work"), LogCallEventOthersActivity.class);
        StubRun.settle(100);
        event.findViewById(R.id.log_call).performClick();

        StubRun.next(event, TodayEventsList.class);
        CallLog saved = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0);
        assertEquals("WP-OFFICE-1", saved.getEventKey());
        assertEquals(64, saved.getMeetingTypeId());
        assertEquals("31.52", String.valueOf(saved.getLocations().get(0).getLatitude()));
    }
}
