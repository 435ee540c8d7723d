package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.AppSettings;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The full sync Home runs after the first login fills the local database from the server's lists. */
@RunWith(RobolectricTestRunner.class)
public class FullSyncTest {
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
    public void firstHomeDownloadsTheListsIntoTheDatabase() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> !AppSettings.getSyncedDate().isEmpty()
                || (ShadowToast.getTextOfLatestToast() != null && !home.getString(com.belrarix.mrep.R.string.sync_completed_successfully).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(home.getString(com.belrarix.mrep.R.string.sync_completed_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.layoutSyncing.getVisibility());

        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        for (var d : lists.getAsJsonArray("Doctors")) {
            JsonObject doctor = d.getAsJsonObject();
            assertEquals(doctor.get("Name").getAsString(), AppDb.getInstance().doctorDao().getDoctorName(doctor.get("ReferenceId").getAsString()));
        }
        assertEquals(lists.getAsJsonArray("Chemists").size(), AppDb.getInstance().chemistDao().queryAllChemists(true).size() + AppDb.getInstance().chemistDao().queryAllChemists(false).size());
        assertTrue(server.log.contains("GET products/all"));
    }

    /** A list the server refuses fails the sync; the next Home resumes, skipping the lists already stored. */
    @Test
    public void failedSyncResumesWithTheListsNotYetStored() {
        server.get("lookups/fiscalyear", call -> StubServer.Reply.ok(Map.of("Response", StubServer.message("Service unavailable", null))));
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the failure", () -> "Fiscal Years synchronization failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppSettings.getSyncedDate());

        server.get("lookups/fiscalyear", call -> StubServer.Reply.ok(StubServer.okData(new JsonArray())));
        server.log.clear();
        Home again = Robolectric.buildActivity(Home.class).setup().get();
        StubRun.waitFor("the resumed sync", () -> !AppSettings.getSyncedDate().isEmpty());
        assertEquals(again.getString(com.belrarix.mrep.R.string.sync_completed_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.contains("GET lookups/fiscalyear"));
        assertFalse(server.log.contains("GET products/all"));
    }

    /** A refused work plan info fails the sync like a refused list. */
    @Test
    public void refusedWorkPlanInfoFailsTheSync() {
        server.get("auth/GetWorkPlanInfo", call -> StubServer.Reply.ok(Map.of("Response", StubServer.message("Service unavailable", null))));
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the failure", () -> "Service unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppSettings.getSyncedDate());
    }
}
