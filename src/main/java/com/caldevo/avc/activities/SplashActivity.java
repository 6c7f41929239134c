/*
 * Runs the launch screen: it waits for several independent asynchronous inputs and then routes to
 * OSSupportNoticeActivity once. onCreate starts the deep-link flow, the upgrade-decision request,
 * the remote config fetch and a cleanup service. Every completion callback, and onResume, calls
 * navigateFromSplash, which returns early until all inputs are in. The first call that finds
 * everything ready, with the activity in the foreground, starts the next screen and finishes this
 * one. A crash flag on the launch intent instead sends the user to ErrorActivity.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.exception.MaintenanceException;
import com.caldevo.avc.firebase.config.RemoteConfigInitializer;
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.DeepLinkService;
import com.caldevo.avc.services.ServiceEnums;

import java.util.List;

import javax.inject.Inject;

/**
 * Receives deep-link, upgrade and service-type callbacks, and each one retries navigation.
 */
public class SplashActivity extends AVCActivity implements DeepLinkService.DeepLinkServiceListener {

    @Inject
    protected SharedPreferences sharedPreferences;

    @Inject
    protected DeepLinkService deepLinkService;

    @Inject
    protected RemoteConfigInitializer remoteConfigInitializer;

    /**
     * Marks the fetch as done whether or not it succeeded, so a failed fetch still lets navigation
     * go on with the values already active; only a successful fetch activates the new ones.
     */
    protected OnCompleteListener<Void> remoteConfigFetchOnCompleteListener = task -> {
        if (task.isSuccessful()) {
            remoteConfigInitializer.activateFetched();
        }

        remoteConfigFetchCompleted = true;
        navigateFromSplash();
    };

    /**
     * Package-private and set only by the fetch listener; while it is false, navigateFromSplash
     * always returns early.
     */
    boolean remoteConfigFetchCompleted;
    /**
     * True only between onResume and onPause, so no screen is launched while the activity is in
     * the background.
     */
    private boolean isActive;

    @Override
	protected int getLayoutId() {
		// Returns zero because no content layout is used for this screen.
		return 0; /* no layout for splash screen */
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate here, and must come before the next line, which uses
        // deepLinkService.
        getComponent().inject(this);
        deepLinkService.initFlow(this, getIntent());

        apiService.requestUpgradeDecision();

        // The listener can run before or after onResume; if it runs first, isActive is still
        // false, and the onResume call does the navigation.
        remoteConfigInitializer.fetchRemoteConfig(this, remoteConfigFetchOnCompleteListener);

        Intent cleanupIntent = new Intent(getBaseContext(), CleanupService.class);
        // Started on every launch, separately from navigation, whose outcome doesn't wait for it.
        startService(cleanupIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        navigateFromSplash();
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    /**
     * Synchronized because several callbacks can each trigger navigation, and only one call at a
     * time may check the gates and start the next screen. Example: onResume fires before the fetch
     * completes and returns early; when the fetch listener later calls this with everything ready,
     * navigation proceeds.
     */
    synchronized void navigateFromSplash() {
        // Both gate helpers have side effects: the missing-data check may resend the upgrade
        // request, and the crash check launches ErrorActivity.
        if (!isActive || isMissingPreliminaryData() || showErrorScreenIfAppCrashed()) {
            return;
        }

        Intent intent;
        if (deepLinkService.isDeepLinkFlow()) {
            // Returns until onDeepLinkReady calls back with the link and caller profile in place.
            if (!deepLinkService.isDeepLinkReady()) {
                return;
            }

            intent = new Intent(this, OSSupportNoticeActivity.class);
            intent.putExtra("DEEP_LINK_URI_KEY", deepLinkService.getDeepLinkString());
            intent.putExtra("callerProfileExtra", deepLinkService.getCallerProfile());
        } else {
            // On an empty list it sends a request and returns; onServiceTypesReady retries after
            // the response.
            if (requestServiceTypesIfMissing()) {
                return;
            }

            intent = new Intent(this, OSSupportNoticeActivity.class);
        }

        // isFinishing guards against a second launch if navigation is triggered again after finish
        // has already been called.
        if (checkAndHandleNoNetworkAvailable() && !isFinishing()) {
            startActivity(intent);
            this.finish();
        }
    }

    private boolean showErrorScreenIfAppCrashed() {
        if (getIntent().getBooleanExtra("CRASHED", false)) {
            // The flag is removed so that the error screen is shown once, and a later navigation
            // attempt can go through normally.
            getIntent().removeExtra("CRASHED");
            Intent errorIntent = new Intent(this, ErrorActivity.class);
            errorIntent.putExtra("errorTypeExtra", ErrorType.APP_CRASHED);
            startActivity(errorIntent);
            return true;
        }

        return false;
    }

    private boolean requestServiceTypesIfMissing() {
        List<ServiceType> serviceTypes = apiService.getServiceTypes();
        if (serviceTypes.isEmpty()) {
            apiService.requestServiceTypes();
            return true;
        }

        return false;
    }

    private boolean isMissingPreliminaryData() {
        if (!remoteConfigFetchCompleted) {
            return true;
        }

        UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType = apiService.getUpgradeDecisionType();
        // A null decision means no usable response yet, so the request is sent again and
        // navigation waits for onUpgradeDecisionResponse or handleError.
        if (upgradeDecisionType == null) {
            apiService.requestUpgradeDecision();
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In the deep-link flow, a result of ErrorActivity goes to deepLinkService; every
        // other result goes to the base handling.
        if (deepLinkService.isDeepLinkFlow() && requestCode == RequestCodes.ERROR_TYPE_REQUEST_CODE) {
            deepLinkService.onErrorDismissed();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUpgradeDecisionResponse(UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType) {
        navigateFromSplash();
    }

    @Override
    public void onServiceTypesReady(boolean success, List<ServiceType> serviceTypes) {
        navigateFromSplash();
    }

    @Override
    public void onCallerProfileResponse(CallerProfile callerProfile) {
        deepLinkService.onCallerProfileResponse(callerProfile);
    }

    @Override
    public void handleError(Throwable error, ServiceEnums.RequestType requestType) {
        // upgrade decision errors other than maintenance don't block navigation
        if (ServiceEnums.RequestType.UPGRADE_DECISION.equals(requestType) &&
                !(error instanceof MaintenanceException)) {
            navigateFromSplash();
        } else {
            super.handleError(error, requestType);
        }
    }

    @Override
    public void onDeepLinkReady() {
        // Writes POST_UPGRADE_VERSION under this key before navigating, using apply, which doesn't
        // block for the disk write.
        sharedPreferences.edit().putInt("SHOW_POST_UPGRADE_PREFERENCE_KEY", PostUpgradeActivity.POST_UPGRADE_VERSION).apply();
        navigateFromSplash();
    }

    @Override
    public void onNonDeepLinkFlow() {
        navigateFromSplash();
    }
}
