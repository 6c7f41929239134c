/*
 * Answers each RemoteConfigWrapper query by reading one key from the injected
 * FirebaseRemoteConfig. The two support checks are the exception: they compare the device SDK
 * level from BuildPropertiesWrapper with two thresholds read as longs. Reads return the most
 * recently activated values, so a fetch has no effect here until it is activated.
 */
package com.caldevo.avc.firebase.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;

public class RemoteConfigWrapperImpl implements RemoteConfigWrapper {

    private final BuildPropertiesWrapper buildPropertiesWrapper;
    private final FirebaseRemoteConfig firebaseConfig;

    public RemoteConfigWrapperImpl(
            BuildPropertiesWrapper buildPropertiesWrapper,
            FirebaseRemoteConfig firebaseConfig) {
        this.buildPropertiesWrapper = buildPropertiesWrapper;
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public boolean isEarlyNoticeActive() {
        long sdkLevel = buildPropertiesWrapper.getBuildVersionSdkInt();
        // Marks a half-open window (ended, notice], which does not overlap isSupportEndedActive.
        // Example: ended 21, notice 23. SDK 22 and 23 give true, 21 gives false because support
        // has ended, and 24 gives false.
        return sdkLevel <= getEarlyNoticeVersion() &&
                sdkLevel > getSupportEndedVersion();
    }

    @Override
    public boolean isSupportEndedActive() {
        // Inclusive: with a threshold of 21, SDK 21 returns true. If both thresholds resolve to 0,
        // neither check is true on any device, since SDK levels are positive.
        return buildPropertiesWrapper.getBuildVersionSdkInt() <= getSupportEndedVersion();
    }

    @Override
    public String getEndSupportDateString() {
        return firebaseConfig.getString(RemoteConfigConstants.SUPPORT_END_DATE_KEY);
    }

    @Override
    public String getSupportAdvisedVersion() {
        return firebaseConfig.getString(RemoteConfigConstants.SUPPORT_ADVISED_VERSION);
    }

    @Override
    public String getRecordVideoNoticeText() {
        return firebaseConfig.getString(RemoteConfigConstants.RECORD_VIDEO_NOTICE_TEXT);
    }

    @Override
    public String getEstimateShareUrl() {
        return firebaseConfig.getString(RemoteConfigConstants.ESTIMATE_SHARE_URL);
    }


    @Override
    public boolean showAlertBanner() {
        return firebaseConfig.getBoolean(RemoteConfigConstants.MOBILE_ALERT_BANNER_SHOW);
    }

    @Override
    public String getAlertBannerMessage() {
        return firebaseConfig.getString(RemoteConfigConstants.MOBILE_ALERT_BANNER_MESSAGE);
    }

    @Override
    public boolean getPhotoEnhancementFeatureFlag() {
        return firebaseConfig.getBoolean(RemoteConfigConstants.PHOTO_ENHANCEMENT_FEATURE_FLAG_ANDROID);
    }

    @Override
    public boolean getDirectConnectFeatureFlag() {
        return firebaseConfig.getBoolean(RemoteConfigConstants.FEATURE_FLAG_DIRECT_CONNECT_ANDROID);
    }

    private long getSupportEndedVersion() {
        return firebaseConfig.getLong(RemoteConfigConstants.SUPPORT_ENDED_VERSION_KEY);
    }

    private long getEarlyNoticeVersion() {
        return firebaseConfig.getLong(RemoteConfigConstants.EARLY_NOTICE_VERSION_KEY);
    }

    @Override
    public void fetchRemoteConfig() {
        // Works on the FirebaseRemoteConfig singleton and returns at once. Only after a successful
        // fetch does it call fetchAndActivate, which fetches again and then activates, so a failed
        // first fetch leaves the active values unchanged.
        FirebaseRemoteConfig
                .getInstance()
                .fetch()
                .addOnCompleteListener((task) -> {
                    if (task.isSuccessful())
                        FirebaseRemoteConfig.getInstance().fetchAndActivate();
                });
    }
}
