package com.belrarix.mrep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.StubServer;

/**
 * The README's run: starts the stub server, launches the manifest's launcher activity (with the
 * manifest's application class) and follows the screens it opens by itself, saving each one as
 * target/screens/NN-Name.png. Not part of `mvn test` (its name is no test name); run it with
 * -Dtest=RunStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunStart {
    @Test
    public void run() throws Exception {
        StubServer server = StubRun.startServer();
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            String name = launchers.get(0).activityInfo.name;
            Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), name);
            for (int n = 1; intent != null && n <= 10; n++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Up to 2 s for the screen to load and, perhaps, open the next one by itself.
                for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    StubRun.settle(50);
                }
                StubRun.screenshot(activity, String.format("%02d-%s", n, type.getSimpleName()));
                System.out.println("screen " + n + ": " + type.getName());
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }
}
