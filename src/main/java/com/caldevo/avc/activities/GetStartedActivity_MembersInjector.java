/*
 * Fills GetStartedActivity's dependency fields from six providers. Five of them are shared with
 * the base activity and set through AVCActivity_MembersInjector. The sixth, SharedPreferences,
 * belongs to this activity and is set through injectSharedPreferences. The constructor or create
 * stores the providers, and each injectMembers call takes one value from every provider.
 */
package com.caldevo.avc.activities;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.AVCServiceNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetStartedActivity_MembersInjector implements MembersInjector<GetStartedActivity> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<AVCServiceNotifier> avcServiceNotifierProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigWrapper> remoteConfigWrapperProvider;

  /**
   * Supplies the preferences in which the activity reads and writes its show-once flag; the file
   * used is whatever this provider returns.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GetStartedActivity_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.avcServiceNotifierProvider = avcServiceNotifierProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes each through unchanged.
   */
  public static MembersInjector<GetStartedActivity> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<APIService> apiServiceProvider,
      Provider<AVCServiceNotifier> avcServiceNotifierProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GetStartedActivity_MembersInjector(
        networkManagerProvider,
        apiServiceProvider,
        avcServiceNotifierProvider,
        analyticsManagerProvider,
        remoteConfigWrapperProvider,
        sharedPreferencesProvider);
  }

  /**
   * Base fields are set first, then the preferences; if a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(GetStartedActivity instance) {
    AVCActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    AVCActivity_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    AVCActivity_MembersInjector.injectAvcServiceNotifier(instance, avcServiceNotifierProvider.get());
    AVCActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    AVCActivity_MembersInjector.injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Direct assignment; a null value would be stored and would make the activity's getBoolean call
   * in onCreate throw.
   */
  public static void injectSharedPreferences(GetStartedActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
