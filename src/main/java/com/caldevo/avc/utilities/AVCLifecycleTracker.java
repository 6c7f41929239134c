package com.caldevo.avc.utilities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

/**
 * Counts the app's started activities to see it go to the background (none left started) and come
 * back (the first one started again), and logs both; coming back carries the seconds spent off
 * screen. An activity recreated for a configuration change does not count as leaving.
 */
public class AVCLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final AnalyticsManager analyticsManager;
    private int startedActivities;
    /**
     * elapsedRealtime when the app went to the background; 0 while it is in the foreground.
     */
    private long backgroundSince;

    public AVCLifecycleTracker(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && backgroundSince != 0) {
            int offscreenSeconds = (int) ((SystemClock.elapsedRealtime() - backgroundSince) / 1000);
            backgroundSince = 0;
            analyticsManager.logEventWithIntParam("coming_to_foreground", "offscreen_time", offscreenSeconds);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            backgroundSince = SystemClock.elapsedRealtime();
            analyticsManager.logEvent("going_to_background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
