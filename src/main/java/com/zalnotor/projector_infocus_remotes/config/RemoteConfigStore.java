/*
 * Mirrors Firebase Remote Config into plain fields that RemoteConfigAdapter reads. The singleton's
 * constructor registers the XML defaults, copies the current values at once so the fields are
 * filled before any network call, and then starts a fetch. Each successful fetch is activated and
 * copied again by applyValues, which then notifies the config listener and the chat observer, if
 * set. A failed fetch is only logged, so the fields keep their last applied values.
 */
package com.zalnotor.projector_infocus_remotes.config;

import android.util.Log;

import chat.rocket.android.helper.remoteconfig.ChatConfigObserver;

import com.crashlytics.android.Crashlytics;
import com.frillapps2.generalremotelib.tools.config.RemoteConfigListener;
import com.frillapps2.generalremotelib.tools.log.EventLogger;
import com.frillapps2.generalremotelib.tools.storage.AppPrefs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zalnotor.projector_infocus_remotes.R;

public class RemoteConfigStore {

    // when false, the AWS keys and bucket values are not read from remote config
    private static boolean awsKeysEnabled = true;

    /**
     * Created on the first getInstance call; each adapter getter goes through that call.
     */
    private static RemoteConfigStore instance;
    /**
     * One slot each for the observer and the listener; the setters replace them, and applyValues
     * calls them after its assignments.
     */
    public ChatConfigObserver chatObserver;
    public RemoteConfigListener configListener;

    /**
     * Filled only by applyValues; the constructor calls it before getInstance returns, so callers
     * never see the Java zero defaults.
     */
    public int interIdleWaitTimeMin;
    public int interIdleWaitTimeMax;
    public int interAcClicksIntervalMin;
    public int interAcClicksIntervalMax;
    public int interClicksIntervalMin;
    public int interClicksIntervalMax;
    public int interSessionTimeFirstAdForceMin;
    public int interSessionTimeFirstAdForceMax;
    public int interAcSessionTimeFirstAdForceMin;
    public int interAcSessionTimeFirstAdForceMax;
    public int chatInterIdleTimeMillisMin;
    public int chatInterIdleTimeMillisMax;
    public int rewardVideoHours;
    public int membershipDialogAppStartupInterval;
    public int privacyPolicyVersion;
    public double chatWindowMultiplyBy;
    public int downloadRewardStartingRemote;
    public int downloadRewardEndingRemote;
    public boolean downloadRewardInternalIr;
    public boolean downloadRewardExternalIr;
    public double downloadRewardPrice;
    public boolean remoteSelectBannerActiveInternal;
    public boolean remoteSelectBannerActiveExternal;
    public int drawerNativeAdRefreshIntervalSec;
    public int drawerNativeAdPlacementIndex;
    public int drawerRandomOpenAppStartInterval;
    public boolean drawerNativeAdEnabled;
    public long drawerRandomOpenWaitTimeAfterClickMillis;
    public int interSmartTvSessionTimeFirstAdForceMaxMillis;
    public int interSmartTvClicksIntervalMax;
    public int interSmartTvSessionTimeFirstAdForceMinMillis;
    public int interSmartTvClicksIntervalMin;
    public int interSmartTvTouchPadToIgnoreInterval;

    /**
     * Package-private, read by RemoteConfigAdapter in the same package; left null when
     * awsKeysEnabled is false because applyValues skips them.
     */
    String primaryAwsAccessKey;
    String primaryAwsSecretKey;
    String secondaryAwsAccessKey;
    String secondaryAwsSecretKey;
    String primaryBucketRef;
    String secondaryBucketRef;
    String primaryBucketName;
    String secondaryBucketName;

    public String aliexpressExternalIrUrl;
    public String diyYouTubeUrl;
    public String latestVersionName;

    // used by RemoteConfigAdapter instead of the values above when its useInternalConfig flag is off
    public int interIdleWaitTimeMinExternal;
    public int interIdleWaitTimeMaxExternal;
    public int interAcClicksIntervalMinExternal;
    public int interAcClicksIntervalMaxExternal;
    public int interClicksIntervalMinExternal;
    public int interClicksIntervalMaxExternal;
    public int interSessionTimeFirstAdForceMinExternal;
    public int interSessionTimeFirstAdForceMaxExternal;
    public int interAcSessionTimeFirstAdForceMinExternal;
    public int interAcSessionTimeFirstAdForceMaxExternal;
    public int chatInterIdleTimeMillisMinExternal;
    public int chatInterIdleTimeMillisMaxExternal;

