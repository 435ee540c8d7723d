package com.belrarix.mrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.ChangePassword;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        home.onNavigationItemSelected(new RoboMenuItem(54));
        ChangePassword screen = StubRun.next(home, ChangePassword.class);
        StubRun.type(screen, R.id.edit_text_territory_code, "T-101");
        StubRun.type(screen, R.id.edit_text_password, "rep-pass-1");
        StubRun.type(screen, R.id.edit_text_new_password, "rep-pass-9");
        screen.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the screen to close", screen::isFinishing);
        assertEquals("rep-pass-9", server.data.user(company(), "E1001").get("password").getAsString());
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
        home.onNavigationItemSelected(new RoboMenuItem(60));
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
}
