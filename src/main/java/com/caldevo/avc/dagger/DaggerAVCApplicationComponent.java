/*
 * Builds the application's object graph from one AVCModule and fills the fields of activities,
 * fragments, the application and a cleanup service from it. The Builder takes the module, the
 * constructor runs initialize to wire a chain of providers, and the public inject overloads pass
 * each target to a private method that sets its fields in a fixed order. Providers wrapped in
 * DoubleCheck build their object on the first get and return it from then on, so the API service,
 * video call manager, network manager, cache manager, service notifier, phone state manager and
 * build properties wrapper are shared within one component. Shared preferences, analytics, remote
 * config wrappers and storage utilities come from a new module call or constructor each time they
 * are requested.
 */
package com.caldevo.avc.dagger;

import android.os.Handler;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.AVCApplication_MembersInjector;
import com.caldevo.avc.activities.AVCActivityStub;
import com.caldevo.avc.activities.AVCActivity_MembersInjector;
import com.caldevo.avc.activities.AllstateInformationActivity;
import com.caldevo.avc.activities.AllstateInformationActivity_MembersInjector;
import com.caldevo.avc.activities.AppInfoActivity;
import com.caldevo.avc.activities.CATQuestionActivity;
import com.caldevo.avc.activities.CallActivity;
import com.caldevo.avc.activities.CallActivity_MembersInjector;
import com.caldevo.avc.activities.CallEndedActivity;
import com.caldevo.avc.activities.CallTypeListActivity;
import com.caldevo.avc.activities.CallerTypeActivity;
import com.caldevo.avc.activities.CompanyInformationActivity;
import com.caldevo.avc.activities.CompanyInformationActivity_MembersInjector;
import com.caldevo.avc.activities.DirectConnectActivity;
import com.caldevo.avc.activities.DirectConnectActivity_MembersInjector;
import com.caldevo.avc.activities.ErrorActivity;
import com.caldevo.avc.activities.EstimationPlatformActivity;
import com.caldevo.avc.activities.GetStartedActivity;
import com.caldevo.avc.activities.GetStartedActivity_MembersInjector;
import com.caldevo.avc.activities.InitiateCallActivity;
import com.caldevo.avc.activities.InitiateCallActivity_MembersInjector;
import com.caldevo.avc.activities.MultiCompanyActivity;
import com.caldevo.avc.activities.MultiCompanyActivity_MembersInjector;
import com.caldevo.avc.activities.NetworkParticipantActivity;
import com.caldevo.avc.activities.OSSupportNoticeActivity;
import com.caldevo.avc.activities.OSSupportNoticeActivity_MembersInjector;
import com.caldevo.avc.activities.OnboardingActivity;
import com.caldevo.avc.activities.OnboardingActivity_MembersInjector;
import com.caldevo.avc.activities.PermissionActivity;
import com.caldevo.avc.activities.PermissionActivity_MembersInjector;
import com.caldevo.avc.activities.PostUpgradeActivity;
import com.caldevo.avc.activities.PostUpgradeActivity_MembersInjector;
import com.caldevo.avc.activities.ProfileActivity;
import com.caldevo.avc.activities.ProfileActivity_MembersInjector;
import com.caldevo.avc.activities.ServiceQuestionsActivity;
import com.caldevo.avc.activities.ServiceQuestionsActivity_MembersInjector;
import com.caldevo.avc.activities.ServiceTypeListActivity;
import com.caldevo.avc.activities.SplashActivity;
import com.caldevo.avc.activities.SplashActivity_MembersInjector;
import com.caldevo.avc.activities.StartVideoActivity;
import com.caldevo.avc.activities.StartVideoActivity_MembersInjector;
import com.caldevo.avc.activities.StateListActivity;
import com.caldevo.avc.activities.TermsAndConditionsActivity;
import com.caldevo.avc.activities.TermsAndConditionsActivity_MembersInjector;
import com.caldevo.avc.activities.TermsOfUseActivity;
import com.caldevo.avc.activities.UpgradeDecisionActivity;
import com.caldevo.avc.activities.UpgradeDecisionActivity_MembersInjector;
import com.caldevo.avc.firebase.config.RemoteConfigInitializer;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.fragments.BaseCallFragment;
import com.caldevo.avc.fragments.BaseCallFragment_MembersInjector;
import com.caldevo.avc.fragments.BeforeCallFragment;
import com.caldevo.avc.fragments.ClaimNumberFragment;
import com.caldevo.avc.fragments.ClaimNumberFragment_MembersInjector;
import com.caldevo.avc.fragments.ConfirmNumberDialogFragment;
import com.caldevo.avc.fragments.ConfirmNumberDialogFragment_MembersInjector;
import com.caldevo.avc.fragments.DirectConnectFragment;
import com.caldevo.avc.fragments.DirectConnectFragment_MembersInjector;
import com.caldevo.avc.fragments.LoadingCompanyDialog;
import com.caldevo.avc.fragments.OnCallFragment;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.manager.AVCCacheManager_Factory;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.AVCServiceNotifier_Factory;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.CleanupService_Factory;
import com.caldevo.avc.services.CleanupService_MembersInjector;
import com.caldevo.avc.services.DeepLinkService;
import com.caldevo.avc.services.ServiceFactory_Factory;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.OpenTokFactory_Factory;
import com.caldevo.avc.sqlite.AVCSqlUtility;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.AVCStorageUtility_Factory;
import com.caldevo.avc.utilities.BuildConfigUtility;
import com.caldevo.avc.utilities.BuildConfigUtility_Factory;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;
import com.caldevo.avc.utilities.BuildPropertiesWrapper_Factory;
import com.caldevo.avc.utilities.CommonProfileFactory;
import com.caldevo.avc.utilities.CommonProfileFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AVCApplicationComponent. Instances come only through Builder.build, because the
 * constructor is private.
 */
