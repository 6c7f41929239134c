package com.caldevo.avc.services;

import android.content.Intent;

import com.caldevo.avc.models.CallerProfile;

public interface DeepLinkService {
    /**
     * To determine if consumer is utilizing a Deep Link or simply loading the app outside of Deep Link. Will call
     * {@link DeepLinkServiceListener#onNonDeepLinkFlow()} when negated
     * @return if true, a deep link has been found
     */
    boolean isDeepLinkFlow();

    /**
     * Will call {@link DeepLinkServiceListener#onDeepLinkReady()} when a deep link has been found
     * @return if true, the deep link is ready to be used
     */
    boolean isDeepLinkReady();

    /**
     * Provides the {@link CallerProfile} associated with the deep link
     * @return CallerProfile if a deep link is found
     */
    CallerProfile getCallerProfile();

    /**
     * Initiates the flow to utilize deep linking
     * @param listener          The {@link DeepLinkServiceListener} that handles state changes for the deep link
     *                          being found
     * @param receivedIntent    The {@link Intent} that contains the Deep Link information
     */
    void initFlow(DeepLinkServiceListener listener, Intent receivedIntent);

    /**
     * Provide the {@link CallerProfile} when available
     * @param callerProfile     The {@link CallerProfile} associated with the Deep Link
     */
    void onCallerProfileResponse(CallerProfile callerProfile);

    /**
     * Called when the deep link error has been dismissed
     */
    void onErrorDismissed();

    /**
     * @return A String representation of the Deep Link URL
     */
    String getDeepLinkString();

    interface DeepLinkServiceListener {
        /**
         * Callback for when the Deep Link has been utilized to load the app
         */
        void onDeepLinkReady();

        /**
         * Callback for when the app is loaded without a Deep Link
         */
        void onNonDeepLinkFlow();
    }
}
