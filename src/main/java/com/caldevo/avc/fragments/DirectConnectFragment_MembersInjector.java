/*
 * Fills the five service fields of a DirectConnectFragment from Dagger providers. create or the
 * constructor captures one Provider per dependency. injectMembers then calls get on each provider
 * and hands the value to the matching static setter, which writes the fragment's protected field
 * directly.
 */
package com.caldevo.avc.fragments;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectConnectFragment_MembersInjector implements
    MembersInjector<DirectConnectFragment> {
  /**
   * Providers are only stored here and are queried when injectMembers runs, so each injection
   * receives whatever the provider returns at that moment.
   */
  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public DirectConnectFragment_MembersInjector(
      Provider<AVCStorageUtility> avcStorageUtilityProvider, Provider<APIService> apiServiceProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no caching, so every
   * call builds a new injector.
   */
  public static MembersInjector<DirectConnectFragment> create(
      Provider<AVCStorageUtility> avcStorageUtilityProvider, Provider<APIService> apiServiceProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new DirectConnectFragment_MembersInjector(avcStorageUtilityProvider, apiServiceProvider, networkManagerProvider, analyticsManagerProvider, remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(DirectConnectFragment instance) {
    // Each setter only assigns its own field and reads no other, so the order of these calls does
    // not change the result.
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  public static void injectAvcStorageUtility(DirectConnectFragment instance,
      AVCStorageUtility avcStorageUtility) {
    // The write goes straight to the field, which is why the fragment's injected fields are
    // protected and this class sits in the same package.
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectApiService(DirectConnectFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectNetworkManager(DirectConnectFragment instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectAnalyticsManager(DirectConnectFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteConfigWrapper(DirectConnectFragment instance,
      RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
