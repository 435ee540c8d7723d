package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorApiModel;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageLocation;
import com.belrarix.mrep.serialize.DoctorClinicMappingApi;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
    @Test
    public void aChemistIsMappedToAPlace() {
        // a device has an id, which the mapping request carries
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // the drawer's doctors list, Dr. Bilal Ahmed's detail and its Care Hospital row
        StubRun.drawer(home, 1);
        DoctorsList doctors = StubRun.next(home, DoctorsList.class);
        RecyclerView rows = doctors.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        DoctorDetail detail = StubRun.next(doctors, DoctorDetail.class);
        ((ViewGroup) detail.findViewById(R.id.linear_layout_locations)).getChildAt(0).performClick();
        ManageLocation place = StubRun.next(detail, ManageLocation.class);
        StubRun.waitFor("the place", () -> "Care Hospital".contentEquals(((TextView) place.findViewById(R.id.edit_text_auto_location_name)).getText()));
        place.findViewById(R.id.addChemist).performClick();
        FrameActivity chemists = StubRun.next(place, FrameActivity.class);
        StubRun.waitFor("the add button", () -> chemists.findViewById(R.id.fab) != null && chemists.findViewById(R.id.fab).isShown());
        // the place's chemists are fetched before the add screen replaces the list (which cancels its load)
        StubRun.waitFor("the place's chemists", () -> server.log.contains("GET doctors/mapping/chemists"));
        chemists.findViewById(R.id.fab).performClick();
        StubRun.waitFor("the distributor", () -> chemists.findViewById(R.id.edit_text_distributor) != null
                && "Metro Distributors".equals(((EditText) chemists.findViewById(R.id.edit_text_distributor)).getText().toString()));

        chemists.findViewById(R.id.btn_add_chemist).performClick();
        chemists.findViewById(R.id.edit_text_chemist).performClick();
        StubRun.pick("City Pharmacy");
        StubRun.settle(100);
        chemists.findViewById(R.id.btn_save).performClick();
        StubRun.waitFor("the mapping", () -> chemists.getString(R.string.msg_successful).equals(ShadowToast.getTextOfLatestToast()));
        StubRun.waitFor("the mapped chemist in the list", () -> chemists.findViewById(R.id.btn_save) == null
                && DashboardFragmentsTest.texts(chemists.getWindow().getDecorView()).contains("City Pharmacy"));
        // the list shows what the server now holds for the place
        assertEquals(2, server.log.stream().filter("GET doctors/mapping/chemists"::equals).count());
        assertTrue(server.log.contains("POST doctors/add/mapping/chemists"));
    }
}
