/*
 * Fills the three fields OnCallFragment inherits from BaseCallFragment: the video call manager,
 * the shared preferences and the analytics manager. Each injectMembers call takes one value from
 * each Provider and passes it to BaseCallFragment_MembersInjector's static setters. This class has
 * no setters of its own, which matches OnCallFragment declaring no injected fields itself.
 */
package com.caldevo.avc.fragments;

import android.content.SharedPreferences;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.services.VideoCallManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnCallFragment_MembersInjector implements MembersInjector<OnCallFragment> {
  private final Provider<VideoCallManager> videoCallManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OnCallFragment_MembersInjector(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.videoCallManagerProvider = videoCallManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<OnCallFragment> create(
      Provider<VideoCallManager> videoCallManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnCallFragment_MembersInjector(videoCallManagerProvider, preferencesProvider, analyticsManagerProvider);

  }

  @Override
  public void injectMembers(OnCallFragment instance) {
    // get() is called once per provider for each injection, so the fragment receives whatever
    // instance each Provider yields at that moment.
    BaseCallFragment_MembersInjector.injectVideoCallManager(instance, videoCallManagerProvider.get());
    BaseCallFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseCallFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
