package com.belrarix.mrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.screens.CompanySelector;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.Login;
import com.belrarix.mrep.screens.RequestAccess;
import com.belrarix.mrep.screens.Splash;
import com.belrarix.mrep.screens.StartupValidation;
import com.belrarix.mrep.screens.Tutorials;
import com.belrarix.mrep.screens.UpdateVersionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/** The screens around the start, each reached the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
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
    public void accessRequestReachesTheServer() {
        RequestAccess access = openRequestAccess();
        StubRun.type(access, R.id.edit_text_employee_id, "2001");
        access.findViewById(R.id.edit_text_designation).performClick();
        StubRun.pick("Medical Rep");
        access.findViewById(R.id.edit_text_team).performClick();
        StubRun.pick("Neuro");
        access.findViewById(R.id.edit_text_c_region).performClick();
        StubRun.pick("South");
        access.findViewById(R.id.button_request_access).performClick();

        JsonArray held = stubserver.StubData.list(server.data.companyByCode("DEMO12"), "AccessRequests");
        StubRun.waitFor("the request", () -> held.size() == 1);
        JsonObject request = held.get(0).getAsJsonObject();
        assertEquals(2001, request.get("EmployeeId").getAsInt());
        assertEquals(2, request.get("TeamId").getAsInt());
        assertEquals(2, request.get("CompanyRegionId").getAsInt());
        // The request's password is random, not the employee id anyone may know.
        assertNotEquals("2001", request.get("Password").getAsString());
        android.widget.TextView reply = access.findViewById(R.id.text_view_response);
        StubRun.waitFor("the reply", () -> reply.getText().toString().contains("+10000000012"));
    }

    @Test
    public void tutorialsListTheServersVideos() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        home.onNavigationItemSelected(new RoboMenuItem(24));
        Tutorials tutorials = StubRun.next(home, Tutorials.class);
        RecyclerView list = tutorials.findViewById(R.id.recycler_view);
        int held = server.data.companyByCode("DEMO12").getAsJsonArray("Tutorials").size();
        StubRun.waitFor("the videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == held);
    }

    @Test
    public void mandatoryUpdateClosesHomeBehindTheUpdateScreen() {
        server.data.companyByCode("DEMO12").getAsJsonObject("ValueSettings").addProperty("EnableUpdateMandatory", true);
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        UpdateVersionActivity update = StubRun.next(home, UpdateVersionActivity.class);
        assertTrue(home.isFinishing());
        update.onBackPressed();
        assertTrue(!update.isFinishing());
        update.findViewById(R.id.update).performClick();
        assertEquals("market://details?id=com.belrarix.mrep", shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void accessRequestWithoutEmployeeIdIsNotSent() {
        RequestAccess access = openRequestAccess();
        access.findViewById(R.id.edit_text_c_region).performClick();
        StubRun.pick("North");
        access.findViewById(R.id.button_request_access).performClick();
        com.google.android.material.textfield.TextInputLayout idLayout = access.findViewById(R.id.text_input_layout_employee_id);
        assertEquals(access.getString(R.string.employee_id_required), String.valueOf(idLayout.getError()));
        StubRun.settle(500);
        assertEquals(0, stubserver.StubData.list(server.data.companyByCode("DEMO12"), "AccessRequests").size());
    }

    /** From the launcher: the company code, the login screen's "Request access", the company picked: the request form, its lookups loaded. */
    private static RequestAccess openRequestAccess() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("v1.0", ((TextView) splash.findViewById(R.id.text_view_version_name)).getText().toString());
        StartupValidation validation = StubRun.next(splash, StartupValidation.class);
        StubRun.type(validation, R.id.edit_text_territory_code, "DEMO12");
        validation.findViewById(R.id.button_login).performClick();
        Login login = StubRun.next(validation, Login.class);
        assertReadable(login.findViewById(R.id.button_login));

        shadowOf(login).clickMenuItem(R.id.request_access);
        CompanySelector selector = StubRun.next(login, CompanySelector.class);
        assertReadable(selector.findViewById(R.id.button_proceed));
        StubRun.waitFor("the companies", () -> selector.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
        selector.findViewById(R.id.edit_text_company).performClick();
        StubRun.pick("Demo Pharma");
        selector.findViewById(R.id.button_proceed).performClick();

        RequestAccess access = StubRun.next(selector, RequestAccess.class);
        StubRun.waitFor("the lookups", () -> access.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
        return access;
    }

    /** The button's word stands out from the colour under it. */
    private static void assertReadable(android.widget.Button button) {
        int under = button.getBackgroundTintList().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(button.getCurrentTextColor(), under) >= 3);
    }
}
