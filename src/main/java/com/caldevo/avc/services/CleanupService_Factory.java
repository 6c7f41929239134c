/*
 * Builds CleanupService instances for Dagger. Each get call runs the no-argument constructor and
 * then sets the apiService field from the provider through the members injector. newCleanupService
 * skips that step, and returns a service whose apiService stays unset until injection or
 * setupCleanup fills it.
 */
package com.caldevo.avc.services;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanupService_Factory implements Factory<CleanupService> {
  private final Provider<APIService> apiServiceProvider;

  public CleanupService_Factory(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CleanupService get() {
    return provideInstance(apiServiceProvider);
  }

  public static CleanupService provideInstance(Provider<APIService> apiServiceProvider) {
    CleanupService instance = new CleanupService();
    // Injection happens after construction because apiService is a field, not a constructor
    // argument.
    CleanupService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static CleanupService_Factory create(Provider<APIService> apiServiceProvider) {
    return new CleanupService_Factory(apiServiceProvider);
  }

  public static CleanupService newCleanupService() {
    return new CleanupService();
  }
}
