package com.belrarix.mrep.fragments;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.screens.Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The figures screens: the GDP card, a member's month KPI and a team sale's detail. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentsTest {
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

    /** Waits until the activity's window shows text. */
    static void waitForText(Activity screen, String text) {
        try {
            StubRun.waitFor(text, () -> texts(screen.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on screen: " + texts(screen.getWindow().getDecorView()), e);
        }
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void gdpCardShowsTheScoreAndPoints() {
        home.findViewById(R.id.cardView).performClick();
        FrameActivity gdp = StubRun.next(home, FrameActivity.class);
        waitForText(gdp, "91%");
        String shown = texts(gdp.getWindow().getDecorView());
        assertTrue(shown, shown.contains(gdp.getString(R.string.gdp_score) + " 72"));
        assertTrue(shown, shown.contains("84%"));
        assertTrue(server.log.contains("GET gdpscheme/stats"));
    }
}
