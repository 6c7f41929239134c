/*
 * Builds OpenTokVideoCallManager instances for Dagger: it holds one Provider per constructor
 * argument and resolves them only when an instance is requested. get and provideInstance resolve
 * all five providers and pass the values to the manager's constructor in its parameter order,
 * while create wraps providers into a new factory. newOpenTokVideoCallManager skips providers and
 * takes ready values. Nothing is cached here, so each get builds a new manager.
 */
package com.caldevo.avc.services.opentok;

import android.content.Context;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.services.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTokVideoCallManager_Factory implements Factory<OpenTokVideoCallManager> {
  private final Provider<OpenTokFactory> openTokFactoryProvider;

  private final Provider<PhoneStateManager> phoneStateManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * Providers are only stored, so no dependency is looked up until get is called.
   */
  public OpenTokVideoCallManager_Factory(
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.openTokFactoryProvider = openTokFactoryProvider;
    this.phoneStateManagerProvider = phoneStateManagerProvider;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public OpenTokVideoCallManager get() {
    // Each call resolves every provider again and constructs a separate manager instance.
    return provideInstance(
        openTokFactoryProvider,
        phoneStateManagerProvider,
        contextProvider,
        apiServiceProvider,
        remoteConfigWrapperProvider);
  }

  public static OpenTokVideoCallManager provideInstance(
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    // The argument order must match the manager's constructor: factory, phone-state manager,
    // context, API service, then remote config.
    return new OpenTokVideoCallManager(
        openTokFactoryProvider.get(),
        phoneStateManagerProvider.get(),
        contextProvider.get(),
        apiServiceProvider.get(),
        remoteConfigWrapperProvider.get());
  }

  public static OpenTokVideoCallManager_Factory create(
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<Context> contextProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OpenTokVideoCallManager_Factory(
        openTokFactoryProvider,
        phoneStateManagerProvider,
        contextProvider,
        apiServiceProvider,
        remoteConfigWrapperProvider);
  }

  /**
   * Builds the manager directly from already resolved dependencies, without going through any
   * Provider.
   */
  public static OpenTokVideoCallManager newOpenTokVideoCallManager(
      OpenTokFactory openTokFactory,
      PhoneStateManager phoneStateManager,
      Context context,
      APIService apiService,
      RemoteConfigWrapper remoteConfigWrapper) {
    return new OpenTokVideoCallManager(openTokFactory, phoneStateManager, context, apiService, remoteConfigWrapper);
  }
}
