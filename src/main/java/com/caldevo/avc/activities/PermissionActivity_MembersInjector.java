package com.caldevo.avc.activities;

import com.caldevo.avc.utilities.AVCPermissionsUtility;

/**
 * Sets the fields PermissionActivity declares itself (avcPermissionsUtility);
 * DaggerAVCApplicationComponent calls these static methods after filling the AVCActivity fields
 * through AVCActivity_MembersInjector.
 */
public final class PermissionActivity_MembersInjector {
  public static void injectAvcPermissionsUtility(PermissionActivity instance, AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }
}
