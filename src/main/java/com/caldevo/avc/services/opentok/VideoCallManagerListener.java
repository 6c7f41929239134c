package com.caldevo.avc.services.opentok;

import android.view.View;

import com.opentok.android.OpentokError;
import com.caldevo.avc.enums.CallEndedReason;

/**
 * Receives the events of a video call from the VideoCallManager.
 */
public interface VideoCallManagerListener {

    /**
     * Called when the Publisher's view has been published.
     * @param publisherRenderer The renderer associated with the Publisher's view.
     */
    void onCallPublish(View publisherRenderer);

    /**
     * Called when the call has started and both the Subscriber's and Publisher's views are available.
     * @param subscriberRenderer The renderer associated with the Subscriber's view.
     * @param publisherRenderer The renderer associated with the Publisher's view.
     */
    void onCallStarted(View subscriberRenderer, View publisherRenderer);

    /**
     * Called when the call has ended.
     * @param callEndedReason The reason the call has ended.
     */
    void onCallEnded(CallEndedReason callEndedReason);

    /**
     * Called when the call has been transferred.
     * @param callId The ID of the transferred call.
     */
    void onCallTransferred(long callId);

    /**
     * Called when the current call is interrupted and a reconnection is in progress.
     */
    void onReconnecting();

    /**
     * Called when the current call has successfully reconnected.
     */
    void onReconnected();

    /**
     * Called when the Publisher inside the VideoCallManager reports an error.
     * @param exception the OpentokError reported, may be null.
     */
    void handleVideoError(OpentokError exception);
}
