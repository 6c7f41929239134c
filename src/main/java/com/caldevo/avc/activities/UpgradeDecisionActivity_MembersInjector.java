/*
 * Fills the seven dependencies of UpgradeDecisionActivity: the five shared with its base activity
 * through AVCActivity_MembersInjector, and its own storage utility and shared preferences through
 * the two static setters here. The constructor and create only store providers; injectMembers
 * calls get() on each at injection time and assigns the results. The setters write the activity's
 * protected fields directly, which works because both classes are in the same package.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeDecisionActivity_MembersInjector implements MembersInjector<UpgradeDecisionActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Stores the providers without calling them; no instance is created until injectMembers runs.
   */
  public UpgradeDecisionActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<UpgradeDecisionActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpgradeDecisionActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider, avcStorageUtilityProvider, sharedPreferencesProvider);
  }

  /**
   * Must complete before onCreate calls displayVersionInfo, because the routing in goToNext reads
   * the two activity-specific fields and the display reads the inherited apiService.
   */
  @Override
  public void injectMembers(UpgradeDecisionActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    // The activity's own fields are set after the inherited ones; the order has no effect because
    // each assignment is independent.
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Public and static so other injectors or tests can set the field without an injector instance;
   * the value is assigned as given, with no null check.
   */
  public static void injectAvcStorageUtility(UpgradeDecisionActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  /**
   * Same direct assignment as above, for the preferences that hold routing flags and the saved
   * deep link.
   */
  public static void injectSharedPreferences(UpgradeDecisionActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
