package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import selection.SelectionState;
import selection.SelectionStore;

/** Mileage sheet: pick representatives on the filter, the sheet lists their towns from the server. */
@RunWith(RobolectricTestRunner.class)
public class MileageSheetTest {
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
    public void sheetShowsThePickedRepresentativesTowns() throws Exception {
        MileageSheetFilter filter = Robolectric.buildActivity(MileageSheetFilter.class).setup().get();
        // No representative yet: the filter refuses.
        ReportsServer.refuses(filter, R.id.text_input_layout_representative, "Representative required!");

        // The representative field opens the hierarchy picker, which hands the pick back in SelectionStore.
        ((EditText) filter.findViewById(R.id.edit_text_representative)).performClick();
        ShadowActivity shadow = shadowOf(filter);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(789, picker.requestCode);
        ArrayList<SingleItem> picked = new ArrayList<>(List.of(new SingleItem(1002, "Omar Farooq")));
        SelectionStore.INSTANCE.setSelection(new SelectionState(picked, picked, picked));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, null);

        List<String> shown = ReportsServer.report(filter, MileageSheet.class, sheet -> sheet.mRecyclerView, "Khanewal");
        assertTrue(shown.toString(), shown.contains("Multan"));
        assertTrue(shown.toString(), shown.contains("Khanewal"));
        assertTrue(shown.toString(), !shown.contains("Kasur"));
    }
}
