package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Sale summary: pick a date range on the filter, the report lists units sold per product. */
@RunWith(RobolectricTestRunner.class)
public class SaleSummaryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void pickDate(SaleSummaryFilters filter, int id, int year, int month, int day) {
        ReportsServer.tap(filter, id, filter.getString(id == R.id.edit_text_from_date ? R.string.from : R.string.to));
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void summaryShowsUnitsSoldInTheRange() throws Exception {
        SaleSummaryFilters filter = ReportsServer.drawer(ReportsServer.signIn(), 7, SaleSummaryFilters.class);
        // No dates yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_view, filter.getString(R.string.reports_view));
        assertEquals(filter.getString(R.string.date_requird),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_from_date)).getError()));

        pickDate(filter, R.id.edit_text_from_date, 2026, 10, 1);
        pickDate(filter, R.id.edit_text_to_date, 2026, 10, 30);
        ReportsServer.tap(filter, R.id.button_view, filter.getString(R.string.reports_view));

        SaleSummary summary = StubRun.next(filter, SaleSummary.class);
        StubRun.waitFor("the sale", () -> ReportsServer.texts(summary.mRecyclerView).contains("Cardiol 10mg"));
        List<String> shown = ReportsServer.texts(summary.mRecyclerView);
        // A manager's summary is everyone's November sale: Cardiol 120 + 30 units, Neurex 60; December's 45 stays out.
        assertTrue(shown.toString(), shown.contains("150") && shown.contains("Neurex 5mg") && shown.contains("60"));
        assertFalse(shown.toString(), shown.contains("45") || shown.contains("105"));
        // Each figure under its name, the period above the list inside the window.
        TextView label = summary.mRecyclerView.findViewById(R.id.text_view_label);
        assertTrue(label.isShown() && label.getText().toString().equals(summary.getString(R.string.units_sold)));
        StubRun.layOut(summary.mTextViewToDate);
        assertTrue(summary.mTextViewToDate.getGlobalVisibleRect(new Rect()));
    }
}
