/*
 * Dagger members injector that fills the five shared base-activity dependencies of the app info
 * screen. It keeps one provider per dependency. injectMembers asks each provider for a value and
 * passes it to the base class's static injection helpers, which set the inherited fields. No
 * fields declared by the subclass itself are injected here.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoActivity_MembersInjector implements MembersInjector<AppInfoActivity> {
  /**
   * Providers are kept rather than values, so each injection asks them afresh. Whether that yields
   * a shared or a new instance depends on how each binding is scoped.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public AppInfoActivity_MembersInjector(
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
   * Static factory equivalent to the constructor. It returns the interface type, so callers do not
   * depend on this class.
   */
  public static MembersInjector<AppInfoActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new AppInfoActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(AppInfoActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
