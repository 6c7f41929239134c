/*
 * Sends the app's REST requests through two Retrofit service interfaces and turns each
 * asynchronous answer into cache updates and notifier callbacks. The configurator service is built
 * once during construction against the build-config base URL. The company service is built only
 * when initCompanyService runs, normally from setSelectedCompany, so company-facing calls need a
 * selected company first. Non-success statuses go through validateResponseCode and transport
 * failures through handleConnectionException, and both end in handleResponseException, which may
 * fall back to cached data before calling the notifier's error handler. Three in-progress flags
 * suppress duplicate requests and are cleared on every return path of their callbacks.
 */
package com.caldevo.avc.services;

import com.google.android.gms.security.ProviderInstaller;
import com.opentok.android.Session;
import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.exception.ConnectionException;
import com.caldevo.avc.exception.LinkExpiredException;
import com.caldevo.avc.exception.MaintenanceException;
import com.caldevo.avc.exception.ServiceUnavailableException;
import com.caldevo.avc.exception.ValidationException;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.models.CallEventRequest;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallTypeResponse;
import com.caldevo.avc.models.CallbackCreateParameters;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.ClaimNumberValidityRequest;
import com.caldevo.avc.models.ClaimNumberValidityResponse;
import com.caldevo.avc.models.CompaniesResponse;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.Photo;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.ServiceTypeResponse;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.helpers.RetrofitConfiguration;
import com.caldevo.avc.utilities.AVCLogger;
import com.caldevo.avc.utilities.BuildConfigUtility;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of the api service making the REST API calls.
 */
@Singleton
public class APIServiceImpl implements APIService {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Null until initCompanyService runs and replaced each time a company is selected, so every
     * company-facing request goes to the most recently selected company's endpoint.
     */
    private CompanyService companyService;
    /**
     * Built once in the constructor and used for companies, service types and the upgrade
     * decision.
     */
    private CompanyConfiguratorService companyConfiguratorService;
    /**
     * Shared by both Retrofit services, so it must exist before either service is built.
     */
    private OkHttpClient okHttpClient;
    private ServiceFactory serviceFactory;
    /**
     * Sent as the call method type of every callback request and used in its log line.
     */
    static final String METHOD_TYPE_CALLBACK_CALL = "Callback Call";
    private static final int TEAPOT_RESPONSE_CODE = 418;

    private final AVCApplication avcApplication;
    final AVCCacheManager avcCacheManager;
    final AVCServiceNotifier avcServiceNotifier;
    protected final BuildConfigUtility buildConfigUtility;

    /**
     * The collaborators are stored before onApplicationStarted runs, because that step reads
     * avcApplication, buildConfigUtility and serviceFactory.
     */
    @Inject
    public APIServiceImpl(AVCApplication avcApplication,
                          AVCCacheManager avcCacheManager,
                          AVCServiceNotifier avcServiceNotifier,
                          BuildConfigUtility buildConfigUtility,
                          ServiceFactory serviceFactory) {
        this.avcApplication = avcApplication;
        this.avcCacheManager = avcCacheManager;
        this.avcServiceNotifier = avcServiceNotifier;
        this.buildConfigUtility = buildConfigUtility;
        this.serviceFactory = serviceFactory;
        onApplicationStarted();
    }

    private void onApplicationStarted() {
        try {
            // Updates the platform security provider through Google Play services; any failure is
            // only logged, so construction still finishes and networking goes on with the existing
            // provider.
            ProviderInstaller.installIfNeeded(avcApplication);
        } catch (Exception e) {
            AVCLogger.logException(tag, e);
        }
        // The client must be created first because initCompanyConfiguratorService hands
        // okHttpClient to the factory; swapping these two calls would build that service with a
        // null client.
        initOkHttpClient();
        initCompanyConfiguratorService();
    }

    private boolean useCompaniesCacheFlag = isTestEnvironment();
    /**
     * Last claim-number result, written by validateClaimNumber's callbacks and read by
     * reconnectCall, which forwards it to the notifier.
     */
    private boolean claimNumberValidity = false;

