package com.belrarix.mrep.screensb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.EditAddManageDoctor;
import com.belrarix.mrep.screens.EditAddManageLocation;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.InteractionDetail;
import com.belrarix.mrep.screens.ObligationTracking;
import com.belrarix.mrep.screens.events.EventOperations;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.screens.MarkAttendance;
import com.belrarix.mrep.screens.NewTask;
import com.belrarix.mrep.screens.TaskManager;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.screens.PlaceOrder;
import com.belrarix.mrep.screens.PlaceOrderCriteria;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubData;
import stubserver.StubServer;

/** Order lines, suggestion review, absence, task responses and the screens joined to their callers, from Home. */
@RunWith(RobolectricTestRunner.class)
public class ReviewAndResponseTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        Home.setCurrentLocation(null);
        server.stop();
    }

    @Test
    public void removedAndCancelledOrderLinesLeaveTheOrder() {
        StubRun.drawer(home, 37);
        PlaceOrderCriteria criteria = StubRun.next(home, PlaceOrderCriteria.class);
        AutoCompleteTextView area = criteria.findViewById(R.id.edit_text_area);
        StubRun.waitFor("the regions", () -> area.getAdapter() != null && area.getAdapter().getCount() == 2);
        choose(area, "North");
        AutoCompleteTextView chemist = criteria.findViewById(R.id.edit_text_chemist);
        StubRun.waitFor("the chemists", () -> chemist.getAdapter() != null && chemist.getAdapter().getCount() == 2);
        choose(chemist, "Shifa Pharmacy");
        criteria.findViewById(R.id.button_proceed).performClick();

        PlaceOrder order = StubRun.next(criteria, PlaceOrder.class);
        AutoCompleteTextView product = order.findViewById(R.id.auto_complete_tv_product);
        StubRun.waitFor("the products", () -> product.getAdapter() != null && product.getAdapter().getCount() == 3);
        // an order with no line is not saved
        assertFalse(order.onOptionsItemSelected(new RoboMenuItem(R.id.action_save)));
        EditText qty = order.findViewById(R.id.edit_text_quantity);
        choose(product, "Cardiol 10 mg");
        qty.setText("4");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        choose(product, "Cardiol 5 mg");
        qty.setText("2");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, AppDb.getInstance().transactionDao().getCompletedOrders().get(0).getItems());

        // the list of lines, and one removed from it
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RecyclerView lines = order.findViewById(R.id.recycler_view);
        StubRun.shows(order, "Cardiol 10 mg");
        lines.getChildAt(0).findViewById(R.id.image_view_remove_item).performClick();
        StubRun.tapText(order.getWindow().getDecorView(), order.getString(R.string.yes));
        assertEquals(1, AppDb.getInstance().transactionDao().getCompletedOrders().get(0).getItems());

        // cancelling the order drops its last line
        StubRun.waitFor("the removal's bar to close", () -> StubRun.findText(order.getWindow().getDecorView(), order.getString(R.string.yes)) == null);
        order.onBackPressed();
        StubRun.tapText(order.getWindow().getDecorView(), order.getString(R.string.yes));
        assertTrue(AppDb.getInstance().transactionDao().getCompletedOrders().isEmpty());
    }

    @Test
    public void suggestedDoctorIsAcceptedWithItsSuggestedDetails() {
        StubRun.drawer(home, 23);
        FrameActivity pending = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the suggestions", () -> StubRun.shows(pending, "Dr. Kamran Ali"));
        tapRow(pending, "Dr. Kamran Ali");
        EditAddManageDoctor review = StubRun.next(pending, EditAddManageDoctor.class);
        assertEquals("Hamza Iqbal", ((EditText) review.findViewById(R.id.edit_text_doc_representative)).getText().toString());

        // a mobile number too short is refused
        StubRun.type(review, R.id.edit_text_doc_mobile_number, "0300");
        review.findViewById(R.id.button_doc_save).performClick();
        assertEquals(review.getString(R.string.invalid_mobile_no),
                String.valueOf(((TextInputLayout) review.findViewById(R.id.text_input_layout_doc_mobile_number)).getError()));

        StubRun.type(review, R.id.edit_text_doc_mobile_number, "03004445556");
        review.findViewById(R.id.button_doc_save).performClick();
        JsonObject company = server.data.companyByCode("DEMO12");
        StubRun.waitFor("the acceptance", () -> StubData.list(company, "DoctorRequests").size() == 1);
        JsonObject sent = StubData.list(company, "DoctorRequests").get(0).getAsJsonObject();
        assertEquals("doctors/add", sent.get("Route").getAsString());
        JsonObject body = sent.getAsJsonObject("Body");
        assertEquals(902, body.get("suggestId").getAsInt());
        assertEquals("Dr. Kamran Ali", body.get("DoctorName").getAsString());
        assertEquals(3, body.get("SpecialityId").getAsInt());
        assertEquals(1, body.get("GradeId").getAsInt());
        assertEquals("03004445556", body.get("MobileNumber").getAsString());
        assertEquals("Lahore", ((EditText) review.findViewById(R.id.edit_text_doc_city)).getText().toString());
        assertEquals(11, body.get("BaseTownId").getAsInt());
        assertEquals("[1101]", body.get("TaggingWith").toString());
        StubRun.waitFor("the review to close", review::isFinishing);
    }

    @Test
    public void suggestedLocationIsAcceptedForThePickedRepresentative() {
        StubRun.drawer(home, 23);
        FrameActivity pending = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the suggestions", () -> StubRun.shows(pending, "Iqbal Medical Centre"));
        tapRow(pending, "Iqbal Medical Centre");
        EditAddManageLocation review = StubRun.next(pending, EditAddManageLocation.class);
        EditText representative = review.findViewById(R.id.edit_text_representative);
        assertEquals("Hamza Iqbal", representative.getText().toString());

        // the representative is picked again from the team below
        representative.performClick();
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        EmployeeDownHierarchy picker = Robolectric.buildActivity(EmployeeDownHierarchy.class, request.intent).setup().get();
        StubRun.waitFor("the tree", () -> StubRun.shows(picker, "Sara Malik"));
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.expand_all));
        StubRun.shows(picker, "Hamza Iqbal");
        View name = StubRun.findText(picker.getWindow().getDecorView(), "Hamza Iqbal");
        ((View) name.getParent()).findViewById(R.id.check_box_node).performClick();
        picker.findViewById(R.id.button_done).performClick();
        shadowOf(review).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Hamza Iqbal", representative.getText().toString());

        // an address too short is refused
        EditText address = review.findViewById(R.id.edit_text_address);
        View decor = review.getWindow().getDecorView();
        address.setText("22");
        review.findViewById(R.id.button_save).performClick();
        StubRun.tapText(decor, review.getString(R.string.yes));
        assertEquals(review.getString(R.string.invalid_value), String.valueOf(address.getError()));

        address.setText("22 Ferozepur Road, Gulberg");
        review.findViewById(R.id.edit_text_location_city).performClick();
        String towns = review.getString(R.string.select_city).toUpperCase();
        StubRun.waitFor("the towns", () -> StubRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), towns) != null);
        StubRun.pick("Lahore");
        StubRun.waitFor("the first bar to close", () -> StubRun.findText(decor, review.getString(R.string.yes)) == null);
        review.findViewById(R.id.button_save).performClick();
        StubRun.tapText(decor, review.getString(R.string.yes));
        JsonObject company = server.data.companyByCode("DEMO12");
        StubRun.waitFor("the acceptance", () -> StubData.list(company, "DoctorRequests").size() == 1);
        JsonObject sent = StubData.list(company, "DoctorRequests").get(0).getAsJsonObject();
        assertTrue(sent.getAsJsonObject("Body").toString(), sent.getAsJsonObject("Body").toString().contains("22 Ferozepur Road, Gulberg"));
        assertTrue(sent.getAsJsonObject("Body").toString().contains("1101"));
    }

    @Test
    public void absenceIsMarkedFromTheAttendanceScreen() {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        StubRun.waitFor("the contact points", () -> !AppDb.getInstance().contactPointDao().getAllContactPointModels().isEmpty());
        StubRun.drawer(home, 31);
        MarkAttendance screen = StubRun.next(home, MarkAttendance.class);
        StubRun.settle(300);
        StubRun.tapText(screen.findViewById(R.id.dynamic_drawable_group), screen.getString(R.string.attendance_absent));
        assertTrue(screen.findViewById(R.id.mainAbsent).isShown());
        View decor = screen.getWindow().getDecorView();

        // an absence without its leave type is refused
        StubRun.type(screen, R.id.edit_text_reason, "Fever");
        screen.findViewById(R.id.button_absent_confirm).performClick();
        StubRun.tapText(decor, screen.getString(R.string.yes));
        assertEquals(screen.getString(R.string.error_msg_select_leave_type),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.text_input_layout_leaves)).getError()));

        screen.findViewById(R.id.edit_text_leaves).performClick();
        StubRun.pick("SICK LEAVE");
        StubRun.waitFor("the first bar to close", () -> StubRun.findText(decor, screen.getString(R.string.yes)) == null);
        screen.findViewById(R.id.button_absent_confirm).performClick();
        StubRun.tapText(decor, screen.getString(R.string.yes));
        assertEquals("62|Fever|UNPLANNED", one("SELECT MeetingTypeId || '|' || Description || '|' || EventType FROM WorkPlans WHERE MeetingTypeId = 62"));
        assertEquals("62", one("SELECT MeetingTypeId FROM CallLogs WHERE EventKey = (SELECT EventKey FROM WorkPlans WHERE MeetingTypeId = 62)"));
        StubRun.next(screen, TodayEventsList.class);
    }

    @Test
    public void aTasksResponseOpensFromTheTaskManager() {
        StubRun.drawer(home, 50);
        TaskManager manager = StubRun.next(home, TaskManager.class);
        manager.findViewById(R.id.btn_view_task_response).performClick();
        NewTask tasks = StubRun.next(manager, NewTask.class);
        StubRun.waitFor("the tasks", () -> StubRun.shows(tasks, "Nadia Khan"));
        tapRow(tasks, "Nadia Khan");
        StubRun.waitFor("the to-do response", () -> tasks.getSupportFragmentManager().findFragmentByTag("TODO_TASK") != null);
        View dialog = ((androidx.fragment.app.DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("TODO_TASK")).getDialog().getWindow().getDecorView();
        assertTrue(StubRun.containsText(dialog, "Meet Dr. Amna Riaz"));
        assertTrue(StubRun.containsText(dialog, "Leave Cardiol samples"));
    }

    @Test
    public void anObligationsInteractionOpensItsDetail() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 20, 10, 0).getMillis());
        try {
            WorkPlan plan = new WorkPlan();
            plan.setEventKey("WP-1001-9");
            plan.setMeetingDate("2026-01-20");
            plan.setMeetingTypeId(1);
            plan.setMeetingType("Doctor Call");
            plan.setEventType("PLANNED");
            plan.setStatus("NOT HAPPENED");
            plan.setDoctorName("Bilal Ahmed");
            plan.setDoctorLocationId(302);
            plan.setLocationName("City Hospital");
            AppDb.getInstance().getWorkPlanDao().insertWorkPlan(plan);
            StubRun.drawer(home, 30);
            TodayEventsList today = StubRun.next(home, TodayEventsList.class);
            StubRun.waitFor("today's plan", () -> StubRun.shows(today, "City Hospital"));
            tapRow(today, "City Hospital");
            EventOperations hub = StubRun.next(today, EventOperations.class);
            hub.findViewById(R.id.btn_obligation_tracking).performClick();
            ObligationTracking tracking = StubRun.next(hub, ObligationTracking.class);
            RecyclerView list = tracking.findViewById(R.id.recycler_view);
            StubRun.waitFor("the obligations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            StubRun.shows(tracking, "");
            list.getChildAt(0).performClick();
            InteractionDetail detail = StubRun.next(tracking, InteractionDetail.class);
            assertTrue(StubRun.shows(detail, "Day: Monday 11:05 AM"));
            assertTrue(StubRun.shows(detail, "Event Type: PLANNED"));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    private static String one(String sql) {
        try (Cursor c = AppDb.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Taps the row showing text, as a finger on the text reaches the row's click listener. */
    private static void tapRow(android.app.Activity screen, String text) {
        StubRun.shows(screen, text);
        View v = StubRun.findText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Picks the dropdown row titled `title` as a tap on it does. */
    private static void choose(AutoCompleteTextView field, String title) {
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(adapter.getItem(i))) {
                View row = adapter.getView(i, null, (ViewGroup) field.getParent());
                field.getOnItemClickListener().onItemClick(null, row, i, i);
                StubRun.settle(50);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
