package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AllChemistsResponse;
import com.belrarix.mrep.model.DoctorApiModel;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.DoctorClinicMappingApi;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The screens Home's drawer opens in FrameActivity, each on the stub server's records. */
@RunWith(RobolectricTestRunner.class)
public class DrawerFragmentsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // the month-bound screens ask for Joda's current month; the seeds' payments, activities and expenses are of December 2026
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 15, 10, 0).getMillis());
    }

    @After
    public void tearDown() {
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    /** Picks the drawer item with this menu id and returns the FrameActivity it opens. */
    private FrameActivity open(int menuId) {
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(menuId));
        return StubRun.next(home, FrameActivity.class);
    }

    /** Waits until the screen's list shows a row holding text. */
    private static void waitForRow(FrameActivity screen, String text) {
        try {
            StubRun.waitFor("a row with " + text, () -> {
                RecyclerView list = screen.findViewById(R.id.list);
                return list != null && texts(list).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on screen: " + texts(screen.getWindow().getDecorView()), e);
        }
    }

    /** The texts of the shown views. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** A list the data sync downloads for the company, as its first page reads ({"Data": [...]}). */
    private String synced(String list) {
        JsonObject page = new JsonObject();
        page.add("Data", server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray(list));
        return page.toString();
    }

    @Test
    public void fieldForcePaymentsListTheMonthsPayments() {
        FrameActivity screen = open(46);
        waitForRow(screen, "Hina Aslam");
        assertTrue(server.log.contains("GET obligation/GetDoctorActivityExpenseSuggestion"));
    }

    @Test
    public void aPaymentIsAcknowledgedFromItsDetail() {
        FrameActivity payments = open(46);
        waitForRow(payments, "For the CME");
        RecyclerView list = payments.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("For the CME")) list.getChildAt(i).performClick();
        }
        FrameActivity detail = StubRun.next(payments, FrameActivity.class);
        StubRun.waitFor("the payment", () -> texts(detail.getWindow().getDecorView()).contains("Activity Fund"));

        // Receiving needs notes.
        detail.findViewById(R.id.button_proceed).performClick();
        TextInputLayout notes = detail.findViewById(R.id.text_input_layout_notes);
        assertEquals(detail.getString(R.string.error_msg_fields), String.valueOf(notes.getError()));
        assertFalse(server.log.contains("POST obligation/Acknowledgement"));

        StubRun.type(detail, R.id.edit_text_notes, "Received in cash");
        detail.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the acknowledgement", () -> detail.getString(R.string.expense_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject payment = server.data.companyByCode("DEMO12").getAsJsonArray("FieldForcePayments").get(0).getAsJsonObject();
        assertTrue(payment.get("IsReceived").getAsBoolean());
        assertEquals("Received in cash", payment.get("ReceiverNotes").getAsString());
    }

    @Test
    public void doctorActivitiesListTheMonthsActivitiesAndDeleteOne() {
        FrameActivity screen = open(42);
        waitForRow(screen, "CME Sponsorship");
        RecyclerView list = screen.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        StubRun.waitFor("the row to go", () -> !texts(list).contains("CME Sponsorship"));
        assertEquals("Expenses deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.data.companyByCode("DEMO12").getAsJsonArray("DoctorActivities").size());
    }

    @Test
    public void accountReportListsTheMonthsPayments() {
        waitForRow(open(33), "Activity Fund");
    }

    @Test
    public void dailySaleTrendShowsTheTeams() {
        // the screen asks for today's trend; the seed's trend is dated 2026-12-14
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 14, 10, 0).getMillis());
        try {
            FrameActivity trend = open(63);
            waitForRow(trend, "Cardio");
            // the load ends (its spinner stops) within the test, so its last redraw does not reach the next one
            StubRun.waitFor("the load to end", () -> !((SwipeRefreshLayout) trend.findViewById(R.id.swipe)).isRefreshing());
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void hospitalsAndClinicsListTheSyncedPlaces() {
        Gson gson = new Gson();
        AppDb.getInstance().practicePlaceStore().insertPracticePlaces(gson.fromJson(synced("Clinics"), DoctorApiModel.DoctorLocations.class).getData(), true);
        AppDb.getInstance().doctorLocationDao().saveClinicMappings(gson.fromJson(synced("ClinicMappings"), DoctorClinicMappingApi.class).getData(), true);
        waitForRow(open(20), "Care Hospital");
    }

    @Test
    public void chemistsListTheSyncedChemists() {
        AppDb.getInstance().chemistDao().saveChemists(new Gson().fromJson(synced("Chemists"), AllChemistsResponse.class).getData(), true);
        waitForRow(open(21), "GREEN PHARMACY");
    }

    @Test
    public void pendingDoctorsListTheSuggestions() {
        waitForRow(open(23), "Dr. Kamran Ali");
    }

    @Test
    public void pendingExpensesAreApprovedForTheSelectedEmployees() {
        FrameActivity screen = open(34);
        waitForRow(screen, "Hamza Iqbal");

        // Nothing selected: the screen asks for a selection and sends nothing.
        screen.findViewById(R.id.button_accept).performClick();
        assertEquals(screen.getString(R.string.select_expense), ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("POST expenses/approvalv3"));

        screen.findViewById(R.id.selectAll).performClick();
        // A rejection needs a comment.
        screen.findViewById(R.id.button_reject).performClick();
        assertEquals(screen.getString(R.string.reject_notes), ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("POST expenses/approvalv3"));

        screen.findViewById(R.id.button_accept).performClick();
        StubRun.waitFor("the approval", () -> "Expenses approved successfully.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject summary = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        assertEquals("Approved", summary.get("Status").getAsString());
    }

}
