package com.belrarix.mrep.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.GlideLoaderActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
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
        org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        server.stop();
    }

    /** Joda's now is 15 December 2026: the approvers' lists open on its month, of the seeds' pending days, and the form offers the days before, of the seed's done calls. */
    private static void inTheSeedsMonth() {
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
    }

    /** The new-expense form, from the expense tracker's add button, once its expense type has arrived. */
    public static FrameActivity newExpenseForm(Home home, StubServer server) {
        StubRun.drawer(home, 35);
        FrameActivity tracker = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the month's summary", () -> server.log.contains("GET expenses/summaryv3"));
        StubRun.settle(300);
        tracker.findViewById(R.id.fab).performClick();
        FrameActivity form = StubRun.next(tracker, FrameActivity.class);
        StubRun.waitFor("the expense types", () -> ((EditText) form.findViewById(R.id.edit_text_event_type)).length() > 0);
        StubRun.settle(300);
        return form;
    }

    @Test
    public void aDaysLocalExpenseIsSentToTheServer() throws Exception {
        inTheSeedsMonth();
        FrameActivity form = newExpenseForm(home, server);

        StubRun.waitFor("the form's loads", () -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        StubRun.tapShown(form.findViewById(R.id.radio_local), form.getString(R.string.expense_local));
        // The 10th, a day without a call, is refused and gets no card.
        pickDate(form, R.id.edit_text_start_date, new DateTime(2026, 12, 10, 0, 0));
        StubRun.waitFor("the refusal", () -> form.getString(R.string.error_non_working_days).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.date_container)).getChildCount());
        // A local day: yesterday, the 14th, on which Sara has done calls.
        DateTime day = new DateTime(2026, 12, 14, 0, 0);
        pickDate(form, R.id.edit_text_start_date, day);

        // The day's card: the town visited and the miles driven.
        View card = form.findViewById(R.id.date_container);
        StubRun.waitFor("the day's card", () -> card.findViewById(R.id.edit_text_origin_town) != null);
        // Without the town the day stays unsaved.
        form.findViewById(R.id.button_proceed).performClick();
        StubRun.settle(300);
        assertEquals(form.getString(R.string.select_town),
                String.valueOf(((TextInputLayout) card.findViewById(R.id.text_input_layout_origin_town)).getError()));
        assertFalse(server.log.contains("POST expenses/post/travelling"));

        // Two fuel receipts, 500 and 250.
        fuelReceipt(form, "500");
        fuelReceipt(form, "250");
        kasurBy40Miles(form, card);
        assertTrue(texts(form.findViewById(R.id.container_allowances)).contains("Amount: 300.0\nUnit price: 300.0\n×\nUnits: 1\n")
                && texts(form.findViewById(R.id.container_other_expenses)).contains("FUEL\n500\nAmount: 500.0\n"));
        // The summary lists the mileage, the daily allowance and the receipts one under the other, each figure
        // and the total with its word, and Submit, in reach, says so.
        android.app.Dialog summary = ShadowDialog.getLatestDialog();
        ViewGroup rows = summary.findViewById(R.id.container_allowances);
        assertTrue(rows.getChildCount() == 4 && rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        assertTrue(texts(rows), texts(rows).contains("Unit price: 10.0\n×\nUnits: 40\n") && texts(rows).contains("Amount: 400\n")
                && texts(rows).contains("Amount: 250\n"));
        assertEquals("Total amount: 1,450", ((TextView) summary.findViewById(R.id.total_amount)).getText().toString());
        StubRun.tapShown(summary.findViewById(R.id.button_proceed), form.getString(R.string.submit));

        StubRun.waitFor("the expense to be saved", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JsonObject sent = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(2).getAsJsonObject();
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
        // and the two receipts with their photos
        JsonObject fuel = sent.getAsJsonArray("Allowances").get(2).getAsJsonObject();
        assertEquals(250.0, fuel.get("Amount").getAsDouble(), 0.0);
        assertFalse(fuel.get("AttachmentBase64").getAsString().isEmpty());
    }

    /** A fuel receipt of `amount` added on the form, its photo taken with the camera from the receipt's picture. */
    private static void fuelReceipt(FrameActivity form, String amount) throws Exception {
        StubRun.tapShown(form.findViewById(R.id.add_other_expenses), form.getString(R.string.expense_add_other));
        StubRun.settle(300);
        ViewGroup others = form.findViewById(R.id.container_other_expenses);
        View receipt = others.getChildAt(others.getChildCount() - 1);
        StubRun.tapShown(receipt.findViewById(R.id.edit_text_name), form.getString(R.string.expense_name_hint));
        StubRun.pick("FUEL");
        StubRun.settle(100); // the row's controls take one tap at a time
        ((EditText) receipt.findViewById(R.id.edit_text_hotel_nights)).setText(amount);
        StubRun.tapShown(receipt.findViewById(R.id.picture), form.getString(R.string.expense_picture));
        FrameActivity pick = StubRun.next(form, FrameActivity.class);
        StubRun.finger(pick.findViewById(R.id.camera_button));
        StubRun.settle(100);
        StubRun.cameraPhoto(pick);
        StubRun.settle(300);
    }

    /** The texts of the shown views under v. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps as a finger the text of the first row of the screen's list that shows text. */
    static void tapRow(FrameActivity screen, String text) {
        StubRun.waitFor("a row with " + text, () -> {
            RecyclerView list = screen.findViewById(R.id.list);
            return list != null && texts(list).contains(text);
        });
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.layOut(list);
        View row = textOf(list, text);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true); // scrolled to, as a finger does
        StubRun.layOut(list);
        StubRun.finger(row);
    }

    /** The first shown text view under v whose text holds text, or null. */
    private static View textOf(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = textOf(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void anApproverAcceptsAnEmployeesDayFromHisDateWiseList() {
        inTheSeedsMonth();
        StubRun.drawer(home, 34);
        FrameActivity employees = StubRun.next(home, FrameActivity.class);
        tapRow(employees, "Hamza Iqbal");
        FrameActivity days = StubRun.next(employees, FrameActivity.class);
        tapRow(days, "2026-12-13");
        FrameActivity expense = StubRun.next(days, FrameActivity.class);
        // The day as the employee logged it: the town with its miles on the day's own date, and the daily allowance.
        StubRun.waitFor("the logged expense", () -> texts(expense.findViewById(R.id.date_container)).contains("Kasur"));
        assertTrue(texts(expense.findViewById(R.id.date_container)).contains("Total amount: 400"));
        assertTrue(texts(expense.findViewById(R.id.date_container)).contains("13 DECEMBER, 2026"));
        assertTrue(texts(expense.findViewById(R.id.container_allowances)).contains("DAILY ALLOWANCE"));
        TextView town = expense.findViewById(R.id.date_container).findViewById(R.id.edit_text_origin_town);
        // read-only: shown under its label, not enabled
        assertTrue(town.isShown() && !town.isEnabled() && "Kasur".equals(town.getText().toString()));
        assertEquals("Town", String.valueOf(((TextInputLayout) expense.findViewById(R.id.date_container).findViewById(R.id.text_input_layout_origin_town)).getHint()));
        // Reject asks the reason for the rejection; backing out of it leaves the day as it was.
        StubRun.tapShown(expense.findViewById(R.id.button_reject), expense.getString(R.string.reject));
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(StubRun.containsText(reason.getWindow().getDecorView(), expense.getString(R.string.rejected_notes)));
        assertEquals(expense.getString(R.string.remarks_label), String.valueOf(((TextInputLayout) reason.findViewById(R.id.text_input_layout_comments)).getHint()));
        reason.onBackPressed();
        StubRun.settle(50); // the buttons take one tap at a time
        StubRun.tapShown(expense.findViewById(R.id.button_proceed), expense.getString(R.string.accept));
        StubRun.waitFor("the approval", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        assertEquals("Approved", sent.get("Status").getAsString());
        assertEquals(1001, sent.get("ApprovedBy").getAsInt());
    }

    @Test
    public void aDaysReceiptOpensLargeAndClosesFromItsCloseButton() {
        inTheSeedsMonth();
        // Hamza's day also claims parking, sent with its receipt's photo.
        JsonObject day = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        day.getAsJsonArray("Allowances").add(JsonParser.parseString("{ExpenseId: 30, ExpenseCode: 30, ExpenseName: 'PARKING', Type: 'SUB EXPENSE',"
                + " ExpenseType: 0, AllowanceTypeName: 'Actual', AmountPerUnit: 150, Units: 1, Amount: 150.0, ClaimedUnits: 0, ClaimedAmount: 0,"
                + " ImageUrl: 'file:///sdcard/receipt.jpg'}"));
        StubRun.drawer(home, 34);
        FrameActivity employees = StubRun.next(home, FrameActivity.class);
        tapRow(employees, "Hamza Iqbal");
        FrameActivity days = StubRun.next(employees, FrameActivity.class);
        tapRow(days, "2026-12-13");
        FrameActivity expense = StubRun.next(days, FrameActivity.class);
        ViewGroup others = expense.findViewById(R.id.container_other_expenses);
        StubRun.waitFor("the parking", () -> texts(others).contains("PARKING"));
        StubRun.settle(100);
        others.findViewById(R.id.picture).performClick();
        GlideLoaderActivity receipt = StubRun.next(expense, GlideLoaderActivity.class);
        receipt.findViewById(R.id.close).performClick();
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void anApproverAcceptsADayInTheApprovalsTree() {
        inTheSeedsMonth();
        StubRun.drawer(home, 65);
        FrameActivity tree = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the employee", () -> texts(tree.findViewById(R.id.multi_level_list_view)).contains("Hamza Iqbal"));
        StubRun.shows(tree, "");
        RecyclerView list = tree.findViewById(R.id.multi_level_list_view);
        // Sara's team member with his code and month's total; Omar, outside her team, is not hers to approve.
        assertTrue(texts(list), texts(list).contains("ID: E1101") && texts(list).contains("Total Amount: 700.0"));
        assertFalse(texts(list), texts(list).contains("Omar Farooq"));
        list.getChildAt(0).findViewById(R.id.down_arrow_image).performClick();
        // his day opens under his row, scrolled to on a phone-sized list
        StubRun.waitFor("his day's total", () -> { list.scrollToPosition(1); StubRun.shows(tree, ""); return texts(list).contains(" : 700.0"); });
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_box_select).performClick();
        StubRun.settle(300);
        tree.findViewById(R.id.button_accept).performClick();
        // Once accepted, the tree reloads without the day.
        StubRun.waitFor("the approval", () -> server.log.contains("POST expenses/save/approval"));
        StubRun.waitFor("the tree to reload", () -> !texts(list).contains("Hamza Iqbal"));
        JsonObject day = server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(0).getAsJsonObject();
        assertEquals("Approved", day.get("Status").getAsString());
    }

    @Test
    public void anotherMonthOfTheEmployeeWiseListIsLoadedFromTheMonthPicker() {
        inTheSeedsMonth();
        StubRun.drawer(home, 34);
        FrameActivity employees = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the month's employees", () -> texts(employees.findViewById(R.id.list)).contains("Hamza Iqbal"));
        TextView month = employees.findViewById(R.id.text_view_month);
        String shown = month.getText().toString();

        // The month before: nobody has expenses there.
        month.performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.NumberPicker months = (android.widget.NumberPicker) findPicker(picker.getWindow().getDecorView());
        months.setValue(months.getValue() == 0 ? 11 : months.getValue() - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.waitFor("the other month", () -> !texts(employees.findViewById(R.id.list)).contains("Hamza Iqbal"));
        assertFalse(shown.equals(month.getText().toString()));
    }

    /** The first number picker (the month wheel) under v. */
    private static View findPicker(View v) {
        if (v instanceof android.widget.NumberPicker) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The date picker on screen (a progress dialog of the form's loads may have opened after it). */
    private static DatePickerDialog datePicker() {
        DatePickerDialog[] shown = new DatePickerDialog[1];
        StubRun.waitFor("the date picker", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DatePickerDialog && d.isShowing()) shown[0] = (DatePickerDialog) d;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Kasur picked on the day's card, 40 miles driven, and Proceed tapped: the summary opens. */
    public static void kasurBy40Miles(FrameActivity form, View card) {
        card.findViewById(R.id.edit_text_origin_town).performClick();
        StubRun.pick("Kasur");
        ((EditText) card.findViewById(R.id.edit_text_miles)).setText("40");
        StubRun.settle(300);
        StubRun.tapShown(form.findViewById(R.id.button_proceed), form.getString(R.string.proceed));
        StubRun.settle(300);
    }

    /** The 8th, logged through the form, reopened: Kasur with its 40 miles' 400 and the daily allowance, each figure with its word, no end date. */
    static void showsThe8thAtKasurBy40Miles(FrameActivity expense) {
        StubRun.waitFor("the logged day", () -> texts(expense.findViewById(R.id.date_container)).contains("Kasur"));
        assertTrue(texts(expense.findViewById(R.id.date_container)).contains("08 DECEMBER, 2026\nKasur\n40.0\nTotal amount: 400"));
        assertEquals("Total miles", String.valueOf(((TextInputLayout) expense.findViewById(R.id.text_input_layout_miles)).getHint()));
        assertTrue(texts(expense.findViewById(R.id.container_allowances)).contains("DAILY ALLOWANCE\nAmount: 300.0\nUnit price: 300.0\n×\nUnits: 1.0"));
        assertFalse(expense.findViewById(R.id.text_input_layout_end_date).isShown());
    }

    /** Picks the day in the date picker a finger's tap on `field` opens. */
    public static void pickDate(FrameActivity form, int field, DateTime day) {
        StubRun.finger(form.findViewById(field));
        DatePickerDialog picker = datePicker();
        picker.updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(300);
    }

    @Test
    public void aTwoDayOutstationTripWithANightStayIsSent() {
        // The 11th and 12th, on which Sara has done calls.
        inTheSeedsMonth();
        DateTime end = new DateTime(2026, 12, 12, 0, 0);
        FrameActivity form = newExpenseForm(home, server);
        StubRun.tapShown(form.findViewById(R.id.radio_station), form.getString(R.string.expense_outstation));
        pickDate(form, R.id.edit_text_start_date, end.minusDays(1));
        StubRun.waitFor("the grades", () -> server.log.contains("GET expenses/grading"));
        StubRun.settle(500);
        pickDate(form, R.id.edit_text_end_date, end);
        StubRun.waitFor("the towns", () -> server.log.contains("GET expenses/towns"));
        StubRun.settle(500);

        // Day one: Lahore to Kasur, a night at the Kasur Inn; day two: back to Lahore.
        ViewGroup cards = form.findViewById(R.id.date_container);
        View first = cards.getChildAt(0);
        StubRun.tapShown(first.findViewById(R.id.add_town), form.getString(R.string.expense_add_town));
        StubRun.settle(300);
        tapAndPick(first, R.id.edit_text_origin_town, "Origin town", "Lahore");
        tapAndPick(first, R.id.edit_text_dest_town, "Destination 1", "Kasur");
        StubRun.tapShown(first.findViewById(R.id.text_view_suggested_add_night_stay), form.getString(R.string.expense_add_night_stay));
        StubRun.settle(300);
        StubRun.shown(((EditText) first.findViewById(R.id.edit_text_hotel_name)), form.getString(R.string.hotel_name_hint)).setText("Kasur Inn");
        StubRun.shown(((EditText) first.findViewById(R.id.edit_text_hotel_nights)), form.getString(R.string.nights_hint)).setText("1");
        View second = cards.getChildAt(1);
        StubRun.tapShown(second.findViewById(R.id.add_town), form.getString(R.string.expense_add_town));
        StubRun.settle(300);
        tapAndPick(second, R.id.edit_text_dest_town, "Destination 1", "Lahore");
        // The form's own night-stay button and total miles, which nothing handles, are not offered.
        assertFalse(form.findViewById(R.id.add_stay).isShown() || form.findViewById(R.id.main_millage).isShown());
        assertTrue(texts(first).contains("Kasur Inn\n1\nAmount: 500.0\n"));
        JsonObject sent = submitted(form);
        assertEquals("OUTSTATION", sent.get("Coverage").getAsString());
        assertEquals(end.toString("yyyy-MM-dd"), sent.get("EndDate").getAsString());
        // origin and destination of each day, the day's own date on each
        com.google.gson.JsonArray towns = sent.getAsJsonArray("Towns");
        assertEquals(4, towns.size());
        assertEquals(end.toString("yyyy-MM-dd"), towns.get(3).getAsJsonObject().get("ArrivalDate").getAsString());
        assertEquals(11, towns.get(3).getAsJsonObject().get("TownId").getAsInt());
        JsonObject stay = towns.get(1).getAsJsonObject().getAsJsonArray("Allowances").get(0).getAsJsonObject();
        assertEquals("Kasur Inn", stay.get("PlaceName").getAsString());
        assertEquals(500.0, stay.get("Amount").getAsDouble(), 0.0);
    }

    @Test
    public void aOneDayOutstationTripIsSentWithItsTowns() throws Exception {
        // The 11th and 12th, on which Sara has done calls: a one-day trip on each.
        inTheSeedsMonth();
        DateTime day = new DateTime(2026, 12, 12, 0, 0);

        // Sara has posted no day: the first starts from her first base town, Lahore; she goes to Kasur and claims her fuel.
        FrameActivity form = newExpenseForm(home, server);
        View card = oneDayTrip(form, day.minusDays(1), "Lahore");
        tapAndPick(card, R.id.edit_text_dest_town, "Destination 1", "Kasur");
        fuelReceipt(form, "500");
        JsonObject sent = submitted(form);
        assertEquals("OUTSTATION", sent.get("Coverage").getAsString());
        assertEquals(day.minusDays(1).toString("yyyy-MM-dd"), sent.get("StartDate").getAsString());
        assertEquals(day.minusDays(1).toString("yyyy-MM-dd"), sent.get("EndDate").getAsString());
        // her record's grade
        assertEquals(3, sent.get("GradeId").getAsInt());
        com.google.gson.JsonArray towns = sent.getAsJsonArray("Towns");
        assertEquals(2, towns.size());
        assertEquals(11, towns.get(0).getAsJsonObject().get("TownId").getAsInt());
        assertEquals(21, towns.get(1).getAsJsonObject().get("TownId").getAsInt());

        // A day on the 14th, back in Lahore, is posted too: the 12th's trip still starts from the 11th's last town, Kasur.
        JsonObject later = sent.deepCopy();
        later.addProperty("StartDate", "2026-12-14");
        later.addProperty("EndDate", "2026-12-14");
        later.getAsJsonArray("Towns").get(1).getAsJsonObject().addProperty("TownId", 11);
        server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").add(later);
        oneDayTrip(newExpenseForm(home, server), day, "Kasur");
    }

    /** A one-day outstation trip on `day` begun on the form, a town added: its card, whose locked first town shows `origin`. */
    private View oneDayTrip(FrameActivity form, DateTime day, String origin) throws Exception {
        long gradings = server.log.stream().filter("GET expenses/grading"::equals).count();
        StubRun.tapShown(form.findViewById(R.id.radio_station), form.getString(R.string.expense_outstation));
        pickDate(form, R.id.edit_text_start_date, day);
        StubRun.waitFor("the grades", () -> server.log.stream().filter("GET expenses/grading"::equals).count() > gradings);
        StubRun.settle(500);
        pickDate(form, R.id.edit_text_end_date, day);
        StubRun.waitFor("the towns", () -> server.log.contains("GET expenses/towns"));
        StubRun.settle(500);
        View card = ((ViewGroup) form.findViewById(R.id.date_container)).getChildAt(0);
        StubRun.tapShown(card.findViewById(R.id.add_town), form.getString(R.string.expense_add_town));
        StubRun.settle(300);
        assertEquals(origin, ((TextView) card.findViewById(R.id.edit_text_origin_town)).getText().toString());
        return card;
    }

    @Test
    public void theWorkingDayCalendarMovesByMonthAndCloses() throws Exception {
        // The 3rd: the calendar reaches back to last month's 1st (ExpenseMinMonth 1, MaxDateForAddExpense 5).
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 3, 10, 0).getMillis());
        // The company turns its working-day calendar on; Sara worked on the 30th in Lahore and on the 1st in Kasur.
        JsonObject company = server.data.companyByCode("DEMO12");
        for (com.google.gson.JsonElement setting : company.getAsJsonArray("AppSettings").get(0).getAsJsonObject().getAsJsonArray("AppSetting")) {
            if ("WorkingDayCalendar".equals(setting.getAsJsonObject().get("SettingKey").getAsString())) setting.getAsJsonObject().addProperty("KeyValue", "1");
        }
        for (String day : new String[]{"2026-11-30,11", "2026-12-01,21"}) {
            JsonObject plan = company.getAsJsonArray("WorkPlans").get(1).getAsJsonObject().deepCopy();
            plan.addProperty("MeetingDate", day.split(",")[0]);
            plan.addProperty("CityId", day.split(",")[1]);
            company.getAsJsonArray("WorkPlans").add(plan);
        }
        // Check for Updates reloads the company's settings.
        StubRun.drawer(home, 60);
        StubRun.waitFor("the settings", () -> server.log.stream().filter("GET lookups/appsetting"::equals).count() == 2);
        StubRun.settle(300);
        FrameActivity form = newExpenseForm(home, server);
        StubRun.waitFor("the working days", () -> server.log.contains("GET callevents/datewise/working"));
        StubRun.settle(300);

        StubRun.tapShown(form.findViewById(R.id.radio_local), form.getString(R.string.expense_local));
        StubRun.tapShown(form.findViewById(R.id.edit_text_start_date), form.getString(R.string.select_date_small));
        StubRun.settle(300);
        android.app.Dialog calendar = calendar();
        TextView month = calendar.findViewById(R.id.text_view_celender_month);
        assertEquals("December 2026", month.getText().toString());
        StubRun.tapShown(calendar.findViewById(R.id.pre_button), "Previous month");
        StubRun.settle(300);
        assertEquals("November 2026", month.getText().toString());
        StubRun.tapShown(calendar.findViewById(R.id.post_button), "Next month");
        StubRun.settle(300);
        assertEquals("December 2026", month.getText().toString());
        StubRun.tapShown(calendar.findViewById(R.id.close_button), "Close");
        StubRun.settle(300);
        assertFalse(calendar.isShowing());

        // Opened again, the 2nd is picked and becomes the start date.
        StubRun.tapShown(form.findViewById(R.id.edit_text_start_date), form.getString(R.string.select_date_small));
        StubRun.settle(300);
        calendar = calendar();
        StubRun.finger(dayOf(calendar.findViewById(R.id.material_calendar_view), "2"));
        StubRun.settle(300);
        assertFalse(calendar.isShowing());
        assertEquals("Dec 02, 2026", ((TextView) form.findViewById(R.id.edit_text_start_date)).getText().toString());
    }

    /** The working-day calendar on screen (a progress dialog of the form's loads may have opened after it). */
    private static android.app.Dialog calendar() {
        android.app.Dialog[] shown = new android.app.Dialog[1];
        StubRun.waitFor("the calendar", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.material_calendar_view) != null) shown[0] = d;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The day of the shown month numbered `number` in the calendar under v, or null. */
    private static View dayOf(View v, String number) {
        if (v instanceof android.widget.CheckedTextView && ((TextView) v).getText().toString().equals(number)
                && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dayOf(((ViewGroup) v).getChildAt(i), number);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the town in the day card's field, shown with its word and at least half the card wide, where the pick reads whole. */
    private static void tapAndPick(View card, int field, String word, String town) {
        TextView view = card.findViewById(field);
        StubRun.tapShown(view, word);
        assertTrue(view.getWidth() >= card.getWidth() / 2);
        StubRun.settle(300);
        StubRun.pick(town);
        StubRun.settle(300);
        assertEquals(town, view.getText().toString());
    }

    /** The form proceeded and its summary submitted, as tapped; the day the stub saved. */
    private JsonObject submitted(FrameActivity form) {
        StubRun.tapShown(form.findViewById(R.id.button_proceed), form.getString(R.string.proceed));
        StubRun.settle(300);
        StubRun.tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.button_proceed), form.getString(R.string.submit));
        StubRun.waitFor("the expense to be saved", () -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        return server.data.companyByCode("DEMO12").getAsJsonArray("TravellingExpenses").get(2).getAsJsonObject();
    }
}
