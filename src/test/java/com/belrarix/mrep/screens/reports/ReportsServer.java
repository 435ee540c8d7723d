package com.belrarix.mrep.screens.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.StubRun;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;


/** What the report tests share: sign-in, the drawer, the representative picker and the shown report. */
final class ReportsServer {
    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs Sara (a manager) in on a fresh stub server, once Home's first full sync has stored the fiscal years. */
    static Home signIn() {
        Home home = StubRun.signIn("DEMO12", "E1001", "rep-pass-1", "T-101");
        StubRun.waitFor("the synced fiscal years", () -> !AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "").isEmpty());
        return home;
    }

    /** Taps Home's drawer item `id`, which opens `screen`. */
    static <T extends Activity> T drawer(Home home, int id, Class<T> screen) {
        StubRun.drawer(home, id);
        return StubRun.next(home, screen);
    }

    /**
     * Ticks the named employees in the hierarchy picker the field opens (request 789), taps done and
     * hands the picker's answer back to the filter.
     */
    static void pickRepresentatives(Activity filter, View field, String... names) {
        field.performClick();
        ShadowActivity.IntentForResult request = shadowOf(filter).getNextStartedActivityForResult();
        EmployeeDownHierarchy picker = Robolectric.buildActivity(EmployeeDownHierarchy.class, request.intent).setup().get();
        StubRun.waitFor("the tree", () -> StubRun.shows(picker, AppUtils.getLoginData().getEmployeeName()));
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.expand_all));
        for (String name : names) {
            StubRun.shows(picker, name);
            ((View) StubRun.findText(picker.getWindow().getDecorView(), name).getParent()).findViewById(R.id.check_box_node).performClick();
        }
        picker.findViewById(R.id.button_done).performClick();
        shadowOf(filter).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Every text the activity's window shows (laid out). */
    static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return texts(a.getWindow().getDecorView());
    }

    /**
     * The control as a phone lays it out: shown, at least 48dp high, with its word (its field's hint, the
     * label that names it, or its own hint or text).
     */
    static <V extends View> V sized(Activity screen, int id, String word) {
        return StubRun.shown(screen.findViewById(id), word);
    }

    /** Taps the control once it is shown with a size and its word. */
    static void tap(Activity screen, int id, String word) {
        StubRun.tapShown(screen.findViewById(id), word);
    }

    /** Proceed refused: the layout shows the error. */
    static void refuses(Activity filter, int layout, String error) {
        tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        assertEquals(error, String.valueOf(((TextInputLayout) filter.findViewById(layout)).getError()));
    }

    /** Proceed: the texts of the started report's list, once they hold text. */
    static <T extends Activity> List<String> report(Activity filter, Class<T> screen, Function<T, View> list, String text) throws InterruptedException {
        tap(filter, R.id.button_proceed, filter.getString(R.string.proceed));
        T report = Robolectric.buildActivity(screen, shadowOf(filter).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(list.apply(report)).contains(text));
        return texts(list.apply(report));
    }

    /** Every text shown under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
