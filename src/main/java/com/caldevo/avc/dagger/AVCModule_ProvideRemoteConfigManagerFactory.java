/*
 * Supplies a RemoteConfigInitializer by passing a BuildConfigUtility from its provider to the
 * module's provideRemoteConfigManager. The supplied type is RemoteConfigInitializer, while the
 * class and module method are named after provideRemoteConfigManager. get() reaches the module
 * through provideInstance, which resolves the dependency, and proxyProvideRemoteConfigManager,
 * which enforces a non-null result.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.config.RemoteConfigInitializer;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideRemoteConfigManagerFactory
    implements Factory<RemoteConfigInitializer> {
  private final AVCModule module;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  /**
   * Stores the module and provider as given, without validation.
   */
  public AVCModule_ProvideRemoteConfigManagerFactory(
      AVCModule module, Provider<BuildConfigUtility> buildConfigUtilityProvider) {
    this.module = module;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
  }

  @Override
  public RemoteConfigInitializer get() {
    return provideInstance(module, buildConfigUtilityProvider);
  }

  public static RemoteConfigInitializer provideInstance(
      AVCModule module, Provider<BuildConfigUtility> buildConfigUtilityProvider) {
    // Asks the BuildConfigUtility provider once per call, just before the module method runs.
    return proxyProvideRemoteConfigManager(module, buildConfigUtilityProvider.get());
  }

  public static AVCModule_ProvideRemoteConfigManagerFactory create(
      AVCModule module, Provider<BuildConfigUtility> buildConfigUtilityProvider) {
    // Each call yields a distinct factory bound to the given module and provider.
    return new AVCModule_ProvideRemoteConfigManagerFactory(module, buildConfigUtilityProvider);
  }

  public static RemoteConfigInitializer proxyProvideRemoteConfigManager(
      AVCModule instance, BuildConfigUtility buildConfigUtility) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigManager(buildConfigUtility),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
