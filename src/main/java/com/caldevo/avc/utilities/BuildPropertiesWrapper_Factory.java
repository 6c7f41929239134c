/*
 * Builds BuildPropertiesWrapper for Dagger from a Context provider and an AnalyticsManager
 * provider. get delegates to provideInstance, which takes one value from each provider and passes
 * them to the constructor in that order.
 */
package com.caldevo.avc.utilities;

import android.content.Context;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildPropertiesWrapper_Factory implements Factory<BuildPropertiesWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BuildPropertiesWrapper_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BuildPropertiesWrapper get() {
    return provideInstance(contextProvider, analyticsManagerProvider);
  }

  public static BuildPropertiesWrapper provideInstance(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Both providers are still called on every build even though the wrapper's constructor body
    // ignores its arguments.
    return new BuildPropertiesWrapper(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static BuildPropertiesWrapper_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BuildPropertiesWrapper_Factory(contextProvider, analyticsManagerProvider);
  }
}
