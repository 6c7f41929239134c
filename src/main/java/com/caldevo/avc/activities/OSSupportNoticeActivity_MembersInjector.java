package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.AVCStorageUtility;

/**
 * Sets the fields OSSupportNoticeActivity declares itself (remoteConfigWrapper, avcStorageUtility,
 * sharedPreferences); DaggerAVCApplicationComponent calls these static methods after filling the
 * AVCActivity fields through AVCActivity_MembersInjector.
 */
public final class OSSupportNoticeActivity_MembersInjector {
  public static void injectRemoteConfigWrapper(OSSupportNoticeActivity instance, RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectAvcStorageUtility(OSSupportNoticeActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectSharedPreferences(OSSupportNoticeActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
