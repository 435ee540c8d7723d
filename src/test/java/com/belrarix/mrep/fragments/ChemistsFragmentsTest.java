package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A level-1 employee assigns a chemist from My Chemists' add button. */
@RunWith(RobolectricTestRunner.class)
public class ChemistsFragmentsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1101", "so-pass-1", "T-111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSalesOfficerAssignsAChemistToHimselfAtItsPoint() {
        StubRun.drawer(home, 21);
        FrameActivity screen = StubRun.next(home, FrameActivity.class);
        StubRun.waitFor("the add button", () -> screen.findViewById(R.id.fab) != null && screen.findViewById(R.id.fab).isShown());
        screen.findViewById(R.id.fab).performClick();
        StubRun.waitFor("the add screen", () -> screen.findViewById(R.id.edit_text_representative) != null);
        // a level-1 employee is the representative himself
        assertEquals("Hamza Iqbal", ((EditText) screen.findViewById(R.id.edit_text_representative)).getText().toString());

        screen.findViewById(R.id.edit_text_distributor).performClick();
        StubRun.waitFor("the distributors", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        StubRun.pick("Prime Distributors");
        Dialog distributors = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.edit_text_chemist).performClick();
        StubRun.waitFor("the chemists", () -> ShadowDialog.getLatestDialog() != distributors && ShadowDialog.getLatestDialog().isShowing());
        StubRun.pick("Life Medicos");
        StubRun.settle(100);
        screen.findViewById(R.id.button_proceed).performClick();

        StubRun.waitFor("the assignment", () -> server.data.companyByCode("DEMO12").has("ChemistAssignments"));
        JsonObject sent = server.data.companyByCode("DEMO12").getAsJsonArray("ChemistAssignments").get(0).getAsJsonObject();
        assertEquals(302, sent.get("ChemistId").getAsInt());
        assertEquals(1101, sent.get("UserId").getAsInt());
        assertEquals("[1101]", sent.get("Employees").toString());
        assertEquals(31.52, sent.get("Latitude").getAsDouble(), 1e-9);
        assertEquals(74.36, sent.get("Longitude").getAsDouble(), 1e-9);
    }
}
