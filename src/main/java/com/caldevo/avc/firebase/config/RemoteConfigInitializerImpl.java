/*
 * Loads Remote Config through an injected FirebaseRemoteConfig instance. fetchRemoteConfig applies
 * the settings and defaults, starts a fetch, and hands its completion to the caller's listener.
 * Fetched values reach the getters only after the caller also calls activateFetched.
 */
package com.caldevo.avc.firebase.config;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.caldevo.avc.R;
import com.caldevo.avc.utilities.BuildConfigUtility;

public class RemoteConfigInitializerImpl implements RemoteConfigInitializer {

    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private final BuildConfigUtility buildConfigUtility;

    public RemoteConfigInitializerImpl(FirebaseRemoteConfig firebaseRemoteConfig, BuildConfigUtility buildConfigUtility) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.buildConfigUtility = buildConfigUtility;
    }

    @Override
    public void fetchRemoteConfig(Activity activity, OnCompleteListener<Void> onCompleteListener) {
        // A zero minimum fetch interval turns off client-side throttling, so each fetch goes to
        // the server instead of reusing a recent result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults are what the getters return for any key the server does not supply.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // fetch(0) also sets a zero cache expiration for this call. The listener is tied to the
        // activity, so it is dropped if the activity stops first.
        firebaseRemoteConfig
                .fetch(0)
                .addOnCompleteListener(activity, onCompleteListener);
    }

    @Override
    public void activateFetched() {
        firebaseRemoteConfig.activate();
    }
}
