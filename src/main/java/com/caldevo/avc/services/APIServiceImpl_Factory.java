/*
 * Builds APIServiceImpl instances for Dagger from five javax.inject providers, one per constructor
 * argument. get and provideInstance ask each provider for its value at the moment of construction.
 * create offers the same construction from providers, and newAPIServiceImpl from ready instances.
 */
package com.caldevo.avc.services;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIServiceImpl_Factory implements Factory<APIServiceImpl> {
  private final Provider<AVCApplication> avcApplicationProvider;

  private final Provider<AVCCacheManager> avcCacheManagerProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public APIServiceImpl_Factory(Provider<AVCApplication> avcApplicationProvider,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.avcApplicationProvider = avcApplicationProvider;
    this.avcCacheManagerProvider = avcCacheManagerProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public APIServiceImpl get() {
    // Each call to get builds a new APIServiceImpl, whose constructor runs the security provider
    // install and client setup again.
    return provideInstance(avcApplicationProvider, avcCacheManagerProvider, avcServiceNotifierProvider, buildConfigUtilityProvider, serviceFactoryProvider);
  }

  public static APIServiceImpl provideInstance(
      Provider<AVCApplication> avcApplicationProvider,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // Providers are read in constructor-argument order: application, cache manager, notifier,
    // build config, service factory.
    return new APIServiceImpl(avcApplicationProvider.get(), avcCacheManagerProvider.get(), avcServiceNotifierProvider.get(), buildConfigUtilityProvider.get(), serviceFactoryProvider.get());
  }

  public static APIServiceImpl_Factory create(
      Provider<AVCApplication> avcApplicationProvider,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // Only stores the providers; nothing is constructed until get is called.
    return new APIServiceImpl_Factory(avcApplicationProvider, avcCacheManagerProvider, avcServiceNotifierProvider, buildConfigUtilityProvider, serviceFactoryProvider);
  }

  public static APIServiceImpl newAPIServiceImpl(AVCApplication avcApplication,
      AVCCacheManager avcCacheManager, AVCServiceNotifier avcServiceNotifier,
      BuildConfigUtility buildConfigUtility, ServiceFactory serviceFactory) {
    // Takes the dependencies directly, bypassing providers, for callers that already hold them.
    return new APIServiceImpl(avcApplication, avcCacheManager, avcServiceNotifier, buildConfigUtility, serviceFactory);
  }
}
