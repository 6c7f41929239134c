/*
 * Fills BaseCallFragment's three injected fields from providers. injectMembers draws one value
 * from each provider per call, in the order the fields are declared. The static per-field setters
 * are public so that subclass injectors can reuse them.
 */
package com.caldevo.avc.fragments;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.services.VideoCallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCallFragment_MembersInjector implements MembersInjector<BaseCallFragment> {
  /**
   * Providers are kept unresolved until injection, so nothing is created when the injector itself
   * is built.
   */
  private final Provider<VideoCallManager> videoCallManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseCallFragment_MembersInjector(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. It only stores the three providers.
   */
  public static MembersInjector<BaseCallFragment> create(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseCallFragment_MembersInjector(
        videoCallManagerProvider, preferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseCallFragment instance) {
    // get runs on every injection, so whether fragments share an instance depends on how each
    // provider is scoped.
    injectVideoCallManager(instance, videoCallManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectVideoCallManager(BaseCallFragment instance,
      VideoCallManager videoCallManager) {
    // Writes the field directly, so these fields must stay non-private and this class must stay in
    // the fragment's package.
    instance.videoCallManager = videoCallManager;
  }

  public static void injectPreferences(BaseCallFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsManager(BaseCallFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
