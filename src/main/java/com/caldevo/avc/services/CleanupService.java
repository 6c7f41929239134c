/*
 * An Android bound service that watches for the app's task being removed. If the app is marked as
 * on a call at that moment, it posts an abandoned-call event for the stored session and call, then
 * stops itself. A client binds through CleanupBinder and calls setupCleanup with the session, the
 * call and the API service. It then keeps onCall current through setOnCall.
 */
package com.caldevo.avc.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.caldevo.avc.enums.CallEventType;
import com.caldevo.avc.models.CallEventRequest;

import javax.inject.Inject;

/**
 * This class responds to on task removed callbacks to handle issues associated with the app
 * being killed from the ui while a call is in progress.
 */
public class CleanupService extends Service {
    @Inject
    protected APIService apiService;

    private String sessionId;
    private Long callId;
     private boolean onCall;

    /**
     * Returned from onBind so that a bound client can reach this exact service instance and
     * configure it.
     */
    private final IBinder binder = new CleanupBinder(); // interface for class to communicate with activity

    public class CleanupBinder extends Binder {
        public CleanupService getService() {
            return CleanupService.this;
        }
    }

    @Inject
    public CleanupService() {
        callId = 0L;
        onCall = false;
    }

    /**
     * Replaces any injected apiService with the one passed in, so the caller's instance is the one
     * used to send the abandoned-call event.
     */
    public void setupCleanup(String sessionId, Long callId, boolean onCall, APIService apiService) {
        this.sessionId = sessionId;
        this.callId = callId;
        this.onCall = onCall;
        this.apiService = apiService;
    }

    public void setOnCall(boolean onCall) {
        this.onCall = onCall;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        //super class does nothing
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent){
        // Only a call flagged as active produces the event, but stopSelf runs in either case.
        if (onCall) {
            sendAbandonedCallEvent();
        }

        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startID) {
        // START_NOT_STICKY means the system does not recreate this service after killing it, so
        // the state set by setupCleanup is not restored.
        return START_NOT_STICKY;
    }

    /**
     * Builds the event from the session and call id that setupCleanup last stored. Before setup,
     * these are a null session and call id 0.
     */
    private void sendAbandonedCallEvent(){
        CallEventRequest event = CallEventRequest.builder()
                .sessionId(sessionId)
                .callId(callId)
                .callEvent(CallEventType.CALL_ABANDONED)
                .build();
        apiService.sendCallEvent (event);
    }
}
