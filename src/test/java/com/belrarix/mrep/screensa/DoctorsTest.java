package com.belrarix.mrep.screensa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.AddManageDoctorLocation;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.DoctorsList;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ManageDoctor;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.TokenAutoComplete;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tokenautocomplete.ViewSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubData;
import stubserver.StubServer;

/** The doctors list from Home's drawer and the forms it opens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    private StubServer server;
    private DoctorsList list;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the first sync", () -> !AppSettings.getSyncedDate().isEmpty());
        home.onNavigationItemSelected(new RoboMenuItem(1));
        list = StubRun.next(home, DoctorsList.class);
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void listShowsTheSyncedDoctorsAndATappedOnesDetail() {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        int held = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Doctors").size();
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == held);

        // A tapped doctor opens its detail.
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DoctorDetail detail = StubRun.next(list, DoctorDetail.class);
        assertEquals("Dr. Amina Qureshi", ((TextView) detail.findViewById(R.id.text_view_doctor)).getText().toString());
        assertEquals("Cardiology", ((TextView) detail.findViewById(R.id.text_view_specialty)).getText().toString());
    }

    @Test
    public void editingADoctorSendsTheEdit() {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        StubRun.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DoctorDetail detail = StubRun.next(list, DoctorDetail.class);
        StubRun.tapShown(detail.findViewById(R.id.image_view_edit), detail.getString(R.string.edit));
        ManageDoctor edit = StubRun.next(detail, ManageDoctor.class);
        StubRun.settle(500);
        assertEquals("Dr. Amina Qureshi", ((TextView) edit.findViewById(R.id.edit_text_name)).getText().toString());
        // Her base town, filled, keeps its word.
        assertEquals("Lahore", ((TextView) edit.findViewById(R.id.edit_text_doc_city)).getText().toString());
        assertEquals(edit.getString(R.string.base_town_doctor), String.valueOf(((TextInputLayout) edit.findViewById(R.id.text_input_layout_doc_city)).getHint()));
        // Her qualifications, a chip each, that reads on its chip.
        TokenAutoComplete qualifications = StubRun.shown(edit.findViewById(R.id.edit_text_qualification), edit.getString(R.string.qualification_label));
        assertEquals(java.util.List.of("MBBS", "FCPS"), qualifications.getObjects());
        for (ViewSpan span : qualifications.getText().getSpans(0, qualifications.length(), ViewSpan.class)) {
            TextView chip = ReflectionHelpers.getField(span, "view");
            assertTrue(chip.getText() + " reads on its chip", contrastOnChip(chip) >= 4.5);
        }

        // A name under three letters is refused on the form.
        StubRun.type(edit, R.id.edit_text_name, "Dr");
        edit.findViewById(R.id.button_doc_save).performClick();
        TextInputLayout name = edit.findViewById(R.id.text_input_layout_name);
        assertEquals(edit.getString(R.string.invalid_doctor_name), String.valueOf(name.getError()));

        // A valid edit, confirmed on the snackbar, reaches the server.
        StubRun.type(edit, R.id.edit_text_name, "Dr. Amina Q. Khan");
        // The plain edit shows no suggestion's Accept/Reject.
        assertFalse(edit.findViewById(R.id.button_suggested_pmdc_accept).isShown() || edit.findViewById(R.id.button_suggested_gender_reject).isShown());
        StubRun.tapShown(edit.findViewById(R.id.button_doc_save), edit.getString(R.string.save));
        StubRun.settle(300);
        edit.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        JsonArray held = StubData.list(server.data.companyByCode("DEMO12"), "DoctorRequests");
        StubRun.waitFor("the edit", () -> held.size() == 1);
        JsonObject sent = held.get(0).getAsJsonObject();
        assertEquals("doctors/Save/Doctor", sent.get("Route").getAsString());
        assertEquals("Dr. Amina Q. Khan", sent.getAsJsonObject("Body").get("DoctorName").getAsString());
    }

    @Test
    public void searchFiltersByNameOrReferenceStart() {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        shadowOf(list).clickMenuItem(R.id.action_search);
        EditText search = list.getSupportActionBar().getCustomView().findViewById(R.id.edit_text_search);
        search.setText("bilal");
        assertEquals(1, rows.getAdapter().getItemCount());
        search.setText("D-500");
        assertEquals(2, rows.getAdapter().getItemCount());
        search.setText("500");
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPickedSpecialtyFiltersTheList() {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        shadowOf(list).clickMenuItem(R.id.action_filter);
        // The filter drawer slides in frame by frame until it is open.
        Canvas frame = new Canvas(Bitmap.createBitmap(list.getResources().getDisplayMetrics().widthPixels, list.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
        StubRun.waitFor("the filters", () -> { StubRun.shows(list, ""); list.getWindow().getDecorView().draw(frame); return ((androidx.drawerlayout.widget.DrawerLayout) list.findViewById(R.id.drawer_layout)).isDrawerOpen(list.findViewById(R.id.filters)); });
        StubRun.tapShown(list.findViewById(R.id.img_doc_specialty_arrow), "Specialty");
        RecyclerView specialties = list.findViewById(R.id.doc_specialty_rw);
        StubRun.waitFor("the specialties", () -> specialties.getAdapter() != null && specialties.getAdapter().getItemCount() == 2);
        StubRun.shows(list, "");
        StubRun.tapShown(StubRun.findText(specialties, "Cardiology"), "Cardiology");
        StubRun.tapShown(list.findViewById(R.id.button_filter_apply), list.getString(R.string.apply));
        StubRun.waitFor("the filtered list", () -> rows.getAdapter().getItemCount() == 1);
        // The row shows the name once titled ("Dr." is not added twice).
        assertTrue(StubRun.shows(list, "1. Dr. Amina Qureshi"));
    }

    @Test
    public void twoPickedQualificationsListADoctorWithBothOnce() {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        StubRun.waitFor("the doctors", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        shadowOf(list).clickMenuItem(R.id.action_filter);
        Canvas frame = new Canvas(Bitmap.createBitmap(list.getResources().getDisplayMetrics().widthPixels, list.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
        StubRun.waitFor("the filters", () -> { StubRun.shows(list, ""); list.getWindow().getDecorView().draw(frame); return ((androidx.drawerlayout.widget.DrawerLayout) list.findViewById(R.id.drawer_layout)).isDrawerOpen(list.findViewById(R.id.filters)); });
        StubRun.tapShown(list.findViewById(R.id.img_doc_qualification_arrow), "Qualification");
        RecyclerView qualifications = list.findViewById(R.id.doc_qualification_rw);
        StubRun.waitFor("the qualifications", () -> qualifications.getAdapter() != null && qualifications.getAdapter().getItemCount() == 2);
        StubRun.shows(list, "");
        StubRun.tapShown(StubRun.findText(qualifications, "MBBS"), "MBBS");
        StubRun.tapShown(StubRun.findText(qualifications, "FCPS"), "FCPS");
        StubRun.tapShown(list.findViewById(R.id.button_filter_apply), list.getString(R.string.apply));
        // Dr. Amina Qureshi (MBBS FCPS) matches both picks and is listed once.
        StubRun.waitFor("the filtered list", () -> { list.getWindow().getDecorView().draw(frame); return !((androidx.drawerlayout.widget.DrawerLayout) list.findViewById(R.id.drawer_layout)).isDrawerOpen(list.findViewById(R.id.filters)); });
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The contrast of a chip's text on the chip, drawn over the white of the form. */
    private static double contrastOnChip(TextView chip) {
        Bitmap drawn = Bitmap.createBitmap(chip.getWidth(), chip.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        chip.draw(new Canvas(drawn));
        return ColorUtils.calculateContrast(chip.getCurrentTextColor(), drawn.getPixel(chip.getPaddingLeft() / 2, chip.getHeight() / 2));
    }

    @Test
    public void fabOpensTheNewDoctorAndLocationForm() {
        // The add button shows its icon and its word.
        assertTrue(((ExtendedFloatingActionButton) list.findViewById(R.id.fab)).getIcon() != null);
        StubRun.tapShown(list.findViewById(R.id.fab), list.getString(R.string.add_new_doctor));
        AddManageDoctorLocation form = StubRun.next(list, AddManageDoctorLocation.class);
        assertTrue(StubRun.shows(form, form.getString(R.string.add_new_doctor)));
        // Its controls show words, not their ids; a suggestion's Accept/Reject is not offered on a new doctor.
        assertEquals(form.getString(R.string.doctor_name), String.valueOf(((TextInputLayout) form.findViewById(R.id.text_input_layout_name)).getHint()));
        assertFalse(form.findViewById(R.id.button_suggested_pmdc_accept).isShown() || form.findViewById(R.id.button_suggested_gender_reject).isShown());
        assertEquals("Clinic", ((TextView) form.findViewById(R.id.radio_clinic)).getText().toString());
        // The doctor's picture is titled, next to the doctor's name, apart from the place's.
        assertTrue(StubRun.shows(form, form.getString(R.string.doctor_picture)));
        assertTrue(((android.widget.ImageView) form.findViewById(R.id.doc_picture)).getDrawable() != null);
        // Saving before any representative is tagged is refused; nothing is sent.
        StubRun.tapShown(form.findViewById(R.id.button_doc_save), form.getString(R.string.save));
        assertEquals(form.getString(R.string.error_select_representative), ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.contains("POST doctors/savedoctorandlocation"));
    }
}
