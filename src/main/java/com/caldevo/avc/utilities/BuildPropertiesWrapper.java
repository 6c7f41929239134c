package com.caldevo.avc.utilities;

import android.content.Context;
import android.os.Build;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import javax.inject.Inject;

/**
 * The device's build properties behind an injectable object, so OS-support checks can be given
 * another SDK level.
 */
public class BuildPropertiesWrapper {

    /**
     * Takes the arguments the Dagger graph gives it (see BuildPropertiesWrapper_Factory); the SDK
     * level needs neither.
     */
    @Inject
    public BuildPropertiesWrapper(Context context, AnalyticsManager analyticsManager) {
    }

    public int getBuildVersionSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
