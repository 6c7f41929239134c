/*
 * Static setters, each of which assigns one injected dependency directly into the matching field
 * of an InitiateCallActivity. This works only because those fields are not private and this class
 * is in the same package; each call replaces any earlier value.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;

/**
 * Sets the fields InitiateCallActivity declares itself (preferences, avcPermissionsUtility,
 * avcStorageUtility, buildConfigUtility); DaggerAVCApplicationComponent calls these static methods
 * after filling the AVCActivity fields through AVCActivity_MembersInjector.
 */
public final class InitiateCallActivity_MembersInjector {
  public static void injectPreferences(InitiateCallActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAvcPermissionsUtility(InitiateCallActivity instance, AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }

  public static void injectAvcStorageUtility(InitiateCallActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  /**
   * This is the utility onCreate uses for the claim number tab's title, so it must be set before
   * that activity's onCreate body runs.
   */
  public static void injectBuildConfigUtility(InitiateCallActivity instance, BuildConfigUtility buildConfigUtility) {
    instance.buildConfigUtility = buildConfigUtility;
  }
}
