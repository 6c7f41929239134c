/*
 * Contract for loading Remote Config, split into a fetch step and a separate activate step.
 */
package com.caldevo.avc.firebase.config;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;

public interface RemoteConfigInitializer {

    void fetchRemoteConfig(Activity activity, OnCompleteListener<Void> onCompleteListener);

    void activateFetched();
}
