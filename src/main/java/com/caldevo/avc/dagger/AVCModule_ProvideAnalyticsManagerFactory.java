/*
 * Wraps AVCModule.provideAnalyticsManager as a Dagger Factory. Each get call goes through
 * provideInstance and the proxy to the module method, so every call builds a new
 * AnalyticsManagerImpl, and a null return fails with the message passed to checkNotNull.
 */
package com.caldevo.avc.dagger;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AVCModule module;

  public AVCModule_ProvideAnalyticsManagerFactory(AVCModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return provideInstance(module);
  }

  public static AnalyticsManager provideInstance(AVCModule module) {
    return proxyProvideAnalyticsManager(module);
  }

  /**
   * Builds the factory, keeping only the module reference; no AnalyticsManager is created until
   * get is called.
   */
  public static AVCModule_ProvideAnalyticsManagerFactory create(AVCModule module) {
    return new AVCModule_ProvideAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager proxyProvideAnalyticsManager(AVCModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
