/*
 * Supplies an APIService by resolving four dependencies from their providers and passing them to
 * the AVCModule instance's provideApiService method. A call to get() goes through the static
 * provideInstance, which pulls each dependency, and then through proxyProvideApiService, which
 * calls the module and checks the result. Nothing is stored between calls, so every get() reaches
 * the module again and returns whatever it builds that time.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.ServiceFactory;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideApiServiceFactory implements Factory<APIService> {
  private final AVCModule module;

  private final Provider<AVCCacheManager> avcCacheManagerProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  /**
   * Keeps the module and the four providers exactly as passed, with no null checks, so a null
   * argument only shows up as a NullPointerException on the first get().
   */
  public AVCModule_ProvideApiServiceFactory(
      AVCModule module,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.avcCacheManagerProvider = avcCacheManagerProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public APIService get() {
    // Passes the stored fields to the static path, so get() and a direct provideInstance call with
    // the same arguments behave the same way.
    return provideInstance(
        module,
        avcCacheManagerProvider,
        avcServiceNotifierProvider,
        buildConfigUtilityProvider,
        serviceFactoryProvider);
  }

  public static APIService provideInstance(
      AVCModule module,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in this order:
    // cache manager, notifier, build config, service factory. If one of them throws, the later
    // providers and the module method are not called.
    return proxyProvideApiService(
        module,
        avcCacheManagerProvider.get(),
        avcServiceNotifierProvider.get(),
        buildConfigUtilityProvider.get(),
        serviceFactoryProvider.get());
  }

  /**
   * Builds a new factory on every call instead of sharing one, because each instance holds its own
   * module and providers.
   */
  public static AVCModule_ProvideApiServiceFactory create(
      AVCModule module,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AVCModule_ProvideApiServiceFactory(
        module,
        avcCacheManagerProvider,
        avcServiceNotifierProvider,
        buildConfigUtilityProvider,
        serviceFactoryProvider);
  }

  public static APIService proxyProvideApiService(
      AVCModule instance,
      AVCCacheManager avcCacheManager,
      AVCServiceNotifier avcServiceNotifier,
      BuildConfigUtility buildConfigUtility,
      ServiceFactory serviceFactory) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNull(
        instance.provideApiService(
            avcCacheManager, avcServiceNotifier, buildConfigUtility, serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
