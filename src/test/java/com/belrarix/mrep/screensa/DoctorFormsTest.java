package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.AddManageDoctorLocation;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageLocation;
import com.belrarix.mrep.screens.OfflineDLListActivity;
import com.belrarix.mrep.serialize.Doctor;
import com.belrarix.mrep.util.AppSettings;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubData;
import stubserver.StubServer;

/** The doctor and practice-place forms: what a filled form sends. */
@RunWith(RobolectricTestRunner.class)
public class DoctorFormsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the first sync", () -> !AppSettings.getSyncedDate().isEmpty());
        StubRun.fix(31.52, 74.35);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void aNewDoctorWithAPracticePlaceReachesTheServer() throws Exception {
        AddManageDoctorLocation form = filledNewDoctorForm();
        form.findViewById(R.id.button_save).performClick();
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "DoctorRequests");
        StubRun.waitFor("the new doctor", () -> held.size() == 1);
        JsonObject sent = held.get(0).getAsJsonObject();
        assertEquals("doctors/savedoctorandlocation", sent.get("Route").getAsString());
        JsonObject doctor = sent.getAsJsonObject("Body").getAsJsonObject("Doctor");
        JsonObject place = sent.getAsJsonObject("Body").getAsJsonObject("Location");
        assertEquals("Dr. Nadia Aslam", doctor.get("DoctorName").getAsString());
        assertEquals(3, doctor.get("SpecialityId").getAsInt());
        assertEquals("Aslam Clinic", place.get("LocationName").getAsString());
        assertEquals(21, place.get("BrickId").getAsInt());
        assertTrue(place.getAsJsonArray("TaggingWith").contains(new JsonPrimitive(1101)));
        StubRun.waitFor("the form to close", form::isFinishing);
    }

    @Test
    public void withoutANetworkTheNewDoctorIsKeptAsAnOfflineDraft() throws Exception {
        AddManageDoctorLocation form = filledNewDoctorForm();
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        form.findViewById(R.id.button_save).performClick();
        StubRun.settle(300);
        // The snackbar asks whether to keep it offline; Yes stores the draft and closes the form.
        StubRun.tapText(form.getWindow().getDecorView(), form.getString(R.string.yes));
        assertTrue(form.isFinishing());
        try (Cursor row = AppDb.getInstance().query("SELECT * FROM OfflineDLData", null)) {
            assertEquals(1, row.getCount());
        }
        assertFalse(server.log.contains("POST doctors/savedoctorandlocation"));

        // Back online, the draft opened from the offline doctors list is sent as it was kept.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        StubRun.drawer(home, 44);
        OfflineDLListActivity drafts = StubRun.next(home, OfflineDLListActivity.class);
        RecyclerView rows = drafts.findViewById(R.id.recycler_view);
        StubRun.waitFor("the draft", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddManageDoctorLocation draft = StubRun.next(drafts, AddManageDoctorLocation.class);
        StubRun.waitFor("the draft's doctor", () -> "Dr. Nadia Aslam".contentEquals(((TextView) draft.findViewById(R.id.edit_text_name)).getText()));
        draft.findViewById(R.id.button_save).performClick();
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "DoctorRequests");
        StubRun.waitFor("the draft", () -> held.size() == 1);
        JsonObject doctor = held.get(0).getAsJsonObject().getAsJsonObject("Body").getAsJsonObject("Doctor");
        assertEquals("Dr. Nadia Aslam", doctor.get("DoctorName").getAsString());
        assertFalse(doctor.get("ImageBase64").getAsString().isEmpty());
        // The whole team ticked on the form, the vacant territory's 1102 too, is still tagged.
        assertTrue(held.get(0).getAsJsonObject().getAsJsonObject("Body").getAsJsonObject("Location").getAsJsonArray("TaggingWith").contains(new JsonPrimitive(1102)));
    }

    @Test
    public void aPlaceAddedForASyncedDoctorKeepsItsFrequencyAndBrick() {
        DoctorDetail detail = doctorDetail(0);
        StubRun.tapShown(detail.findViewById(R.id.button_add_location), "Add location");
        AddManageDoctorLocation form = StubRun.next(detail, AddManageDoctorLocation.class);
        assertTrue(StubRun.shows(form, form.getString(R.string.add_location)));
        // The doctor's synced frequency, locked as the doctor has one.
        StubRun.waitFor("the doctor", () -> "2".contentEquals(((TextView) form.findViewById(R.id.edit_text_doc_frequency)).getText()));
        assertFalse(form.findViewById(R.id.edit_text_doc_frequency).isEnabled());
        tagTeam(form);
        picture(form, R.id.doc_picture, R.string.doctor_picture);

        // An existing place picked by its name brings its brick.
        AutoCompleteTextView name = form.findViewById(R.id.edit_text_auto_location_name);
        name.setText("Care");
        StubRun.waitFor("the places", () -> name.getAdapter().getCount() > 0);
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        StubRun.tapShown(form.findViewById(R.id.edit_text_location_city), form.getString(R.string.city));
        choose("Lahore");
        // No picture of the place yet: refused.
        StubRun.tapShown(form.findViewById(R.id.button_doc_save), form.getString(R.string.save));
        assertEquals(form.getString(R.string.error_place_picture), ShadowToast.getTextOfLatestToast());
        picture(form, R.id.picture, R.string.place_picture);
        form.findViewById(R.id.button_save).performClick();
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "DoctorRequests");
        StubRun.waitFor("the place", () -> held.size() == 1);
        JsonObject body = held.get(0).getAsJsonObject().getAsJsonObject("Body");
        assertEquals(2, body.getAsJsonObject("Doctor").get("Frequency").getAsInt());
        assertEquals(7002, body.getAsJsonObject("Location").get("practicePlaceId").getAsInt());
        assertEquals(22, body.getAsJsonObject("Location").get("BrickId").getAsInt());
    }

    @Test
    public void anEditedPracticePlaceIsSavedToTheServer() {
        DoctorDetail detail = doctorDetail(1);
        ((ViewGroup) detail.findViewById(R.id.linear_layout_locations)).getChildAt(0).performClick();
        ManageLocation place = StubRun.next(detail, ManageLocation.class);
        StubRun.waitFor("the place", () -> ((TextView) place.findViewById(R.id.edit_text_auto_location_name)).getText().length() > 0);
        assertEquals("Care Hospital", ((TextView) place.findViewById(R.id.edit_text_auto_location_name)).getText().toString());
        assertEquals(place.getString(R.string.place_name), label(place, R.id.text_input_layout_location_name));
        assertEquals("Dr. Bilal Ahmed", ((TextView) place.findViewById(R.id.text_view_doctor_name)).getText().toString());

        StubRun.type(place, R.id.edit_text_address, "14 Mall Road");
        // The place's own form shows no suggestion's Accept/Reject.
        assertFalse(place.findViewById(R.id.button_suggested_imageurl_accept).isShown() || place.findViewById(R.id.button_suggested_wednesday_reject).isShown());
        StubRun.tapShown(place.findViewById(R.id.edit_text_location_city), place.getString(R.string.base_town_doctor));
        choose("Lahore");
        StubRun.tapShown(place.findViewById(R.id.button_save), "Save");
        StubRun.settle(300);
        StubRun.tapText(place.getWindow().getDecorView(), place.getString(R.string.yes));
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "DoctorRequests");
        StubRun.waitFor("the edit", () -> held.size() == 1);
        JsonObject sent = held.get(0).getAsJsonObject();
        assertEquals("doctors/save/location", sent.get("Route").getAsString());
        assertEquals("14 Mall Road", sent.getAsJsonObject("Body").get("Address").getAsString());
        assertEquals(7002, sent.getAsJsonObject("Body").get("practicePlaceId").getAsInt());
        assertEquals(22, sent.getAsJsonObject("Body").get("BrickId").getAsInt());
    }

    /** The new doctor and practice-place form from the doctors list's button, filled as a user does. */
    private AddManageDoctorLocation filledNewDoctorForm() throws Exception {
        home.onNavigationItemSelected(new RoboMenuItem(1));
        DoctorsList list = StubRun.next(home, DoctorsList.class);
        list.findViewById(R.id.fab).performClick();
        AddManageDoctorLocation form = StubRun.next(list, AddManageDoctorLocation.class);
        StubRun.settle(500);

        tagTeam(form);

        StubRun.type(form, R.id.edit_text_name, "Dr. Nadia Aslam");
        StubRun.tapShown(form.findViewById(R.id.edit_text_qualification), form.getString(R.string.qualification_label));
        choose("MBBS");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubRun.tapShown(form.findViewById(R.id.edit_text_specialty), form.getString(R.string.specialty));
        choose("Cardiology");
        StubRun.type(form, R.id.edit_text_doc_mobile_number, "03001234567");
        StubRun.tapShown(form.findViewById(R.id.edit_text_doc_city), form.getString(R.string.base_town_doctor));
        choose("Lahore");
        assertEquals(form.getString(R.string.base_town_doctor), String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_layout_doc_city)).getHint()));
        StubRun.type(form, R.id.edit_text_doc_frequency, "2");
        StubRun.tapShown(form.findViewById(R.id.edit_text_grade), form.getString(R.string.grade));
        choose("A");
        StubRun.tapShown(form.findViewById(R.id.radio_female), "Female");
        picture(form, R.id.doc_picture, R.string.doctor_picture);

        StubRun.tapShown(form.findViewById(R.id.radio_clinic), "Clinic");
        StubRun.type(form, R.id.edit_text_auto_location_name, "Aslam Clinic");
        StubRun.type(form, R.id.edit_text_address, "5 Canal Road");
        StubRun.tapShown(form.findViewById(R.id.edit_text_location_city), form.getString(R.string.city));
        choose("Lahore");
        // The brick it maps to: district, city, brick.
        StubRun.tapShown(form.findViewById(R.id.auto_complete_district), form.getString(R.string.province_district_name));
        choose("Lahore");
        StubRun.tapShown(form.findViewById(R.id.auto_complete_city), form.getString(R.string.distributor_s_city));
        choose("Lahore");
        StubRun.tapShown(form.findViewById(R.id.auto_complete_brick), form.getString(R.string.brick_name));
        choose("Gulberg-1");
        // Filled, the place's name, city and brick keep their words.
        assertEquals(form.getString(R.string.place_name), label(form, R.id.text_input_layout_location_name));
        assertEquals(form.getString(R.string.distributor_s_city), label(form, R.id.text_input_layout_city));
        assertEquals(form.getString(R.string.brick_name), label(form, R.id.text_input_layout_brick));
        picture(form, R.id.picture, R.string.place_picture);

        return form;
    }

    /** The word a text input layout shows over its field, filled or not. */
    private static String label(Activity form, int layout) {
        return String.valueOf(((TextInputLayout) form.findViewById(layout)).getHint());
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

    /** Tags the form with the whole team, from the team picker its representative field opens. */
    private void tagTeam(Activity form) {
        StubRun.tapShown(form.findViewById(R.id.edit_text_representative), form.getString(R.string.representative));
        EmployeeDownHierarchy team = StubRun.next(form, EmployeeDownHierarchy.class);
        StubRun.waitFor("the team", () -> StubRun.shows(team, "Sara Malik"));
        shadowOf(team).clickMenuItem(R.id.select_all);
        team.findViewById(R.id.button_done).performClick();
        shadowOf(form).receiveResult(team.getIntent(), shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
    }

    /** Taps a picture view (titled word); the app's image picker asks the camera, whose photo comes back to the form. */
    private static void picture(Activity form, int id, int word) {
        StubRun.tapShown(form.findViewById(id), form.getString(word));
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StubRun.settle(100);
    }

    /** Picks the row titled title once a list dialog showing it is up. */
    private static void choose(String title) {
        StubRun.waitFor("a list with " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubRun.containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
        StubRun.pick(title);
        StubRun.settle(100);
    }
}
