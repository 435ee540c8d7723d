package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.DoctorLocationHierarchy;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.reports.GiftAndGiveawaysConsumptionFilter;
import com.belrarix.mrep.util.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServer;

/** Screens A–D that pick doctors for another screen. */
@RunWith(RobolectricTestRunner.class)
public class DoctorPickersTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        // A level-1 user: the reports' filters open the doctor tree for them.
        home = StubRun.signIn("DEMO12", "E1101", "so-pass-1", "T-111");
        StubRun.waitFor("the first sync", () -> !AppSettings.getSyncedDate().isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void theDoctorTreeExpandsAndReturnsAPickedPracticePlace() {
        // The gift consumption filter (drawer 16) opens it from its doctor field.
        StubRun.drawer(home, 16);
        GiftAndGiveawaysConsumptionFilter filter = StubRun.next(home, GiftAndGiveawaysConsumptionFilter.class);
        filter.findViewById(R.id.edit_text_doctor).performClick();
        DoctorLocationHierarchy tree = StubRun.next(filter, DoctorLocationHierarchy.class);
        StubRun.waitFor("the doctors", () -> StubRun.shows(tree, "Dr. Bilal Ahmed"));
        assertFalse(StubRun.shows(tree, "Care Hospital"));

        // A doctor's row opens its places; a place's box picks it.
        row(tree, "Dr. Bilal Ahmed").performClick();
        StubRun.waitFor("the places", () -> StubRun.shows(tree, "Care Hospital"));
        row(tree, "Care Hospital").findViewById(R.id.check_box_selection).performClick();
        tree.findViewById(R.id.button_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(tree).getResultCode());
        ArrayList<SingleItem> picked = (ArrayList<SingleItem>) shadowOf(tree).getResultIntent().getSerializableExtra("Doctors");
        assertEquals(1, picked.size());
        assertEquals(7002L, (long) picked.get(0).getValue());
        assertEquals("Dr. Bilal Ahmed", picked.get(0).getTitle());
    }

    /** The row of a list on screen that shows text. */
    private static View row(Activity activity, String text) {
        StubRun.shows(activity, text);
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    private static View rowIn(View v, String text) {
        if (v instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (StubRun.containsText(((RecyclerView) v).getChildAt(i), text)) return ((RecyclerView) v).getChildAt(i);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = rowIn(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
