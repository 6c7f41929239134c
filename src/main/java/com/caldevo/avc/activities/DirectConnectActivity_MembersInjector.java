/*
 * Fills the dependency fields of a DirectConnectActivity from seven providers. The constructor or
 * create stores the providers. Each injectMembers call then takes one value from every provider
 * and passes it to a setter. The first five values go through AVCActivity_MembersInjector's static
 * setters, for fields shared with the base activity. The last two go through this class's own
 * static setters, for fields declared on DirectConnectActivity, and those setters can also be
 * called alone to set one field.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.utilities.AVCPermissionsUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectConnectActivity_MembersInjector implements MembersInjector<DirectConnectActivity> {
  /**
   * Providers are kept rather than values, so each injection asks for a value at that moment;
   * whether that yields a new or a shared object depends on the provider.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<AVCCacheManager> avcCacheManagerProvider;

  private final Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider;

  public DirectConnectActivity_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.avcCacheManagerProvider = avcCacheManagerProvider;
    this.avcPermissionsUtilityProvider = avcPermissionsUtilityProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes each through unchanged.
   */
  public static MembersInjector<DirectConnectActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCCacheManager> avcCacheManagerProvider,
      Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider) {
    return new DirectConnectActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider,
        avcCacheManagerProvider,
        avcPermissionsUtilityProvider);
  }

  /**
   * Base-class fields are set first, then the two fields only this activity has; if a provider
   * throws, every field after it stays unset.
   */
  @Override
  public void injectMembers(DirectConnectActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectAvcCacheManager(instance, avcCacheManagerProvider.get());
    injectAvcPermissionsUtility(instance, avcPermissionsUtilityProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible within this package; a null argument is
   * stored as given.
   */
  public static void injectAvcCacheManager(DirectConnectActivity instance,
      AVCCacheManager avcCacheManager) {
    instance.avcCacheManager = avcCacheManager;
  }

  /**
   * Same direct assignment as injectAvcCacheManager, for the permissions helper.
   */
  public static void injectAvcPermissionsUtility(DirectConnectActivity instance,
      AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }
}
