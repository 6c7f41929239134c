/*
 * Reports the default display's current rotation to the capturer, which uses it to rotate each
 * frame. A null WindowManager is logged as a warning and the rotation then stays at ROTATION_0.
 */
package com.caldevo.avc.services.opentok;

import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.caldevo.avc.utilities.AVCLogger;

/**
 * Provides caller with access to {@link Display} instance.
 */
class DisplayProvider {

    private final Display display;

    DisplayProvider(WindowManager windowManager) {

        if (windowManager == null) {
            display = null;
            AVCLogger.logWarning(DisplayProvider.class.getName(), "Could not retrieve Display. Defaulting rotation to Zero");
        } else {
            display = windowManager.getDefaultDisplay();
        }
    }

    int getRotation() {

        // The rotation is read from the display on each call, so it follows the device as it
        // turns. Without a display, ROTATION_0 is returned.
        int screenRotation = Surface.ROTATION_0;

        if (display != null) {
            screenRotation = this.display.getRotation();
        }

        return screenRotation;
    }
}
