/*
 * Runs a single video call screen from the initial request through queueing, the live call and the
 * hand-off to an end or error screen. onCreate injects dependencies, registers a listener on the
 * VideoCallManager and starts or resumes a call from the intent extras. API responses arrive
 * through handleCallResponse, and call events arrive through the listener; both update callStatus
 * and swap between a tagged before-call fragment and an on-call fragment from the layout. A bound
 * CleanupService is told about the session while the activity is started, and every exit path
 * starts another activity and then finishes this one.
 */
package com.caldevo.avc.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.opentok.android.OpentokError;
import com.caldevo.avc.R;
import com.caldevo.avc.enums.CallEndedReason;
import com.caldevo.avc.enums.CallEventType;
import com.caldevo.avc.enums.CallStatus;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.exception.ConnectionException;
import com.caldevo.avc.fragments.BeforeCallFragment;
import com.caldevo.avc.fragments.ConfirmEndCallFragment;
import com.caldevo.avc.fragments.DuplicateCallDialog;
import com.caldevo.avc.fragments.OnCallFragment;
import com.caldevo.avc.models.CallEventRequest;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.OperatingHour;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.ServiceEnums;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.BaseVideoCallManagerListener;
import com.caldevo.avc.utilities.AVCStorageUtility;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the host for the call fragments and also as the listener for the end-call confirmation
 * and duplicate-call dialogs.
 */
public class CallActivity extends AVCActivity implements CallActivityInterface, ConfirmEndCallFragment.ConfirmEndCallFragmentListener, DuplicateCallDialog.DuplicateCallListener {

    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected CleanupService cleanupService;
    @Inject
    protected VideoCallManager videoCallManager;
    @Inject
    protected AVCStorageUtility avcStorageUtility;

    /**
     * Fragment manager tag for the end-call confirmation dialog; displayEndCallDialog uses it when
     * showing the dialog.
     */
    static final String END_CALL_TAG = "END_CALL_TAG";
    private ConfirmEndCallFragment endCallFragment;
    private static final int BEFORE_CALL_FRAGMENT = 0;
    private static final int ON_CALL_FRAGMENT = 1;
    /**
     * Records which screen was last committed, not the screen requested; showFragment updates it
     * only when not paused, and getEndCallMessage reads it.
     */
    private int currentFragment = BEFORE_CALL_FRAGMENT;
    OnCallFragment onCallFragment;
    /**
     * Set in onPause and cleared in onResume, so fragment transactions are not committed while the
     * activity is paused.
     */
    private boolean isPaused = false;
    /**
     * Set as soon as bindService is requested in onStart and cleared in onStop, so cleanupService
     * is only called while a binding is in place.
     */
    private boolean serviceBound = false;

    /**
     * Every call begins as WAITING; the listener and the activity move it to ON_CALL, TRANSFERRING
     * or RECONNECTING.
     */
    private CallStatus callStatus = CallStatus.WAITING;

    @Override
    public CallStatus getCallStatus() {
        return callStatus;
    }

    @Override
    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything below uses videoCallManager, preferences or the
        // other injected fields.
        getComponent().inject(this);

        // When this returns true, onCreate stops here: no listener is added, no call starts and
        // endCallFragment stays null, which displayEndCallDialog checks for.
        if (checkSelectedCompanyExists()) {
            return;
        }

        // The listener is registered before startCall so that events raised while the call is
        // starting reach this activity.
        videoCallManager.addManagerListener(openTokManagerListener);
        startCall();

        endCallFragment = new ConfirmEndCallFragment();
        // The on-call fragment is part of the layout, not added dynamically; showFragment
        // dereferences it on every switch.
        onCallFragment = (OnCallFragment) getSupportFragmentManager().findFragmentById(R.id.on_call_fragment);

