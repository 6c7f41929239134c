// Stand-in for Datadog's SDK entry point (dd-sdk-android): no monitoring service is reachable
// here, so initializing writes the set-up it was given to Logcat.
package com.datadog.android;

import android.content.Context;
import android.util.Log;

import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;

public final class Datadog {

    private static final String TAG = "Datadog";

    private Datadog() {
    }

    public static void initialize(Context context, Credentials credentials, Configuration configuration,
                                  TrackingConsent trackingConsent) {
        Log.i(TAG, "Initialized for " + context.getPackageName() + ": " + credentials + ", "
                + configuration + ", consent " + trackingConsent);
    }
}
