package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Doctor activities: an approver accepts a team member's activity; a rep asks for a new one. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    private JsonArray activities() {
        return server.data.companyByCode("DEMO12").getAsJsonArray("DoctorActivities");
    }

    private static android.widget.ListView listIn(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = listIn(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void tapRow(FrameActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("a row with " + text, () -> list != null && StubRun.findText(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StubRun.findText(list.getChildAt(i), text) != null) list.getChildAt(i).performClick();
        }
    }

    @Test
    public void anApproverAcceptsATeamMembersActivity() {
        StubRun.drawer(home, 39);
        FrameActivity approvals = StubRun.next(home, FrameActivity.class);
        tapRow(approvals, "Clinic Setup");
        FrameActivity detail = StubRun.next(approvals, FrameActivity.class);
        EditText doctor = detail.findViewById(R.id.edit_text_doctor_name);
        StubRun.waitFor("the activity", () -> doctor.getText().toString().endsWith("Dr. Bilal Ahmed"));

        detail.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the approval", () -> detail.isFinishing());
        assertEquals("approved", activities().get(1).getAsJsonObject().get("Status").getAsString());
    }

    @Test
    public void aRepAsksForANewDoctorActivity() {
        // the list shows Joda's current month: the seeds' month, December 2026
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 15, 10, 0).getMillis());
        StubRun.drawer(home, 42);
        FrameActivity list = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the add button", () -> list.findViewById(R.id.fab) != null && list.findViewById(R.id.fab).isShown());
        // the form reads payment modes and products once, from what a sync still running after sign-in may not have written yet
        StubRun.waitFor("the synced activity types, payment modes and products", () -> !new com.belrarix.mrep.database.LookupDao().getItemsByType("60").isEmpty()
                && !new com.belrarix.mrep.database.LookupDao().getItemsByType("30").isEmpty()
                && !com.belrarix.mrep.database.AppDb.getInstance().productDao().getProductItems().isEmpty());
        list.findViewById(R.id.fab).performClick();
        FrameActivity form = StubRun.next(list, FrameActivity.class);
        StubRun.settle(500);

        // Without a type the form refuses.
        form.findViewById(R.id.button_proceed).performClick();
        StubRun.settle(100);
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.edit_text_event_type)).setText("Clinic Setup");
        form.findViewById(R.id.edit_text_date).performClick();
        StubRun.waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 18);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.type(form, R.id.edit_text_event_amount, "6000");
        // the form loads its payment modes in the background; a user opens the list again until they show
        StubRun.waitFor("the payment modes", () -> {
            form.findViewById(R.id.edit_text_event_payMode).performClick();
            android.widget.ListView rows = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            if (rows != null && rows.getAdapter() != null && rows.getAdapter().getCount() > 0) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        StubRun.pick("Cheque");
        StubRun.type(form, R.id.edit_text_event_PaymentReference, "CHQ-118");
        android.app.Dialog modes = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.edit_text_doctor_name).performClick();
        StubRun.waitFor("the doctors", () -> ShadowDialog.getLatestDialog() != modes);
        StubRun.pick("D-5002 - Dr. Bilal Ahmed");
        form.findViewById(R.id.addProduct).performClick();
        StubRun.pick("Cardiol 10mg");

        form.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the request", () -> form.isFinishing());
        JsonObject added = activities().get(activities().size() - 1).getAsJsonObject();
        assertEquals(6000, added.get("ActivityAmount").getAsInt());
        assertEquals("D-5002", added.get("ReferenceId").getAsString());
        assertEquals("Pending", added.get("Status").getAsString());

        // The list reloads with the new activity's type and day.
        RecyclerView rows = list.findViewById(R.id.list);
        StubRun.waitFor("the new activity", () -> {
            // the newest is the last row, scrolled to on a phone-sized list
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            StubRun.layOut(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                String row = DashboardFragmentsTest.texts(rows.getChildAt(i));
                if (row.contains("Fri, 18 Dec 2026") && row.contains("Clinic Setup")) return true;
            }
            return false;
        });
    }
    @Test
    public void theOwnerAddsPostActivityDetailsWithAPicture() throws Exception {
        // the list shows Joda's current month; the seeds' activities are of December 2026
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 15, 10, 0).getMillis());
        StubRun.drawer(home, 42);
        FrameActivity list = StubRun.next(home, FrameActivity.class);
        tapRow(list, "Clinic Setup");
        FrameActivity detail = StubRun.next(list, FrameActivity.class);
        StubRun.waitFor("the post-activity form", () -> detail.findViewById(R.id.postActivity).isShown());
        StubRun.type(detail, R.id.edit_text_event_PaymentReferencePost, "INV-77");
        StubRun.type(detail, R.id.edit_text_event_actual_amount, "8500");
        StubRun.type(detail, R.id.edit_text_event_vendor_name, "Skin Care Supplies");
        StubRun.type(detail, R.id.edit_text_event_vendor_address, "9 Jail Road");

        // The camera takes a picture, which the picker hands back to the form.
        detail.findViewById(R.id.doc_picture).performClick();
        StubRun.cameraPhoto(detail);

        detail.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the details", () -> detail.isFinishing());
        JsonObject done = activities().get(2).getAsJsonObject();
        assertEquals(8500, done.get("PostActivityActualAmount").getAsInt());
        assertEquals("Skin Care Supplies", done.get("PostActivityVendorName").getAsString());
        assertEquals(true, done.get("HasImage").getAsBoolean());
    }
}