        // The before-call fragment is tagged so findBeforeCallFragment can find it later;
        // showFragment relies on this exact tag. One restored after a recreation is kept.
        if (findBeforeCallFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, initBeforeCallFragmentInstance(), "BeforeCallFragment").commit();
        }

        setCallCountProperty();
    }

    /**
     * Counts how many times this screen has been created and reports the count to analytics.
     * Example: a stored value of 4 gives 5, which is set as "calls_placed" and written back; with
     * no stored value it starts from 0 and gives 1.
     */
    private void setCallCountProperty() {
        String callCountKey = "CALLS_PLACED_COUNT_KEY";
        int callCount = preferences.getInt(callCountKey, 0) + 1;
        analyticsManager.setProperty("calls_placed", callCount);
        preferences.edit().putInt(callCountKey, callCount).apply();
    }

    @Override
    public void displayEndCallDialog() {
        analyticsManager.logEventWithStringParam("open_end_call_dialog_action", "call_status", getCallStatusString());
        // The null check covers an onCreate that returned early, and isAdded prevents a second
        // copy of the dialog on repeated back presses.
        if (endCallFragment != null && !endCallFragment.isAdded()) {
            endCallFragment.show(getSupportFragmentManager(), END_CALL_TAG);
        }
    }

    public String getCallStatusString() {
        // Locale.ROOT keeps the analytics value stable across device languages, so ON_CALL always
        // becomes "on_call".
        return callStatus.name().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        videoCallManager.resumeCall();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // isPaused is cleared before showFragment, so a screen change that was skipped while
        // paused is applied now; only ON_CALL maps to the on-call screen, and every other status
        // shows the before-call screen.
        isPaused = false;
        showFragment(callStatus == CallStatus.ON_CALL ? ON_CALL_FRAGMENT : BEFORE_CALL_FRAGMENT);
    }

    VideoCallInfo getVideoCallInfo() {
        return this.videoCallManager.getVideoCallInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();

        videoCallManager.pauseCall();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Disconnects and unregisters even when onCreate returned early; the listener is removed
        // so the manager keeps no reference to a destroyed activity.
        videoCallManager.disconnectCall();
        videoCallManager.removeManagerListener(openTokManagerListener);
        super.onDestroy();
    }

    /**
     * Resumes an existing call when the intent carries "videoCallInfoExtra" and otherwise sends a
     * new request; an intent with no extras starts nothing.
     */
    private void startCall() {
        analyticsManager.logEvent("call_waiting_event");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("videoCallInfoExtra")) {
                VideoCallInfo resumeVideoCallInfo = (VideoCallInfo) bundle.get("videoCallInfoExtra");
                if (resumeVideoCallInfo != null) {
                    videoCallManager.startCall(resumeVideoCallInfo);
                }
            } else {
                sendInitiateCallRequest();
            }
        }
    }

    /**
     * In the deep-link flow the caller profile extra chooses between the two calls: a passcode
     * means reconnectCall, otherwise initiateCall. Otherwise the stored request is loaded and
     * given the "referenceNumberExtra" value, which is null if the extra is absent.
     */
    private void sendInitiateCallRequest() {
        if (isDeepLinkFlow()) {
            CallerProfile callerProfile = (CallerProfile) getIntent().getSerializableExtra("callerProfileExtra");

            CallRequest deepLinkCallRequest = avcStorageUtility.loadCallRequestFromCallerProfile(callerProfile, networkManager);
            if (callerProfile.getPasscode() != null) {
                apiService.reconnectCall(callerProfile.getPasscode(), deepLinkCallRequest);
            } else {
                apiService.initiateCall(deepLinkCallRequest);
            }
        } else {
            CallRequest stagingCallRequest = avcStorageUtility.loadCallRequest(apiService, networkManager);
            stagingCallRequest.setReferenceNumber(getIntent().getStringExtra("referenceNumberExtra"));

            apiService.initiateCall(stagingCallRequest);
        }
    }

    @Override
    public void onCallReconnected(VideoCallInfo videoCallInfo) {
        videoCallManager.startCall(videoCallInfo);
    }

    /**
     * Logs the timeout, reports CUSTOMER_CONNECTING_TIMEOUT for the current session and call ids,
     * then leaves through the connection error screen.
     */
    @Override
    public void connectingTimeout() {
        analyticsManager.logEvent("call_connection_timeout");
        logException(new ConnectionException("connectingTimeout"));
        VideoCallInfo videoCallInfo = getVideoCallInfo();
        apiService.sendCallEvent(CallEventRequest.builder()
                .sessionId(videoCallInfo.getSessionId())
                .callId(videoCallInfo.getCallId())
                .callEvent(CallEventType.CUSTOMER_CONNECTING_TIMEOUT).build());

        endCallWithConnectionError();
    }

    /**
     * Branches on the outcome of the initiate request. A published call gets cleanup registered if
     * the service is bound, starts video and starts the before-call timers; closed hours and no
     * available reps end the call with a reason; a duplicate shows the callback dialog. A switch
     * outcome without a case does nothing, and a null outcome is only logged.
     */
    @Override
    public void handleCallResponse(VideoCallInfo videoCallInfo) {
        if (videoCallInfo.getCallRequestOutcome() != null) {
            switch (videoCallInfo.getCallRequestOutcome()) {
                case CALL_PUBLISHED:
                    if (serviceBound) {
                        cleanupService.setupCleanup(videoCallInfo.getSessionId(), videoCallInfo.getCallId(), true, apiService);
                    }

                    videoCallManager.startCall(videoCallInfo);
                    BeforeCallFragment beforeCallFragment = findBeforeCallFragment();
                    if (beforeCallFragment != null) {
                        beforeCallFragment.startTimers(false);
                    }
                    break;
                case OUTSIDE_OPERATING_HOURS:
                    endCallWithExtra(CallEndedReason.OUT_OF_WORKING_HOURS, videoCallInfo.getOperatingHours());
                    break;
                case ADJUSTER_NOT_AVAILABLE:
                    endCallWithExtra(CallEndedReason.NO_SERVICE_REPS_ONLINE);
                    break;
                case DUPLICATE_CALL:
                    showCallbackModal();
                    break;
            }
        } else {
            logException(new NullPointerException("Null VideoCallInfo - user is in a bad state"));
        }
    }

    private void showCallbackModal() {
        DialogFragment dialog = new DuplicateCallDialog();
        dialog.show(getSupportFragmentManager(), "DUPLICATE_CALL_MODAL");
    }

    @Override
    public void onExitClick(DialogFragment dialog) {
        dialog.getDialog().dismiss();
        endCallWithExtra(CallEndedReason.CALLBACK_ALREADY_EXISTS);
    }

    void endCallWithExtra(CallEndedReason callEndedReason) {
        endCallWithExtra(callEndedReason, null);
    }

    /**
     * Builds the CallEndedActivity intent with the reason. Operating hours are added only when
     * non-null, and the cast to Serializable needs the list's runtime class to be serializable.
     * After the new screen starts, finish removes this one so back does not return to the call.
     */
    void endCallWithExtra(CallEndedReason callEndedReason, List<OperatingHour> outOfOperatingHours) {
        Intent intent = new Intent(this, CallEndedActivity.class).putExtra("callEndedReason", callEndedReason);
        if (outOfOperatingHours != null) {
            intent.putExtra("outOfOperatingHours", (Serializable) outOfOperatingHours);
        }

        if (CallEndedReason.CALLBACK_ALREADY_EXISTS.equals(callEndedReason)) {
            CallRequest callRequest = avcStorageUtility.loadCallRequest(apiService, networkManager);
            intent.putExtra("PHONE_NUMBER_EXTRA", callRequest.getPhoneNumber());
            intent.putExtra("FULL_NAME_EXTRA", callRequest.getFullName());
        }

        startActivity(intent);
        finish();
    }

    /**
     * Shows the error screen with CONNECTION_ISSUE and finishes, the shared exit for the timeout
     * and video error paths.
     */
    void endCallWithConnectionError() {
        Intent errorIntent = new Intent(this, ErrorActivity.class).putExtra("errorTypeExtra", ErrorType.CONNECTION_ISSUE);
        startActivity(errorIntent);
        finish();
    }

    /**
     * The base class handles the error first, then the call screen closes with no end screen of
     * its own.
     */
    @Override
    public void handleError(Throwable error, ServiceEnums.RequestType requestType) {
        super.handleError(error, requestType);
        finish();
    }

    /**
     * Translates VideoCallManager events into status changes and screen switches; it is added in
     * onCreate and removed in onDestroy.
     */
    private final BaseVideoCallManagerListener openTokManagerListener = new BaseVideoCallManagerListener() {
        @Override
        public void onCallStarted(View subscriberView, View publisherView) {
            CallActivity.this.setCallStatus(CallStatus.ON_CALL);
            analyticsManager.logEvent("on_call_event");
            showFragment(ON_CALL_FRAGMENT);
        }

        @Override
        public void onCallTransferred(long callId) {
            // The new call id is written into the manager's shared VideoCallInfo, so later call
            // events and callback requests use the transferred call.
            getVideoCallInfo().setCallId(callId);
            CallActivity.this.setCallStatus(CallStatus.TRANSFERRING);
            analyticsManager.logEvent("call_transferring_event");
            showFragment(BEFORE_CALL_FRAGMENT);
        }

        @Override
        public void onCallEnded(CallEndedReason callEndedReason) {
            // cleanupService is told the call is over only while bound; doPositiveClick also comes
            // through here to end a call.
            if (serviceBound) {
                cleanupService.setOnCall(false);
            }

            endCallWithExtra(callEndedReason);
        }

        @Override
        public void handleVideoError(OpentokError error) {
            logException(new ConnectionException("handleVideoError"));
            // The event uses the ids from the current VideoCallInfo before the activity leaves for
            // the error screen.
            apiService.sendCallEvent(CallEventRequest.builder()
                    .sessionId(getVideoCallInfo().getSessionId())
                    .callId(getVideoCallInfo().getCallId())
                    .callEvent(CallEventType.CUSTOMER_ERROR_PUBLISHING).build());
            endCallWithConnectionError();
        }

        @Override
        public void onReconnecting() {
            logInfo("onReconnecting");
            analyticsManager.logEvent("call_reconnecting_event");
            // Only a drop during a live call changes status and screen; during queueing or
            // transfer this only logs.
            if (CallStatus.ON_CALL == getCallStatus()) {
                setCallStatus(CallStatus.RECONNECTING);
                showFragment(BEFORE_CALL_FRAGMENT);
            }
        }

        @Override
        public void onReconnected() {
            // Returns to the on-call screen only if the drop happened during a live call;
            // callStatus is not changed here.
            if (CallStatus.RECONNECTING == getCallStatus()) {
                showFragment(ON_CALL_FRAGMENT);
            }
        }
    };

    @Override
    public void doPositiveClick() {
        analyticsManager.logEvent("confirm_end_call_action");
        endCallFragment.dismiss();
        VideoCallInfo videoCallInfo = getVideoCallInfo();
        // The end-time event is sent only when a request outcome exists and the user was not yet
        // on a live call, that is when leaving from the queue. In every case the call is then
        // ended through the listener with SUCCESS, so the cleanup flag and the end screen follow
        // the same path.
        if (videoCallInfo.getCallRequestOutcome() != null) {
            if (callStatus != CallStatus.ON_CALL) {
                CallEventRequest callEventRequest = CallEventRequest.builder()
                        .callEvent(CallEventType.CUSTOMER_CALL_END_TIME)
                        .callId(videoCallInfo.getCallId())
                        .sessionId(videoCallInfo.getSessionId())
                        .build();
                apiService.sendCallEvent(callEventRequest);
            }
        }
        openTokManagerListener.onCallEnded(CallEndedReason.SUCCESS);
    }

    @Override
    public void doNegativeClick() {
        analyticsManager.logEvent("cancel_end_call_action");
        endCallFragment.dismiss();
    }

    @Override
    public void onBackPressed() {
        displayEndCallDialog();
    }

    @Override
    public int getEndCallMessage() {
        // Chooses the queued wording while the before-call screen is committed and the in-call
        // wording otherwise.
        return currentFragment == BEFORE_CALL_FRAGMENT ? R.string.alert_dialog_end_call_message_queued : R.string.alert_dialog_end_call_message;
    }

    public void createCallbackCall(String callbackNumber, String fullName) {
        // Asks for a callback tied to the current call id, which onCallTransferred may have
        // replaced.
        apiService.requestCallBackCall(callbackNumber, fullName, getVideoCallInfo().getCallId());
    }

    @Override
    public void startSpinning(ImageView refreshIcon) {
        super.startSpinning(this, refreshIcon);
    }

    /**
     * A request for the screen already committed does nothing. While paused nothing is changed and
     * currentFragment stays as it was, so onResume repeats the request. Going to before-call adds
     * a new tagged fragment built from the current status; going to on-call removes the tagged
     * fragment if present. In both cases the on-call fragment is told which screen is showing.
     */
    void showFragment(int position) {
        if (currentFragment == position) {
            return;
        }

        if (!isPaused) {
            currentFragment = position;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (position == BEFORE_CALL_FRAGMENT) {
                transaction.add(R.id.main_container, initBeforeCallFragmentInstance(), "BeforeCallFragment");
                onCallFragment.onFragmentChange(false);
            } else {
                BeforeCallFragment beforeCallFrag = findBeforeCallFragment();
                if (beforeCallFrag != null) {
                    transaction.remove(beforeCallFrag);
                }
                onCallFragment.onFragmentChange(true);
            }

            transaction.commit();
        }
    }

    private BeforeCallFragment initBeforeCallFragmentInstance() {
        // The fragment is created with the status at that moment, so WAITING, TRANSFERRING and
        // RECONNECTING can each give a different before-call screen.
        return BeforeCallFragment.newInstance(callStatus);
    }

    private BeforeCallFragment findBeforeCallFragment() {
        // Looks up by the same "BeforeCallFragment" tag used in onCreate and showFragment; returns
        // null when no such fragment is attached.
        return (BeforeCallFragment) getSupportFragmentManager().findFragmentByTag("BeforeCallFragment");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding with BIND_AUTO_CREATE creates the service if needed; until onServiceConnected
        // runs, cleanupService is still the injected instance.
        Intent serviceIntent = new Intent(this, CleanupService.class);
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every onStart bind is matched by this unbind, and serviceBound is cleared so later
        // callbacks skip the service.
        unbindService(connection);
        serviceBound = false;
    }

    /**
     * On connection, the injected cleanupService is replaced by the instance from the service's
     * binder.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CleanupService.CleanupBinder binder = (CleanupService.CleanupBinder) service;
            cleanupService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }
}
