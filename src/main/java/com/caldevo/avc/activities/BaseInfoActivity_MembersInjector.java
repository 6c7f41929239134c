/*
 * Dagger members injector for the abstract info screen. It holds providers for the five
 * dependencies declared on the base activity. On each injectMembers call it pulls one value from
 * each provider and hands it to the base class's static setters. Subclasses of the info screen
 * therefore receive the same set of inherited dependencies through this path.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoActivity_MembersInjector implements MembersInjector<BaseInfoActivity> {
  /**
   * Stored as providers, so values are resolved at injection time, not at construction. Scope
   * decides whether repeated get() calls share one instance.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public BaseInfoActivity_MembersInjector(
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
   * Factory with the same arguments as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseInfoActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new BaseInfoActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(BaseInfoActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
