/*
 * Dagger members injector for the abstract list screen. It keeps five providers for the
 * dependencies declared on the base activity. Whenever injectMembers runs, it takes one value from
 * each and sets it through the base class's static injection methods. Nothing specific to list
 * screens is injected.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector implements MembersInjector<BaseListActivity> {
  /**
   * Values are fetched from these providers only during injection. Each binding's scope decides
   * whether repeated fetches share one instance.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public BaseListActivity_MembersInjector(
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
   * Factory that simply forwards to the constructor and exposes the result as a MembersInjector.
   */
  public static MembersInjector<BaseListActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new BaseListActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(BaseListActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
