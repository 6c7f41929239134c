/*
 * Callback pair fired when a phone call goes off-hook and when it leaves that state.
 */
package com.caldevo.avc.manager;

public interface PhoneStateListener {
    void onPhoneCallAnswered();
    void onPhoneCallEnded();
}
