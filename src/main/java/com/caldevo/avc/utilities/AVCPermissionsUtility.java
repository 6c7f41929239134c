package com.caldevo.avc.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

/**
 * Checks the permissions a video call needs: the camera and the microphone.
 */
public class AVCPermissionsUtility {

    private static final String[] VIDEO_CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Inject
    public AVCPermissionsUtility() {
    }

    /**
     * True when every video call permission is already granted, so the permission screen can be
     * skipped.
     */
    public boolean havePermissionsBeenGrantedPreviously(Activity activity) {
        for (String permission : VIDEO_CALL_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
