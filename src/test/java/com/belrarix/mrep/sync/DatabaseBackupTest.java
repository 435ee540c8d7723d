package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;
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

/** The drawer's backup item zips the app's databases and uploads them for the signed-in employee. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseBackupTest {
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
    public void backupItemUploadsTheDatabases() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> home.getString(R.string.sync_completed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        home.onNavigationItemSelected(drawer.findItem(53));

        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        StubRun.waitFor("the upload", () -> home.getString(R.string.report_data_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject backup = lists.getAsJsonArray("Backups").get(0).getAsJsonObject();
        assertEquals("1001", backup.get("Employee").getAsString());
        assertTrue(backup.get("Length").getAsInt() > 0);
    }

    @Test
    public void aRefusedBackupSaysSoAndNotSuccess() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> home.getString(R.string.sync_completed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        server.post("files/uploadbackup", call -> StubServer.Reply.ok(StubServer.message("Storage full", null)));
        StubRun.drawer(home, 53);

        StubRun.waitFor("the refusal", () -> home.getString(R.string.report_data_not_successfully_upload).equals(ShadowToast.getTextOfLatestToast()));
        StubRun.settle(500);
        assertEquals(home.getString(R.string.report_data_not_successfully_upload), ShadowToast.getTextOfLatestToast());
    }
}
