/*
 * Fills an AllstateInformationActivity with the five dependencies of its AVCActivity base and the
 * three it declares itself. injectMembers first calls the base-class static setters on
 * AVCActivity_MembersInjector, then this class's own setters, and each value comes from one get()
 * call on its provider. The remote config provider is read twice: once for the inherited field and
 * once for the field this activity declares under the same name.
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
 * Holds seven providers for eight field writes, because remoteConfigWrapperProvider serves two
 * fields.
 */
public final class AllstateInformationActivity_MembersInjector implements MembersInjector<AllstateInformationActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider;

  public AllstateInformationActivity_MembersInjector(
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
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<AllstateInformationActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<AVCPermissionsUtility> avcPermissionsUtilityProvider) {
    return new AllstateInformationActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider,
        avcStorageUtilityProvider,
        avcPermissionsUtilityProvider);
  }

  /**
   * Changes the instance in place and returns nothing; the providers are asked for values again on
   * every call.
   */
  @Override
  public void injectMembers(AllstateInformationActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    // The subclass fields are set after all the base-class fields, so by this point the inherited
    // dependencies are already in place.
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    // A second get() on the same provider fills the subclass's own remoteConfigWrapper, which
    // hides the inherited one; whether the two fields end up holding one object depends on the
    // provider.
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectAvcPermissionsUtility(instance, avcPermissionsUtilityProvider.get());
  }

  /**
   * Public plain field writes with no checks, callable on their own by any code that can reach
   * this class.
   */
  public static void injectAvcStorageUtility(AllstateInformationActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  public static void injectRemoteConfigWrapper(AllstateInformationActivity instance,
      RemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectAvcPermissionsUtility(AllstateInformationActivity instance,
      AVCPermissionsUtility avcPermissionsUtility) {
    instance.avcPermissionsUtility = avcPermissionsUtility;
  }
}
