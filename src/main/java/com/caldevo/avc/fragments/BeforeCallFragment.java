/*
 * Shows the waiting screen before a video call connects and runs two timers on a Handler bound to
 * the thread that creates the fragment. A long-wait timer switches the text and reveals a
 * call-me-back button, and a connecting timeout reports to the hosting activity. Video-call events
 * drive the screen: a transfer restarts the long wait and changes the text, publishing cancels the
 * timeout, call start cancels both timers and closes any call-me-back dialog, and reconnecting
 * updates the text. startTimers is called from outside, and onDestroy clears both timers.
 */
package com.caldevo.avc.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevo.avc.R;
import com.caldevo.avc.activities.CallActivityInterface;
import com.caldevo.avc.enums.CallStatus;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.opentok.BaseVideoCallManagerListener;
import com.caldevo.avc.utilities.AVCLogger;

public class BeforeCallFragment extends BaseCallFragment {

    public static final String TAG = "BeforeCallFragment";
    /**
     * Bundle key for the CallStatus that newInstance stores and onCreateView reads back.
     */
    public static final String CALL_STATUS_EXTRA = "CALL_STATUS_EXTRA";
    /**
     * Converts the seconds from VideoCallInfo into the milliseconds that Handler delays use.
     */
    private static final int SECOND_MS = 1000;

    @BindView(R.id.header)
    protected TextView header;
    @BindView(R.id.content)
    protected TextView content;
    @BindView(R.id.spinner)
    protected ImageView spinner;
    @BindView(R.id.call_me_back_button)
    protected Button callMeBackButton;

    protected Handler timerHandler = new Handler();
    /**
     * Kept as a field so that removeCallbacks matches the instance that was posted. A new method
     * reference would be a different object and would never be removed.
     */
    final Runnable longWaitRunnable = this::displayLongWaitMessage;
    /**
     * Checks for null because the fragment may be detached when the delay runs out.
     */
    protected final Runnable connectingTimeoutRunnable = () -> {
        CallActivityInterface callActivity = getCallActivity();
        if (callActivity != null) {
            callActivity.connectingTimeout();
        }
    };

    public static BeforeCallFragment newInstance(CallStatus callStatus) {
        Bundle args = new Bundle(1);
        args.putSerializable(CALL_STATUS_EXTRA, callStatus);
        BeforeCallFragment fragment = new BeforeCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_before_call_layout, container, false);

        ButterKnife.bind(this, view);
        // Null while detached, in which case the spinner is simply not animated.
        CallActivityInterface callActivity = getCallActivity();
        if (callActivity != null) {
            callActivity.startSpinning(this.spinner);
        }

        Bundle bundle = getArguments();
        // Replays the state the fragment was created for through its own listener, so the
        // reconnect and transfer screens reuse the same text-setting code as live events.
        if (bundle != null && bundle.containsKey(CALL_STATUS_EXTRA)) {
            CallStatus callStatus = (CallStatus) bundle.getSerializable(CALL_STATUS_EXTRA);
            if (callStatus != null) {
                if (CallStatus.RECONNECTING == callStatus) {
                    // Changes the text only if the activity already reports ON_CALL or
                    // RECONNECTING.
                    openTokManagerListener.onReconnecting();
                } else if (CallStatus.TRANSFERRING == callStatus) {
                    // Passes -1 as the transfer id, which the handler ignores. The handler also
                    // calls startTimers(true), so this restarts the long-wait timer.
                    openTokManagerListener.onCallTransferred(-1);
                }
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the timers before super so that no pending runnable fires into a destroyed
        // fragment.
        removeTimers();
        super.onDestroy();
    }

    @OnClick(R.id.call_me_back_button)
    protected void openConfirmNumberDialog() {
        analyticsManager.logEvent("show_call_me_back_dialog_action");
        AVCLogger.logInfo(TAG, "openConfirmNumberDialog");

        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Removing any earlier dialog with the same tag in the same transaction keeps at most
            // one confirm-number dialog on screen.
            Fragment prev = fragmentManager.findFragmentByTag("CONFIRM_NUMBER_TAG");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            // With the transaction on the back stack, Back dismisses the dialog by popping it.
            fragmentTransaction.addToBackStack(null);

            // Name and phone number come from the injected SharedPreferences and prefill the
            // dialog.
            CommonProfile commonProfile = new CommonProfile(preferences);
            ConfirmNumberDialogFragment dialogFragment = ConfirmNumberDialogFragment.newInstance(commonProfile.getPhoneNumber(), commonProfile.getFullName());
            dialogFragment.show(fragmentTransaction, "CONFIRM_NUMBER_TAG");
        }
    }

    @OnClick(R.id.before_call_end_call_button)
    public void endCall() {
        CallActivityInterface callActivity = getCallActivity();
        if (callActivity != null) {
            callActivity.displayEndCallDialog();
        }
    }

