package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.AVCStorageUtility;

/**
 * Sets the fields MultiCompanyActivity declares itself (avcStorageUtility, apiService,
 * preferences, remoteConfigWrapper); DaggerAVCApplicationComponent calls these static methods
 * after filling the AVCActivity fields through AVCActivity_MembersInjector.
 */
public final class MultiCompanyActivity_MembersInjector {
  public static void injectAvcStorageUtility(MultiCompanyActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectApiService(MultiCompanyActivity instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectPreferences(MultiCompanyActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRemoteConfigWrapper(MultiCompanyActivity instance, RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
