/*
 * Checks what App leaves behind after start-up. The remote library's flags land in the preference
 * file named by the application id, crash reporting is on, and the chat part's dispatching
 * injectors are in place. The config store has a chat observer and, after a failed fetch, 24
 * reward hours. A second onCreate must neither set up crash reporting again nor replace the store.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.frillapps2.generalremotelib.tools.storage.AppPrefs;
import com.zalnotor.projector_infocus_remotes.config.RemoteConfigStore;

import dagger.android.DispatchingAndroidInjector;
import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AppTestBase {
    @Test
    public void startSetsUpPrefsLibrariesChatAndRemoteConfig() {
        App app = app();
        // Writing through the library's AppPrefs and reading through prefs() shows both use one
        // file, with the flag under the key setup_done.
        AppPrefs.getInstance().setSetupDone(true);
        assertTrue("the remote library's flags live in the application id's file", prefs().getBoolean("setup_done", false));
        assertTrue(Fabric.isInitialized());
        assertTrue(app.activityInjector() instanceof DispatchingAndroidInjector);
        assertTrue(app.serviceInjector() instanceof DispatchingAndroidInjector);

        RemoteConfigStore store = RemoteConfigStore.getInstance();
        assertTrue("the chat app registered its observer", store.chatObserver != null);
        // 24 is the value kept when no fetch has succeeded;
        // RemoteConfigTest.failedFetchKeepsValuesAndLogs expects the same number.
        assertEquals(24, store.rewardVideoHours);
        assertEvent("remote config fetch failed");

        app.onCreate();
        // AppTestBase reset the initialized flag, so one Fabric log line after two onCreate calls
        // means the second call skipped the set-up.
        assertEquals("crash reporting is set up once", 1, ShadowLog.getLogsForTag("Fabric").size());
        assertSame(store, RemoteConfigStore.getInstance());
    }
}
