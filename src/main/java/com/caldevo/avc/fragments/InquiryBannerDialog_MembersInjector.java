/*
 * Fills InquiryBannerDialog's analyticsManager field by taking a value from the held Provider each
 * time injectMembers runs. The static injectAnalyticsManager lets a caller set that field directly
 * with an instance it already has.
 */
package com.caldevo.avc.fragments;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InquiryBannerDialog_MembersInjector implements MembersInjector<InquiryBannerDialog> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InquiryBannerDialog_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<InquiryBannerDialog> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InquiryBannerDialog_MembersInjector(analyticsManagerProvider);

  }

  @Override
  public void injectMembers(InquiryBannerDialog instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());

  }

  public static void injectAnalyticsManager(InquiryBannerDialog instance,
      AnalyticsManager analyticsManager) {
    // Writes the protected field directly, which works because this class is in the dialog's
    // package.
    instance.analyticsManager = analyticsManager;
  }
}
