/*
 * Supplies a VideoCallManager that the module's provideVideoCallManager builds from an
 * OpenTokFactory, a PhoneStateManager, an APIService and a RemoteConfigWrapper. get() forwards the
 * stored providers to provideInstance, which resolves all four, and then to
 * proxyProvideVideoCallManager, which makes the module call and rejects null. The
 * PhoneStateManager, APIService and RemoteConfigWrapper types are the ones supplied by the sibling
 * factories in this package, so when those factories back these providers, one get() here can run
 * several other chains first. Nothing is cached in this class.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.PhoneStateManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.OpenTokFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideVideoCallManagerFactory
    implements Factory<VideoCallManager> {
  private final AVCModule module;

  private final Provider<OpenTokFactory> openTokFactoryProvider;

  private final Provider<PhoneStateManager> phoneStateManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * Assigns the module and the four providers without null checks, so a missing one fails only on
   * get().
   */
  public AVCModule_ProvideVideoCallManagerFactory(
      AVCModule module,
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.module = module;
    this.openTokFactoryProvider = openTokFactoryProvider;
    this.phoneStateManagerProvider = phoneStateManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public VideoCallManager get() {
    // Delegates to the static path with its fields, so behavior matches a direct provideInstance
    // call.
    return provideInstance(
        module,
        openTokFactoryProvider,
        phoneStateManagerProvider,
        apiServiceProvider,
        remoteConfigWrapperProvider);
  }

  public static VideoCallManager provideInstance(
      AVCModule module,
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    // Resolves dependencies left to right: OpenTok factory, phone state manager, API service,
    // remote config wrapper. An exception from an earlier provider stops the later ones and the
    // module call.
    return proxyProvideVideoCallManager(
        module,
        openTokFactoryProvider.get(),
        phoneStateManagerProvider.get(),
        apiServiceProvider.get(),
        remoteConfigWrapperProvider.get());
  }

  public static AVCModule_ProvideVideoCallManagerFactory create(
      AVCModule module,
      Provider<OpenTokFactory> openTokFactoryProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider) {
    // Returns a fresh factory per call because each instance owns its module and providers.
    return new AVCModule_ProvideVideoCallManagerFactory(
        module,
        openTokFactoryProvider,
        phoneStateManagerProvider,
        apiServiceProvider,
        remoteConfigWrapperProvider);
  }

  public static VideoCallManager proxyProvideVideoCallManager(
      AVCModule instance,
      OpenTokFactory openTokFactory,
      PhoneStateManager phoneStateManager,
      APIService apiService,
      RemoteConfigWrapper remoteConfigWrapper) {
    // A null VideoCallManager from the module becomes a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideVideoCallManager(
            openTokFactory, phoneStateManager, apiService, remoteConfigWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
