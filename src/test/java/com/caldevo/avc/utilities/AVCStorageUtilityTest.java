package com.caldevo.avc.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Build;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.BuildConfig;
import com.caldevo.avc.dagger.AVCModule;
import com.caldevo.avc.dagger.AVCModule_GetAvcApplicationFactory;
import com.caldevo.avc.dagger.AVCModule_ProvideAnalyticsManagerFactory;
import com.caldevo.avc.dagger.AVCModule_ProvideCompanySqlUtilityFactory;
import com.caldevo.avc.dagger.AVCModule_ProvideSharedPreferenceFactory;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.manager.AVCCacheManager_Factory;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.manager.NetworkManagerImpl_Factory;
import com.caldevo.avc.models.CallRequest;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.CompaniesResponse;
import com.caldevo.avc.models.Company;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.ServiceTypeResponse;
import com.caldevo.avc.services.APIServiceImpl;
import com.caldevo.avc.services.APIServiceImpl_Factory;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.ServiceFactory;
import com.caldevo.avc.sqlite.AVCSqlUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The stored state, wired as the Dagger components wire it: the profile, the answers per company,
 * the companies-query marker and the call requests built from them.
 */
@RunWith(RobolectricTestRunner.class)
public class AVCStorageUtilityTest {
    private final AVCApplication app = (AVCApplication) RuntimeEnvironment.getApplication();
    private final AVCModule module = new AVCModule(app);
    private final AVCModule_ProvideSharedPreferenceFactory prefsProvider = AVCModule_ProvideSharedPreferenceFactory.create(module);
    private final AVCModule_ProvideAnalyticsManagerFactory analyticsProvider = AVCModule_ProvideAnalyticsManagerFactory.create(module);
    private final AVCModule_ProvideCompanySqlUtilityFactory sqlProvider = AVCModule_ProvideCompanySqlUtilityFactory.create(module, prefsProvider);
    private final AVCStorageUtility_Factory storageProvider = AVCStorageUtility_Factory.create(sqlProvider, prefsProvider,
            CommonProfileFactory_Factory.create(),
            BuildPropertiesWrapper_Factory.create(AVCModule_GetAvcApplicationFactory.create(module), analyticsProvider),
            BuildConfigUtility_Factory.create(), analyticsProvider);
    private final AVCStorageUtility storage = storageProvider.get();
    private final SharedPreferences prefs = prefsProvider.get();
    private final AnalyticsManager analytics = analyticsProvider.get();
    private final NetworkManager networkManager = NetworkManagerImpl_Factory.newNetworkManagerImpl(app, analytics);
    private final CompanyConfiguration company = CompanyConfiguration.builder().id(7).companyName("Acme")
            .apiBaseEndpointV2(new BuildConfigUtility().getApiBaseUrl()).build();

    private AVCCacheManager newCacheManager() {
        return AVCCacheManager_Factory.create(sqlProvider, storageProvider).get();
    }

    /** What ProfileActivity and ServiceQuestionsActivity store. */
    private void saveProfile() {
        CommonProfile.builder().fullName("Ann Lee").organizationName("Lee Repairs").phoneNumber("5125550100")
                .email("ann@example.com").build().saveProfile(prefs, analytics);
        prefs.edit().putString("STATE_PREFERENCE_KEY", "TX").putLong("SERVICE_TYPE_PREFERENCE_KEY", 2).apply();
    }

    @Test
    public void profileRoundTrip() {
        assertFalse(storage.getCommonProfile().isProfileSet());
        saveProfile();
        // Saving the profile screen's fields again keeps the state and service type.
        CommonProfile.builder().fullName("Ann Lee").organizationName("Lee Repairs").phoneNumber("5125550100")
                .email("ann@example.com").build().saveProfile(prefs, analytics);

        CommonProfile stored = storage.getCommonProfile();
        assertEquals(CommonProfile.builder().fullName("Ann Lee").organizationName("Lee Repairs").phoneNumber("5125550100")
                .email("ann@example.com").state("TX").serviceType(2).build(), stored);
        assertTrue(stored.isProfileSet());

        // The organization is optional, the email is not.
        stored.setOrganizationName(null);
        stored.saveProfile(prefs, analytics);
        assertTrue(storage.getCommonProfile().isProfileSet());
        stored.setEmail("");
        stored.saveProfile(prefs, analytics);
        assertFalse(storage.getCommonProfile().isProfileSet());
    }

