/*
 * Declares the callbacks through which the results of server requests are delivered, with one
 * method for each kind of response. A single error path carries the type of the request that
 * failed. Most list callbacks pair the list with a success flag, so a receiver can tell a failed
 * load from an empty result.
 */
package com.caldevo.avc.services;

import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.models.VideoCallInfo;

import java.util.List;

/**
 * An interface that the server response callbacks will adhere to
 */
public interface APIServiceListener {
    void handleCallResponse(VideoCallInfo videoCallInfo);

    void onCallReconnected(VideoCallInfo videoCallInfo);

    void onCallTypesResponse(List<CallType> callTypeList, boolean success);

    /**
     * A failed request is reported here instead of through its own callback, and the RequestType
     * tells the receiver which request it was.
     */
    void handleError(Throwable e, ServiceEnums.RequestType requestType);

    void onCompaniesDataReady(boolean success, List<CompanyConfiguration> companyConfigurations);

    void onServiceTypesReady(boolean success, List<ServiceType> serviceTypes);

    void onUpgradeDecisionResponse(UpgradeDecisionModel.UpgradeDecisionType decisionType);

    void onCallerProfileResponse(CallerProfile callerProfile);

    void onClaimNumberValidationResponse(boolean isValid, String claimNumber);
}
