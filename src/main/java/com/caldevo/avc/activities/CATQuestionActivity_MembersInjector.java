/*
 * Fills the dependency fields of a CATQuestionActivity from five Dagger providers. The providers
 * are captured once, at construction or through the static create factory, and injectMembers reads
 * each one whenever an activity instance is injected. All five values are handed to the static
 * setters of AVCActivity_MembersInjector, so this injector writes no field itself and adds nothing
 * beyond what the base activity declares.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CATQuestionActivity_MembersInjector implements MembersInjector<CATQuestionActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs.
   */
  public CATQuestionActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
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
   * Static factory equivalent to the constructor, returning the injector typed as the Dagger
   * MembersInjector interface.
   */
  public static MembersInjector<CATQuestionActivity> create(
      Provider<NetworkManager> networkManagerProvider, Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new CATQuestionActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider);
  }

  /**
   * Calls get on every provider for each instance injected, then sets network manager, API
   * service, notifier, analytics and remote config in that order; whether a provider hands back a
   * shared or a fresh object depends on its binding, not on this code.
   */
  @Override
  public void injectMembers(CATQuestionActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
