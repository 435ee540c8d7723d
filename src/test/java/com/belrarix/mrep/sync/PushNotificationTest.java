package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A push about an approved doctor or a new location: the worker fetches it, stores it and notifies the user. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        StubRun.startWorkManager();
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    @Test
    public void approvedDoctorPushStoresTheDoctorAndNotifies() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.belrarix.mrep.R.string.sync_completed_successfully), ShadowToast.getTextOfLatestToast());
        // The manager approves a doctor the rep suggested: the server now lists it, the device not yet.
        JsonArray doctors = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Doctors");
        JsonObject doctor = doctors.get(0).getAsJsonObject().deepCopy();
        doctor.addProperty("ReferenceId", "D-5009");
        doctor.addProperty("Name", "Dr. Bilal Ahmed");
        doctors.add(doctor);

        Notification shown = deliver("NotificationType", "DOCTOR_SUGGESTED_APPROVED",
                "ReferenceId", doctor.get("ReferenceId").getAsString(),
                "EmployeeId", "1001",
                "FCMId", "9",
                "Title", "Doctor approved",
                "Body", "Dr. Bilal Ahmed was approved");
        assertEquals("Doctor approved", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dr. Bilal Ahmed was approved", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Dr. Bilal Ahmed", AppDb.getInstance().doctorDao().getDoctorName(doctor.get("ReferenceId").getAsString()));
    }

    @Test
    public void newLocationPushStoresThePlaceAndNotifies() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.belrarix.mrep.R.string.sync_completed_successfully), ShadowToast.getTextOfLatestToast());
        // The server adds a second clinic to the first doctor.
        JsonObject doctor = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Doctors").get(0).getAsJsonObject();
        JsonObject clinic = doctor.getAsJsonArray("Locations").get(0).getAsJsonObject().deepCopy();
        clinic.addProperty("LocationId", 7005);
        clinic.addProperty("LocationName", "Evening Care Clinic");
        doctor.getAsJsonArray("Locations").add(clinic);

        Notification shown = deliver("NotificationType", "NEW_LOCATION_ADDED",
                "LocationId", "7005",
                "EmployeeId", "1001",
                "FCMId", "11",
                "Title", "New location",
                "Body", "Evening Care Clinic was added");
        assertEquals("New location", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Evening Care Clinic was added", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(AppDb.getInstance().doctorDao().getLocationsByDoctor(doctor.get("ReferenceId").getAsString()).stream()
                .anyMatch(l -> "Evening Care Clinic".equals(l.getLocationName())));

        // A second place's push: the first notification still opens its own place.
        JsonObject night = clinic.deepCopy();
        night.addProperty("LocationId", 7006);
        night.addProperty("LocationName", "Night Care Clinic");
        doctor.getAsJsonArray("Locations").add(night);
        StubRun.settle(100);
        deliver("NotificationType", "NEW_LOCATION_ADDED", "LocationId", "7006", "EmployeeId", "1001", "FCMId", "12",
                "Title", "New location", "Body", "Night Care Clinic was added");
        assertEquals(7005, shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("LocationId", 0));
    }

    @Test
    public void modifiedDoctorPushUpdatesTheStoredDoctor() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        JsonObject doctor = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Doctors").get(0).getAsJsonObject();
        String code = doctor.get("ReferenceId").getAsString();
        StubRun.waitFor("the synced doctor", () -> AppDb.getInstance().doctorDao().getDoctorName(code) != null);
        // The office corrects the doctor's name.
        doctor.addProperty("Name", "Dr. Amina Qureshi-Malik");

        deliver("NotificationType", "DOCTOR_MODIFIED",
                "ReferenceId", code,
                "EmployeeId", "1001",
                "FCMId", "12",
                "Title", "Doctor modified",
                "Body", "Dr. Amina Qureshi-Malik was modified");
        assertEquals("Dr. Amina Qureshi-Malik", AppDb.getInstance().doctorDao().getDoctorName(code));
    }

    @Test
    public void deletedDoctorPushesDropOneMappingEachAndThenTheDoctor() {
        // The first doctor's clinic is mapped to the rep and to a colleague.
        JsonObject mapping = new JsonObject();
        mapping.addProperty("LocationId", 7001);
        mapping.addProperty("EmployeeId", 1001);
        mapping.addProperty("TerritoryCode", "T-101");
        server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("EmployeeMapping").add(mapping);
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the synced mappings", () -> AppDb.getInstance().employeeDoctorMappingDao().countDoctorMappings("D-5001") == 2);

        deliver("NotificationType", "DOCTOR_DELETED", "ReferenceId", "D-5001", "EmployeeId", "1101",
                "FCMId", "17", "Title", "Doctor deleted", "Body", "Dr. Amina Qureshi was removed");
        assertEquals(1, AppDb.getInstance().employeeDoctorMappingDao().countDoctorMappings("D-5001"));
        deliver("NotificationType", "DOCTOR_DELETED", "ReferenceId", "D-5001", "EmployeeId", "1001",
                "FCMId", "18", "Title", "Doctor deleted", "Body", "Dr. Amina Qureshi was removed");
        assertEquals(null, AppDb.getInstance().doctorDao().getDoctorName("D-5001"));
    }

    @Test
    public void productPushStoresTheNewProductList() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // The office adds a product to the company's list.
        JsonObject product = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Products").get(0).getAsJsonObject().deepCopy();
        product.addProperty("ProductId", 603);
        product.addProperty("ProductName", "Cardiol 20mg");
        server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo").getAsJsonArray("Products").add(product);

        deliver("NotificationType", "PRODUCT_ADDED",
                "EmployeeId", "1001",
                "FCMId", "15",
                "Title", "New product",
                "Body", "Cardiol 20mg was launched");
        assertTrue(AppDb.getInstance().productDao().getProductItems().stream().anyMatch(p -> "Cardiol 20mg".equals(p.getTitle())));
    }

    @Test
    public void visitPushStoresTodaysNewPlan() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // The manager plans a visit for the rep today.
        JsonObject plan = new JsonObject();
        plan.addProperty("EventKey", "WP-1001-21");
        plan.addProperty("EmployeeId", 1001);
        plan.addProperty("MeetingDate", java.time.LocalDate.now().toString());
        plan.addProperty("MeetingTypeId", 1);
        plan.addProperty("MeetingType", "Planned Visit");
        plan.addProperty("EventType", "PLANNED");
        plan.addProperty("DoctorName", "Dr. Bilal Ahmed");
        plan.addProperty("DoctorLocationId", 7002);
        plan.addProperty("LocationName", "Care Hospital");
        server.data.companyByCode("DEMO12").getAsJsonArray("WorkPlans").add(plan);

        deliver("NotificationType", "VISIT_PLANNED",
                "EmployeeId", "1001",
                "FCMId", "16",
                "Title", "New visit",
                "Body", "Visit Dr. Bilal Ahmed today");
        try (android.database.Cursor stored = AppDb.getInstance().query("SELECT LocationName FROM WorkPlans WHERE EventKey = 'WP-1001-21'", null)) {
            assertTrue(stored.moveToFirst());
            assertEquals("Care Hospital", stored.getString(0));
        }
    }

    @Test
    public void reminderPushIsShownAndOpensHome() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        Notification shown = deliver("NotificationType", "REMINDER",
                "EmployeeId", "1001",
                "FCMId", "14",
                "Title", "Reminder",
                "Body", "Submit this month's expenses");
        assertEquals("Submit this month's expenses", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(com.belrarix.mrep.screens.Home.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Hands the push (its data as name, value pairs) to the app's messaging service, as the push service does,
     * and returns the notification shown under its FCMId.
     */
    static Notification deliver(String... data) {
        Bundle push = new Bundle();
        for (int i = 0; i < data.length; i += 2) push.putString(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        int id = Integer.parseInt(push.getString("FCMId"));
        StubRun.waitFor("the notification", () -> notifications.getNotification(id) != null);
        return notifications.getNotification(id);
    }
}
