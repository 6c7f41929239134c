/*
 * Each test makes one request, then polls with TestBackend.waitUntil until the Recorder set in
 * setUp holds the answer, because answers arrive later on another thread. The back end is the
 * local HTTP server in the inherited field server, which one test stops and restarts. setUp saves
 * service type 1 and state IL in the preferences before each test.
 */
package com.caldevo.avc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.BuildConfig;
import com.caldevo.avc.TestBackend;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.Photo;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel.UpgradeDecisionType;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.utilities.PreferencesUtils;
import com.opentok.android.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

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
    /**
     * JUnit makes a new instance of this class for each test, so every test starts with an empty
     * Recorder.
     */
    private final Recorder listener = new Recorder();


    @Before
    public void setUp() {
        // Cast to the implementation so the test can reach its avcCacheManager and
        // avcServiceNotifier fields from this package; the listener is set before any request so
        // no answer is missed.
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
        // The first answer comes from the running back end, which is why success (the fromServer
        // flag) must be true.
        TestBackend.waitUntil(() -> listener.serviceTypes != null);
        assertTrue(listener.success);
        assertEquals(Arrays.asList("Auto claims", "Property claims", "Commercial claims"), serviceTypeNames(listener.serviceTypes));
        // Equal to the delivered list, so the answer was stored before the second request is made
        // without a server.
        assertEquals(listener.serviceTypes, cache.getServiceTypes());

        server.stop();
        try {
            // Cleared so the wait below sees the second answer rather than the first.
            listener.serviceTypes = null;
            apiService.requestServiceTypes();
            // Waiting on either field ends the wait on the failure path too; the assertions then
            // show that no error arrived and that the types came with fromServer false.
            TestBackend.waitUntil(() -> listener.serviceTypes != null || listener.error != null);
            assertNull(listener.error);
            assertFalse(listener.success);
            assertEquals(Arrays.asList("Auto claims", "Property claims", "Commercial claims"), serviceTypeNames(listener.serviceTypes));
        } finally {
            // Started again in finally so the field holds a running back end even when an
            // assertion above fails.
            server = TestBackend.start();
        }
    }

    @Test
    public void companiesForAStateAreStoredWithTheirQueryAndListedByDisplayOrder() {
        apiService.requestCompanies(1L, "IL");
        TestBackend.waitUntil(() -> listener.companies != null);
        assertTrue(listener.success);
        // The listener's list is checked as a set, since only its members are asserted, while the
        // cache's list below is checked in display order.
        assertEquals(new HashSet<>(Arrays.asList("Prairie Insurance", "Allstate", "Summit Casualty", "Harbor Mutual")),
                new HashSet<>(companyNames(listener.companies)));
        assertEquals(Arrays.asList("Harbor Mutual", "Allstate", "Prairie Insurance", "Summit Casualty"),
                companyNames(cache.getCompanyConfigurations()));
        // The cache is keyed by service type and state together: the same service type for CA has
        // nothing stored.
        assertTrue(cache.hasCompanyConfigurations(1L, "IL"));
        assertFalse(cache.hasCompanyConfigurations(1L, "CA"));
        // A company the cached answer no longer holds selects nothing to call.
        apiService.setSelectedCompany(9L);
        assertNull(apiService.getSelectedCompany());
    }

    @Test
    public void aPhotoTheServerDidNotSaveSendsNoSignal() {
        // The stand-in has no company 9, so it answers the save 404 with no body.
        apiService.initCompanyService(server.baseUrl() + "companies/9/");
        apiService.savePhotoToDb(Photo.builder().photo("jpeg").build(), 7L, new Session.Builder(app, "key", "session").build());
        // A failed save reaches no listener callback, so the test waits for the service's log
        // entry instead, then checks that nothing was logged under the Session tag.
        TestBackend.waitUntil(() -> ShadowLog.getLogsForTag("APIServiceImpl").stream()
                .anyMatch(log -> log.msg.equals("Higher quality photo failed to save to database")));
        assertTrue(ShadowLog.getLogsForTag("Session").isEmpty());
    }

    @Test
    public void upgradeDecisionForTheAppsOwnVersion() {
        apiService.requestUpgradeDecision();
        TestBackend.waitUntil(() -> listener.decision != null);
        // The decision is asked for the app's version number, which equals the build's version
        // name; the back end answers NoUpgradeNeeded only when that version is not below its
        // latestVersion.
        assertEquals(BuildConfig.VERSION_NAME, app.getVersionNumber());
        assertEquals(UpgradeDecisionType.NoUpgradeNeeded, listener.decision);
        assertEquals(UpgradeDecisionType.NoUpgradeNeeded, apiService.getUpgradeDecisionType());
    }

    @Test
    public void aDeepLinkCallerBecomesTheProfileOnlyWhileNoneIsSet() {
        apiService.initCompanyService(server.baseUrl() + "companies/2/");
        apiService.requestCallerProfile("8d2f4a61-3c7e-4b9a-9f10-2e5b7c1d0a42");
        TestBackend.waitUntil(() -> listener.callerProfile != null);
        // The profile is read from shared preferences, so the first caller's name and phone must
        // have been written there.
        CommonProfile profile = new CommonProfile(PreferencesUtils.getSharedPreferences(app));
        assertEquals("Dana Whitfield", profile.getFullName());
        assertEquals("3125550142", profile.getPhoneNumber());

        // Cleared so the second wait sees the answer for the second caller id; once it arrives,
        // the stored phone must still be the first caller's.
        listener.callerProfile = null;
        apiService.requestCallerProfile("c41e9b07-5a2d-4f83-b6e1-7d09a3f2c858");
        TestBackend.waitUntil(() -> listener.callerProfile != null);
        assertEquals("3125550142", new CommonProfile(PreferencesUtils.getSharedPreferences(app)).getPhoneNumber());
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

    /** Keeps what the app's notifier hands on, as a screen would. */
    private static class Recorder implements APIServiceListener {
        /**
         * Set by both onCompaniesDataReady and onServiceTypesReady, so it holds the fromServer
         * flag of whichever came last.
         */
        boolean success;
        List<ServiceType> serviceTypes;
        List<CompanyConfiguration> companies;
        UpgradeDecisionType decision;
        CallerProfile callerProfile;
        /**
         * Only handleError sets it; the request type is not kept.
         */
        Throwable error;

        /**
         * This and the other empty callbacks exist only to implement the interface; no test reads
         * what they receive.
         */
        @Override
        public void handleCallResponse(VideoCallInfo videoCallInfo) {
        }

        @Override
        public void onCallReconnected(VideoCallInfo videoCallInfo) {
        }

        @Override
        public void onCallTypesResponse(List<CallType> callTypeList, boolean fromServer) {
        }

        @Override
        public void handleError(Throwable e, ServiceEnums.RequestType type) {
            error = e;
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
            callerProfile = body;
        }

        @Override
        public void onClaimNumberValidationResponse(boolean validationActive, String message) {
        }
    }
}
