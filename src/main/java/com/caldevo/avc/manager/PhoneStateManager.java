/*
 * Lets one listener follow phone calls starting and ending, and reports whether a call is in
 * progress.
 */
package com.caldevo.avc.manager;

public interface PhoneStateManager {
    void setListener(PhoneStateListener listener);
    void removeListener();
    boolean isOnPhoneCall();
}
