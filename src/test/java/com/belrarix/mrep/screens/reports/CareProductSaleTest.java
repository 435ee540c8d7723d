package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.deserialize.ProductSaleItem;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.fragments.CareProductSaleFragment;
import com.belrarix.mrep.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Care product sale: an obligation product row's sale detail, the product's sale at the chemist month by month. */
@RunWith(RobolectricTestRunner.class)
public class CareProductSaleTest {

    @Test
    public void productSaleGroupedByMonth() {
        // The bundle DoctorObligation builds for a product row's "view sale detail": the product's sales only.
        Activity obligation = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ProductSaleItem> sales = new ArrayList<>(List.of(
                new ProductSaleItem("Dr. Amina Qureshi", "Sep 2026", "D-5001", "Cardiol 10mg", 10000.0, 601, "Green Pharmacy", 301, 40),
                new ProductSaleItem("Dr. Amina Qureshi", "Oct 2026", "D-5001", "Cardiol 10mg", 13750.0, 601, "Green Pharmacy", 301, 55)));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CareProductSaleFragment.Companion.getArgSales(), sales);
        bundle.putString(CareProductSaleFragment.Companion.getArgDoctor(), "Dr. Amina Qureshi");
        bundle.putString(CareProductSaleFragment.Companion.getArgProduct(), "Cardiol 10mg");
        bundle.putString(CareProductSaleFragment.Companion.getArgChemist(), "Green Pharmacy");
        ActivityLauncher.openFrameWithBundle(obligation, obligation.getString(R.string.product_sale), CareProductSaleFragment.Companion.getFragmentTag(), bundle);
        FrameActivity frame = StubRun.next(obligation, FrameActivity.class);

        StubRun.shows(frame, "");
        List<String> shown = ReportsServer.texts(frame.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Cardiol 10mg") && shown.contains("Dr. Amina Qureshi") && shown.contains("Green Pharmacy"));
        // Each month's heading comes before that month's units.
        assertTrue(shown.toString(), shown.contains("Sep 2026") && shown.contains(frame.getString(R.string.units_var, 55)));
        assertTrue(shown.toString(), shown.indexOf("Sep 2026") < shown.indexOf(frame.getString(R.string.units_var, 40))
                && shown.indexOf("Oct 2026") < shown.indexOf(frame.getString(R.string.units_var, 55)));
    }
}
