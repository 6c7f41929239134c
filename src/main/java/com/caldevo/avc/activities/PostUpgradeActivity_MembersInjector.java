package com.caldevo.avc.activities;

import android.content.SharedPreferences;

/**
 * Sets the fields PostUpgradeActivity declares itself (preferences); DaggerAVCApplicationComponent
 * calls these static methods after filling the AVCActivity fields through
 * AVCActivity_MembersInjector.
 */
public final class PostUpgradeActivity_MembersInjector {
  public static void injectPreferences(PostUpgradeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
