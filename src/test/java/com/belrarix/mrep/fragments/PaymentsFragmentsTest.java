package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A manager sends a payment to a member of the field force, from the payments list's add button. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsFragmentsTest {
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
    public void aPaymentIsSentToARepresentative() {
        StubRun.drawer(home, 46);
        FrameActivity list = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the add button", () -> list.findViewById(R.id.fab) != null && list.findViewById(R.id.fab).isShown());
        // the form reads the payment types and persons once, from what the sync after sign-in writes
        StubRun.waitFor("the synced payment types and persons", () -> !new LookupDao().getItemsByType("61").isEmpty()
                && !AppDb.getInstance().getPersonDao().queryPersons().isEmpty());
        list.findViewById(R.id.fab).performClick();
        FrameActivity form = StubRun.next(list, FrameActivity.class);
        StubRun.settle(500);

        form.findViewById(R.id.edit_text_event_type).performClick();
        StubRun.pick("Travel Advance");
        form.findViewById(R.id.edit_text_date).performClick();
        StubRun.settle(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof DatePickerDialog).findFirst().get();
        picker.updateDate(2026, 11, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.settle(100);
        StubRun.type(form, R.id.edit_text_event_amount, "2500");
        form.findViewById(R.id.edit_text_rep_name).performClick();
        StubRun.pick("Hamza Iqbal");

        // No notes yet: the form asks for them and sends nothing.
        form.findViewById(R.id.button_proceed).performClick();
        assertEquals(form.getString(R.string.error_msg_fields),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_layout_notes)).getError()));
        assertFalse(server.log.contains("POST obligation/PostFieldForceExpense"));

        StubRun.type(form, R.id.edit_text_notes, "Travel to Kasur");
        // the amount field takes decimals; the server's amount is a whole number
        StubRun.type(form, R.id.edit_text_event_amount, "12.5");
        form.findViewById(R.id.button_proceed).performClick();
        assertEquals(form.getString(R.string.error_msg_fields),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_layout_amount)).getError()));
        assertFalse(server.log.contains("POST obligation/PostFieldForceExpense"));

        StubRun.type(form, R.id.edit_text_event_amount, "2500");
        form.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the payment sent", form::isFinishing);
        StubRun.waitFor("the payments list reloaded", () -> server.log.stream()
                .filter("GET obligation/GetDoctorActivityExpenseSuggestion"::equals).count() == 2);
        JsonArray payments = server.data.companyByCode("DEMO12").getAsJsonArray("FieldForcePayments");
        JsonObject sent = payments.get(payments.size() - 1).getAsJsonObject();
        assertEquals(1101, sent.get("EmployeeId").getAsInt());
        assertEquals("Travel Advance", sent.get("PaymentType").getAsString());
        assertEquals(2500, sent.get("Amount").getAsInt());
        assertEquals("2026-12-03", sent.get("PaymentDate").getAsString());
        assertEquals("Sara Malik", sent.get("SenderName").getAsString());
        assertEquals("Travel to Kasur", sent.get("SenderNotes").getAsString());
    }
}
