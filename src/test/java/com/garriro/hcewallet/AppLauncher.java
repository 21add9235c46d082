package com.garriro.hcewallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import backend.StandInServer;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.utils.SPUtils;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": runs the stand-in backend, launches the MAIN/LAUNCHER activity of the manifest under
 * Robolectric, lets its time pass and saves a screenshot of each screen it reaches in target/screenshots/
 * (on the main screen, one of each bottom tab).
 * Not matched by surefire's default includes; run with {@code mvn test -Dtest=AppLauncher}
 * (-Dlauncher.token=demo-token starts with a stored token).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StandInServer.start();
        String token = System.getProperty("launcher.token", "");
        if (!token.isEmpty()) {
            new SPUtils().putString("login_token", token);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            String cls = intent.getComponent().getClassName();
            System.out.println("[launcher] starting " + cls);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            Intent next = Screens.runFor(activity, 5000);
            File out = new File("target/screenshots/" + screen + "-" + activityClass.getSimpleName() + ".png");
            ScreenshotUtil.capture(activity, out);
            System.out.println("[launcher] screenshot: " + out.getAbsolutePath());
            if (activity instanceof MainActivity) {
                shootTabs(activity, screen);
            }
            intent = next;
        }
    }

    /** Selects each further bottom tab of the main screen in turn and saves its screenshot. */
    private static void shootTabs(Activity main, int screen) throws Exception {
        ViewGroup bar = main.findViewById(R.id.activity_main_bottom_bar);
        for (int tab = 1; tab < bar.getChildCount(); tab++) {
            bar.getChildAt(tab).performClick();
            Screens.runFor(main, 3000);
            File out = new File("target/screenshots/" + screen + "-MainActivity-tab" + (tab + 1) + ".png");
            ScreenshotUtil.capture(main, out);
            System.out.println("[launcher] screenshot: " + out.getAbsolutePath());
        }
    }
}
