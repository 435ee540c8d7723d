package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Distributor stock: the filter takes the user's distributor and team, the report lists their stock by brand. */
@RunWith(RobolectricTestRunner.class)
public class DistributorStockTest {
    private ReportsServer stub;

    @Before
    public void setUp() throws Exception {
        stub = new ReportsServer("E1001", "rep-pass-1");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void stockOfTheUsersDistributor() throws Exception {
        DistributorStockFilter filter = Robolectric.buildActivity(DistributorStockFilter.class).setup().get();
        // Before the lookups arrive no distributor is chosen: the filter refuses.
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(filter.getString(R.string.distributor_select_required),
                String.valueOf(((TextInputLayout) filter.findViewById(R.id.text_input_layout_distributor)).getError()));

        // The user has one distributor and one team; the filter takes them by itself.
        EditText distributor = filter.findViewById(R.id.edit_text_distributor);
        ReportsServer.waitFor(() -> distributor.getText().length() > 0);
        assertEquals("Lahore Pharma Distributors", distributor.getText().toString());
        filter.findViewById(R.id.button_proceed).performClick();

        Intent next = shadowOf(filter).getNextStartedActivity();
        DistributorStock stock = Robolectric.buildActivity(DistributorStock.class, next).setup().get();
        ReportsServer.waitFor(() -> ReportsServer.texts(stock.mRecyclerView).contains("Cardiol 10mg"));
        List<String> shown = ReportsServer.texts(stock.mRecyclerView);
        assertTrue(shown.toString(), shown.contains("Cardiol"));
        assertTrue(shown.toString(), shown.contains("Cardiol 20mg"));
        // Another distributor's stock stays out.
        assertFalse(shown.toString(), shown.contains("Neurex 5mg"));
    }
}
