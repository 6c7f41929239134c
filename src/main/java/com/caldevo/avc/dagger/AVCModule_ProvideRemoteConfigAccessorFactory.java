/*
 * Supplies a RemoteConfigWrapper by resolving a BuildPropertiesWrapper from its provider and
 * passing it to the module's provideRemoteConfigAccessor. The supplied type is
 * RemoteConfigWrapper, while the class name follows the module method's name. The chain is get(),
 * then provideInstance to resolve the dependency, then proxyProvideRemoteConfigAccessor to call
 * the module and reject null.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideRemoteConfigAccessorFactory
    implements Factory<RemoteConfigWrapper> {
  private final AVCModule module;

  private final Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider;

  /**
   * Assigns the module and provider directly, with no checks.
   */
  public AVCModule_ProvideRemoteConfigAccessorFactory(
      AVCModule module, Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider) {
    this.module = module;
    this.buildPropertiesWrapperProvider = buildPropertiesWrapperProvider;
  }

  @Override
  public RemoteConfigWrapper get() {
    return provideInstance(module, buildPropertiesWrapperProvider);
  }

  public static RemoteConfigWrapper provideInstance(
      AVCModule module, Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider) {
    // Resolves the BuildPropertiesWrapper on each call, so every get() passes whatever the
    // provider returns at that moment.
    return proxyProvideRemoteConfigAccessor(module, buildPropertiesWrapperProvider.get());
  }

  public static AVCModule_ProvideRemoteConfigAccessorFactory create(
      AVCModule module, Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider) {
    // Returns a new factory each time, since the module and provider are held per instance.
    return new AVCModule_ProvideRemoteConfigAccessorFactory(
        module, buildPropertiesWrapperProvider);
  }

  public static RemoteConfigWrapper proxyProvideRemoteConfigAccessor(
      AVCModule instance, BuildPropertiesWrapper buildPropertiesWrapper) {
    // A null from the module becomes a NullPointerException rather than a returned value.
    return Preconditions.checkNotNull(
        instance.provideRemoteConfigAccessor(buildPropertiesWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
