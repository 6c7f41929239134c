/*
 * Fills the injected apiService field of an existing CleanupService, taking a fresh value from the
 * provider on each injectMembers call. The static injectApiService writes the field directly. This
 * works because the field is protected and this class is in the same package.
 */
package com.caldevo.avc.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanupService_MembersInjector implements MembersInjector<CleanupService> {
  private final Provider<APIService> apiServiceProvider;

  public CleanupService_MembersInjector(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CleanupService> create(
      Provider<APIService> apiServiceProvider) {
    return new CleanupService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CleanupService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(CleanupService instance, APIService apiService) {
    instance.apiService = apiService;
  }
}
