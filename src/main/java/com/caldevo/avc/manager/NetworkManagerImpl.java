/*
 * Turns ConnectivityManager's active network into a label such as "WiFi" or "No Connection", and
 * keeps the last label in currentNetworkConnectionType. The constructor registers a receiver for
 * connectivity broadcasts. On each broadcast the receiver recomputes the label and, when it
 * differs from the stored one, stores it and logs an analytics event. isNetworkAvailable reads the
 * stored label and computes it directly only when none exists yet.
 */
package com.caldevo.avc.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.utilities.AVCLogger;

import javax.inject.Inject;

public class NetworkManagerImpl implements NetworkManager{
    private final static String TAG = NetworkManagerImpl.class.toString();
    private ConnectivityManager connectivityManager;
    /**
     * Network type value that getCurrentNetworkConnectionType maps to "No Connection".
     */
    private final static int TYPE_NONE = -1;

    @VisibleForTesting
    final AnalyticsManager analyticsManager;
    @VisibleForTesting
    static final String NO_CONNECTION_STRING = "No Connection";
    @VisibleForTesting
    static final String CONNECTION_UNKNOWN = "Unknown";
    @VisibleForTesting
    String currentNetworkConnectionType;



    @Inject
    public NetworkManagerImpl(AVCApplication application, AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
        this.connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. The receiver is
        // bound to the application context, so it stays registered for the application's lifetime.
        ContextCompat.registerReceiver(application, new NetworkChangeBroadcastReceiver(), intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    @Override
    public boolean isNetworkAvailable(){
        // After this first fill, the value changes only through the receiver, so it reflects the
        // last broadcast rather than a fresh query.
        if(currentNetworkConnectionType == null){
            currentNetworkConnectionType = getCurrentNetworkConnectionType();
        }
        // Only "No Connection" counts as unavailable; "Unknown" and every named type count as
        // available.
        return !NO_CONNECTION_STRING.equals(currentNetworkConnectionType);
    }
    @Override
    public String getCurrentNetworkConnectionType() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network is reported the same as a network of type -1.
        if(networkInfo == null){
            return NO_CONNECTION_STRING;
        }

        switch (networkInfo.getType()) {
            case TYPE_NONE:
                return NO_CONNECTION_STRING;
            case ConnectivityManager.TYPE_WIFI:
                return "WiFi";
            case ConnectivityManager.TYPE_MOBILE:
                return "Cellular";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "Bluetooth";
            default:
                // Any other type, such as Ethernet, is logged by name and reported as "Unknown",
                // which isNetworkAvailable treats as connected.
                AVCLogger.logWarning(TAG, "Unexpected connection type. ID: " + networkInfo.getTypeName());
                return CONNECTION_UNKNOWN;
        }
    }

    private class NetworkChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newConnectionType = getCurrentNetworkConnectionType();

            // When no label is stored yet, equals against null is false, so the first broadcast
            // always stores a label and logs an event.
            if (!newConnectionType.equals(currentNetworkConnectionType)) {
                // The logged value is lower-cased with spaces turned into underscores, for example
                // "No Connection" becomes "no_connection".
                currentNetworkConnectionType = newConnectionType;

                // Log the network connection change.
                analyticsManager.logEventWithStringParam("connection_type_changed", "new_connection_type", currentNetworkConnectionType.toLowerCase().replace(' ','_'));
            }
        }
    }
}
