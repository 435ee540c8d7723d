package com.belrarix.mrep.sync;

import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The drawer's log item uploads the app's log file, named for the company and employee. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {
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
    public void logItemUploadsTheLogFile() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> home.getString(R.string.sync_completed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        home.onNavigationItemSelected(drawer.findItem(59));

        StubRun.waitFor("the upload", () -> home.getString(R.string.report_data_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject log = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Logs").get(0).getAsJsonObject();
        assertTrue(log.get("FileName").getAsString(), log.get("FileName").getAsString().startsWith("Compnayid-12 E.Id-1001-"));
    }
}
