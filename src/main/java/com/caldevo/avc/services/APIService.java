package com.caldevo.avc.services;

import com.opentok.android.Session;
import com.caldevo.avc.models.CallEventRequest;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.ClaimNumberValidityRequest;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.Photo;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel;

import java.util.List;

/**
 * A service for making API calls.
 */
public interface APIService {

    /**
     * Initiate the call.
     * @param callRequest - call request
     */
    void initiateCall(CallRequest callRequest);

    /**
     * Reconnect the call.
     * @param passcode - direct-connect code
     * @param callRequest - call request
     */
    void reconnectCall(String passcode, CallRequest callRequest);

    /**
     * Start retrieving the list of companies.
     * @param serviceTypeId - service type id
     * @param state - state
     */
    void requestCompanies(long serviceTypeId, String state);

    /**
     * Send call event to server.
     * @param callEventRequest - call event
     */
    void sendCallEvent(CallEventRequest callEventRequest);

    /**
     * Make the request call types call.
     */
    void requestCallTypes();

    /**
     * Make the request service types call.
     */
    void requestServiceTypes();

    /**
     * Determine if the request call type is still in progress.
     * @return True if in progress, False otherwise.
     */
    boolean isRequestCallTypesInProgress();

    /**
     * Get call types from cache.
     * @return List<CallType>
     */
    List<CallType> getCallTypes();

    /**
     * Get service types from cache.
     * @return List<ServiceType>
     */
    List<ServiceType> getServiceTypes();

    /**
     * Get the selected CompanyConfiguration.
     * @return Selected CompanyConfiguration
     */
    CompanyConfiguration getSelectedCompany();

    /**
     * Set the company selected by the user.
     * @param companyId - id of the company
     */
    void setSelectedCompany(long companyId);

    /**
     * Make a CallBack Call.
     * @param phoneNumber - phone number of caller
     * @param fullName - full name of caller
     * @param callId - id of call
     */
    void requestCallBackCall(String phoneNumber, String fullName, long callId);

    /**
     * Get the upgrade decision type from local cache.
     * @return UpgradeDecisionType - cached upgrade decision.
     */
    UpgradeDecisionModel.UpgradeDecisionType getUpgradeDecisionType();

    /**
     * Fetch the upgrade decision from the REST service. If it's already in progress, do nothing.
     * @see #getUpgradeDecisionType() to retrieve
     */
    void requestUpgradeDecision();

    /**
     * Initialize the company service for the given base url.
     * @param baseUrl - base url of the company api
     */
    void initCompanyService(String baseUrl);

    /**
     * Handle the CallerProfile network call and store the profile in the cache if needed.
     * @param callerId - id of the profile
     */
    void requestCallerProfile(String callerId);

    /**
     * Handle the claim number validation call and store the flag result
     * @param claimNumberValidityRequest - request object
     */
    boolean validateClaimNumber(ClaimNumberValidityRequest claimNumberValidityRequest);

    /**
     * Save photo to database and send the signal action to caller containing the photoId
     * @param photo - photo to save
     * @param key - key sent back with the photoId
     * @param openTokSession - to send the signal
     */
    void savePhotoToDb(Photo photo, Long key, Session openTokSession);

}
