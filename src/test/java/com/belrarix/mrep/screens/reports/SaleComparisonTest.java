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

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.DoctorsListDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Sale comparison: a product and two periods on the filter, the report compares its units per area. */
@RunWith(RobolectricTestRunner.class)
public class SaleComparisonTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return ReportsServer.texts(a.getWindow().getDecorView());
    }

    private static void pickDate(Activity filter, int id, int year, int month, int day) {
        boolean from = id == R.id.edit_text_current_date_1 || id == R.id.edit_text_previous_date_1;
        ReportsServer.tap(filter, id, filter.getString(from ? R.string.from : R.string.to));
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comparesTheProductsUnitsPerArea() {
        SaleComparisonReportFilter filter = ReportsServer.drawer(ReportsServer.signIn(), 15, SaleComparisonReportFilter.class);
        // No product yet: the filter refuses.
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(filter.getString(R.string.product_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_product)).getError()));

        // The product list the company's server holds; a tap on one hands it back.
        ReportsServer.tap(filter, R.id.edit_text_product, filter.getString(R.string.select_product));
        ShadowActivity.IntentForResult request = shadowOf(filter).getNextStartedActivityForResult();
        DoctorsListDialog products = Robolectric.buildActivity(DoctorsListDialog.class, request.intent).setup().get();
        StubRun.waitFor("the products", () -> StubRun.shows(products, "Cardiol 10mg"));
        View row = StubRun.findText(products.getWindow().getDecorView(), "Cardiol 10mg");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(filter).receiveResult(request.intent, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());

        pickDate(filter, R.id.edit_text_current_date_1, 2026, 10, 1);
        pickDate(filter, R.id.edit_text_current_date_2, 2026, 10, 30);
        pickDate(filter, R.id.edit_text_previous_date_1, 2026, 9, 1);
        pickDate(filter, R.id.edit_text_previous_date_2, 2026, 9, 31);
        ReportsServer.tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));

        SaleComparisonReport report = StubRun.next(filter, SaleComparisonReport.class);
        // Cardiol 10mg in November against October: Gulberg 60/40, Model Town 20/30; 80 against 70 in all.
        StubRun.waitFor("the areas", () -> shown(report).contains("Model Town"));
        List<String> shown = shown(report);
        assertTrue(shown.toString(), shown.contains("Gulberg") && shown.contains("80") && shown.contains("70") && shown.contains("14%"));
        assertFalse(shown.toString(), shown.contains("Johar Town"));
        // The total over the list and each area name their previous sale, current sale and difference; the periods are headed.
        assertTrue(shown.toString(), StubRun.findText(report.getWindow().getDecorView(), report.getString(R.string.reports_total)).isShown()
                && shown.contains(report.getString(R.string.reports_current_period)));
        for (int word : new int[]{R.string.reports_previous_sale, R.string.reports_current_sale, R.string.reports_difference}) {
            assertEquals(shown.toString(), 3, Collections.frequency(shown, report.getString(word)));
        }
    }
}
