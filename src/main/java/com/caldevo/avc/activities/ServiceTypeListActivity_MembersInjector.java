/*
 * Fills the five fields that ServiceTypeListActivity inherits from AVCActivity, using one
 * javax.inject Provider for each. The providers are captured when the injector is built. On each
 * injectMembers call, every provider is asked once and its value is written through
 * AVCActivity_MembersInjector's static helpers. ServiceTypeListActivity declares no injectable
 * fields of its own, so there are no local setters.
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
 * Holds only the providers, so one instance can inject any number of activities.
 */
public final class ServiceTypeListActivity_MembersInjector implements MembersInjector<ServiceTypeListActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * Stores the providers unchecked; a null provider surfaces as a NullPointerException on the
   * first injectMembers call.
   */
  public ServiceTypeListActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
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

  /**
   * Static factory equal to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ServiceTypeListActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new ServiceTypeListActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider);
  }

  /**
   * Each get() result is assigned as is, so whether instances are shared between activities
   * depends only on how the provider scopes them.
   */
  @Override
  public void injectMembers(ServiceTypeListActivity instance) {
    // All five writes go through the base-class helpers, which keeps every AVCActivity field
    // assignment in a single class.
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
