/*
 * Wraps the static android.hardware.Camera calls in instance methods, so the capturer gets
 * cameras, their parameters, their info and the camera count through an object passed to its
 * constructor.
 */
package com.caldevo.avc.services.opentok;

import android.hardware.Camera;

/**
 * Provides caller with access to {@link Camera} instance.
 */

public class CameraProvider {

    Camera.Parameters getCameraParameters(Camera camera) {
        return camera.getParameters();
    }

    Camera.CameraInfo getCameraInfo(int camIndex) {

        // A new CameraInfo is filled on each call, so callers never share one object.
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(camIndex, camInfo);
        return camInfo;
    }

    int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    Camera openCamera(int camIndex) {
        return Camera.open(camIndex);
    }
}
