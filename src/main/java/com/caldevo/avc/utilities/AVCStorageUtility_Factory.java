/*
 * Builds AVCStorageUtility for Dagger from six providers, one for each constructor argument.
 * create only wraps the providers in a factory. get hands them to the static provideInstance,
 * which takes one value from each provider and passes them to the constructor in its parameter
 * order. Because get delegates this way, both routes build the object identically, and each build
 * asks every provider again, so whatever a provider returns, shared or fresh, is what the new
 * object receives.
 */
package com.caldevo.avc.utilities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.sqlite.AVCSqlUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It creates a new instance every time get() is called, and any scoping is applied
 * outside this class.
 */
public final class AVCStorageUtility_Factory implements Factory<AVCStorageUtility> {
  /**
   * Providers are held rather than values, so no dependency is resolved until a build is
   * requested.
   */
  private final Provider<AVCSqlUtility> avcSqlUtilityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CommonProfileFactory> commonProfileFactoryProvider;

  private final Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AVCStorageUtility_Factory(Provider<AVCSqlUtility> avcSqlUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommonProfileFactory> commonProfileFactoryProvider,
      Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.avcSqlUtilityProvider = avcSqlUtilityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.commonProfileFactoryProvider = commonProfileFactoryProvider;
    this.buildPropertiesWrapperProvider = buildPropertiesWrapperProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AVCStorageUtility get() {
    // Delegating keeps objects made through a factory instance and through the static method
    // assembled by one code path.
    return provideInstance(avcSqlUtilityProvider, sharedPreferencesProvider, commonProfileFactoryProvider, buildPropertiesWrapperProvider, buildConfigUtilityProvider, analyticsManagerProvider);
  }

  public static AVCStorageUtility provideInstance(Provider<AVCSqlUtility> avcSqlUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommonProfileFactory> commonProfileFactoryProvider,
      Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Each provider is asked exactly once per build, and the argument list must keep matching the
    // order of the AVCStorageUtility constructor's parameters.
    return new AVCStorageUtility(avcSqlUtilityProvider.get(), sharedPreferencesProvider.get(), commonProfileFactoryProvider.get(), buildPropertiesWrapperProvider.get(), buildConfigUtilityProvider.get(), analyticsManagerProvider.get());
  }

  public static AVCStorageUtility_Factory create(Provider<AVCSqlUtility> avcSqlUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CommonProfileFactory> commonProfileFactoryProvider,
      Provider<BuildPropertiesWrapper> buildPropertiesWrapperProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Nothing is built here; the providers are stored until get runs.
    return new AVCStorageUtility_Factory(avcSqlUtilityProvider, sharedPreferencesProvider, commonProfileFactoryProvider, buildPropertiesWrapperProvider, buildConfigUtilityProvider, analyticsManagerProvider);
  }
}
