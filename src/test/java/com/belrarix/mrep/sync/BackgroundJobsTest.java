package com.belrarix.mrep.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.services.MyFirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShadowFirebaseInstanceId;
import stubserver.StubServer;

/** What the app sends in the background once the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        StubRun.startWorkManager();
    }

    private void signIn() {
        StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
        AppDb.resetInstance();
    }

    private JsonArray list(String name) {
        JsonObject lists = server.data.root.getAsJsonObject("SyncLists").getAsJsonObject("demo");
        if (!lists.has(name)) lists.add(name, new JsonArray());
        return lists.getAsJsonArray(name);
    }

    @Test
    public void newPushTokenReachesTheServerWithTheUser() {
        signIn();
        ShadowFirebaseInstanceId.token = "fcm-token-2";
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-2");

        JsonArray tokens = list("FcmTokens");
        StubRun.waitFor("the token upload", () -> tokens.size() > 0);
        JsonObject sent = tokens.get(0).getAsJsonObject();
        assertEquals("fcm-token-2", sent.get("Token").getAsString());
        assertEquals(1001, sent.get("EmployeeId").getAsInt());
    }

    @Test
    public void doctorDeletedPushRemovesTheDoctorOnlyMappedToTheUser() {
        // Dr. Bilal Ahmed's one clinic is mapped to this rep alone.
        JsonObject mapping = new JsonObject();
        mapping.addProperty("LocationId", 7002);
        mapping.addProperty("EmployeeId", 1001);
        mapping.addProperty("TerritoryCode", "T-101");
        list("EmployeeMapping").add(mapping);
        signIn();
        assertEquals("Dr. Bilal Ahmed", AppDb.getInstance().doctorDao().getDoctorName("D-5002"));

        Notification shown = PushNotificationTest.deliver("NotificationType", "DOCTOR_DELETED",
                "ReferenceId", "D-5002",
                "EmployeeId", "1001",
                "FCMId", "14",
                "Title", "Doctor deleted",
                "Body", "Dr. Bilal Ahmed was removed");
        assertEquals("Doctor deleted", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNull(AppDb.getInstance().doctorDao().getDoctorName("D-5002"));
        assertEquals("Dr. Amina Qureshi", AppDb.getInstance().doctorDao().getDoctorName("D-5001"));
    }

    private static JsonObject pendingLocation(int suggestId, String name) {
        JsonObject loc = new JsonObject();
        loc.addProperty("SuggestId", suggestId);
        loc.addProperty("LocationName", name);
        loc.addProperty("Address", "22 Ferozepur Road");
        loc.addProperty("DoctorReferenceId", "D-5001");
        loc.addProperty("EditBy", "Hamza Iqbal");
        loc.addProperty("Status", "PENDING");
        return loc;
    }

    @Test
    public void pendingLocationsOfTheTeamAreStoredBySyncAndByPush() {
        // A team member's clinic waits for this manager's approval when the sync runs; a second one comes later.
        list("PendingLocations").add(pendingLocation(901, "Iqbal Medical Centre"));
        signIn();
        assertEquals("Iqbal Medical Centre", db.SuggestRepository.getSuggestion(901).getLocationName());
        assertNull(db.SuggestRepository.getSuggestion(902));

        list("PendingLocations").add(pendingLocation(902, "Ferozepur Clinic"));
        Notification shown = PushNotificationTest.deliver("NotificationType", "NEW_PRACTICE_PLACE_SUGGESTED",
                "Id", "902",
                "FCMId", "15",
                "Title", "New location suggested",
                "Body", "Hamza Iqbal added Ferozepur Clinic");
        assertEquals("New location suggested", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ferozepur Clinic", db.SuggestRepository.getSuggestion(902).getLocationName());
        assertEquals("D-5001", db.SuggestRepository.getSuggestion(902).getDoctorReferenceId());
    }

    @Test
    public void mockedPositionsLoggedOnTheDeviceAreSentWhenHomeResumes() {
        signIn();
        // A location screen saw a mocked fix and logged it.
        android.location.Location mocked = new android.location.Location("gps");
        mocked.setLatitude(31.5);
        mocked.setLongitude(74.35);
        db.FakeGpsStore.saveLocation(mocked);

        Robolectric.buildActivity(com.belrarix.mrep.screens.Home.class).setup();
        JsonArray logs = list("FakeGpsLogs");
        StubRun.waitFor("the fake-location upload", () -> logs.size() > 0 && db.FakeGpsStore.getAll().isEmpty());
        JsonObject sent = logs.get(0).getAsJsonObject();
        assertEquals(1001, sent.get("EmployeeId").getAsInt());
        assertEquals(31.5, sent.get("Latitude").getAsDouble(), 0);
        assertEquals(74.35, sent.get("Longitude").getAsDouble(), 0);
    }

    @Test
    public void syncFromTheDoctorAndLocationFormStoresTheCommonClinics() {
        com.belrarix.mrep.screens.Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        // A hospital another team added since the first sync.
        JsonObject hospital = list("Clinics").get(0).getAsJsonObject().deepCopy();
        hospital.addProperty("PracticePlaceId", 7010);
        hospital.addProperty("Name", "General Hospital");
        list("CommonClinics").add(hospital);
        assertNull(AppDb.getInstance().practicePlaceStore().getLocation(7010));

        android.app.Dialog progress = startClinicSync(home);
        StubRun.waitFor("the clinics sync", () -> !progress.isShowing());
        assertEquals("General Hospital", AppDb.getInstance().practicePlaceStore().getLocation(7010).getLocationName());
    }

    @Test
    public void refusedClinicSyncTurnsTheDialogIntoItsError() {
        com.belrarix.mrep.screens.Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        server.get("doctors/clinics/common", call -> StubServer.Reply.ok(java.util.Map.of("Response", StubServer.message("Service unavailable", null))));
        android.app.Dialog dialog = startClinicSync(home);
        String failed = home.getString(com.belrarix.mrep.R.string.hospital_clinic_sync_failed);
        StubRun.waitFor("the error", () -> StubRun.containsText(dialog.getWindow().getDecorView(), failed));
        assertTrue(dialog.isShowing());
    }

    /** Home's drawer → Doctors → new doctor and location → sync, confirmed with Yes; the dialog it shows. */
    private static android.app.Dialog startClinicSync(com.belrarix.mrep.screens.Home home) {
        StubRun.drawer(home, 1);
        android.app.Activity doctors = StubRun.next(home, com.belrarix.mrep.screens.DoctorsList.class);
        doctors.findViewById(com.belrarix.mrep.R.id.fab).performClick();
        com.belrarix.mrep.screens.AddManageDoctorLocation form = StubRun.next(doctors, com.belrarix.mrep.screens.AddManageDoctorLocation.class);
        form.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.belrarix.mrep.R.id.action_sync));
        StubRun.settle(100);
        StubRun.tapText(form.getWindow().getDecorView(), form.getString(com.belrarix.mrep.R.string.yes));
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void homeStartsTheLocationServiceWhichStoresEachNewFix() {
        com.belrarix.mrep.screens.Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        android.content.Intent started = shadowOf(home).getNextStartedService();
        assertEquals(app.location.LocationService.class.getName(), started.getComponent().getClassName());
        app.location.LocationService service = Robolectric.buildService(app.location.LocationService.class, started).create().startCommand(0, 1).get();

        // The fused provider reports a fix, then the same one again (the device did not move).
        com.google.android.gms.location.LocationCallback callback = org.robolectric.util.ReflectionHelpers.getField(service, "locationCallback");
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(31.5204);
        fix.setLongitude(74.3587);
        callback.onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(fix)));
        callback.onLocationResult(com.google.android.gms.location.LocationResult.create(java.util.Collections.singletonList(new android.location.Location(fix))));

        try (android.database.Cursor points = AppDb.getInstance().getOpenHelper().getReadableDatabase().query("SELECT Latitude, Longitude FROM LiveLatLong")) {
            assertEquals(1, points.getCount());
            points.moveToFirst();
            assertEquals(31.5204, points.getDouble(0), 0);
            assertEquals(74.3587, points.getDouble(1), 0);
        }
    }

    @Test
    public void gcmTokenRefreshPostsANewTokenOnlyOnce() throws Exception {
        com.belrarix.mrep.screens.Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        JsonArray tokens = list("GcmTokens");
        for (int refresh = 0; refresh < 2; refresh++) {
            Robolectric.buildService(com.belrarix.mrep.services.MyInstanceIDListenerService.class).create().startCommand(0, 1);
            android.content.Intent registration = shadowOf(home.getApplication()).getNextStartedService();
            while (!com.belrarix.mrep.services.RegistrationIntentService.class.getName().equals(registration.getComponent().getClassName()))
                registration = shadowOf(home.getApplication()).getNextStartedService();
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Robolectric.buildService(com.belrarix.mrep.services.RegistrationIntentService.class, registration).create().get(),
                    "onHandleIntent", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, registration));
        }
        // The second refresh found the same token already accepted and sent nothing.
        assertEquals(1, tokens.size());
        JsonObject sent = tokens.get(0).getAsJsonObject();
        assertEquals("E1001", sent.get("EmployeeId").getAsString());
        assertEquals(com.google.android.gms.iid.InstanceID.getInstance(home).getToken("YOUR_GCM_SENDER_ID", "GCM", null), sent.get("Token").getAsString());
    }
}
