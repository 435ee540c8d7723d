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
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import network.ServerUrls;
import selection.SelectionState;
import selection.SelectionStore;
import stubserver.StubServer;

/** The stub server for the report tests, with one of its users signed in as the app's user. */
final class ReportsServer {
    final StubServer server;
    final LoginResponse.DataBean user;

    ReportsServer(String userName, String password) throws Exception {
        server = StubServer.fromDefaultFiles();
        server.start(0);
        JsonObject company = server.data.companyByCode("DEMO12");
        String base = server.serviceUrl(company);
        // The token endpoint answers the user's row with its access token, as at log in.
        HttpURLConnection c = (HttpURLConnection) new URL(base.replace("/api/", "/token")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("User", System.getProperty("mrep.keys.userName"));
        c.setRequestProperty("Password", System.getProperty("mrep.keys.apiPassword"));
        try (OutputStream os = c.getOutputStream()) {
            os.write(("grant_type=password&username=" + userName + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        user = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), LoginResponse.DataBean.class);
        AppUtils.saveWorkPlan(user);
        ServerUrls.setBaseUrl(base);
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen `open` starts from a bare activity. */
    static <T extends Activity> T open(Consumer<Activity> open, Class<T> screen) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(caller);
        return StubRun.next(caller, screen);
    }

    /** Hands the picked representatives back to the filter's 789 request, as the hierarchy picker does. */
    static void pickRepresentatives(Activity filter, View field, SingleItem... reps) {
        field.performClick();
        ShadowActivity shadow = shadowOf(filter);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(789, picker.requestCode);
        ArrayList<SingleItem> picked = new ArrayList<>(List.of(reps));
        SelectionStore.INSTANCE.setSelection(new SelectionState(picked, picked, picked));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, null);
    }

    /** Every text the activity's window shows (laid out). */
    static List<String> shown(Activity a) {
        StubRun.shows(a, "");
        return texts(a.getWindow().getDecorView());
    }

    /** Proceed refused: the layout shows the error. */
    static void refuses(Activity filter, int layout, String error) {
        filter.findViewById(R.id.button_proceed).performClick();
        assertEquals(error, String.valueOf(((TextInputLayout) filter.findViewById(layout)).getError()));
    }

    /** Proceed: the texts of the started report's list, once they hold text. */
    static <T extends Activity> List<String> report(Activity filter, Class<T> screen, Function<T, View> list, String text) throws InterruptedException {
        filter.findViewById(R.id.button_proceed).performClick();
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
