package com.zalnotor.projector_infocus_remotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as Android would: App from the manifest, then the launcher
 * activity from the launch intent, following each activity that a screen starts.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each screen's first started activity is the next one to build. The loop ends when a
        // screen starts none.
        while (next != null) {
            // The started class must be on the test class path. asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the screen read the extras that the previous screen set.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Screen " + screen.getName() + (activity.isFinishing() ? " (finished)" : ""));
            next = shadowOf(activity).getNextStartedActivity();
        }
    }
}
