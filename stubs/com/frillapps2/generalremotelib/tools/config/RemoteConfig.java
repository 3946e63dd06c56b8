// Stand-in for the remote-control library: the remote config values that it reads.
package com.frillapps2.generalremotelib.tools.config;

import com.frillapps2.generalremotelib.tools.remoteconfig.RemoteConfigWrapper;

public interface RemoteConfig extends RemoteConfigWrapper {
    int getMembershipDialogAppStartupInterval();
    int latestPrivacyPolicyVersion();
    int getRewardVideoHours();
    int getInterIdleWaitTimeMin();
    int getInterIdleWaitTimeMax();
    int getInterClicksIntervalMin();
    int getInterClicksIntervalMax();
    int getInterSessionTimeFirstAdForceMin();
    int getInterSessionTimeFirstAdForceMax();
    int getInterAcSessionTimeFirstAdForceMin();
    int getInterAcSessionTimeFirstAdForceMax();
    int getInterAcClicksIntervalMin();
    int getInterAcClicksIntervalMax();
    int getDownloadRewardStartingRemote();
    int getDownloadRewardEndingRemote();
    int getDrawerNativeAdRefreshIntervalSec();
    int getDrawerNativeAdPlacementIndex();
    int getDrawerRandomOpenAppStartInterval();
    int getInterSmartTvSessionTimeFirstAdForceMaxMillis();
    int getInterSmartTvClicksIntervalMax();
    int getInterSmartTvSessionTimeFirstAdForceMinMillis();
    int getInterSmartTvClicksIntervalMin();
    int getInterSmartTvTouchPadToIgnoreInterval();
    String getPrimaryAwsAccessKey();
    String getPrimaryAwsSecretKey();
    String getSecondaryAwsAccessKey();
    String getSecondaryAwsSecretKey();
    String getPrimaryBucketRef();
    String getSecondaryBucketRef();
    String getPrimaryBucketName();
    String getSecondaryBucketName();
    String getAliexpressExternalIrUrl();
    String getDiyYouTubeUrl();
    boolean isDrawerNativeAdEnabled();
    boolean isDownloadRewardInternalIr();
    boolean isDownloadRewardExternalIr();
    boolean isRemoteSelectBannerActiveInternal();
    boolean isRemoteSelectBannerActiveExternal();
    long getDrawerRandomOpenWaitTimeAfterClickMillis();
    double getDownloadRewardPrice();
}
