/*
 * Fills SplashActivity's injectable fields from eight javax.inject Providers that are captured
 * when the injector is built. Each injectMembers call first writes the five fields inherited from
 * AVCActivity, through AVCActivity_MembersInjector's static helpers. It then writes
 * SplashActivity's own SharedPreferences, DeepLinkService and RemoteConfigInitializer fields
 * through this class's static setters. Every provider is asked exactly once per injected activity.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigInitializer;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.DeepLinkService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no per-activity state.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * The last three providers feed fields declared on SplashActivity, which onCreate needs right
   * after injection for the deep-link flow and the config fetch.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private final Provider<RemoteConfigInitializer> remoteConfigInitializerProvider;

  /**
   * Stores the providers without null checks; a null one throws a NullPointerException only when
   * injectMembers first calls get() on it.
   */
  public SplashActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<RemoteConfigInitializer> remoteConfigInitializerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deepLinkServiceProvider = deepLinkServiceProvider;
    this.remoteConfigInitializerProvider = remoteConfigInitializerProvider;
  }

  /**
   * Static factory equal to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeepLinkService> deepLinkServiceProvider,
      Provider<RemoteConfigInitializer> remoteConfigInitializerProvider) {
    return new SplashActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider, sharedPreferencesProvider, deepLinkServiceProvider, remoteConfigInitializerProvider);
  }

  /**
   * Values are assigned exactly as the providers return them, so sharing across activities depends
   * on provider scoping.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    // These three writes come after the base fields, and none of them reads another field, so
    // their order here has no effect.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDeepLinkService(instance, deepLinkServiceProvider.get());
    injectRemoteConfigInitializer(instance, remoteConfigInitializerProvider.get());
  }

  /**
   * The static setters assign package-visible fields directly and overwrite any existing value.
   */
  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectDeepLinkService(SplashActivity instance,
      DeepLinkService deepLinkService) {
    instance.deepLinkService = deepLinkService;
  }

  public static void injectRemoteConfigInitializer(SplashActivity instance,
      RemoteConfigInitializer remoteConfigInitializer) {
    instance.remoteConfigInitializer = remoteConfigInitializer;
  }
}