    /**
     * Returns before touching the views while detached, so the status, event and text change all
     * happen together or not at all.
     */
    protected void displayLongWaitMessage() {
        CallActivityInterface callActivity = getCallActivity();
        if (callActivity == null) {
            return;
        }
        callActivity.setCallStatus(CallStatus.LONG_WAITING);
        analyticsManager.logEvent("call_long_wait_time_event");

        this.header.setText(R.string.call_activity_long_wait);
        this.content.setText(R.string.call_activity_long_wait_content);
        this.callMeBackButton.setVisibility(View.VISIBLE);
    }

    void dismissCallMeBackDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // The cast holds because openConfirmNumberDialog is the only code shown that adds a
        // fragment under this tag.
        Fragment prev = fragmentManager.findFragmentByTag("CONFIRM_NUMBER_TAG");
        if (prev != null) {
            ((ConfirmNumberDialogFragment) prev).dismiss();
        }
    }

    void removeTimers() {
        timerHandler.removeCallbacks(longWaitRunnable);
        timerHandler.removeCallbacks(connectingTimeoutRunnable);
    }

    /**
     * Example: long wait 120 s, timeout 300 s, not transferred. The long-wait text appears after
     * 120000 ms and the timeout fires after 300000 ms. With callTransferred true, no timeout is
     * posted and any earlier one stays pending.
     */
    public void startTimers(boolean callTransferred) {
        VideoCallInfo videoCallInfo = videoCallManager.getVideoCallInfo();
        long callSessionTimeoutInSeconds = videoCallInfo.getCallSessionTimeoutInSeconds();
        long longWaitTimeInSeconds = videoCallInfo.getLongWaitTimeInSeconds();
        // A transfer restarts the long wait, so a wait still pending from before is dropped.
        timerHandler.removeCallbacks(longWaitRunnable);
        // Only the long wait is scaled by getDelayMultiplier, while the timeout always uses
        // SECOND_MS. Under test, 120 becomes 120 ms but the timeout keeps real seconds.
        timerHandler.postDelayed(longWaitRunnable, longWaitTimeInSeconds * getDelayMultiplier());
        if (!callTransferred) {
            timerHandler.postDelayed(connectingTimeoutRunnable, callSessionTimeoutInSeconds * SECOND_MS);
        }
    }

    /**
     * Returns 1 when the activity reports a running test, so delays given in seconds elapse in
     * milliseconds. Returns 1000 otherwise, including while detached.
     */
    public int getDelayMultiplier() {
        CallActivityInterface callActivity = getCallActivity();
        if (callActivity != null && callActivity.isRunningTest()) {
            return 1;
        } else {
            return SECOND_MS;
        }
    }

    @Override
    protected void initManagerListener() {
        // Overrides only four callbacks of BaseVideoCallManagerListener. Other events keep the
        // base behaviour.
        openTokManagerListener = new BaseVideoCallManagerListener() {
            @Override
            public void onCallTransferred(long transferId) {
                // The views are bound in onCreateView; a transfer reported before that only
                // restarts the timer.
                if (header != null) {
                    header.setText(R.string.call_activity_transfer_header);
                    content.setText(R.string.call_activity_transfer_content);
                    callMeBackButton.setVisibility(View.GONE);
                }
                startTimers(true);
            }

            @Override
            public void onCallPublish(View publishView) {
                // Publishing the local stream is enough to cancel the connecting timeout, but the
                // long-wait timer keeps running until the call starts.
                timerHandler.removeCallbacks(connectingTimeoutRunnable);
            }

            @Override
            public void onCallStarted(View subscriberView, View publisherView) {
                // Once the call has started, neither timer should fire, and an open call-me-back
                // dialog no longer applies.
                removeTimers();
                dismissCallMeBackDialog();
                callMeBackButton.setVisibility(View.GONE);
                CallActivityInterface callActivity = getCallActivity();
                if (callActivity != null) {
                    callActivity.stopSpinning(BeforeCallFragment.this.spinner);
                }
            }

            @Override
            public void onReconnecting() {
                CallActivityInterface callActivity = getCallActivity();
                // In any other state, for example while waiting before the first connection, the
                // waiting text is left unchanged.
                if (callActivity != null &&
                        (callActivity.getCallStatus() == CallStatus.ON_CALL
                                || callActivity.getCallStatus() == CallStatus.RECONNECTING)
                ) {
                    header.setText(R.string.reconnecting_call);
                    content.setText(R.string.reconnecting_call_body);
                }
            }
        };
        // Registered on attach, so events can arrive before onCreateView binds the fields; the
        // transfer handler leaves the views alone until then.
        videoCallManager.addManagerListener(openTokManagerListener);
    }
}
