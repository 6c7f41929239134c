/*
 * Supplies a PhoneStateManager built by the module's providePhoneStateManager from an
 * AnalyticsManager taken from a provider. get() forwards to provideInstance, which resolves the
 * dependency, and then to proxyProvidePhoneStateManager, which makes the module call and rejects
 * null. No instance is kept, so repeated get() calls each reach the module.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.manager.PhoneStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvidePhoneStateManagerFactory
    implements Factory<PhoneStateManager> {
  private final AVCModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the module and provider without null checks.
   */
  public AVCModule_ProvidePhoneStateManagerFactory(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PhoneStateManager get() {
    return provideInstance(module, analyticsManagerProvider);
  }

  public static PhoneStateManager provideInstance(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    // Asks the provider for the AnalyticsManager before the module is called, once per invocation.
    return proxyProvidePhoneStateManager(module, analyticsManagerProvider.get());
  }

  public static AVCModule_ProvidePhoneStateManagerFactory create(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    // Creates a new factory per call because each one binds a particular module and provider.
    return new AVCModule_ProvidePhoneStateManagerFactory(module, analyticsManagerProvider);
  }

  public static PhoneStateManager proxyProvidePhoneStateManager(
      AVCModule instance, AnalyticsManager analyticsManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providePhoneStateManager(analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
