/*
 * Dagger members injector for AVCApplication. injectMembers takes one instance from each provider
 * and writes it straight into the application's package-private fields, in the order shared
 * preferences, build-config utility, analytics manager. The static inject methods let a component
 * assign a single field from a value it already holds, without a provider.
 */
package com.caldevo.avc;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AVCApplication_MembersInjector implements MembersInjector<AVCApplication> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AVCApplication_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AVCApplication> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AVCApplication_MembersInjector(sharedPreferencesProvider, buildConfigUtilityProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AVCApplication instance) {
    // Each provider is asked once per call. Whether a second injection gets the same instances
    // depends on the providers' scoping.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectBuildConfigUtility(instance, buildConfigUtilityProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectSharedPreferences(AVCApplication instance,
      SharedPreferences sharedPreferences) {
    // Works only because the target fields are package-private and this class shares their
    // package.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectBuildConfigUtility(AVCApplication instance,
      BuildConfigUtility buildConfigUtility) {
    instance.buildConfigUtility = buildConfigUtility;
  }

  public static void injectAnalyticsManager(AVCApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
