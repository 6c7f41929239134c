/*
 * Tells Dagger how to build the app's services from the AVCApplication passed to the constructor,
 * which serves both as the Context and as the source of shared preferences. Providers marked
 * @Singleton (the API service, network manager, phone state manager and video call manager) yield
 * one instance per component, while the rest return a new object on every request. Dependencies
 * arrive as parameters, so the video call manager, for example, gets the same APIService and
 * PhoneStateManager singletons that other consumers receive.
 */
package com.caldevo.avc.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.analytics.AnalyticsManagerImpl;
import com.caldevo.avc.firebase.config.RemoteConfigInitializer;
import com.caldevo.avc.firebase.config.RemoteConfigInitializerImpl;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.firebase.config.RemoteConfigWrapperImpl;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.manager.NetworkManagerImpl;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.manager.PhoneStateManagerImpl;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.APIServiceImpl;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.DeepLinkService;
import com.caldevo.avc.services.DeepLinkServiceImpl;
import com.caldevo.avc.services.ServiceFactory;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.OpenTokFactory;
import com.caldevo.avc.services.opentok.OpenTokVideoCallManager;
import com.caldevo.avc.sqlite.AVCSqlUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;
import com.caldevo.avc.utilities.PreferencesUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AVCModule {
    /**
     * Typed as the application, so every service built here gets a context that outlives any
     * activity.
     */
    private final AVCApplication avcApplication;

    public AVCModule(final AVCApplication avcApplication) {
        this.avcApplication = avcApplication;
    }

    @Provides
    @Singleton
    APIService provideApiService(
            @NonNull final AVCCacheManager cacheManager,
            @NonNull final AVCServiceNotifier serviceNotifier,
            @NonNull final BuildConfigUtility buildConfigUtility,
            @NonNull final ServiceFactory serviceFactory) {
        return new APIServiceImpl(avcApplication, cacheManager, serviceNotifier, buildConfigUtility, serviceFactory);
    }

    /**
     * Binds the plain Context type, so any injection point that asks for a Context receives the
     * application.
     */
    @Provides
    public Context getAvcApplication() {
        return avcApplication;
    }

    /**
     * Unscoped, so PreferencesUtils is called again for each injection; both AVCSqlUtility and
     * DeepLinkServiceImpl get their preferences from here.
     */
    @Provides
    SharedPreferences provideSharedPreference() {
        return PreferencesUtils.getSharedPreferences(avcApplication);
    }

    @Provides
    @Singleton
    NetworkManager provideNetworkManager(@NonNull final AnalyticsManager analyticsManager) {
        return new NetworkManagerImpl(avcApplication, analyticsManager);
    }

    @Provides
    @Singleton
    PhoneStateManager providePhoneStateManager(@NonNull final AnalyticsManager analyticsManager) {
        return new PhoneStateManagerImpl(avcApplication, analyticsManager);
    }

    @Provides
    AVCSqlUtility provideCompanySqlUtility(@NonNull final SharedPreferences sharedPreferences) {
        return new AVCSqlUtility(avcApplication, sharedPreferences, false);
    }

    @Provides
    @Singleton
    VideoCallManager provideVideoCallManager(
            @NonNull OpenTokFactory factory,
            @NonNull final PhoneStateManager phoneStateManager,
            @NonNull final APIService apiService,
            @NonNull final RemoteConfigWrapper remoteConfigWrapper) {
        return new OpenTokVideoCallManager(factory, phoneStateManager, avcApplication, apiService, remoteConfigWrapper);
    }

    @Provides
    static Handler provideHandler(){
        return new Handler();
    }

    /**
     * Static providers need no module instance; they return the library's shared default
     * instances.
     */
    @Provides
    static FirebaseDynamicLinks provideDynamicLinks() {
        return FirebaseDynamicLinks.getInstance();
    }

    @Provides
    static FirebaseRemoteConfig provideRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    AnalyticsManager provideAnalyticsManager() {
        return new AnalyticsManagerImpl(avcApplication);
    }

    @Provides
    RemoteConfigWrapper provideRemoteConfigAccessor(@NonNull BuildPropertiesWrapper buildPropertiesWrapper) {
        // Calls provideRemoteConfig directly instead of taking it as a parameter; the result is
        // still the shared instance from getInstance.
        return new RemoteConfigWrapperImpl(buildPropertiesWrapper, provideRemoteConfig());
    }

    @Provides
    RemoteConfigInitializer provideRemoteConfigManager(@NonNull final BuildConfigUtility buildConfigUtility) {
        // Uses the same default FirebaseRemoteConfig as the wrapper above, so settings applied
        // through the initializer land on the object the wrapper reads.
        return new RemoteConfigInitializerImpl(FirebaseRemoteConfig.getInstance(), buildConfigUtility);
    }

    @Provides
    DeepLinkService provideDeepLinkService(@NonNull final FirebaseDynamicLinks firebaseDynamicLinks, @NonNull final SharedPreferences sharedPreferences, @NonNull APIService apiService) {
        return new DeepLinkServiceImpl(firebaseDynamicLinks, sharedPreferences, apiService);
    }

}
