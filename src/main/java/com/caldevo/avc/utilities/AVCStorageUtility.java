package com.caldevo.avc.utilities;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.sqlite.AVCSqlUtility;

import javax.inject.Inject;

/**
 * The app's stored state: the common profile and the last companies query in SharedPreferences,
 * the answers given per company in AVCSqlUtility; and the CallRequest built from them.
 */
public class AVCStorageUtility {
    private static final String PLATFORM = "Android";

    private final AVCSqlUtility avcSqlUtility;
    private final SharedPreferences sharedPreferences;
    private final CommonProfileFactory commonProfileFactory;
    private final BuildPropertiesWrapper buildPropertiesWrapper;
    private final BuildConfigUtility buildConfigUtility;
    private final AnalyticsManager analyticsManager;

    @Inject
    public AVCStorageUtility(AVCSqlUtility avcSqlUtility,
                             SharedPreferences sharedPreferences,
                             CommonProfileFactory commonProfileFactory,
                             BuildPropertiesWrapper buildPropertiesWrapper,
                             BuildConfigUtility buildConfigUtility,
                             AnalyticsManager analyticsManager) {
        this.avcSqlUtility = avcSqlUtility;
        this.sharedPreferences = sharedPreferences;
        this.commonProfileFactory = commonProfileFactory;
        this.buildPropertiesWrapper = buildPropertiesWrapper;
        this.buildConfigUtility = buildConfigUtility;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Records the version of the terms and conditions the user accepted.
     */
    public static void saveTermsVersion(SharedPreferences sharedPreferences, int termsVersion) {
        sharedPreferences.edit().putInt(SharedPreferencesKeys.TAC_ACCEPTED_VERSION_KEY, termsVersion).apply();
    }

    /**
     * The version of the terms and conditions the user accepted; 0 when none was.
     */
    public int getAcceptedTermsVersion() {
        return sharedPreferences.getInt(SharedPreferencesKeys.TAC_ACCEPTED_VERSION_KEY, 0);
    }

    /**
     * A fresh read of the stored profile on every call.
     */
    public CommonProfile getCommonProfile() {
        return commonProfileFactory.create(sharedPreferences);
    }

    public CompanyInformation getCompanyInformation(long companyId) {
        return avcSqlUtility.getCompanyInformation(companyId);
    }

    public void saveCompanyInformation(long companyId, boolean catastropheCall, boolean networkParticipant,
                                       long callTypeId, String callTypeName) {
        avcSqlUtility.saveCompanyInformation(CompanyInformation.builder()
                .companyId(companyId)
                .catastropheCall(catastropheCall)
                .networkParticipant(networkParticipant)
                .callTypeId(callTypeId)
                .callTypeName(callTypeName)
                .build());
    }

    /**
     * True when the companies stored last were requested for this service type and state.
     */
    public boolean hasCompaniesResponseForCurrentQuery(long serviceTypeId, String state) {
        return sharedPreferences.contains(SharedPreferencesKeys.COMPANIES_STATE_KEY)
                && sharedPreferences.getLong(SharedPreferencesKeys.COMPANIES_SERVICE_TYPE_ID_KEY, CommonProfile.NO_SERVICE_TYPE) == serviceTypeId
                && TextUtils.equals(sharedPreferences.getString(SharedPreferencesKeys.COMPANIES_STATE_KEY, null), state);
    }

    public void saveCompaniesResponseQuery(long serviceTypeId, String state) {
        sharedPreferences.edit()
                .putLong(SharedPreferencesKeys.COMPANIES_SERVICE_TYPE_ID_KEY, serviceTypeId)
                .putString(SharedPreferencesKeys.COMPANIES_STATE_KEY, state)
                .apply();
    }

    /**
     * The call request from the stored profile, the selected company and the answers stored for it.
     * The caller adds the reference number.
     */
    public CallRequest loadCallRequest(APIService apiService, NetworkManager networkManager) {
        CommonProfile profile = getCommonProfile();
        CallRequest.CallRequestBuilder builder = CallRequest.builder()
                .fullName(profile.getFullName())
                .phoneNumber(profile.getPhoneNumber())
                .email(profile.getEmail())
                .organizationName(profile.getOrganizationName())
                .state(profile.getState())
                .serviceTypeId(profile.getServiceType())
                .serviceTypeName(profile.getServiceTypeName(apiService));

        CompanyConfiguration company = apiService.getSelectedCompany();
        if (company != null) {
            CompanyInformation companyInformation = getCompanyInformation(company.getId());
            builder.companyId(company.getId())
                    .callTypeId(companyInformation.getCallTypeId())
                    .callTypeName(companyInformation.getCallTypeName())
                    .catastropheCall(companyInformation.getCatastropheCall())
                    .networkParticipant(companyInformation.getNetworkParticipant());
        }

        return addDeviceInformation(builder, networkManager).build();
    }

    /**
     * The call request for a deep link: everything comes from the caller profile the company made.
     */
    public CallRequest loadCallRequestFromCallerProfile(CallerProfile callerProfile, NetworkManager networkManager) {
        CallRequest.CallRequestBuilder builder = CallRequest.builder()
                .callerId(callerProfile.getCallerId())
                .fullName(callerProfile.getFullName())
                .phoneNumber(callerProfile.getPhoneNumber())
                .email(callerProfile.getEmail())
                .state(callerProfile.getState())
                .referenceNumber(callerProfile.getReferenceNumber())
                .catastropheCall(callerProfile.isCatastropheCall())
                .networkParticipant(callerProfile.isNetworkParticipant());
        if (callerProfile.getCompany() != null) {
            builder.companyId(callerProfile.getCompany().getId());
        }
        if (callerProfile.getCallType() != null) {
            builder.callTypeId(callerProfile.getCallType().getId())
                    .callTypeName(callerProfile.getCallType().getName());
        }

        return addDeviceInformation(builder, networkManager).build();
    }

    /**
     * Stores the deep link caller's name, phone and email as the common profile when none is set
     * yet, so the screens that read the profile (such as the callback number) have them.
     */
    public void saveCallerProfileIfNeeded(CallerProfile callerProfile) {
        if (getCommonProfile().isProfileSet()) {
            return;
        }
        CommonProfile.builder()
                .fullName(callerProfile.getFullName())
                .phoneNumber(callerProfile.getPhoneNumber())
                .email(callerProfile.getEmail())
                .build()
                .saveProfile(sharedPreferences, analyticsManager);
    }

    private CallRequest.CallRequestBuilder addDeviceInformation(CallRequest.CallRequestBuilder builder, NetworkManager networkManager) {
        return builder.networkType(networkManager.getCurrentNetworkConnectionType())
                .appVersion(buildConfigUtility.getAppVersionString())
                .platform(PLATFORM)
                .osVersion(buildPropertiesWrapper.getBuildVersionSdkInt());
    }
}
