/*
 * Sets ConfirmNumberDialogFragment's analyticsManager field from a Dagger Provider. injectMembers
 * takes one value from the provider per call and writes it through the static helper, which can
 * reach the field because it is protected and in the same package.
 */
package com.caldevo.avc.fragments;

import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmNumberDialogFragment_MembersInjector
    implements MembersInjector<ConfirmNumberDialogFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmNumberDialogFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ConfirmNumberDialogFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmNumberDialogFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmNumberDialogFragment instance) {
    // Must run before the confirm or cancel handlers, which log through this field.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      ConfirmNumberDialogFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