public final class DaggerAVCApplicationComponent implements AVCApplicationComponent {
    /**
     * Scoped: the first get builds the API service and every later get returns that object. It is
     * shared by the inject methods, apiService(), the deep link service and the cleanup service.
     */
    private Provider<APIService> provideApiServiceProvider;

    /**
     * Scoped cache manager. The API service is built from this provider, and DirectConnectActivity
     * gets the same object, so both see one cache.
     */
    private Provider<AVCCacheManager> aVCCacheManagerProvider;

    /**
     * Scoped notifier. It goes into the API service when that is built and into every activity
     * through the base injector.
     */
    private Provider<AVCServiceNotifier> aVCServiceNotifierProvider;

    /**
     * Scoped phone state manager. Only the video call manager provider reads it, so it is created
     * when the video call manager is first requested.
     */
    private Provider<PhoneStateManager> providePhoneStateManagerProvider;

    /**
     * Not scoped: each get calls the module's preference method again. Within initialize it feeds
     * the SQL utility and storage utility factories.
     */
    private AVCModule_ProvideSharedPreferenceFactory provideSharedPreferenceProvider;

    /**
     * Not scoped factory that pairs the module with the preference provider. The cache manager and
     * the storage utility factory consume it.
     */
    private AVCModule_ProvideCompanySqlUtilityFactory provideCompanySqlUtilityProvider;

    /**
     * Not scoped: each get builds a new AVCStorageUtility. It is only an input to the cache
     * manager, while the inject methods build their own through getAVCStorageUtility.
     */
    private AVCStorageUtility_Factory aVCStorageUtilityProvider;

    /**
     * Scoped network manager, shared by the activity injectors, the direct connect fragment and
     * provideNetworkManager().
     */
    private Provider<NetworkManager> provideNetworkManagerProvider;

    /**
     * Not scoped remote config accessor factory, handed to the video call manager provider. The
     * inject methods request wrappers through getRemoteConfigWrapper instead.
     */
    private AVCModule_ProvideRemoteConfigAccessorFactory provideRemoteConfigAccessorProvider;

    /**
     * Analytics factory used as a dependency inside initialize. The inject methods call the static
     * proxy on the stored module directly.
     */
    private AVCModule_ProvideAnalyticsManagerFactory provideAnalyticsManagerProvider;

