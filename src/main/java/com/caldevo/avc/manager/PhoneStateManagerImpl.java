/*
 * Watches phone-state broadcasts and turns them into answered and ended callbacks. The onCall flag
 * ensures each change is reported once. setListener stores the listener and registers the
 * receiver, and removeListener unregisters it, so broadcasts only arrive while a listener is set.
 * Each callback also logs an analytics event.
 */
package com.caldevo.avc.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

public class PhoneStateManagerImpl implements PhoneStateManager {

    /**
     * Becomes true on the first OFFHOOK broadcast; removeListener does not reset it.
     */
    boolean onCall = false;
    PhoneStateListener phoneStateListener;
    private final Context context;

    @VisibleForTesting
    final AnalyticsManager analyticsManager;

    @VisibleForTesting
    protected PhoneStateBroadcastReceiver receiver = new PhoneStateBroadcastReceiver();

    public PhoneStateManagerImpl(Context context, AnalyticsManager analyticsManager) {
        this.context = context;
        this.analyticsManager = analyticsManager;
    }
    @Override
    public void setListener(PhoneStateListener phoneStateListener) {
        this.phoneStateListener = phoneStateListener;

        IntentFilter intentFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        ContextCompat.registerReceiver(this.context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    @Override
    public void removeListener(){
        // Skips unregistering when setListener never ran, since unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        if(this.phoneStateListener != null){
            context.unregisterReceiver(receiver);
            this.phoneStateListener = null;
        }
    }

    @Override
    public boolean isOnPhoneCall() {
        return onCall;
    }

    class PhoneStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            // For example, a RINGING, OFFHOOK, OFFHOOK, IDLE sequence fires answered once and
            // ended once; RINGING or IDLE while not on a call fires nothing.
            if(TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)){
                // At this point the phone has the most likeliness to be on a call already, we don't
                // want to set it true again.
                if(!onCall) {
                    phoneCallAnswered();
                }
            }else {
                // Any state other than OFFHOOK ends an ongoing call.
                if (onCall) {
                    phoneCallEnded();
                }
            }
        }

        private void phoneCallAnswered(){
            // The flag is set before the listener runs, so isOnPhoneCall already returns true
            // inside onPhoneCallAnswered.
            onCall = true;
            phoneStateListener.onPhoneCallAnswered();

            analyticsManager.logEvent("phone_call_answered");
        }

        private void phoneCallEnded(){
            // Cleared before notifying, so isOnPhoneCall already returns false inside
            // onPhoneCallEnded.
            onCall = false;
            phoneStateListener.onPhoneCallEnded();

            analyticsManager.logEvent("phone_call_ended");
        }
    }
}
