package com.caldevo.avc.utilities;

import android.content.SharedPreferences;

import com.caldevo.avc.models.CommonProfile;

import javax.inject.Inject;

/**
 * Reads the stored CommonProfile; AVCStorageUtility asks it for each fresh copy.
 */
public class CommonProfileFactory {

    @Inject
    public CommonProfileFactory() {
    }

    public CommonProfile create(SharedPreferences preferences) {
        return new CommonProfile(preferences);
    }
}
