/*
 * Fills the injected fields of a CallEndedActivity. It holds one Provider per dependency, and when
 * injectMembers runs it asks each provider for a value. Each value goes to the matching static
 * setter of AVCActivity_MembersInjector. Nothing is fetched before that call.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallEndedActivity_MembersInjector implements MembersInjector<CallEndedActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again; whether
   * that gives a shared or a new instance depends on how each provider is bound.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public CallEndedActivity_MembersInjector(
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

  /**
   * Returns the same injector the constructor builds; neither checks the providers for null, so a
   * null provider fails only when injectMembers calls get on it.
   */
  public static MembersInjector<CallEndedActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new CallEndedActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(CallEndedActivity instance) {
    // Values are set in this fixed order through the shared AVCActivity setters; if a provider
    // throws, the fields after it stay unset.
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
