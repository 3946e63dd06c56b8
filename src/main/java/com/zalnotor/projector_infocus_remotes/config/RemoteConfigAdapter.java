/*
 * Exposes the values held in RemoteConfigStore through the two config interfaces that the chat
 * module and the remote library expect, so neither reads the store's fields directly. Each getter
 * looks the store up at call time and returns the field's current value, so results change once a
 * fetch is applied, without recreating the adapter. A group of ad-timing getters picks between two
 * field sets according to whether AppPrefs reported internal IR when the singleton was built.
 * refresh and the two listener setters pass straight through to the store, which notifies the
 * listeners after it applies fetched values.
 */
package com.zalnotor.projector_infocus_remotes.config;

import chat.rocket.android.helper.remoteconfig.ChatConfigObserver;
import chat.rocket.android.helper.remoteconfig.ChatRemoteConfig;

import com.frillapps2.generalremotelib.tools.config.RemoteConfig;
import com.frillapps2.generalremotelib.tools.config.RemoteConfigListener;
import com.frillapps2.generalremotelib.tools.storage.AppPrefs;

public class RemoteConfigAdapter implements ChatRemoteConfig, RemoteConfig {

    /**
     * Read once from AppPrefs.hasInternalIr in the constructor; a later change in AppPrefs is not
     * seen by this instance.
     */
    private final boolean useInternalConfig;

    /**
     * Created on the first getInstance call and then kept, since nothing here resets it.
     */
    private static RemoteConfigAdapter instance;

    private RemoteConfigAdapter() {
        useInternalConfig = AppPrefs.getInstance().hasInternalIr();
    }

    /**
     * The first call needs AppPrefs.getInstance() to be usable, because the constructor reads from
     * it.
     */
    public static RemoteConfigAdapter getInstance() {
        if (instance == null) instance = new RemoteConfigAdapter();
        return instance;
    }

    @Override
    public int getMembershipDialogAppStartupInterval() {
        // The first getter call creates the store, which registers defaults, applies them and
        // starts a fetch, so early reads return default or previously activated values rather than
        // freshly fetched ones.
        return RemoteConfigStore.getInstance().membershipDialogAppStartupInterval;
    }

    @Override
    public int latestPrivacyPolicyVersion() {
        return RemoteConfigStore.getInstance().privacyPolicyVersion;
    }

    @Override
    public int getRewardVideoHours() {
        return RemoteConfigStore.getInstance().rewardVideoHours;
    }

    @Override
    public String getPrimaryAwsAccessKey() {
        // This getter and the other key and bucket getters return null if the store never read
        // those fields, which happens when its awsKeysEnabled flag is false.
        return RemoteConfigStore.getInstance().primaryAwsAccessKey;
    }

    @Override
    public String getPrimaryAwsSecretKey() {
        return RemoteConfigStore.getInstance().primaryAwsSecretKey;
    }

    @Override
    public String getSecondaryAwsAccessKey() {
        return RemoteConfigStore.getInstance().secondaryAwsAccessKey;
    }

    @Override
    public String getSecondaryAwsSecretKey() {
        return RemoteConfigStore.getInstance().secondaryAwsSecretKey;
    }

    @Override
    public String getPrimaryBucketRef() {
        return RemoteConfigStore.getInstance().primaryBucketRef;
    }

    @Override
    public String getSecondaryBucketRef() {
        return RemoteConfigStore.getInstance().secondaryBucketRef;
    }

    @Override
    public String getPrimaryBucketName() {
        return RemoteConfigStore.getInstance().primaryBucketName;
    }

    @Override
    public String getSecondaryBucketName() {
        return RemoteConfigStore.getInstance().secondaryBucketName;
    }

    @Override
    public void refresh() {
        // Starts an asynchronous fetch and returns at once; the getters keep returning the old
        // values until the fetch succeeds and the store applies it.
        RemoteConfigStore.getInstance().fetchRemoteConfig();
    }

    @Override
    public double chatWindowMultiplyBy() {
        return RemoteConfigStore.getInstance().chatWindowMultiplyBy;
    }

    @Override
    public int getInterIdleWaitTimeMin() {
        // Example: with hasInternalIr true at construction this returns interIdleWaitTimeMin,
        // otherwise interIdleWaitTimeMinExternal; each getter through chatInterIdleTimeMillisMax
        // follows the same pattern with its own field pair.
        return useInternalConfig ? RemoteConfigStore.getInstance().interIdleWaitTimeMin :
                RemoteConfigStore.getInstance().interIdleWaitTimeMinExternal;
    }

