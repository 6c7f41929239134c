/*
 * Sets ClaimNumberFragment's three @Inject fields from Dagger Providers. injectMembers pulls one
 * value from each provider per call, in the order buildConfigUtility, apiService,
 * analyticsManager, and hands each to a static helper that writes the field directly. The direct
 * writes work because the fields are protected and this class shares their package.
 */
package com.caldevo.avc.fragments;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimNumberFragment_MembersInjector
    implements MembersInjector<ClaimNumberFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks for a value afresh;
   * whether it is the same instance depends on how the provider is bound.
   */
  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ClaimNumberFragment_MembersInjector(
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<ClaimNumberFragment> create(
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ClaimNumberFragment_MembersInjector(
        buildConfigUtilityProvider, apiServiceProvider, analyticsManagerProvider);
  }

  /**
   * The fragment's injected fields stay null until this runs.
   */
  @Override
  public void injectMembers(ClaimNumberFragment instance) {
    injectBuildConfigUtility(instance, buildConfigUtilityProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Also callable on its own to set a single field, for example with a substitute value.
   */
  public static void injectBuildConfigUtility(
      ClaimNumberFragment instance, BuildConfigUtility buildConfigUtility) {
    instance.buildConfigUtility = buildConfigUtility;
  }

  public static void injectApiService(
      ClaimNumberFragment instance, APIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectAnalyticsManager(
      ClaimNumberFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
