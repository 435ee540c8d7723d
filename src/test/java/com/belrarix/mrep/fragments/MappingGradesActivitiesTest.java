package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.FenviNixDao;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageDoctor;
import com.belrarix.mrep.screens.ManageLocation;
import com.belrarix.mrep.util.AppSettings;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A doctor's place's chemist mapping and a doctor's product grade delete. */
@RunWith(RobolectricTestRunner.class)
public class MappingGradesActivitiesTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the first sync", () -> !AppSettings.getSyncedDate().isEmpty());
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        server.stop();
        AppDb.resetInstance();
    }

    /** The detail of the doctors list's row at position, from Home's drawer. */
    private DoctorDetail doctorDetail(int position) {
        StubRun.drawer(home, 1);
        DoctorsList list = StubRun.next(home, DoctorsList.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > position);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return StubRun.next(list, DoctorDetail.class);
    }

    @Test
    public void aChemistIsMappedToTheDoctorsPlaceOpenedFromHisDetail() {
        // a device has an id, which the mapping request carries
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        DoctorDetail detail = doctorDetail(1);
        ((ViewGroup) detail.findViewById(R.id.linear_layout_locations)).getChildAt(0).performClick();
        ManageLocation place = StubRun.next(detail, ManageLocation.class);
        place.findViewById(R.id.addChemist).performClick();
        StubRun.waitFor("the chemists list to start", () -> shadowOf(place).peekNextStartedActivity() != null);
        ActivityController<FrameActivity> screen = Robolectric.buildActivity(FrameActivity.class, shadowOf(place).getNextStartedActivity()).setup();
        FrameActivity chemists = screen.get();
        StubRun.waitFor("the add button", () -> chemists.findViewById(R.id.fab) != null && chemists.findViewById(R.id.fab).isShown());
        chemists.findViewById(R.id.fab).performClick();
        StubRun.waitFor("the distributor", () -> chemists.findViewById(R.id.edit_text_distributor) != null
                && "Metro Distributors".equals(((EditText) chemists.findViewById(R.id.edit_text_distributor)).getText().toString()));
        StubRun.waitFor("the doctor", () -> ((TextView) chemists.findViewById(R.id.text_view_doctor)).getText().toString().startsWith("Doctor: Dr. Bilal Ahmed"));

        // Saving without a chemist is refused.
        chemists.findViewById(R.id.btn_save).performClick();
        assertEquals(chemists.getString(R.string.please_add_chemist), ShadowToast.getTextOfLatestToast());
        StubRun.settle(100);

        chemists.findViewById(R.id.btn_add_chemist).performClick();
        chemists.findViewById(R.id.edit_text_chemist).performClick();
        StubRun.pick("City Pharmacy");
        StubRun.settle(100);
        chemists.findViewById(R.id.btn_save).performClick();
        StubRun.waitFor("the mapping", () -> chemists.getString(R.string.msg_successful).equals(ShadowToast.getTextOfLatestToast()));
        // The server holds it under the place's id, and the place's list shows it.
        JsonObject mappings = server.data.companyByCode("DEMO12").getAsJsonObject("ChemistMappings");
        assertTrue(mappings.toString(), mappings.has("7002") && mappings.getAsJsonArray("7002").toString().contains("City Pharmacy"));
        assertFalse(mappings.has("0"));
        DashboardFragmentsTest.waitForText(chemists, "City Pharmacy");
        // The user leaves the list, which takes it off the event bus.
        screen.pause().stop().destroy();
    }

    @Test
    public void aProductGradeIsDeletedFromTheDoctorsGradeList() {
        DoctorDetail detail = doctorDetail(0);
        detail.findViewById(R.id.image_view_edit).performClick();
        ManageDoctor form = StubRun.next(detail, ManageDoctor.class);
        form.findViewById(R.id.grades).performClick();
        FrameActivity grades = StubRun.next(form, FrameActivity.class);
        DashboardFragmentsTest.waitForText(grades, "P-602 - Gastrin 20mg");

        RecyclerView list = grades.findViewById(R.id.list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StubRun.findText(list.getChildAt(i), "P-602 - Gastrin 20mg") != null) row = list.getChildAt(i);
        }
        // With two grades the rows are the list's header and footer; each has its delete icon.
        StubRun.tapShown(row.findViewById(R.id.delete), grades.getString(R.string.delete_grade));

        StubRun.waitFor("the row to go", () -> !DashboardFragmentsTest.texts(grades.getWindow().getDecorView()).contains("Gastrin 20mg"));
        assertTrue(DashboardFragmentsTest.texts(grades.getWindow().getDecorView()).contains("P-601 - Cardiol 10mg"));
        JsonArray held = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("ProductGrades");
        for (JsonElement g : held) {
            JsonObject grade = g.getAsJsonObject();
            assertFalse(held.toString(), "D-5001".equals(grade.get("DoctorReferenceId").getAsString()) && "P-602".equals(grade.get("ProductReferenceId").getAsString()));
        }
        assertEquals(1, FenviNixDao.Companion.getDoctorGrades("D-5001").size());

        // The list's add button grades the product again, with a grade picked from the company's list.
        grades.findViewById(R.id.fab).performClick();
        StubRun.settle(300);
        grades.findViewById(R.id.edit_text_product).performClick();
        StubRun.waitFor("the products", () -> ShadowDialog.getLatestDialog() != null && StubRun.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Gastrin 20mg"));
        StubRun.pick("Gastrin 20mg");
        grades.findViewById(R.id.edit_text_grade).performClick();
        StubRun.waitFor("the grades", () -> StubRun.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), grades.getString(R.string.choose_grade).toUpperCase(java.util.Locale.ROOT)));
        StubRun.pick("B");
        assertEquals("B", ((EditText) grades.findViewById(R.id.edit_text_grade)).getText().toString());
        grades.findViewById(R.id.button_proceed).performClick();
        StubRun.waitFor("the new grade", () -> held.toString().contains("\"ProductReferenceId\":\"P-602\",\"ProductName\":\"Gastrin 20mg\",\"GradeId\":2,\"Grade\":\"B\""));
    }
}
