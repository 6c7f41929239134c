package com.caldevo.avc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.AVCApplication_MembersInjector;
import com.caldevo.avc.BuildConfig;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.enums.CallRequestOutcome;
import com.caldevo.avc.exception.MaintenanceException;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel.UpgradeDecisionType;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.utilities.BuildConfigUtility;
import com.caldevo.avc.utilities.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;


/**
 * The app's APIServiceImpl, taken from the app's Dagger component, against the back-end stand-in:
 * answers reach the cache and the listener registered with the AVCServiceNotifier.
 */
@RunWith(RobolectricTestRunner.class)
public class APIServiceImplTest extends TestBackend {

    private final AVCApplication app = (AVCApplication) RuntimeEnvironment.getApplication();
    private APIServiceImpl apiService;
    private AVCCacheManager cache;
    private final Recorder listener = new Recorder();


    @Before
    public void setUp() {
        apiService = (APIServiceImpl) app.getAvcApplicationComponent().apiService();
        cache = apiService.avcCacheManager;
        apiService.avcServiceNotifier.setListener(listener);
        // The profile the user saved on the service questions screen.
        PreferencesUtils.getSharedPreferences(app).edit()
                .putLong(SharedPreferencesKeys.SERVICE_TYPE_PREFERENCE_KEY, 1L)
                .putString(SharedPreferencesKeys.STATE_PREFERENCE_KEY, "IL").commit();
    }

    @Test
    public void serviceTypesReachCacheAndListenerAndComeFromTheDatabaseWhenTheServerIsDown() throws IOException {
        apiService.requestServiceTypes();
        TestBackend.waitUntil(() -> listener.serviceTypes != null);
        assertTrue(listener.success);
        assertEquals(Arrays.asList("Auto claims", "Property claims", "Commercial claims"), serviceTypeNames(listener.serviceTypes));
        assertEquals(listener.serviceTypes, cache.getServiceTypes());

        server.stop();
        try {
            listener.serviceTypes = null;
            apiService.requestServiceTypes();
            TestBackend.waitUntil(() -> listener.serviceTypes != null || listener.error != null);
            assertNull(listener.error);
            assertFalse(listener.success);
            assertEquals(Arrays.asList("Auto claims", "Property claims", "Commercial claims"), serviceTypeNames(listener.serviceTypes));
        } finally {
            server = TestBackend.start();
        }
    }

    @Test
    public void companiesForAStateAreStoredWithTheirQueryAndListedByDisplayOrder() {
        requestCompanies();
        assertTrue(listener.success);
        assertEquals(new HashSet<>(Arrays.asList("Prairie Insurance", "Allstate", "Summit Casualty", "Harbor Mutual")),
                new HashSet<>(companyNames(listener.companies)));
        assertEquals(Arrays.asList("Harbor Mutual", "Allstate", "Prairie Insurance", "Summit Casualty"),
                companyNames(cache.getCompanyConfigurations()));
        assertTrue(cache.hasCompanyConfigurations(1L, "IL"));
        assertFalse(cache.hasCompanyConfigurations(1L, "CA"));
        assertTrue(cache.loadCompanyConfigurationsCache());
    }

    @Test
    public void upgradeDecisionForTheAppsOwnVersionAndForAnOldOne() {
        apiService.requestUpgradeDecision();
        TestBackend.waitUntil(() -> listener.decision != null);
        assertEquals(BuildConfig.VERSION_NAME, app.getVersionNumber());
        assertEquals(UpgradeDecisionType.NoUpgradeNeeded, listener.decision);
        assertEquals(UpgradeDecisionType.NoUpgradeNeeded, apiService.getUpgradeDecisionType());

        // The version the app sends comes from the BuildConfigUtility its component hands in.
        AVCApplication_MembersInjector.injectBuildConfigUtility(app, new BuildConfigUtility() {
            @Override
            public String getAppVersionString() {
                return "2.9.0";
            }
        });
        listener.decision = null;
        apiService.requestUpgradeDecision();
        TestBackend.waitUntil(() -> listener.decision != null);
        assertEquals(UpgradeDecisionType.UpgradeRequired, listener.decision);
        assertEquals(UpgradeDecisionType.UpgradeRequired, apiService.getUpgradeDecisionType());
    }

