package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The reports a signed-in user opens from month filters (fiscal years from the first full sync). */
@RunWith(RobolectricTestRunner.class)
public class MonthReportsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    @Test
    public void brickWiseSaleOfTheDayRange() {
        FrameActivity frame = ReportsServer.drawer(ReportsServer.signIn(), 12, FrameActivity.class);
        // The user's one distributor and team are taken by themselves.
        StubRun.waitFor("the distributor", () -> shown(frame).contains("Lahore Pharma Distributors"));

        ReportsServer.tap(frame, R.id.edit_text_year, frame.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        ReportsServer.tap(frame, R.id.edit_text_month, frame.getString(R.string.month));
        StubRun.pick("November");
        // No representative yet: the filter refuses.
        ReportsServer.tap(frame, R.id.button_proceed, frame.getString(R.string.proceed));
        assertEquals(frame.getString(R.string.Representative_required),
                String.valueOf(((TextInputLayout) frame.findViewById(R.id.text_input_layout_representative)).getError()));

        ReportsServer.pickRepresentatives(frame, ReportsServer.sized(frame, R.id.edit_text_representative, frame.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(frame, R.id.button_proceed, frame.getString(R.string.proceed));

        // Days 10-20 of November, per brick: Gulberg-1 and Model Town-2; the 25th's Johar Town stays out.
        StubRun.waitFor("the bricks' sale", () -> shown(frame).contains("Gulberg-1"));
        List<String> shown = shown(frame);
        assertTrue(shown.toString(), shown.contains("Model Town-2") && shown.contains("Rep: Sara Malik"));
        assertFalse(shown.toString(), shown.contains("Johar Town") || shown.contains("Green Pharmacy"));
        // The brick filter keeps the picked brick alone.
        StubRun.tapShown(frame.findViewById(R.id.image_view_designation_list), frame.getString(R.string.choose_bricks));
        StubRun.pick("Gulberg-1");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.waitFor("Gulberg-1 alone", () -> !shown(frame).contains("Model Town-2"));
        assertTrue(shown(frame).toString(), shown(frame).contains("Gulberg-1"));
    }

    @Test
    public void visitDeviationSplitsTheMonthsDoctors() {
        VisitDeviationFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 5, VisitDeviationFilter.class);
        // No month yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.month_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_month)).getError()));

        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("November");
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        VisitDeviation deviation = StubRun.next(filter, VisitDeviation.class);
        // November: Dr. Amina Qureshi visited, Dr. Bilal Ahmed not; October's doctor and Omar's stay out.
        StubRun.waitFor("the month's doctors", () -> shown(deviation).toString().contains("Dr. Bilal Ahmed"));
        List<String> shown = shown(deviation);
        assertTrue(shown.toString(), shown.toString().contains("Dr. Amina Qureshi"));
        assertEquals("V: 1, NV: 1", String.valueOf(deviation.getSupportActionBar().getSubtitle()));
        assertFalse(shown.toString(), shown.toString().contains("Dr. Kamran Ali") || shown.toString().contains("Dr. Hina Raza"));
        // Above the list, inside the window: the month and team under their words, the grade strip headed.
        assertTrue(shown.toString(), shown.containsAll(List.of("Month", "Visited", "Non visited", "Grade", "Doctors", "Coverage")));
        StubRun.shown(deviation.findViewById(R.id.image_view_employee_list), "Choose representative");
        TextView reps = deviation.findViewById(R.id.text_view_representatives);
        StubRun.tapShown(reps, reps.getText().toString());
        StubRun.pick("Hamza Iqbal");
        assertFalse(shown(deviation).toString().contains("Dr. Bilal Ahmed"));
        // The filter's remove button shows the whole team again, and the same button then opens the search.
        StubRun.tapShown(deviation.findViewById(R.id.action_search), deviation.getString(R.string.remove_filter));
        StubRun.waitFor("the whole team", () -> shown(deviation).contains("Dr. Bilal Ahmed"));
        StubRun.tapShown(deviation.findViewById(R.id.action_search), deviation.getString(R.string.search));
        StubRun.shown(deviation.findViewById(R.id.edit_text_search), deviation.getString(R.string.search_doctor_));
    }

    @Test
    public void expensesDetailListsTheDayRangesExpenses() {
        Home home = ReportsServer.signIn();
        // Hamza's second pending day, the 18th: 20 miles (200) and the daily allowance (300).
        JsonArray days = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses");
        JsonObject day = days.get(0).getAsJsonObject().deepCopy();
        day.addProperty("MasterId", 9);
        day.addProperty("StartDate", "2026-12-18");
        day.addProperty("EndDate", "2026-12-18");
        JsonObject miles = day.getAsJsonArray("Towns").get(0).getAsJsonObject().getAsJsonArray("Allowances").get(0).getAsJsonObject();
        miles.addProperty("Units", 20);
        miles.addProperty("Amount", 200.0);
        days.add(day);
        ExpensesDetailFilter filter = ReportsServer.drawer(home, 4, ExpensesDetailFilter.class);
        ReportsServer.sized(filter, R.id.edit_text_status_type, filter.getString(R.string.status));
        ReportsServer.tap(filter, R.id.edit_text_year, filter.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        ReportsServer.tap(filter, R.id.edit_text_month, filter.getString(R.string.month));
        StubRun.pick("December");
        // No representative yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.representative_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_representative)).getError()));
        ReportsServer.pickRepresentatives(filter, ReportsServer.sized(filter, R.id.edit_text_representative, filter.getString(R.string.representative)), "Sara Malik");
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        // Days 10-20 of December, every status: Hamza's pending day in Kasur.
        FrameActivity frame = StubRun.next(filter, FrameActivity.class);
        StubRun.waitFor("the expenses", () -> shown(frame).contains("Kasur calls"));
        // Each row names its representative; Omar's day, outside Sara's team, stays out.
        assertTrue(shown(frame).toString(), shown(frame).contains("Hamza Iqbal"));
        assertFalse(shown(frame).toString(), shown(frame).contains("Clinic visits"));
        // The strip: his two pending days' 700 and 500, nothing approved or rejected.
        assertEquals("1,200", ((TextView) frame.findViewById(R.id.textViewPendingTotal)).getText().toString());
        assertEquals("0", ((TextView) frame.findViewById(R.id.textViewApprovedTotal)).getText().toString());
        assertEquals("0", ((TextView) frame.findViewById(R.id.textViewRejectedTotal)).getText().toString());
    }
}
