package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.gson.JsonObject;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ui.binding.EventFilterBinding;
import stubserver.StubServer;

/** The reports behind the shared month / date-range filter (ReportFilterActivity), for a signed-in manager. */
@RunWith(RobolectricTestRunner.class)
public class RangeReportsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(Activity a) {
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactPointReportListsTheTeamsVisitsInTheDates() {
        home = ReportsServer.signIn();
        ContactPointReportFilter filter = ReportsServer.drawer(home, 74, ContactPointReportFilter.class);
        EventFilterBinding f = filter.binding.content.filter;
        pickDate(f.editTextFromDate, 2026, 11, 1);
        pickDate(f.editTextToDate, 2026, 11, 15);
        // No representative yet: the filter refuses.
        f.buttonProceed.performClick();
        assertEquals(filter.getString(R.string.Representative_required), String.valueOf(f.textInputLayoutRepresentative.getError()));
        ReportsServer.pickRepresentatives(filter, f.editTextRepresentative, "Sara Malik");
        f.buttonProceed.performClick();

        ContactPointReportActivity report = StubRun.next(filter, ContactPointReportActivity.class);
        // Sara's visit of the 3rd and Hamza's of the 4th; Sara's visit of the 20th stays out.
        StubRun.waitFor("the visits", () -> shown(report).contains("Gulberg Chowk"));
        assertTrue(shown(report).toString(), shown(report).contains("Liberty Market"));
        // Each visit with its representative, the time it was done and the planned time.
        assertTrue(shown(report).toString(), shown(report).contains("Done by Sara Malik at 2026-11-03 09:10:00") && shown(report).contains("09:00 AM"));
        assertFalse(shown(report).toString(), shown(report).contains("Model Town Park"));
        // Gulberg Chowk's pin shows where it is, and opens that place in the map app.
        View row = StubRun.findText(report.findViewById(R.id.recycler_view), "Gulberg Chowk");
        while (row.findViewById(R.id.image_get_location) == null) row = (View) row.getParent();
        StubRun.tapShown(row.findViewById(R.id.image_get_location), report.getString(R.string.reports_show_location));
        androidx.appcompat.app.AlertDialog place = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StubRun.containsText(place.getWindow().getDecorView(), "CALL LOCATION: 31.52, 74.35"));
        place.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("geo:31.52,74.35?q=31.52,74.35", String.valueOf(shadowOf(report).getNextStartedActivity().getData()));
    }

    @Test
    public void suggestionsListTheRepsPendingPlacesAndDoctorsOfTheDays() {
        home = ReportsServer.signIn();
        DLSuggestionFilter filter = ReportsServer.drawer(home, 22, DLSuggestionFilter.class);
        EventFilterBinding f = filter.binding.content.filter;
        // No month yet: the filter refuses.
        f.buttonProceed.performClick();
        assertEquals(filter.getString(R.string.month_required), String.valueOf(f.textInputLayoutMonth.getError()));
        StubRun.tapShown(f.editTextYear, filter.getString(R.string.reports_year));
        StubRun.pick("2026-27");
        StubRun.tapShown(f.editTextMonth, filter.getString(R.string.month));
        StubRun.pick("November");
        // The picked month's label stands above it at once, not over it.
        assertEquals(1f, ReflectionHelpers.<CollapsingTextHelper>getField(f.textInputLayoutMonth, "collapsingTextHelper").getExpansionFraction(), 0f);
        // The month's day range is shown; the event type and status, which the filter never reads, are not.
        assertTrue(f.textViewFromDate.isShown() && "FROM: 10 Nov, 2026".contentEquals(f.textViewFromDate.getText()));
        assertFalse(f.mainEvents.isShown() || f.mainStatus.isShown());
        // Hamza alone ticked (his manager Sara only partly): the field and the report are his.
        ReportsServer.pickRepresentatives(filter, f.editTextRepresentative, "Hamza Iqbal");
        assertEquals("Hamza Iqbal", f.editTextRepresentative.getText().toString());
        f.buttonProceed.performClick();

        FrameActivity frame = StubRun.next(filter, FrameActivity.class);
        // Days 10-20 of November: the place of the 12th and the doctor of the 14th, not the place of the 25th.
        StubRun.waitFor("the suggestions", () -> shown(frame).contains("Iqbal Medical Centre"));
        assertTrue(shown(frame).toString(), shown(frame).contains("Dr. Kamran Ali"));
        assertFalse(shown(frame).toString(), shown(frame).contains("Mall Road Clinic"));
        // Both still wait for a decision: each is badged Pending, none Rejected.
        assertEquals(shown(frame).toString(), 2, shown(frame).stream().filter(frame.getString(R.string.pending)::equals).count());
        assertFalse(shown(frame).toString(), shown(frame).contains(frame.getString(R.string.rejected)));
    }

    @Test
    public void solutionTransactionsListTheInvoicesOfTheDates() {
        home = ReportsServer.signIn();
        // A second invoice that the server sends without its amounts.
        JsonObject unvalued = server.data.companyByCode("DEMO12").getAsJsonArray("SolutionTransactions").get(0).getAsJsonObject().deepCopy();
        unvalued.remove("InvoiceAmount");
        unvalued.remove("NetReceivable");
        unvalued.addProperty("InvoiceNumber", "INV-9002");
        server.data.companyByCode("DEMO12").getAsJsonArray("SolutionTransactions").add(unvalued);
        SolTransFilter filter = ReportsServer.drawer(home, 17, SolTransFilter.class);
        EventFilterBinding f = filter.binding.content.filter;
        // No representative to pick for this report; no dates yet: the filter refuses.
        assertEquals(View.GONE, f.mainRep.getVisibility());
        f.buttonProceed.performClick();
        assertEquals(filter.getString(R.string.date_requird), String.valueOf(f.textInputLayoutFromDate.getError()));
        pickDate(f.editTextFromDate, 2026, 12, 1);
        pickDate(f.editTextToDate, 2026, 12, 31);
        f.buttonProceed.performClick();

        FrameActivity frame = StubRun.next(filter, FrameActivity.class);
        StubRun.waitFor("the invoices", () -> shown(frame).contains("City Pharmacy"));
        // Both invoices are listed; the one without amounts shows them as zero.
        StubRun.waitFor("the invoice without amounts", () -> shown(frame).contains(frame.getString(R.string.inv_no_var, "INV-9002")));
        assertTrue(shown(frame).toString(), shown(frame).contains(frame.getString(R.string.inv_amount_var, "0")));
    }

    @Test
    public void edaDetailOfAFieldRepCountsTodaysViewsOnTheDevice() {
        // Sara as a level-1 rep: the filter is hers alone, and today's EDA views are the device's own.
        server.data.companyByCode("DEMO12").getAsJsonArray("Users").get(0).getAsJsonObject().addProperty("designation_level", 1);
        home = ReportsServer.signIn();
        SupportSQLiteDatabase db = AppDb.getInstance().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO BrandsContents (ContentId, BrandId) VALUES (?, ?)", new Object[]{90, 1});
        String now = DateTime.now().toString("yyyy-MM-dd HH:mm:ss");
        for (String code : new String[]{"P-CARDIOL-1", "P-CARDIOL-2"}) {
            db.execSQL("INSERT INTO LoggedPresentations (EventId, ContentId, PresentationCode, SlideStartTime) VALUES (?, ?, ?, ?)", new Object[]{7, 90, code, now});
        }
        StubRun.drawer(home, 8);
        CallKpiFilter filter = StubRun.next(home, CallKpiFilter.class);
        EventFilterBinding f = filter.binding.content.filter;
        f.editTextYear.performClick();
        StubRun.pick("2026-27");
        f.editTextMonth.performClick();
        StubRun.pick("November");
        f.buttonProceed.performClick();

        CallKpi kpi = StubRun.next(filter, CallKpi.class);
        StubRun.waitFor("the KPIs", () -> shown(kpi).contains("MTD: 2"));
        // Each figure under its name; the slides and EDA names are links to their detail.
        assertTrue(shown(kpi).toString(), shown(kpi).containsAll(List.of("Calls done", "Planned", "Planned done", "Unplanned",
                "EDA viewed", "Slides viewed", "Avg. time per call", "Avg. time per EDA", "Avg. time per slide")));
        StubRun.shown(kpi.findViewById(R.id.text_view_total_slides_viewed_label), kpi.getString(R.string.slides_viewed));
        StubRun.finger(StubRun.shown(kpi.findViewById(R.id.text_view_total_eda_viewed_label), kpi.getString(R.string.eda_viewed)));
        EdaDetail eda = StubRun.next(kpi, EdaDetail.class);
        // Cardiol: two EDAs viewed today on the device, two this month on the server.
        StubRun.waitFor("the brands", () -> shown(eda).contains("Cardiol"));
        assertEquals("2", ((TextView) eda.findViewById(R.id.text_view_today_eda_value)).getText().toString());
    }
}
