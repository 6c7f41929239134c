/*
 * Fills a ProfileActivity's injected fields from a fixed set of providers. The five fields
 * declared on AVCActivity are set through AVCActivity_MembersInjector's static methods, and the
 * three fields ProfileActivity declares itself are then set by this class's own static methods.
 * ProfileActivity.onCreate reads avcStorageUtility, preferences and analyticsManager only after
 * getComponent().inject(this), which relies on these fields already being filled.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and calls get() on each during every injectMembers call.
 * Whether instances are shared between activities therefore depends on how each provider is
 * scoped.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<BuildConfigUtility> buildConfigUtilityProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProfileActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider, Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
    this.buildConfigUtilityProvider = buildConfigUtilityProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that takes the same parameters, in the same order, as the constructor and
   * simply builds an injector from them.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider, Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<BuildConfigUtility> buildConfigUtilityProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ProfileActivity_MembersInjector(networkManagerProvider, apiServiceProvider,
        avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider, avcStorageUtilityProvider, buildConfigUtilityProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Base-class fields are filled first, so they are in place before the subclass's own fields.
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());

    // These write ProfileActivity's protected fields directly, which works because this class is
    // in the same package.
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    injectBuildConfigUtility(instance, buildConfigUtilityProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Public and static so that one field can be set on its own without building the whole injector.
   */
  public static void injectAvcStorageUtility(ProfileActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectBuildConfigUtility(ProfileActivity instance,
      BuildConfigUtility buildConfigUtility) {
    instance.buildConfigUtility = buildConfigUtility;
  }

  public static void injectPreferences(ProfileActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
