/*
 * Assigns the five dependencies that every AVCActivity relies on: network manager, API service,
 * service notifier, analytics manager and remote config wrapper. The instance method injectMembers
 * takes one value from each Provider and writes it straight into the activity's field. The public
 * static inject methods let injectors for subclasses write the same fields without holding an
 * instance of this class. Because these setters assign the fields directly, those fields must be
 * visible within this package.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks for the values again.
 */
public final class AVCActivity_MembersInjector implements MembersInjector<AVCActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public AVCActivity_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  public static MembersInjector<AVCActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new AVCActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider);
  }

  /**
   * Runs the five setters in a fixed order; no value is checked, so whatever a provider returns is
   * stored as it is.
   */
  @Override
  public void injectMembers(AVCActivity instance) {
    injectNetworkManager(instance, networkManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  /**
   * Each static setter is a plain field write with no other effect; the subclass injectors call
   * these before they set their own fields.
   */
  public static void injectNetworkManager(AVCActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectApiService(AVCActivity instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAvcServiceNotifier(AVCActivity instance,
      AVCServiceNotifier avcServiceNotifier) {
    instance.avcServiceNotifier = avcServiceNotifier;
  }

  public static void injectAnalyticsManager(AVCActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectRemoteConfigWrapper(AVCActivity instance,
      RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
