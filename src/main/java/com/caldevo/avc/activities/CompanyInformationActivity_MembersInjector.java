/*
 * A Dagger MembersInjector that fills the @Inject fields of a CompanyInformationActivity from
 * seven providers. injectMembers first sets the five fields the base AVCActivity receives through
 * AVCActivity_MembersInjector, then this activity's own three. Each provider's get() is called
 * once per injection except remoteConfigWrapperProvider. That one is called twice: once for the
 * base-class setter and once for the field this activity declares itself, so both end up set.
 */
package com.caldevo.avc.activities;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are held rather than resolved, so each injectMembers call asks them afresh.
 */
public final class CompanyInformationActivity_MembersInjector implements MembersInjector<CompanyInformationActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider;

  public CompanyInformationActivity_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
    this.avcPermissionsUtilityProvider = avcPermissionsUtilityProvider;
  }

  /**
   * A static factory that does the same as the constructor, with the same argument order: network,
   * API, notifier, analytics, remote config, storage, permissions.
   */
  public static MembersInjector<CompanyInformationActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider) {
    return new CompanyInformationActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider, avcStorageUtilityProvider, avcPermissionsUtilityProvider);
  }

  /**
   * Base-class fields are set before this class's fields, and remoteConfigWrapper is written on
   * both levels.
   */
  @Override
  public void injectMembers(CompanyInformationActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectAvcPermissionsUtility(instance, avcPermissionsUtilityProvider.get());
  }

  /**
   * These setters are plain field writes with no null check, so whatever the provider returned is
   * stored as is.
   */
  public static void injectAvcStorageUtility(CompanyInformationActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectRemoteConfigWrapper(CompanyInformationActivity instance,
      RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectAvcPermissionsUtility(CompanyInformationActivity instance,
      AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }
}
