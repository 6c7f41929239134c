// Stand-in for Datadog's GlobalRum (dd-sdk-android): holds the registered RUM monitor; no
// monitoring service is reachable here, so global attributes are written to Logcat.
package com.datadog.android.rum;

import android.util.Log;

public final class GlobalRum {

    private static final String TAG = "GlobalRum";
    private static RumMonitor monitor;

    private GlobalRum() {
    }

    /** Returns false and keeps the registered monitor when there already is one. */
    public static synchronized boolean registerIfAbsent(RumMonitor rumMonitor) {
        if (monitor != null) {
            return false;
        }
        monitor = rumMonitor;
        Log.i(TAG, "RUM monitor registered");
        return true;
    }

    public static void addAttribute(String key, Object value) {
        Log.i(TAG, "Global attribute " + key + "=" + value);
    }
}
