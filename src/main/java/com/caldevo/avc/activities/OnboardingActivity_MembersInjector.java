package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.utilities.AVCStorageUtility;

/**
 * Sets the fields OnboardingActivity declares itself (avcStorageUtility, preferences);
 * DaggerAVCApplicationComponent calls these static methods after filling the AVCActivity fields
 * through AVCActivity_MembersInjector.
 */
public final class OnboardingActivity_MembersInjector {
  public static void injectAvcStorageUtility(OnboardingActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectPreferences(OnboardingActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
