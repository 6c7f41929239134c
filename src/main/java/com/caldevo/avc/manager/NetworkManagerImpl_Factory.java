/*
 * Builds NetworkManagerImpl objects from providers of the application and the analytics manager.
 * get fetches both values and constructs a new instance on every call, and each new instance
 * registers its own connectivity receiver in its constructor. create only stores the providers;
 * newNetworkManagerImpl takes the dependencies directly.
 */
package com.caldevo.avc.manager;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManagerImpl_Factory implements Factory<NetworkManagerImpl> {
  private final Provider<AVCApplication> applicationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NetworkManagerImpl_Factory(Provider<AVCApplication> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NetworkManagerImpl get() {
    // Each call produces a separate manager and so another registered receiver.
    return provideInstance(applicationProvider, analyticsManagerProvider);
  }

  public static NetworkManagerImpl provideInstance(
      Provider<AVCApplication> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are queried only when an instance is built.
    return new NetworkManagerImpl(applicationProvider.get(), analyticsManagerProvider.get());
  }

  public static NetworkManagerImpl_Factory create(
      Provider<AVCApplication> applicationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Keeps the providers without calling them.
    return new NetworkManagerImpl_Factory(applicationProvider, analyticsManagerProvider);
  }

  public static NetworkManagerImpl newNetworkManagerImpl(AVCApplication application,
      AnalyticsManager analyticsManager) {
    // Builds an instance straight from the given dependencies, without providers.
    return new NetworkManagerImpl(application, analyticsManager);
  }
}
