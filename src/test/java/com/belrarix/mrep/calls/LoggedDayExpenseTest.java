package com.belrarix.mrep.calls;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.expenses.ExpensesTest;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.events.LogCallEvent;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.Reasons;
import com.belrarix.mrep.serialize.WorkPlan;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Collections;

import stubserver.StubServer;

/**
 * A planned visit the server already holds, logged on the phone on Tuesday 15 December 2026 (a day without done calls in
 * the seed) and sent by Home's sync: the next day the expense form takes the 15th when the visit was met, not when Not Met.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggedDayExpenseTest {
    private StubServer server;
    private Home home;
    private JsonObject plan;

    @Before
    public void setUp() throws Exception {
        server = CallRun.startCalls(true);
        home = CallRun.signIn();
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        JsonArray plans = CallRun.serverPlan(server, "WP-DAY-15", 515, LocalDate.of(2026, 12, 15));
        plan = plans.get(plans.size() - 1).getAsJsonObject();
        // as the day's sync stored it on the phone: sent already
        WorkPlan stored = CallRun.todaysPlan("WP-DAY-15", 1, "Planned Visit", "Amna Riaz", "Riaz Clinic");
        stored.setMeetingDate("2026-12-15");
        stored.setRowStatus(1);
        CallRun.seed(stored);
        CallRun.eventTypes("1", "Planned Visit", "6", "Not Met");
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void aMetVisitMakesItsDayClaimable() {
        LogCallEvent log = CallRun.openLog(home, "Riaz Clinic");
        StubRun.settle(500);
        noneWithMe(log);
        CallRun.endMetCall(log);

        FrameActivity form = synced();
        ExpensesTest.pickDate(form, R.id.edit_text_start_date, new DateTime(2026, 12, 15, 0, 0));
        View card = form.findViewById(R.id.date_container);
        StubRun.waitFor("the day's card", () -> card.findViewById(R.id.edit_text_origin_town) != null);
        ExpensesTest.kasurBy40Miles(form, card);
        StubRun.tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed), form.getString(R.string.submit));
        StubRun.waitFor("the expense to be saved", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(2).getAsJsonObject();
        assertEquals("2026-12-15", sent.get("StartDate").getAsString());
        assertEquals(21, sent.getAsJsonArray("Towns").get(0).getAsJsonObject().get("TownId").getAsInt());
    }

    @Test
    public void aNotMetVisitLeavesItsDayRefused() {
        Reasons.DataBean leave = new Reasons.DataBean();
        leave.setValue("3");
        leave.setName("Doctor on leave");
        new LookupDao().saveReasonLookUps(Collections.singletonList(leave));
        LogCallEvent log = CallRun.openLog(home, "Riaz Clinic");
        StubRun.settle(500);
        StubRun.tapShown(log.findViewById(R.id.edit_text_event_type), log.getString(R.string.event_type));
        StubRun.pick("Not Met");
        StubRun.settle(100);
        StubRun.tapShown(log.findViewById(R.id.edit_text_reason), log.getString(R.string.reason));
        StubRun.pick("Doctor on leave");
        noneWithMe(log);
        StubRun.tapShown(log.findViewById(R.id.btn_end_call), log.getString(R.string.end_call));
        StubRun.next(log, TodayEventsList.class);

        FrameActivity form = synced();
        ExpensesTest.pickDate(form, R.id.edit_text_start_date, new DateTime(2026, 12, 15, 0, 0));
        StubRun.waitFor("the refusal", () -> form.getString(R.string.error_non_working_days).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.date_container)).getChildCount());
    }

    /** "None" chosen for who came along. */
    private static void noneWithMe(LogCallEvent log) {
        StubRun.settle(100);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        StubRun.finger(log.findViewById(R.id.edit_text_person));
        StubRun.waitFor("who came along", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        StubRun.settle(100);
    }

    /** Home's sync sends the log, which marks the server's plan done; the next day the new-expense form, Local chosen. */
    private FrameActivity synced() {
        StubRun.tapShown(home.mLinearLayoutSyncMenu, home.getString(R.string.sync));
        StubRun.waitFor("the plan done", () -> "HAPPENED".equals(plan.get("Status").getAsString()));
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 16, 10, 0).getMillis());
        FrameActivity form = ExpensesTest.newExpenseForm(home, server);
        StubRun.waitFor("the form's loads", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        StubRun.tapShown(form.findViewById(R.id.radio_local), form.getString(R.string.expense_local));
        return form;
    }
}
