/*
 * Supplies a NetworkManager by fetching an AnalyticsManager from its provider and passing it to
 * the module's provideNetworkManager. get(), provideInstance and proxyProvideNetworkManager form
 * one chain: resolve the dependency, build through the module, then check that the result is not
 * null.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.manager.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVCModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AVCModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the module and provider as given, with no validation.
   */
  public AVCModule_ProvideNetworkManagerFactory(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NetworkManager get() {
    return provideInstance(module, analyticsManagerProvider);
  }

  public static NetworkManager provideInstance(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    // Fetches the AnalyticsManager anew on every call; whether it is the same object each time
    // depends on that provider, not on this class.
    return proxyProvideNetworkManager(module, analyticsManagerProvider.get());
  }

  public static AVCModule_ProvideNetworkManagerFactory create(
      AVCModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AVCModule_ProvideNetworkManagerFactory(module, analyticsManagerProvider);
  }

  public static NetworkManager proxyProvideNetworkManager(
      AVCModule instance, AnalyticsManager analyticsManager) {
    // A null from provideNetworkManager raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNetworkManager(analyticsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
