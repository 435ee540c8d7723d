package com.belrarix.mrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.SubMenu;

import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.belrarix.mrep.screens.Splash;
import com.belrarix.mrep.screens.StartupValidation;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import network.ServerUrls;
import stubserver.StubServer;

/** A user's first run: Splash → company code → login → Home, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunReachesHomeWithTheServersMenu() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        StartupValidation validation = StubRun.next(splash, StartupValidation.class);

        // An empty code is refused on the screen; nothing is sent.
        validation.findViewById(R.id.button_login).performClick();
        TextInputLayout codeLayout = validation.findViewById(R.id.text_input_layout_territory_code);
        assertEquals(validation.getString(R.string.error_msg_fields), String.valueOf(codeLayout.getError()));
        assertFalse(server.log.contains("POST auth/validation/mrepv1"));

        StubRun.type(validation, R.id.edit_text_territory_code, "DEMO12");
        validation.findViewById(R.id.button_login).performClick();
        Login login = StubRun.next(validation, Login.class);
        JsonObject company = server.data.companyByCode("DEMO12");
        assertEquals(server.serviceUrl(company), ServerUrls.getBaseUrl(login));

        // A wrong password: the server's refusal is shown and Login stays.
        StubRun.type(login, R.id.edit_text_username, "E1001");
        StubRun.type(login, R.id.edit_text_password, "wrong-pass");
        StubRun.type(login, R.id.edit_text_territory_code, "T-101");
        login.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the refusal", () -> "The user name or password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));

        StubRun.type(login, R.id.edit_text_password, "rep-pass-1");
        login.findViewById(R.id.button_login).performClick();
        Home home = StubRun.next(login, Home.class);

        assertEquals("Sara Malik", home.mTextViewName.getText().toString());
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        JsonArray menu = company.getAsJsonObject("Menu").getAsJsonArray("Data");
        for (int i = 0; i < menu.size(); i++) {
            JsonObject group = menu.get(i).getAsJsonObject();
            SubMenu sub = drawer.findItem(group.get("ReferenceId").getAsInt()).getSubMenu();
            assertNotNull(group.get("MenuName").getAsString(), sub);
            assertEquals(group.get("MenuName").getAsString(), sub.getItem().getTitle().toString());
            JsonArray items = group.getAsJsonArray("Menu");
            assertEquals(items.size(), sub.size());
            for (int j = 0; j < items.size(); j++) {
                assertEquals(items.get(j).getAsJsonObject().get("MenuName").getAsString(), sub.getItem(j).getTitle().toString());
            }
        }
    }

    @Test
    public void unknownCompanyCodeStaysOnValidation() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        StartupValidation validation = StubRun.next(splash, StartupValidation.class);
        StubRun.type(validation, R.id.edit_text_territory_code, "NOPE");
        validation.findViewById(R.id.button_login).performClick();
        StubRun.waitFor("the refusal", () -> validation.getString(R.string.validation_failed_again).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ServerUrls.baseUrl);
    }

    @Test
    public void dashboardCardsShowTheMonthsFigures() {
        // the cards are the month's; the seeds hold December 2026 (Home's month is Joda's now)
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 15, 12, 0).getMillis());
        try {
            Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
            StubRun.waitFor("the cards", () -> "150".contentEquals(home.mTextViewCoveredDoctors.getText()));
            assertEquals(com.belrarix.mrep.util.AppUtils.formatAmount(1250000), home.mTextViewMonthlySaleValue.getText().toString());
            assertEquals("83%", home.mTextViewTargetAchievement.getText().toString());
            assertEquals("72", home.masterScore.getText().toString());
            assertEquals("48", home.textViewCoveredChemists.getText().toString());
            assertEquals(com.belrarix.mrep.util.AppUtils.formatAmount(18500.0), home.mTextViewClaimedAmount.getText().toString());
            // the month's KPI: the daily (month-to-date) target and the time gone
            StubRun.waitFor("the KPI", () -> "50%".contentEquals(home.timeGoneValue.getText()));
            // the gauges under their words
            assertTrue(StubRun.shows(home, home.getString(R.string.words_growth_last_month)) && StubRun.shows(home, home.getString(R.string.words_growth_last_year)));
            assertEquals("167%", home.textViewDailyTargetAchievement.getText().toString());
            assertEquals(com.belrarix.mrep.util.AppUtils.formatAmount(750000), home.textViewDailyTotalTarget.getText().toString());
            // Trade off: the I-prefixed figures
            StubRun.tapShown(home.toggleTrade, home.getString(R.string.trade));
            assertEquals(com.belrarix.mrep.util.AppUtils.formatAmount(300000), home.mTextViewMonthlySaleValue.getText().toString());
            assertEquals("75%", home.mTextViewTargetAchievement.getText().toString());
            assertEquals("150%", home.textViewDailyTargetAchievement.getText().toString());
            assertEquals(com.belrarix.mrep.util.AppUtils.formatAmount(200000), home.textViewDailyTotalTarget.getText().toString());
            // the header's controls, each a finger high with its word; the refresh loads the cards again
            StubRun.shown(home.mLinearLayoutSyncMenu, home.getString(R.string.sync));
            StubRun.shown(home.mLinearLayoutNotificationMenu, home.getString(R.string.notifications));
            StubRun.tapShown(home.mImageViewRefreshDashboard, home.getString(R.string.refresh));
            StubRun.waitFor("the refresh back", () -> home.mImageViewRefreshDashboard.isShown());
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void averageCallCardShowsTheMonthsKpi() throws Exception {
        // own figures in the running stub's month KPI of December 2026 (Home's month is Joda's now)
        JsonObject kpi = stubserver.StubData.list(server.data.companyByCode("DEMO12"), "MonthKpi").get(0).getAsJsonObject();
        kpi.addProperty("AverageTimePerCall", "06:40");
        kpi.addProperty("AverageCallsPerDay", 9);
        kpi.addProperty("SalePerCall", 3150);
        kpi.addProperty("SalePerCustomer", 8800);
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(new org.joda.time.DateTime(2026, 12, 15, 12, 0).getMillis());
        try {
            Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
            StubRun.waitFor("the KPI", () -> "06:40".contentEquals(home.mTextViewAverageTimePerCallValueV2.getText()));
            besideItsLabel(home.mTextViewAverageTimePerCallValueV2, home.getString(R.string.average_time_per_call));
            assertEquals("9", besideItsLabel(home.mTextViewAverageCallPerRep, home.getString(R.string.average_call_per_rep)));
            assertEquals("3,150", besideItsLabel(home.mTextSalePerCall, home.getString(R.string.sale_per_call)));
            assertEquals("8,800", besideItsLabel(home.mTextSalePerCustomer, home.getString(R.string.sale_per_customer)));
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void homeShowsTheUnreadNotificationsCount() throws Exception {
        // a second unread (sent) notification for the rep beside the seed's one
        com.google.gson.JsonArray notifications = stubserver.StubData.list(server.data.companyByCode("DEMO12"), "Notifications");
        JsonObject second = notifications.get(0).getAsJsonObject().deepCopy();
        second.addProperty("Id", 73);
        notifications.add(second);
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the count", () -> "2".contentEquals(home.mTextViewNotificationCount.getText()));
        StubRun.shown(home.mLinearLayoutNotificationMenu, home.getString(R.string.notifications));
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(home.mTextViewNotificationCount.isShown() && home.mTextViewNotificationCount.getGlobalVisibleRect(seen)
                && seen.width() == home.mTextViewNotificationCount.getWidth());
    }

    @Test
    public void syncShowsItsOwnText() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the full sync's end", () -> !home.layoutSyncing.isShown());
        assertTrue(home.syncingText.getText().toString().contains("/"));
        StubRun.tapShown(home.mLinearLayoutSyncMenu, home.getString(R.string.sync));
        StubRun.layOut(home.syncingText);
        assertTrue(home.syncingText.isShown());
        assertEquals(home.getString(R.string.syncing), home.syncingText.getText().toString());
    }

    /** The value's text, once scrolled into Home's window and shown there in the row of its label. */
    private static String besideItsLabel(android.widget.TextView value, String label) {
        value.requestRectangleOnScreen(new android.graphics.Rect(0, 0, value.getWidth(), value.getHeight()), true);
        StubRun.layOut(value);
        assertTrue(label, value.isShown() && value.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(label, ((android.widget.TextView) ((android.view.ViewGroup) value.getParent()).getChildAt(0)).getText().toString());
        return value.getText().toString();
    }
}
