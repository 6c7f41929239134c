/*
 * Read-only access to the app's Remote Config values: support-notice state derived from the device
 * SDK level, notice and banner texts, a share URL and feature flags, plus a call to refresh them.
 */
package com.caldevo.avc.firebase.config;

public interface RemoteConfigWrapper {

    boolean isEarlyNoticeActive();

    boolean isSupportEndedActive();

    String getEndSupportDateString();

    String getSupportAdvisedVersion();

    String getRecordVideoNoticeText();

    String getEstimateShareUrl();

    boolean showAlertBanner();

    String getAlertBannerMessage();

    boolean getPhotoEnhancementFeatureFlag();

    boolean getDirectConnectFeatureFlag();

    void fetchRemoteConfig();
}
