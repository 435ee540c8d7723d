package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorApiModel;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.serialize.DoctorClinicMappingApi;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A hospital's details with its tabs, opened from the hospitals and clinics list. */
@RunWith(RobolectricTestRunner.class)
public class PlacesFragmentsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        Gson gson = new Gson();
        AppDb.getInstance().practicePlaceStore().insertPracticePlaces(gson.fromJson(synced("Clinics"), DoctorApiModel.DoctorLocations.class).getData(), true);
        AppDb.getInstance().doctorLocationDao().saveClinicMappings(gson.fromJson(synced("ClinicMappings"), DoctorClinicMappingApi.class).getData(), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String synced(String list) {
        JsonObject page = new JsonObject();
        page.add("Data", server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray(list));
        return page.toString();
    }

    @Test
    public void hospitalDetailsListItsDoctorsInTheDoctorsTab() {
        StubRun.drawer(home, 20);
        FrameActivity places = StubRun.next(home, FrameActivity.class);
        RecyclerView list = places.findViewById(R.id.list);
        StubRun.waitFor("the hospital", () -> StubRun.findText(list, "Care Hospital") != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StubRun.findText(list.getChildAt(i), "Care Hospital") != null) list.getChildAt(i).performClick();
        }
        FrameActivity details = StubRun.next(places, FrameActivity.class);
        StubRun.waitFor("the tabs", () -> details.findViewById(R.id.tabs) != null);
        TabLayout tabs = details.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        DashboardFragmentsTest.waitForText(details, "Dr. Bilal Ahmed\nMBBS");
        assertTrue(DashboardFragmentsTest.texts(details.getWindow().getDecorView()).contains("4 Canal View"));
    }
}
