package com.caldevo.avc.utilities;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Writes the app's log lines to Logcat; exceptions also go to the crash reporter that
 * AVCApplication enables.
 */
public final class AVCLogger {

    private AVCLogger() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
