/*
 * Fills the injected fields of a CallActivity from nine Dagger providers. The five dependencies
 * shared with the base activity go through AVCActivity_MembersInjector's static setters, and the
 * four that CallActivity declares itself are assigned by the static methods at the end. The
 * providers are stored once, and injectMembers reads each one for every instance injected.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.CleanupService;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.utilities.AVCStorageUtility;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<VideoCallManager> videoCallManagerProvider;

  private final Provider<AVCStorageUtility> avcStorageUtilityProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<CleanupService> cleanupServiceProvider;

  /**
   * Only keeps the providers; nothing is obtained from them until injectMembers runs.
   */
  public CallActivity_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CleanupService> cleanupServiceProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.avcStorageUtilityProvider = avcStorageUtilityProvider;
    this.preferencesProvider = preferencesProvider;
    this.cleanupServiceProvider = cleanupServiceProvider;
  }

  /**
   * Static factory matching the constructor, typed as the Dagger MembersInjector interface.
   */
  public static MembersInjector<CallActivity> create(
      Provider<NetworkManager> networkManagerProvider, Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<AVCStorageUtility> avcStorageUtilityProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<CleanupService> cleanupServiceProvider) {
    return new CallActivity_MembersInjector(networkManagerProvider, apiServiceProvider, avcServiceNotifierProvider, analyticsManagerProvider, remoteConfigWrapperProvider, videoCallManagerProvider, avcStorageUtilityProvider, preferencesProvider, cleanupServiceProvider);
  }

  /**
   * Base activity fields are set first and the four CallActivity fields after, one provider get
   * call each per instance. CallActivity.onCreate relies on all of them being in place once its
   * component inject call returns.
   */
  @Override
  public void injectMembers(CallActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectVideoCallManager(instance, videoCallManagerProvider.get());
    injectAvcStorageUtility(instance, avcStorageUtilityProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCleanupService(instance, cleanupServiceProvider.get());
  }

  /**
   * Writes the field directly, which needs the injector to sit in the same package as
   * CallActivity; CallActivity declares the field protected.
   */
  public static void injectVideoCallManager(CallActivity instance,
      VideoCallManager videoCallManager) {
    instance.videoCallManager = videoCallManager;
  }

  public static void injectAvcStorageUtility(CallActivity instance,
      AVCStorageUtility avcStorageUtility) {
    instance.avcStorageUtility = avcStorageUtility;
  }

  /**
   * Same direct assignment pattern as the other setters; CallActivity.setCallCountProperty reads
   * and writes the call counter through this object.
   */
  public static void injectPreferences(CallActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Sets the injected instance; at runtime CallActivity overwrites this field with the bound
   * service once its connection callback runs.
   */
  public static void injectCleanupService(CallActivity instance, CleanupService cleanupService) {
    instance.cleanupService = cleanupService;
  }
}
