/*
 * Supplies FirebaseDynamicLinks from the static AVCModule.provideDynamicLinks, so the factory
 * needs no module instance and no dependencies.
 */
package com.caldevo.avc.dagger;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AVCModule_ProvideDynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
  /**
   * Because the class holds no state, create() hands out this one shared object, while each get()
   * still calls provideDynamicLinks afresh.
   */
  private static final AVCModule_ProvideDynamicLinksFactory INSTANCE =
      new AVCModule_ProvideDynamicLinksFactory();

  @Override
  public FirebaseDynamicLinks get() {
    return provideInstance();
  }

  public static FirebaseDynamicLinks provideInstance() {
    return proxyProvideDynamicLinks();
  }

  public static AVCModule_ProvideDynamicLinksFactory create() {
    return INSTANCE;
  }

  public static FirebaseDynamicLinks proxyProvideDynamicLinks() {
    // Throws a NullPointerException if the static module method returns null.
    return Preconditions.checkNotNull(
        AVCModule.provideDynamicLinks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
