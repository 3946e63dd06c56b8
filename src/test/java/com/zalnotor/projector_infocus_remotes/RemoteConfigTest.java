/*
 * Checks the config values the app hands to the remote library and the chat part. It covers
 * bundled defaults, a fetch from a properties file, a failed fetch, the cache-age rules and the
 * timing sets that depend on internal IR. server() writes key=value lines to a temporary file and
 * points FirebaseRemoteConfig.FILE_PROPERTY at it. Values are read through App.getRemoteConfig and
 * App.getChatRemoteConfig, so one fetch must show in both.
 */
package com.zalnotor.projector_infocus_remotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.frillapps2.generalremotelib.tools.config.RemoteConfig;
import com.frillapps2.generalremotelib.tools.storage.AppPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zalnotor.projector_infocus_remotes.config.RemoteConfigAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class RemoteConfigTest extends AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RemoteConfig config() {
        // The cast exposes the typed getters these tests read; the test fails if App returns
        // another type.
        return (RemoteConfig) app().getRemoteConfig();
    }

    private File server(String values) throws IOException {
        File file = new File(folder.getRoot(), "remote.properties");
        Files.writeString(file.toPath(), values);
        // This is a system property, so it stays set past the test until AppTestBase clears it.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());
        return file;
    }

    @Test
    public void valuesStartFromTheBundledDefaults() {
        RemoteConfig config = config();
        assertEquals(45000, config.getInterIdleWaitTimeMin());
        assertEquals(180000, config.getInterSessionTimeFirstAdForceMax());
        assertEquals(3000L, config.getDrawerRandomOpenWaitTimeAfterClickMillis());
        // A delta of 0 demands the exact double.
        assertEquals(0.99, config.getDownloadRewardPrice(), 0);
        assertTrue(config.isDrawerNativeAdEnabled());
        assertFalse(config.isDownloadRewardExternalIr());
        assertEquals("remotes-secondary", config.getSecondaryBucketName());
        assertEquals(1.5, app().getChatRemoteConfig().chatWindowMultiplyBy(), 0);
        assertEquals(60000, app().getChatRemoteConfig().chatInterIdleTimeMillisMax());
    }

    @Test
    public void successfulFetchAppliesValuesAndTellsListeners() throws IOException {
        // Starting MainActivity builds the hub, whose constructor registers it as the config
        // listener. Without that, no "remote config updated" event is logged.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Keys left out of the file keep their values; chat_window_multiply_by moves from the
        // default 1.5 to 2.5.
        server("reward_video_hours=12\nchat_window_multiply_by=2.5\nprimaryBucketName=remotes-new\n");
        config().refresh();
        assertEquals(12, config().getRewardVideoHours());
        assertEquals(2.5, app().getChatRemoteConfig().chatWindowMultiplyBy(), 0);
        assertEquals("remotes-new", config().getPrimaryBucketName());
        assertEvent("remote config updated");
        // The chat part's observer logs under its own tag once App has registered it at start.
        assertLogged("RocketChatApplication", "chat config updated");
    }

    @Test
    public void failedFetchKeepsValuesAndLogs() {
        // A path that does not exist makes the fetch fail with FileNotFoundException, which the
        // logged message names.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, "/nonexistent/remote.properties");
        config().refresh();
        assertEquals(24, config().getRewardVideoHours());
        assertEvent("remote config fetch failed - java.io.FileNotFoundException");
        assertEvent("Remote config Failed");
        // Passes if any Crashlytics line mentions AppPrefs.
        assertLogged("Crashlytics", "AppPrefs");
    }

    /** A fetch within the cache age keeps the values it has; a cache age of 0 reads the server again. */
    @Test
    public void cacheAgeIsZeroOnlyInDeveloperModeOrWhenRefreshIsForcedOrCacheDisallowed() throws IOException {
        File file = server("reward_video_hours=1\n");
        config().refresh();
        Files.writeString(file.toPath(), "reward_video_hours=2\n");
        // The file now says 2, but this fetch falls within the 3600 s cache age, so the value
        // stays 1.
        config().refresh();
        assertEquals("cached for 3600 s", 1, config().getRewardVideoHours());

        // apply() updates the in-memory preferences at once, so the next refresh sees the flag,
        // uses a cache age of 0 and reads 2.
        prefs().edit().putBoolean(AppPrefs.CONFIG_REFRESH_FORCED, true).apply();
        config().refresh();
        assertEquals(2, config().getRewardVideoHours());

        // Forcing is turned off so that only the disallowed cache can explain reading 3.
        prefs().edit().putBoolean(AppPrefs.CONFIG_REFRESH_FORCED, false).putBoolean(AppPrefs.CONFIG_CACHE_ALLOWED, false).apply();
        Files.writeString(file.toPath(), "reward_video_hours=3\n");
        config().refresh();
        assertEquals(3, config().getRewardVideoHours());

        prefs().edit().putBoolean(AppPrefs.CONFIG_CACHE_ALLOWED, true).apply();
        // The cache is allowed again, so developer mode alone has to account for reading 4.
        FirebaseRemoteConfig.getInstance().setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build());
        Files.writeString(file.toPath(), "reward_video_hours=4\n");
        config().refresh();
        assertEquals(4, config().getRewardVideoHours());
    }

    @Test
    public void internalIrDecidesTimingValuesAtCreation() {
        // No internal IR is recorded when the adapter is first built, so the external value 7
        // applies.
        assertEquals("external without internal IR", 7, config().getInterAcClicksIntervalMin());
        AppPrefs.getInstance().setInternalIr(true);
        // Setting the flag afterwards changes nothing: the set chosen when the adapter instance
        // was built stays.
        assertEquals("decided once", 7, config().getInterAcClicksIntervalMin());

        // Clearing the adapter's instance makes config() build a new one, which now sees internal
        // IR and picks 5, 30000 and 20000.
        ReflectionHelpers.setStaticField(RemoteConfigAdapter.class, "instance", null);
        RemoteConfig internal = config();
        assertEquals(5, internal.getInterAcClicksIntervalMin());
        assertEquals(30000, internal.getInterIdleWaitTimeMin());
        assertEquals(20000, app().getChatRemoteConfig().chatInterIdleTimeMillisMin());
        // Some values are the same in both sets, such as 12 here.
        assertEquals("shared either way", 12, internal.getInterSmartTvClicksIntervalMax());
    }
}
