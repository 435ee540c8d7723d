package com.belrarix.mrep.screensb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.provider.Settings;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.MarkContactPoint;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.InteractionDetail;
import com.belrarix.mrep.screens.EditAddManageDoctor;
import com.belrarix.mrep.screens.EditAddManageLocation;
import com.belrarix.mrep.screens.FrameActivity;
import com.google.gson.JsonObject;
import stubserver.StubData;
import com.belrarix.mrep.screens.LocateLastLocationActivity;
import com.belrarix.mrep.screens.TeamMemberOperations;
import android.app.Dialog;
import org.robolectric.shadows.ShadowDialog;
import com.belrarix.mrep.screens.reports.WorkPlanDetailFilter;
import android.app.Activity;
import android.view.View;
import org.robolectric.shadows.ShadowActivity;
import selection.SelectionStore;
import com.belrarix.mrep.screens.ObligationDetail;
import com.belrarix.mrep.screens.ProductWiseSale;
import com.belrarix.mrep.screens.ObligationTracking;
import com.belrarix.mrep.serialize.WorkPlan;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import java.util.ArrayList;
import java.util.List;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.screens.events.CreateUnplannedEvent;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/** Attendance, contact points and the review/report screens reached from Home, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class VisitScreensTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.fix(31.5497, 74.3436);
    }

    @After
    public void tearDown() {
        Home.setCurrentLocation(null);
        server.stop();
    }

    private static String one(String sql) {
        try (Cursor c = AppDb.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void contactPointVisitIsStoredAsAnUnplannedPlanAndLog() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf((LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StubRun.waitFor("the contact points", () -> !AppDb.getInstance().contactPointDao().getAllContactPointModels().isEmpty());
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        today.findViewById(R.id.fab).performClick();
        CreateUnplannedEvent form = StubRun.next(today, CreateUnplannedEvent.class);
        StubRun.settle(100);
        form.findViewById(R.id.edit_text_event_type).performClick();
        StubRun.pick("Contact Point");
        StubRun.settle(100);
        form.findViewById(R.id.edit_text_contact_point).performClick();
        StubRun.pick("Gulberg Office");
        StubRun.settle(100);
        form.findViewById(R.id.edit_text_time_From).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(100);
        form.findViewById(R.id.btn_confirm).performClick();

        MarkContactPoint screen = StubRun.next(form, MarkContactPoint.class);
        StubRun.settle(300);
        screen.findViewById(R.id.button_confirm).performClick();
        String key = one("SELECT EventKey FROM WorkPlans WHERE MeetingTypeId = 72 AND ContactPointId = '801' AND EventType = 'UNPLANNED'");
        assertEquals("72", one("SELECT MeetingTypeId FROM CallLogs WHERE EventKey = '" + key + "'"));
        assertEquals("3", one("SELECT COUNT(*) FROM Locations WHERE EventKey = '" + key + "'"));
        StubRun.next(screen, TodayEventsList.class);
    }

    /** Bilal Ahmed's plan at City Hospital today, tapped in Today's Events (drawer 30): its visit hub. */
    private EventOperations cityHospitalHub() {
        WorkPlan p = new WorkPlan();
        p.setEventKey("WP-1001-2");
        p.setMeetingDate(org.joda.time.LocalDate.now().toString());
        p.setMeetingTypeId(1);
        p.setMeetingType("Doctor Call");
        p.setEventType("PLANNED");
        p.setStatus("NOT HAPPENED");
        p.setDoctorName("Bilal Ahmed");
        p.setDoctorReferenceId("D-2002");
        p.setDoctorLocationId(302);
        p.setLocationName("City Hospital");
        AppDb.getInstance().getWorkPlanDao().insertWorkPlan(p);
        StubRun.drawer(home, 30);
        TodayEventsList today = StubRun.next(home, TodayEventsList.class);
        StubRun.waitFor("today's plan", () -> StubRun.shows(today, "City Hospital"));
        tapRow(today, "City Hospital");
        return StubRun.next(today, EventOperations.class);
    }

    @Test
    public void obligationTrackingOpensTheObligationWithItsSaleChart() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 20, 10, 0).getMillis());
        try {
            EventOperations hub = cityHospitalHub();
            hub.findViewById(R.id.btn_obligation_tracking).performClick();
            ObligationTracking tracking = StubRun.next(hub, ObligationTracking.class);
            RecyclerView list = tracking.findViewById(R.id.recycler_view);
            StubRun.waitFor("the obligations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            StubRun.shows(tracking, "");
            TextView detail = list.getChildAt(0).findViewById(R.id.text_view_obligation_detail);
            Spanned text = (Spanned) detail.getText();
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(detail);

            ObligationDetail screen = StubRun.next(tracking, ObligationDetail.class);
            EditText type = screen.findViewById(R.id.edit_text_obligation_type);
            StubRun.waitFor("the obligation", () -> "Prescription".contentEquals(type.getText()));
            CombinedChart chart = screen.findViewById(R.id.chart);
            List<Float> units = new ArrayList<>();
            for (Entry e : chart.getData().getBarData().getDataSets().get(0).getValues()) units.add(e.getY());
            assertEquals(List.of(30f, 42f), units);

            // A sale after the check-in (12 January) stays out of the radius search, which covers the month up to it.
            JsonObject product = StubData.list(StubData.list(server.data.companyByCode("DEMO12"), "Obligations").get(0).getAsJsonObject(), "Products").get(0).getAsJsonObject();
            JsonObject later = new JsonObject();
            later.addProperty("TransactionDate", "2026-01-15");
            later.addProperty("Units", 50);
            StubData.list(product, "LastMonthSale").add(later);
            Object shownSales = chart.getTag();
            TextView search = screen.findViewById(R.id.text_view_action_search);
            ((Spanned) search.getText()).getSpans(0, search.length(), ClickableSpan.class)[0].onClick(search);
            StubRun.waitFor("the radius search", () -> chart.getTag() != shownSales);
            assertEquals(2, chart.getData().getBarData().getDataSets().get(0).getEntryCount());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void productWiseSaleListsTheDoctorsProductStages() {
        EventOperations hub = cityHospitalHub();
        hub.findViewById(R.id.btn_product_wise_sales_stage).performClick();
        ProductWiseSale screen = StubRun.next(hub, ProductWiseSale.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StubRun.waitFor("the stages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(StubRun.shows(screen, "Cardiol 5 mg"));
        assertTrue(StubRun.shows(screen, "Trial"));
    }

    @Test
    public void hierarchyPickerReturnsTheTickedMemberToTheFilter() {
        home.onNavigationItemSelected(new RoboMenuItem(9));
        WorkPlanDetailFilter filter = StubRun.next(home, WorkPlanDetailFilter.class);
        EditText field = filter.findViewById(R.id.edit_text_representative);
        field.performClick();
        ShadowActivity.IntentForResult request = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(EmployeeDownHierarchy.class.getName(), request.intent.getComponent().getClassName());
        EmployeeDownHierarchy picker = Robolectric.buildActivity(EmployeeDownHierarchy.class, request.intent).setup().get();
        StubRun.waitFor("the tree", () -> StubRun.shows(picker, "Sara Malik"));
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.expand_all));
        StubRun.shows(picker, "Hamza Iqbal");
        View name = StubRun.findText(picker.getWindow().getDecorView(), "Hamza Iqbal");
        ((View) name.getParent()).findViewById(R.id.check_box_node).performClick();
        picker.findViewById(R.id.button_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Hamza Iqbal", SelectionStore.INSTANCE.getSelection().getRepresentatives().get(0).getTitle());
        shadowOf(filter).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Hamza Iqbal", field.getText().toString());
    }

    @Test
    public void teamMembersLastLocationsOfferEachRepresentativeToFilter() {
        TeamMemberOperations operations = StubRun.teamMember(home, "Sara Malik");
        StubRun.settle(200);
        // Locate and the month's KPI each have a control of their own: a finger on Locate opens the last locations.
        StubRun.finger(StubRun.shown(operations.findViewById(R.id.locatelayout), operations.getString(R.string.locate)));
        LocateLastLocationActivity screen = StubRun.next(operations, LocateLastLocationActivity.class);
        StubRun.waitFor("the locations", () -> !screen.findViewById(R.id.progress_bar).isShown());
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        StubRun.layOut(root);
        assertTrue(StubRun.containsText(root, "Sara Malik"));
        assertTrue(StubRun.containsText(root, "Hamza Iqbal"));
    }

    /** Taps the row showing text, as a finger on the text reaches the row's click listener. */
    private static void tapRow(android.app.Activity screen, String text) {
        StubRun.shows(screen, text);
        View v = StubRun.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void suggestedDoctorIsRejectedWithTheReviewersRemarks() {
        StubRun.drawer(home, 23);
        FrameActivity pending = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the suggestions", () -> StubRun.shows(pending, "Dr. Kamran Ali"));
        tapRow(pending, "Dr. Kamran Ali");
        EditAddManageDoctor review = StubRun.next(pending, EditAddManageDoctor.class);
        review.findViewById(R.id.button_doc_delete).performClick();
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.edit_text_comments)).setText("Not a practising doctor");
        remarks.findViewById(R.id.button_proceed).performClick();

        JsonObject company = server.data.companyByCode("DEMO12");
        StubRun.waitFor("the rejection", () -> StubData.list(company, "DoctorRequests").size() == 1);
        JsonObject sent = StubData.list(company, "DoctorRequests").get(0).getAsJsonObject();
        assertEquals("doctors/reject/doctor", sent.get("Route").getAsString());
        assertEquals(902, sent.getAsJsonObject("Body").get("suggestId").getAsInt());
        assertEquals("Not a practising doctor", sent.getAsJsonObject("Body").get("Reason").getAsString());
        StubRun.waitFor("the review to close", review::isFinishing);
    }

    @Test
    public void teamMembersPlannerOpensTheirCalendarReadOnly() {
        TeamMemberOperations operations = StubRun.teamMember(home, "Hamza Iqbal");
        StubRun.settle(200);
        operations.findViewById(R.id.planner).performClick();
        StubRun.waitFor("the calendar", () -> shadowOf(operations).peekNextStartedActivity() != null);
        Intent calendar = shadowOf(operations).getNextStartedActivity();
        assertEquals("com.belrarix.mrep.screens.events.PlannedEventsCalendar", calendar.getComponent().getClassName());
        assertEquals(1101, calendar.getIntExtra("EmployeeId", 0));
        assertTrue(calendar.getBooleanExtra("ReadOnly", false));
    }

    @Test
    public void suggestedLocationIsRejectedWithTheReviewersRemarks() {
        StubRun.drawer(home, 23);
        FrameActivity pending = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the suggestions", () -> StubRun.shows(pending, "Iqbal Medical Centre"));
        tapRow(pending, "Iqbal Medical Centre");
        EditAddManageLocation review = StubRun.next(pending, EditAddManageLocation.class);
        review.findViewById(R.id.button_delete).performClick();
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.edit_text_comments)).setText("Closed down");
        remarks.findViewById(R.id.button_proceed).performClick();

        JsonObject company = server.data.companyByCode("DEMO12");
        StubRun.waitFor("the rejection", () -> StubData.list(company, "DoctorRequests").size() == 1);
        JsonObject sent = StubData.list(company, "DoctorRequests").get(0).getAsJsonObject();
        assertEquals("doctors/reject/location", sent.get("Route").getAsString());
        assertTrue(sent.getAsJsonObject("Body").toString().contains("Closed down"));
        assertTrue(sent.getAsJsonObject("Body").toString().contains("901"));
    }
}
