package com.belrarix.mrep.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The expense screens Home's drawer leads to, on the stub server's records. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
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

    @Test
    public void aDaysLocalExpenseIsSentToTheServer() {
        StubRun.drawer(home, 35);
        FrameActivity tracker = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the month's summary", () -> server.log.contains("GET expenses/summaryv3"));
        StubRun.settle(300);
        tracker.findViewById(R.id.fab).performClick();
        FrameActivity form = StubRun.next(tracker, FrameActivity.class);
        StubRun.waitFor("the expense types", () -> server.log.contains("GET lookups/type/expense"));
        StubRun.settle(300);

        // A local day: yesterday, or the day before when yesterday was a Sunday (the stub's weekend).
        form.findViewById(R.id.radio_local).performClick();
        form.findViewById(R.id.edit_text_start_date).performClick();
        DateTime day = DateTime.now().minusDays(1);
        if (day.getDayOfWeek() == DateTimeConstants.SUNDAY) day = day.minusDays(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The day's card: the town visited and the miles driven.
        View card = form.findViewById(R.id.date_container);
        StubRun.waitFor("the day's card", () -> card.findViewById(R.id.edit_text_origin_town) != null);
        card.findViewById(R.id.edit_text_origin_town).performClick();
        StubRun.pick("Kasur");
        ((EditText) card.findViewById(R.id.edit_text_miles)).setText("40");
        StubRun.settle(300);
        form.findViewById(R.id.button_proceed).performClick();
        StubRun.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed).performClick();

        StubRun.waitFor("the expense to be saved", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject sent = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        assertEquals("LOCAL", sent.get("Coverage").getAsString());
        assertEquals(day.toString("yyyy-MM-dd"), sent.get("StartDate").getAsString());
        JsonObject town = sent.getAsJsonArray("Towns").get(0).getAsJsonObject();
        assertEquals(21, town.get("TownId").getAsInt());
        JsonObject miles = town.getAsJsonArray("Allowances").get(0).getAsJsonObject();
        assertEquals(40, miles.get("Units").getAsInt());
        assertEquals(400.0, miles.get("Amount").getAsDouble(), 0.0);
        // the day's fixed daily allowance at the grade's rate
        JsonObject daily = sent.getAsJsonArray("Allowances").get(0).getAsJsonObject();
        assertEquals(2, daily.get("ExpenseId").getAsInt());
        assertEquals(300.0, daily.get("Amount").getAsDouble(), 0.0);
    }
}
