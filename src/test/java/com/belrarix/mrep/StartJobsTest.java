package com.belrarix.mrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.ChangePassword;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.TimeSetReceiver;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/** The start's jobs a signed-in user reaches from Home's drawer: password change, logout, settings check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StubServer server;
    private Home home;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
        home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject company() {
        return server.data.companyByCode("DEMO12");
    }

    @Test
    public void passwordChangeReachesTheServer() {
        StubRun.drawer(home, 54);
        ChangePassword screen = StubRun.next(home, ChangePassword.class);
        // The fields tell the current and the new password apart.
        assertEquals("Current password", String.valueOf(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.text_input_layout_password)).getHint()));
        assertEquals("New password", String.valueOf(((com.google.android.material.textfield.TextInputLayout) screen.findViewById(R.id.text_input_layout_new_password)).getHint()));
        StubRun.type(screen, R.id.edit_text_territory_code, "T-101");
        StubRun.type(screen, R.id.edit_text_password, "rep-pass-1");
        StubRun.type(screen, R.id.edit_text_new_password, "rep-pass-9");
        screen.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the screen to close", screen::isFinishing);
        assertEquals("rep-pass-9", server.data.user(company(), "E1001").get("password").getAsString());
        // The device keeps the new password as the sign-in does, hashed, and the offline login takes it.
        assertNotEquals("rep-pass-9", AppUtils.getPrefs(home).getString("Password", null));
        assertTrue(AppDb.getInstance().loginDao().isValidLogin("E1001", AppUtils.hashPassword("E1001", "rep-pass-9"), "T-101"));
    }

    @Test
    public void signInKeepsNoPlainPassword() {
        // The device keeps only the password's hash, which the offline login compares.
        assertNotEquals("rep-pass-1", AppUtils.getPrefs(home).getString("Password", null));
        assertNotEquals("rep-pass-1", AppDb.getInstance().loginDao().readWorkPlan().getPassword());
        assertTrue(AppDb.getInstance().loginDao().isValidLogin("E1001", AppUtils.hashPassword("E1001", "rep-pass-1"), "T-101"));
    }

    @Test
    public void passwordChangeKeepsNoPasswordInItsLog() {
        StubRun.drawer(home, 54);
        ChangePassword screen = StubRun.next(home, ChangePassword.class);
        StubRun.type(screen, R.id.edit_text_territory_code, "T-101");
        StubRun.type(screen, R.id.edit_text_password, "rep-pass-1");
        StubRun.type(screen, R.id.edit_text_new_password, "rep-pass-9");
        screen.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the screen to close", screen::isFinishing);
        // The request log, sent to the server's history, holds neither password.
        assertTrue(AppDb.getInstance().historyEventDao().getAll().stream().noneMatch(e -> String.valueOf(e.getParams()).contains("rep-pass")));
    }

    @Test
    public void aClosedScreenStopsHearingTheClock() {
        StubRun.drawer(home, 54);
        ActivityController<ChangePassword> screen = Robolectric.buildActivity(ChangePassword.class, shadowOf(home).getNextStartedActivity()).setup();
        int heard = timeReceivers();
        // Back from the screen: its destroy gives up the time-change receiver its create took.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        assertEquals(heard - 1, timeReceivers());
    }

    private static int timeReceivers() {
        return (int) shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof TimeSetReceiver).count();
    }

    @Test
    public void logoutIsRecordedAndOpensLogin() {
        home.onNavigationItemSelected(new RoboMenuItem(55));
        StubRun.next(home, Login.class);
        assertTrue(AppDb.getInstance().historyEventDao().getAll().stream().anyMatch(e -> "LogOut".equals(e.getScreenName())));
    }

    @Test
    public void settingsCheckAnnouncesAnOptionalUpdate() {
        company().getAsJsonObject("ValueSettings").addProperty("EnableUpdateInfoPopup", true);
        StubRun.drawer(home, 60);
        StubRun.waitFor("the update notice", () -> home.mTextViewAppUpate.getVisibility() == View.VISIBLE);
    }



    @Test
    public void wrongCurrentPasswordKeepsTheOldOne() {
        home.onNavigationItemSelected(new RoboMenuItem(54));
        ChangePassword screen = StubRun.next(home, ChangePassword.class);
        StubRun.type(screen, R.id.edit_text_territory_code, "T-101");
        StubRun.type(screen, R.id.edit_text_password, "not-my-pass");
        StubRun.type(screen, R.id.edit_text_new_password, "rep-pass-9");
        screen.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the refusal", () -> "Current password is incorrect".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("rep-pass-1", server.data.user(company(), "E1001").get("password").getAsString());
    }

    @Test
    public void nextLaunchGoesStraightHome() {
        com.belrarix.mrep.screens.Splash splash = org.robolectric.Robolectric.buildActivity(com.belrarix.mrep.screens.Splash.class).setup().get();
        StubRun.next(splash, Home.class);
    }

    @Test
    public void clockSetBackIsNoticed() {
        // Home's start kept the server's time and started the shutdown listener
        StubRun.waitFor("the server's time", () -> !com.belrarix.mrep.util.AppSettings.getSyncedServerDate().isEmpty());
        android.content.Intent started;
        do {
            started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !com.belrarix.mrep.util.securedate.ShutDownListener.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started != null);
        org.robolectric.Robolectric.buildService(com.belrarix.mrep.util.securedate.ShutDownListener.class, started).create();
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SHUTDOWN));
        StubRun.waitFor("the time kept at shutdown", () -> com.belrarix.mrep.util.AppSettings.getSyncedSRealTime() > 0);

        // the device's clock is set back a day: the next screen's check finds it behind the server's time
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis() - 24 * 3600_000L);
        try {
            org.robolectric.shadows.ShadowLog.clear();
            StubRun.drawer(home, 54);
            StubRun.next(home, ChangePassword.class);
            assertTrue(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Real date:") && l.msg.endsWith("value:false")));
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }
}
