package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.LogCallEventOthersActivity;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.WorkPlan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stubserver.StubServer;

/** Today's Events: an event with no doctor (office work) is logged from its own screen with the rep's position. */
@RunWith(RobolectricTestRunner.class)
public class OtherEventTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsTodaysOfficeWork() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        WorkPlan plan = new WorkPlan();
        plan.setEventKey("WP-OFFICE-1");
        plan.setMeetingDate(LocalDate.now().toString());
        plan.setMeetingTypeId(64);
        plan.setMeetingType("Office Work");
        plan.setEventType("PLANNED");
        plan.setStatus("NOT HAPPENED");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.52);
        fix.setLongitude(74.35);
        Home.setCurrentLocation(fix);

        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's event", () -> StubRun.shows(today, "Office Work"));
        View row = StubRun.findText(today.findViewById(R.id.recycler_view), "Office Work");
        while (row.getParent() != today.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        row.performClick();
        LogCallEventOthersActivity event = StubRun.next(today, LogCallEventOthersActivity.class);
        StubRun.settle(100);
        event.findViewById(R.id.log_call).performClick();

        StubRun.next(event, TodayEventsList.class);
        CallLog saved = AppDb.getInstance().callLogDao().loadPendingCallLogs(null).get(0);
        assertEquals("WP-OFFICE-1", saved.getEventKey());
        assertEquals(64, saved.getMeetingTypeId());
        assertEquals("31.52", String.valueOf(saved.getLocations().get(0).getLatitude()));
    }
}