    @Test
    public void callTypesForTheSelectedCompanyAndACallRequestAnsweredWithEachOutcome() {
        requestCompanies();
        apiService.setSelectedCompany(1L);
        TestBackend.waitUntil(() -> listener.callTypes != null);
        assertTrue(listener.success);
        assertEquals(Arrays.asList("Auto", "Truck", "Motorcycle", "RV", "Mitchell"), callTypeNames(listener.callTypes));
        assertEquals(callTypeNames(listener.callTypes), callTypeNames(apiService.getCallTypes()));

        VideoCallInfo published = initiateCall(1L);
        assertEquals(CallRequestOutcome.CALL_PUBLISHED, published.getCallRequestOutcome());
        assertEquals("47000001", published.getApiKey());
        assertNotEquals(0L, published.getCallId());
        VideoCallInfo duplicate = initiateCall(1L);
        assertEquals(CallRequestOutcome.DUPLICATE_CALL, duplicate.getCallRequestOutcome());
        assertEquals(published.getCallId(), duplicate.getCallId());

        assertEquals(CallRequestOutcome.ADJUSTER_NOT_AVAILABLE, initiateCall(3L).getCallRequestOutcome());
        VideoCallInfo closed = initiateCall(4L);
        assertEquals(CallRequestOutcome.OUTSIDE_OPERATING_HOURS, closed.getCallRequestOutcome());
        assertTrue(closed.getOperatingHours().isEmpty());
    }

    @Test
    public void maintenanceReachesTheListenerAndKeepsNoUpgradeDecision() {
        server.setMaintenance(true);
        try {
            apiService.requestCompanies(1L, "IL");
            TestBackend.waitUntil(() -> listener.error != null);
            assertTrue(listener.error instanceof MaintenanceException);
            assertEquals(ServiceEnums.RequestType.REQUEST_COMPANIES, listener.requestType);

            listener.error = null;
            apiService.requestUpgradeDecision();
            TestBackend.waitUntil(() -> listener.error != null);
            assertTrue(listener.error instanceof MaintenanceException);
            assertNull(apiService.getUpgradeDecisionType());
        } finally {
            server.setMaintenance(false);
        }
    }

    private void requestCompanies() {
        apiService.requestCompanies(1L, "IL");
        TestBackend.waitUntil(() -> listener.companies != null);
    }

    private VideoCallInfo initiateCall(long companyId) {
        apiService.setSelectedCompany(companyId);
        listener.callInfo = null;
        apiService.initiateCall(CallRequest.builder().fullName("Dana Whitfield").phoneNumber("(312) 555-0142")
                .state("IL").serviceTypeId(1L).companyId(companyId).build());
        TestBackend.waitUntil(() -> listener.callInfo != null);
        return listener.callInfo;
    }

    private static List<String> serviceTypeNames(List<ServiceType> serviceTypes) {
        List<String> names = new ArrayList<>();
        serviceTypes.forEach(serviceType -> names.add(serviceType.getName()));
        return names;
    }

    private static List<String> companyNames(List<CompanyConfiguration> companies) {
        List<String> names = new ArrayList<>();
        companies.forEach(company -> names.add(company.getCompanyName()));
        return names;
    }

    private static List<String> callTypeNames(List<CallType> callTypes) {
        List<String> names = new ArrayList<>();
        callTypes.forEach(callType -> names.add(callType.getName()));
        return names;
    }

    /** Keeps what the app's notifier hands on, as a screen would. */
    private static class Recorder implements APIServiceListener {
        boolean success;
        List<ServiceType> serviceTypes;
        List<CompanyConfiguration> companies;
        List<CallType> callTypes;
        VideoCallInfo callInfo;
        UpgradeDecisionType decision;
        Throwable error;
        ServiceEnums.RequestType requestType;

        @Override
        public void handleCallResponse(VideoCallInfo videoCallInfo) {
            callInfo = videoCallInfo;
        }

        @Override
        public void onCallReconnected(VideoCallInfo videoCallInfo) {
        }

        @Override
        public void onCallTypesResponse(List<CallType> callTypeList, boolean fromServer) {
            callTypes = new ArrayList<>(callTypeList);
            success = fromServer;
        }

        @Override
        public void handleError(Throwable e, ServiceEnums.RequestType type) {
            error = e;
            requestType = type;
        }

        @Override
        public void onCompaniesDataReady(boolean fromServer, List<CompanyConfiguration> companyConfigurations) {
            companies = companyConfigurations;
            success = fromServer;
        }

        @Override
        public void onServiceTypesReady(boolean fromServer, List<ServiceType> types) {
            serviceTypes = types;
            success = fromServer;
        }

        @Override
        public void onUpgradeDecisionResponse(UpgradeDecisionType decisionType) {
            decision = decisionType;
        }

        @Override
        public void onCallerProfileResponse(CallerProfile body) {
        }

        @Override
        public void onClaimNumberValidationResponse(boolean validationActive, String message) {
        }
    }
}