    private RemoteConfigStore() {
        // Built with no options, so fetching uses the library's default settings;
        // fetchRemoteConfig later reads developer mode back from these settings.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        FirebaseRemoteConfig.getInstance().setConfigSettings(configSettings);
        // Defaults are registered before applyValues so that keys missing from any fetched config
        // resolve to the XML values rather than the library's static fallbacks.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        // Applied before the fetch because the fetch is asynchronous; without this the fields
        // would stay at zero, false and null until it completes, or for the whole run if it fails.
        applyValues();
        fetchRemoteConfig();
    }

    public static RemoteConfigStore getInstance() {
        if (instance == null) instance = new RemoteConfigStore();
        return instance;
    }

    public void setConfigListener(RemoteConfigListener listener) {
        this.configListener = listener;
    }

    public void setChatObserver(ChatConfigObserver observer) {
        chatObserver = observer;
    }

    public void fetchRemoteConfig() {
        // Cache expiry is in seconds: 0 forces a network fetch when developer mode is on, a
        // refresh is forced, or AppPrefs disallows caching; otherwise it is 3600, so a fetch
        // within an hour of the last successful one returns the cached config.
        long cacheExpiration = FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled()
                || AppPrefs.getInstance().isConfigRefreshForced() || !AppPrefs.getInstance().isConfigCacheAllowed() ? 0 : 3600;
        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values are not visible through getLong and the other getters
                            // until activated, so activation must come before applyValues.
                            FirebaseRemoteConfig.getInstance().activateFetched();
                            applyValues();
                        } else {
                            // An unsuccessful fetch leaves the previously applied fields
                            // untouched; the failure listener below runs for the same failure and
                            // also sends the AppPrefs debug info to Crashlytics.
                            Log.d("restartLogger", task.getException().toString());
                            EventLogger.log("remote config fetch failed - "
                                    + task.getException().toString());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Runs in addition to the else branch of the complete listener, so one
                        // failed fetch produces two event log entries.
                        EventLogger.log("Remote config Failed with msg: ");
                        Crashlytics.log(AppPrefs.getInstance().getDebugInfo());
                    }
                });
    }

    private void applyValues() {
        FirebaseRemoteConfig fireConfig = FirebaseRemoteConfig.getInstance();
        // Firebase returns longs, and the int cast keeps only the low 32 bits, so a configured
        // value above 2,147,483,647 wraps: 3,000,000,000 becomes -1,294,967,296. Only
        // drawerRandomOpenWaitTimeAfterClickMillis below keeps the full long.
        interIdleWaitTimeMin = (int) fireConfig.getLong("inter_idle_wait_time_min_millis");
        interIdleWaitTimeMax = (int) fireConfig.getLong("inter_idle_wait_time_max_millis");
        interAcClicksIntervalMin = (int) fireConfig.getLong("inter_ac_clicks_interval_min");
        interAcClicksIntervalMax = (int) fireConfig.getLong("inter_ac_clicks_interval_max");
        interClicksIntervalMin = (int) fireConfig.getLong("inter_clicks_interval_min");
        interClicksIntervalMax = (int) fireConfig.getLong("inter_clicks_interval_max");
        interSessionTimeFirstAdForceMin = (int) fireConfig.getLong("inter_session_time_first_ad_force_min_millis");
        interSessionTimeFirstAdForceMax = (int) fireConfig.getLong("inter_session_time_first_ad_force_max_millis");
        interAcSessionTimeFirstAdForceMin = (int) fireConfig.getLong("inter_ac_session_time_first_ad_force_min_millis");
        interAcSessionTimeFirstAdForceMax = (int) fireConfig.getLong("inter_ac_session_time_first_ad_force_max_millis");
        chatInterIdleTimeMillisMin = (int) fireConfig.getLong("chat_inter_idle_time_millis_min");
        chatInterIdleTimeMillisMax = (int) fireConfig.getLong("chat_inter_idle_time_millis_max");

        // External variants of the same twelve values, chosen by RemoteConfigAdapter when AppPrefs
        // reported no internal IR.
        interIdleWaitTimeMinExternal = (int) fireConfig.getLong("inter_idle_wait_time_min_millis_external");
        interIdleWaitTimeMaxExternal = (int) fireConfig.getLong("inter_idle_wait_time_max_millis_external");
        interAcClicksIntervalMinExternal = (int) fireConfig.getLong("inter_ac_clicks_interval_min_external");
        interAcClicksIntervalMaxExternal = (int) fireConfig.getLong("inter_ac_clicks_interval_max_external");
        interClicksIntervalMinExternal = (int) fireConfig.getLong("inter_clicks_interval_min_external");
        interClicksIntervalMaxExternal = (int) fireConfig.getLong("inter_clicks_interval_max_external");
        interSessionTimeFirstAdForceMinExternal = (int) fireConfig.getLong("inter_session_time_first_ad_force_min_millis_external");
        interSessionTimeFirstAdForceMaxExternal = (int) fireConfig.getLong("inter_session_time_first_ad_force_max_millis_external");
        interAcSessionTimeFirstAdForceMinExternal = (int) fireConfig.getLong("inter_ac_session_time_first_ad_force_min_millis_external");
        interAcSessionTimeFirstAdForceMaxExternal = (int) fireConfig.getLong("inter_ac_session_time_first_ad_force_max_millis_external");
        chatInterIdleTimeMillisMinExternal = (int) fireConfig.getLong("chat_inter_idle_time_millis_min_external");
        chatInterIdleTimeMillisMaxExternal = (int) fireConfig.getLong("chat_inter_idle_time_millis_max_external");

        rewardVideoHours = (int) fireConfig.getLong("reward_video_hours");
        membershipDialogAppStartupInterval = (int) fireConfig.getLong("membership_dialog_app_startup_interval");
        privacyPolicyVersion = (int) fireConfig.getLong("privacy_policy_version");
        // The two double fields are read with getDouble, so they keep fractions that the int
        // fields would drop.
        chatWindowMultiplyBy = fireConfig.getDouble("chat_window_multiply_by");
        downloadRewardStartingRemote = (int) fireConfig.getLong("download_reward_starting_remote");
        downloadRewardEndingRemote = (int) fireConfig.getLong("download_reward_ending_remote");
        downloadRewardInternalIr = fireConfig.getBoolean("download_reward_internal_ir");
        downloadRewardExternalIr = fireConfig.getBoolean("download_reward_external_ir");
        downloadRewardPrice = fireConfig.getDouble("download_reward_price");
        remoteSelectBannerActiveInternal = fireConfig.getBoolean("remote_select_banner_active_internal");
        remoteSelectBannerActiveExternal = fireConfig.getBoolean("remote_select_banner_active_external");
        drawerNativeAdRefreshIntervalSec = (int) fireConfig.getLong("drawer_native_ad_refresh_interval_sec");
        drawerNativeAdPlacementIndex = (int) fireConfig.getLong("drawer_native_ad_placement_index");
        drawerRandomOpenAppStartInterval = (int) fireConfig.getLong("drawer_random_open_app_start_interval");
        drawerNativeAdEnabled = fireConfig.getBoolean("drawer_native_ad_enabled");
        drawerRandomOpenWaitTimeAfterClickMillis = fireConfig.getLong("drawer_random_open_wait_time_after_click_millis");

        interSmartTvSessionTimeFirstAdForceMaxMillis = (int) fireConfig.getLong("inter_smart_tv_session_time_first_ad_force_max_millis");
        interSmartTvClicksIntervalMax = (int) fireConfig.getLong("inter_smart_tv_clicks_interval_max");
        interSmartTvSessionTimeFirstAdForceMinMillis = (int) fireConfig.getLong("inter_smart_tv_session_time_first_ad_force_min_millis");
        interSmartTvClicksIntervalMin = (int) fireConfig.getLong("inter_smart_tv_clicks_interval_min");
        interSmartTvTouchPadToIgnoreInterval = (int) fireConfig.getLong("inter_smart_tv_touch_pad_to_ignore_interval");

        // When the flag is false, these eight fields are never written and keep null.
        if (awsKeysEnabled) {
            primaryAwsAccessKey = fireConfig.getString("primaryAWSAccessKey");
            primaryAwsSecretKey = fireConfig.getString("primaryAWSSecretKey");
            primaryBucketRef = fireConfig.getString("primaryBucketRef");
            primaryBucketName = fireConfig.getString("primaryBucketName");
            secondaryAwsAccessKey = fireConfig.getString("secondaryAWSAccessKey");
            secondaryAwsSecretKey = fireConfig.getString("secondaryAWSSecretKey");
            secondaryBucketRef = fireConfig.getString("secondaryBucketRef");
            secondaryBucketName = fireConfig.getString("secondaryBucketName");
        }

        aliexpressExternalIrUrl = fireConfig.getString("aliexpressExternalIrUrl");
        diyYouTubeUrl = fireConfig.getString("diyYouTubeUrl");
        latestVersionName = fireConfig.getString("latestVersionName");

        // Listeners are notified only after all assignments, so a listener that reads any getter
        // sees the new set; during the constructor's call both slots are still null, so the
        // initial apply notifies no one.
        if (configListener != null)
            configListener.onConfigUpdated();
        if (chatObserver != null)
            chatObserver.remoteConfUpdated();
    }
}
