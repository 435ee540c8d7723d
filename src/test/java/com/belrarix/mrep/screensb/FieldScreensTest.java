package com.belrarix.mrep.screensb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.FollowUp;
import com.belrarix.mrep.screens.GeneralComplaints;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.LocationMapping;
import com.belrarix.mrep.screens.NotificationsActivity;
import com.belrarix.mrep.screens.OfflineDLListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.entity.OfflineDoctorLocationEntity;
import stubserver.StubData;
import stubserver.StubServer;

/** Follow-up, notifications, offline doctors and complaints from Home's drawer, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FieldScreensTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends android.app.Activity> T open(int menuId, Class<T> screen) {
        home.onNavigationItemSelected(new RoboMenuItem(menuId));
        return StubRun.next(home, screen);
    }

    @Test
    public void followUpTakesDateAndTimeFromThePickers() {
        FollowUp followUp = open(40, FollowUp.class);
        EditText date = followUp.findViewById(R.id.edit_text_date);
        date.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2026, 0, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(50);
        assertEquals("5/1/2026", date.getText().toString());

        EditText time = followUp.findViewById(R.id.edit_text_time);
        time.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(14, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(50);
        assertEquals("02:05 PM", time.getText().toString());
    }

    @Test
    public void notificationsShowAndReportReceipt() {
        NotificationsActivity screen = open(49, NotificationsActivity.class);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the notifications", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        JsonObject held = StubData.list(server.data.companyByCode("DEMO12"), "Notifications").get(0).getAsJsonObject();
        StubRun.waitFor("the receipt", () -> held.get("StatusId").getAsInt() == 4);
        StubRun.layOut(list);
        assertTrue(StubRun.containsText(list, "Doctor approved"));
    }

    @Test
    public void oldNotificationsShowFromTheMenu() {
        NotificationsActivity screen = open(49, NotificationsActivity.class);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.old_notifications));
        StubRun.waitFor("the done notifications", () -> {
            RecyclerView list = screen.findViewById(R.id.list);
            StubRun.layOut(list);
            return StubRun.containsText(list, "Payment received");
        });
    }

    @Test
    public void offlineDoctorIsUploadedOnSync() {
        OfflineDoctorLocationEntity saved = new OfflineDoctorLocationEntity();
        saved.setDoctorName("Kamran Ali");
        saved.setLocationName("Ali Clinic - Mall Road");
        saved.setData("{\"DoctorName\":\"Kamran Ali\"}");
        saved.setCreated("2026-01-12 10:00:00");
        AppDb.getInstance().getOfflineDownloadDao().insertDownload(saved);

        OfflineDLListActivity screen = open(44, OfflineDLListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StubRun.waitFor("the saved doctor", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_sync));
        StubRun.settle(100);
        View yes = StubRun.findText(screen.getWindow().getDecorView(), screen.getString(R.string.yes));
        yes.performClick();
        StubRun.waitFor("the upload", () -> server.log.contains("POST doctors/savedoctorandlocation"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StubRun.waitFor("the result", () -> StubRun.findText(dialog.getWindow().getDecorView(), screen.getString(R.string.sync_completed_successfully)) != null);
    }

    @Test
    public void complaintScreenClosesOnSubmit() {
        GeneralComplaints screen = open(56, GeneralComplaints.class);
        StubRun.type(screen, R.id.edit_text_complaint_detail, "Samples arrived late");
        screen.submit(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locationMappingOpensWithItsToolbar() {
        LocationMapping screen = open(43, LocationMapping.class);
        assertTrue(screen.getSupportActionBar() != null && screen.findViewById(R.id.toolbar).isShown());
    }
}
