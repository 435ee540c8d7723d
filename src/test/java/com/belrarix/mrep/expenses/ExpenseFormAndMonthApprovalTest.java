package com.belrarix.mrep.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.reports.WorkPlanDetail;
import com.google.android.material.textfield.TextInputLayout;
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

import stubserver.StubServer;

/** The new-expense form's words and a day's call details, and the employee-wise list's month approval. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseFormAndMonthApprovalTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    private static String hint(FrameActivity form, int layout) {
        return String.valueOf(((TextInputLayout) form.findViewById(layout)).getHint());
    }

    @Test
    public void theExpenseFormsControlsShowTheirWords() {
        FrameActivity form = ExpensesTest.newExpenseForm(home, server);
        View root = form.getWindow().getDecorView();
        assertTrue(StubRun.shows(form, "Local") && StubRun.shows(form, "Outstation"));
        assertTrue(StubRun.shows(form, form.getString(R.string.proceed)) && StubRun.shows(form, "Add other expense"));
        assertEquals("Expense type", hint(form, R.id.text_input_layout_expense_type));
        assertEquals("End date", hint(form, R.id.text_input_layout_end_date));
        // Reject is the approver's; the creator doesn't see it.
        assertEquals(View.GONE, form.findViewById(R.id.button_reject).getVisibility());

        // Proceed before choosing local or outstation is refused.
        StubRun.tapText(root, form.getString(R.string.proceed));
        assertEquals(form.getString(R.string.choose_working_type), ShadowToast.getTextOfLatestToast());
        // The words lead to their choices.
        StubRun.tapText(root, "Outstation");
        assertTrue(((RadioButton) form.findViewById(R.id.radio_station)).isChecked());
        assertTrue(hint(form, R.id.text_input_layout_start_date).length() > 0);
    }

    @Test
    public void aDaysCallsOpenFromTheFormsDayCardAndItsDetailsLink() {
        // The seeds' work plan has two calls on Monday 12 January 2026; the form offers the days before today.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 13, 10, 0).getMillis());
        FrameActivity form = ExpensesTest.newExpenseForm(home, server);
        StubRun.waitFor("the form's loads", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        // Without a day the details link does nothing.
        form.findViewById(R.id.view_call_details).performClick();
        StubRun.settle(300);
        assertEquals(null, shadowOf(form).peekNextStartedActivity());

        form.findViewById(R.id.radio_local).performClick();
        form.findViewById(R.id.edit_text_start_date).performClick();
        DatePickerDialog[] picker = new DatePickerDialog[1];
        StubRun.waitFor("the date picker", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DatePickerDialog && d.isShowing()) picker[0] = (DatePickerDialog) d;
            return picker[0] != null;
        });
        picker[0].updateDate(2026, 0, 12);
        picker[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewGroup cards = form.findViewById(R.id.date_container);
        StubRun.waitFor("the day's card", () -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.view_call_details) != null);

        // The day card's link lists the day's calls from the server.
        View card = cards.getChildAt(0);
        assertEquals("View Call Details", ((TextView) card.findViewById(R.id.view_call_details)).getText().toString());
        card.findViewById(R.id.view_call_details).performClick();
        StubRun.waitFor("the day's calls", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler) != null);
        Dialog calls = ShadowDialog.getLatestDialog();
        RecyclerView list = calls.findViewById(R.id.recycler);
        StubRun.waitFor("the calls' rows", () -> { StubRun.layOut(calls.getWindow().getDecorView()); return ExpensesTest.texts(list).contains("Amna Riaz"); });
        assertTrue(server.log.contains("POST reports/expense/events/all"));
        calls.findViewById(R.id.button_cancel).performClick();
        // A refusal of the day's calls is told, and its loading dialog leaves the form free.
        server.post("reports/expense/events/all", call -> StubServer.Reply.ok(java.util.Map.of("Response", StubServer.message("Service unavailable", null))));
        card.findViewById(R.id.view_call_details).performClick();
        StubRun.waitFor("the refusal", () -> form.getString(R.string.calls_details_shortly).equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertTrue(!(d instanceof android.app.ProgressDialog) || !d.isShowing());

        // The form's own link opens the day's work plan report.
        form.findViewById(R.id.view_call_details).performClick();
        WorkPlanDetail report = StubRun.next(form, WorkPlanDetail.class);
        StubRun.waitFor("the report's calls", () -> server.log.contains("POST reports/events/all"));
        assertTrue(report != null);
    }

    @Test
    public void anApproverClosesATickedMonthWithTheListsButtons() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        StubRun.drawer(home, 34);
        FrameActivity employees = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the month's employees", () -> ExpensesTest.texts(employees.findViewById(R.id.list)).contains("Hamza Iqbal"));
        // The approver's controls are on screen.
        assertTrue(employees.findViewById(R.id.button_accept).isShown() && employees.findViewById(R.id.edit_text_comments).isShown());
        // Each employee's sums and calls are named.
        String row = ExpensesTest.texts(employees.findViewById(R.id.list));
        assertTrue(row, row.contains(employees.getString(R.string.reports_approved)) && row.contains(employees.getString(R.string.reports_calls_done)));

        // Nothing ticked: refused.
        StubRun.tapText(employees.getWindow().getDecorView(), "Accept");
        assertEquals(employees.getString(R.string.select_expense), ShadowToast.getTextOfLatestToast());
        RecyclerView list = employees.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        StubRun.settle(300);
        // A rejection needs its reason.
        StubRun.tapText(employees.getWindow().getDecorView(), "Reject");
        assertEquals(employees.getString(R.string.reject_notes), ShadowToast.getTextOfLatestToast());

        StubRun.type(employees, R.id.edit_text_comments, "Fuel bills missing");
        StubRun.tapText(employees.getWindow().getDecorView(), "Reject");
        StubRun.waitFor("the month's rejection", () -> server.log.contains("POST expenses/approvalv3"));
        JsonObject day = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        StubRun.waitFor("the stored status", () -> "Rejected".equals(day.get("Status").getAsString()));
        assertEquals("Fuel bills missing", day.get("ApprovalComments").getAsString());
    }
}
