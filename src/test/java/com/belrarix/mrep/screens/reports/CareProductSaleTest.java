package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.fragments.ObligationsFragmentsTest;
import com.belrarix.mrep.screens.DoctorObligation;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Care product sale: a new obligation's product row's sale detail, the product's sale at the chemist month by month. */
@RunWith(RobolectricTestRunner.class)
public class CareProductSaleTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        // a product row offers its sale detail for company 17 only
        server.data.companyByCode("DEMO12").addProperty("Id", 17);
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void productSaleGroupedByMonth() {
        // A discount for Dr. Amina Qureshi from the drawer's Obligations, at City Pharmacy (chemist 301).
        StubRun.drawer(home, 19);
        FrameActivity obligations = StubRun.next(home, FrameActivity.class);
        DoctorObligation form = ObligationsFragmentsTest.newObligation(obligations, R.id.fab_discount, "Discount");
        StubRun.waitFor("the distributor", () -> "Metro Distributors".equals(((EditText) form.findViewById(R.id.edit_text_distributor)).getText().toString()));
        ReportsServer.tap(form, R.id.edit_text_doctor, form.getString(R.string.doctor));
        StubRun.waitFor("the doctors", () -> StubRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "D-5001 - Dr. Amina Qureshi") != null);
        StubRun.pick("D-5001 - Dr. Amina Qureshi");
        ReportsServer.tap(form, R.id.btn_add_chemist, "Add chemist");
        ReportsServer.tap(form, R.id.edit_text_chemist, "Chemist");
        StubRun.pick("City Pharmacy");
        StubRun.waitFor("the chemist's sales", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The chemist's sales come with the pick; the product row sums its units.
        ReportsServer.tap(form, R.id.btn_add_product, "Add product");
        ReportsServer.tap(form, R.id.edit_text_product, "Product");
        StubRun.pick("Cardiol 10mg");
        assertEquals("40", ((EditText) form.findViewById(R.id.edit_text_current_sales)).getText().toString());
        ReportsServer.tap(form, R.id.view_current_sale, form.getString(R.string.view_sale_detail));
        FrameActivity frame = StubRun.next(form, FrameActivity.class);

        List<String> shown = ReportsServer.shown(frame);
        assertTrue(shown.toString(), shown.contains("Cardiol 10mg") && shown.contains("D-5001 - Dr. Amina Qureshi") && shown.contains("City Pharmacy"));
        // The month's heading comes before its units.
        assertTrue(shown.toString(), shown.indexOf("Nov 2026") >= 0 && shown.indexOf("Nov 2026") < shown.indexOf(frame.getString(R.string.units_var, 40)));
        // The unit price is the product's (250), not its sale's value (10,000).
        assertTrue(shown.toString(), shown.contains(frame.getString(R.string.unit_price_var, "250")));
    }
}
