package com.caldevo.avc.services;

import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.opentok.VideoCallManagerListener;

/**
 * The Video Call Manager receives the {@link VideoCallInfo} to start a call and controls the call's
 * features (audio, video, camera, flashlight), notifying its listeners about state changes.
 *
 * Additionally, this manager can pause and resume calls.
 */
public interface VideoCallManager extends VideoCallManagerListener {

    void startCall(VideoCallInfo videoCallInfo);

    void disconnectCall();

    void pauseCall();

    void resumeCall();

    boolean toggleAudioEnabled();

    boolean toggleVideoShown();

    boolean flipCamera();

    boolean toggleFlashlight();

    boolean isFlipped();

    void addManagerListener(VideoCallManagerListener videoListener);

    void removeManagerListener(VideoCallManagerListener videoListener);

    VideoCallInfo getVideoCallInfo();
}
