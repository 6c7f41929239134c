/*
 * Relays every APIServiceListener callback to at most one registered listener, and drops the
 * callback when none is set. The notifier is marked as an injection singleton, so it sits between
 * the code that produces responses and whatever object currently wants them. Calling setListener
 * silently replaces the previous listener, so only the latest one to register receives results.
 * Callers should pair setListener with removeListener on the same object.
 */
package com.caldevo.avc.services;

import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.models.VideoCallInfo;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
/**
 * Notifies listener about Service Results. The listener can be replaced or removed at any time.
 */
public class AVCServiceNotifier implements APIServiceListener {
    /**
     * This is the only relay target, and null means callbacks are discarded. The constructor
     * starts it at null.
     */
    private APIServiceListener listener;

    @Inject
    public AVCServiceNotifier() {
        this.listener = null;
    }

    public void setListener(APIServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the target only when the caller passes the instance that is currently registered.
     * This way an object that has already been replaced cannot unregister the one that replaced
     * it.
     */
    public void removeListener(APIServiceListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void handleCallResponse(VideoCallInfo videoCallInfo) {
        // Each relay method repeats this null check. A response that arrives while no listener is
        // set is lost, not queued.
        if (listener != null) {
            listener.handleCallResponse(videoCallInfo);
        }
    }

    @Override
    public void handleError(Throwable e, ServiceEnums.RequestType requestType) {
        if (listener != null) {
            listener.handleError(e, requestType);
        }
    }

    @Override
    public void onCallReconnected(VideoCallInfo videoCallInfo) {
        if (listener != null) {
            listener.onCallReconnected(videoCallInfo);
        }
    }

    @Override
    public void onCallTypesResponse(List<CallType> types, boolean success) {
        if (listener != null) {
            listener.onCallTypesResponse(types, success);
        }
    }

    @Override
    public void onCompaniesDataReady(boolean success, List<CompanyConfiguration> companyConfigurations) {
        if (listener != null) {
            listener.onCompaniesDataReady(success, companyConfigurations);
        }
    }

    @Override
    public void onServiceTypesReady(boolean success, List<ServiceType> types) {
        if (listener != null) {
            listener.onServiceTypesReady(success, types);
        }
    }

    @Override
    public void onUpgradeDecisionResponse(UpgradeDecisionModel.UpgradeDecisionType decisionType) {
        if (listener != null){
            listener.onUpgradeDecisionResponse(decisionType);
        }
    }

    @Override
    public void onCallerProfileResponse(CallerProfile callerProfile) {
        if (listener != null){
            listener.onCallerProfileResponse(callerProfile);
        }
    }

    @Override
    public void onClaimNumberValidationResponse(boolean isValid, String claimNumber) {
        if (listener != null){
            listener.onClaimNumberValidationResponse(isValid, claimNumber);
        }
    }
}
