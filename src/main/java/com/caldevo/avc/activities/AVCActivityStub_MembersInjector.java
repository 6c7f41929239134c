/*
 * Fills an AVCActivityStub with the dependencies it inherits, through Dagger's MembersInjector
 * interface. It keeps one Provider for each dependency of the AVCActivity base class. On every
 * injectMembers call it asks each provider for a value and hands it to the matching static setter
 * on AVCActivity_MembersInjector, so the stub declares no injected fields of its own.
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
 * The five providers are fixed at construction. One injector can fill any number of stub
 * instances, and each fill asks the providers for values again.
 */
public final class AVCActivityStub_MembersInjector implements MembersInjector<AVCActivityStub> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  public AVCActivityStub_MembersInjector(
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
   * Static factory that does the same as the constructor but returns the object typed as the
   * interface.
   */
  public static MembersInjector<AVCActivityStub> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new AVCActivityStub_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(AVCActivityStub instance) {
    // Delegates to the base-class setters so the field assignments are defined in one place; the
    // values are fetched in this fixed order, with one get() per provider per call.
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }
}
