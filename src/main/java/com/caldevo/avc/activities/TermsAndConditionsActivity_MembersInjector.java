package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.utilities.AVCStorageUtility;

/**
 * Sets the fields TermsAndConditionsActivity declares itself (avcStorageUtility, preferences);
 * DaggerAVCApplicationComponent calls these static methods after filling the AVCActivity fields
 * through AVCActivity_MembersInjector.
 */
public final class TermsAndConditionsActivity_MembersInjector {
  public static void injectAvcStorageUtility(TermsAndConditionsActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectPreferences(TermsAndConditionsActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
