/*
 * Boots the app process. It sets up Datadog RUM and Crashlytics crash reporting, builds the Dagger
 * application component, injects its own analytics, preferences and build-info fields, and then
 * records analytics user properties. A crash handler installed during startup schedules a relaunch
 * of the launch activity one second after any uncaught exception, then passes the error on.
 * Activities reach the shared dependency graph through getAvcApplicationComponent, which is only
 * set once onCreate has run, and read version text through getAppNameVersionString.
 */
package com.caldevo.avc;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.datadog.android.Datadog;
import com.datadog.android.DatadogSite;
import com.datadog.android.core.configuration.Configuration;
import com.datadog.android.core.configuration.Credentials;
import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.rum.GlobalRum;
import com.datadog.android.rum.RumMonitor;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.caldevo.avc.dagger.AVCApplicationComponent;
import com.caldevo.avc.dagger.AVCModule;
import com.caldevo.avc.dagger.DaggerAVCApplicationComponent;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.utilities.AVCLifecycleTracker;
import com.caldevo.avc.utilities.BuildConfigUtility;

import java.util.List;

import javax.inject.Inject;

public class AVCApplication extends Application {
    private static final String TAG = "AVCApplication";

    static {
        // Until onCreate installs its own handler, any uncaught exception ends the process at once
        // with exit status 10.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.exit(10));
    }

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    BuildConfigUtility buildConfigUtility;

    /**
     * Built in onCreate and null before then, so getAvcApplicationComponent must not be called
     * earlier.
     */
    private AVCApplicationComponent avcApplicationComponent;

    public AVCApplicationComponent getAvcApplicationComponent() {
        return avcApplicationComponent;
    }

    public void setAvcApplicationComponent(AVCApplicationComponent avcApplicationComponent) {
        this.avcApplicationComponent = avcApplicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The four true flags are passed to the builder by position. Interactions are tracked, and
        // main-thread tasks taking longer than 250 ms are reported as long tasks.
        Configuration configuration = new Configuration.Builder(true, true, true,
                true)
        .trackInteractions().trackLongTasks(250L).useSite(DatadogSite.US1)
        .build();

        Datadog.initialize(this, new Credentials("DATADOG_CLIENT_TOKEN_PLACEHOLDER",
               "prod", "avc-android", "DATADOG_RUM_APPLICATION_ID_PLACEHOLDER", "avc-android-app"),
                configuration,
                TrackingConsent.GRANTED);

        // registerIfAbsent leaves an already registered monitor in place, so repeated calls keep
        // the first one.
        GlobalRum.registerIfAbsent(new RumMonitor.Builder().build());

        GlobalRum.addAttribute("barometerit", "041800000R7S");

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Captures whichever handler is the default at this point, starting with the exit-with-10
        // handler from the static block. The new handler delegates to it after scheduling the
        // restart.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new AVCUncaughtExceptionHandler(this, defaultHandler));

        // Injection must finish before setUpAnalyticsProperties, which dereferences
        // analyticsManager and sharedPreferences.
        avcApplicationComponent = DaggerAVCApplicationComponent.builder()
                .aVCModule(new AVCModule(this))
                .build();
        avcApplicationComponent.inject(this);

        FirebaseApp.initializeApp(this);

        setUpAnalyticsProperties();
    }

    private void setUpAnalyticsProperties() {
        // The lifecycle tracker shares the injected analyticsManager, so per-activity events go to
        // the same analytics instance as the properties set below.
        registerActivityLifecycleCallbacks(new AVCLifecycleTracker(analyticsManager));

        // For example, a system font scale of 1.15 is sent as the string "1.15".
        float fontScale = getResources().getConfiguration().fontScale;
        analyticsManager.setProperty("font_scale", Float.toString(fontScale));

        // The contains checks mean a missing key sets no property at all, so the NO_SERVICE_TYPE
        // and empty-string defaults are never reported.
        if (sharedPreferences.contains("SERVICE_TYPE_PREFERENCE_KEY")) {
            long serviceType = sharedPreferences.getLong("SERVICE_TYPE_PREFERENCE_KEY", CommonProfile.NO_SERVICE_TYPE);
            analyticsManager.setProperty("service_type", serviceType);
        }

        if (sharedPreferences.contains("STATE_PREFERENCE_KEY")) {
            String state = sharedPreferences.getString("STATE_PREFERENCE_KEY", "");
            analyticsManager.setProperty("state", state);
        }
    }

    public String getVersionNumber() {
        return buildConfigUtility.getAppVersionString();
    }

    public String getAppNameVersionString() {
        // Fills the version_string resource's format arguments with the app name resource and the
        // version from BuildConfigUtility.
        return this.getString(R.string.version_string, this.getString(R.string.app_name), getVersionNumber());
    }

    public static boolean isRunningOreo() {
        // N_MR1 is API 25, so this is true from API 26 up: API 25 gives false, API 26 gives true.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1;
    }

    private boolean isRunningTest() {
        try {
            Class.forName("com.caldevo.avc.activities.PostUpgradeActivityTest");
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * As an inner class it also holds a reference to the enclosing AVCApplication, besides the
     * application field.
     */
    private class AVCUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        final Application application;
        final Thread.UncaughtExceptionHandler crashlyticsUEH;

        AVCUncaughtExceptionHandler(Application application,
                                    Thread.UncaughtExceptionHandler crashlyticsUEH) {
            this.application = application;
            this.crashlyticsUEH = crashlyticsUEH;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Intent intent = application.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(application.getBaseContext().getPackageName());
            // When the package has no launch activity, the method returns here and the delegate
            // handler is never called.
            if(intent == null)  {
                return;
            }

            // CRASHED marks the relaunch, and CLEAR_TOP drops activities above the launch activity
            // if it is still in the task.
            intent.putExtra("CRASHED", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
                // Only the first app task is finished and removed from recents; any others stay.
                if (tasks != null && !tasks.isEmpty()) {
                    tasks.get(0).finishAndRemoveTask();
                }
            }
            // FLAG_CANCEL_CURRENT discards a pending intent already held for the same request
            // code, so the latest crash's intent is the one delivered. FLAG_IMMUTABLE keeps its
            // extras fixed.
            PendingIntent pendingIntent = PendingIntent.getActivity(application, 15965, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager)application.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC fires one second from now but does not wake the device, so a sleeping device
                // relaunches only once it wakes.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
            }

            // Delegating last means the restart is already scheduled before the delegate reports
            // or terminates.
            crashlyticsUEH.uncaughtException(thread, throwable);
        }
    }
}
