// Stand-in for Datadog's TrackingConsent (dd-sdk-android).
package com.datadog.android.privacy;

public enum TrackingConsent {
    GRANTED
}
