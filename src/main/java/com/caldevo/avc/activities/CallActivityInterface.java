/*
 * Operations a call screen offers: call status access, end-call dialog, spinner control, test-run
 * check and connecting timeout handling.
 */
package com.caldevo.avc.activities;

import android.widget.ImageView;

import com.caldevo.avc.enums.CallStatus;

public interface CallActivityInterface {
    CallStatus getCallStatus();

    void setCallStatus(CallStatus callStatus);

    void displayEndCallDialog();

    void startSpinning(ImageView ivSpinner);

    void stopSpinning(ImageView ivSpinner);

    boolean isRunningTest();

    void connectingTimeout();
}
