/*
 * Fills the injectable fields of a ServiceQuestionsActivity from eight javax.inject Providers that
 * are captured once and kept for the injector's life. Each call to injectMembers asks every
 * provider for one value, in a fixed order. The five fields that come from the AVCActivity base
 * are written through AVCActivity_MembersInjector's static helpers. The three fields that belong
 * to ServiceQuestionsActivity itself are written through this class's own static helpers, which
 * assign package-visible fields directly.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no per-activity state, so one injector can fill any number of ServiceQuestionsActivity
 * instances in turn.
 */
public final class ServiceQuestionsActivity_MembersInjector
    implements MembersInjector<ServiceQuestionsActivity> {
  /**
   * Each provider field is final and is only read in injectMembers, and each provider's get() runs
   * once for every activity injected.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  /**
   * Stores the providers without checking them, so a null provider is only found out when
   * injectMembers calls get() on it and throws a NullPointerException.
   */
  public ServiceQuestionsActivity_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
  }

  /**
   * Static factory that is the same as the constructor; it returns the MembersInjector interface
   * type, so callers don't depend on this concrete class.
   */
  public static MembersInjector<ServiceQuestionsActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider) {
    return new ServiceQuestionsActivity_MembersInjector(networkManagerProvider, apiServiceProvider
    , avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider
    , preferencesProvider, buildConfigUtilityProvider, avcStorageUtilityProvider);
  }

  /**
   * Whatever each provider returns, including null, is assigned as is; whether two activities
   * share an instance depends only on the provider.
   */
  @Override
  public void injectMembers(ServiceQuestionsActivity instance) {
    // The base-class fields are filled first, through the shared AVCActivity helpers, so the
    // base-class field assignments live in one class for every activity type.
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    // The three fields below are declared on ServiceQuestionsActivity itself, so they are written
    // by this class's own helpers rather than the base helpers.
    injectPreferences(instance, preferencesProvider.get());
    injectBuildConfigUtility(instance, buildConfigUtilityProvider.get());
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
  }

  /**
   * The static setters work on any instance without an injector object, and they overwrite
   * whatever value the field already holds.
   */
  public static void injectPreferences(ServiceQuestionsActivity instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBuildConfigUtility(ServiceQuestionsActivity instance,
      BuildConfigUtility buildConfigUtility) {
    instance.buildConfigUtility = buildConfigUtility;
  }

  public static void injectAvcStorageUtility(ServiceQuestionsActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }
}