    @Test
    public void companyInformationIsStoredPerCompany() {
        storage.saveCompanyInformation(7, true, false, 3, "Auto");
        assertEquals(CompanyInformation.builder().companyId(7).catastropheCall(true).networkParticipant(false)
                .callTypeId(3L).callTypeName("Auto").build(), sqlProvider.get().getCompanyInformation(7));
        assertNull(storage.getCompanyInformation(8).getCallTypeId());
    }

    @Test
    public void cachedCompaniesBelongToTheirQuery() {
        saveProfile();
        AVCCacheManager cache = newCacheManager();
        cache.storeCompaniesResponse(new CompaniesResponse(Collections.singletonList(company)), 2, "TX");

        assertTrue(cache.hasCompanyConfigurations(2, "TX"));
        assertFalse(cache.hasCompanyConfigurations(2, "CA"));
        assertFalse(cache.hasCompanyConfigurations(3, "TX"));
        assertEquals(Collections.singletonList(company), cache.getCompanyConfigurations());

        // After a restart the companies come back from the database, still marked with their query.
        AVCCacheManager restarted = newCacheManager();
        assertFalse(restarted.hasCompanyConfigurations(2, "TX"));
        assertTrue(restarted.loadCompanyConfigurationsCache());
        assertTrue(restarted.hasCompanyConfigurations(2, "TX"));
        prefs.edit().putString("STATE_PREFERENCE_KEY", "CA").apply();
        assertTrue(restarted.getCompanyConfigurations().isEmpty());
    }

    @Test
    public void callRequestFromProfileAndSelectedCompany() {
        saveProfile();
        storage.saveCompanyInformation(7, false, true, 3, "Auto");
        AVCCacheManager cache = newCacheManager();
        cache.storeServiceTypesResponse(new ServiceTypeResponse(Collections.singletonList(new ServiceType(2, "Auto claims", 1))));
        cache.storeCompaniesResponse(new CompaniesResponse(Collections.singletonList(company)), 2, "TX");
        cache.cacheCallTypes(Collections.singletonList(new CallType(3, "Auto")));
        APIServiceImpl apiService = APIServiceImpl_Factory.newAPIServiceImpl(app, cache, new AVCServiceNotifier(),
                new BuildConfigUtility(), new ServiceFactory());
        apiService.setSelectedCompany(7);

        assertEquals(CallRequest.builder().fullName("Ann Lee").organizationName("Lee Repairs").phoneNumber("5125550100")
                .email("ann@example.com").state("TX").serviceTypeId(2).serviceTypeName("Auto claims").companyId(7)
                .callTypeId(3L).callTypeName("Auto").catastropheCall(false).networkParticipant(true)
                .networkType(networkManager.getCurrentNetworkConnectionType()).appVersion(BuildConfig.VERSION_NAME)
                .platform("Android").osVersion(Build.VERSION.SDK_INT).build(),
                storage.loadCallRequest(apiService, networkManager));
    }

    @Test
    public void callRequestFromDeepLinkCallerProfile() {
        CallerProfile callerProfile = CallerProfile.builder().callerId("c-42").fullName("Bo Diaz").phoneNumber("5125550111")
                .email("bo@example.com").state("CA").referenceNumber("R-1").callType(new CallType(4, "Home"))
                .company(new Company(9, "Acme")).catastropheCall(true).build();

        assertEquals(CallRequest.builder().callerId("c-42").fullName("Bo Diaz").phoneNumber("5125550111")
                .email("bo@example.com").state("CA").referenceNumber("R-1").companyId(9).callTypeId(4L)
                .callTypeName("Home").catastropheCall(true).networkParticipant(false)
                .networkType(networkManager.getCurrentNetworkConnectionType()).appVersion(BuildConfig.VERSION_NAME)
                .platform("Android").osVersion(Build.VERSION.SDK_INT).build(),
                storage.loadCallRequestFromCallerProfile(callerProfile, networkManager));

        // The caller becomes the profile only while none is set.
        AVCCacheManager cache = newCacheManager();
        cache.saveProfileIfNeeded(callerProfile);
        assertEquals("5125550111", storage.getCommonProfile().getPhoneNumber());
        callerProfile.setPhoneNumber("5125550199");
        cache.saveProfileIfNeeded(callerProfile);
        assertEquals("5125550111", storage.getCommonProfile().getPhoneNumber());
    }
}