    /**
     * HTTP client with the configured headers.
     */
    private void initOkHttpClient() {
        okHttpClient = RetrofitConfiguration.setUpOkHttpClientWithHeaders();
    }

    /**
     * Detects a test run by probing the classpath for a test class: when Class.forName finds it
     * the method returns true, and ClassNotFoundException yields false.
     */
    private boolean isTestEnvironment() {
        try {
            Class.forName("com.caldevo.avc.activities.PostUpgradeActivityTest");
        } catch (ClassNotFoundException ex) {
            return false;
        }
        return true;
    }

    @Override
    public void savePhotoToDb(final Photo photo, final Long photoKey, final Session openTokSession) {
        // The photo is saved asynchronously, and the signal goes out only after the server returns
        // the stored photo with its id.
        companyService.savePhotoToDb(photo)
                .enqueue(new Callback<Photo>() {
                    @Override
                    public void onResponse(Call<Photo> call, Response<Photo> response) {
                        // A failed status or an empty answer has no saved photo to signal.
                        if (response.body() == null) {
                            AVCLogger.logWarning(tag, "Higher quality photo failed to save to database");
                            return;
                        }
                        // Example: a saved id of 42 with key 7 gives {"photoId": 42, "key": 7 }; a
                        // null key is formatted as the text null.
                        String action = String.format("{\"photoId\": %s, \"key\": %s }", response.body().getId(), photoKey);
                        // The photoSaved signal carries the JSON payload back over the OpenTok
                        // session supplied by the caller.
                        openTokSession.sendSignal("photoSaved", action);
                    }

                    @Override
                    public void onFailure(Call<Photo> call, Throwable t) {
                        AVCLogger.logWarning(tag, "Higher quality photo failed to save to database");
                    }
                });
    }

