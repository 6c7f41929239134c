/*
 * Holds the Firebase Remote Config keys that the app reads. Each constant is passed to exactly one
 * getString, getBoolean or getLong call in RemoteConfigWrapperImpl, so renaming a value here
 * changes which server parameter that getter reads.
 */
package com.caldevo.avc.firebase.config;

public final class RemoteConfigConstants {

    public static final String SUPPORT_END_DATE_KEY = "android_support_notice_date";
    public static final String SUPPORT_ADVISED_VERSION = "android_support_advised_version";
    /**
     * Read as a long and compared with the device SDK level. A level at or below this value counts
     * as support ended.
     */
    public static final String SUPPORT_ENDED_VERSION_KEY = "android_support_ended_latest_version";
    /**
     * Read as a long. SDK levels above the ended threshold and at or below this value get the
     * early notice.
     */
    public static final String EARLY_NOTICE_VERSION_KEY = "android_support_notice_latest_version";
    public static final String RECORD_VIDEO_NOTICE_TEXT = "record_video_notice_text";
    public static final String ESTIMATE_SHARE_URL = "estimate_schare_url";
    public static final String MOBILE_ALERT_BANNER_SHOW = "mobile_alert_banner_show";
    public static final String MOBILE_ALERT_BANNER_MESSAGE = "mobile_alert_banner_message";
    public static final String PHOTO_ENHANCEMENT_FEATURE_FLAG_ANDROID = "photo_enhancement_feature_flag_android";
    public static final String FEATURE_FLAG_DIRECT_CONNECT_ANDROID = "feature_flag_direct_connect_android";

    /**
     * Throws even if reached through reflection, so the class only ever serves as a holder of
     * static constants.
     */
    private RemoteConfigConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}
