/*
 * Decides whether the app was opened from a deep link. If it was, it derives a company server URL
 * and a caller id from the link, then waits for the matching caller profile before reporting
 * ready. initFlow first reuses a link kept in shared preferences and removes it. Without one, it
 * asks Firebase Dynamic Links to resolve the incoming intent, and onComplete receives the answer.
 * The listener is told through onDeepLinkReady or onNonDeepLinkFlow and then released. The profile
 * arrives through onCallerProfileResponse, which this class does not call itself; it only issues
 * the request through APIService.
 */
package com.caldevo.avc.services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Strings;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.utilities.AVCLogger;

public class DeepLinkServiceImpl implements DeepLinkService, OnCompleteListener<PendingDynamicLinkData> {
    private static final String TAG = "DeepLinkServiceImpl";
    private final APIService apiService;
    private final FirebaseDynamicLinks firebaseDynamicLinks;
    private final SharedPreferences sharedPreferences;

    private CallerProfile callerProfile;
    private Uri deepLinkUri;
    private boolean deepLinkReady;
    /**
     * Starts as true and becomes false only when no usable link is found, so isDeepLinkFlow reads
     * true while resolution is still pending.
     */
    private boolean isDeepLinkFlow = true;
    private DeepLinkServiceListener listener;
    /**
     * The last path segment of the link, used as the caller id for profile requests. It is empty
     * when the link ends in a slash.
     */
    private String guid;

    public DeepLinkServiceImpl(FirebaseDynamicLinks firebaseDynamicLinks, SharedPreferences sharedPreferences, APIService apiService) {
        this.firebaseDynamicLinks = firebaseDynamicLinks;
        this.sharedPreferences = sharedPreferences;
        this.apiService = apiService;
    }

    @Override
    public boolean isDeepLinkFlow() {
        return isDeepLinkFlow;
    }

    @Override
    public boolean isDeepLinkReady() {
        return deepLinkReady;
    }

    @Override
    public CallerProfile getCallerProfile() {
        return callerProfile;
    }

    @Override
    public void initFlow(DeepLinkServiceListener listener, Intent receivedIntent) {
        this.listener = listener;

        // A stored link takes priority over the intent. It is removed right after being read, so
        // it is used only once.
        if (sharedPreferences.contains("PRESERVED_DEEP_LINK_KEY")) {
            deepLinkUri = Uri.parse(sharedPreferences.getString("PRESERVED_DEEP_LINK_KEY", ""));
            AVCLogger.logInfo(TAG, "Re-using Deep Link post-upgrade: " + deepLinkUri);
            sharedPreferences.edit().remove("PRESERVED_DEEP_LINK_KEY").apply();
            initializeCompanyService();
        } else {
            initDeepLinkListener(receivedIntent);
        }
    }

    private void initDeepLinkListener(Intent receivedIntent) {
        firebaseDynamicLinks.getDynamicLink(receivedIntent).addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task<PendingDynamicLinkData> task) {
        try {
            // getResult throws RuntimeExecutionException for a failed task. The catch below sends
            // an ApiException cause down the non-deep-link path and rethrows any other cause.
            PendingDynamicLinkData pendingDynamicLinkData = task.getResult();
            // A successful task with no data, or with data but no link, means the app was opened
            // without a deep link.
            if (task.isSuccessful() && pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
                this.deepLinkUri = pendingDynamicLinkData.getLink();

                AVCLogger.logInfo(TAG, "Captured a deep link URL: " + deepLinkUri);
                initializeCompanyService();
            } else {
                establishNonDeepLinkFlow();
            }
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof ApiException)
                establishNonDeepLinkFlow();
            else
                throw e;
        }

    }

    private void establishNonDeepLinkFlow() {
        isDeepLinkFlow = false;
        listener.onNonDeepLinkFlow();
        // Dropping the listener after it is notified stops later steps from reporting through it
        // again.
        listener = null;
    }

    /**
     * Parse required data from the Deep Link URL and initialize the base processes overseen by
     * {@link APIService#initCompanyService(String)}
     */
    private void initializeCompanyService() {
        // Set before parsing, so even a link with no caller id turns this preference off.
        sharedPreferences.edit().putBoolean("SHOW_GET_STARTED_PREFERENCE_KEY", false).apply();
        String fullDeepLinkString = deepLinkUri.toString();
        // For a link shaped like base/x/abc, companyUrl becomes base/x/ with its trailing slash,
        // which a Retrofit base URL requires, and guid becomes abc. If the link contains no slash,
        // companyUrl is empty and guid is the whole string.
        int lastSlashIndex = fullDeepLinkString.lastIndexOf('/');
        String companyUrl = fullDeepLinkString.substring(0, lastSlashIndex + 1); // keeps the slash
        guid = fullDeepLinkString.substring(lastSlashIndex + 1); // removes the slash

        // company url shouldn't be null; that's where we create the company service, make calls, etc..
        // however, this is the easiest way to handle the lack of GUID while keeping the core flow the same
        if (Strings.isNullOrEmpty(guid)) {
            onStepCompleted();
        } else {
            apiService.initCompanyService(companyUrl);
            apiService.requestCallerProfile(guid);
            // If the profile has not arrived yet, this call does nothing, and readiness waits for
            // onCallerProfileResponse.
            onStepCompleted();
        }
    }

    private void onStepCompleted() {
        // Being ready needs both a link and a profile. While the profile is missing and guid is
        // non-empty, the code keeps waiting. An empty guid means there is no profile to wait for,
        // so it falls back to the non-deep-link flow.
        if (deepLinkUri != null && callerProfile != null) {
            deepLinkReady = true;
            listener.onDeepLinkReady();
            listener = null;
        } else if (Strings.isNullOrEmpty(guid)) {
            establishNonDeepLinkFlow();
        }
    }

    @Override
    public void onCallerProfileResponse(CallerProfile callerProfile) {
        this.callerProfile = callerProfile;
        onStepCompleted();
    }

    @Override
    public void onErrorDismissed() {
        // Retries the profile request only when a link was captured but no profile arrived,
        // reusing the guid parsed from that link.
        if (callerProfile == null && deepLinkUri != null) {
            apiService.requestCallerProfile(guid);
        }
    }

    @Override
    public String getDeepLinkString() {
        // Stays null until a link is captured or restored.
        return deepLinkUri == null ? null : deepLinkUri.toString();
    }
}
