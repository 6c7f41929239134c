/*
 * Wraps one OpenTok video call, holding its session, local publisher and remote subscriber, and
 * passes most OpenTok session, publisher, subscriber-video, reconnection and signal callbacks on
 * to the registered VideoCallManagerListeners. startCall builds the publisher and its custom
 * capturer, then connects a session only if listeners are already registered. onConnected
 * publishes the local stream, and onStreamReceived subscribes to the remote one and reports both
 * views. Flags shared across callbacks (isPaused, resumeVideoOnActivityResume, hasError,
 * isAwaitingTransfer, keepMutedAfterPhoneCall) decide how pause/resume, disconnection, transfer
 * and phone-call interruptions behave. disconnectCall drops the session, destroys the capturer and
 * clears the listener list, so listeners must be added again before the next startCall.
 */
package com.caldevo.avc.services.opentok;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.SubscriberKit;
import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.enums.CallEndedReason;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.PhoneStateListener;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.utilities.AVCLogger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Handles OpenTok event callbacks and calls its associated listeners with their respective
 * events when the callbacks are fired.
 */
public class OpenTokVideoCallManager implements Session.SessionListener, PublisherKit.PublisherListener,
                                                SubscriberKit.VideoListener, Session.ReconnectionListener,
                                                Session.SignalListener, VideoCallManager, PhoneStateListener {

    private static final String TAG = "OpenTokVideoCallManager";
    /**
     * Signal types are matched with equalsIgnoreCase in onSignalReceived; readyForTransfer is only
     * sent, as the reply to a transferCall signal.
     */
    private static final String SIGNAL_TRANSFER_CALL = "transferCall";
    private static final String SIGNAL_READY_FOR_TRANSFER = "readyForTransfer";
    private static final String SIGNAL_CANCEL_TRANSFER = "cancelTransfer";

    private final OpenTokFactory openTokFactory;
    private final PhoneStateManager phoneStateManager;
    private final APIService apiService;
    private final Context context;
    private final RemoteConfigWrapper remoteConfigWrapper;

    /**
     * Starts as an empty built object, so getVideoCallInfo returns non-null even before startCall
     * replaces it.
     */
    private VideoCallInfo videoCallInfo = VideoCallInfo.builder().build();
    private Publisher publisher;
    /**
     * Set only in onStreamReceived and cleared in onStreamDropped, so it is null whenever no
     * remote stream is subscribed.
     */
    SubscriberKit subscriber;
    private List<VideoCallManagerListener> listeners = new ArrayList<>();
    private Session session;
    private AVCCustomOpenTokVideoCapturer videoCapturer;
    /**
     * Set by pauseCall and cleared by resumeCall; onConnected reads it so a session that connects
     * while paused starts with video off.
     */
    private boolean isPaused;
    /**
     * Records that the mic was already muted when a phone call was answered, so onPhoneCallEnded
     * leaves it muted instead of unmuting.
     */
    private boolean keepMutedAfterPhoneCall;

    /**
     * True between a transferCall signal and either cancelTransfer, the next onConnected or the
     * end of onDisconnected; while true, a disconnect is reported as a transfer to transferCallId
     * instead of an end.
     */
    private boolean isAwaitingTransfer = false;
    private long transferCallId;

    /**
     * Set by either onError overload so the following onDisconnected skips the SUCCESS end report;
     * onDisconnected resets it.
     */
    private boolean hasError = false;
    /**
     * True only when video was turned off by pausing (or by connecting while paused), so
     * resumeCall re-enables exactly what the pause disabled.
     */
    private boolean resumeVideoOnActivityResume = false;

    /**
     * Retrieve the current VideoCallInfo of this manager.
     * @return A VideoCallInfo object.
     */

    @Override
    public VideoCallInfo getVideoCallInfo() {
        return videoCallInfo;
    }

    @Inject
    public OpenTokVideoCallManager(OpenTokFactory openTokFactory, PhoneStateManager phoneStateManager,
                                   Context context, APIService apiService, RemoteConfigWrapper remoteConfigWrapper) {

        logInfo("created OpenTokVideoCallManagerInstance: " + this.toString());
        this.openTokFactory = openTokFactory;
        this.phoneStateManager = phoneStateManager;
        this.context = context;
        this.apiService  = apiService;
        this.remoteConfigWrapper = remoteConfigWrapper;
    }

    /**
     * An existing session is reused; a new one is created only when the field is null, initially
     * or after disconnectCall cleared it.
     */
    private void createSession(Context context, VideoCallInfo videoCallInfo) {
        if(session == null){
            session =  openTokFactory.createSession(context, videoCallInfo);
        }
    }

    /**
     * Initialize and start the Video Call using OpenTok API.
     * The registered listeners are called when an OpenTok session event completes.
     * This method does not handle exceptions thrown from the OpenTok API.
     * @param videoCallInfo The VideoCallInfo object that represents the call.
     */
    @Override
    public void startCall(VideoCallInfo videoCallInfo) {
        this.videoCallInfo = videoCallInfo;

        remoteConfigWrapper.fetchRemoteConfig();

        // The publisher is recreated on every startCall; the cast requires the factory's publisher
        // to use an AVCCustomOpenTokVideoCapturer, otherwise a ClassCastException is thrown here.
        publisher = openTokFactory.createPublisherInstance(context, apiService);
        videoCapturer = (AVCCustomOpenTokVideoCapturer) publisher.getCapturer();

        logInfo("startCall, callId: " + videoCallInfo.getCallId());

        // Registered before connecting, so a phone call answered during the call can mute audio
        // through onPhoneCallAnswered.
        phoneStateManager.setListener(this);

        // Listeners must be added before startCall: with none, no session is created or connected
        // and only an exception is logged, though the publisher has already been built.
        if (!listeners.isEmpty()) {
            createSession(context, videoCallInfo);
            // Listeners are attached before connect so the connection, signal and reconnection
            // callbacks reach this manager.
            session.setSessionListener(this);
            session.setSignalListener(this);
            session.setReconnectionListener(this);
            session.connect(videoCallInfo.getSessionToken());
        } else {
            AVCLogger.logException(TAG, new Exception("Attempting to start the call without any listener attached"));
        }
    }

    @Override
    public void pauseCall() {
        logInfo("pauseCall");

        isPaused = true;

        // With no session yet, only isPaused is set and onConnected turns video off later; video
        // is switched off only if it was on, and remembered for resume.
        if (session != null) {
            session.onPause();
            if (publisher.getPublishVideo()) {
                resumeVideoOnActivityResume = true;
                publisher.setPublishVideo(false);
            }
        }
    }

    @Override
    public void resumeCall() {
        logInfo("resumeCall");

        isPaused = false;

        if (session != null) {
            session.onResume();
        }

        // Runs even without a session, restoring publisher video only if pausing had switched it
        // off.
        if (resumeVideoOnActivityResume) {
            if (publisher != null) {
                publisher.setPublishVideo(true);
            }

            resumeVideoOnActivityResume = false;
        }
    }

    /**
     * Disconnect the OpenTok session associated with this call and release its resources.
     * It releases all the references to listeners and clears the session reference.
     */
    @Override
    public void disconnectCall() {

        logInfo("disconnectCall");

        // The phone-state listener is removed only when a session exists; session is nulled after
        // disconnect so the next startCall creates a fresh one.
        if (session != null) {
            try {
                phoneStateManager.removeListener();
                session.disconnect();
                session = null;
            } catch (Exception ex) {
                AVCLogger.logException(TAG, ex);
            }
        }

        // videoCapturer is assigned together with publisher in startCall, so a non-null publisher
        // means a capturer exists.
        if (publisher != null) {
            videoCapturer.destroy();
        }

        // After this, callbacks that still arrive (such as onDisconnected) notify no one, and
        // startCall refuses to connect until a listener is added again.
        listeners.clear();
    }

    /**
     * This method will perform the OpenTok swap camera action in the current Publisher Stream.
     */

    @Override
    public boolean flipCamera() {
        return videoCapturer.flipCamera();
    }

    /**
     * Returns whether the camera of the current Publisher Stream has been flipped.
     * @return boolean
     */

    @Override
    public boolean isFlipped() {
        return videoCapturer.isFlipped();
    }

    /**
     * Toggles on/off the mic audio within the Publisher session.
     *
     * @return the current status of the audio.
     */

    @Override
    public boolean toggleAudioEnabled() {
        // The new state is read back from the publisher rather than computed, so the return
        // reflects what the publisher reports.
        publisher.setPublishAudio(!publisher.getPublishAudio());
        return publisher.getPublishAudio();
    }

    @Override
    public boolean toggleFlashlight() {
        return videoCapturer.toggleFlashlight();
    }

    /**
     * Toggles on/off the publisher video stream within the Publisher session.
     *
     * @return the current status of the call video stream within the Publisher session.
     */

    @Override
    public boolean toggleVideoShown() {
        publisher.setPublishVideo(!publisher.getPublishVideo());
        return publisher.getPublishVideo();
    }

    /**
     * Add a VideoCallManagerListener to this VideoCallManager. Adding a listener is not thread safe.
     * @param listener The listener to be added.
     */

    @Override
    public void addManagerListener(VideoCallManagerListener listener) {
        // Duplicates by equals are ignored, so a listener added twice is notified once.
        if (!listeners.contains(listener)) {
            logInfo("Adding a listener: " + listener);
            listeners.add(listener);
        }
    }

    /**
     * Remove a VideoCallManagerListener from this VideoCallManager. Removing a listener is not a
     * thread safe operation.
     * @param listener The listener to be removed.
     */

    @Override
    public void removeManagerListener(VideoCallManagerListener listener) {
        logInfo("Removing a listener: " + listener);
        listeners.remove(listener);
    }

    /*
    START OF OPENTOK CALLBACKS
     */

    @Override
    public void onConnected(Session session) {
        logInfo("onConnected");

        // The session connected while the app was paused, so video starts off and resumeCall turns
        // it on.
        if (isPaused) {
            publisher.setPublishVideo(false);
            resumeVideoOnActivityResume = true;
        }

        publisher.setPublisherListener(this);
        publisher.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
        GLSurfaceView surfaceView = (GLSurfaceView) publisher.getView();
        // Places the publisher's GLSurfaceView above other media surfaces in the window, such as
        // the subscriber's view.
        surfaceView.setZOrderMediaOverlay(true);
        session.publish(publisher);
        session.setSignalListener(this);

        // A new connection ends any pending transfer from the previous session.
        isAwaitingTransfer = false;

        onCallPublish(publisher.getView());
    }

    @Override
    public void onDisconnected(Session session) {

        logInfo("onDisconnected");
        
        // On transfer, listeners get the new call id; disconnectCall is not called and the
        // per-call flags are kept.
        if (isAwaitingTransfer) {
            onCallTransferred(transferCallId);
        } else {
            // The null check is on the callback's session argument; nothing is reported after an
            // error (already reported as CALL_DROPPED) or when listeners are empty, as after
            // disconnectCall cleared them.
            if (session != null && !hasError && !listeners.isEmpty()) {
                onCallEnded(CallEndedReason.SUCCESS);
                disconnectCall();
            }

            // Resets per-call flags on every non-transfer disconnect so the next call starts
            // clean.
            hasError = false;
            resumeVideoOnActivityResume = false;
            keepMutedAfterPhoneCall = false;
            isPaused = false;
        }

        isAwaitingTransfer = false;
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        if (opentokError != null) {
            AVCLogger.logException(TAG, new Exception(opentokError.getErrorCode() + ": " + opentokError.getMessage()));
        } else {
            AVCLogger.logException(TAG, new Exception("Unknown OpenTok Error"));
        }
        // Listeners are told CALL_DROPPED here; the flag stops the following onDisconnected from
        // also reporting SUCCESS.
        hasError = true;

        onCallEnded(CallEndedReason.CALL_DROPPED);
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {

        logInfo("onStreamReceived");

        if (listeners.isEmpty()) {
            AVCLogger.logException(TAG, new NullPointerException(
                        "onStreamReceived happened when there are no Manager Listeners."));
        } else {
            subscriber = openTokFactory.createSubscriberInstance(context, stream);

            // A phone call already in progress keeps remote audio off; onPhoneCallEnded turns it
            // back on.
            if (phoneStateManager.isOnPhoneCall()) {
                subscriber.setSubscribeToAudio(false);
            }

            subscriber.setVideoListener(this);
            session.subscribe(subscriber);
            View subscriberRenderer = subscriber.getView();

            subscriber.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");

            // Listeners receive both the remote view and the local publisher view, which
            // onConnected already reported on its own.
            onCallStarted(subscriberRenderer, publisher.getView());
        }
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        // This is no-op method.
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        logInfo("onStreamDropped");
        // subscriber is set only in onStreamReceived with listeners present, and cleared by an
        // earlier drop. Losing the remote stream is treated the same as the session disconnecting.
        if (subscriber != null) {
            subscriber.destroy();
            subscriber = null;
        }
        onDisconnected(session);
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        // This is no-op method.
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        if (opentokError != null) {
            AVCLogger.logException(TAG, new Exception(opentokError.getErrorCode() + ": " + opentokError.getMessage()));
        } else {
            AVCLogger.logException(TAG, new Exception("Unknown OpenTok Error"));
        }
        // Publisher errors are passed to handleVideoError, possibly with a null error, and are not
        // reported as a call end here.
        hasError = true;
        handleVideoError(opentokError);
    }

    @Override
    public void onVideoDataReceived(SubscriberKit subscriberKit) {
        // This is no-op method.
    }

    @Override
    public void onVideoDisableWarning(SubscriberKit subscriberKit) {
        // This is no-op method.
    }

    @Override
    public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {
        // This is no-op method.
    }

    @Override
    public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
        try {
            // If subscriber is null, for example after the stream was dropped, the resulting
            // exception is caught and logged.
            subscriber.getView().setVisibility(View.GONE);
        } catch (Exception e) {
            AVCLogger.logException(TAG, e);
        }
    }

    @Override
    public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
        View publisherRenderer = publisher.getView();
        subscriber.getView().setVisibility(View.VISIBLE);

        // On Oreo, when the visible publisher view sits in a FrameLayout, its visibility is set to
        // INVISIBLE and back to VISIBLE so Android lays it out and redraws it after the subscriber
        // view reappears.
        if (AVCApplication.isRunningOreo() && publisherRenderer.getParent() instanceof FrameLayout
                && publisherRenderer.getVisibility() == View.VISIBLE) {
            publisherRenderer.setVisibility(View.INVISIBLE);
            publisherRenderer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        if (type.equalsIgnoreCase(SIGNAL_TRANSFER_CALL)) {
            // data must be a decimal call id, for example "42" gives 42; non-numeric data makes
            // Long.valueOf throw NumberFormatException.
            transferCallId = Long.valueOf(data);
            isAwaitingTransfer = true;

            if (isFlipped()) {
                // Restore the original camera before transferring the call
                flipCamera();
            }
            // The reply goes only to the connection that sent transferCall, with no payload.
            session.sendSignal(SIGNAL_READY_FOR_TRANSFER, null, connection);
        }
        // Separate if, not else-if; a cancelTransfer clears the pending transfer, so the next
        // disconnect ends the call normally.
        if (type.equalsIgnoreCase(SIGNAL_CANCEL_TRANSFER)) {
            isAwaitingTransfer = false;
        }

        // takePhoto is handled only when the feature flag is on; data is passed unchanged to the
        // renderer, which must be a ScreenshotVideoRenderer for the cast to succeed.
        if (type.equalsIgnoreCase("takePhoto") &&
                remoteConfigWrapper.getPhotoEnhancementFeatureFlag()){
            ((ScreenshotVideoRenderer) publisher.getRenderer()).saveScreenshot(data, session);
        }
    }

    @Override
    public void onReconnecting(Session session) {
        logInfo("onReconnecting");
        // Delegates to the no-argument overload, which notifies every listener.
        onReconnecting();
    }

    @Override
    public void onReconnected(Session session) {
        logInfo("onReconnected");
        onReconnected();
    }

    /**
     * Logs the given message with the Info priority.
     * @param message The given message.
     */
    private void logInfo(String message) {
        AVCLogger.logInfo(TAG, message);
    }

    @Override
    public void onPhoneCallAnswered() {
        // Remembers a mute the user set before the phone call, so it survives the call.
        if (!publisher.getPublishAudio()) {
            keepMutedAfterPhoneCall = true;
        }

        publisher.setPublishAudio(false);

        if (subscriber != null) {
            subscriber.setSubscribeToAudio(false);
        }
    }

    @Override
    public void onPhoneCallEnded() {
        // The flag is consumed once, so the next phone call starts tracking afresh.
        if (keepMutedAfterPhoneCall) {
            keepMutedAfterPhoneCall = false;
        } else {
            publisher.setPublishAudio(true);
        }

        if (subscriber != null) {
            subscriber.setSubscribeToAudio(true);
        }
    }

    @Override
    public void onCallPublish(View publisherRenderer) {

        // Listeners must not add or remove themselves from inside these callbacks, because
        // changing the ArrayList during this for-each throws ConcurrentModificationException.
        for(VideoCallManagerListener listener : listeners) {
            listener.onCallPublish(publisherRenderer);
        }
    }

    @Override
    public void onCallStarted(View subscriberRenderer, View publisherRenderer) {

        for(VideoCallManagerListener listener : listeners) {
            listener.onCallStarted(subscriberRenderer, publisherRenderer);
        }
    }

    @Override
    public void onCallEnded(CallEndedReason callEndedReason) {

        for(VideoCallManagerListener listener : listeners) {
            listener.onCallEnded(callEndedReason);
        }
    }

    @Override
    public void onCallTransferred(long callId) {

        for(VideoCallManagerListener listener : listeners) {
            listener.onCallTransferred(callId);
        }
    }

    @Override
    public void onReconnecting() {
        for(VideoCallManagerListener listener : listeners) {
            listener.onReconnecting();
        }
    }

    @Override
    public void onReconnected() {
        for(VideoCallManagerListener listener : listeners) {
            listener.onReconnected();
        }
    }

    @Override
    public void handleVideoError(OpentokError exception) {

        // exception may be null when OpenTok reported no error object.
        for(VideoCallManagerListener listener : listeners) {
            listener.handleVideoError(exception);
        }
    }
}
