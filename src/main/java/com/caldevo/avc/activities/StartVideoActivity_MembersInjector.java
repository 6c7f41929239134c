package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

/**
 * Sets the fields StartVideoActivity declares itself (avcPermissionsUtility, remoteConfigWrapper,
 * avcStorageUtility); DaggerAVCApplicationComponent calls these static methods after filling the
 * AVCActivity fields through AVCActivity_MembersInjector.
 */
public final class StartVideoActivity_MembersInjector {
  public static void injectAvcPermissionsUtility(StartVideoActivity instance, AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }

  public static void injectRemoteConfigWrapper(StartVideoActivity instance, RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectAvcStorageUtility(StartVideoActivity instance, AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }
}
