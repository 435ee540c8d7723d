package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sale summary: pick a date range on the filter, the report lists units sold per product. */
@RunWith(RobolectricTestRunner.class)
public class SaleSummaryTest {
    private ReportsServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new ReportsServer("E1001", "rep-pass-1");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static void pickDate(SaleSummaryFilters filter, int id, int year, int month, int day) {
        ((EditText) filter.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryShowsUnitsSoldInTheRange() throws Exception {
        Intent open = new Intent().putExtra("EmployeeId", 1001);
        SaleSummaryFilters filter = Robolectric.buildActivity(SaleSummaryFilters.class,
                open.setClassName("com.belrarix.mrep", SaleSummaryFilters.class.getName())).setup().get();
        // No dates yet: the filter refuses.
        filter.findViewById(R.id.button_view).performClick();
        assertEquals(filter.getString(R.string.date_requird),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_from_date)).getError()));

        pickDate(filter, R.id.edit_text_from_date, 2026, 10, 1);
        pickDate(filter, R.id.edit_text_to_date, 2026, 10, 30);
        filter.findViewById(R.id.button_view).performClick();

        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals("2026-11-01", next.getStringExtra("FromDate"));
        SaleSummary summary = Robolectric.buildActivity(SaleSummary.class, next).setup().get();
        ReportsServer.waitFor(() -> ReportsServer.texts(summary.mRecyclerView).contains("Cardiol 10mg"));
        List<String> shown = ReportsServer.texts(summary.mRecyclerView);
        // Employee 1001's November sale: 120 + 30 units; December's and 1002's sale stay out.
        assertTrue(shown.toString(), shown.contains("150"));
        assertFalse(shown.toString(), shown.contains("Neurex 5mg"));
    }
}
