package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.DoctorObligation;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.DateUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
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

import stubserver.StubData;
import stubserver.StubServer;

/** The obligations list: the user's own by month, and those waiting for his approval. */
@RunWith(RobolectricTestRunner.class)
public class ObligationsFragmentsTest {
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

    /** The drawer's Obligations (19) or Obligation Approvals (66). */
    private FrameActivity open(boolean approvals) {
        StubRun.drawer(home, approvals ? 66 : 19);
        return StubRun.next(home, FrameActivity.class);
    }

    private JsonObject obligation(String id) {
        for (JsonElement e : server.data.companyByCode("DEMO12").getAsJsonArray("Obligations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ObligationId") && id.equals(o.get("ObligationId").getAsString())) return o;
        }
        return null;
    }

    @Test
    public void ownPendingObligationOfAPickedMonthIsDeleted() {
        String[] created = obligation("2").get("CreationDate").getAsString().split("-");
        // The list opens on the month of Sara's other pending obligation, on Dr. Ayesha Khan.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        FrameActivity screen = open(false);
        RecyclerView list = screen.findViewById(R.id.list);
        // The month can be picked once the current month's list is in: until then its progress dialog
        // holds the screen, and a later reply of that load would replace the picked month's list.
        StubRun.waitFor("the current month's list", () -> list.getAdapter() != null);
        screen.findViewById(R.id.checkbox_pending).performClick();
        StubRun.waitFor("the month's pending obligation", () -> StubRun.findText(list, "D-501 - Dr. Ayesha Khan") != null);
        readable(list.getChildAt(0).findViewById(R.id.text_view_status_card_text), screen.getString(R.string.pending));
        tapMonth(screen);
        DashboardFragmentsTest.pickMonth(Integer.parseInt(created[1]) - 1, Integer.parseInt(created[0]));
        StubRun.waitFor("the picked month's obligation", () -> StubRun.findText(list, "D-601 - Dr. Saima Noor") != null);

        StubRun.tapShown(list.getChildAt(0).findViewById(R.id.delete), screen.getString(R.string.delete));
        StubRun.waitFor("the deletion", () -> "Obligation deleted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(obligation("2"));
        StubRun.waitFor("the list without it", () -> StubRun.findText(list, "D-601 - Dr. Saima Noor") == null);

        // A new obligation of a type from the add menu: its form is titled with the type's word.
        DoctorObligation form = newObligation(screen, R.id.fab_other, "Other");
        assertEquals("Other", form.getSupportActionBar().getTitle().toString());
    }

    /** The status badge shows the word, which reads on its fill (contrast 4.5:1 at least). */
    private static void readable(TextView badge, String word) {
        assertEquals(word, badge.getText().toString());
        int fill = ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
        float text = android.graphics.Color.luminance(badge.getCurrentTextColor()) + 0.05f, back = android.graphics.Color.luminance(fill) + 0.05f;
        assertTrue(word + " reads on its badge", Math.max(text, back) / Math.min(text, back) >= 4.5f);
    }

    /** The list's month, a finger high with its word, tapped: its month picker. */
    private static void tapMonth(FrameActivity screen) {
        StubRun.tapShown(screen.findViewById(R.id.text_view_month), "Month: " + DateUtils.formatMonthYear(DateTime.now()));
    }

    /** A new obligation of type Other from the add menu, filled in and saved: the month's list shows it. */
    @Test
    public void newObligationIsSavedAndListedInItsMonth() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 15, 10, 0).getMillis());
        FrameActivity screen = open(false);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the current month's list", () -> list.getAdapter() != null);
        DoctorObligation form = newObligation(screen, R.id.fab_other, "Other");
        View shown = form.getWindow().getDecorView();
        StubRun.waitFor("the distributor", () -> "Metro Distributors".contentEquals(((TextView) form.findViewById(R.id.edit_text_distributor)).getText()));
        pickIn(shown, R.id.edit_text_doctor, form.getString(R.string.doctor), "D-5002 - Dr. Bilal Ahmed");
        StubRun.tapShown(form.findViewById(R.id.edit_text_expect_date), form.getString(R.string.expected_date));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the form's next click waits for the main looper to lift ButterKnife's click debounce
        StubRun.settle(100);
        pickIn(shown, R.id.edit_text_roi_type, form.getString(R.string.roi_type), "New");
        StubRun.tapShown(form.findViewById(R.id.edit_text_start_month), form.getString(R.string.start_month));
        DashboardFragmentsTest.pickMonth(11, 2026);
        StubRun.tapShown(form.findViewById(R.id.edit_text_end_month), form.getString(R.string.end_month));
        DashboardFragmentsTest.pickMonth(0, 2027);
        pickIn(shown, R.id.edit_text_obligation_type, form.getString(R.string.obligation_type_label), "Sponsorship");
        pickIn(shown, R.id.edit_text_payment_mode, form.getString(R.string.payment_mode), "Cheque");
        StubRun.tapShown(form.findViewById(R.id.btn_add_chemist), "Add chemist");
        ViewGroup chemist = form.findViewById(R.id.container_chemist);
        pickIn(chemist, R.id.edit_text_chemist, "Chemist", "City Pharmacy");
        StubRun.waitFor("the chemist's sales", () -> !ShadowDialog.getLatestDialog().isShowing());
        StubRun.shown((EditText) chemist.findViewById(R.id.edit_text_growth), "Share %").setText("60");
        StubRun.tapShown(form.findViewById(R.id.btn_add_product), "Add product");
        ViewGroup product = form.findViewById(R.id.linear_layout);
        pickIn(product, R.id.edit_text_product, "Product", "Cardiol 10mg");
        StubRun.shown((EditText) product.findViewById(R.id.edit_text_growth), "Growth %").setText("10");
        StubRun.shown((EditText) form.findViewById(R.id.edit_text_value), form.getString(R.string.value)).setText("25000");
        StubRun.shown((EditText) form.findViewById(R.id.edit_text_obligation_detail), form.getString(R.string.obligation_detail)).setText("Clinic sponsorship");
        pickIn(shown, R.id.edit_text_business_objectives, form.getString(R.string.business_objective), "Growth");
        // Filled, the remarks keep their label.
        StubRun.type(form, R.id.edit_text_notes, "Paid quarterly");
        StubRun.shown(form.findViewById(R.id.edit_text_notes), form.getString(R.string.remarks_optional));
        StubRun.tapShown(form.findViewById(R.id.btn_save), "Save");
        StubRun.tapText(form.getWindow().getDecorView(), form.getString(R.string.yes));

        StubRun.waitFor("the posted obligation", () -> obligation("5") != null);
        // The stub holds it as the form posted it, for Dr. Bilal Ahmed's place: type Other (3), Sponsorship, Growth, Cheque, New.
        JsonObject held = obligation("5");
        for (String[] f : new String[][]{{"DoctorReferenceId", "D-5002"}, {"LocationId", "7002"}, {"Type", "3"}, {"ObligationTypeId", "2"},
                {"BusinessObjectiveId", "1"}, {"PaymentMode", "2"}, {"DurationType", "1"}, {"CreationDate", "2026-12-15"}, {"ObligationDate", "2027-01-10"},
                {"FromDate", "2026-12-01"}, {"ToDate", "2027-01-01"}, {"RequestNotes", "Clinic sponsorship"}, {"Status", "P"}}) {
            assertEquals(f[0], f[1], held.get(f[0]).getAsString());
        }
        assertEquals(25000, held.get("ObligationValue").getAsInt());
        JsonObject sold = held.getAsJsonArray("Products").get(0).getAsJsonObject(), at = held.getAsJsonArray("Chemists").get(0).getAsJsonObject();
        assertTrue(sold.get("ProductId").getAsInt() == 601 && sold.get("ExpectedGrowth").getAsInt() == 10);
        assertTrue(at.get("ChemistId").getAsInt() == 301 && at.get("Share").getAsInt() == 60);
        StubRun.waitFor("the form closed", form::isFinishing);
        // The month's list, reloaded, ends with it: pending, with its detail.
        StubRun.waitFor("the month's list with it", () -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        StubRun.waitFor("its row", () -> StubRun.shows(screen, "D-5002 - Dr. Bilal Ahmed"));
        View row = list.findContainingItemView(StubRun.findText(list, "D-5002 - Dr. Bilal Ahmed"));
        assertTrue(StubRun.containsText(row, "Clinic sponsorship") && StubRun.containsText(row, screen.getString(R.string.pending)));
    }

    /** The field `id` under v, shown with its word, tapped, and `row` picked in its list. */
    private static void pickIn(View v, int id, String word, String row) {
        StubRun.tapShown(v.findViewById(id), word);
        StubRun.waitFor(row, () -> ShadowDialog.getLatestDialog().isShowing() && StubRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row) != null);
        StubRun.pick(row);
    }

    /**
     * The add menu's button, then the new obligation button `fab`, each shown at a finger's size (the
     * menu's with its icon, the type's with its word from the synced obligation types): the form it opens.
     */
    public static DoctorObligation newObligation(FrameActivity screen, int fab, String word) {
        FloatingActionMenu menu = screen.findViewById(R.id.menu);
        View menuButton = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) menuButton = menu.getChildAt(i);
        }
        StubRun.shows(screen, "");
        assertTrue(fingerSized(menuButton) && menu.getMenuIconView().getDrawable() != null);
        menuButton.performClick();
        StubRun.settle(500);
        StubRun.shows(screen, "");
        FloatingActionButton type = screen.findViewById(fab);
        assertTrue(fingerSized(type) && StubRun.findText(menu, word).isShown());
        StubRun.tapShown(type, word);
        return StubRun.next(screen, DoctorObligation.class);
    }

    private static boolean fingerSized(View v) {
        return v.isShown() && v.getHeight() >= 48 * v.getResources().getDisplayMetrics().density;
    }

    @Test
    public void othersPendingObligationIsApprovedFromItsDetail() {
        FrameActivity screen = open(true);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the pending obligation", () -> StubRun.findText(list, "D-602 - Dr. Kashif Raza") != null);
        assertEquals(View.GONE, screen.findViewById(R.id.main_check).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        DoctorObligation form = StubRun.next(screen, DoctorObligation.class);
        View shown = form.getWindow().getDecorView();
        StubRun.waitFor("its detail", () -> "Dr. Kashif Raza".contentEquals(((TextView) form.findViewById(R.id.edit_text_doctor)).getText()));
        assertEquals("CME support", ((TextView) form.findViewById(R.id.edit_text_obligation_detail)).getText().toString());

        // A rejection needs its reason: without one it is refused and the obligation stays pending.
        StubRun.tapText(shown, form.getString(R.string.reject));
        Dialog remarks = ShadowDialog.getLatestDialog();
        remarks.findViewById(R.id.button_proceed).performClick();
        assertEquals(form.getString(R.string.input_cannot_blank), String.valueOf(((TextInputLayout) remarks.findViewById(R.id.text_input_layout_comments)).getError()));
        assertEquals("P", obligation("4").get("Status").getAsString());
        remarks.onBackPressed();

        // Accept, confirmed in the snackbar: the stub holds the decision and the list drops the row.
        StubRun.tapText(shown, form.getString(R.string.accept));
        StubRun.tapText(shown, form.getString(R.string.yes));
        StubRun.waitFor("the approval", () -> "A".equals(obligation("4").get("Status").getAsString()));
        JsonObject detail = server.data.companyByCode("DEMO12").getAsJsonArray("ObligationDetails").get(1).getAsJsonObject();
        assertEquals("A", detail.get("Status").getAsString());
        StubRun.waitFor("the form closed", form::isFinishing);
        StubRun.waitFor("the list without it", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void ownApprovedObligationIsReceivedWithTheSignatureDrawnOnIt() {
        String[] created = obligation("3").get("CreationDate").getAsString().split("-");
        FrameActivity screen = open(false);
        RecyclerView list = screen.findViewById(R.id.list);
        StubRun.waitFor("the current month's list", () -> list.getAdapter() != null);
        RecyclerView.Adapter<?> current = list.getAdapter();
        tapMonth(screen);
        DashboardFragmentsTest.pickMonth(Integer.parseInt(created[1]) - 1, Integer.parseInt(created[0]));
        // Ticked once the picked month's list is in: a list that comes later keeps the ticks but shows every row.
        StubRun.waitFor("the picked month's list", () -> list.getAdapter() != current);
        StubRun.tapShown(screen.findViewById(R.id.checkbox_approved), "Approved");
        StubRun.waitFor("the approved obligation", () -> list.getAdapter().getItemCount() == 1 && StubRun.shows(screen, "D-5001 - Dr. Amina Qureshi"));
        View approved = list.findContainingItemView(StubRun.findText(list, "D-5001 - Dr. Amina Qureshi"));
        readable(approved.findViewById(R.id.text_view_status_card_text), screen.getString(R.string.accepted));
        approved.performClick();
        DoctorObligation form = StubRun.next(screen, DoctorObligation.class);
        StubRun.waitFor("the obligation", () -> "Dr. Amina Qureshi".contentEquals(((TextView) form.findViewById(R.id.edit_text_doctor)).getText()));
        assertTrue(StubRun.shows(form, form.getString(R.string.recieved)));

        // The representative signs on the pad with a finger, adds a remark and confirms.
        View pad = form.findViewById(R.id.signature_pad);
        assertEquals(form.getString(R.string.remarks_label), String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_receiving_notes)).getHint()));
        assertTrue(pad.isShown() && pad.getHeight() >= 48);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 40, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 40, 20, 0));
        StubRun.type(form, R.id.edit_text_receiving_notes, "Received in full");
        StubRun.tapShown(form.findViewById(R.id.btn_save), form.getString(R.string.recieved));
        StubRun.settle(300);
        StubRun.tapText(form.getWindow().getDecorView(), form.getString(R.string.yes));
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "ObligationReceivings");
        StubRun.waitFor("the receiving", () -> held.size() == 1);
        JsonObject sent = held.get(0).getAsJsonObject().getAsJsonObject("Body");
        assertEquals(3, sent.get("Id").getAsInt());
        assertEquals("Received in full", sent.get("Notes").getAsString());
        byte[] png = Base64.decode(sent.get("SignatureBase64").getAsString(), Base64.DEFAULT);
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() > 1);
    }
}