    @Override
    public boolean validateClaimNumber(ClaimNumberValidityRequest claimNumberValidityRequest) {
        companyService.validateClaimNumber(claimNumberValidityRequest)
                .enqueue(new Callback<ClaimNumberValidityResponse>() {
                    @Override
                    public void onResponse(Call<ClaimNumberValidityResponse> call,
                                           Response<ClaimNumberValidityResponse> response) {
                        if (response.body() != null) {
                            // Boolean.TRUE.equals maps a missing isValid to false rather than
                            // unboxing null.
                            claimNumberValidity = Boolean.TRUE.equals(response.body().getIsValid());
                            avcServiceNotifier.onClaimNumberValidationResponse(claimNumberValidity, response.body().getClaimNumber());
                        }
                    }

                    @Override
                    public void onFailure(Call<ClaimNumberValidityResponse> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.CLAIM_NUMBER_VALIDITY, t);
                        // The error is reported first, then the stored result is reset to false.
                        claimNumberValidity = false;
                    }
                });
        return claimNumberValidity;
    }

    @Override
    public void initiateCall(CallRequest callRequest) {
        companyService.initiateCall(callRequest)
                .enqueue(new Callback<VideoCallInfo>() {
                    @Override
                    public void onResponse(Call<VideoCallInfo> call,
                                           Response<VideoCallInfo> response) {
                        // A true result means the error was already reported, so the callback just
                        // stops.
                        if (validateResponseCode(ServiceEnums.RequestType.INITIATE_CALL, response)) {
                            return;
                        }
                        // requireNonNull throws NullPointerException for a successful response
                        // without a body instead of passing null to the notifier.
                        avcServiceNotifier.handleCallResponse(Objects.requireNonNull(response.body()));
                    }

                    @Override
                    public void onFailure(Call<VideoCallInfo> call, Throwable t) {
                        // Transport failures while starting a call are reported as a
                        // ConnectionException tagged INITIATE_CALL.
                        handleConnectionException(ServiceEnums.RequestType.INITIATE_CALL, t);
                    }
                });
    }

    @Override
    public void reconnectCall(String passcode, CallRequest callRequest) {
        companyService.reconnectCall(passcode, callRequest)
                .enqueue(new Callback<VideoCallInfo>() {
                    @Override
                    public void onResponse(Call<VideoCallInfo> call,
                                           Response<VideoCallInfo> response) {
                        if (validateResponseCode(ServiceEnums.RequestType.RECONNECT_CALL, response)) {
                            return;
                        }
                        VideoCallInfo videoCallInfo = response.body();
                        // The notifier receives the current claimNumberValidity with the literal
                        // claim number directconnect before the body is checked, so it is told
                        // even when the link turns out to be expired.
                        avcServiceNotifier.onClaimNumberValidationResponse(claimNumberValidity, "directconnect");
                        if (videoCallInfo == null) {
                            // A successful reply without call info is reported as an expired link.
                            handleLinkExpiredException(ServiceEnums.RequestType.RECONNECT_CALL);
                            return;
                        }
                        avcServiceNotifier.onCallReconnected(videoCallInfo);
                    }

                    @Override
                    public void onFailure(Call<VideoCallInfo> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.RECONNECT_CALL, t);
                    }
                });
    }

    @Override
    public void requestCompanies(final long serviceTypeId, final String state) {
        AVCLogger.logInfo(tag, "requestCompanies for serviceTypeId: " + serviceTypeId + " state: " + state);
        companyConfiguratorService.requestCompanies(serviceTypeId, state)
                .enqueue(new Callback<CompaniesResponse>() {
                    @Override
                    public void onResponse(Call<CompaniesResponse> call,
                                           Response<CompaniesResponse> response) {
                        if (validateResponseCode(ServiceEnums.RequestType.REQUEST_COMPANIES, response)) {
                            return;
                        }
                        CompaniesResponse companiesResponse = response.body();
                        if (companiesResponse == null) {
                            // A successful status with no body is reported as service unavailable,
                            // and the cache is left untouched.
                            handleServiceUnavailableException(ServiceEnums.RequestType.REQUEST_COMPANIES, response);
                            return;
                        }
                        // The response is cached with the serviceTypeId and state it answered
                        // before listeners are told, with fromServer true.
                        avcCacheManager.storeCompaniesResponse(companiesResponse, serviceTypeId, state);
                        handleCompaniesDataReady(true, companiesResponse.getCompanyList());
                    }

                    @Override
                    public void onFailure(Call<CompaniesResponse> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.REQUEST_COMPANIES, t);
                    }
                });
    }

    @Override
    public void sendCallEvent(CallEventRequest callEventRequest) {
        // The request's own call id is passed alongside the request body.
        companyService.sendCallEvent(callEventRequest.getCallId(), callEventRequest)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Only errors matter here; a successful reply needs no further work.
                        validateResponseCode(ServiceEnums.RequestType.CALL_EVENT, response);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.CALL_EVENT, t);
                    }
                });
    }

    boolean requestUpgradeDecisionInProgress;

    @Override
    public void requestUpgradeDecision() {
        // Repeated calls while a fetch is running are dropped; the flag is cleared on every return
        // path below, or no later request could ever start.
        if (requestUpgradeDecisionInProgress) {
            return;
        }
        requestUpgradeDecisionInProgress = true;
        // The server bases its decision on the app's version number.
        companyConfiguratorService.requestUpgradeDecision(avcApplication.getVersionNumber())
                .enqueue(new Callback<UpgradeDecisionModel>() {
                    @Override
                    public void onResponse(Call<UpgradeDecisionModel> call,
                                           Response<UpgradeDecisionModel> response) {
                        // Example: a 418 here becomes a MaintenanceException, so
                        // handleResponseException skips the NoUpgradeNeeded default; any other
                        // failure caches NoUpgradeNeeded before the error is reported.
                        if (validateResponseCode(ServiceEnums.RequestType.UPGRADE_DECISION, response)) {
                            requestUpgradeDecisionInProgress = false;
                            return;
                        }
                        UpgradeDecisionModel upgradeDecisionModel = response.body();
                        if (upgradeDecisionModel == null) {
                            handleServiceUnavailableException(ServiceEnums.RequestType.UPGRADE_DECISION, response);
                            requestUpgradeDecisionInProgress = false;
                            return;
                        }
                        UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType = upgradeDecisionModel.getDecision();
                        // The decision is cached before the notifier runs, so a listener calling
                        // getUpgradeDecisionType already sees the new value.
                        avcCacheManager.setUpgradeDecisionType(upgradeDecisionType);
                        avcServiceNotifier.onUpgradeDecisionResponse(upgradeDecisionType);
                        requestUpgradeDecisionInProgress = false;
                    }

                    @Override
                    public void onFailure(Call<UpgradeDecisionModel> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.UPGRADE_DECISION, t);
                        requestUpgradeDecisionInProgress = false;
                    }
                });
    }

    boolean requestCallTypesInProgress;

    @Override
    public void requestCallTypes() {
        // A cache hit answers at once with fromServer false and sends no request; this check comes
        // before the in-progress flag, so cached types are served even while a fetch runs.
        if (avcCacheManager.hasCallTypes()) {
            handleCallTypesAvailable(false);
            return;
        }
        if (requestCallTypesInProgress) return;
        requestCallTypesInProgress = true;
        // Call types are requested for the service type held in the cache and go to the selected
        // company's service.
        companyService.requestCallTypes(avcCacheManager.getServiceType())
                .enqueue(new Callback<CallTypeResponse>() {
                    @Override
                    public void onResponse(Call<CallTypeResponse> call,
                                           Response<CallTypeResponse> response) {
                        if (validateResponseCode(ServiceEnums.RequestType.CALL_TYPES, response)) {
                            requestCallTypesInProgress = false;
                            return;
                        }
                        CallTypeResponse callTypeResponse = response.body();
                        // A missing or empty list counts as service unavailable, so an empty list
                        // is never cached.
                        if (callTypeResponse == null || callTypeResponse.getCallTypes() == null || callTypeResponse.getCallTypes().isEmpty()) {
                            handleServiceUnavailableException(ServiceEnums.RequestType.CALL_TYPES, response);
                            requestCallTypesInProgress = false;
                            return;
                        }
                        avcCacheManager.cacheCallTypes(callTypeResponse.getCallTypes());
                        // Listeners read the types back from the cache through
                        // handleCallTypesAvailable.
                        handleCallTypesAvailable(true);
                        requestCallTypesInProgress = false;
                    }

                    @Override
                    public void onFailure(Call<CallTypeResponse> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.CALL_TYPES, t);
                        requestCallTypesInProgress = false;
                    }
                });
    }

    @Override
    public void requestCallBackCall(String phoneNumber, String fullName, long callId) {
        AVCLogger.logInfo(tag, "About to create a " + METHOD_TYPE_CALLBACK_CALL + " for callId " + callId);
        // The request body is built field by field from the arguments plus the fixed method type.
        CallbackCreateParameters callbackRequest = new CallbackCreateParameters();
        callbackRequest.setCallId(callId);
        callbackRequest.setCallMethodType(APIServiceImpl.METHOD_TYPE_CALLBACK_CALL);
        callbackRequest.setPhoneNumber(phoneNumber);
        callbackRequest.setFullName(fullName);
        companyService.requestCallBackCall(callbackRequest)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call,
                                           Response<Void> response) {
                        validateResponseCode(ServiceEnums.RequestType.CALLBACK_CALL, response);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.CALLBACK_CALL, t);
                    }
                });
    }

    boolean requestServiceTypesInProgress;

    @Override
    public void requestServiceTypes() {
        // No cache check precedes this request; cached service types are used only as a fallback
        // when the request fails.
        if (requestServiceTypesInProgress) {
            return;
        }
        requestServiceTypesInProgress = true;
        companyConfiguratorService.requestServiceTypes()
                .enqueue(new Callback<ServiceTypeResponse>() {
                    @Override
                    public void onResponse(Call<ServiceTypeResponse> call,
                                           Response<ServiceTypeResponse> response) {
                        if (validateResponseCode(ServiceEnums.RequestType.SERVICE_TYPES, response)) {
                            requestServiceTypesInProgress = false;
                            return;
                        }
                        ServiceTypeResponse serviceTypeResponse = response.body();
                        if (serviceTypeResponse == null || serviceTypeResponse.getServiceTypeList() == null) {
                            handleServiceUnavailableException(ServiceEnums.RequestType.SERVICE_TYPES, response);
                            requestServiceTypesInProgress = false;
                            return;
                        }
                        avcCacheManager.storeServiceTypesResponse(serviceTypeResponse);
                        // The list given to the notifier is read back from the cache after
                        // storing, not taken straight from the response.
                        avcServiceNotifier.onServiceTypesReady(true, getServiceTypes());
                        requestServiceTypesInProgress = false;
                    }

                    @Override
                    public void onFailure(Call<ServiceTypeResponse> call, Throwable t) {
                        // A connection failure may still deliver cached service types through the
                        // fallback in handleResponseException.
                        handleConnectionException(ServiceEnums.RequestType.SERVICE_TYPES, t);
                        requestServiceTypesInProgress = false;
                    }
                });
    }

    @Override
    public void requestCallerProfile(String callerId) {
        companyService.requestCallerProfile(callerId)
                .enqueue(new Callback<CallerProfile>() {
                    @Override
                    public void onResponse(Call<CallerProfile> call,
                                           Response<CallerProfile> response) {
                        if (validateResponseCode(ServiceEnums.RequestType.CALLER_PROFILE, response)) {
                            return;
                        }
                        CallerProfile callerProfile = response.body();
                        if (callerProfile == null) {
                            handleServiceUnavailableException(ServiceEnums.RequestType.CALLER_PROFILE, response);
                            return;
                        }
                        // saveProfileIfNeeded decides whether to store the profile; the notifier
                        // is told in either case.
                        avcCacheManager.saveProfileIfNeeded(callerProfile);
                        avcServiceNotifier.onCallerProfileResponse(callerProfile);
                    }

                    @Override
                    public void onFailure(Call<CallerProfile> call, Throwable t) {
                        handleConnectionException(ServiceEnums.RequestType.CALLER_PROFILE, t);
                    }
                });
    }

    @Override
    public boolean isRequestCallTypesInProgress() {
        return requestCallTypesInProgress;
    }

    /**
     * Central error path. Example: an UPGRADE_DECISION connection failure is not a
     * MaintenanceException, so NoUpgradeNeeded is cached and the error is still reported; a
     * SERVICE_TYPES failure for which loadServiceTypesFromCache returns true notifies listeners
     * with the cached types and fromServer false, and reports no error.
     */
    void handleResponseException(ServiceEnums.RequestType requestType, Throwable t) {
        if (ServiceEnums.RequestType.UPGRADE_DECISION == requestType && !(t instanceof MaintenanceException)) {
            avcCacheManager.setUpgradeDecisionType(UpgradeDecisionModel.UpgradeDecisionType.NoUpgradeNeeded);
        } else if (ServiceEnums.RequestType.SERVICE_TYPES == requestType && avcCacheManager.loadServiceTypesFromCache()) {
            avcServiceNotifier.onServiceTypesReady(false, avcCacheManager.getServiceTypes());
            return;
        }
        // The full stack trace is logged only in debug builds.
        if (buildConfigUtility.isDebugMode()) {
            AVCLogger.logException(tag, new Exception(t));
        }
        // Every path that reaches this line ends in the notifier's error handler with the request
        // type that failed.
        avcServiceNotifier.handleError(t, requestType);
    }

    void handleServiceUnavailableException(ServiceEnums.RequestType requestType, Response response) {
        // The status code and message are logged, then a fresh ServiceUnavailableException is
        // reported.
        AVCLogger.logWarning(tag, "Service Unavailable, requestType: " + requestType.getRequestName()
                + " response code: " + response.code() + " response message: " + response.message());
        handleResponseException(requestType, new ServiceUnavailableException());
    }

    void handleLinkExpiredException(ServiceEnums.RequestType requestType) {
        handleResponseException(requestType, new LinkExpiredException());
    }

    void handleConnectionException(ServiceEnums.RequestType requestType, Throwable t) {
        AVCLogger.logWarning(tag, "Connection Exception, requestType: " + requestType.getRequestName()
                + " exception class: " + t.getClass().toString()
                + " exception message: " + t.getMessage());
        // The original throwable is only logged; the notifier always receives a new
        // ConnectionException, so the cause is not passed on.
        handleResponseException(requestType, new ConnectionException());
    }

    void handleCompaniesDataReady(boolean fromServer, List<CompanyConfiguration> companyConfigurations) {
        // fromServer tells listeners whether the list came from a network reply or from the cache.
        avcServiceNotifier.onCompaniesDataReady(fromServer, companyConfigurations);
    }

    void handleCallTypesAvailable(boolean fromServer) {
        avcServiceNotifier.onCallTypesResponse(avcCacheManager.getCallTypes(), fromServer);
    }

    /**
     * Returns true when the response was not successful and has already been reported, so callers
     * should stop. An HTTP 418 status is reported as maintenance mode, an HTTP 400 to a reconnect
     * (a direct-connect code the server rejects) as a validation failure, and any other failure as
     * the service being unavailable.
     */
    boolean validateResponseCode(ServiceEnums.RequestType requestType, Response response) {
        if (response.isSuccessful()) {
            return false;
        }
        if (response.code() == TEAPOT_RESPONSE_CODE) {
            handleResponseException(requestType, new MaintenanceException());
        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST && ServiceEnums.RequestType.RECONNECT_CALL == requestType) {
            handleResponseException(requestType, new ValidationException());
        } else {
            handleServiceUnavailableException(requestType, response);
        }
        return true;
    }

    @Override
    public UpgradeDecisionModel.UpgradeDecisionType getUpgradeDecisionType() {
        // Reads only the cache; requestUpgradeDecision is what refreshes it.
        return avcCacheManager.getUpgradeDecisionType();
    }

    @Override
    public CompanyConfiguration getSelectedCompany() {
        return avcCacheManager.getSelectedCompany();
    }

    @Override
    public void setSelectedCompany(long companyId) {
        // The cache is updated first and the company read back from it, so an id the cache cannot
        // resolve yields null and no service is built.
        avcCacheManager.setSelectedCompany(companyId);
        CompanyConfiguration company = getSelectedCompany();
        // Create the service for the selected company and request its call types
        if (companyId != AVCCacheManager.NO_COMPANY_SELECTED && company != null) {
            // The company service must be replaced before requestCallTypes runs, because that
            // request is sent through it.
            initCompanyService(company.getApiBaseEndpointV2());
            // This may answer from cached call types without any network call.
            requestCallTypes();
        }
    }

    @Override
    public List<ServiceType> getServiceTypes() {
        return avcCacheManager.getServiceTypes();
    }

    @Override
    public List<CallType> getCallTypes() {
        return avcCacheManager.getCallTypes();
    }

    /**
     * Service for retrieving Service Types and Company List by Service Type.
     */
    private void initCompanyConfiguratorService() {
        // Uses the base URL from the build configuration and the shared client.
        companyConfiguratorService = serviceFactory.getCompanyConfiguratorService(buildConfigUtility.getApiBaseUrl(), okHttpClient);
    }

    @Override
    public void initCompanyService(String baseUrl) {
        // Retrofit requires a base URL ending in a slash, so one is appended when missing: base/v2
        // becomes base/v2/, while base/v2/ is kept as is.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        companyService = serviceFactory.getCompanyService(baseUrl, okHttpClient);
    }
}