    /**
     * Scoped video call manager. Its first get also creates the API service and phone state
     * manager if they do not exist yet.
     */
    private Provider<VideoCallManager> provideVideoCallManagerProvider;

    /**
     * Supplies the application object from the module. Only the build properties wrapper depends
     * on it.
     */
    private AVCModule_GetAvcApplicationFactory getAvcApplicationProvider;

    /**
     * Scoped build properties wrapper. Every remote config wrapper and storage utility made by
     * this component receives this one object.
     */
    private Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider;

    /**
     * The builder's module, kept so the helper and inject methods can call its provide methods
     * directly without going through provider objects. It is assigned at the end of initialize.
     */
    private AVCModule aVCModule;

    /**
     * Runs initialize before the constructor returns, so every provider field is set before
     * Builder.build hands the component out.
     */
    private DaggerAVCApplicationComponent(Builder builder) {
        this.initialize(builder);
    }

    /**
     * Returns an empty builder. A module must be set on it before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets three fields: a newly constructed BuildConfigUtility, the shared API service and the
     * module's analytics manager. No network manager or remote config wrapper is given to this
     * fragment.
     */
    private ClaimNumberFragment injectClaimNumberFragment(ClaimNumberFragment instance) {
        ClaimNumberFragment_MembersInjector.injectBuildConfigUtility(instance, new BuildConfigUtility());
        ClaimNumberFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        ClaimNumberFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * Sets only the five fields written through AVCActivity_MembersInjector: the shared network
     * manager, shared API service, shared notifier, the module's analytics manager and a newly
     * requested remote config wrapper. The same five calls, in the same order, open every activity
     * injector in this class.
     */
    private NetworkParticipantActivity injectNetworkParticipantActivity(NetworkParticipantActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * After the five base fields, sets a new storage utility, a second remote config wrapper and a
     * new permissions utility. The two remote config wrappers come from separate module calls, one
     * for the base class field and one for this class's own field.
     */
    private CompanyInformationActivity injectCompanyInformationActivity(CompanyInformationActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        CompanyInformationActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        CompanyInformationActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        CompanyInformationActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        return instance;
    }

    /**
     * Beyond the base fields, the video call manager is the scoped one, so this activity and the
     * call fragments share it. The storage utility is newly built, the preferences come from a
     * module call, and the cleanup service is created already holding the shared API service.
     */
    private CallActivity injectCallActivity(CallActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        CallActivity_MembersInjector.injectVideoCallManager(instance, provideVideoCallManagerProvider.get());
        CallActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        CallActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        CallActivity_MembersInjector.injectCleanupService(instance, getCleanupService());
        return instance;
    }

    /**
     * Receives only the five base activity fields, so nothing beyond the shared services,
     * analytics and one remote config wrapper.
     */
    private CallEndedActivity injectCallEndedActivity(CallEndedActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Same five base fields as the other plain activities. No class-specific injector is called.
     */
    private ErrorActivity injectErrorActivity(ErrorActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Adds one class field after the base ones: the preferences returned by a separate module
     * call.
     */
    private PostUpgradeActivity injectPostUpgradeActivity(PostUpgradeActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        PostUpgradeActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Adds a new storage utility, a newly constructed BuildConfigUtility and module preferences
     * after the base fields. The storage utility makes its own preference calls, so the activity
     * holds preference objects from three separate module calls.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        ProfileActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        ProfileActivity_MembersInjector.injectBuildConfigUtility(instance, new BuildConfigUtility());
        ProfileActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Adds a new storage utility and module preferences after the five base fields.
     */
    private TermsAndConditionsActivity injectTermsAndConditionsActivity(TermsAndConditionsActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        TermsAndConditionsActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        TermsAndConditionsActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Sets the three fields of BaseCallFragment_MembersInjector: the scoped video call manager,
     * module preferences and analytics. The BaseCallFragment and OnCallFragment injectors make the
     * same three calls, so every call fragment shares the video call manager with CallActivity.
     */
    private BeforeCallFragment injectBeforeCallFragment(BeforeCallFragment instance) {
        BaseCallFragment_MembersInjector.injectVideoCallManager(instance, provideVideoCallManagerProvider.get());
        BaseCallFragment_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        BaseCallFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * After the base fields, adds a new permissions utility, a second remote config wrapper from
     * its own module call, and a new storage utility.
     */
    private StartVideoActivity injectStartVideoActivity(StartVideoActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        StartVideoActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        StartVideoActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        StartVideoActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        return instance;
    }

    /**
     * Adds one newly constructed permissions utility after the base fields. No shared object is
     * involved beyond the base ones.
     */
    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        PermissionActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        return instance;
    }

    /**
     * Sets the API service twice, once in the base field and once in this class's field. Both come
     * from the scoped provider and are the same object. The two remote config wrappers, in
     * contrast, come from two separate module calls.
     */
    private MultiCompanyActivity injectMultiCompanyActivity(MultiCompanyActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        MultiCompanyActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        MultiCompanyActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        MultiCompanyActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        MultiCompanyActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Adds a new storage utility and module preferences, the latter through an injector method
     * named for shared preferences.
     */
    private UpgradeDecisionActivity injectUpgradeDecisionActivity(UpgradeDecisionActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        UpgradeDecisionActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        UpgradeDecisionActivity_MembersInjector.injectSharedPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private AppInfoActivity injectAppInfoActivity(AppInfoActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Adds module preferences, a deep link service built anew for this injection, and a remote
     * config initializer after the base fields. The deep link service is built with the shared API
     * service, so its first use can trigger creation of the cache manager and notifier.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        SplashActivity_MembersInjector.injectSharedPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        SplashActivity_MembersInjector.injectDeepLinkService(instance, getDeepLinkService());
        SplashActivity_MembersInjector.injectRemoteConfigInitializer(instance, getRemoteConfigInitializer());
        return instance;
    }

    /**
     * Same three call-fragment fields as the BeforeCallFragment and OnCallFragment injectors. The
     * public overload for this type is also chosen when a subclass is passed through a
     * BaseCallFragment reference.
     */
    private BaseCallFragment injectBaseCallFragment(BaseCallFragment instance) {
        BaseCallFragment_MembersInjector.injectVideoCallManager(instance, provideVideoCallManagerProvider.get());
        BaseCallFragment_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        BaseCallFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * Adds only module preferences after the base fields.
     */
    private GetStartedActivity injectGetStartedActivity(GetStartedActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        GetStartedActivity_MembersInjector.injectSharedPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private CallTypeListActivity injectCallTypeListActivity(CallTypeListActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Receives only the five base activity fields. No class-specific injector is called.
     */
    private EstimationPlatformActivity injectEstimationPlatformActivity(EstimationPlatformActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Sets the one field this cleanup service gets, the shared API service. getCleanupService is
     * the only caller in this class.
     */
    private CleanupService injectCleanupService(CleanupService instance) {
        CleanupService_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        return instance;
    }

    /**
     * Same five base fields as the plain activities. This lets the base injector run on a concrete
     * subclass.
     */
    private AVCActivityStub injectAVCActivityStub(AVCActivityStub instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Same three call-fragment fields, giving this fragment the shared video call manager.
     */
    private OnCallFragment injectOnCallFragment(OnCallFragment instance) {
        BaseCallFragment_MembersInjector.injectVideoCallManager(instance, provideVideoCallManagerProvider.get());
        BaseCallFragment_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        BaseCallFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * Adds the scoped cache manager, the same object the API service was built with, and a new
     * permissions utility after the base fields.
     */
    private DirectConnectActivity injectDirectConnectActivity(DirectConnectActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        DirectConnectActivity_MembersInjector.injectAvcCacheManager(instance, aVCCacheManagerProvider.get());
        DirectConnectActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        return instance;
    }

    /**
     * Adds module preferences, a new permissions utility, a new storage utility and a newly
     * constructed BuildConfigUtility. These are set in that order after the five base fields.
     */
    private InitiateCallActivity injectInitiateCallActivity(InitiateCallActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        InitiateCallActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        InitiateCallActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        InitiateCallActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        InitiateCallActivity_MembersInjector.injectBuildConfigUtility(instance, new BuildConfigUtility());
        return instance;
    }

    /**
     * Sets module preferences, a newly constructed BuildConfigUtility and analytics. None of these
     * reads a DoubleCheck provider, so injecting the application creates no scoped object.
     */
    private AVCApplication injectAVCApplication(AVCApplication instance) {
        AVCApplication_MembersInjector.injectSharedPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        AVCApplication_MembersInjector.injectBuildConfigUtility(instance, new BuildConfigUtility());
        AVCApplication_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * Adds a new storage utility and module preferences after the base fields.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        OnboardingActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        OnboardingActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Sets five fields through this fragment's own injector. They resemble the activity set, with
     * a new storage utility in place of the notifier. The API service and network manager are the
     * shared scoped ones.
     */
    private DirectConnectFragment injectDirectConnectFragment(DirectConnectFragment instance) {
        DirectConnectFragment_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        DirectConnectFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        DirectConnectFragment_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        DirectConnectFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        DirectConnectFragment_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private CATQuestionActivity injectCATQuestionActivity(CATQuestionActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * After the base fields, adds a second remote config wrapper from its own module call, a new
     * storage utility and module preferences.
     */
    private OSSupportNoticeActivity injectOSSupportNoticeActivity(OSSupportNoticeActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        OSSupportNoticeActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        OSSupportNoticeActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        OSSupportNoticeActivity_MembersInjector.injectSharedPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        return instance;
    }

    /**
     * Sets only the analytics manager. Injecting this dialog therefore creates no scoped object.
     */
    private ConfirmNumberDialogFragment injectConfirmNumberDialogFragment(ConfirmNumberDialogFragment instance) {
        ConfirmNumberDialogFragment_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private CallerTypeActivity injectCallerTypeActivity(CallerTypeActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Adds module preferences, a newly constructed BuildConfigUtility and a new storage utility
     * after the base fields.
     */
    private ServiceQuestionsActivity injectServiceQuestionsActivity(ServiceQuestionsActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        ServiceQuestionsActivity_MembersInjector.injectPreferences(instance,
                AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
        ServiceQuestionsActivity_MembersInjector.injectBuildConfigUtility(instance, new BuildConfigUtility());
        ServiceQuestionsActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private ServiceTypeListActivity injectServiceTypeListActivity(ServiceTypeListActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Receives only the five base activity fields.
     */
    private StateListActivity injectStateListActivity(StateListActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        return instance;
    }

    /**
     * Adds the same trio as CompanyInformationActivity after the base fields: a new storage
     * utility, a second remote config wrapper and a new permissions utility.
     */
    private AllstateInformationActivity injectAllstateInformationActivity(AllstateInformationActivity instance) {
        AVCActivity_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
        AVCActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
        AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, aVCServiceNotifierProvider.get());
        AVCActivity_MembersInjector.injectAnalyticsManager(instance,
                AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
        AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        AllstateInformationActivity_MembersInjector.injectAvcStorageUtility(instance, getAVCStorageUtility());
        AllstateInformationActivity_MembersInjector.injectRemoteConfigWrapper(instance, getRemoteConfigWrapper());
        AllstateInformationActivity_MembersInjector.injectAvcPermissionsUtility(instance, new AVCPermissionsUtility());
        return instance;
    }

    /**
     * Calls the module's accessor method on every request, passing the scoped build properties
     * wrapper. The first call anywhere in the component creates that wrapper, which pulls the
     * application and analytics from the module once.
     */
    private RemoteConfigWrapper getRemoteConfigWrapper() {
        return AVCModule_ProvideRemoteConfigAccessorFactory.proxyProvideRemoteConfigAccessor(aVCModule, buildPropertiesWrapperProvider.get());
    }

    /**
     * Asks the module for the SQL utility, handing it preferences from a new module call. Only
     * getAVCStorageUtility uses it.
     */
    private AVCSqlUtility getAVCSqlUtility() {
        return AVCModule_ProvideCompanySqlUtilityFactory.proxyProvideCompanySqlUtility(aVCModule, AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule));
    }

    /**
     * Constructs a new storage utility on every call, with arguments in the same order as the
     * factory in initialize. Only the build properties wrapper is shared. Example: injecting
     * CallActivity calls the preference method three times: once here for the SQL utility, once
     * here for the constructor, and once for the activity's own field.
     */
    private AVCStorageUtility getAVCStorageUtility() {
        return new AVCStorageUtility(getAVCSqlUtility(), AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule), new CommonProfileFactory(), buildPropertiesWrapperProvider.get(), new BuildConfigUtility(), AVCModule_ProvideAnalyticsManagerFactory.proxyProvideAnalyticsManager(aVCModule));
    }

    /**
     * Builds a new deep link service per call. The dynamic links come from a static module method
     * that needs no module instance, and the preferences come from a module call. The API service
     * is the scoped one.
     */
    private DeepLinkService getDeepLinkService() {
        return AVCModule_ProvideDeepLinkServiceFactory.proxyProvideDeepLinkService(aVCModule, AVCModule_ProvideDynamicLinksFactory.proxyProvideDynamicLinks(), AVCModule_ProvideSharedPreferenceFactory.proxyProvideSharedPreference(aVCModule), provideApiServiceProvider.get());
    }

    /**
     * Asks the module for the remote config initializer, passing a newly constructed
     * BuildConfigUtility. Each SplashActivity injection makes its own call.
     */
    private RemoteConfigInitializer getRemoteConfigInitializer() {
        return AVCModule_ProvideRemoteConfigManagerFactory.proxyProvideRemoteConfigManager(aVCModule, new BuildConfigUtility());
    }

    /**
     * Creates a cleanup service and injects its API service before returning it, so the caller
     * never receives one with that field unset. Each CallActivity injection gets its own cleanup
     * service.
     */
    private CleanupService getCleanupService() {
        return injectCleanupService(CleanupService_Factory.newCleanupService());
    }

    private void initialize(Builder builder) {
        // Providers are created in dependency order; each one only receives providers assigned above it.
        this.provideSharedPreferenceProvider = AVCModule_ProvideSharedPreferenceFactory.create(builder.aVCModule);
        // The SQL utility factory must follow the preference provider, because it captures that
        // provider object when created.
        this.provideCompanySqlUtilityProvider = AVCModule_ProvideCompanySqlUtilityFactory.create(builder.aVCModule, this.provideSharedPreferenceProvider);
        this.getAvcApplicationProvider = AVCModule_GetAvcApplicationFactory.create(builder.aVCModule);
        this.provideAnalyticsManagerProvider = AVCModule_ProvideAnalyticsManagerFactory.create(builder.aVCModule);
        // DoubleCheck makes the first get build the wrapper from the application and analytics and
        // keep it. Later gets return the same object.
        this.buildPropertiesWrapperProvider = DoubleCheck.provider(BuildPropertiesWrapper_Factory.create(this.getAvcApplicationProvider, this.provideAnalyticsManagerProvider));
        this.aVCStorageUtilityProvider = AVCStorageUtility_Factory.create(this.provideCompanySqlUtilityProvider, this.provideSharedPreferenceProvider, CommonProfileFactory_Factory.create(), this.buildPropertiesWrapperProvider, BuildConfigUtility_Factory.create(), this.provideAnalyticsManagerProvider);
        // The cache manager is scoped but its storage utility factory is not. A storage utility is
        // therefore built from this factory once, when the cache manager itself is first created.
        this.aVCCacheManagerProvider = DoubleCheck.provider(AVCCacheManager_Factory.create(this.provideCompanySqlUtilityProvider, this.aVCStorageUtilityProvider));
        this.aVCServiceNotifierProvider = DoubleCheck.provider(AVCServiceNotifier_Factory.create());
        // Needs the cache manager and notifier providers, so both are assigned above. The first
        // get builds this whole chain: the cache manager, then its SQL and storage utilities, then
        // the build properties wrapper.
        this.provideApiServiceProvider = DoubleCheck.provider(AVCModule_ProvideApiServiceFactory.create(builder.aVCModule, this.aVCCacheManagerProvider, this.aVCServiceNotifierProvider, BuildConfigUtility_Factory.create(), ServiceFactory_Factory.create()));
        this.providePhoneStateManagerProvider = DoubleCheck.provider(AVCModule_ProvidePhoneStateManagerFactory.create(builder.aVCModule, this.provideAnalyticsManagerProvider));
        this.provideRemoteConfigAccessorProvider = AVCModule_ProvideRemoteConfigAccessorFactory.create(builder.aVCModule, this.buildPropertiesWrapperProvider);
        // Depends on the phone state, API service and remote config accessor providers. The
        // accessor is not scoped, but the video call manager is built only once, so the accessor
        // is consulted only on that first get.
        this.provideVideoCallManagerProvider = DoubleCheck.provider(AVCModule_ProvideVideoCallManagerFactory.create(builder.aVCModule, OpenTokFactory_Factory.create(), this.providePhoneStateManagerProvider, this.provideApiServiceProvider, this.provideRemoteConfigAccessorProvider));
        this.provideNetworkManagerProvider = DoubleCheck.provider(AVCModule_ProvideNetworkManagerFactory.create(builder.aVCModule, this.provideAnalyticsManagerProvider));
        // Stored last for the helper and inject methods, which call the module directly. The
        // constructor finishes initialize before the component is returned, so those methods never
        // see it unset.
        this.aVCModule = builder.aVCModule;
    }

    /**
     * Returns the scoped API service, the same object set into every injected activity and
     * fragment.
     */
    @Override
    public APIService apiService() {
        return provideApiServiceProvider.get();
    }

    /**
     * Returns the scoped video call manager shared with CallActivity and the call fragments.
     */
    @Override
    public VideoCallManager videoCallManager() {
        return provideVideoCallManagerProvider.get();
    }

    /**
     * Constructs a new permissions utility on every call, so callers do not share one.
     */
    @Override
    public AVCPermissionsUtility avcPermissionsUtility() {
        return new AVCPermissionsUtility();
    }

    /**
     * Returns the scoped network manager that the activity injectors also use.
     */
    @Override
    public NetworkManager provideNetworkManager() {
        return provideNetworkManagerProvider.get();
    }

    /**
     * Calls a static module method on each request. Whether the same Handler comes back depends on
     * AVCModule.
     */
    @Override
    public Handler provideHandler() {
        return AVCModule_ProvideHandlerFactory.proxyProvideHandler();
    }

    /**
     * Each public overload hands its argument to the matching private injector. Java picks the
     * overload by the argument's compile-time type, so a subclass passed through a supertype
     * reference gets only the supertype's fields.
     */
    @Override
    public void inject(CATQuestionActivity activity) {
        injectCATQuestionActivity(activity);
    }

    @Override
    public void inject(ConfirmNumberDialogFragment fragment) {
        injectConfirmNumberDialogFragment(fragment);
    }

    @Override
    public void inject(OSSupportNoticeActivity activity) {
        injectOSSupportNoticeActivity(activity);
    }

    @Override
    public void inject(BaseCallFragment fragment) {
        injectBaseCallFragment(fragment);
    }

    @Override
    public void inject(AppInfoActivity activity) {
        injectAppInfoActivity(activity);
    }

    @Override
    public void inject(TermsOfUseActivity activity) {
        injectTermsOfUseActivity(activity);
    }

    @Override
    public void inject(OnCallFragment fragment) {
        injectOnCallFragment(fragment);
    }

    @Override
    public void inject(BeforeCallFragment fragment) {
        injectBeforeCallFragment(fragment);
    }

    @Override
    public void inject(ErrorActivity activity) {
        injectErrorActivity(activity);
    }

    @Override
    public void inject(PostUpgradeActivity activity) {
        injectPostUpgradeActivity(activity);
    }

    @Override
    public void inject(CallEndedActivity activity) {
        injectCallEndedActivity(activity);
    }

    @Override
    public void inject(CallTypeListActivity activity) {
        injectCallTypeListActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
        injectOnboardingActivity(activity);
    }

    @Override
    public void inject(ClaimNumberFragment fragment) {
        injectClaimNumberFragment(fragment);
    }

    @Override
    public void inject(NetworkParticipantActivity activity) {
        injectNetworkParticipantActivity(activity);
    }

    @Override
    public void inject(CompanyInformationActivity activity) {
        injectCompanyInformationActivity(activity);
    }

    @Override
    public void inject(CallActivity activity) {
        injectCallActivity(activity);
    }

    @Override
    public void inject(ProfileActivity activity) {
        injectProfileActivity(activity);
    }

    @Override
    public void inject(TermsAndConditionsActivity activity) {
        injectTermsAndConditionsActivity(activity);
    }

    @Override
    public void inject(StartVideoActivity activity) {
        injectStartVideoActivity(activity);
    }

    /**
     * Touches no provider, so calling it creates no scoped object and leaves the dialog as passed.
     */
    @Override
    public void inject(LoadingCompanyDialog dialog) {
        // Nothing to inject.
    }

    @Override
    public void inject(PermissionActivity activity) {
        injectPermissionActivity(activity);
    }

    @Override
    public void inject(MultiCompanyActivity activity) {
        injectMultiCompanyActivity(activity);
    }

    @Override
    public void inject(EstimationPlatformActivity activity) {
        injectEstimationPlatformActivity(activity);
    }

    @Override
    public void inject(StateListActivity activity) {
        injectStateListActivity(activity);
    }

    @Override
    public void inject(GetStartedActivity activity) {
        injectGetStartedActivity(activity);
    }

    /**
     * Leaves the passed manager as it is. The scoped manager returned by provideNetworkManager is
     * built through the module factory instead.
     */
    @Override
    public void inject(NetworkManager utility) {
        // Nothing to inject.
    }

    @Override
    public void inject(AVCActivityStub activity) {
        injectAVCActivityStub(activity);
    }

    /**
     * Storage utilities here are constructed with all six dependencies, so this overload has
     * nothing to set.
     */
    @Override
    public void inject(AVCStorageUtility utility) {
        // Nothing to inject.
    }

    @Override
    public void inject(DirectConnectFragment fragment) {
        injectDirectConnectFragment(fragment);
    }

    @Override
    public void inject(UpgradeDecisionActivity activity) {
        injectUpgradeDecisionActivity(activity);
    }

    @Override
    public void inject(CallerTypeActivity activity) {
        injectCallerTypeActivity(activity);
    }

    @Override
    public void inject(ServiceQuestionsActivity activity) {
        injectServiceQuestionsActivity(activity);
    }

    @Override
    public void inject(AVCApplication application) {
        injectAVCApplication(application);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(ServiceTypeListActivity activity) {
        injectServiceTypeListActivity(activity);
    }

    @Override
    public void inject(InitiateCallActivity activity) {
        injectInitiateCallActivity(activity);
    }

    @Override
    public void inject(AllstateInformationActivity activity) {
        injectAllstateInformationActivity(activity);
    }

    @Override
    public void inject(DirectConnectActivity activity) {
        injectDirectConnectActivity(activity);
    }

    /**
     * Holds the single required module until build. Calling aVCModule again replaces the stored
     * value.
     */
    public static final class Builder {
        private AVCModule aVCModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the module class when no module was set. Each
         * successful build creates a separate component with its own scoped objects, so two
         * components never share an API service.
         */
        public AVCApplicationComponent build() {
            if(aVCModule == null) {
                throw new IllegalStateException(AVCModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAVCApplicationComponent(this);
        }

        public Builder aVCModule(AVCModule aVCModule) {
            // Preconditions.checkNotNull throws NullPointerException right away on null, so a null
            // module never reaches build's check.
            this.aVCModule = Preconditions.checkNotNull(aVCModule);
            return this;
        }
    }
}
