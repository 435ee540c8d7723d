package com.belrarix.mrep.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The drawer's Expense Approvals tree: an approver turns an employee's day down; who sees and closes whose expenses. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseApprovalsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    @Test
    public void anApproverRejectsADayWithAReason() {
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // the tree opens on Joda's current month; the seeds' pending days are of December 2026
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        StubRun.drawer(home, 65);
        FrameActivity tree = StubRun.next(home, FrameActivity.class);
        RecyclerView list = tree.findViewById(R.id.multi_level_list_view);
        StubRun.waitFor("the employee", () -> { StubRun.shows(tree, ""); return StubRun.findText(list, "Hamza Iqbal") != null; });
        list.getChildAt(0).findViewById(R.id.down_arrow_image).performClick();
        StubRun.waitFor("his day", () -> { StubRun.shows(tree, ""); return list.getChildCount() > 1; });
        list.getChildAt(1).findViewById(R.id.check_box_select).performClick();
        StubRun.settle(300);
        tree.findViewById(R.id.button_reject).performClick();

        Dialog remarks = ShadowDialog.getLatestDialog();
        // A rejection without a comment stays in the dialog.
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");
        assertEquals(tree.getString(R.string.input_cannot_blank),
                String.valueOf(((TextInputLayout) remarks.findViewById(R.id.text_input_layout_comments)).getError()));
        assertFalse(server.log.contains("POST expenses/save/approval"));
        ((EditText) remarks.findViewById(R.id.edit_text_comments)).setText("Miles too high");
        StubRun.settle(50); // the button takes one tap at a time
        StubRun.tapText(remarks.getWindow().getDecorView(), "Submit");

        StubRun.waitFor("the rejection", () -> server.log.contains("POST expenses/save/approval"));
        JsonObject day = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        StubRun.waitFor("the day rejected", () -> "Rejected".equals(day.get("Status").getAsString()));
        assertEquals("Miles too high", day.get("ApprovalComments").getAsString());
    }

    @Test
    public void aRepresentativesTrackerHoldsHisOwnPostedDaysAndNoOneElsesToApprove() {
        // Hamza, under Sara in the team tree, logs yesterday, 8 December, from his tracker's form.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 9, 10, 0).getMillis());
        home = StubRun.signIn("DEMO12", "E1101", "so-pass-1", "T-111");
        FrameActivity form = ExpensesTest.newExpenseForm(home, server);
        StubRun.waitFor("the form's loads", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        form.findViewById(R.id.radio_local).performClick();
        ExpensesTest.pickDate(form, R.id.edit_text_start_date, new DateTime(2026, 12, 8, 0, 0));
        View card = form.findViewById(R.id.date_container);
        StubRun.waitFor("the day's card", () -> card.findViewById(R.id.edit_text_origin_town) != null);
        ExpensesTest.kasurBy40Miles(form, card);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the expense to be saved", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        // His tracker's month: his own row, the 8th's 700 and the seeded 13th's 700 pending, his to wait on;
        // Omar's day is not in his team.
        StubRun.drawer(home, 35);
        FrameActivity tracker = StubRun.next(home, FrameActivity.class);
        RecyclerView rows = tracker.findViewById(R.id.list);
        StubRun.waitFor("his month", () -> { StubRun.shows(tracker, ""); return ExpensesTest.texts(rows).contains("1400.0"); });
        assertTrue(ExpensesTest.texts(rows), ExpensesTest.texts(rows).contains("Hamza Iqbal-Sales Officer"));
        assertFalse(ExpensesTest.texts(rows), ExpensesTest.texts(rows).contains("Omar Farooq"));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.delete).getVisibility());
        // His row opens his days: the posted 8th at Kasur among them.
        rows.getChildAt(0).findViewById(R.id.mainLayout).performClick();
        FrameActivity days = StubRun.next(tracker, FrameActivity.class);
        StubRun.waitFor("his days", () -> { StubRun.shows(days, ""); return ExpensesTest.texts(days.findViewById(R.id.list)).contains("2026-12-08"); });
        assertTrue(ExpensesTest.texts(days.findViewById(R.id.list)).contains("Kasur"));
        // The 8th opens again as he logged it, his to read, not to accept.
        ExpensesTest.tapRow(days, "2026-12-08");
        FrameActivity mine = StubRun.next(days, FrameActivity.class);
        ExpensesTest.showsThe8thAtKasurBy40Miles(mine);
        assertFalse(mine.findViewById(R.id.button_proceed).isShown());

        // Nobody below him has expenses: his pending list offers no one's days to accept.
        StubRun.drawer(home, 34);
        FrameActivity pending = StubRun.next(home, FrameActivity.class);
        RecyclerView others = pending.findViewById(R.id.list);
        StubRun.waitFor("the month's summary", () -> others.getAdapter() != null);
        StubRun.shows(pending, "");
        assertFalse(ExpensesTest.texts(others), ExpensesTest.texts(others).contains("Omar Farooq") || ExpensesTest.texts(others).contains("Hamza Iqbal"));

        // Sara, his manager, signs in on this phone: her pending list opens his 8th as he logged it, and she accepts it there.
        StubRun.drawer(home, 55);
        Login login = StubRun.next(home, Login.class);
        StubRun.type(login, R.id.edit_text_username, "E1001");
        StubRun.type(login, R.id.edit_text_password, "rep-pass-1");
        StubRun.type(login, R.id.edit_text_territory_code, "T-101");
        ShadowToast.reset();
        login.findViewById(R.id.button_login).performClick();
        home = StubRun.next(login, Home.class);
        StubRun.waitFor("the full sync", () -> ShadowToast.getTextOfLatestToast() != null);
        StubRun.drawer(home, 34);
        FrameActivity employees = StubRun.next(home, FrameActivity.class);
        ExpensesTest.tapRow(employees, "Hamza Iqbal");
        FrameActivity hisDays = StubRun.next(employees, FrameActivity.class);
        ExpensesTest.tapRow(hisDays, "2026-12-08");
        FrameActivity expense = StubRun.next(hisDays, FrameActivity.class);
        ExpensesTest.showsThe8thAtKasurBy40Miles(expense);
        StubRun.tapShown(expense.findViewById(R.id.button_proceed), expense.getString(R.string.accept));
        StubRun.waitFor("the approval", () -> "Approved".equals(server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(2).getAsJsonObject().get("Status").getAsString()));
    }
}
