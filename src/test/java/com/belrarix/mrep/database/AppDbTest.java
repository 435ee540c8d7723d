package com.belrarix.mrep.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.entity.AllDoctorsEntity;
import app.entity.LookUpEntity;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.LiveLatLong;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.Reasons;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's database, opened as the app opens it, through the DAOs the start, sync and call logging use. */
@RunWith(RobolectricTestRunner.class)
public class AppDbTest {

    @After
    public void closeDb() {
        AppDb.getInstance().close();
        AppDb.resetInstance();
    }

    @Test
    public void loginKeepsTheUserAndChecksCredentials() {
        LoginResponse.DataBean user = new LoginResponse.DataBean();
        user.setEmployeeId(17);
        user.setEmployeeReferenceId("rep1");
        user.setPassword("secret");
        user.setTerritoryCode("T01");
        user.setEmployeeName("Rep One");
        AppDb db = AppDb.getInstance();
        assertTrue(db.loginDao().insertWorkPlan(user) > 0);

        assertTrue(db.loginDao().isValidLogin("rep1", "secret", "T01"));
        assertFalse(db.loginDao().isValidLogin("rep1", "wrong", "T01"));
        assertEquals("Rep One", db.loginDao().readWorkPlan().getEmployeeName());
    }

    @Test
    public void syncedLookupsAndDoctorsReadBack() {
        Reasons.DataBean reason = new Reasons.DataBean();
        reason.setName("Doctor on leave");
        reason.setValue("3");
        new LookupDao().saveReasonLookUps(Collections.singletonList(reason));
        assertEquals("Doctor on leave", new LookupDao().getReasonByValue(3).getName());

        AppDb db = AppDb.getInstance();
        db.lookUpDao().saveItems(Collections.singletonList(new LookUpEntity(null, "Cardiology", "D_SPEC", "7", null)), "D_SPEC", true);
        db.doctorDao().replaceDoctors(Collections.singletonList(new AllDoctorsEntity("D1", "Ahmed", "MBBS", null, null,
                null, "M", null, null, 7, null, null, null, null, null, 2, null)));
        DoctorModel doctor = db.doctorDao().findByReferenceId("D1");
        assertNotNull(doctor);
        assertEquals("Cardiology", doctor.getSpecialty());
    }

    @Test
    public void loggedCallIsPendingUntilUploaded() {
        CallLog log = new CallLog();
        log.setEventKey("EV-1");
        log.setNotes("Discussed samples");
        AppDb db = AppDb.getInstance();
        assertTrue(db.callLogDao().saveCallLog(log) > 0);
        db.locationDao().insertLocation("EV-1", "2024-05-02 10:00:00", "Start", "31.5", "74.3", null, 12.5);
        db.accompaniedByDao().insertAccompaniedBy("EV-1", "E9");

        List<CallLog> pending = db.callLogDao().loadPendingCallLogs(null);
        assertEquals(1, pending.size());
        assertEquals("Discussed samples", pending.get(0).getNotes());
        assertEquals(31.5, pending.get(0).getLocations().get(0).getLatitude(), 0.0);
        assertEquals(Collections.singletonList("E9"), pending.get(0).getAccompaniedBy());

        db.callLogDao().updateStatus("EV-1", 1);
        assertTrue(db.callLogDao().loadPendingCallLogs(null).isEmpty());
    }

    @Test
    public void liveGpsPointsAreStored() {
        assertTrue(AppDb.getInstance().liveLocationDao().insert(new LiveLatLong("2024-05-02 10:00:00", 31.5, 74.3)));
    }
}
