package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.AreasList;
import com.belrarix.mrep.screens.CustomersList;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.PlaceOrderCriteria;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** The region and customer pickers the order booking's fields open. */
@RunWith(RobolectricTestRunner.class)
public class OrderPickersTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void pickedRegionAndCustomerFillTheOrder() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        home.onNavigationItemSelected(new RoboMenuItem(37));
        PlaceOrderCriteria criteria = StubRun.next(home, PlaceOrderCriteria.class);
        EditText area = criteria.findViewById(R.id.edit_text_area);
        // A tap on the field's trailing icon.
        area.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10_000, 1, 0));

        AreasList regions = StubRun.next(criteria, AreasList.class);
        RecyclerView rows = regions.findViewById(R.id.recycler_view);
        StubRun.waitFor("the regions", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity picker = shadowOf(regions);
        assertEquals(Activity.RESULT_OK, picker.getResultCode());
        assertEquals("2", picker.getResultIntent().getStringExtra("RegionId"));

        shadowOf(criteria).receiveResult(regions.getIntent(), picker.getResultCode(), picker.getResultIntent());
        assertEquals("South", area.getText().toString());

        // The customer picker lists that region's customers.
        EditText chemist = criteria.findViewById(R.id.edit_text_chemist);
        chemist.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10_000, 1, 0));
        CustomersList customers = StubRun.next(criteria, CustomersList.class);
        RecyclerView customerRows = customers.findViewById(R.id.recycler_view);
        StubRun.waitFor("the customers", () -> customerRows.getAdapter() != null && customerRows.getAdapter().getItemCount() == 1);
        StubRun.layOut(customerRows);
        customerRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity customerPicker = shadowOf(customers);
        shadowOf(criteria).receiveResult(customers.getIntent(), customerPicker.getResultCode(), customerPicker.getResultIntent());
        assertEquals("Sea View Medicos", chemist.getText().toString());
    }
}
