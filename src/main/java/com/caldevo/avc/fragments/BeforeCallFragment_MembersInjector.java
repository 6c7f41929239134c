/*
 * Injects BeforeCallFragment's dependencies. The class declares no injected fields of its own, so
 * injectMembers delegates all three fields to BaseCallFragment_MembersInjector's static setters,
 * drawing one value from each provider per call.
 */
package com.caldevo.avc.fragments;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.services.VideoCallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeforeCallFragment_MembersInjector implements MembersInjector<BeforeCallFragment> {
  private final Provider<VideoCallManager> videoCallManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BeforeCallFragment_MembersInjector(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor. The providers are resolved only when
   * injectMembers runs.
   */
  public static MembersInjector<BeforeCallFragment> create(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BeforeCallFragment_MembersInjector(
        videoCallManagerProvider, preferencesProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BeforeCallFragment instance) {
    // The base injector's setters are used because the fields belong to BaseCallFragment. The
    // order matches that injector's own injectMembers.
    BaseCallFragment_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
    BaseCallFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseCallFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
