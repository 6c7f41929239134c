/*
 * Implements VideoCallManagerListener with every callback left empty. A subclass can then override
 * only the call events it cares about, such as the start or end of a call, reconnection, errors,
 * transfers or publishing, and leave the rest to do nothing.
 */
package com.caldevo.avc.services.opentok;

import android.view.View;

import com.opentok.android.OpentokError;
import com.caldevo.avc.enums.CallEndedReason;

public class BaseVideoCallManagerListener implements VideoCallManagerListener {

    @Override
    public void onCallStarted(View subscriberView, View publisherView) {
        // do nothing
    }

    @Override
    public void onReconnecting() {
        // do nothing
    }

    @Override
    public void onReconnected() {
        // do nothing
    }

    @Override
    public void handleVideoError(OpentokError error) {
        // do nothing
    }

    @Override
    public void onCallTransferred(long callId) {

        // do nothing
    }

    @Override
    public void onCallEnded(CallEndedReason reason) {
        // do nothing
    }

    @Override
    public void onCallPublish(View publisherView) {
        // do nothing
    }
}
