/*
 * Gives each Robolectric test the running App, the preference file named by the application id,
 * and log assertions over ShadowLog. The @After step undoes process-wide state, so one test's
 * config file path, singletons or crash-reporting flag cannot change the next test's start.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.frillapps2.generalremotelib.tools.log.EventLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalnotor.projector_infocus_remotes.config.RemoteConfigAdapter;
import com.zalnotor.projector_infocus_remotes.config.RemoteConfigStore;
import com.zalnotor.projector_infocus_remotes.prefs.BuildInfo;

import io.fabric.sdk.android.Fabric;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric creates App from the manifest before each test. The process-wide singletons outlive
 * a test in the shared sandbox, so they are cleared after each one: the next App starts fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @After
    public void clearProcessState() {
        // RemoteConfigTest.server sets this system property, and it would outlive the test without
        // this line.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        // Nulling each static field named instance makes the next getInstance build a new object.
        // A class added to this list needs a static field with exactly that name, or the
        // reflection call fails.
        for (Class<?> singleton : new Class<?>[] {RemoteConfigStore.class, RemoteConfigAdapter.class, FirebaseRemoteConfig.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
        // Starting each test with Fabric.isInitialized false is what lets AppStartTest count a
        // single set-up.
        ReflectionHelpers.setStaticField(Fabric.class, "initialized", false);
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // Reads the same file that AppPrefs writes the library's flags to.
        return app().getSharedPreferences(BuildInfo.Companion.getApplicationId(), Context.MODE_PRIVATE);
    }

    static void assertLogged(String tag, String text) {
        // Matches by substring over every line under the tag in this test. assertEvent("remote
        // config fetch failed") therefore also passes for "remote config fetch failed -
        // java.io.FileNotFoundException".
        assertTrue(text + " in " + tag, ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text)));
    }

    static void assertEvent(String text) {
        assertLogged(EventLogger.TAG, text);
    }
}