    @Override
    public int getInterIdleWaitTimeMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interIdleWaitTimeMax :
                RemoteConfigStore.getInstance().interIdleWaitTimeMaxExternal;
    }

    @Override
    public int getInterClicksIntervalMin() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interClicksIntervalMin :
                RemoteConfigStore.getInstance().interClicksIntervalMinExternal;
    }

    @Override
    public int getInterClicksIntervalMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interClicksIntervalMax :
                RemoteConfigStore.getInstance().interClicksIntervalMaxExternal;
    }

    @Override
    public int getInterSessionTimeFirstAdForceMin() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interSessionTimeFirstAdForceMin :
                RemoteConfigStore.getInstance().interSessionTimeFirstAdForceMinExternal;
    }

    @Override
    public int getInterSessionTimeFirstAdForceMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interSessionTimeFirstAdForceMax :
                RemoteConfigStore.getInstance().interSessionTimeFirstAdForceMaxExternal;
    }

    @Override
    public int getInterAcSessionTimeFirstAdForceMin() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interAcSessionTimeFirstAdForceMin :
                RemoteConfigStore.getInstance().interAcSessionTimeFirstAdForceMinExternal;
    }

    @Override
    public int getInterAcSessionTimeFirstAdForceMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interAcSessionTimeFirstAdForceMax :
                RemoteConfigStore.getInstance().interAcSessionTimeFirstAdForceMaxExternal;
    }

    @Override
    public int getInterAcClicksIntervalMin() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interAcClicksIntervalMin :
                RemoteConfigStore.getInstance().interAcClicksIntervalMinExternal;
    }

    @Override
    public int getInterAcClicksIntervalMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().interAcClicksIntervalMax :
                RemoteConfigStore.getInstance().interAcClicksIntervalMaxExternal;
    }

    /**
     * The chat idle bounds are switched by the same flag as the ad timings above, so both change
     * together for a device.
     */
    @Override
    public int chatInterIdleTimeMillisMin() {
        return useInternalConfig ? RemoteConfigStore.getInstance().chatInterIdleTimeMillisMin :
                RemoteConfigStore.getInstance().chatInterIdleTimeMillisMinExternal;
    }

    @Override
    public int chatInterIdleTimeMillisMax() {
        return useInternalConfig ? RemoteConfigStore.getInstance().chatInterIdleTimeMillisMax :
                RemoteConfigStore.getInstance().chatInterIdleTimeMillisMaxExternal;
    }

    /**
     * The reward, banner and drawer getters from here on ignore useInternalConfig; where internal
     * and external variants exist, both are exposed as separate methods and the caller chooses.
     */
    @Override
    public int getDownloadRewardStartingRemote() {
        return RemoteConfigStore.getInstance().downloadRewardStartingRemote;
    }

    @Override
    public int getDownloadRewardEndingRemote() {
        return RemoteConfigStore.getInstance().downloadRewardEndingRemote;
    }

    @Override
    public int getDrawerNativeAdRefreshIntervalSec() {
        return RemoteConfigStore.getInstance().drawerNativeAdRefreshIntervalSec;
    }

    @Override
    public int getDrawerNativeAdPlacementIndex() {
        return RemoteConfigStore.getInstance().drawerNativeAdPlacementIndex;
    }

    @Override
    public int getDrawerRandomOpenAppStartInterval() {
        return RemoteConfigStore.getInstance().drawerRandomOpenAppStartInterval;
    }

    @Override
    public boolean isDrawerNativeAdEnabled() {
        return RemoteConfigStore.getInstance().drawerNativeAdEnabled;
    }

    @Override
    public long getDrawerRandomOpenWaitTimeAfterClickMillis() {
        return RemoteConfigStore.getInstance().drawerRandomOpenWaitTimeAfterClickMillis;
    }

    @Override
    public boolean isDownloadRewardInternalIr() {
        // Both IR-flavour reward flags are read independently, so both can be true or both false
        // at once.
        return RemoteConfigStore.getInstance().downloadRewardInternalIr;
    }

    @Override
    public boolean isDownloadRewardExternalIr() {
        return RemoteConfigStore.getInstance().downloadRewardExternalIr;
    }

    @Override
    public double getDownloadRewardPrice() {
        return RemoteConfigStore.getInstance().downloadRewardPrice;
    }

    @Override
    public boolean isRemoteSelectBannerActiveInternal() {
        return RemoteConfigStore.getInstance().remoteSelectBannerActiveInternal;
    }

    @Override
    public boolean isRemoteSelectBannerActiveExternal() {
        return RemoteConfigStore.getInstance().remoteSelectBannerActiveExternal;
    }

    @Override
    public String getAliexpressExternalIrUrl() {
        return RemoteConfigStore.getInstance().aliexpressExternalIrUrl;
    }

    @Override
    public String getDiyYouTubeUrl() {
        return RemoteConfigStore.getInstance().diyYouTubeUrl;
    }


    @Override
    public void setConfigListener(RemoteConfigListener listener) {
        // Calling this creates the store first if needed, so the store's initial apply in its
        // constructor has already run with no listener; the listener hears only of later
        // successful fetches, and each call replaces the previous listener.
        RemoteConfigStore.getInstance().setConfigListener(listener);
    }

    @Override
    public void setChatObserver(ChatConfigObserver chatConfigObserver) {
        // Same single-slot replacement and timing as the config listener above.
        RemoteConfigStore.getInstance().setChatObserver(chatConfigObserver);
    }

    @Override
    public int getInterSmartTvSessionTimeFirstAdForceMaxMillis() {
        // The smart-TV values do not depend on useInternalConfig.
        return RemoteConfigStore.getInstance().interSmartTvSessionTimeFirstAdForceMaxMillis;
    }

    @Override
    public int getInterSmartTvClicksIntervalMax() {
        return RemoteConfigStore.getInstance().interSmartTvClicksIntervalMax;
    }

    @Override
    public int getInterSmartTvSessionTimeFirstAdForceMinMillis() {
        return RemoteConfigStore.getInstance().interSmartTvSessionTimeFirstAdForceMinMillis;
    }

    @Override
    public int getInterSmartTvClicksIntervalMin() {
        return RemoteConfigStore.getInstance().interSmartTvClicksIntervalMin;
    }

    @Override
    public int getInterSmartTvTouchPadToIgnoreInterval() {
        return RemoteConfigStore.getInstance().interSmartTvTouchPadToIgnoreInterval;
    }

}
